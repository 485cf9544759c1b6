/*
 * Resolves data binding objects for the app's layouts through three lookups that share no instance
 * state. getDataBinder turns a layout resource id plus the root view inflated from it into that
 * layout's binding, by calling the matching binding class's static bind with the given component.
 * getLayoutId turns the tag string carried by a layout's root view into the layout resource id.
 * convertBrIdToString turns a small integer id into a bindable property name from a fixed table. A
 * caller that holds only a tagged root view can chain getLayoutId and then getDataBinder.
 * Unmatched ids and tags yield null or 0 rather than an exception from this class.
 */
package android.databinding;

import android.view.View;

import com.app.shanjiang.R;
import com.app.shanjiang.databinding.*;

/**
 * Maps each binding layout to its binding class, as the data binding compiler would generate it.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Returns the binding for a layout id, or null when the id is not one of the listed layouts.
     * The view must be the root inflated from that same layout, because each case hands it to the
     * binding class tied to that layout. The component is passed through unchanged to bind.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Each case label is an R.layout constant and pairs one layout with the binding class of
        // the same name in CamelCase, for example R.layout.title_bar with TitleBarBinding. A
        // binding layout with no case here falls through to null, so a new binding layout needs a
        // case here and a matching tag case in getLayoutId.
        switch (layoutId) {
            case R.layout.activity_all_onlineskill:
                return ActivityAllOnlineskillBinding.bind(view, bindingComponent);
            case R.layout.activity_apply_become_baby:
                return ActivityApplyBecomeBabyBinding.bind(view, bindingComponent);
            case R.layout.activity_babys:
                return ActivityBabysBinding.bind(view, bindingComponent);
            case R.layout.activity_cancel_order:
                return ActivityCancelOrderBinding.bind(view, bindingComponent);
            case R.layout.activity_cannot_takerorder:
                return ActivityCannotTakerorderBinding.bind(view, bindingComponent);
            case R.layout.activity_city:
                return ActivityCityBinding.bind(view, bindingComponent);
            case R.layout.activity_comment:
                return ActivityCommentBinding.bind(view, bindingComponent);
            case R.layout.activity_comment_list:
                return ActivityCommentListBinding.bind(view, bindingComponent);
            case R.layout.activity_contacts:
                return ActivityContactsBinding.bind(view, bindingComponent);
            case R.layout.activity_create_order:
                return ActivityCreateOrderBinding.bind(view, bindingComponent);
            case R.layout.activity_exchange:
                return ActivityExchangeBinding.bind(view, bindingComponent);
            case R.layout.activity_exchange_detail:
                return ActivityExchangeDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_main_page:
                return ActivityMainPageBinding.bind(view, bindingComponent);
            case R.layout.activity_message_set:
                return ActivityMessageSetBinding.bind(view, bindingComponent);
            case R.layout.activity_my_contacts:
                return ActivityMyContactsBinding.bind(view, bindingComponent);
            case R.layout.activity_myorder:
                return ActivityMyorderBinding.bind(view, bindingComponent);
            case R.layout.activity_order_detail:
                return ActivityOrderDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_perfect_info:
                return ActivityPerfectInfoBinding.bind(view, bindingComponent);
            case R.layout.activity_personal_info:
                return ActivityPersonalInfoBinding.bind(view, bindingComponent);
            case R.layout.activity_recent_contacts:
                return ActivityRecentContactsBinding.bind(view, bindingComponent);
            case R.layout.activity_report:
                return ActivityReportBinding.bind(view, bindingComponent);
            case R.layout.activity_system_notice:
                return ActivitySystemNoticeBinding.bind(view, bindingComponent);
            case R.layout.activity_update_personal_info:
                return ActivityUpdatePersonalInfoBinding.bind(view, bindingComponent);
            case R.layout.activity_update_skillinfo:
                return ActivityUpdateSkillinfoBinding.bind(view, bindingComponent);
            case R.layout.activity_user_detail:
                return ActivityUserDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_user_search:
                return ActivityUserSearchBinding.bind(view, bindingComponent);
            case R.layout.activity_watched_contacts:
                return ActivityWatchedContactsBinding.bind(view, bindingComponent);
            case R.layout.empty_list_view:
                return EmptyListViewBinding.bind(view, bindingComponent);
            case R.layout.engage_baby_item:
                return EngageBabyItemBinding.bind(view, bindingComponent);
            case R.layout.engage_babys_fragment:
                return EngageBabysFragmentBinding.bind(view, bindingComponent);
            case R.layout.engage_banner_item:
                return EngageBannerItemBinding.bind(view, bindingComponent);
            case R.layout.engage_skill:
                return EngageSkillBinding.bind(view, bindingComponent);
            case R.layout.engagement_home:
                return EngagementHomeBinding.bind(view, bindingComponent);
            case R.layout.fragment_myorder:
                return FragmentMyorderBinding.bind(view, bindingComponent);
            case R.layout.fragment_order_center:
                return FragmentOrderCenterBinding.bind(view, bindingComponent);
            case R.layout.fragment_phone_verify:
                return FragmentPhoneVerifyBinding.bind(view, bindingComponent);
            case R.layout.item_apply_become_baby:
                return ItemApplyBecomeBabyBinding.bind(view, bindingComponent);
            case R.layout.item_baby:
                return ItemBabyBinding.bind(view, bindingComponent);
            case R.layout.item_baby_sort:
                return ItemBabySortBinding.bind(view, bindingComponent);
            case R.layout.item_black_contact:
                return ItemBlackContactBinding.bind(view, bindingComponent);
            case R.layout.item_cancel_order_cause:
                return ItemCancelOrderCauseBinding.bind(view, bindingComponent);
            case R.layout.item_comment_list:
                return ItemCommentListBinding.bind(view, bindingComponent);
            case R.layout.item_common_userinfo:
                return ItemCommonUserinfoBinding.bind(view, bindingComponent);
            case R.layout.item_country_header:
                return ItemCountryHeaderBinding.bind(view, bindingComponent);
            case R.layout.item_engage_skill:
                return ItemEngageSkillBinding.bind(view, bindingComponent);
            case R.layout.item_exchange_detail:
                return ItemExchangeDetailBinding.bind(view, bindingComponent);
            case R.layout.item_myorder:
                return ItemMyorderBinding.bind(view, bindingComponent);
            case R.layout.item_notice:
                return ItemNoticeBinding.bind(view, bindingComponent);
            case R.layout.item_persional_info_voice:
                return ItemPersionalInfoVoiceBinding.bind(view, bindingComponent);
            case R.layout.item_recent_contact:
                return ItemRecentContactBinding.bind(view, bindingComponent);
            case R.layout.item_skill:
                return ItemSkillBinding.bind(view, bindingComponent);
            case R.layout.item_temp_skill:
                return ItemTempSkillBinding.bind(view, bindingComponent);
            case R.layout.item_user:
                return ItemUserBinding.bind(view, bindingComponent);
            case R.layout.map_view_map_layout:
                return MapViewMapLayoutBinding.bind(view, bindingComponent);
            case R.layout.map_view_map_navigation_layout:
                return MapViewMapNavigationLayoutBinding.bind(view, bindingComponent);
            case R.layout.prefect_frame_content:
                return PrefectFrameContentBinding.bind(view, bindingComponent);
            case R.layout.title_bar:
                return TitleBarBinding.bind(view, bindingComponent);
        }
        // Reached only when no case matched, so callers must check for null before using the
        // result.
        return null;
    }

    /**
     * Variant for several root views: it ignores all its arguments and returns null for every
     * layout id, so none of the listed layouts can be bound from an array of views.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Maps the tag stored on a layout's root view to that layout's resource id. Every listed tag
     * has the form layout/<name>_0, where <name> is the layout's resource name.
     */
    int getLayoutId(String tag) {
        // A view without a tag arrives here as null. Returning 0 before the switch matters,
        // because a switch on a null String throws NullPointerException.
        if (tag == null) {
            return 0;
        }
        // Matching is exact and case-sensitive through String equality: "layout/title_bar_0" gives
        // R.layout.title_bar, while "title_bar_0" or "layout/title_bar_1" match no case and fall
        // through to 0.
        switch (tag) {
            case "layout/activity_all_onlineskill_0":
                return R.layout.activity_all_onlineskill;
            case "layout/activity_apply_become_baby_0":
                return R.layout.activity_apply_become_baby;
            case "layout/activity_babys_0":
                return R.layout.activity_babys;
            case "layout/activity_cancel_order_0":
                return R.layout.activity_cancel_order;
            case "layout/activity_cannot_takerorder_0":
                return R.layout.activity_cannot_takerorder;
            case "layout/activity_city_0":
                return R.layout.activity_city;
            case "layout/activity_comment_0":
                return R.layout.activity_comment;
            case "layout/activity_comment_list_0":
                return R.layout.activity_comment_list;
            case "layout/activity_contacts_0":
                return R.layout.activity_contacts;
            case "layout/activity_create_order_0":
                return R.layout.activity_create_order;
            case "layout/activity_exchange_0":
                return R.layout.activity_exchange;
            case "layout/activity_exchange_detail_0":
                return R.layout.activity_exchange_detail;
            case "layout/activity_main_page_0":
                return R.layout.activity_main_page;
            case "layout/activity_message_set_0":
                return R.layout.activity_message_set;
            case "layout/activity_my_contacts_0":
                return R.layout.activity_my_contacts;
            case "layout/activity_myorder_0":
                return R.layout.activity_myorder;
            case "layout/activity_order_detail_0":
                return R.layout.activity_order_detail;
            case "layout/activity_perfect_info_0":
                return R.layout.activity_perfect_info;
            case "layout/activity_personal_info_0":
                return R.layout.activity_personal_info;
            case "layout/activity_recent_contacts_0":
                return R.layout.activity_recent_contacts;
            case "layout/activity_report_0":
                return R.layout.activity_report;
            case "layout/activity_system_notice_0":
                return R.layout.activity_system_notice;
            case "layout/activity_update_personal_info_0":
                return R.layout.activity_update_personal_info;
            case "layout/activity_update_skillinfo_0":
                return R.layout.activity_update_skillinfo;
            case "layout/activity_user_detail_0":
                return R.layout.activity_user_detail;
            case "layout/activity_user_search_0":
                return R.layout.activity_user_search;
            case "layout/activity_watched_contacts_0":
                return R.layout.activity_watched_contacts;
            case "layout/empty_list_view_0":
                return R.layout.empty_list_view;
            case "layout/engage_baby_item_0":
                return R.layout.engage_baby_item;
            case "layout/engage_babys_fragment_0":
                return R.layout.engage_babys_fragment;
            case "layout/engage_banner_item_0":
                return R.layout.engage_banner_item;
            case "layout/engage_skill_0":
                return R.layout.engage_skill;
            case "layout/engagement_home_0":
                return R.layout.engagement_home;
            case "layout/fragment_myorder_0":
                return R.layout.fragment_myorder;
            case "layout/fragment_order_center_0":
                return R.layout.fragment_order_center;
            case "layout/fragment_phone_verify_0":
                return R.layout.fragment_phone_verify;
            case "layout/item_apply_become_baby_0":
                return R.layout.item_apply_become_baby;
            case "layout/item_baby_0":
                return R.layout.item_baby;
            case "layout/item_baby_sort_0":
                return R.layout.item_baby_sort;
            case "layout/item_black_contact_0":
                return R.layout.item_black_contact;
            case "layout/item_cancel_order_cause_0":
                return R.layout.item_cancel_order_cause;
            case "layout/item_comment_list_0":
                return R.layout.item_comment_list;
            case "layout/item_common_userinfo_0":
                return R.layout.item_common_userinfo;
            case "layout/item_country_header_0":
                return R.layout.item_country_header;
            case "layout/item_engage_skill_0":
                return R.layout.item_engage_skill;
            case "layout/item_exchange_detail_0":
                return R.layout.item_exchange_detail;
            case "layout/item_myorder_0":
                return R.layout.item_myorder;
            case "layout/item_notice_0":
                return R.layout.item_notice;
            case "layout/item_persional_info_voice_0":
                return R.layout.item_persional_info_voice;
            case "layout/item_recent_contact_0":
                return R.layout.item_recent_contact;
            case "layout/item_skill_0":
                return R.layout.item_skill;
            case "layout/item_temp_skill_0":
                return R.layout.item_temp_skill;
            case "layout/item_user_0":
                return R.layout.item_user;
            case "layout/map_view_map_layout_0":
                return R.layout.map_view_map_layout;
            case "layout/map_view_map_navigation_layout_0":
                return R.layout.map_view_map_navigation_layout;
            case "layout/prefect_frame_content_0":
                return R.layout.prefect_frame_content;
            case "layout/title_bar_0":
                return R.layout.title_bar;
        }
        // 0 is the result for any tag not listed. Android resource ids are never 0, so callers can
        // treat it as no match.
        return 0;
    }

    /**
     * Looks up a property name by its numeric id, using the id directly as an index into the key
     * table, whose names are in alphabetical order.
     */
    String convertBrIdToString(int id) {
        // The table holds 22 names, so valid ids run from 0 to 21: id 0 gives "_all", id 21 gives
        // "viewModel", and -1 or 22 return null instead of throwing
        // ArrayIndexOutOfBoundsException.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Nested holder, so the key array is built only when convertBrIdToString first reads it,
     * through Java's on-demand class initialization.
     */
    private static class InnerBrLookup {
        /**
         * Position is the contract: each name's index is its id. Inserting a name shifts every
         * later id; for example, a new entry placed before "viewModel" would move it from 21 to
         * 22.
         */
        static String[] sKeys = new String[]{
                "_all", "adapterClassName", "attributeSelected", "baby", "bannerModel", "bean", "choose", "defaul", "engageValue", "evaluateBabySelected", "follow", "listener", "model", "newBabySelected", "nickName", "orderButton", "popularotySelected", "recommend", "skillTypeModel", "titleBar", "userDetailBean", "viewModel"};
    }
}
