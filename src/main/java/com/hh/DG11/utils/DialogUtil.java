/*
 * Builds the app's shared dialogs in two styles: plain Dialogs inflated from layouts, and XPopup
 * popups that wrap custom views. Each plain dialog is sized by setCenterDialogAttribute or
 * setBottomDialogAttribute after its content view is set and before show. Most click handlers
 * dismiss the dialog before acting. The three listener interfaces report button taps back to
 * callers. The single-listener overload of showAlertDialog adapts DialogClickListener onto
 * DialogClickAllListener, so all three alert overloads end in the six-argument version.
 */
package com.hh.DG11.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.DG11.R;
import com.hh.DG11.destination.countryindexinfo.model.CountryIndexInfoResponse;
import com.hh.DG11.my.vipLevel.VipLevelBean;
import com.hh.DG11.push.PushEumn;
import com.hh.DG11.utils.webview.ReserveOnlineWebViewActivity;
import com.hh.DG11.utils.webview.WebViewActivity;
import com.hh.DG11.widget.CustomConfirmPopupView;
import com.hh.DG11.widget.CustomVipAttachPopup;
import com.hh.DG11.widget.CustomVipLevelBottomPopup;
import com.hh.DG11.widget.GuideImgPopup;
import com.hh.DG11.widget.WithDrawalBindPopup;
import com.lxj.xpopup.XPopup;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 公共对话框、弹窗
 */
public class DialogUtil {

    /**
     * 确认按钮回调
     */
    public interface DialogClickListener {
        void onRightClick();
    }

    /**
     * 左、右按钮回调
     */
    public interface DialogClickAllListener {
        void onLeftClick();

        void onRightClick();
    }

    /**
     * 底部选择框回调：上（拍照）、中（相册）、下（取消）
     */
    public interface DialogSelectListener {
        /**
         * The three methods map, in order, to the top, center and bottom rows of the select
         * layout.
         */
        void onTopClick();

        void onCentertClick();

        void onBottomtClick();
    }

    /**
     * 确认框：内容 +"取消""确定"，点确定回调onRightClick
     */
    public static void showAlertDialog(Context context, String message, final DialogClickListener listener) {
        // The empty title hides the title row. The left button only dismisses, and the right tap
        // reaches the caller only if listener is not null.
        showAlertDialog(context, "", message, "取消", "确定", new DialogClickAllListener() {
            @Override
            public void onLeftClick() {
            }

            @Override
            public void onRightClick() {
                if (listener != null) {
                    listener.onRightClick();
                }
            }
        });
    }

    /**
     * 确认框：内容 + 左右按钮
     */
    public static void showAlertDialog(Context context, String message, String left, String right, DialogClickAllListener listener) {
        showAlertDialog(context, "", message, left, right, listener);
    }

