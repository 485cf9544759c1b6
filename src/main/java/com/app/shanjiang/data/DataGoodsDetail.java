/*
 * Plain data holder for one goods item's detail view: descriptive text and media links, time
 * windows, stock, favourite and share flags, hotline labels and promotion entries. It has no
 * methods of its own; every field is public and is read or written directly, and the two nested
 * types only group the phone and promotion fields.
 */
package com.app.shanjiang.data;

public class DataGoodsDetail {
    public int state;
     
     
    //视频地址
    public String videourl;
    //图文
    public String html;
    public String cwap;
    public int is_bask;
    public String content;
    
    /**
     * 购买数
     */
    public int baseMarketNum;
    public String activityUrl;
    public long gsOpenTime;
    public long gsCloseTime;
    public String sizeTableUrl;
    public int isSelectSpec;
    public String subtractPrice;
    public String subtractHint;
    public String goodsUrl;
    public int isWap;
    public int isShare;
    public int fav_id;
    public int favCount;
    public PhoneDetail phones;
    public PromotionDetail[] promotions;
    /**
     * PhoneDetail and PromotionDetail are inner, not static, classes, so creating one needs an
     * existing DataGoodsDetail as its enclosing instance.
     */
    public class PhoneDetail{
    	//客服热线
	    public String preSalePhone;
	    //售前热线标签
	    public String preLabel;
	  //售后热线标签
	    public String afterLabel;
	    //售后热线
	    public String afterSalePhone;
    }
 
    public class PromotionDetail{
 	   //promotion链接
 	    public String promotionLink;
 	    //promotion标签
 	    public String promotionLabel;
 	    //promotion文字信息
 	    public String promotionInfo;
    }
 
    public long currentTime;
    public String customerPhone;
    public String[] params;
    public String introduceDec;
    public int isfav;
    public String supplierName;
    public DataGoodsDetailRec[] dgdRec;
    public DataGoodsDetailAttr[] dgdAtt;
    public long limitStartTime;
    public long limitEndTime;
    public String gsId;
    public String[] gsTit;
    public String[] imgUrl;
    public int stock_scale;
    public String btnIcon;
    public int btnShow;
    public int gsStockNum;
}
