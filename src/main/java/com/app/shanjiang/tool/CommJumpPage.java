/*
 * Static routers that turn navigation data into activity launches. JumpTo maps the integer type of
 * a JumpPageData to a target activity and fills that activity's extras, and for type 4 it opens
 * the link with an ACTION_VIEW intent. startFromWebActivity compares a SchemeBean's host and path
 * with pairs of string resources and opens the matching page. startYueActivity handles a smaller
 * set of types for a separate entry point. Null data, or a type or scheme that no branch handles,
 * starts nothing.
 */
package com.app.shanjiang.tool;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.app.shanjiang.R;
import com.app.shanjiang.bean.SchemeBean;
import com.app.shanjiang.data.DataSpeciallist;
import com.app.shanjiang.data.JumpPageData;
import com.app.shanjiang.main.ClassifyActivity;
import com.app.shanjiang.main.ForegroundActivity;
import com.app.shanjiang.main.GoodsDetailActivity;
import com.app.shanjiang.main.HomeActivity;
import com.app.shanjiang.main.PromotionDetailActivity;
import com.app.shanjiang.main.SpecialGoodsActivity;
import com.app.shanjiang.main.frame.MainActivity;
import com.app.shanjiang.shanyue.activity.BabysActivity;

public class CommJumpPage {
    
    /**
     * Builds at most one intent from data.getType(); dataSp is forwarded only to the promotion and
     * special-goods targets.
     */
    public static void JumpTo(Context mContext, JumpPageData data, DataSpeciallist dataSp) {
        if (data != null) {
            
            Intent intent = null;
            // Type 0 opens a goods detail page, with the link id as the goods id.
            if (data.getType() == 0) {
                intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra("fromPage", "专题页面");
                // fromMall is added only when true, so the target sees the key as absent rather
                // than false.
                if (data.isFromMall())
                    intent.putExtra("fromMall", data.isFromMall());
                intent.putExtra("GoodsDetailActivity_gsId", data.getLinkId());
                
            } else if (data.getType() == 2) {
                // Type 2 treats the link id as the promotion page URL.
                intent = new Intent(mContext, PromotionDetailActivity.class);
                intent.putExtra("PromotionDetailActivity_title", data.getName());
                intent.putExtra("PromotionDetailActivity_topUrl", data.getImgUrl());
                intent.putExtra("PromotionDetailActivity_activeUrl", data.getLinkId());
                intent.putExtra("dataSp", dataSp);
                
            } else if (data.getType() == 1 || data.getType() == 3) {
                // Types 1 and 3 both open the special-goods list, with the link id as its id.
                intent = new Intent(mContext, SpecialGoodsActivity.class);
                intent.putExtra("fromType", mContext.getString(R.string.homepage));
                intent.putExtra("SpecialGoodsActivity_title", data.getName());
                intent.putExtra("SpecialGoodsActivity_gsId", data.getLinkId());
                intent.putExtra("SpecialGoodsActivity_imgurl", data.getImgUrl());
                if (data.isFromMall())
                    intent.putExtra("fromMall", data.isFromMall());
                intent.putExtra("dataSp", dataSp);
            } else if (data.getType() == 4) {
                // Type 4 treats the link id as a URI and starts ACTION_VIEW itself, returning on
                // success; if parsing or starting throws, the intent stays null and nothing else
                // starts.
                if (data.getLinkId() == null) {
                    return;
                }
                try {
                    Uri uri = Uri.parse(data.getLinkId());
                    mContext.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    return;
                } catch (Exception e) {
                    
                }
                
            } else if (data.getType() == 5) {
                
            } else if (data.getType() == 6) {
                // Type 6 opens a mall category list when isMall is true and the classify page
                // otherwise; the link id is the category id in both cases.
                if (data.isMall()) {
                    intent = new Intent(mContext, SpecialGoodsActivity.class);
                    intent.putExtra("fromType", "classify");
                    intent.putExtra("SpecialGoodsActivity_isBrand", false);
                    intent.putExtra("SpecialGoodsActivity_title", data.getName());
                    intent.putExtra("isMall", true);
                    intent.putExtra("fromMall", data.isFromMall());
                    // mallSex is added only for a non-empty sex value.
                    if (!Util.isEmpty(data.getSex()))
                        intent.putExtra("mallSex", data.getSex());
                    intent.putExtra("SpecialGoodsActivityCatId", data.getLinkId());
                    intent.putExtra("templateId", data.getTemplateId());
                    intent.putExtra("dataSp", dataSp);
                } else {
                    intent = new Intent(mContext, ClassifyActivity.class);
                    intent.putExtra("ClassifyActivity_cartId", data.getLinkId());
                    intent.putExtra("ClassifyActivity_title", data.getName());
                }
                
            } else if (data.getType() == 7) {
                // Type 7 passes the link id as the tag extra.
                intent = new Intent(mContext, ForegroundActivity.class);
                intent.putExtra("title", data.getName());
                intent.putExtra("tag", data.getLinkId());
                
            } else if (data.getType() == 8) {
                // Type 8 switches fragments inside the current screen when it is already a
                // HomeActivity, and otherwise starts HomeActivity.
                if (mContext instanceof HomeActivity) {
                    ((MainActivity) mContext).jumpToEngagementHomeFragment();
                } else {
                    intent = new Intent(mContext, HomeActivity.class);
                    intent.putExtra("fromPage", "frompage_specialList");
                }
            }
            
            // Null when no branch built an intent, for example for type 5 or an unknown type.
            if (intent != null) {
                mContext.startActivity(intent);
            }
            
        }
    }
    