    /**
     * 确认框：标题（为空时不显示）+ 内容 + 左右按钮，点击按钮后关闭并回调
     */
    public static void showAlertDialog(Context context, String title, String message, String left, String right, final DialogClickAllListener listener) {
        // Adding a window to a finishing activity can throw WindowManager.BadTokenException, so
        // the call is dropped silently instead. Non-activity contexts skip this check.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_alert);
        TextView titleText = dialog.findViewById(R.id.alert_dialog_title);
        TextView messageText = dialog.findViewById(R.id.alert_dialog_message);
        TextView leftText = dialog.findViewById(R.id.alert_dialog_left);
        TextView rightText = dialog.findViewById(R.id.alert_dialog_right);
        titleText.setText(title);
        titleText.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageText.setText(message);
        leftText.setText(left);
        rightText.setText(right);
        leftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means the dialog is already closed whatever the
                // listener does next; a null listener just closes it.
                dialog.dismiss();
                if (listener != null) {
                    listener.onLeftClick();
                }
            }
        });
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onRightClick();
                }
            }
        });
        // Centers the window at four fifths of the screen width once the content view is in place,
        // so the layout's own width does not decide the size.
        setCenterDialogAttribute(context, dialog);
        dialog.show();
    }

    /**
     * 说明框：标题 + 内容 +"我知道了"
     */
    public static void showDialog(Context context, String title, String content) {
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_info);
        TextView titleText = dialog.findViewById(R.id.info_dialog_title);
        TextView contentText = dialog.findViewById(R.id.info_dialog_content);
        titleText.setText(title);
        contentText.setText(content);
        dialog.findViewById(R.id.info_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        setCenterDialogAttribute(context, dialog);
        dialog.show();
    }

    /**
     * 阶梯价说明：每个阶梯一行
     */
    public static void showGoodDetailStepDialog(Context context, HashMap<String, String> priceStepDesc) {
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_good_detail_step);
        LinearLayout list = dialog.findViewById(R.id.step_dialog_list);
        if (priceStepDesc != null) {
            // Rows follow HashMap iteration order, which is neither sorted nor insertion order; a
            // null map leaves the list empty.
            for (Map.Entry<String, String> entry : priceStepDesc.entrySet()) {
                TextView item = new TextView(context);
                item.setTextAppearance(context, R.style.text_color_15sp);
                // Adds 4dp, converted to pixels, above and below each row to separate the steps.
                item.setPadding(0, Dp2PxUtils.dip2px(context, 4), 0, Dp2PxUtils.dip2px(context, 4));
                // Each row reads the key, a full-width colon, then the value passed through
                // StringUtils.checkNotNull.
                item.setText(String.format("%s：%s", entry.getKey(), StringUtils.checkNotNull(entry.getValue())));
                list.addView(item);
            }
        }
        dialog.findViewById(R.id.step_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        setCenterDialogAttribute(context, dialog);
        dialog.show();
    }

    /**
     * 版本更新：显示更新内容，点"立即更新"用浏览器打开下载地址。
     * upgrade为"1"时为强制更新：不能取消、没有"以后再说"，点更新后对话框不关闭
     */
    public static void showVersionDialog(final Activity activity, List<String> descList, final String downLoadUrl, String upgrade) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Only the exact string "1" forces the update; null or any other value gives an optional
        // one.
        final boolean isForce = "1".equals(upgrade);
        final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_version);
        LinearLayout descLayout = dialog.findViewById(R.id.version_dialog_desc);
        if (descList != null) {
            for (String desc : descList) {
                TextView item = new TextView(activity);
                item.setTextAppearance(activity, R.style.text_color_15sp);
                item.setText(desc);
                descLayout.addView(item);
            }
        }
        TextView cancel = dialog.findViewById(R.id.version_dialog_cancel);
        TextView update = dialog.findViewById(R.id.version_dialog_update);
        cancel.setVisibility(isForce ? View.GONE : View.VISIBLE);
        // A forced update blocks cancelling with the back button. Taps outside never cancel in
        // either mode.
        dialog.setCancelable(!isForce);
        dialog.setCanceledOnTouchOutside(false);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In forced mode the dialog stays up after the browser launches, so on return the
                // user still faces the update prompt.
                if (!isForce) {
                    dialog.dismiss();
                }
                // If no installed app handles ACTION_VIEW for the URL, startActivity throws
                // ActivityNotFoundException; it is caught here and a toast asks for a browser.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downLoadUrl)));
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showToast("请先安装浏览器");
                }
            }
        });
        setCenterDialogAttribute(activity, dialog);
        dialog.show();
    }

    /**
     * 底部选择框：拍照、从相册选择、取消
     */
    public static void showSelectDialog(Context context, final DialogSelectListener listener) {
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_select);
        // Each row dismisses first, then reports which of the three rows was tapped.
        dialog.findViewById(R.id.select_dialog_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onTopClick();
            }
        });
        dialog.findViewById(R.id.select_dialog_center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onCentertClick();
            }
        });
        dialog.findViewById(R.id.select_dialog_bottom).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onBottomtClick();
            }
        });
        // Anchors the sheet to the bottom edge at full screen width.
        setBottomDialogAttribute(context, dialog);
        dialog.show();
    }

    /**
     * 对话框显示在底部，宽度铺满屏幕
     */
    public static void setBottomDialogAttribute(Context context, Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the full screen width in pixels and height wraps the content, so the sheet
        // spans edge to edge.
        lp.width = DeviceUtils.getScreenWidth(context);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * 对话框居中，宽度为屏幕的4/5
     */
    private static void setCenterDialogAttribute(Context context, Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Integer arithmetic: on a 1080-pixel-wide screen, 1080 * 4 / 5 = 864 pixels.
        lp.width = DeviceUtils.getScreenWidth(context) * 4 / 5;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    /**
     * 前往商城：官网、商城APP、微信小程序，只显示有地址的方式
     */
    public static void showReserveDialog(final Context context, final String mallLink, final String mallName, final CountryIndexInfoResponse.ObjBean.CategoryMallVoListBean.MallVoListBean.MallConfig mallConfig) {
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_reserve);
        TextView title = dialog.findViewById(R.id.reserve_dialog_title);
        TextView web = dialog.findViewById(R.id.reserve_dialog_web);
        TextView app = dialog.findViewById(R.id.reserve_dialog_app);
        TextView applet = dialog.findViewById(R.id.reserve_dialog_applet);
        title.setText(String.format("前往%s", StringUtils.checkNotNull(mallName)));
        // Each option shows only when its target exists: web needs mallLink, app needs an Android
        // open URL, and applet needs the config's id. Both app and applet are hidden when
        // mallConfig is null, so their handlers can read it without a check.
        web.setVisibility(TextUtils.isEmpty(mallLink) ? View.GONE : View.VISIBLE);
        app.setVisibility(mallConfig != null && !TextUtils.isEmpty(mallConfig.getAndroidOpenUrl()) ? View.VISIBLE : View.GONE);
        applet.setVisibility(mallConfig != null && !TextUtils.isEmpty(mallConfig.getWechatId()) ? View.VISIBLE : View.GONE);
        web.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A link containing "type=preorder" opens the reservation web view, passed under
                // the "ReserveHtml" extra; any other link opens WebViewActivity titled with the
                // mall name.
                if (mallLink.contains("type=preorder")) {
                    IntentUtils.startIntent(context, ReserveOnlineWebViewActivity.class, "ReserveHtml", mallLink);
                } else {
                    WebViewActivity.newInstance(context, mallLink, mallName, false);
                }
            }
        });
        app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mallConfig.getAndroidOpenUrl()));
                // resolveActivity checks whether any installed app can handle the open URL. If
                // none can, the download URL is used when present; otherwise a toast asks the user
                // to install the client.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                } else if (!TextUtils.isEmpty(mallConfig.getAndroidDownloadUrl())) {
                    IntentUtils.startIntentForType(context, "", "209", mallConfig.getAndroidDownloadUrl(), "", false);
                } else {
                    ToastUtils.showToast("请先安装客户端");
                }
            }
        });
        applet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The id and the checked URL are joined with a comma into one string for
                // PushEumn.sendWXAPI.
                PushEumn.sendWXAPI(mallConfig.getWechatId() + "," + StringUtils.checkNotNull(mallConfig.getWechatUrl()), context);
            }
        });
        dialog.findViewById(R.id.reserve_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        setBottomDialogAttribute(context, dialog);
        dialog.show();
    }

    /**
     * 居中确认弹窗
     */
    public static void showCenterPop(Context context, String title, String content, String cancel, String confirm, DialogClickAllListener listener) {
        // XPopup.Builder configures the popup, asCustom supplies the view that holds title,
        // content, buttons and listener, and show displays it.
        new XPopup.Builder(context)
                .asCustom(new CustomConfirmPopupView(context, title, content, cancel, confirm, listener))
                .show();
    }

    /**
     * 会员中心"更多"弹窗，依附于view显示
     */
    public static void showVipMorePop(Context context, View view, int type) {
        // atView anchors the popup to the given view, so it appears attached to the tapped
        // control.
        new XPopup.Builder(context)
                .atView(view)
                .asCustom(new CustomVipAttachPopup(context, type))
                .show();
    }

    /**
     * 会员等级经验说明（底部弹窗）
     */
    public static void showVipLevelBottomPop(Context context, VipLevelBean.ObjDTO.GetExpList.ExperienceDTO.DetailDTO detail) {
        new XPopup.Builder(context)
                .asCustom(new CustomVipLevelBottomPopup(context, detail))
                .show();
    }

    /**
     * 引导图弹窗
     */
    public static void showGuidePop(Context context, String picUrl, GuideImgPopup.OnCustomImageClickListener listener) {
        // The image click listener is attached before the popup is handed to XPopup and shown.
        GuideImgPopup guideImgPopup = new GuideImgPopup(context, picUrl);
        guideImgPopup.setOnCustomImageClickListener(listener);
        new XPopup.Builder(context)
                .asCustom(guideImgPopup)
                .show();
    }

    /**
     * 提现未绑定账号弹窗
     */
    public static void showWithDrawalBindPop(Context context, String title, WithDrawalBindPopup.OnWithdrawlOtherCallBack callBack) {
        // The callback is set on the popup before show, so it is in place for the first tap.
        WithDrawalBindPopup popup = new WithDrawalBindPopup(context, title);
        popup.setOnWithdrawlOtherCallBack(callBack);
        new XPopup.Builder(context)
                .asCustom(popup)
                .show();
    }
}
