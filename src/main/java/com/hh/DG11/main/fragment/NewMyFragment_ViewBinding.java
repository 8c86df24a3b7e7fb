/*
 * Binds the views of a NewMyFragment layout to the fragment's fields and routes clicks on twelve
 * of them to the fragment's single onClick(View) method. The constructor finds each view in the
 * source hierarchy by id and casts it to the field's declared type. For clickable views it also
 * keeps its own reference, so unbind can later detach the listener. unbind must follow the
 * constructor and may run only once: it clears the fragment's view fields and the stored click
 * views, and it throws on any second call.
 */
package com.hh.DG11.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.DG11.R;
import com.hh.DG11.widget.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewMyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private NewMyFragment target;

  /**
   * The views below are kept only so unbind can remove the click listeners set on them. Each is
   * non-null from the end of the constructor until unbind.
   */
  private View addFriendsClickView;

  private View messageClickView;

  private View myIconAvatarClickView;

  private View myLoginRegisterClickView;

  private View myUserNameClickView;

  private View imMyUserVipClickView;

  private View ivMyVipBgClickView;

  private View myVipSignInClickView;

  private View myCalorieNumClickView;

  private View myCalorieTitleClickView;

  private View myWithdrawalTitleClickView;

  private View myExchangeTitleClickView;

  @UiThread
  public NewMyFragment_ViewBinding(final NewMyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception quoting this description string if the id is absent
    // from source, so a layout without this id cannot be bound at all.
    view = Utils.findRequiredView(source, R.id.btn_my_add_friends, "field 'btnMyAddFriends' and method 'onClick'");
    // castView checks the found view against ImageView and fails, naming the field, if the layout
    // declares another view type.
    target.btnMyAddFriends = Utils.castView(view, R.id.btn_my_add_friends, "field 'btnMyAddFriends'", ImageView.class);
    addFriendsClickView = view;
    // The anonymous listener captures the constructor's final target parameter rather than the
    // field, so nulling this.target in unbind does not release the fragment; only
    // setOnClickListener(null) does. DebouncingOnClickListener ignores further clicks that arrive
    // before its posted reset runs, so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click in this class goes to the same onClick, which has to tell the views apart by
        // their id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_my_message, "field 'btnMyMessage' and method 'onClick'");
    target.btnMyMessage = Utils.castView(view, R.id.btn_my_message, "field 'btnMyMessage'", ImageView.class);
    messageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not stored for unbind.
    target.noReadMessage = Utils.findRequiredViewAsType(source, R.id.noReadMessage, "field 'noReadMessage'", TextView.class);
    target.myCenterTitle = Utils.findRequiredViewAsType(source, R.id.my_center_title, "field 'myCenterTitle'", TextView.class);
    target.myTitleLayout = Utils.findRequiredViewAsType(source, R.id.my_title_layout, "field 'myTitleLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.my_icon_avatar, "field 'myIconAvatar' and method 'onClick'");
    target.myIconAvatar = Utils.castView(view, R.id.my_icon_avatar, "field 'myIconAvatar'", ImageView.class);
    myIconAvatarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_login_register, "field 'myLoginRegister' and method 'onClick'");
    target.myLoginRegister = Utils.castView(view, R.id.my_login_register, "field 'myLoginRegister'", TextView.class);
    myLoginRegisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_user_name, "field 'myUserName' and method 'onClick'");
    target.myUserName = Utils.castView(view, R.id.my_user_name, "field 'myUserName'", TextView.class);
    myUserNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_my_user_vip, "field 'imMyUserVip' and method 'onClick'");
    target.imMyUserVip = Utils.castView(view, R.id.im_my_user_vip, "field 'imMyUserVip'", ImageView.class);
    imMyUserVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_vip_bg, "field 'ivMyVipBg' and method 'onClick'");
    target.ivMyVipBg = Utils.castView(view, R.id.my_vip_bg, "field 'ivMyVipBg'", ImageView.class);
    ivMyVipBgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myVipLevel = Utils.findRequiredViewAsType(source, R.id.my_vip_level, "field 'myVipLevel'", TextView.class);
    target.myVipContent = Utils.findRequiredViewAsType(source, R.id.my_vip_content, "field 'myVipContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_vip_sign_in, "field 'myVipSignIn' and method 'onClick'");
    target.myVipSignIn = Utils.castView(view, R.id.my_vip_sign_in, "field 'myVipSignIn'", TextView.class);
    myVipSignInClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // myVipUnread is bound as a plain View with no cast, so any view type in the layout is
    // accepted here.
    target.myVipUnread = Utils.findRequiredView(source, R.id.my_vip_unread, "field 'myVipUnread'");
    target.myVipNext = Utils.findRequiredViewAsType(source, R.id.my_vip_next, "field 'myVipNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_calorie_num, "field 'myCalorieNum' and method 'onClick'");
    target.myCalorieNum = Utils.castView(view, R.id.my_calorie_num, "field 'myCalorieNum'", TextView.class);
    myCalorieNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myCenterList = Utils.findRequiredViewAsType(source, R.id.my_center_list, "field 'myCenterList'", RecyclerView.class);
    target.myCenterRefresh = Utils.findRequiredViewAsType(source, R.id.my_center_refresh, "field 'myCenterRefresh'", SmartRefreshLayout.class);
    target.myCenterScroll = Utils.findRequiredViewAsType(source, R.id.my_center_scroll, "field 'myCenterScroll'", ObservableScrollView.class);
    // The three title views are bound for clicks only. The fragment has no field for them, so the
    // stored click view is the only reference unbind can use to detach their listeners.
    view = Utils.findRequiredView(source, R.id.my_calorie_title, "method 'onClick'");
    myCalorieTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_withdrawal_title, "method 'onClick'");
    myWithdrawalTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_exchange_title, "method 'onClick'");
    myExchangeTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before nulling the field lets the rest of the method clear the
    // fragment's fields, while a second call finds null and throws.
    NewMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views of a destroyed layout. Any
    // fragment code that reads these fields after unbind gets null.
    target.btnMyAddFriends = null;
    target.btnMyMessage = null;
    target.noReadMessage = null;
    target.myCenterTitle = null;
    target.myTitleLayout = null;
    target.myIconAvatar = null;
    target.myLoginRegister = null;
    target.myUserName = null;
    target.imMyUserVip = null;
    target.ivMyVipBg = null;
    target.myVipLevel = null;
    target.myVipContent = null;
    target.myVipSignIn = null;
    target.myVipUnread = null;
    target.myVipNext = null;
    target.myCalorieNum = null;
    target.myCenterList = null;
    target.myCenterRefresh = null;
    target.myCenterScroll = null;

    // Removing each listener drops the view's reference to the captured fragment. Each stored view
    // is non-null here because the constructor set all twelve before returning.
    addFriendsClickView.setOnClickListener(null);
    addFriendsClickView = null;
    messageClickView.setOnClickListener(null);
    messageClickView = null;
    myIconAvatarClickView.setOnClickListener(null);
    myIconAvatarClickView = null;
    myLoginRegisterClickView.setOnClickListener(null);
    myLoginRegisterClickView = null;
    myUserNameClickView.setOnClickListener(null);
    myUserNameClickView = null;
    imMyUserVipClickView.setOnClickListener(null);
    imMyUserVipClickView = null;
    ivMyVipBgClickView.setOnClickListener(null);
    ivMyVipBgClickView = null;
    myVipSignInClickView.setOnClickListener(null);
    myVipSignInClickView = null;
    myCalorieNumClickView.setOnClickListener(null);
    myCalorieNumClickView = null;
    myCalorieTitleClickView.setOnClickListener(null);
    myCalorieTitleClickView = null;
    myWithdrawalTitleClickView.setOnClickListener(null);
    myWithdrawalTitleClickView = null;
    myExchangeTitleClickView.setOnClickListener(null);
    myExchangeTitleClickView = null;
  }
}