    /**
     * Both the host and the path must equal the same resource pair; the first matching pair wins,
     * and no match starts nothing.
     */
    public static void startFromWebActivity(Context mContext, SchemeBean bean) {
        if (mContext.getResources().getString(R.string.scheme_host_item).equals(bean.getHost())
            && mContext.getResources().getString(R.string.scheme_path_special).equals(bean.getPath())) {
            Intent intent = new Intent(mContext, SpecialGoodsActivity.class);
            intent.putExtra("SpecialGoodsActivity_gsId", bean.getId());
            intent.putExtra("fromType", "外部网页");
            mContext.startActivity(intent);
        } else if (mContext.getResources().getString(R.string.scheme_host_detail).equals(bean.getHost())
            && mContext.getResources().getString(R.string.scheme_path_goods).equals(bean.getPath())) {
            Intent intent = new Intent(mContext, GoodsDetailActivity.class);
            intent.putExtra("GoodsDetailActivity_gsId", bean.getId());
            mContext.startActivity(intent);
        } else if (mContext.getResources().getString(R.string.scheme_host_web).equals(bean.getHost())
            && mContext.getResources().getString(R.string.scheme_path_active).equals(bean.getPath())) {
            Intent intent = new Intent(mContext, PromotionDetailActivity.class);
            intent.putExtra("PromotionDetailActivity_activeUrl", bean.getUrl());
            mContext.startActivity(intent);
        } else if (mContext.getResources().getString(R.string.scheme_host_classify).equals(bean.getHost())
            && mContext.getResources().getString(R.string.scheme_path_classify).equals(bean.getPath())) {
            Intent intent = new Intent(mContext, ClassifyActivity.class);
            intent.putExtra("ClassifyActivity_cartId", bean.getId());
            // The scheme carries no title, so the classify page gets an empty one.
            intent.putExtra("ClassifyActivity_title", "");
            mContext.startActivity(intent);
        }
        
    }
    
    /**
     * Type 0 opens the skill list with the link id as the skill type, type 1 opens a promotion
     * page with the link id as its URL, and other types do nothing.
     */
    public static void startYueActivity(Context mContext, JumpPageData data) {
        if (data != null) {
            if (data.getType() == 0) {
                Intent intent = new Intent(mContext, BabysActivity.class);
                intent.putExtra("skill_type", data.getLinkId());
                intent.putExtra("skill_type_name", data.getName());
                mContext.startActivity(intent);
            } else if (data.getType() == 1) {
                Intent intent = new Intent(mContext, PromotionDetailActivity.class);
                intent.putExtra("PromotionDetailActivity_title", data.getName());
                intent.putExtra("PromotionDetailActivity_topUrl", data.getImgUrl());
                intent.putExtra("PromotionDetailActivity_activeUrl", data.getLinkId());
                mContext.startActivity(intent);
            } else if (data.getType() == 2) {
                
            }
        }
    }
    
}
