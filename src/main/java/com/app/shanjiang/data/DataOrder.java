package com.app.shanjiang.data;

/**
 * An order number the app keeps for paying.
 */
public class DataOrder {
}
