/*
 * Holds one cart line's goods, quantity and chosen spec, and converts it into a CbdCart that also
 * carries the current app user's id.
 */
package com.app.shanjiang.data;

import com.app.shanjiang.dao.CbdCart;
import com.app.shanjiang.main.MainApp;

import java.util.Arrays;

public class OrderItem {
	public String gsId;
	/**
	 * 商品icon
	 */
	public String gsImgSmallUrl;
	/**
	 * 商品描述
	 */
	public String gsDesc;
	/**
	 * 商品数量
	 */
	public int num;
	/**
	 * 规格id
	 */
	public int specId = -1;
	public long keyId;
	public int[] cl_sizes;
	public int[] cl_colors;
	/**
	 * -1 means no index chosen; createCabCart writes these as text, so an unset colour is stored
	 * as "-1".
	 */
	public int sizeIndex = -1, colorIndex = -1;
	public boolean isSele = true;
	/**
	 * Copies every field into a new instance; the two int arrays get fresh copies, so changing the
	 * clone's arrays leaves this item's untouched, and null arrays stay null.
	 */
	@Override
	public OrderItem clone() {
		OrderItem item = new OrderItem();
		item.keyId = keyId;
		item.gsId = gsId;
		item.gsDesc = gsDesc;
		item.gsImgSmallUrl = gsImgSmallUrl;
		item.sizeIndex = sizeIndex;
		item.colorIndex = colorIndex;
		item.num = num;
		item.specId = specId;
		item.isSele = isSele;
		if (cl_sizes != null) {
			item.cl_sizes = new int[cl_sizes.length];
			System.arraycopy(cl_sizes, 0, item.cl_sizes, 0, cl_sizes.length);
		}
		if (cl_colors != null) {
			item.cl_colors = new int[cl_colors.length];
			System.arraycopy(cl_colors, 0, item.cl_colors, 0, cl_colors.length);
		}
		return item;
	}
	public CbdCart createCabCart() {
		return createCabCart(false);
	}
	/**
	 * gsId must parse as an int or Integer.parseInt throws NumberFormatException; isSele is stored
	 * as 1 or 0, and the id is set from keyId only when isWithId is true.
	 */
	private CbdCart createCabCart(boolean isWithId) {
		CbdCart cabCart = new CbdCart();
		if (isWithId) {
			cabCart.setId(keyId);
		}
		cabCart.setGoodsId(Integer.parseInt(gsId));
		cabCart.setGoodsName(gsDesc);
		cabCart.setImgUrl(gsImgSmallUrl);
		cabCart.setColor(String.valueOf(colorIndex));
		cabCart.setNum(num);
		cabCart.setSize(String.valueOf(sizeIndex));
		cabCart.setSpecId(specId);
		cabCart.setUserId(MainApp.getAppInstance().getUser_id());
		cabCart.setIsSele(isSele ? 1 : 0);
		return cabCart;
	}
	/**
	 * Unlike createCabCart, this carries keyId as the record id.
	 */
	public CbdCart updateCabCart() {
		return createCabCart(true);
	}
	@Override
	public String toString() {
		return "OrderItem [gsId=" + gsId + ", gsImgSmallUrl=" + gsImgSmallUrl
				+ ", gsDesc=" + gsDesc + ", num=" + num + ", specId=" + specId
				+ ", cl_sizes=" + Arrays.toString(cl_sizes) + ", cl_colors="
				+ Arrays.toString(cl_colors) + ", sizeIndex=" + sizeIndex
				+ ", colorIndex=" + colorIndex + ", isSele=" + isSele + "]";
	}
	
}
