package com.hh.DG11.my.message;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.my.message.buygoods.GoodsMessageActivity;
import com.hh.DG11.my.message.center.model.CenterResponse;
import com.hh.DG11.my.message.center.presenter.CenterPresenter;
import com.hh.DG11.my.message.center.view.ICenterView;
import com.hh.DG11.my.message.praise.PraiseActivity;
import com.hh.DG11.my.message.system.SystemMessageActivity;
import com.hh.DG11.secret.topic.activity.AttentionUserInformActivity;
import com.hh.DG11.utils.CustomProgressDialog;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.webview.ReserveOnlineWebViewActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/*消息列表*/
public class MessageActivity extends BaseActivity implements View.OnClickListener, ICenterView<CenterResponse> {



    /**
     * Request code for the followed-users screen; a return with this code reloads the counts.
     */
    private final int  TOATTENTIONUSERINFORM = 1000;
   private CustomProgressDialog dialog;
    private ImageView leftIcon;
    private LinearLayout jxk_nform; //消息通知
    private LinearLayout jxk_shop_request; //购物请求
    private LinearLayout jxk_comment; //评论
    private LinearLayout jxk_good; //赞
    private LinearLayout jxk_private_letter;//私信


    private TextView jxk_inform_name_count; //通知消息数量
    private TextView jxk_shop_request_count; //购物请求消息数量
    private TextView jxk_comment_count; //评论的数量
    private TextView jxk_good_count; //赞的数量
    private TextView jxk_private_letter_count; //私信数量



    private TextView jxk_inform_time; //(通知)消息最初时间
    private TextView jxk_shop_request_time; //(购物请求)消息最初时间
    private TextView jxk_comment_time; //(评论)消息最初时间
    private TextView jxk_good_time; //(赞)消息最初时间
    private TextView jxk_private_letter_time; //(私信)消息最初时间


    private TextView jxk_private_letter_detil; //  私信的详情
    private TextView jxk_good_detil;           //点赞的详情
    private TextView jxk_comment_dtile; //评论内容
    private TextView jxk_inform_detil; //通知详情
    private TextView jxk_shop_requestdetil; //购物请求详情


    private TextView titleText;
    private CenterPresenter centerPresenter;
    @BindView(R.id.jxk_attention_detil)
    TextView jxkAttentionDetial;
    @BindView(R.id.jxk_attention_count)
    TextView jxkAttentionCount;
    @BindView(R.id.jxk_attention_time)
    TextView jxkAttentionTime;
    private SwipeRefreshLayout swipeRefreshMessageActivity;

    @Override
    public int getLayoutID() {
        return R.layout.activity_message;
    }


