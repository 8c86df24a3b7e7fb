/*
 * Wires the destination screen's layout to DestinationFragment: thirty-eight view fields are
 * looked up under the root view, and eleven of those views also get a click listener that forwards
 * to the fragment's single onViewClicked method. Every listener passes the clicked view along, so
 * the fragment tells the eleven sources apart from that argument. Each clickable view is also kept
 * in a private field of this class, because unbind nulls the fragment's fields first and then
 * needs its own references to remove the listeners. The constructor runs once after inflation, and
 * unbind exactly once afterwards.
 */
package com.hh.DG11.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hh.DG11.R;
import com.hh.DG11.widget.FocusTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.youth.banner.Banner;

public class DestinationFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being bound; it is null after unbind, which marks the binding as spent.
     */
    private DestinationFragment target;

    /**
     * Each of these eleven fields holds a view that gets a click listener in the constructor. They
     * are kept apart from the fragment's fields because unbind nulls those before it removes the
     * listeners.
     */
    private View lowestTabClickView;
    private View highestTabClickView;
    private View mallGradeTabClickView;
    private View couponSaleTabClickView;
    private View tryAgainClickView;
    private View searchDestinationClickView;
    private View textCityDestinationClickView;
    private View btnCountryDropDownClickView;
    private View adMoreClickView;
    private View guideImgClickView;
    private View guideCloseClickView;

    /**
     * Must be called on the main thread with a root that contains every ID below. target is final
     * so the anonymous listeners can capture it, which means each listener holds the fragment
     * until unbind removes it.
     */
    @UiThread
    public DestinationFragment_ViewBinding(final DestinationFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: it is first found as a plain View so the listener can be
        // set on it, then cast for the fragment's field.
        View view;
        // A required lookup throws IllegalStateException, with the quoted field name in the
        // message, if the ID is absent or the view is not of the given class; every field after
        // the failing line stays unset.
        target.swipeRefreshDestinationMall = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_destination_mall, "field 'swipeRefreshDestinationMall'", SmartRefreshLayout.class);
        target.bannerDestination = Utils.findRequiredViewAsType(source, R.id.banner_destination, "field 'bannerDestination'", Banner.class);
        target.homeFragmentItemRateOriginalIcon = Utils.findRequiredViewAsType(source, R.id.home_fragment_item_rate_original_icon, "field 'homeFragmentItemRateOriginalIcon'", ImageView.class);
        target.homeFragmentItemRateOriginalText = Utils.findRequiredViewAsType(source, R.id.home_fragment_item_rate_original_text, "field 'homeFragmentItemRateOriginalText'", TextView.class);
        target.homeRateArrow = Utils.findRequiredViewAsType(source, R.id.home_rate_arrow, "field 'homeRateArrow'", ImageView.class);
        target.homeFragmentItemRateTargetIcon = Utils.findRequiredViewAsType(source, R.id.home_fragment_item_rate_target_icon, "field 'homeFragmentItemRateTargetIcon'", ImageView.class);
        target.homeFragmentItemRateTargetText = Utils.findRequiredViewAsType(source, R.id.home_fragment_item_rate_target_text, "field 'homeFragmentItemRateTargetText'", TextView.class);
        target.homeFragmentItemRateList = Utils.findRequiredViewAsType(source, R.id.home_fragment_item_rate_list, "field 'homeFragmentItemRateList'", RecyclerView.class);
        target.homeRateItem = Utils.findRequiredViewAsType(source, R.id.home_rate_item, "field 'homeRateItem'", ConstraintLayout.class);
        target.rateDestination = Utils.findRequiredViewAsType(source, R.id.rate_destination, "field 'rateDestination'", LinearLayout.class);
        target.immigrationInformationTitle = Utils.findRequiredViewAsType(source, R.id.immigration_information_title, "field 'immigrationInformationTitle'", TextView.class);
        target.immigrationInformationContent = Utils.findRequiredViewAsType(source, R.id.immigration_information_content, "field 'immigrationInformationContent'", FocusTextView.class);
        target.immigrationInformation = Utils.findRequiredViewAsType(source, R.id.immigration_information, "field 'immigrationInformation'", LinearLayout.class);
        // Lookups for clickable views name both the field and onViewClicked in the error text,
        // since a missing view would break both.
        view = Utils.findRequiredView(source, R.id.destination_tab_lowest, "field 'destinationTabLowest' and method 'onViewClicked'");
        // castView checks the type apart from the lookup, and a failure here throws before the
        // listener is attached.
        target.destinationTabLowest = Utils.castView(view, R.id.destination_tab_lowest, "field 'destinationTabLowest'", ImageView.class);
        lowestTabClickView = view;
        // DebouncingOnClickListener runs doClick only while a shared static flag is set: it clears
        // the flag, posts a reset to the view, then calls doClick. For example, two taps on this
        // tab within the same frame give one onViewClicked call, and a tap on any other debounced
        // view in that window is dropped as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Forwards the clicked view unchanged, so the fragment gets the same method call
                // for all eleven sources.
                target.onViewClicked(p0);
            }
        });
        // Same find, cast, save and listen steps as the lowest tab; the ID and field spellings
        // must match the layout and the fragment exactly.
        view = Utils.findRequiredView(source, R.id.destination_tab_hightest, "field 'destinationTabHightest' and method 'onViewClicked'");
        target.destinationTabHightest = Utils.castView(view, R.id.destination_tab_hightest, "field 'destinationTabHightest'", ImageView.class);
        highestTabClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.destination_tab_mall_grade, "field 'destinationTabMallGrade' and method 'onViewClicked'");
        target.destinationTabMallGrade = Utils.castView(view, R.id.destination_tab_mall_grade, "field 'destinationTabMallGrade'", ImageView.class);
        mallGradeTabClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.destination_tab_coupon_sale, "field 'destinationTabCouponSale' and method 'onViewClicked'");
        target.destinationTabCouponSale = Utils.castView(view, R.id.destination_tab_coupon_sale, "field 'destinationTabCouponSale'", ImageView.class);
        couponSaleTabClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Fields with no listener use the one-step findRequiredViewAsType, which does the lookup
        // and the type check together.
        target.destinationTabLayout = Utils.findRequiredViewAsType(source, R.id.destination_tab_layout, "field 'destinationTabLayout'", LinearLayout.class);
        target.couponListLayoutDestination = Utils.findRequiredViewAsType(source, R.id.coupon_list_layout_destination, "field 'couponListLayoutDestination'", LinearLayout.class);
        target.destinationMallTablayout = Utils.findRequiredViewAsType(source, R.id.destination_mall_tablayout, "field 'destinationMallTablayout'", TabLayout.class);
        target.destinationMallRecyclerview = Utils.findRequiredViewAsType(source, R.id.destination_mall_recyclerview, "field 'destinationMallRecyclerview'", SwipeMenuRecyclerView.class);
        // ID net_try_agin is bound to field tryAgain, so the field name and the layout ID differ,
        // and both spellings must stay in step with the layout and the fragment.
        view = Utils.findRequiredView(source, R.id.net_try_agin, "field 'tryAgain' and method 'onViewClicked'");
        target.tryAgain = Utils.castView(view, R.id.net_try_agin, "field 'tryAgain'", TextView.class);
        tryAgainClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Field error is bound to ID network_err_layout, another place where the field and ID
        // names differ.
        target.error = Utils.findRequiredViewAsType(source, R.id.network_err_layout, "field 'error'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.search_destination, "field 'searchDestination' and method 'onViewClicked'");
        target.searchDestination = Utils.castView(view, R.id.search_destination, "field 'searchDestination'", ImageView.class);
        searchDestinationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This control is a TextView, unlike the image controls around it; the cast class must
        // match the view type in the layout or the cast throws.
        view = Utils.findRequiredView(source, R.id.text_city_destination, "field 'textCityDestination' and method 'onViewClicked'");
        target.textCityDestination = Utils.castView(view, R.id.text_city_destination, "field 'textCityDestination'", TextView.class);
        textCityDestinationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_country_drop_down_destination, "field 'btnCountryDropDownDestination' and method 'onViewClicked'");
        target.btnCountryDropDownDestination = Utils.castView(view, R.id.btn_country_drop_down_destination, "field 'btnCountryDropDownDestination'", ImageView.class);
        btnCountryDropDownClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleRootDestination = Utils.findRequiredViewAsType(source, R.id.title_root_destination, "field 'titleRootDestination'", ConstraintLayout.class);
        target.destinationAppbarlayout = Utils.findRequiredViewAsType(source, R.id.destination_appbarlayout, "field 'destinationAppbarlayout'", AppBarLayout.class);
        // mCoordinatorLayout is bound to destination_coordinatorlayout, so renaming either side
        // needs the other updated too.
        target.mCoordinatorLayout = Utils.findRequiredViewAsType(source, R.id.destination_coordinatorlayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
        target.destinationAdFirst = Utils.findRequiredViewAsType(source, R.id.destination_ad_first, "field 'destinationAdFirst'", ImageView.class);
        // Only the "more" control of the ad block is clickable; the three ad images are plain
        // fields with no listener.
        view = Utils.findRequiredView(source, R.id.destination_ad_more, "field 'destinationAdMore' and method 'onViewClicked'");
        target.destinationAdMore = Utils.castView(view, R.id.destination_ad_more, "field 'destinationAdMore'", TextView.class);
        adMoreClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.destinationAdSecond = Utils.findRequiredViewAsType(source, R.id.destination_ad_second, "field 'destinationAdSecond'", ImageView.class);
        target.destinationAdThree = Utils.findRequiredViewAsType(source, R.id.destination_ad_three, "field 'destinationAdThree'", ImageView.class);
        target.destinationLayoutAd = Utils.findRequiredViewAsType(source, R.id.destination_layout_ad, "field 'destinationLayoutAd'", ConstraintLayout.class);
        target.destinationCollapsingLayout = Utils.findRequiredViewAsType(source, R.id.destination_collapsing_layout, "field 'destinationCollapsingLayout'", CollapsingToolbarLayout.class);
        target.guideLayout = Utils.findRequiredViewAsType(source, R.id.guide_layout, "field 'guideLayout'", RelativeLayout.class);
        // The guide image and its close button both route to onViewClicked, as the other controls
        // do.
        view = Utils.findRequiredView(source, R.id.guide_img, "field 'guideImg' and method 'onViewClicked'");
        target.guideImg = Utils.castView(view, R.id.guide_img, "field 'guideImg'", ImageView.class);
        guideImgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.guide_close, "field 'guideClose' and method 'onViewClicked'");
        target.guideClose = Utils.castView(view, R.id.guide_close, "field 'guideClose'", ImageView.class);
        guideCloseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind finds target null and throws IllegalStateException instead of clearing
        // twice.
        DestinationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked spent before the work, so from here on the fragment is reached
        // only through the local copy.
        this.target = null;

        // The fragment no longer keeps the views reachable through these fields once they are
        // nulled.
        target.swipeRefreshDestinationMall = null;
        target.bannerDestination = null;
        target.homeFragmentItemRateOriginalIcon = null;
        target.homeFragmentItemRateOriginalText = null;
        target.homeRateArrow = null;
        target.homeFragmentItemRateTargetIcon = null;
        target.homeFragmentItemRateTargetText = null;
        target.homeFragmentItemRateList = null;
        target.homeRateItem = null;
        target.rateDestination = null;
        target.immigrationInformationTitle = null;
        target.immigrationInformationContent = null;
        target.immigrationInformation = null;
        target.destinationTabLowest = null;
        target.destinationTabHightest = null;
        target.destinationTabMallGrade = null;
        target.destinationTabCouponSale = null;
        target.destinationTabLayout = null;
        target.couponListLayoutDestination = null;
        target.destinationMallTablayout = null;
        target.destinationMallRecyclerview = null;
        target.tryAgain = null;
        target.error = null;
        target.searchDestination = null;
        target.textCityDestination = null;
        target.btnCountryDropDownDestination = null;
        target.titleRootDestination = null;
        target.destinationAppbarlayout = null;
        target.mCoordinatorLayout = null;
        target.destinationAdFirst = null;
        target.destinationAdMore = null;
        target.destinationAdSecond = null;
        target.destinationAdThree = null;
        target.destinationLayoutAd = null;
        target.destinationCollapsingLayout = null;
        target.guideLayout = null;
        target.guideImg = null;
        target.guideClose = null;

        // Listeners are removed through this class's saved views because the fragment's matching
        // fields were nulled just above. Setting the listener to null also drops the listener's
        // captured reference to the fragment, and the saved field is then cleared too.
        lowestTabClickView.setOnClickListener(null);
        lowestTabClickView = null;
        highestTabClickView.setOnClickListener(null);
        highestTabClickView = null;
        mallGradeTabClickView.setOnClickListener(null);
        mallGradeTabClickView = null;
        couponSaleTabClickView.setOnClickListener(null);
        couponSaleTabClickView = null;
        tryAgainClickView.setOnClickListener(null);
        tryAgainClickView = null;
        searchDestinationClickView.setOnClickListener(null);
        searchDestinationClickView = null;
        textCityDestinationClickView.setOnClickListener(null);
        textCityDestinationClickView = null;
        btnCountryDropDownClickView.setOnClickListener(null);
        btnCountryDropDownClickView = null;
        adMoreClickView.setOnClickListener(null);
        adMoreClickView = null;
        guideImgClickView.setOnClickListener(null);
        guideImgClickView = null;
        guideCloseClickView.setOnClickListener(null);
        guideCloseClickView = null;
    }
}
