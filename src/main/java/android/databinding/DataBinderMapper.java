/*
 * Turns an inflated layout into its binding object through two lookups that cover the same
 * layouts. getLayoutId reads a root view's tag, such as "layout/fragment_home_0", and answers the
 * matching R.layout id. getDataBinder switches on such an id and binds the given root view with
 * that layout's binding class. Both lookups answer 0 or null for anything they do not list rather
 * than throwing. The one exception is activity_video, whose root tag must name one of its two
 * variants. The View[] overload and convertBrIdToString return null for every input.
 */
package android.databinding;

import android.view.View;

import ir.bridatix.naslno.R;
import ir.bridatix.naslno.databinding.ActivityLoginBinding;
import ir.bridatix.naslno.databinding.ActivityMainBinding;
import ir.bridatix.naslno.databinding.ActivityServiceBinding;
import ir.bridatix.naslno.databinding.ActivitySplashBinding;
import ir.bridatix.naslno.databinding.ActivityVideoBindingImpl;
import ir.bridatix.naslno.databinding.ActivityVideoLandBindingImpl;
import ir.bridatix.naslno.databinding.CustomButtonLoadingBinding;
import ir.bridatix.naslno.databinding.CustomEditTextBinding;
import ir.bridatix.naslno.databinding.DialogCodeOtpBinding;
import ir.bridatix.naslno.databinding.FragmentAboutBinding;
import ir.bridatix.naslno.databinding.FragmentCategoryBinding;
import ir.bridatix.naslno.databinding.GeneralRecyclerFragmentBinding;
import ir.bridatix.naslno.databinding.GeneralWebViewFragmentBinding;
import ir.bridatix.naslno.databinding.HomeFragmentBinding;
import ir.bridatix.naslno.databinding.InboxFragmentBinding;
import ir.bridatix.naslno.databinding.ItemBannerBinding;
import ir.bridatix.naslno.databinding.ItemCategoryBinding;
import ir.bridatix.naslno.databinding.ItemCommentBinding;
import ir.bridatix.naslno.databinding.ItemContentBinding;
import ir.bridatix.naslno.databinding.ItemHomePartBinding;
import ir.bridatix.naslno.databinding.ItemInboxBinding;
import ir.bridatix.naslno.databinding.ItemRelatedContentBinding;
import ir.bridatix.naslno.databinding.ItemServiceBinding;
import ir.bridatix.naslno.databinding.ProfileFragmentBinding;
import ir.bridatix.naslno.databinding.ProfileItemBinding;
import ir.bridatix.naslno.databinding.SearchFragmentBinding;
import ir.bridatix.naslno.databinding.SupportFragmentBinding;
import ir.bridatix.naslno.databinding.ToolbarBackBinding;
import ir.bridatix.naslno.databinding.ToolbarMainBinding;
import ir.bridatix.naslno.databinding.ToolbarVideoBinding;
import ir.bridatix.naslno.databinding.ViewHomeBinding;
import ir.bridatix.naslno.databinding.ViewMediaPlayerBinding;
import ir.bridatix.naslno.databinding.ViewSearchBinding;
import ir.bridatix.naslno.databinding.ViewVideoPlayerBinding;
import ir.elririo.view.databinding.AlertViewBinding;
import ir.solrovan.DialogGeneralBinding;
import ir.solrovan.ViewInternetWarningBinding;

/**
 * Maps each layout the app inflates or includes to its binding class. DataBindingUtil creates it
 * with the no-argument constructor; ViewDataBinding reads TARGET_MIN_SDK.
 */
public class DataBinderMapper {
    /**
     * A fixed compile-time value; changing it changes only what readers of this constant see, not
     * which layouts are mapped.
     */
    public static final int TARGET_MIN_SDK = 16;

