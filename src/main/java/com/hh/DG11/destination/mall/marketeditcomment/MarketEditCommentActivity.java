/*
 * Runs the screen where a user rates a mall on four scores, writes a text review, attaches photos
 * and submits it. Star changes store doubled scores in commentVoList and set a text label beside
 * each bar. On submit, the inputs are checked in order. Any local photos are then uploaded one by
 * one with a fetched upload token, via the token presenter, upLoadM and the upload callback, and
 * the comment presenter then posts the review. Leaving with content offers to save a draft to
 * ACache under "MarketCommentCache". initData offers to restore that draft, and a successful post
 * deletes it.
 */
package com.hh.DG11.destination.mall.marketeditcomment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.hai.mediapicker.entity.Photo;
import com.hai.mediapicker.util.GalleryFinal;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.destination.mall.addmarketcomment.model.AddCommentResponse;
import com.hh.DG11.destination.mall.addmarketcomment.presenter.AddCommentPresenter;
import com.hh.DG11.destination.mall.addmarketcomment.view.IAddCommentView;
import com.hh.DG11.destination.mall.getuploadtoken.model.GetUpLoadTokenResponse;
import com.hh.DG11.destination.mall.getuploadtoken.presenter.GetUpLoadTokenPresenter;
import com.hh.DG11.destination.mall.getuploadtoken.view.IGetUpLoadTokenView;
import com.hh.DG11.destination.mall.marketcomment.model.MarketCommentResponse;
import com.hh.DG11.secret.topic.activity.ImageEditActivity;
import com.hh.DG11.secret.topic.bean.UpLoadImageBean;
import com.hh.DG11.secret.writereview.TakePhotoActivity;
import com.hh.DG11.secret.writereview.adapter.WriterReviewImageAdapter;
import com.hh.DG11.utils.ACache;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.MyBase64;
import com.hh.DG11.utils.RequestPermissionsUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.myview.MyRatingBar;
import com.hh.DG11.utils.qiniu.QiNiu;
import com.hh.DG11.utils.qiniu.QiNiuUtils;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 商场评论页面
 */
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class MarketEditCommentActivity extends BaseActivity implements View.OnClickListener, MyRatingBar.OnRatingChangeListener,
        IGetUpLoadTokenView<GetUpLoadTokenResponse>, IAddCommentView<AddCommentResponse> {


    /**
     * Request codes that onActivityResult uses to tell the image editor's result apart from the
     * camera screen's result.
     */
    public static final int REQ_EDIT_IMG = 0x65;
    public static final int REQ_TAKE_MEDIA = 0x67;
    private TextView backMarketEditCommentActivity;
    private TextView rightMarketEditCommentActivity;
    private MyRatingBar editComprehensiveStarMarketEditCommentActivity;
    private TextView editComprehensiveTextMarketEditCommentActivity;
    private MyRatingBar editPriceStarMarketEditCommentActivity;
    private TextView editPriceTextMarketEditCommentActivity;
    private MyRatingBar editEnvironmentStarMarketEditCommentActivity;
    private TextView editEnvironmentTextMarketEditCommentActivity;
    private MyRatingBar editServiceStarMarketEditCommentActivity;
    private TextView editServiceTextMarketEditCommentActivity;
    private EditText editMarketEditCommentActivity;
    private TextView commitMarketEditCommentActivity;
    private String mallId;
    private SwipeMenuRecyclerView swipeRecyclerMarketEditCommentActivity;
    private WriterReviewImageAdapter writeReviewAdapter;
    private GetUpLoadTokenPresenter getUpLoadTokenPresenter;
    private AddCommentPresenter addCommentPresenter;
    /**
     * Holds the four scores (each star count times two) and, while saving or restoring a draft,
     * the Base64 comment text and the joined picture list; this whole object is what goes into
     * ACache.
     */
    private MarketCommentResponse.ObjBean.MallInfoBean commentVoList = new MarketCommentResponse.ObjBean.MallInfoBean();
    /**
     * Kept so that onRequestPermissionsResult can dismiss the snackbar that the permission check
     * created.
     */
    private Snackbar snackbar;
    /**
     * Filled by refreshGetUpLoadTokenView before upLoadM runs, and passed with each file upload.
     */
    private String uploadToken;
    /**
     * Position in the adapter's path list of the item being uploaded; upLoadM moves it forward and
     * isNull compares it with the list size to decide whether an upload pass is needed.
     */
    private int index = 0;
    /**
     * Set by pushComent and cleared only in refreshAddCommentView, so a second submit cannot start
     * before the server replies.
     */
    boolean submitting = false;


    /**
     * Requests an upload token with no parameters; the answer arrives in
     * refreshGetUpLoadTokenView, which starts the upload chain.
     */
    public void getUploadToken() {
        HashMap<String, Object> stringObjectMap = new HashMap<>();
        getUpLoadTokenPresenter.loadStart(stringObjectMap);
    }

    @Override
    public void initData() {
        // The mall id comes from the launching intent and is sent unchanged as "mallId" in
        // pushComent.
        mallId = getIntent().getStringExtra("mallId");
        getUpLoadTokenPresenter = new GetUpLoadTokenPresenter(this);
        addCommentPresenter = new AddCommentPresenter(this);
        // Runs after both presenters exist, and may show the restore-draft dialog right away.
        hasCache();
    }

    @Override
    public void initView() {
        backMarketEditCommentActivity = (TextView) findViewById(R.id.back_activity_market_edit_comment);
        backMarketEditCommentActivity.setOnClickListener(this);
        rightMarketEditCommentActivity = (TextView) findViewById(R.id.right_activity_market_edit_comment);
        rightMarketEditCommentActivity.setOnClickListener(this);
        editComprehensiveStarMarketEditCommentActivity = (MyRatingBar) findViewById(R.id.edit_comprehensive_star_activity_market_edit_comment);
        editComprehensiveStarMarketEditCommentActivity.setOnRatingChangeListener(this);
        editComprehensiveTextMarketEditCommentActivity = (TextView) findViewById(R.id.edit_comprehensive_text_activity_market_edit_comment);
        editPriceStarMarketEditCommentActivity = (MyRatingBar) findViewById(R.id.edit_price_star_activity_market_edit_comment);
        editPriceStarMarketEditCommentActivity.setOnRatingChangeListener(this);
        editPriceTextMarketEditCommentActivity = (TextView) findViewById(R.id.edit_price_text_activity_market_edit_comment);
        editEnvironmentStarMarketEditCommentActivity = (MyRatingBar) findViewById(R.id.edit_environment_star_activity_market_edit_comment);
        editEnvironmentStarMarketEditCommentActivity.setOnRatingChangeListener(this);
        editEnvironmentTextMarketEditCommentActivity = (TextView) findViewById(R.id.edit_environment_text_activity_market_edit_comment);
        editServiceStarMarketEditCommentActivity = (MyRatingBar) findViewById(R.id.edit_service_star_activity_market_edit_comment);
        editServiceStarMarketEditCommentActivity.setOnRatingChangeListener(this);
        editServiceTextMarketEditCommentActivity = (TextView) findViewById(R.id.edit_service_text_activity_market_edit_comment);
        editMarketEditCommentActivity = (EditText) findViewById(R.id.edit_activity_market_edit_comment);
        swipeRecyclerMarketEditCommentActivity = (SwipeMenuRecyclerView) findViewById(R.id.swipe_recycler_activity_market_edit_comment);
        // Four columns, so the image tiles wrap into rows of four.
        swipeRecyclerMarketEditCommentActivity.setLayoutManager(new GridLayoutManager(this, 4));
        commitMarketEditCommentActivity = (TextView) findViewById(R.id.commit_activity_market_edit_comment);
        commitMarketEditCommentActivity.setOnClickListener(this);
        // The adapter starts with an empty list; its getPathArray list is the only store of the
        // chosen pictures and is later mutated in place by the upload.
        writeReviewAdapter = new WriterReviewImageAdapter(this, new ArrayList<>(), 0L);
        swipeRecyclerMarketEditCommentActivity.setAdapter(writeReviewAdapter);
        writeReviewAdapter.setOnItemClickListener(new WriterReviewImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // When more than 10 entries are present, a tap does nothing at all.
                if (writeReviewAdapter.getPathArray().size() > 10) {
                    return;
                }
                // A position equal to the list size is the tile after the last image (the add
                // tile), so it opens the camera/gallery chooser; any smaller position opens the
                // editor on that image.
                if (position == writeReviewAdapter.getPathArray().size()) {
                    showSelectDialog();
                } else {
                    Intent tent = new Intent(MarketEditCommentActivity.this, ImageEditActivity.class);
                    tent.putExtra("type", "more_icon");
                    // The editor gets the whole list plus the tapped index, and returns the edited
                    // list under "PIC" for REQ_EDIT_IMG.
                    tent.putExtra("pathArray", writeReviewAdapter.getPathArray());
                    tent.putExtra("photo_index", position);
                    IntentUtils.startIntentForResult(MarketEditCommentActivity.this, tent, REQ_EDIT_IMG);
                }
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_market_edit_comment;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_EDIT_IMG:
                if (data != null) {
                    // The edited list from ImageEditActivity is handed to the adapter with
                    // addAllDatas; a null intent (for example when the editor is cancelled without
                    // data) leaves the list untouched.
                    ArrayList<UpLoadImageBean> pathArray = (ArrayList<UpLoadImageBean>) data.getSerializableExtra("PIC");
                    writeReviewAdapter.addAllDatas(pathArray);
                }
                break;
            case REQ_TAKE_MEDIA:
                if (data != null) {
                    // Drops the first seven characters of the returned path before storing it as a
                    // picture URL; the result is always added as a photo, never a video.
                    String path = data.getStringExtra("path").substring(7);
                    UpLoadImageBean upLoadImageBean = new UpLoadImageBean();
                    upLoadImageBean.setPicUrl(path);
                    upLoadImageBean.setPostVideo(false);
                    writeReviewAdapter.addData(upLoadImageBean);
                    writeReviewAdapter.setShowAddMore(true);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The back button and the two submit views (header right and bottom commit) share this
        // listener and log different analytics events.
        switch (v.getId()) {
            case R.id.back_activity_market_edit_comment:
                MobclickAgent.onEvent(this, "Write_mallComment_Cancel_click");
                // With any content entered, the user must choose: the left button discards the
                // saved draft and leaves, the right button saves the current input as a draft and
                // leaves.
                if (hasValue()) {
                    DialogUtil.showAlertDialog(this, "是否保存草稿?", "取消", "保存", new DialogUtil.DialogClickAllListener() {
                        @Override
                        public void onLeftClick() {
                            ACache.get(MarketEditCommentActivity.this).remove("MarketCommentCache");
                            finish();
                        }

                        @Override
                        public void onRightClick() {
                            cache();
                            finish();
                        }
                    });
                } else {
                    finish();
                }
                break;
            case R.id.right_activity_market_edit_comment:
            case R.id.commit_activity_market_edit_comment:
                MobclickAgent.onEvent(this, "Write_mallComment_Submit_click");
                isNull();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key gets the same draft prompt as the back button, and returning true stops the
        // system from closing the activity before the user chooses.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasValue()) {
                DialogUtil.showAlertDialog(this, "是否保存草稿?", "取消", "保存", new DialogUtil.DialogClickAllListener() {
                    @Override
                    public void onLeftClick() {
                        ACache.get(MarketEditCommentActivity.this).remove("MarketCommentCache");
                        finish();
                    }

                    @Override
                    public void onRightClick() {
                        cache();
                        finish();
                    }
                });
            } else {
                finish();
            }
            return true;
        }
        // Other keys go on to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 是否有内容
     */
    private boolean hasValue() {
        // A rating counts as entered when its label text is non-empty, which changeDescriByStar
        // sets for whole star counts 1 to 5; pictures count only when the path list has more than
        // one entry.
        return !StringUtils.isEmpty(editComprehensiveTextMarketEditCommentActivity.getText().toString()) ||
                !StringUtils.isEmpty(editPriceTextMarketEditCommentActivity.getText().toString()) ||
                !StringUtils.isEmpty(editEnvironmentTextMarketEditCommentActivity.getText().toString()) ||
                !StringUtils.isEmpty(editServiceTextMarketEditCommentActivity.getText().toString()) ||
                !StringUtils.isEmpty(editMarketEditCommentActivity.getText().toString()) ||
                writeReviewAdapter.getPathArray().size() > 1;
    }

    /**
     * 是否为空
     */
    private void isNull() {
        // Checks stop at the first failure, in this order: four ratings, non-empty text, trimmed
        // length at least 10, trimmed length at most 1000. Whitespace-only text passes the empty
        // check but fails the length check.
        if (StringUtils.isEmpty(editComprehensiveTextMarketEditCommentActivity.getText().toString())) {
            Toast.makeText(this, "您还没有为综合评分打分哦!", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(editPriceTextMarketEditCommentActivity.getText().toString())) {
            Toast.makeText(this, "您还没有为商场价格打分哦!", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(editEnvironmentTextMarketEditCommentActivity.getText().toString())) {
            Toast.makeText(this, "您还没有为商场环境打分哦!", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(editServiceTextMarketEditCommentActivity.getText().toString())) {
            Toast.makeText(this, "您还没有为商场服务打分哦!", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(editMarketEditCommentActivity.getText().toString())) {
            Toast.makeText(this, "亲，谈谈你对商场价格、环境、服务等方面的感受吧~", Toast.LENGTH_SHORT).show();
        } else if (editMarketEditCommentActivity.getText().toString().trim().length() < 10) {
            Toast.makeText(this, "商场点评最少要10个字哦!", Toast.LENGTH_SHORT).show();
        } else if (editMarketEditCommentActivity.getText().toString().trim().length() > 1000) {
            Toast.makeText(this, "商场点评最多只能写1000个字哦!", Toast.LENGTH_SHORT).show();
        } else {
            // If the list has entries at or beyond index, the submit views are disabled and the
            // token fetch starts the upload chain; otherwise submission happens directly. With
            // index at 0 and two pictures, 2 > 0 takes the upload path.
            if (writeReviewAdapter.getPathArray().size() > index) {
                commitMarketEditCommentActivity.setEnabled(false);
                rightMarketEditCommentActivity.setEnabled(false);
                getUploadToken();
            } else {
                // Re-enables the views and hides the loading dialog before posting, because the
                // post has its own guard.
                resetState();
                pushComent();
            }
        }
    }

    /**
     * 提交评论
     */
    private void pushComent() {
        // Guards against duplicate posts while a request is in flight; see refreshAddCommentView
        // for the reset.
        if (submitting) {
            return;
        }
        submitting = true;
        HashMap<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("mallId", mallId);
        // The comment text is Base64-encoded from its bytes in the platform default charset, the
        // same encoding that cache uses for drafts.
        stringObjectMap.put("commentContent", MyBase64.encode(editMarketEditCommentActivity.getText().toString().getBytes()));
        // The full picture list is sent as JSON; after upLoadM it holds remote URLs with width and
        // height in place of local paths.
        stringObjectMap.put("picInfoList", new Gson().toJson(writeReviewAdapter.getPathArray()));
        // Scores are stored as floats and cut to int here: 4 stars gives 8.0 and sends 8.
        stringObjectMap.put("comprehensiveScore", (int) commentVoList.comprehensiveScore);
        stringObjectMap.put("priceScore", (int) commentVoList.priceScore);
        stringObjectMap.put("environmentScore", (int) commentVoList.environmentScore);
        stringObjectMap.put("serviceScore", (int) commentVoList.serviceScore);
        addCommentPresenter.loadStart(stringObjectMap);
    }

    /**
     * 重置状态
     */
    private void resetState() {
        // Posted to the UI thread because upLoadM's upload callbacks also call this.
        runOnUiThread(() -> {
            commitMarketEditCommentActivity.setEnabled(true);
            rightMarketEditCommentActivity.setEnabled(true);
            showOrHideLoading(false);
        });
    }

    @Override
    protected void onDestroy() {
        // Detaches both presenters before the activity is torn down, so late network replies do
        // not call back into a destroyed view.
        getUpLoadTokenPresenter.detachView();
        addCommentPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onRatingChange(View view, float RatingCount) {
        // The view is cast without a check; only the four rating bars registered in initView call
        // this listener.
        MyRatingBar myRatingBar = (MyRatingBar) view;
        switch (view.getId()) {
            case R.id.edit_comprehensive_star_activity_market_edit_comment:
                // Stores the star count doubled: 3 stars becomes 6.0, and 2.5 stars would become
                // 5.0.
                commentVoList.comprehensiveScore = RatingCount * 2;
                changeDescriByStar(myRatingBar, RatingCount, editComprehensiveTextMarketEditCommentActivity);
                break;
            case R.id.edit_price_star_activity_market_edit_comment:
                commentVoList.priceScore = RatingCount * 2;
                changeDescriByStar(myRatingBar, RatingCount, editPriceTextMarketEditCommentActivity);
                break;
            case R.id.edit_environment_star_activity_market_edit_comment:
                commentVoList.environmentScore = RatingCount * 2;
                changeDescriByStar(myRatingBar, RatingCount, editEnvironmentTextMarketEditCommentActivity);
                break;
            case R.id.edit_service_star_activity_market_edit_comment:
                commentVoList.serviceScore = RatingCount * 2;
                changeDescriByStar(myRatingBar, RatingCount, editServiceTextMarketEditCommentActivity);
                break;
            default:
                break;
        }
    }

    /**
     * 根据星星数目，自改变输注界面
     */
    private void changeDescriByStar(MyRatingBar myRatingBar, float RatingCount, TextView textView) {
        // The overall-score bar keeps its own star images; the three other bars switch to the
        // empty image amimia plus a fill image chosen by score.
        boolean isComprehensive = false;
        if (myRatingBar.getId() == R.id.edit_comprehensive_star_activity_market_edit_comment) {
            isComprehensive = true;
        }
        // Exact float comparisons, so only whole counts 1 to 5 change the label; any other value
        // leaves the label and the images as they were. Counts 1–2 use the crying fill and 3–5 the
        // smiling fill.
        if (RatingCount == 1) {
            textView.setText("极差");
            if (!isComprehensive) {
                myRatingBar.setStarEmptyDrawable(getResources().getDrawable(R.drawable.amimia));
                myRatingBar.setStarFillDrawable(getResources().getDrawable(R.drawable.crying));
            }
        } else if (RatingCount == 2) {
            textView.setText("差");
            if (!isComprehensive) {
                myRatingBar.setStarEmptyDrawable(getResources().getDrawable(R.drawable.amimia));
                myRatingBar.setStarFillDrawable(getResources().getDrawable(R.drawable.crying));
            }
        } else if (RatingCount == 3) {
            textView.setText("一般");
            if (!isComprehensive) {
                myRatingBar.setStarEmptyDrawable(getResources().getDrawable(R.drawable.amimia));
                myRatingBar.setStarFillDrawable(getResources().getDrawable(R.drawable.smilingface));
            }
        } else if (RatingCount == 4) {
            textView.setText("好");
            if (!isComprehensive) {
                myRatingBar.setStarEmptyDrawable(getResources().getDrawable(R.drawable.amimia));
                myRatingBar.setStarFillDrawable(getResources().getDrawable(R.drawable.smilingface));
            }
        } else if (RatingCount == 5) {
            textView.setText("非常好");
            if (!isComprehensive) {
                myRatingBar.setStarEmptyDrawable(getResources().getDrawable(R.drawable.amimia));
                myRatingBar.setStarFillDrawable(getResources().getDrawable(R.drawable.smilingface));
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Clears the rationale snackbar shown by getCameraPermissions, whatever the answer.
        if (snackbar != null) {
            snackbar.dismiss();
        }
        if (requestCode == RequestPermissionsUtils.CAMERA) {
            if (grantResults.length >= 1) {
                // Treats the first result as the storage-write grant and the second as the camera
                // grant; the camera opens only when both are granted.
                int writeResult = grantResults[0];
                boolean writeGranted = writeResult == PackageManager.PERMISSION_GRANTED;
                int cameraResult = grantResults[1];
                boolean cameraGranted = cameraResult == PackageManager.PERMISSION_GRANTED;

                if (writeGranted && cameraGranted) {
                    goCamera();
                } else {
                    Toast.makeText(this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * The snackbar is created and stored during the check itself. A true result means permission
     * is still pending and the result arrives in onRequestPermissionsResult; false means it is
     * already granted and the camera opens at once.
     */
    private void getCameraPermissions() {
        // 返回 true 时不直接拍照
        if (RequestPermissionsUtils.checkPermissionSingle(this, snackbar = RequestPermissionsUtils.initSnackbar(findViewById(android.R.id.content)))) {
        } else {
            goCamera();
        }
    }

    /**
     * 跳转拍照
     */
    private void goCamera() {
        // Asks the camera screen for photos only, with no video and zero duration; the result
        // comes back under REQ_TAKE_MEDIA.
        Intent intent = new Intent(this, TakePhotoActivity.class);
        intent.putExtra("can_take_video", false);
        intent.putExtra("duration", 0);

        startActivityForResult(intent, REQ_TAKE_MEDIA);
    }

    /**
     * 是否有草稿
     */
    private void hasCache() {
        // commentVoList is replaced by the draft as soon as a draft exists, before the user
        // answers the dialog; "cancel" removes the cached copy and "use" fills the views from it.
        Object object = ACache.get(this).getAsObject("MarketCommentCache");
        if (object != null) {
            commentVoList = (MarketCommentResponse.ObjBean.MallInfoBean) object;
            DialogUtil.showAlertDialog(this, "发现有未完成的草稿，是否使用？", "取消", "使用", new DialogUtil.DialogClickAllListener() {
                @Override
                public void onLeftClick() {
                    ACache.get(MarketEditCommentActivity.this).remove("MarketCommentCache");
                }

                @Override
                public void onRightClick() {
                    showByCache();
                }
            });
        }
    }


    /**
     * 显示缓存内容
     */
    private void showByCache() {
        // Each score is turned into a string and halved back into stars by fillStarByCache: a
        // saved 7.0 becomes "7.0" and then 3.5 stars.
        fillStarByCache(String.valueOf(commentVoList.comprehensiveScore), editComprehensiveStarMarketEditCommentActivity, editComprehensiveTextMarketEditCommentActivity);
        fillStarByCache(String.valueOf(commentVoList.priceScore), editPriceStarMarketEditCommentActivity, editPriceTextMarketEditCommentActivity);
        fillStarByCache(String.valueOf(commentVoList.environmentScore), editEnvironmentStarMarketEditCommentActivity, editEnvironmentTextMarketEditCommentActivity);
        fillStarByCache(String.valueOf(commentVoList.serviceScore), editServiceStarMarketEditCommentActivity, editServiceTextMarketEditCommentActivity);
        // The text and the picture list were both stored Base64-encoded by cache, so each is
        // decoded before use.
        byte[] decodePic = MyBase64.decode(commentVoList.commentInfo);
        editMarketEditCommentActivity.setText(new String(decodePic));
        Log.e("showByCache: ", new String(MyBase64.decode(commentVoList.pic)));
        // The decoded picture string is a comma-joined URL list; an empty string adds no pictures,
        // otherwise each part becomes a photo entry in the adapter.
        if (StringUtils.isNotEmpty(new String(MyBase64.decode(commentVoList.pic)))) {
            String[] pics = new String(MyBase64.decode(commentVoList.pic)).split(",");
            for (String pic : pics) {
                UpLoadImageBean upLoadImageBean = new UpLoadImageBean();
                upLoadImageBean.setPicUrl(pic);
                upLoadImageBean.setPostVideo(false);
                writeReviewAdapter.addData(upLoadImageBean);
            }
        }
    }

    /**
     * 缓存
     */
    private void cache() {
        // The current text is saved Base64-encoded; the four scores are already in commentVoList
        // from onRatingChange.
        commentVoList.commentInfo = MyBase64.encode(editMarketEditCommentActivity.getText().toString().getBytes());
        StringBuilder pic = new StringBuilder();
        ArrayList<UpLoadImageBean> pathArray = writeReviewAdapter.getPathArray();
        // Null entries in the path list are skipped; each other URL is followed by a comma.
        for (int i = 0; i < pathArray.size(); i++) {
            if (pathArray.get(i) != null) {
                pic.append(pathArray.get(i).getPicUrl()).append(",");
            }
        }
        // Removes the trailing comma before encoding: paths a.jpg and b.jpg give "a.jpg,b.jpg,",
        // then "a.jpg,b.jpg".
        commentVoList.pic = StringUtils.isNotEmpty(pic.toString()) ? MyBase64.encode(pic.substring(0, pic.length() - 1).getBytes()) : "";
        ACache.get(this).put("MarketCommentCache", commentVoList);
    }

    /**
     * 填充星级
     */
    private void fillStarByCache(String star, MyRatingBar myRatingBar, TextView textView) {
        // Reverses the doubling from onRatingChange; an empty string leaves the bar alone.
        if (!StringUtils.isEmpty(star)) {
            float RatingCount = Float.valueOf(star) / 2;
            myRatingBar.setStar(RatingCount);
            changeDesByStar(myRatingBar, RatingCount, textView);
        }
    }

    /**
     * 根据星星数目，自改变输注界面
     */
    private void changeDesByStar(MyRatingBar myRatingBar, float RatingCount, TextView textView) {
        // Same label and image rules as changeDescriByStar, applied to a restored draft: only
        // whole star counts 1 to 5 set a label, so a restored 3.5 sets the bar but no text.
        boolean isComprehensive = false;
        if (myRatingBar.getId() == R.id.edit_comprehensive_star_activity_market_edit_comment) {
            isComprehensive = true;
        }
        if (RatingCount == 1) {
            textView.setText("极差");
            if (!isComprehensive) {
                myRatingBar.setStarEmptyDrawable(getResources().getDrawable(R.drawable.amimia));
                myRatingBar.setStarFillDrawable(getResources().getDrawable(R.drawable.crying));
            }
        } else if (RatingCount == 2) {
            textView.setText("差");
            if (!isComprehensive) {
                myRatingBar.setStarEmptyDrawable(getResources().getDrawable(R.drawable.amimia));
                myRatingBar.setStarFillDrawable(getResources().getDrawable(R.drawable.crying));
            }
        } else if (RatingCount == 3) {
            textView.setText("一般");
            if (!isComprehensive) {
                myRatingBar.setStarEmptyDrawable(getResources().getDrawable(R.drawable.amimia));
                myRatingBar.setStarFillDrawable(getResources().getDrawable(R.drawable.smilingface));
            }
        } else if (RatingCount == 4) {
            textView.setText("好");
            if (!isComprehensive) {
                myRatingBar.setStarEmptyDrawable(getResources().getDrawable(R.drawable.amimia));
                myRatingBar.setStarFillDrawable(getResources().getDrawable(R.drawable.smilingface));
            }
        } else if (RatingCount == 5) {
            textView.setText("非常好");
            if (!isComprehensive) {
                myRatingBar.setStarEmptyDrawable(getResources().getDrawable(R.drawable.amimia));
                myRatingBar.setStarFillDrawable(getResources().getDrawable(R.drawable.smilingface));
            }
        }
    }

    /**
     * 显示底部选择框
     */
    private void showSelectDialog() {

        // The top choice goes through the camera permission check; the center choice opens the
        // gallery; the bottom choice does nothing.
        DialogUtil.showSelectDialog(this, new DialogUtil.DialogSelectListener() {
            @Override
            public void onCentertClick() {
                GalleryFinal.setImageEngine(2);
                // Allows at most 9 pictures in all: with 3 already chosen, the picker allows 6
                // more.
                GalleryFinal.selectMedias(MarketEditCommentActivity.this, 1,
                        9 - writeReviewAdapter.getPathArray().size(), new GalleryFinal.OnSelectMediaListener() {
                            @Override
                            public void onSelected(ArrayList<Photo> photoArrayList) {
                                for (int i = 0; i < photoArrayList.size(); i++) {
                                    UpLoadImageBean upLoadImageBean = new UpLoadImageBean();
                                    upLoadImageBean.setPicUrl(photoArrayList.get(i).getPath());
                                    upLoadImageBean.setPostVideo(false);
                                    writeReviewAdapter.addData(upLoadImageBean);
                                    // The add tile stays visible only while the first entry is not
                                    // a video.
                                    writeReviewAdapter.setShowAddMore(writeReviewAdapter.getPathArray().size() > 0 && StringUtils.isEmpty(writeReviewAdapter.getPathArray().get(0).getVideoUrl()));

                                }
                                // After a non-empty selection the editor opens on the last picture
                                // in the list, unless the first entry holds a video URL.
                                if (photoArrayList.size() > 0) {
                                    //如果是视频，则不进入编辑
                                    if (!TextUtils.isEmpty((writeReviewAdapter.getPathArray().get(0).getVideoUrl()))) {
                                        return;
                                    }
                                    Intent tent = new Intent(MarketEditCommentActivity.this, ImageEditActivity.class);
                                    tent.putExtra("type", "more_icon");
                                    tent.putExtra("pathArray", writeReviewAdapter.getPathArray());
                                    tent.putExtra("photo_index", writeReviewAdapter.getPathArray().size() - 1);
                                    IntentUtils.startIntentForResult(MarketEditCommentActivity.this, tent, REQ_EDIT_IMG);
                                }
                            }
                        });

            }

            @Override
            public void onTopClick() {
                getCameraPermissions();
            }

            @Override
            public void onBottomtClick() {
            }
        });
    }

    @Override
    public void refreshGetUpLoadTokenView(GetUpLoadTokenResponse getUpLoadTokenResponse) {
        // On success the token is stored and the upload chain begins at the current index; on
        // failure only the submit views are re-enabled, and nothing is posted.
        if (getUpLoadTokenResponse.success) {
            uploadToken = getUpLoadTokenResponse.obj.uploadToken;
            upLoadM();
        } else {
            commitMarketEditCommentActivity.setEnabled(true);
            rightMarketEditCommentActivity.setEnabled(true);
        }
    }

    /**
     * Required by IGetUpLoadTokenView; this screen takes photos only, so it has nothing to do
     * here.
     */
    @Override
    public void getRecordVideoTimeBack(GetUpLoadTokenResponse getUpLoadTokenResponse) {

    }


    @Override
    public void showOrHideLoading(boolean isShow) {
        // loadingDialog comes from BaseActivity; both branches check for null and for the current
        // state, so repeated calls are harmless.
        if (isShow) {
            if (loadingDialog != null && !loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        } else {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }


    /**
     * Handles one list entry per call and calls itself for the next, so uploads run one at a time
     * in list order, and the comment is posted only after the last entry. An entry with an empty
     * URL ends the chain with no post.
     */
    public void upLoadM() {
        showOrHideLoading(true);
        UploadManager uploadManager = QiNiuUtils.uploadManager();
        if (StringUtils.isNotEmpty(writeReviewAdapter.getPathArray().get(index).getPicUrl())) {
            // Entries whose URL has no "http" are treated as local files and uploaded; entries
            // that already contain it are skipped, with no upload.
            if (!writeReviewAdapter.getPathArray().get(index).getPicUrl().contains("http")) {
                uploadManager.put(writeReviewAdapter.getPathArray().get(index).getPicUrl(), null,
                        uploadToken, (key, info, object) -> {
                            // On success the upload reply is parsed into a QiNiu object, and its
                            // hash, width and height overwrite the entry in place, so pushComent
                            // sends the remote URL.
                            if (info.isOK()) {
                                QiNiu qiNiu = new Gson().fromJson(object.toString(), QiNiu.class);
                                writeReviewAdapter.getPathArray().get(index).setPicUrl(QiNiuUtils.fileHost("http://images.example/") + qiNiu.getHash());
                                writeReviewAdapter.getPathArray().get(index).setPicW(qiNiu.getWidth());
                                writeReviewAdapter.getPathArray().get(index).setPicH(qiNiu.getHeight());
                                // On the last entry, the views are reset and the comment is
                                // posted; otherwise index moves forward and the next entry is
                                // handled.
                                if (index == writeReviewAdapter.getPathArray().size() - 1) {
                                    resetState();
                                    pushComent();
                                } else {
                                    index++;
                                    upLoadM();
                                }

                            } else {
                                // On a failed upload the views are re-enabled and index is left as
                                // it is, so the next submit starts again from the failed entry.
                                resetState();
                            }

                        }, new UploadOptions(null, null, false, (key, percent) -> {
                    // The progress shows the share of files reached, not bytes within the file:
                    // index 1 of 4 entries gives 2 * 100 / 4 = 50.
                    int speed = (index + 1) * 100 / writeReviewAdapter.getPathArray().size();

                    loadingDialog.setProgress(speed);
                }, () -> false));
            } else if (writeReviewAdapter.getPathArray().get(index).getPicUrl().contains("http")) {
                // Already-remote entries move the chain forward in the same way as a finished
                // upload, posting the comment after the last entry.
                if (index == writeReviewAdapter.getPathArray().size() - 1) {
                    resetState();
                    pushComent();
                } else {
                    index++;
                    upLoadM();
                }
            }
        }
    }

    @Override
    public void refreshAddCommentView(AddCommentResponse addCommentResponse) {
        // Success deletes the draft and closes the screen; failure shows the server message and
        // keeps the input so the user can retry.
        if (addCommentResponse.success) {
            ACache.get(this).remove("MarketCommentCache");
            finish();
        } else {
            ToastUtils.showToast(addCommentResponse.message);
        }
        // Cleared on both outcomes so that pushComent can run again.
        submitting = false;
    }
}
