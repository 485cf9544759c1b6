package com.app.shanjiang.data;

/**
 * A goods category of the home page.
 */
public class DataHomeType {
}