    /**
     * Binds the given root view with the class that belongs to layoutId. Most cases call that
     * class's static bind(view, component). activity_video, dialog_general and
     * view_internet_warning instead call a constructor that takes (component, view). An id not
     * listed falls out of the switch and gets null, so callers must cope with a missing binding.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_login:
                return ActivityLoginBinding.bind(view, bindingComponent);
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, bindingComponent);
            case R.layout.activity_service:
                return ActivityServiceBinding.bind(view, bindingComponent);
            case R.layout.activity_splash:
                return ActivitySplashBinding.bind(view, bindingComponent);
            case R.layout.activity_video: {
                // The portrait and landscape layouts share one id; the root's tag tells them apart.
                Object tag = view.getTag();
                // The tag is compared by exact string equality, so a root with no tag or with
                // another layout's tag reaches neither branch. For example,
                // "layout-land/activity_video_0" skips the first test and builds the landscape
                // binding.
                if ("layout/activity_video_0".equals(tag)) {
                    return new ActivityVideoBindingImpl(bindingComponent, view);
                }
                if ("layout-land/activity_video_0".equals(tag)) {
                    return new ActivityVideoLandBindingImpl(bindingComponent, view);
                }
                // Throwing here, rather than returning null as for unknown ids, makes a root that
                // does not match this id fail at once, with the received tag in the message.
                throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
            }
            case R.layout.custom_button_loading:
                return CustomButtonLoadingBinding.bind(view, bindingComponent);
            case R.layout.custom_edit_text:
                return CustomEditTextBinding.bind(view, bindingComponent);
            case R.layout.dialog_code_otp:
                return DialogCodeOtpBinding.bind(view, bindingComponent);
            case R.layout.dialog_general:
                // Built with a constructor rather than a static bind, so the arguments come in
                // (component, view) order, the reverse of the bind calls around it.
                return new DialogGeneralBinding(bindingComponent, view);
            case R.layout.fragment_about:
                return FragmentAboutBinding.bind(view, bindingComponent);
            case R.layout.fragment_category:
                return FragmentCategoryBinding.bind(view, bindingComponent);
            case R.layout.fragment_general_recycler:
                return GeneralRecyclerFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_general_web_view:
                return GeneralWebViewFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_home:
                return HomeFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_inbox:
                return InboxFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_profile:
                return ProfileFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_search:
                return SearchFragmentBinding.bind(view, bindingComponent);
            case R.layout.fragment_support:
                return SupportFragmentBinding.bind(view, bindingComponent);
            case R.layout.item_banner:
                return ItemBannerBinding.bind(view, bindingComponent);
            case R.layout.item_category:
                return ItemCategoryBinding.bind(view, bindingComponent);
            case R.layout.item_comment:
                return ItemCommentBinding.bind(view, bindingComponent);
            case R.layout.item_content:
                return ItemContentBinding.bind(view, bindingComponent);
            case R.layout.item_home_part:
                return ItemHomePartBinding.bind(view, bindingComponent);
            case R.layout.item_inbox:
                return ItemInboxBinding.bind(view, bindingComponent);
            case R.layout.item_profile:
                return ProfileItemBinding.bind(view, bindingComponent);
            case R.layout.item_related_content:
                return ItemRelatedContentBinding.bind(view, bindingComponent);
            case R.layout.item_service:
                return ItemServiceBinding.bind(view, bindingComponent);
            case R.layout.toolbar_back:
                return ToolbarBackBinding.bind(view, bindingComponent);
            case R.layout.toolbar_main:
                return ToolbarMainBinding.bind(view, bindingComponent);
            case R.layout.toolbar_video:
                return ToolbarVideoBinding.bind(view, bindingComponent);
            case R.layout.view_alert_view:
                return AlertViewBinding.bind(view, bindingComponent);
            case R.layout.view_home:
                return ViewHomeBinding.bind(view, bindingComponent);
            case R.layout.view_internet_warning:
                return new ViewInternetWarningBinding(bindingComponent, view);
            case R.layout.view_media_player:
                return ViewMediaPlayerBinding.bind(view, bindingComponent);
            case R.layout.view_search:
                return ViewSearchBinding.bind(view, bindingComponent);
            case R.layout.view_video_player:
                return ViewVideoPlayerBinding.bind(view, bindingComponent);
        }
        // Reached only for ids outside the switch, since every case above either returns or
        // throws.
        return null;
    }

    /**
     * No layout has a merge root, so no binding spans several root views.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The layout id is ignored, so even a listed layout gets no binding through this overload.
        return null;
    }

    /**
     * Maps a root tag back to its layout id. A tag is the resource folder, a slash, the layout
     * name and the suffix _0, so "layout/item_inbox_0" gives R.layout.item_inbox. The tags here
     * and the ids in getDataBinder name the same layouts, so adding a layout means adding a case
     * to both.
     */
    public int getLayoutId(String tag) {
        // Checked first because a Java switch on a null String throws NullPointerException. A root
        // without a tag therefore gets 0.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_service_0":
                return R.layout.activity_service;
            case "layout/activity_splash_0":
                return R.layout.activity_splash;
            // The portrait folder and the layout-land folder both map to the one id. getDataBinder
            // then reads the same tag again to choose between the two binding classes.
            case "layout/activity_video_0":
            case "layout-land/activity_video_0":
                return R.layout.activity_video;
            case "layout/custom_button_loading_0":
                return R.layout.custom_button_loading;
            case "layout/custom_edit_text_0":
                return R.layout.custom_edit_text;
            case "layout/dialog_code_otp_0":
                return R.layout.dialog_code_otp;
            case "layout/dialog_general_0":
                return R.layout.dialog_general;
            case "layout/fragment_about_0":
                return R.layout.fragment_about;
            case "layout/fragment_category_0":
                return R.layout.fragment_category;
            case "layout/fragment_general_recycler_0":
                return R.layout.fragment_general_recycler;
            case "layout/fragment_general_web_view_0":
                return R.layout.fragment_general_web_view;
            case "layout/fragment_home_0":
                return R.layout.fragment_home;
            case "layout/fragment_inbox_0":
                return R.layout.fragment_inbox;
            case "layout/fragment_profile_0":
                return R.layout.fragment_profile;
            case "layout/fragment_search_0":
                return R.layout.fragment_search;
            case "layout/fragment_support_0":
                return R.layout.fragment_support;
            case "layout/item_banner_0":
                return R.layout.item_banner;
            case "layout/item_category_0":
                return R.layout.item_category;
            case "layout/item_comment_0":
                return R.layout.item_comment;
            case "layout/item_content_0":
                return R.layout.item_content;
            case "layout/item_home_part_0":
                return R.layout.item_home_part;
            case "layout/item_inbox_0":
                return R.layout.item_inbox;
            case "layout/item_profile_0":
                return R.layout.item_profile;
            case "layout/item_related_content_0":
                return R.layout.item_related_content;
            case "layout/item_service_0":
                return R.layout.item_service;
            case "layout/toolbar_back_0":
                return R.layout.toolbar_back;
            case "layout/toolbar_main_0":
                return R.layout.toolbar_main;
            case "layout/toolbar_video_0":
                return R.layout.toolbar_video;
            case "layout/view_alert_view_0":
                return R.layout.view_alert_view;
            case "layout/view_home_0":
                return R.layout.view_home;
            case "layout/view_internet_warning_0":
                return R.layout.view_internet_warning;
            case "layout/view_media_player_0":
                return R.layout.view_media_player;
            case "layout/view_search_0":
                return R.layout.view_search;
            case "layout/view_video_player_0":
                return R.layout.view_video_player;
        }
        // 0 is not an id that Android assigns to resources, so it marks an unknown tag without
        // clashing with a real layout.
        return 0;
    }

    /**
     * No layout declares a variable, so there are no BR ids to name.
     */
    public String convertBrIdToString(int id) {
        // Returns null for every id, so a caller asking for a name always gets none.
        return null;
    }
}