    @Override
    public void initData() {
        // The presenter must exist before center() runs, because center() calls it at once.
        centerPresenter = new CenterPresenter(this);
        center();
        // Makes sure no spinner shows at start; the spinner only appears when the user pulls to
        // refresh.
        swipeRefreshMessageActivity.setRefreshing(false);
        swipeRefreshMessageActivity.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                center();
            }
        });
    }

    /**
     * A new map on each call, because the presenter adds its own keys to the map it is given.
     */
    private void center() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("token", SharedPreferencesUtils.getToken(this));
        centerPresenter.loadStart(hashMap);
    }

    @Override
    public void initView() {
        // initData uses this field, so initView must have run before initData.
        swipeRefreshMessageActivity = this.findViewById(R.id.swipe_refresh_activity_message);
        jxk_inform_detil = findViewById(R.id.jxk_inform_detil);
        jxk_shop_requestdetil = findViewById(R.id.jxk_shop_requestdetil);
        jxk_comment_dtile = findViewById(R.id.jxk_comment_dtile);
        jxk_good_detil = findViewById(R.id.jxk_good_detil);


        leftIcon = findViewById(R.id.left_icon);
        titleText = findViewById(R.id.title_text);
        jxk_nform = findViewById(R.id.jxk_nform);
        jxk_shop_request = findViewById(R.id.jxk_shop_request);
        jxk_comment = findViewById(R.id.jxk_comment);
        jxk_good = findViewById(R.id.jxk_good);
        jxk_private_letter = findViewById(R.id.jxk_private_letter);
        titleText.setText("消息列表");
        leftIcon.setOnClickListener(this);


        jxk_inform_name_count = findViewById(R.id.jxk_inform_name_count);
        jxk_shop_request_count = findViewById(R.id.jxk_shop_request_count);
        jxk_comment_count = findViewById(R.id.jxk_comment_count);
        jxk_good_count = findViewById(R.id.jxk_good_count);


        jxk_inform_time = findViewById(R.id.jxk_inform_time);
        jxk_shop_request_time = findViewById(R.id.jxk_shop_request_time);
        jxk_comment_time = findViewById(R.id.jxk_comment_time);
        jxk_good_time = findViewById(R.id.jxk_good_time);
        jxk_private_letter_count = findViewById(R.id.jxk_private_letter_count);
        jxk_private_letter_time = findViewById(R.id.jxk_private_letter_time);
        jxk_private_letter_detil = findViewById(R.id.jxk_private_letter_detil);


        jxk_nform.setOnClickListener(this);
        jxk_shop_request.setOnClickListener(this);
        jxk_comment.setOnClickListener(this);
        jxk_good.setOnClickListener(this);
        jxk_private_letter.setOnClickListener(this);
        findViewById(R.id.jxk_attention).setOnClickListener(this);
        // Created once here; showOrHideLoading only shows or hides it.
        dialog = new CustomProgressDialog(this, "", R.style.loading_dialog);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the result code is, including a cancelled return.
        if (requestCode == TOATTENTIONUSERINFORM){
            center();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_icon:
                MessageActivity.this.finish();
                break;
            case R.id.jxk_nform:
                // The comment and like rows open the same screen; type 4 or 5 chooses which list
                // it shows.
                IntentUtils.startIntent(this, SystemMessageActivity.class);
                break;
            case R.id.jxk_comment:
                IntentUtils.startIntent(this, PraiseActivity.class,"type",4);
                break;
            case R.id.jxk_good:
                IntentUtils.startIntent(this, PraiseActivity.class,"type",5);
                break;
            case R.id.jxk_shop_request:
                // Analytics event key; it must match the key registered on the analytics side.
                MobclickAgent.onEvent(this,"me_notice_shoppingNoticec_lick");//购物通知
                IntentUtils.startIntent(this, GoodsMessageActivity.class);
                break;
            case R.id.jxk_private_letter:
                IntentUtils.startIntent(this, ReserveOnlineWebViewActivity.class,"ReserveHtml","https://wap.preorder.example/tmpl/member/member_message.html");
                break;
            case R.id.jxk_attention:
                //关注
                startActivityForResult(new Intent(MessageActivity.this, AttentionUserInformActivity.class),TOATTENTIONUSERINFORM);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // Detach first so a reply still in flight cannot update this screen while it is being
        // destroyed.
        centerPresenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads counts each time the user comes back from another screen, because they may have
        // read messages there.
        center();
    }

    @Override
    public void showOrHideErrorView(boolean reTestEnable) {

    }


    @Override
    public void showOrHideLoading(boolean show) {
        // The isShowing checks stop a second show or dismiss of the same dialog.
        if (show) {
            if (dialog != null && !dialog.isShowing())
                dialog.show();
        } else {
            if (dialog != null && dialog.isShowing())
                dialog.dismiss();
        }
    }

    @Override
    public void refreshCenterView(CenterResponse centerResponse) {
        // The spinner is stopped on every reply, successful or not.
        swipeRefreshMessageActivity.setRefreshing(false);
        // When success is true, obj is read without a null check, so the server must send a list.
        if (centerResponse.success) {
            for (int i = 0; i < centerResponse.obj.size(); i++) {
                int messageCount = centerResponse.obj.get(i).messageCount;
                String typeName = centerResponse.obj.get(i).typeName;
                // Dispatches on the server's type name. Unknown names are ignored. A null typeName
                // throws NullPointerException, because switch on a String calls hashCode on it.
                switch (typeName) {
                    case "杰西卡通知":
                        // A count of zero or less hides the badge instead of showing "0".
                        if (centerResponse.obj.get(i).messageCount > 0) {
                            jxk_inform_name_count.setVisibility(View.VISIBLE);
                            jxk_inform_name_count.setText(centerResponse.obj.get(i).messageCount + "");
                        } else {
                            jxk_inform_name_count.setVisibility(View.GONE);
                        }
                        // A missing or empty time clears the label, so the previous value is not
                        // left showing.
                        if (centerResponse.obj.get(i).messageTime != null && !centerResponse.obj.get(i).messageTime.isEmpty()) {
                            jxk_inform_time.setText(StringUtils.getReleaseStringOfPlaza(centerResponse.obj.get(i).messageTime));
                        } else {
                            jxk_inform_time.setText("");
                        }

                        // A null content leaves the previous text in place.
                        if (centerResponse.obj.get(i).messageContent != null) {
                            jxk_inform_detil.setText(centerResponse.obj.get(i).messageContent);
                        }

                        break;
                    // This type's count, time and content are written to the private-letter row's
                    // views.
                    case "购物通知":
                        if (centerResponse.obj.get(i).messageCount > 0) {
                            jxk_private_letter_count.setText(centerResponse.obj.get(i).messageCount + "");
                            jxk_private_letter_count.setVisibility(View.VISIBLE);
                        } else {
                            jxk_private_letter_count.setVisibility(View.GONE);
                        }

                        if (centerResponse.obj.get(i).messageTime != null && !centerResponse.obj.get(i).messageTime.isEmpty()) {
                            jxk_private_letter_time.setText(StringUtils.getReleaseStringOfPlaza(centerResponse.obj.get(i).messageTime));
                        } else {
                            jxk_private_letter_time.setText("");
                        }
                        if (centerResponse.obj.get(i).messageContent != null) {
                            jxk_private_letter_detil.setText(centerResponse.obj.get(i).messageContent);
                        }
                        break;
                    case "评论":
                        if (centerResponse.obj.get(i).messageCount > 0) {
                            jxk_comment_count.setText(centerResponse.obj.get(i).messageCount + "");
                            jxk_comment_count.setVisibility(View.VISIBLE);
                        } else {
                            jxk_comment_count.setVisibility(View.GONE);
                        }


                        if (centerResponse.obj.get(i).messageTime != null && !centerResponse.obj.get(i).messageTime.isEmpty()) {
                            jxk_comment_time.setText(StringUtils.getReleaseStringOfPlaza(centerResponse.obj.get(i).messageTime));
                        } else {
                            jxk_comment_time.setText("");
                        }

                        if (centerResponse.obj.get(i).messageContent != null) {
                            // Comment content arrives Base64-encoded. Bad Base64 throws
                            // IllegalArgumentException. The decoded bytes are turned into text
                            // with the platform default charset.
                            jxk_comment_dtile.setText(new String(Base64.decode(centerResponse.obj.get(i).messageContent,Base64.DEFAULT)));
                        }

                        break;
                    case "赞":
                        if (centerResponse.obj.get(i).messageCount > 0) {
                            jxk_good_count.setText(centerResponse.obj.get(i).messageCount + "");
                            jxk_good_count.setVisibility(View.VISIBLE);
                        } else {
                            jxk_good_count.setVisibility(View.GONE);
                        }
                        if (centerResponse.obj.get(i).messageTime != null && !centerResponse.obj.get(i).messageTime.isEmpty()) {
                            jxk_good_time.setText(StringUtils.getReleaseStringOfPlaza(centerResponse.obj.get(i).messageTime));
                        } else {
                            jxk_good_time.setText("");
                        }

                        if (centerResponse.obj.get(i).messageContent != null) {
                            jxk_good_detil.setText(centerResponse.obj.get(i).messageContent);
                        }
                        break;
                    case "购物请求":
                        if (centerResponse.obj.get(i).messageCount > 0) {
                            jxk_shop_request_count.setText(centerResponse.obj.get(i).messageCount+"");
                            jxk_shop_request_count.setVisibility(View.VISIBLE);
                        } else {
                            jxk_shop_request_count.setVisibility(View.GONE);
                        }
                        if (centerResponse.obj.get(i).messageTime != null && !centerResponse.obj.get(i).messageTime.isEmpty()) {
                            jxk_shop_request_time.setText(StringUtils.getReleaseStringOfPlaza(centerResponse.obj.get(i).messageTime));
                        } else {
                            jxk_shop_request_time.setText("");
                        }
                        if (centerResponse.obj.get(i).messageContent != null) {
                            jxk_shop_requestdetil.setText(centerResponse.obj.get(i).messageContent);
                        }
                        break;
                    case "已关注用户通知":
                        if (centerResponse.obj.get(i).messageCount > 0) {
                            jxkAttentionCount.setText(centerResponse.obj.get(i).messageCount + "");
                            jxkAttentionCount.setVisibility(View.VISIBLE);
                        } else {
                            jxkAttentionCount.setVisibility(View.GONE);
                        }
                        if (centerResponse.obj.get(i).messageTime != null && !centerResponse.obj.get(i).messageTime.isEmpty()) {
                            jxkAttentionTime.setText(StringUtils.getReleaseStringOfPlaza(centerResponse.obj.get(i).messageTime));
                        } else {
                            jxkAttentionTime.setText("");
                        }

                        String messageContent = centerResponse.obj.get(i).messageContent;
                        if (messageContent != null) {
                            jxkAttentionDetial.setText(messageContent);
                        }

                        break;

                }
            }
        }
    }
}
