/*
 * Holds one goods entry with its per-spec attribute rows, and answers stock, price, colour and
 * size questions by scanning attrs.
 */
package com.app.shanjiang.data;

public class DataGoodsNorms {
	public int goodsNum;
	public float goodsAmount;
	public String specialId;
	/**
	 * 商品icon
	 */
	public String gsImgSmallUrl;
	/**
	 * 商品icon
	 */
	public String img320url;
	/**
	 * 商品名称
	 */
	public String goods_name;
	/**
	 * 商品价格
	 */
	public float discount_fee;
	/**
	 * 商品尺码
	 */
	public String[] sizes;
	/**
	 * 商品尺码
	 */
	public String skusize;
	/**
	 * 商品颜色
	 */
	public String[] colors;
	/**
	 * 商品颜色
	 */
	public String color;
	/**
	 * 专题商品id
	 */
	public String goods_id;
	/**
	 * 余量
	 */
	public int stock_num;
	/**
	 * 低水位余量
	 */
	public int buydown_num;
	/**
	 * 高水位余量
	 */
	public int buyup_num;
	/**
	 * 疯抢价格
	 */
	public float crazyPrice;
	/**
	 * 是否在本地被选中
	 */
	public boolean isSele = true;
	/**
	 * 是否在售
	 */
	public int isSale;
	/**
	 * 规格id
	 */
	public String specId;
	/**
	 * 疯抢状态
	 */
	public String state;
	public DataGoodsNormsAttr[] attrs;

	/**
	 * Adds up stockNum over every attrs entry with no null check, so attrs and each entry must be
	 * non-null; an empty array gives 0.
	 */
	public int getStockNum() {
		int stockNum = 0;
		for (DataGoodsNormsAttr attr : attrs) {
			stockNum += attr.stockNum;
		}
		return stockNum;
	}
	/**
	 * Returns the price of the first non-null entry whose specId matches, else falls back to
	 * attrs[0]: with specs 10 and 20, asking for 30 gives spec 10's price, and an empty attrs
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public float getPrice(int specId) {
		for (DataGoodsNormsAttr attr : attrs) {
			if (attr != null && attr.specId == specId) {
				return attr.price;
			}
		}
		return attrs[0].price;
	}
	/**
	 * Same scan and attrs[0] fallback as getPrice, returning the colour.
	 */
	public String getColor(int specId) {
		for (DataGoodsNormsAttr attr : attrs) {
			if (attr != null && attr.specId == specId) {
				return attr.color;	
			}
		}
		return attrs[0].color;
	}
	/**
	 * Same scan and fallback, returning the size.
	 */
	public String getSize(int specId) {
		for (DataGoodsNormsAttr attr : attrs) {
			if (attr != null && attr.specId == specId) {
				return attr.size;
			}
		}
		return attrs[0].size;
	}
	
}
