/*
 * Runs a reply screen where the user writes a comment, attaches images from the camera or gallery,
 * and sends both to a presenter. A send goes through onClick, isNull, a token request, and a
 * recursive upLoadM that pushes each local image to Qiniu storage in turn. Each upload swaps the
 * image path for a remote URL and its size, and addGlobalExposureDetailComment then posts the text
 * in Base64 with the image list as JSON. initData uses views that initView assigns, so initView
 * must run first. index, uploadToken and the adapter's path list carry the upload position between
 * these async callbacks.
 */
package com.hh.DG11.my.mysecret.singledetailcomment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.hai.mediapicker.entity.Photo;
import com.hai.mediapicker.util.GalleryFinal;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.destination.mall.getuploadtoken.model.GetUpLoadTokenResponse;
import com.hh.DG11.destination.mall.getuploadtoken.presenter.GetUpLoadTokenPresenter;
import com.hh.DG11.destination.mall.getuploadtoken.view.IGetUpLoadTokenView;
import com.hh.DG11.my.mysecret.singledetailcomment.model.GlobalExposureDetailCommentResponse;
import com.hh.DG11.my.mysecret.singledetailcomment.presenter.GlobalExposureDetailCommentPresenter;
import com.hh.DG11.my.mysecret.singledetailcomment.view.IGlobalExposureDetailCommentView;
import com.hh.DG11.secret.topic.activity.ImageEditActivity;
import com.hh.DG11.secret.topic.bean.UpLoadImageBean;
import com.hh.DG11.secret.writereview.TakePhotoActivity;
import com.hh.DG11.secret.writereview.adapter.WriterReviewImageAdapter;
import com.hh.DG11.utils.CustomProgressDialog;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.InputMethod;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.MyBase64;
import com.hh.DG11.utils.RequestPermissionsUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.qiniu.QiNiu;
import com.hh.DG11.utils.qiniu.QiNiuUtils;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class SingleDetailCommentActivity extends BaseActivity implements View.OnClickListener, IGlobalExposureDetailCommentView<GlobalExposureDetailCommentResponse>,
        IGetUpLoadTokenView<GetUpLoadTokenResponse> {
    private WriterReviewImageAdapter writeReviewAdapter;
    private EditText editSingleDetailCommentActivity;
    private TextView mRight;
    private SwipeMenuRecyclerView swipeRecyclerSingleDetailCommentActivity;
    /**
     * Target ids read from the launch bundle in initData; replyedId and originalId are sent only
     * when not empty.
     */
    private String infoId, replyedId, originalId;
    private TextView count;
    /**
     * Request code for ImageEditActivity results, which return the edited image list under "PIC".
     */
    public static final int REQ_EDIT_IMG = 101;
    /**
     * Request code for TakePhotoActivity, whose result carries the captured file under "path".
     */
    public static final int REQ_TAKE_MEDIA = 103;
    private Snackbar snackbar;
    private GlobalExposureDetailCommentPresenter globalExposureDetailCommentPresenter;
    private GetUpLoadTokenPresenter getUpLoadTokenPresenter;
    /**
     * Set by refreshGetUpLoadTokenView before upLoadM runs; every put in the upload chain reuses
     * it.
     */
    private String uploadToken;
    /**
     * Filled only by uploadListener.onSuccess; onSend compares its size with the byte list to
     * decide when to post.
     */
    private final ArrayList<QiNiu> qnArray = new ArrayList<>();
    /**
     * Position in the adapter's path list of the image being uploaded, shared by upLoadM and
     * uploadListener. It is not reset after a send, and isNull compares it with the list size to
     * decide whether uploads remain.
     */
    private int index = 0;
    /**
     * Running percentage for uploadListener, raised by 100 / list.size() per finished file.
     */
    private int currentProgess = 0;
    private CustomProgressDialog progressDialog;

    @Override
    public int getLayoutID() {
        return R.layout.activity_single_detail_comment;
    }

    @Override
    public void getRecordVideoTimeBack(GetUpLoadTokenResponse getUpLoadTokenResponse) {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing "SingleDetailComment" bundle makes the following reads throw; missing keys
        // fall back to "".
        Bundle bundle = intent.getBundleExtra("SingleDetailComment");
        infoId = bundle.getString("infoId", "");
        replyedId = bundle.getString("replyedId", "");
        String memberName = bundle.getString("memberName", "");
        originalId = bundle.getString("originalId", "");
        // The hint names the person replied to unless replyedId is the signed-in user's own id.
        if (!replyedId.equals(SharedPreferencesUtils.getUserId(this))) {
            editSingleDetailCommentActivity.setHint("回复" + memberName + ":");
        }
        globalExposureDetailCommentPresenter = new GlobalExposureDetailCommentPresenter(this);
        getUpLoadTokenPresenter = new GetUpLoadTokenPresenter(this);
        initUI();
    }

    @Override
    public void initView() {
        ImageView left_icon = findViewById(R.id.left_icon);
        left_icon.setOnClickListener(this);
        TextView title_text = findViewById(R.id.title_text);
        title_text.setText("评论");
        mRight = findViewById(R.id.right_text);
        mRight.setText("发送");
        mRight.setVisibility(View.VISIBLE);
        mRight.setOnClickListener(this);
        editSingleDetailCommentActivity = findViewById(R.id.edit_activity_single_detail_comment);
        InputMethod.hideKeyBoard(editSingleDetailCommentActivity);
        count = findViewById(R.id.text_count);
        editSingleDetailCommentActivity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the full text length after every edit, e.g. "hello" shows 5.
                count.setText(String.valueOf(editSingleDetailCommentActivity.getText().toString().length()));
            }
        });
        // A status other than "normal" locks the editor here, and onClick re-checks the status at
        // send time.
        if (!SharedPreferencesUtils.getStatus().equals("normal")) {
            editSingleDetailCommentActivity.setEnabled(false);
            ToastUtils.showToast("您的账号已被管理员禁言!");
        }
        swipeRecyclerSingleDetailCommentActivity = findViewById(R.id.swipe_recycler_activity_single_detail_comment);
        // Attached images appear four to a row.
        swipeRecyclerSingleDetailCommentActivity.setLayoutManager(new GridLayoutManager(this, 4));
        progressDialog = new CustomProgressDialog(this, 1);
    }

    private void initUI() {
        writeReviewAdapter = new WriterReviewImageAdapter(this, new ArrayList<>(), 0L);
        swipeRecyclerSingleDetailCommentActivity.setAdapter(writeReviewAdapter);
        writeReviewAdapter.setOnItemClickListener(new WriterReviewImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // Taps are ignored once the list holds more than ten images.
                if ((writeReviewAdapter.getPathArray().size() > 10)) {
                    return;
                }
                // A tap one past the last image opens the camera/gallery chooser; a tap on an
                // image opens the editor at that image.
                if (index == writeReviewAdapter.getPathArray().size()) {
                    showSelectDialog();
                } else {
                    Intent intent = new Intent(SingleDetailCommentActivity.this, ImageEditActivity.class);
                    intent.putExtra("type", "more_icon");
                    intent.putExtra("pathArray", writeReviewAdapter.getPathArray());
                    intent.putExtra("photo_index", index);
                    IntentUtils.startIntentForResult(SingleDetailCommentActivity.this, intent, REQ_EDIT_IMG);
                }
            }
        });
    }

    /**
     * 提交图片专用权限
     */
    public void getUploadToken() {
        HashMap<String, Object> params = new HashMap<>();
        getUpLoadTokenPresenter.loadStart(params);
    }

    @Override
    protected void onDestroy() {
        // Detaches this activity from both presenters created in initData before the activity is
        // torn down.
        getUpLoadTokenPresenter.detachView();
        globalExposureDetailCommentPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        //通过requestCode识别来自哪个权限的请求结果
        switch (requestCode) {
            // The camera opens only when the first two results are both granted; otherwise a toast
            // points the user to the permission settings.
            case RequestPermissionsUtils.CAMERA: {
                if (grantResults.length >= 1) {
                    int writeStorageResult = grantResults[0];
                    int cameraResult = grantResults[1];
                    boolean writeStorageGranted = writeStorageResult == PackageManager.PERMISSION_GRANTED;
                    boolean cameraGranted = cameraResult == PackageManager.PERMISSION_GRANTED;
                    if (writeStorageGranted && cameraGranted) {
                        goCamera();
                    } else {
                        Toast.makeText(this, "请到设置-权限管理中开启", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    private void getCameraPermissions() {
        // The snackbar is kept in a field so onRequestPermissionsResult can dismiss it.
        snackbar = RequestPermissionsUtils.initSnackbar(findViewById(android.R.id.content));
        // When the check returns true, the method returns without opening the camera, and the
        // camera can then open only from onRequestPermissionsResult.
        if (RequestPermissionsUtils.checkPermissionSingle(this, snackbar)) {
            return;
        }
        goCamera();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQ_TAKE_MEDIA:
                if (data != null) {
                    String filePath = data.getStringExtra("path");
                    String path = filePath.substring(7);
                    UpLoadImageBean bean = new UpLoadImageBean();
                    bean.setPicUrl(path);
                    bean.setPostVideo(false);
                    writeReviewAdapter.addData(bean);
                    // After a camera shot the add cell is always shown again.
                    writeReviewAdapter.setShowAddMore(true);
                }
                break;
            case REQ_EDIT_IMG:
                if (data != null) {
                    // The editor returns the whole edited list, which the adapter takes back
                    // through addAllDatas.
                    ArrayList<UpLoadImageBean> list = (ArrayList<UpLoadImageBean>) data.getSerializableExtra("PIC");
                    writeReviewAdapter.addAllDatas(list);
                }
                break;
        }
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_icon:
                // Leaving needs confirmation when there is text or the adapter has more than one
                // item; otherwise the screen closes at once.
                if (StringUtils.isNotEmpty(editSingleDetailCommentActivity.getText().toString()) || writeReviewAdapter.getItemCount() > 1) {
                    DialogUtil.showAlertDialog(SingleDetailCommentActivity.this, "是否放弃此次编辑？", new DialogUtil.DialogClickListener() {
                        @Override
                        public void onRightClick() {
                            finish();
                        }
                    });
                } else {
                    finish();
                    return;
                }

                break;
            case R.id.right_text:
                // Disabled first so a second tap cannot start a parallel send. isNull and
                // resetState turn it back on.
                mRight.setEnabled(false);
                if (!SharedPreferencesUtils.getStatus().equals("normal")) {
                    ToastUtils.showToast("您的账号已被管理员禁言!");
                } else {
                    isNull();
                }
        }
    }

    private void isNull() {
        // Routing for a send. Empty text only re-enables the button. Images at or beyond index go
        // through token and upload first. Otherwise the comment posts straight away.
        if (StringUtils.isEmpty(editSingleDetailCommentActivity.getText().toString())) {
            ToastUtils.showToast("请填写评论内容");
            mRight.setEnabled(true);
        } else if (writeReviewAdapter.getPathArray().size() > index) {
            getUploadToken();
        } else {
            resetState();
            addGlobalExposureDetailComment();
        }
    }

    private void resetState() {
        // Posted to the UI thread so upload and token callbacks can call it whatever thread they
        // run on.
        runOnUiThread(() -> {
            mRight.setEnabled(true);
            showOrHideLoading(false);
        });
    }


    private void goCamera() {

        Intent intent = new Intent(SingleDetailCommentActivity.this, TakePhotoActivity.class);
        // Limits the capture screen to photos with no recording time.
        intent.putExtra("can_take_video", false);
        intent.putExtra("duration", 0);
        startActivityForResult(intent, REQ_TAKE_MEDIA);
    }

    private void showSelectDialog() {
        DialogUtil.showSelectDialog(this, new DialogUtil.DialogSelectListener() {
            @Override
            public void onTopClick() {
                getCameraPermissions();
            }

            @Override
            public void onCentertClick() {

                // Gallery picking admits 9 minus the current count, so with 4 images attached at
                // most 5 more can be chosen.
                GalleryFinal.setImageEngine(2);
                GalleryFinal.selectMedias(SingleDetailCommentActivity.this, 1, 9 - writeReviewAdapter.getPathArray().size(), new GalleryFinal.OnSelectMediaListener() {
                    @Override
                    public void onSelected(ArrayList<Photo> photoArrayList) {
                        for (int i = 0; i < photoArrayList.size(); i++) {

                            UpLoadImageBean bean = new UpLoadImageBean();
                            bean.setPicUrl(photoArrayList.get(i).getPath());
                            bean.setPostVideo(false);
                            writeReviewAdapter.addData(bean);
                            // The add cell stays visible only while the first item carries no
                            // video URL.
                            writeReviewAdapter.setShowAddMore(writeReviewAdapter.getPathArray().size() > 0 && StringUtils.isEmpty(writeReviewAdapter.getPathArray().get(0).getVideoUrl()));
                        }

                        // After a non-empty pick the editor opens on the last image, which is the
                        // last one just added.
                        if (photoArrayList.size() > 0 && TextUtils.isEmpty(writeReviewAdapter.getPathArray().get(0).getVideoUrl())) {
                            Intent intent = new Intent(SingleDetailCommentActivity.this, ImageEditActivity.class);
                            intent.putExtra("type", "more_icon");
                            intent.putExtra("pathArray", writeReviewAdapter.getPathArray());
                            intent.putExtra("photo_index", writeReviewAdapter.getPathArray().size() - 1);
                            IntentUtils.startIntentForResult(SingleDetailCommentActivity.this, intent, REQ_EDIT_IMG);
                        }

                    }
                });
            }

            @Override
            public void onBottomtClick() {

            }
        });
    }

    @Override
    public void showOrHideLoading(boolean state) {
        if (state) {
            // Both branches check the dialog's current state, so repeated show or hide calls are
            // harmless.
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * 七牛上传
     */
    public void upLoadM() {
        showOrHideLoading(true);
        UploadManager uploadManager = QiNiuUtils.uploadManager();
        // Three cases apply by the current item's URL. A non-empty path without "http" is
        // uploaded. A URL containing "http" is treated as already uploaded and skipped. An empty
        // URL ends the chain without posting or calling resetState.
        if (StringUtils.isNotEmpty(writeReviewAdapter.getPathArray().get(index).getPicUrl()) && !writeReviewAdapter.getPathArray().get(index).getPicUrl().contains("http")) {
            uploadManager.put(writeReviewAdapter.getPathArray().get(index).getPicUrl(), null, uploadToken, (key, info, res) -> {
                if (info.isOK()) {
                    QiNiu qiNiu = new Gson().fromJson(res.toString(), QiNiu.class);
                    // On success the local path is replaced in place by the file host plus the
                    // returned hash, and the width and height are stored, so the later JSON holds
                    // remote data.
                    writeReviewAdapter.getPathArray().get(index).setPicUrl(QiNiuUtils.fileHost("http://images.example/") + qiNiu.getHash());
                    writeReviewAdapter.getPathArray().get(index).setPicW(qiNiu.getWidth());
                    writeReviewAdapter.getPathArray().get(index).setPicH(qiNiu.getHeight());
                    // The last item ends the chain by posting the comment; earlier items advance
                    // index and recurse, so uploads run strictly one after another.
                    if (index == writeReviewAdapter.getPathArray().size() - 1) {
                        resetState();
                        addGlobalExposureDetailComment();
                    } else {
                        index++;
                        upLoadM();
                    }
                } else {
                    // A failed upload stops the chain and re-enables sending, leaving index at the
                    // failed item so the next send retries it.
                    resetState();
                }
            }, new UploadOptions(null, null, false
                    , (key, percent) -> {
                // Progress is per file, not per byte. With three images, uploading index 1 shows
                // (1 + 1) * 100 / 3 = 66.
                progressDialog.setProgress((index + 1) * 100 / writeReviewAdapter.getPathArray().size());
            }, () -> false));
        } else if (StringUtils.isNotEmpty(writeReviewAdapter.getPathArray().get(index).getPicUrl()) && writeReviewAdapter.getPathArray().get(index).getPicUrl().contains("http")) {
            // Skipping an already-remote image still follows the same advance-or-post rule as a
            // finished upload.
            if (index == writeReviewAdapter.getPathArray().size() - 1) {
                resetState();
                addGlobalExposureDetailComment();
            } else {
                index++;
                upLoadM();
            }
        }
    }

    /**
     * 上传照片回调
     */
    QiNiuUtils.UpLoadCallBackListener uploadListener = new QiNiuUtils.UpLoadCallBackListener() {
        @Override
        public void onProgress(String k, double v, ArrayList<byte[]> list) {
            double per = v;
            try {
                Log.d("post", "progress  " + currentProgess + "            进度  " + per);
                // Only a finished file (v of 1 or more) adds to the total. With four byte arrays
                // each adds 100 / 4 = 25, and integer division makes three files add 33 each,
                // ending at 99.
                if (per < 1) {
                    return;
                }
                if (list.size() < 1) {
                    return;
                }
                int progress = 100 / list.size();
                currentProgess = currentProgess + progress;
                progressDialog.setProgress(currentProgess);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSuccess(String k, ResponseInfo info, JSONObject res, ArrayList<byte[]> list) {
            try {
                // Advances the shared index and requests the next upload while index is at most
                // list.size(); the response JSON is kept in qnArray.
                index++;
                QiNiu qiniu = new QiNiu(res);
                qnArray.add(qiniu);
                if (index <= list.size()) {
                    QiNiuUtils.getInstance().upLoadIcon(uploadToken, uploadListener, index, list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSend(ArrayList<byte[]> list) {
            // Posts the comment only once every byte array has a stored result.
            if (qnArray.size() == list.size()) {
                Log.d("post", "qnArray:" + (qnArray));
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                addGlobalExposureDetailComment();
            }
        }

        @Override
        public void onError() {
            // The failure toast appears only if the loading dialog was still showing.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
                ToastUtils.showToast("图片上传失败");
            }
        }
    };

    /**
     * 添加评论
     */
    private void addGlobalExposureDetailComment() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("infoId", infoId);
        // Every comment is sent with status 1.
        params.put("commentStatus", 1);
        if (StringUtils.isNotEmpty(replyedId)) {
            params.put("replyedId", replyedId);
        }
        if (StringUtils.isNotEmpty(originalId)) {
            params.put("originalId", originalId);
        }
        // The text is Base64-encoded from the platform's default-charset bytes.
        params.put("commentContent", MyBase64.encode(editSingleDetailCommentActivity.getText().toString().getBytes()));

        Gson gson = new Gson();
        // The whole adapter bean list, including the remote URLs and sizes written by upLoadM,
        // goes into one JSON string field.
        String picInfoListString = gson.toJson(writeReviewAdapter.getPathArray());
        params.put("picInfoList", picInfoListString);
        globalExposureDetailCommentPresenter.loadStart(params);
    }

    @Override
    public void refreshGetUpLoadTokenView(GetUpLoadTokenResponse getUpLoadTokenResponse) {
        // An unsuccessful token reply re-enables the send button and shows a message.
        if (getUpLoadTokenResponse.success) {
            // Uploading then starts at the current index, not necessarily at the first image.
            uploadToken = getUpLoadTokenResponse.obj.uploadToken;
            upLoadM();
        } else {
            resetState();
            ToastUtils.showToast("图片上传失败");
        }
    }

    @Override
    public void refreshGlobalExposureDetailCommentView(GlobalExposureDetailCommentResponse globalExposureDetailCommentResponse) {
        // Success returns RESULT_OK to the caller and closes. Failure shows the server's message
        // and leaves the screen open, with the send button already re-enabled by resetState.
        if (globalExposureDetailCommentResponse.success) {
            ToastUtils.showToast("发布成功");
            setResult(RESULT_OK);
            finish();
        } else {
            ToastUtils.showToast(globalExposureDetailCommentResponse.message);
        }
    }
}
