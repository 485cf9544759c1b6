package com.app.shanjiang.data;

/**
 * One spec of a goods item: its color, size, price and stock.
 */
public class DataGoodsNormsAttr {
	/**
	 * Public fields with no checks. specId and stockNum read as 0 until set.
	 */
	public int specId;
	public String color;
	public String size;
	/**
	 * Price is a float, so sums of prices can show rounding error.
	 */
	public float price;
	public int stockNum;
}
