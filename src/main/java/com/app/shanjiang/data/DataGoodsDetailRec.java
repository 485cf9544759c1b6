package com.app.shanjiang.data;

/**
 * A goods recommended on a goods detail.
 */
public class DataGoodsDetailRec {
}
