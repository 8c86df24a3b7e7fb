/*
 * Lets the user compose a review post, or edit an existing one, from images or a single video,
 * linked goods, a topic, an optional link with its title and an optional location, then uploads
 * the media and submits the post. initData wires the presenters and the image and goods grids,
 * then getSingle fills the screen from a cached draft, from a passed-in topic detail (edit mode)
 * or from a goods item handed over by the caller. Sending runs a fixed chain: isNull validates,
 * findSensitiveWord asks the server to screen title plus body, refreshGetUpLoadTokenView receives
 * an upload token, upLoadM uploads local files one at a time, and addGlobalExposure posts the form
 * as a new post or an edit. The goods selection is mirrored in the static Bimp lists, which the
 * draft save and the goodsIds and mallIds parameters read, and the draft itself is kept in ACache
 * under the key "single". A failure along the chain calls resetState, which turns the send button
 * back on and hides the progress dialog.
 */
package com.hh.DG11.secret.writereview;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hai.mediapicker.entity.Photo;
import com.hai.mediapicker.util.GalleryFinal;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.care.ResponseBean.FindSensitiveWordResponseBean;
import com.hh.DG11.care.ResponseBean.TopicDetailResponseBean;
import com.hh.DG11.destination.mall.getuploadtoken.model.GetUpLoadTokenResponse;
import com.hh.DG11.destination.mall.getuploadtoken.presenter.GetUpLoadTokenPresenter;
import com.hh.DG11.destination.mall.getuploadtoken.view.IGetUpLoadTokenView;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.GoodsDetailActivity;
import com.hh.DG11.secret.topic.activity.ImageEditActivity;
import com.hh.DG11.secret.topic.activity.SearchTopicActivity;
import com.hh.DG11.secret.topic.bean.UpLoadImageBean;
import com.hh.DG11.secret.writereview.adapter.WriterReviewGoodsAdapter;
import com.hh.DG11.secret.writereview.adapter.WriterReviewImageAdapter;
import com.hh.DG11.secret.writereview.addglobeexposure.model.AddGlobeExposureResponse;
import com.hh.DG11.secret.writereview.addglobeexposure.presenter.AddGlobeExposurePresenter;
import com.hh.DG11.secret.writereview.addglobeexposure.presenter.IFindSensitiveWordView;
import com.hh.DG11.secret.writereview.addglobeexposure.view.IAddGlobeExposureView;
import com.hh.DG11.secret.writereview.model.GlobeSunGoods;
import com.hh.DG11.secret.writereview.model.SendSingle;
import com.hh.DG11.secret.writereview.searchgoods.WriteReviewSearchGoodsActivity;
import com.hh.DG11.utils.ACache;
import com.hh.DG11.utils.Bimp;
import com.hh.DG11.utils.CustomProgressDialog;
import com.hh.DG11.utils.DeleteFileUtil;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.MyBase64;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.qiniu.QiNiu;
import com.hh.DG11.utils.qiniu.QiNiuUtils;
import com.lzy.imagepicker.bean.ImageItem;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemStateChangedListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public class WriteReviewActivity extends BaseActivity implements IGetUpLoadTokenView<GetUpLoadTokenResponse>, IAddGlobeExposureView<AddGlobeExposureResponse>, IFindSensitiveWordView<FindSensitiveWordResponseBean> {
    /**
     * 视频首帧图片的临时保存路径
     */
    String tempDirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath()
            + "/writereview/";
    /**
     * 分享图片
     */
    @BindView(R.id.swipe_recycler_activity_write_review_image)
    SwipeMenuRecyclerView imagesRecyclerView;
    /**
     * 分享标签
     */
    @BindView(R.id.swipe_recycler_activity_write_review_theme)
    SwipeMenuRecyclerView tabRecyclerView;
    /**
     * 好物分享
     */
    @BindView(R.id.swipe_recycler_activity_write_review_goods)
    SwipeMenuRecyclerView goodsRecyclerView;
    /**
     * 添加话题
     */
    @BindView(R.id.rl_add_topic)
    RelativeLayout mRlAddTopic;
    /**
     * 话题的名字
     */
    @BindView(R.id.tv_topic)
    TextView mTvTopic;
    /**
     * Shows the geocoded address, or the text 未知 while location is off. onViewClicked compares
     * against 未知 to decide whether to start locating, and addGlobalExposure leaves this text out
     * of the post while it reads 未知 or 定位中....
     */
    @BindView(R.id.write_text_location)
    TextView writeTextLocation;
    /**
     * Location toggle icon; writeLocation sets it to the on image after a successful geocode and
     * onViewClicked sets it back to off.
     */
    @BindView(R.id.location_start)
    ImageView locationStart;
    /**
     * 单品分享图片
     */
    private WriterReviewImageAdapter writeReviewAdapter;
    /**
     * 上传token
     */
    private String uploadToken;
    /**
     * 请求码  去搜索话题
     */
    public static final int REQ_SEARCH_TOPIC = 100;
    /**
     * Request code for ImageEditActivity; its result carries the edited list in the "PIC" extra,
     * which replaces the adapter's data.
     */
    public static final int REQ_EDIT_IMG = 101;
    /**
     * Request code whose result is read only when the result code is 1004, with the picked items
     * in "extra_result_items".
     */
    private static final int IMAGEPICKER_REQUEST_CODE = 102;
    /**
     * Request code for TakePhotoActivity; the result holds "media_type" and "path".
     */
    public static final int REQ_TAKE_MEDIA = 103;

    /**
     * Last known network location, or null while location is off; addGlobalExposure sends it as
     * "lat,lon" in the position parameter.
     */
    private Location mLocation;
    /**
     * 单品分享选中的标签
     */
    private ArrayList<String> selectLable = new ArrayList<>();
    /**
     * 单品分享好物分享
     */
    private WriterReviewGoodsAdapter writerReviewGoodsAdapter;
    /**
     * Fetches both the upload token and, at start, the allowed video length and link permission.
     */
    private GetUpLoadTokenPresenter getUpLoadTokenPresenter;
    /**
     * Posts a new review (loadStart) or an edit (editSend); its replies arrive in
     * refreshAddGlobeExposureView and backEditSend.
     */
    private AddGlobeExposurePresenter addGlobeExposurePresenter;
    /**
     * 空白item
     */
    private GlobeSunGoods goodsEnety;
    /**
     * 分享好物得到的商品结构
     */
    private GlobeSunGoods globeSunGoods;
    /**
     * 当前上传的图片下标
     */
    private int index = 0;
    /**
     * 是否取消上传
     */
    private final boolean isStopUpLoad = false;
    /**
     * 发送按钮
     */
    @BindView(R.id.send_btn)
    TextView sendBtn;
    @BindView(R.id.title_text)
    TextView titleText;
    /**
     * 草稿数据
     */
    private SendSingle sendSingle;
    /**
     * Set once the draft is saved, so onDestroy keeps the temp frame directory that the draft may
     * still reference.
     */
    private boolean isSave = false;
    /**
     * Title; isNull requires at least 5 characters once spaces are removed, and it is sent
     * Base64-encoded.
     */
    @BindView(R.id.single_theme_text)
    EditText singleThemeText;
    /**
     * Body text; sent and stored in drafts Base64-encoded.
     */
    @BindView(R.id.single_heart_text)
    EditText singleHeartText;
    /**
     * Media limit. The gallery is asked for selectPicNum minus the current count, so with 3 items
     * already chosen it may return at most 6 more.
     */
    private final int selectPicNum = 9;
    /**
     * 拖动时的原始位置
     */
    private int mFromPosition;
    /**
     * 拖动后的新位置
     */
    private int mToPosition;
    /**
     * Non-null only when an existing post was passed in for editing. Its id is kept in mId and its
     * content is loaded by topicDetailToEdit.
     */
    private TopicDetailResponseBean mTopicDetailResponseBean;
    /**
     * 是否是编辑话题
     */
    private boolean isEditState = false;
    /**
     * Id of the post being edited; addGlobalExposure sends it with editSend.
     */
    private String mId;
    /**
     * Maximum video length in milliseconds for the gallery and the camera. It stays 0 until
     * getRecordVideoTimeBack sets it to (server seconds + 1) * 1000, e.g. 15 becomes 16000.
     */
    private int duration;
    /**
     * 编辑状态下传入的视频时长
     */
    private long mEditDuration;
    /**
     * 网址链接
     */
    @BindView(R.id.write_review_good_link_layout)
    LinearLayout writeReviewGoodLinkLayout;
    /**
     * Link URL; it is sent and saved only together with a non-empty link title.
     */
    @BindView(R.id.write_review_good_link_edit)
    EditText writeReviewGoodLinkEdit;

    /**
     * Link button title, held to 10 characters by the watcher in initView and by isNull.
     */
    @BindView(R.id.write_review_good_link_title_edit)
    EditText writeReviewGoodLinkTitleEdit;
    /**
     * Shows the trimmed title length as "n/10".
     */
    @BindView(R.id.write_review_good_link_title_limit)
    TextView writeReviewGoodLinkTitleLimit;
    /**
     * Second presenter instance bound to the sensitive-word view; its reply arrives in
     * findSensitiveWord(FindSensitiveWordResponseBean).
     */
    private AddGlobeExposurePresenter findSensitiveWordPresenter;
    /**
     * Request code for the location permission; onRequestPermissionsResult routes it to
     * writeLocation.
     */
    public static final int POSITION = 2;
    /**
     * Progress dialog created in initView; showOrHideLoading shows and hides it, and upLoadM sets
     * its progress.
     */
    private CustomProgressDialog dialog;

    @Override
    public void initData() {
        // Reads the launch extras: goods to preselect, and a topic detail that switches the screen
        // into edit mode along with the passed video length.
        globeSunGoods = (GlobeSunGoods) getIntent().getSerializableExtra("goodsShare");
        mTopicDetailResponseBean = getIntent().getParcelableExtra("TopicDetail_writeReview");
        if (mTopicDetailResponseBean != null) {
            mId = mTopicDetailResponseBean.getObj().getId();
            isEditState = true;
            mEditDuration = getIntent().getLongExtra("duration", 0);
        }
        addGlobeExposurePresenter = new AddGlobeExposurePresenter((IAddGlobeExposureView) this);
        findSensitiveWordPresenter = new AddGlobeExposurePresenter((IFindSensitiveWordView) this);
        getUpLoadTokenPresenter = new GetUpLoadTokenPresenter(this);
        // Asks for the allowed video length and link permission; the reply lands in
        // getRecordVideoTimeBack, and until then duration is 0.
        getUpLoadTokenPresenter.getRecordVideoTime();
        // The image adapter gets the edit-mode video length, which is 0 for a new post.
        writeReviewAdapter = new WriterReviewImageAdapter(this, new ArrayList<>(), mEditDuration);
        imagesRecyclerView.setAdapter(writeReviewAdapter);
        writeReviewAdapter.setOnItemClickListener(new WriterReviewImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Taps are ignored once the list holds more than selectPicNum + 1 entries.
                if (writeReviewAdapter.getPathArray().size() > selectPicNum + 1) {
                    return;
                }
                // A position equal to the item count is the trailing add cell, which opens the
                // picker dialog; lower positions are real items.
                if (position == writeReviewAdapter.getPathArray().size()) {
                    showSelectDialog();
                } else {
                    // A video item opens VideoEditActivity, marked landscape when the frame is
                    // wider than it is tall.
                    if (!TextUtils.isEmpty(writeReviewAdapter.getPathArray().get(position).getVideoUrl())) { // 是视频、跳转视频剪切界面
                        Intent intent = new Intent(WriteReviewActivity.this, VideoEditActivity.class);
                        intent.putExtra("Orientation", writeReviewAdapter.getPathArray().get(position).getPicW() > writeReviewAdapter.getPathArray().get(position).getPicH());
                        intent.putExtra("videoUrl", writeReviewAdapter.getPathArray().get(position).getVideoUrl()); // 视频地址
                        startActivity(intent);
                    } else { // 是图片、跳转图片编辑界面
                        // A picture opens the editor with the whole list and the tapped index; the
                        // edited list returns under REQ_EDIT_IMG and replaces the adapter data.
                        Intent intent = new Intent(WriteReviewActivity.this, ImageEditActivity.class);
                        intent.putExtra("type", "more_icon");
                        intent.putExtra("pathArray", writeReviewAdapter.getPathArray());
                        intent.putExtra("photo_index", position);
                        IntentUtils.startIntentForResult(WriteReviewActivity.this, intent, REQ_EDIT_IMG);
                    }
                }
            }
        });
        imagesRecyclerView.setLongPressDragEnabled(true); // 长按拖动
        // During a drag onItemMove only records positions; the single real move is applied here
        // when the drag ends (state idle), using the last recorded from and to.
        imagesRecyclerView.setOnItemStateChangedListener(new OnItemStateChangedListener() {
            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                    writeReviewAdapter.OnItemMove(mFromPosition, mToPosition);
                }
            }
        });
        imagesRecyclerView.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                // A holder whose view type equals the item count is the add cell; refusing the
                // move keeps it last and keeps items from landing behind it.
                if (srcHolder.getItemViewType() == writeReviewAdapter.getPathArray().size() || targetHolder.getItemViewType() == writeReviewAdapter.getPathArray().size()) {
                    return false; // 返回false不移动，最后的item位置保持不变
                }
                mFromPosition = srcHolder.getAdapterPosition();
                mToPosition = targetHolder.getAdapterPosition();
                // Clamps the target to the last real item, e.g. with 4 items a target of 5 becomes
                // 3.
                if (mToPosition >= writeReviewAdapter.getPathArray().size() - 1) {
                    mToPosition = writeReviewAdapter.getPathArray().size() - 1;
                }
                return true; // 返回true表示处理了并可以换位置
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            }
        });
        // The goods adapter keeps two lists: getDatas is what is shown, ending with the
        // placeholder, and getList holds only the selected goods.
        writerReviewGoodsAdapter = new WriterReviewGoodsAdapter(new ArrayList<>(), new ArrayList<>(), this);
        goodsRecyclerView.setAdapter(writerReviewGoodsAdapter);
        writerReviewGoodsAdapter.setOnItemClickListener(new WriterReviewGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The last shown cell is the placeholder, so it opens the goods search with the
                // current selection; the result returns under request code 11.
                if (position == writerReviewGoodsAdapter.getDatas().size() - 1) {
                    //进入找同款搜索界面
                    Intent intent = new Intent(WriteReviewActivity.this, WriteReviewSearchGoodsActivity.class);
                    intent.putExtra("selectGoodsPath", writerReviewGoodsAdapter.getList());
                    startActivityForResult(intent, 11);
                } else {
                    //进入商品详情界面
                    Bundle bundle = new Bundle();
                    // Any other cell opens that goods item's detail page using its goodsId, mallId
                    // and goodsType.
                    bundle.putString("goodsId", writerReviewGoodsAdapter.getDatas().get(position).getGoodsId());
                    bundle.putString("mallId", writerReviewGoodsAdapter.getDatas().get(position).getMallId());
                    bundle.putString("goodsType", writerReviewGoodsAdapter.getDatas().get(position).getGoodsType());
                    IntentUtils.startIntent(WriteReviewActivity.this, GoodsDetailActivity.class, "GoodsDetail", bundle);
                }
            }
        });
        goodsRecyclerView.setLongPressDragEnabled(true);
        // Unlike the image grid, goods are moved on every drag step, with the target clamped to
        // the last selected goods.
        goodsRecyclerView.setOnItemMoveListener(new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                final int fromPosition = srcHolder.getAdapterPosition();
                int targetPosition = targetHolder.getAdapterPosition();
                if (targetPosition >= writerReviewGoodsAdapter.getList().size() - 1) {
                    targetPosition = writerReviewGoodsAdapter.getList().size() - 1;
                }
                writerReviewGoodsAdapter.OnItemMove(fromPosition, targetPosition);
                return true;// 返回true表示处理了并可以换位置
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            }
        });
        // Runs after both adapters exist, since restoring a draft or edit data fills them.
        getSingle();
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_write_review;
    }

    @Override
    public void initView() {
        // Sets 4-column grids for images and goods, and a non-scrolling chips layout for the tags.
        // goodsEnety is created here because getSingle and onActivityResult append it to the goods
        // list.
        titleText.setText("编辑");
        goodsEnety = new GlobeSunGoods();
        goodsEnety.setGoodsPicture("defaultIcon");
        imagesRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        tabRecyclerView.setLayoutManager(ChipsLayoutManager.newBuilder(this)
                .setScrollingEnabled(false)
                .build());
        goodsRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        dialog = new CustomProgressDialog(this, 1);

        writeReviewGoodLinkTitleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter shows the trimmed length while the cut tests the untrimmed one.
                // Typing a 12th character cuts the text to its first 10, and setText fires this
                // watcher again with 10 characters, which updates the counter to "10/10".
                int length = TextUtils.isEmpty(charSequence) ? 0 : charSequence.toString().trim().length();
                if (charSequence.length() > 10) {
                    writeReviewGoodLinkTitleEdit.setText(charSequence.toString().substring(0, 10));
                    // setText puts the caret at the start, so it is moved back to the end.
                    writeReviewGoodLinkTitleEdit.setSelection(writeReviewGoodLinkTitleEdit.getText().toString().length()); // 移动到文本最后
                    writeReviewGoodLinkTitleEdit.requestFocus();
                    ToastUtils.showToast("标题最多输入10个字哦~");
                } else {
                    writeReviewGoodLinkTitleLimit.setText(String.format(Locale.getDefault(), "%d/10", length));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * 显示选择照片的dialog
     */
    private void showSelectDialog() {
        // The centre choice picks from the gallery, the top choice opens the camera after a
        // permission check, and the bottom choice does nothing.
        DialogUtil.showSelectDialog(this, new DialogUtil.DialogSelectListener() {
            @Override
            public void onCentertClick() {
                // Mode 3 is used only while nothing is selected yet; once media exist, mode 1 is
                // used.
                int selectMode = 1;
                if (writeReviewAdapter.getPathArray().size() == 0) {
                    selectMode = 3;
                }
                // The current duration is passed as the video limit, which is 0 if the server
                // reply has not arrived yet.
                GalleryFinal.setImageEngine(2);
                GalleryFinal.setMaxVideoDuration(duration);
                GalleryFinal.selectMedias(WriteReviewActivity.this, selectMode, selectPicNum - writeReviewAdapter.getPathArray().size(), new GalleryFinal.OnSelectMediaListener() {
                    @Override
                    public void onSelected(ArrayList<Photo> photoArrayList) {
                        for (int i = 0; i < photoArrayList.size(); i++) {
                            UpLoadImageBean upLoadImageBean = new UpLoadImageBean();
                            // Videos go through voidToFirstBitmap, which adds one item holding
                            // both the frame and the video path; pictures are added directly as
                            // non-video items.
                            if (photoArrayList.get(i).getMimetype().contains("video")) {
                                voidToFirstBitmap(photoArrayList.get(i).getPath());
                            } else {
                                upLoadImageBean.setPicUrl(photoArrayList.get(i).getPath());
                                upLoadImageBean.setPostVideo(false);
                                writeReviewAdapter.addData(upLoadImageBean);
                                // The add cell is shown only when the list is non-empty and its
                                // first item is not a video, so a video stands alone.
                                writeReviewAdapter.setShowAddMore(writeReviewAdapter.getPathArray().size() > 0 && StringUtils.isEmpty(writeReviewAdapter.getPathArray().get(0).getVideoUrl()));
                            }
                        }
                        // After a pick the editor opens at the last item, unless the first item is
                        // a video.
                        if (photoArrayList.size() > 0) {
                            if (!TextUtils.isEmpty(writeReviewAdapter.getPathArray().get(0).getVideoUrl())) { // 是视频时不进入图片编辑
                                return;
                            }
                            Intent intent = new Intent(WriteReviewActivity.this, ImageEditActivity.class);
                            intent.putExtra("type", "more_icon");
                            intent.putExtra("pathArray", writeReviewAdapter.getPathArray());
                            intent.putExtra("photo_index", writeReviewAdapter.getPathArray().size() - 1);
                            IntentUtils.startIntentForResult(WriteReviewActivity.this, intent, REQ_EDIT_IMG);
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

    /**
     * If any of the three permissions is missing, all three are requested and the camera opens
     * later from onRequestPermissionsResult; otherwise it opens at once.
     */
    private void getCameraPermissions() {
        String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION};
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                // 结果在 onRequestPermissionsResult 的 100 分支里打开相机
                ActivityCompat.requestPermissions(this, permissions, 100);
                return;
            }
        }
        goCamera();
    }

    private void goCamera() {
        Intent intent = new Intent(this, TakePhotoActivity.class);
        // Recording video is allowed only while the list is empty or its first item is already a
        // video.
        intent.putExtra("can_take_video", writeReviewAdapter.getPathArray().size() == 0 || writeReviewAdapter.getPathArray().get(0).isPostVideo());
        intent.putExtra("duration", duration);
        startActivityForResult(intent, REQ_TAKE_MEDIA);
    }

    /**
     * 为空时返回空字符串
     */
    private String isNotEmptyBack(String text) {
        return StringUtils.isNotEmpty(text) ? text : "";
    }

    /**
     * 恢复草稿或编辑数据
     */
    private void getSingle() {
        // isHasSingle also loads the cached draft into sendSingle. With no draft, the static Bimp
        // lists are cleared so an earlier session's goods do not leak into this post.
        if (!isHasSingle()) {
            Bimp.clearGoods();
            Bimp.clearSelectBmp();
            sendSingle = new SendSingle();
            // Entered from a goods share: the goods is added to both adapter lists and to Bimp
            // with a "sku=" id, then the placeholder is added last.
            if (globeSunGoods != null) { //好物分享进入
                writerReviewGoodsAdapter.addDatas(globeSunGoods);
                writerReviewGoodsAdapter.addLists(globeSunGoods);
                Bimp.tempsSelectGoods.add(globeSunGoods);
                Bimp.goodsIdPath.add("sku=" + globeSunGoods.getGoodsId());
                writerReviewGoodsAdapter.addDatas(goodsEnety);
            } else {
                if (isEditState) {
                    topicDetailToEdit();
                } else {
                    writerReviewGoodsAdapter.addDatas(goodsEnety);/**添加显示找同款**/
                }
            }
        } else {
            // Restores the draft; the body was stored Base64-encoded by showAlertDialog, so it is
            // decoded here.
            writeReviewAdapter.addAllDatas(sendSingle.getUpLoadImageBeansList());
            singleThemeText.setText(sendSingle.getTitleName());
            singleHeartText.setText(new String(MyBase64.decode(sendSingle.getCenten())));
            mTvTopic.setText(sendSingle.getSubName());
            // For a video draft, a missing video file drops all media, and a missing frame file
            // regenerates the frame from the video.
            if (writeReviewAdapter.getPathArray().size() != 0 && writeReviewAdapter.getPathArray().get(0).isPostVideo()) {
                File imgFile = new File(writeReviewAdapter.getPathArray().get(0).getVideoUrl());
                File pFile = new File(writeReviewAdapter.getPathArray().get(0).getPicUrl());
                if (!imgFile.exists()) {
                    writeReviewAdapter.clearDatas();
                } else if (!pFile.exists()) {
                    voidToFirstBitmap(writeReviewAdapter.getPathArray().get(0).getVideoUrl());
                }
            }
            writeReviewAdapter.setShowAddMore(writeReviewAdapter.getPathArray().size() > 0 && StringUtils.isEmpty(writeReviewAdapter.getPathArray().get(0).getVideoUrl()));
            ArrayList<GlobeSunGoods> goodsList = sendSingle.getGoodsList();
            // Refills the Bimp lists from the draft goods, because submission reads goodsIds and
            // mallIds from Bimp.
            loadBimp(goodsList);
            writerReviewGoodsAdapter.addAllDatas(goodsList);
            writerReviewGoodsAdapter.addAllList(goodsList);
            // The placeholder goes after the restored goods so the last cell stays the search
            // entry.
            writerReviewGoodsAdapter.addDatas(goodsEnety);/**添加显示找同款**/
            selectLable = sendSingle.getLableArray();
            if (writeReviewGoodLinkEdit != null && !TextUtils.isEmpty(sendSingle.getGoodLink())) {
                writeReviewGoodLinkEdit.setText(sendSingle.getGoodLink());
            }
            if (writeReviewGoodLinkTitleEdit != null && !TextUtils.isEmpty(sendSingle.getGoodLinkTitle())) {
                writeReviewGoodLinkTitleEdit.setText(sendSingle.getGoodLinkTitle());
            }
        }
    }

    /**
     * 返回键保存草稿
     */
    private void showAlertDialog() {
        // The left button discards the draft and leaves; the right button saves the draft and
        // leaves.
        DialogUtil.showAlertDialog(this, "是否保存草稿？", "取消", "保存",
                new DialogUtil.DialogClickAllListener() {
                    @Override
                    public void onLeftClick() {
                        clearCache();
                        finish();
                    }

                    @Override
                    public void onRightClick() {
                        // Marks the draft as saved so onDestroy keeps the temp frame files it may
                        // reference.
                        isSave = true;
                        sendSingle.setTitleName(isNotEmptyBack(singleThemeText.getText().toString())); //title
                        // Body is saved Base64-encoded, matching the decode in getSingle.
                        sendSingle.setCenten(MyBase64.encode(isNotEmptyBack(singleHeartText.getText().toString()).getBytes())); //centen str
                        sendSingle.setSubName(isNotEmptyBack(mTvTopic.getText().toString()));
                        sendSingle.setLableArray(selectLable); // list
                        sendSingle.setSelectBmpbyte(Bimp.base64byte(true)); //byte
                        sendSingle.setGoodsList(Bimp.tempsSelectGoods);// list
                        sendSingle.setUpLoadImageBeansList(writeReviewAdapter.getPathArray()); // 将缓存内容存入数据集
                        // The link and its title are saved only as a pair.
                        if (writeReviewGoodLinkEdit != null && !TextUtils.isEmpty(writeReviewGoodLinkEdit.getText().toString())
                                && !TextUtils.isEmpty(writeReviewGoodLinkTitleEdit.getText().toString())) {
                            sendSingle.setGoodLink(writeReviewGoodLinkEdit.getText().toString());
                            sendSingle.setGoodLinkTitle(writeReviewGoodLinkTitleEdit.getText().toString());
                        }
                        ACache.get(getCacheDir()).put("single", sendSingle); // 将数据集存入缓存
                        finish();
                    }
                });
    }

    private void clearCache() {
        // Removes the cached draft and empties the static Bimp goods and bitmap lists.
        ACache.get(getCacheDir()).remove("single"); // 清空草稿缓存
        Bimp.clearGoods();
        Bimp.clearSelectBmp();
    }

    private boolean isHasSingle() {
        // Reads the draft into sendSingle as a side effect; getSingle relies on that when this
        // returns true.
        return ((sendSingle = (SendSingle) ACache.get(getCacheDir()).getAsObject("single")) != null);
    }

    /**
     * 提交晒图	添加全球晒
     */
    public void isNull() {
        /*图片*/
        if (writeReviewAdapter.getPathArray().size() < 1) {
            // Checks run in order and only the first failure is reported. Each failure calls
            // resetState to turn the send button, disabled in onViewClicked, back on.
            ToastUtils.showToast("请上传晒单图片！");
            resetState();
            /*标题*/
        } else if (singleThemeText.getText().toString().replaceAll(" ", "").length() < 5) {
            // Spaces are removed before counting, e.g. "a b c d" counts 4 and is rejected.
            ToastUtils.showToast("亲~标题为5~30个字哦");
            resetState();
            /*链接*/
        } else if (TextUtils.isEmpty(writeReviewGoodLinkTitleEdit.getText().toString())
                && !TextUtils.isEmpty(writeReviewGoodLinkEdit.getText().toString())) {
            // The link and its title must be both filled or both empty, and the title may be at
            // most 10 trimmed characters.
            ToastUtils.showToast("请添加链接标题！");
            resetState();
        } else if (writeReviewGoodLinkTitleEdit.getText().toString().trim().length() > 10) {
            ToastUtils.showToast("标题最多输入10个字哦~");
            resetState();
        } else if (!TextUtils.isEmpty(writeReviewGoodLinkTitleEdit.getText().toString())
                && TextUtils.isEmpty(writeReviewGoodLinkEdit.getText().toString())) {
            ToastUtils.showToast("请添加相关链接！");
            resetState();
        } else {
            // All checks passed; the text goes to the server for screening before anything is
            // uploaded.
            findSensitiveWord();
        }
    }

    /**
     * 展示等待
     */
    @Override
    public void showOrHideLoading(boolean isShow) {
        // Both branches check the dialog state, so repeated calls do not show or dismiss it twice.
        if (isShow) {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } else {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * 多图提交
     */
    public void upLoadM() {
        // Uploads one item per call and calls itself for the next. A local video (no "http" in its
        // URL) uploads its frame, then the video, then submits; a remote video submits at once. A
        // local picture at index is uploaded and replaced by its remote URL and size; a remote
        // picture is skipped. After the last index the post is submitted.
        showOrHideLoading(true);
        final UploadManager uploadManager = QiNiuUtils.uploadManager();
        if (StringUtils.isNotEmpty(writeReviewAdapter.getPathArray().get(0).getVideoUrl())
                && !writeReviewAdapter.getPathArray().get(0).getVideoUrl().contains("http")) {
            uploadManager.put(writeReviewAdapter.getPathArray().get(0).getPicUrl(), null, uploadToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    if (info.isOK()) {
                        // The upload reply is parsed into QiNiu; the stored URL is
                        // QiNiuUtils.fileHost of the given base followed by the returned hash, and
                        // the width and height replace the local ones.
                        QiNiu q = (new Gson()).fromJson(response.toString(), QiNiu.class);
                        writeReviewAdapter.getPathArray().get(0).setPicUrl(QiNiuUtils.fileHost("http://cdn.example/") + q.getHash());
                        writeReviewAdapter.getPathArray().get(0).setPicW(q.getWidth());
                        writeReviewAdapter.getPathArray().get(0).setPicH(q.getHeight());
                        // The video upload starts only from inside the frame's success callback,
                        // so a failed frame upload never sends the video.
                        uploadManager.put(writeReviewAdapter.getPathArray().get(0).getVideoUrl(), null, uploadToken, new UpCompletionHandler() {
                            @Override
                            public void complete(String key, ResponseInfo info, JSONObject response) {
                                if (info.isOK()) {
                                    QiNiu q = (new Gson()).fromJson(response.toString(), QiNiu.class);
                                    writeReviewAdapter.getPathArray().get(0).setVideoUrl(QiNiuUtils.fileHost("http://cdn.example/") + q.getHash());
                                    // Once both files are remote, the button and dialog are reset
                                    // and the post is submitted.
                                    resetState();
                                    addGlobalExposure();
                                } else {
                                    resetState();
                                }
                            }
                        }, new UploadOptions(null, null, false, new UpProgressHandler() {
                            @Override
                            public void progress(String key, double percent) {
                                dialog.setProgress("正在上传视频");
                            }
                        }, null));
                    } else {
                        resetState();
                    }
                }
            }, new UploadOptions(null, null, false, new UpProgressHandler() {
                @Override
                public void progress(String key, double percent) {
                    // Progress counts items, not bytes: (index + 1) * 100 / count, e.g. index 1 of
                    // 4 gives 50, and index 0 of 3 gives 33 by integer division.
                    dialog.setProgress((index + 1) * 100 / writeReviewAdapter.getPathArray().size());
                }
            }, new UpCancellationSignal() {
                @Override
                public boolean isCancelled() {
                    return isStopUpLoad;
                }
            }));
        } else if (StringUtils.isNotEmpty(writeReviewAdapter.getPathArray().get(0).getVideoUrl())
                && writeReviewAdapter.getPathArray().get(0).getVideoUrl().contains("http")) {
            addGlobalExposure();
        } else if (StringUtils.isNotEmpty(writeReviewAdapter.getPathArray().get(index).getPicUrl())
                && !writeReviewAdapter.getPathArray().get(index).getPicUrl().contains("http")) {
            uploadManager.put(writeReviewAdapter.getPathArray().get(index).getPicUrl(), null, uploadToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, ResponseInfo info, JSONObject response) {
                    if (info.isOK()) {
                        QiNiu q = (new Gson()).fromJson(response.toString(), QiNiu.class);
                        writeReviewAdapter.getPathArray().get(index).setPicUrl(QiNiuUtils.fileHost("http://cdn.example/") + q.getHash());
                        writeReviewAdapter.getPathArray().get(index).setPicW(q.getWidth());
                        writeReviewAdapter.getPathArray().get(index).setPicH(q.getHeight());
                        // Each upload starts only after the previous one succeeded; a failed
                        // upload stops the chain and calls resetState.
                        if (index == writeReviewAdapter.getPathArray().size() - 1) {
                            resetState();
                            addGlobalExposure();
                        } else {
                            index++;
                            upLoadM();
                        }
                    } else {
                        resetState();
                    }
                }
            }, new UploadOptions(null, null, false, new UpProgressHandler() {
                @Override
                public void progress(String key, double percent) {
                    dialog.setProgress((index + 1) * 100 / writeReviewAdapter.getPathArray().size());
                }
            }, new UpCancellationSignal() {
                @Override
                public boolean isCancelled() {
                    return isStopUpLoad;
                }
            }));
        } else if (StringUtils.isNotEmpty(writeReviewAdapter.getPathArray().get(index).getPicUrl())
                && writeReviewAdapter.getPathArray().get(index).getPicUrl().contains("http")) { // 如果是网络地址，不用上传了 跳过
            // Remote pictures, such as those from a post being edited, skip the upload but advance
            // the chain the same way.
            if (index == writeReviewAdapter.getPathArray().size() - 1) {
                resetState();
                addGlobalExposure();
            } else {
                index++;
                upLoadM();
            }
        }
    }

    private void addGlobalExposure() {
        StringBuilder stringBuilder = new StringBuilder();
        // lableName is built from selectLable, with a comma after each appended label.
        if (selectLable.size() > 0) {
            for (int i = 0; i < selectLable.size() - 1; i++) {
                stringBuilder.append(selectLable.get(i));
                stringBuilder.append(",");
            }
        }
        HashMap parameters = new HashMap<>();
        // Title and content are sent Base64-encoded from the platform default charset bytes;
        // topicDetailToEdit decodes them the same way.
        parameters.put("titleName", MyBase64.encode(singleThemeText.getText().toString().getBytes()));
        parameters.put("content", MyBase64.encode(singleHeartText.getText().toString().getBytes()));

        // Goods and mall ids come from the static Bimp selection, so Bimp must match the goods
        // shown, which loadBimp and getSingle ensure.
        parameters.put("goodsIds", Bimp.base64GoodsId());
        parameters.put("lableName", stringBuilder.toString());
        parameters.put("mallIds", Bimp.base64MallId());
        parameters.put("subname", mTvTopic.getText().toString());
        // The link is sent only with its title, as buttonName and thirdUrl.
        if (writeReviewGoodLinkEdit != null && !TextUtils.isEmpty(writeReviewGoodLinkEdit.getText().toString())
                && !TextUtils.isEmpty(writeReviewGoodLinkTitleEdit.getText().toString())) {
            parameters.put("buttonName", writeReviewGoodLinkTitleEdit.getText().toString());
            parameters.put("thirdUrl", writeReviewGoodLinkEdit.getText().toString());
        }
        // picInfoList is the whole media list as JSON; by now upLoadM has replaced local paths
        // with remote URLs.
        parameters.put("picInfoList", (new Gson()).toJson(writeReviewAdapter.getPathArray()));
        if (mLocation != null) {
            parameters.put("position", mLocation.getLatitude() + "," + mLocation.getLongitude()); // 经纬度
        }
        // Placeholder texts are left out, so positionAddress is sent only after a successful
        // geocode.
        if (!StringUtils.isEmpty(writeTextLocation.getText().toString()) && !"定位中...".equals(writeTextLocation.getText().toString()) && !"未知".equals(writeTextLocation.getText().toString())) {
            parameters.put("positionAddress", writeTextLocation.getText().toString()); // 定位地址
        }
        // In edit mode the post id goes along and editSend updates the existing post; otherwise
        // loadStart creates a new one.
        if (isEditState) {
            parameters.put("id", mId);
            addGlobeExposurePresenter.editSend(parameters);
        } else {
            addGlobeExposurePresenter.loadStart(parameters);
        }
    }

    @Override
    public void refreshAddGlobeExposureView(AddGlobeExposureResponse addGlobeExposureResponse) {
        // On success the draft is dropped and RESULT_OK tells the caller to refresh; on failure
        // the button comes back on.
        ToastUtils.showToast(addGlobeExposureResponse.message);
        if (addGlobeExposureResponse.success) {
            clearCache();
            setResult(RESULT_OK);
            finish();
        } else {
            resetState();
        }
    }

    @Override
    public void backEditSend(boolean iSsuesss, String msg) {
        ToastUtils.showToast(msg);
        if (iSsuesss) {
            clearCache();
            setResult(RESULT_OK);
            finish();
        } else {
            resetState();
        }
    }

    @Override
    public void showOrHideErrorView(boolean isShow) {
        // A failed token, sensitive-word or post request turns the send button back on.
        if (isShow) {
            resetState();
        }
    }

    private void resetState() {
        // Posted to the UI thread so upload and network callbacks can call it whatever thread they
        // run on.
        runOnUiThread(() -> {
            sendBtn.setEnabled(true);
            showOrHideLoading(false);
        });
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the activity goes away so its window is not left
        // attached.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        addGlobeExposurePresenter.detachView();
        getUpLoadTokenPresenter.detachView();
        super.onDestroy();
        // Recycles and clears the shared static bitmaps held in Bimp.
        for (int i = 0; i < Bimp.bmp.size(); i++) {
            Bimp.bmp.get(i).recycle();
        }
        Bimp.bmp.clear();
        // Temp frames are deleted only when no draft was saved.
        if (!isSave) {
            DeleteFileUtil.deleteDirectory(tempDirPath);
        }

    }

    /**
     * 点击监听
     */
    @OnClick({R.id.rl_add_topic, R.id.send_btn, R.id.location_start, R.id.left_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                isSaveDraft();
                break;
            case R.id.rl_add_topic:
                Intent intent = new Intent(this, SearchTopicActivity.class);
                startActivityForResult(intent, REQ_SEARCH_TOPIC);
                break;
            case R.id.send_btn:
                // The button stays disabled while the send chain runs, so repeated taps cannot
                // start a second upload; resetState or finishing ends that state.
                sendBtn.setEnabled(false);
                isNull();
                break;
            case R.id.location_start:
                //开启定位
                if (writeTextLocation.getText().equals("未知")) {
                    checkSelfPermissionDialog();
                } else {
                    locationStart.setImageResource(R.drawable.me_btn_off);
                    writeTextLocation.setText("未知");
                    mLocation = null;
                }
                break;
        }
    }

    public void isSaveDraft() {
        // Leaves without a prompt when nothing was entered (empty body and title, at most one
        // label, no media, only the placeholder in goods) or when editing an existing post, which
        // is never saved as a draft.
        if ((!StringUtils.isNotEmpty(singleHeartText.getText().toString())
                && !StringUtils.isNotEmpty(singleThemeText.getText().toString()) && selectLable.size() <= 1
                && writeReviewAdapter.getPathArray().size() <= 0 && writerReviewGoodsAdapter.getDatas().size() <= 1) || isEditState) {
            clearCache();
            finish();
        } else {
            showAlertDialog();
        }
    }

    /**
     * 获取上传token
     */
    public void getUploadToken() {
        // The token request carries no parameters; the reply comes back in
        // refreshGetUpLoadTokenView.
        HashMap<String, Object> parameters = new HashMap<>();
        getUpLoadTokenPresenter.loadStart(parameters);
    }

    @Override
    public void refreshGetUpLoadTokenView(GetUpLoadTokenResponse getUpLoadTokenResponse) {
        if (getUpLoadTokenResponse.success) {
            // The upload chain starts only after a token arrives, from the first item. A failed
            // token response turns the send button back on.
            uploadToken = getUpLoadTokenResponse.obj.uploadToken;
            index = 0;
            upLoadM();
        } else {
            resetState();
        }
    }

    /**
     * 视频录制时长及链接权限
     */
    @Override
    public void getRecordVideoTimeBack(GetUpLoadTokenResponse getUpLoadTokenResponse) {
        // Only a duration above 1 second is applied; otherwise duration stays 0 and the link row
        // keeps its layout visibility.
        if (getUpLoadTokenResponse.success) {
            GetUpLoadTokenResponse.ObjBean obj = getUpLoadTokenResponse.obj;
            if (obj != null && obj.duration > 1) {
                duration = (obj.duration + 1) * 1000;
                if (obj.goodsLinkPermission) {
                    // The link row is shown only when the server allows goods links, with the
                    // server's tip as the hint.
                    writeReviewGoodLinkLayout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(getUpLoadTokenResponse.obj.tips)) {
                        writeReviewGoodLinkEdit.setHint(getUpLoadTokenResponse.obj.tips);
                    }
                } else {
                    writeReviewGoodLinkLayout.setVisibility(View.GONE);
                }
            }
        } else if (getUpLoadTokenResponse.reCode == 10001) {
            IntentUtils.startIntent(this, LoginActivity.class);
            finish();
        }
    }

    @Override
    public void findSensitiveWord(FindSensitiveWordResponseBean findSensitiveWordResponseBean) {
        // A failed check, a null list or an empty list counts as clean and continues to the upload
        // token. Otherwise the matches are shown in red and the button comes back on, so the user
        // can edit and send again.
        if (!findSensitiveWordResponseBean.isSuccess() || findSensitiveWordResponseBean.getObj() == null || findSensitiveWordResponseBean.getObj().size() == 0) {
            getUploadToken();
        } else {
            ToastUtils.showToast("标题或内容包含敏感词~");
            StringBuffer fullstr = new StringBuffer();
            StringBuffer fullstr2 = new StringBuffer();
            // Title and body get separate buffers; Html.fromHtml turns the red font markup into
            // spans in the editors.
            searchKeyWord(singleThemeText.getText().toString(), findSensitiveWordResponseBean.getObj(), fullstr);
            searchKeyWord(singleHeartText.getText().toString(), findSensitiveWordResponseBean.getObj(), fullstr2);
            singleThemeText.setText(Html.fromHtml(fullstr.toString()));
            singleHeartText.setText(Html.fromHtml(fullstr2.toString()));
            singleThemeText.setSelection(singleThemeText.getText().toString().length());
            singleHeartText.setSelection(singleHeartText.getText().toString().length());
            sendBtn.setEnabled(true);
        }
    }

    public void findSensitiveWord() {
        HashMap parameters = new HashMap<>();
        // Title and body are joined into one "content" string for a single server check.
        parameters.put("content", singleThemeText.getText().toString() + singleHeartText.getText().toString());
        findSensitiveWordPresenter.findSensitiveWord(parameters);
    }

    /**
     * 查找出敏感词
     */
    private void searchKeyWord(String str, List<String> keyWords, StringBuffer resStr) {
        // Works on copies, so the caller's list is not changed. Each call marks the earliest
        // match, copies the text before it, and recurses on the rest with the words not found
        // already removed.
        List<String> list = new ArrayList<>(keyWords);
        int end = str.length();
        String sensitiveWord = "";
        List<String> keyWordsTemp = new ArrayList<>(list);
        // Scanning from the end with a strict comparison means that, when two words start at the
        // same place, the one later in the list wins.
        for (int i = keyWordsTemp.size() - 1; i >= 0; i--) {
            int flag = str.indexOf(keyWordsTemp.get(i));
            if (flag == -1) {
                keyWordsTemp.remove(i);
            } else if (flag < end) {
                end = flag;
                sensitiveWord = keyWordsTemp.get(i);

            }
        }
        // 用户文本先转义，避免被当作HTML解析
        if (end == str.length()) {
            resStr.append(TextUtils.htmlEncode(str));
        } else {
            resStr.append(TextUtils.htmlEncode(str.substring(0, end)));
            resStr.append("<font color='#FF0000'>");
            resStr.append(TextUtils.htmlEncode(str.substring(end, end + sensitiveWord.length())));
            resStr.append("</font>");
            // Trace for "abcabd" with words ["b","d"]: "b" at 1 is earliest, giving "a" plus a red
            // "b", and "cabd" recurses. There "b" at 2 gives "ca" plus a red "b", and "d"
            // recurses; "b" is now absent and dropped, giving a red "d".
            searchKeyWord(str.substring(end + sensitiveWord.length()), keyWordsTemp, resStr);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_SEARCH_TOPIC: //选取话题跳转回来
                // The topic picker returns no data when backed out of, leaving the topic
                // unchanged.
                if (data == null) {
                    break;
                }
                String topicName = data.getStringExtra("topic_name");
                mTvTopic.setText(topicName);
                break;
            case REQ_EDIT_IMG:
                if (data != null) {
                    // The edited list replaces the current media list.
                    writeReviewAdapter.addAllDatas((ArrayList) data.getSerializableExtra("PIC"));
                }
                break;
            case IMAGEPICKER_REQUEST_CODE: // 图片选取回来
                if (resultCode == 1004 && data != null) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getParcelableExtra("extra_result_items");
                    for (int i = 0; i < images.size(); i++) {
                        UpLoadImageBean upLoadImageBean = new UpLoadImageBean();
                        upLoadImageBean.setPicUrl(images.get(i).path);
                        writeReviewAdapter.addData(upLoadImageBean);
                    }
                    break;
                }
                ToastUtils.showToast("没有数据");
                break;
            case REQ_TAKE_MEDIA: // 拍照视频
                if (data != null) {
                    String type = data.getStringExtra("media_type");
                    // Pictures use the path with its first seven characters dropped, while videos
                    // pass the full path string to voidToFirstBitmap.
                    String path = data.getStringExtra("path").substring(7);
                    if (type.contains("video")) {
                        voidToFirstBitmap(data.getStringExtra("path"));
                    } else {
                        UpLoadImageBean upLoadImageBean = new UpLoadImageBean();
                        upLoadImageBean.setPicUrl(path);
                        upLoadImageBean.setPostVideo(false);
                        writeReviewAdapter.addData(upLoadImageBean);
                        writeReviewAdapter.setShowAddMore(writeReviewAdapter.getPathArray().size() > 0 && StringUtils.isEmpty(writeReviewAdapter.getPathArray().get(0).getVideoUrl()));
                    }
                }
                break;
            // Request 13 sets the title from the "theme_text" extra.
            case 13:
                if (data != null) {
                    String theme_text = data.getStringExtra("theme_text");
                    singleThemeText.setText(theme_text);
                }
                break;
            case 11:
                // The search result becomes the selected goods list, and the placeholder is
                // appended after addAllList for the shown data.
                ArrayList<GlobeSunGoods> ytShopEnetyList = (ArrayList<GlobeSunGoods>) data.getSerializableExtra("ytShopEnetyList");
                writerReviewGoodsAdapter.addAllList(ytShopEnetyList);
                ytShopEnetyList.add(goodsEnety);
                writerReviewGoodsAdapter.addAllDatas(ytShopEnetyList);
                break;
            default:
                break;
        }
    }

    private void voidToFirstBitmap(String path) {
        // Takes a frame from the start of the video, saves it as a JPEG and adds one video item
        // whose picUrl is the frame and videoUrl the video. If there is no frame or saving fails,
        // nothing is added.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(path);
        Bitmap frame = media.getFrameAtTime(); // 取视频第一帧
        try {
            media.release();
        } catch (Exception ignored) {
        }
        String bitmap = frame == null ? null : bitmapToStringPath(frame);
        if (StringUtils.isNotEmpty(bitmap)) {
            UpLoadImageBean upLoadImageBean = new UpLoadImageBean();
            upLoadImageBean.setPicUrl(bitmap);
            upLoadImageBean.setVideoUrl(path);
            upLoadImageBean.setPostVideo(true);
            writeReviewAdapter.addData(upLoadImageBean);
            // With a video present the add cell is hidden, so no further media can be added.
            writeReviewAdapter.setShowAddMore(false);
        }
    }

    private String bitmapToStringPath(Bitmap bitmap) {
        File file;
        FileOutputStream fileOutputStream;
        try {
            // Files are named by the current time in milliseconds; the parent directory is created
            // on first use.
            file = new File(tempDirPath + "/" + System.currentTimeMillis() + ".jpg");
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            fileOutputStream = new FileOutputStream(file);
            // Saved at JPEG quality 100. Any IOException returns null, which voidToFirstBitmap
            // treats as no frame.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press, not key repeats, goes through the draft check and is consumed, so
        // the activity closes only via isSaveDraft.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            isSaveDraft();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void topicDetailToEdit() {
        //图片
        if (mTopicDetailResponseBean.getObj().getPicInfoList() != null && mTopicDetailResponseBean.getObj().getPicInfoList().size() > 0) {
            // A Gson round-trip maps the server's picture info to UpLoadImageBean by field names.
            // These items hold remote URLs, so upLoadM skips re-uploading them.
            ArrayList<UpLoadImageBean> beans = (new Gson()).fromJson((new Gson()).toJson(mTopicDetailResponseBean.getObj().getPicInfoList()), new TypeToken<ArrayList<UpLoadImageBean>>() {
            }.getType());
            writeReviewAdapter.addAllDatas(beans);
        }
        //标题
        if (StringUtils.isNotEmpty(mTopicDetailResponseBean.getObj().getTitleName())) {
            // Title and content arrive Base64-encoded, as addGlobalExposure sends them.
            singleThemeText.setText(new String(MyBase64.decode(mTopicDetailResponseBean.getObj().getTitleName())));
        }
        //正文
        if (StringUtils.isNotEmpty(mTopicDetailResponseBean.getObj().getContent())) {
            singleHeartText.setText(new String(MyBase64.decode(mTopicDetailResponseBean.getObj().getContent())));
        }
        //话题名字
        if (StringUtils.isNotEmpty(mTopicDetailResponseBean.getObj().getSubnames())) {
            mTvTopic.setText(mTopicDetailResponseBean.getObj().getSubnames());
        }
        writeReviewAdapter.setShowAddMore(writeReviewAdapter.getPathArray().size() > 0
                && StringUtils.isEmpty(writeReviewAdapter.getPathArray().get(0).getVideoUrl()));
        // 好物
        ArrayList<GlobeSunGoods> arrayList = new ArrayList<>();
        // The server goods list is mapped into GlobeSunGoods. loadBimp then mirrors it in Bimp, so
        // an edit resubmits the same goods ids unless changed.
        for (TopicDetailResponseBean.ObjBean.GoodsListBean bean : mTopicDetailResponseBean.getObj().getGoodsList()) {
            GlobeSunGoods goodsEnety = new GlobeSunGoods();
            goodsEnety.setName(bean.getName());
            goodsEnety.setMallId(bean.getMallId());
            goodsEnety.setGoodsId(bean.getId());
            goodsEnety.setGoodsPicture(bean.getMasterImage());
            goodsEnety.setGoodsType(bean.getGoodType());
            arrayList.add(goodsEnety);
        }
        loadBimp(arrayList);
        writerReviewGoodsAdapter.addAllDatas(arrayList);
        writerReviewGoodsAdapter.addAllList(arrayList);
        writerReviewGoodsAdapter.addDatas(goodsEnety);/**添加显示找同款**/
        if (writeReviewGoodLinkEdit != null && !TextUtils.isEmpty(mTopicDetailResponseBean.getObj().getThirdUrl())) {
            writeReviewGoodLinkEdit.setText(mTopicDetailResponseBean.getObj().getThirdUrl());
        }
        if (writeReviewGoodLinkTitleEdit != null && !TextUtils.isEmpty(mTopicDetailResponseBean.getObj().getButtonName())) {
            writeReviewGoodLinkTitleEdit.setText(mTopicDetailResponseBean.getObj().getButtonName());
        }
    }

    private void loadBimp(ArrayList<GlobeSunGoods> goodsList) {
        // Replaces the static Bimp selection with the given goods, storing each id as "sku=" plus
        // the goods id, the same form getSingle uses.
        if (Bimp.tempsSelectGoods != null && Bimp.tempsSelectGoods.size() > 0) {
            Bimp.tempsSelectGoods.clear();
        }
        if (Bimp.goodsIdPath != null && Bimp.goodsIdPath.size() > 0) {
            Bimp.goodsIdPath.clear();
        }
        for (GlobeSunGoods goodsEnety : goodsList) {
            Bimp.tempsSelectGoods.add(goodsEnety);
            Bimp.goodsIdPath.add("sku=" + goodsEnety.getGoodsId());
        }
    }

    private void checkSelfPermissionDialog() {
        // Locating proceeds when either fine or coarse location is granted. Otherwise the
        // permissions are requested.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, POSITION);
            return;
        }
        //有定位权限时开始定位
        writeLocation();
    }

    private void writeLocation() {
        // Checked again because onRequestPermissionsResult calls this whether or not the user
        // granted the permission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager mLocMag = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        //指定LocationManager的定位方法
        if (!mLocMag.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            ToastUtils.showToast("网络定位不可用");
        } else {
            mLocation = mLocMag.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (null == mLocation) {
                ToastUtils.showToast("请先开启位置服务");
                return;
            }
            double lon = mLocation.getLongitude();
            double lat = mLocation.getLatitude();

            // The coordinates are also saved in shared preferences, along with the country after
            // geocoding.
            SharedPreferencesUtils.getInstance(this).setLocLatitude(String.valueOf(lat));
            SharedPreferencesUtils.getInstance(this).setLocLongitude(String.valueOf(lon));
            //利用地理编码对象 通过经纬度  获取当前地区对象
            try {
                Geocoder mGc = new Geocoder(this, Locale.getDefault());
                // The first geocoder result is shown as "country.locality.sublocality"; an
                // IOException or an empty result leaves location off with a toast.
                List<Address> mAddressList = mGc.getFromLocation(lat, lon, 1);
                if (mAddressList != null && !mAddressList.isEmpty()) {
                    Address mAddress = mAddressList.get(0);
                    //Locality：地方
                    String country = mAddress.getCountryName();
                    String s = mAddress.getLocality();
                    String qu = mAddress.getSubLocality();
                    writeTextLocation.setText(String.format("%s.%s.%s", country, s, qu));
                    locationStart.setImageResource(R.drawable.me_btn_on);
                    SharedPreferencesUtils.getInstance(this).setLocCountry(country);
                } else {
                    ToastUtils.showToast("请先开启位置服务");
                }
            } catch (IOException e) {
                ToastUtils.showToast("请先开启位置服务");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The location request always goes on to writeLocation, which checks the grant itself.
        if (requestCode == POSITION) {
            writeLocation();

        } else if (requestCode == 100) {
            // Results come back in the requested order (camera, storage write, coarse location),
            // and all three must be granted before the camera opens.
            if (grantResults.length >= 1) {
                int cameraResult = grantResults[0];
                boolean cameraGranted = cameraResult == PackageManager.PERMISSION_GRANTED;
                int writeResult = grantResults[1];
                boolean writeGranted = writeResult == PackageManager.PERMISSION_GRANTED;
                int coarseLocationResult = grantResults[2];
                boolean coarseLocationGranted = coarseLocationResult == PackageManager.PERMISSION_GRANTED;
                if (!cameraGranted || !writeGranted || !coarseLocationGranted) {
                    Toast.makeText(this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                } else {
                    goCamera();
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
