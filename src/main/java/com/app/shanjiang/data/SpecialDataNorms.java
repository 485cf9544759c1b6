/*
 * Groups one special's id and name with its goods-spec entries and cart event list.
 */
package com.app.shanjiang.data;

import com.app.shanjiang.bean.CartEventBean;

import java.util.List;

public class SpecialDataNorms {
	public String specialId;
	public String specialName;
	public DataGoodsNorms[] goodsNorms;
	public List<CartEventBean> events;
}
