package com.app.shanjiang.data;

/**
 * One attribute line of a goods detail.
 */
public class DataGoodsDetailAttr {
}
