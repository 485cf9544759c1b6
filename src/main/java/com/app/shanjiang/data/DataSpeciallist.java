/*
 * Serializable holder for one special's display fields, goods list and share settings.
 */
package com.app.shanjiang.data;

import com.app.shanjiang.bean.HomeGoodsBean;

import java.io.Serializable;
import java.util.List;

public class DataSpeciallist implements Serializable{
	
	private static final long serialVersionUID = 1L;
	public String linkId;
	public String cornerIcon;
	public String saleTime;
	public String salePoint;
	public String title;
	public String spId;
	public String imgUrl;
	public String activeUrl;
	/**
	 * 是否无数据显示
	 */
	public boolean emptyGoods;
	/**
	 * Serializing this object also serializes goods, so the list and every HomeGoodsBean in it
	 * must be serializable then, or writeObject throws NotSerializableException.
	 */
	public List<HomeGoodsBean> goods;
	public String spTitle;
	public String topImg;
	public String wh;
	/**
	 * 是否分享的时候拼接url
	 */
	public boolean is_visible_url;
	public String share_content;
	public String share_title;
	public String flashDown;
	public String viewType;
	public boolean hideView;


	public int type;
}
