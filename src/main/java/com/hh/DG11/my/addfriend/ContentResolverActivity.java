/*
 * Shows the phone's contacts with their link and follow status from the server. initData creates
 * four presenters, each with this activity as its view, and then checks the contacts permission.
 * Once contacts can be read, getContacts loads them through ContentResolverUtil and sends them
 * with the token for a link check. The JSON reply, handled in refreshCheckLinkPeopleView, fills
 * linkData, the list adapter and the letter side bar. Follow and unfollow go through a confirm
 * dialog, and a successful reply reruns getContacts. The empty-state button shares the app: the
 * server returns the share content, and shareWeb hands it to the Umeng share SDK.
 */
package com.hh.DG11.my.addfriend;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.material.snackbar.Snackbar;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.my.addfriend.checklinkpeople.presenter.CheckLinkPeoplePresenter;
import com.hh.DG11.my.addfriend.checklinkpeople.view.ICheckLinkPeopleView;
import com.hh.DG11.my.mysecret.addattention.model.AddAttentionResponse;
import com.hh.DG11.my.mysecret.addattention.presenter.AddAttentionPresenter;
import com.hh.DG11.my.mysecret.addattention.view.IAddAttentionView;
import com.hh.DG11.my.mysecret.attention.adapter.AttentionAdapter;
import com.hh.DG11.my.mysecret.cancelattention.model.CancelAttentionResponse;
import com.hh.DG11.my.mysecret.cancelattention.presenter.CancelAttentionPresenter;
import com.hh.DG11.my.mysecret.cancelattention.view.ICancelAttentionView;
import com.hh.DG11.share.model.ShareResponse;
import com.hh.DG11.share.presenter.SharePresenter;
import com.hh.DG11.share.view.IShareView;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.JSONUtils;
import com.hh.DG11.utils.RequestPermissionsUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.contentresolver.ContentResolverUtil;
import com.hh.DG11.utils.contentresolver.Link;
import com.hh.DG11.utils.contentresolver.LinkPeople;
import com.hh.DG11.utils.contentresolver.MyLinkAdapter;
import com.hh.DG11.utils.myview.SideBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContentResolverActivity extends BaseActivity implements View.OnClickListener, ICheckLinkPeopleView<String>,
        IAddAttentionView<AddAttentionResponse>, ICancelAttentionView<CancelAttentionResponse>, IShareView<ShareResponse> {

    /**
     * Created in initView. getContacts fills its linkPeople through getPhoneContacts, and
     * checkLinkPeopleInfo sends that value's toString to the server. initView must therefore have
     * run before initData reaches getContacts.
     */
    private ContentResolverUtil contentResloverUtils;
    private ListView contenResolverListview;
    private LinearLayout contenResolverNotRoot;//没有权限
    private LinearLayout reslover_no_conten;//无内容或者注册所有
    private LinearLayout network_err_layout;//没有网络
    private RelativeLayout relLinkPeople;//链接成功整个marker
    private Snackbar snackbar;
    private RelativeLayout relConten;//联系人主体数据
    private CheckLinkPeoplePresenter checkLinkPeoplePresenter;
    /**
     * Gets one entry for each element of the server's "obj" array in refreshCheckLinkPeopleView.
     */
    private final ArrayList<LinkPeople> linkArray = new ArrayList<>();//所有分栏通讯录人员
    /**
     * Cleared at the start of each link-check reply and refilled by LinkPeople.setModler. The same
     * list is given to the list adapter and sent as the "linkData" extra to the search screen. It
     * stays empty until a successful reply arrives.
     */
    private final ArrayList<Link> linkData = new ArrayList<>();//所有通讯录人员
    private AddAttentionPresenter addAttentionPresenter;
    private CancelAttentionPresenter cancelAttentionPresenter;
    private SharePresenter sharePresenter;

    @Override
    public int getLayoutID() {
        return R.layout.activity_content_resolver;
    }

    @Override
    public void initData() {
        // Each presenter gets this activity as its view so its reply comes back to the matching
        // refresh method. Each one is detached again in onDestroy. After all four exist, the
        // permission check starts.
        checkLinkPeoplePresenter=new CheckLinkPeoplePresenter(this);
        addAttentionPresenter=new AddAttentionPresenter(this);
        cancelAttentionPresenter=new CancelAttentionPresenter(this);
        sharePresenter=new SharePresenter(this);
        //开始启动权限判断
        applyContactsPermission();
    }

    @Override
    public void initView() {
        // Must exist before getContacts runs, because getContacts reads the contacts through it.
        contentResloverUtils=new ContentResolverUtil(this);//创建 ContentResolverUtils类的实例对象
        Button contenResolverNotRootBtn=findViewById(R.id.contenResolverNotRootBtn);
        Button reslover_no_conten_bt=findViewById(R.id.reslover_no_conten_bt);
        ImageView contenback=findViewById(R.id.contenback);
        contenResolverListview=findViewById(R.id.contenResolverListview);
        contenResolverNotRoot=findViewById(R.id.contenResolverNotRoot);
        reslover_no_conten=findViewById(R.id.reslover_no_conten);
        network_err_layout=findViewById(R.id.network_err_layout);
        relLinkPeople=findViewById(R.id.relLinkPeople);
        // These views are only needed to attach click listeners, so they stay local.
        RelativeLayout relContenResolverSearch = findViewById(R.id.contensearch);
        RelativeLayout reslover_root =findViewById(R.id.reslover_root);//所有内容
        relConten =findViewById(R.id.relConten);
        View net_try_agin =findViewById(R.id.net_try_agin);
        relContenResolverSearch.setOnClickListener(this);
        contenback.setOnClickListener(this);
        net_try_agin.setOnClickListener(this);
        contenResolverNotRootBtn.setOnClickListener(this);
        reslover_no_conten_bt.setOnClickListener(this);
    }

    //申请权限
    private void applyContactsPermission(){
        //初始化提示框
        snackbar=RequestPermissionsUtils.initSnackbar(findViewById(android.R.id.content));
        //申请权限
        if (RequestPermissionsUtils.checkPermissionContacts(this,snackbar)){
            // A true result ends the call without reading contacts. The retry and authorize
            // buttons call this method again, which gives another chance to load them.
            return;
        }
        // Reached only when the check returns false. It reads the contacts and then starts the
        // server link check.
        getContacts();
    }

    //获取通讯录数据
    private void getContacts(){
        //获取所有手机联系人
        contentResloverUtils.getPhoneContacts();
        //检查用户链接
        checkLinkPeopleInfo();
    }

    //判断手机是否安装了对应客户端
    private boolean install(SHARE_MEDIA platform) {
        // Used by the share board to show a toast instead of calling shareApp when the client is
        // missing.
        return UMShareAPI.get(this).isInstall(this, platform);
    }

    //分享应用
    private void shareApp(SHARE_MEDIA platform) {
        // Turns the platform into the server's share code: WEIXIN becomes "wxSns", WEIXIN_CIRCLE
        // "wxFriend", SINA "wb" and QQ "qq". Any other platform sends an empty string.
        // refreshShareView reverses this same mapping, so the two tables must be kept in step.
        String shareType="";
        if (platform ==SHARE_MEDIA.WEIXIN)
            shareType="wxSns";
        else if (platform ==SHARE_MEDIA.WEIXIN_CIRCLE)
            shareType="wxFriend";
        else if (platform ==SHARE_MEDIA.SINA)
            shareType="wb";
        else if (platform ==SHARE_MEDIA.QQ)
            shareType="qq";

        MobclickAgent.onEvent(ContentResolverActivity.this,"me_ShareApp_click");
        HashMap<String, Object> params = new HashMap<>();
        params.put("shareType", shareType);
        params.put("contentType","app");
        // No share happens here. The server's reply arrives in refreshShareView, which picks the
        // platform from thirdShareType and calls shareWeb.
        sharePresenter.loadStart(params);
    }

    //分享网页
    private void shareWeb(String WebUrl,String WebTitle, String WebPic,String WebDesc,SHARE_MEDIA platform) {
        // Weibo is sent as text plus a network image instead of a web card. The text is the title,
        // the description and the URL, each on its own line.
        if (platform==SHARE_MEDIA.SINA){
            //网络图片加载
            new ShareAction(ContentResolverActivity.this).withText(WebTitle+"\n"+WebDesc+"\n"+WebUrl)
                    .withMedia(new UMImage(ContentResolverActivity.this, WebPic))
                    .setCallback(umShareListener)
                    .setPlatform(platform).share();
        }else {
            UMWeb web = new UMWeb(WebUrl);
            web.setTitle(WebTitle);//标题
            web.setThumb(new UMImage(ContentResolverActivity.this, WebPic));  //缩略图
            // An empty description falls back to the title, so the card always shows some
            // description text.
            if (TextUtils.isEmpty(WebDesc)){
                web.setDescription(WebTitle);//描述
            }else {
                web.setDescription(WebDesc);//描述
            }

            ShareAction shareAction = new ShareAction(ContentResolverActivity.this)
                    .withMedia(web)
                    .setCallback(umShareListener)
                    .setPlatform(platform);
            shareAction.share();
        }
    }

    //分享回调
    private final UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    //授权界面回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to UMShareAPI so the share SDK receives what the launched client
        // returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.reslover_no_conten_bt:
                MobclickAgent.onEvent( ContentResolverActivity.this , "me_ShareApp_click");
                // Opens the share board with four platforms. Before calling shareApp, each choice
                // checks that the matching client is installed.
                new ShareAction(ContentResolverActivity.this)
                        .setDisplayList(SHARE_MEDIA.WEIXIN,
                                SHARE_MEDIA.WEIXIN_CIRCLE,
                                SHARE_MEDIA.SINA,
                                SHARE_MEDIA.QQ)
                        //设置分享面板按钮的点击回调监听
                        .setShareboardclickCallback((shareBoardlistener, share_media) -> {
                            if (share_media == SHARE_MEDIA.WEIXIN) {
                                if (install(SHARE_MEDIA.WEIXIN)){
                                    shareApp(SHARE_MEDIA.WEIXIN);
                                }else{
                                    ToastUtils.showToast("请先安装微信客户端");
                                }
                            }else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                // The moments target goes through the WeChat client, so the WEIXIN
                                // install check is used here too.
                                if (install(SHARE_MEDIA.WEIXIN)){
                                    shareApp(SHARE_MEDIA.WEIXIN_CIRCLE);
                                }else{
                                    ToastUtils.showToast("请先安装微信客户端");
                                }

                            }else if (share_media == SHARE_MEDIA.QQ) {
                                if (install(SHARE_MEDIA.QQ)){
                                    shareApp(SHARE_MEDIA.QQ);
                                }else{
                                    ToastUtils.showToast("请先安装QQ客户端");
                                }

                            }else if (share_media == SHARE_MEDIA.SINA) {
                                if (install(SHARE_MEDIA.SINA)){
                                    shareApp(SHARE_MEDIA.SINA);
                                }else{
                                    ToastUtils.showToast("请先安装微博客户端");
                                }
                            }
                        }).open();
                break;
            // Both the network retry and the authorize button rerun the full permission check and
            // load.
            case R.id.net_try_agin://重新检查权限
            case R.id.contenResolverNotRootBtn://去授权启用
                //重新申请权限
                applyContactsPermission();
                break;
            case R.id.contensearch://联系人数据搜索
                // Passes the current linkData so the search screen can search the same people
                // shown here.
                Intent intent=new Intent(this, SearchContentResolverActivity.class);
                intent.putExtra("linkData",linkData);
                startActivity(intent);
                break;
            case R.id.contenback://返回键
                finish();
                break;
        }
    }


    //销毁
    @Override
    protected void onDestroy() {
        // All four presenters are detached before super.onDestroy so none of them calls back into
        // a destroyed screen.
        checkLinkPeoplePresenter.detachView();
        addAttentionPresenter.detachView();
        cancelAttentionPresenter.detachView();
        sharePresenter.detachView();
        super.onDestroy();
    }

    //请求网络检查链接用户
    private void checkLinkPeopleInfo(){
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getToken(this));
        // The server receives the contacts in whatever text form LinkPeople's toString produces.
        params.put("linkPeoples", contentResloverUtils.linkPeople.toString());
        checkLinkPeoplePresenter.loadStart(params);
    }

    //显示没有网络
    public void showNotNet(){
        // Hides the whole link panel and the permission panel and shows only the network error
        // layout.
        relLinkPeople.setVisibility(View.GONE);
        contenResolverNotRoot.setVisibility(View.GONE);
        network_err_layout.setVisibility(View.VISIBLE);
    }
    //显示无权限
    public void showNotRoot(){
        // Shows the permission panel in place of the link panel. The empty-content and list views
        // inside keep their earlier visibility.
        relLinkPeople.setVisibility(View.GONE);
        contenResolverNotRoot.setVisibility(View.VISIBLE);
        network_err_layout.setVisibility(View.GONE);
    }
    //显示无链接数
    public void showNoContent(){
        // Keeps the link panel visible but swaps the list body for the empty-content view and its
        // share button.
        relLinkPeople.setVisibility(View.VISIBLE);
        reslover_no_conten.setVisibility(View.VISIBLE);
        relConten.setVisibility(View.GONE);
        contenResolverNotRoot.setVisibility(View.GONE);
        network_err_layout.setVisibility(View.GONE);
    }
    //显示链接数据
    public void showLinkPeople(){
        // Opposite of showNoContent: the list body is shown and the empty-content view is hidden.
        relLinkPeople.setVisibility(View.VISIBLE);
        reslover_no_conten.setVisibility(View.GONE);
        relConten.setVisibility(View.VISIBLE);
        contenResolverNotRoot.setVisibility(View.GONE);
        network_err_layout.setVisibility(View.GONE);

    }

    //刷新关注
    @Override
    public void refreshAddAttentionView(AddAttentionResponse addFriend) {
        // On success, the contacts are read again and the link check rerun, so the follow state
        // shown always comes from the server. A failed reply leaves the list as it is.
        if (addFriend.success){
            getContacts();
        }
    }

    //刷新取消关注
    @Override
    public void refreshCancelAttentionView(CancelAttentionResponse addFriend) {
        // Same reload as after a follow, so the list reflects the cancelled follow.
        if (addFriend.success){
            getContacts();
        }
    }

    //添加关注请求
    private void addAttention(String userId){
        // memberId is the userId given by the adapter's follow callback, and the reply goes to
        // refreshAddAttentionView.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getToken(this));
        params.put("memberId",userId);
        addAttentionPresenter.loadStart(params);
    }

    //取消关注请求
    private void cancelAttention(String userId){
        // Sends the same token and memberId as addAttention, but the reply goes to
        // refreshCancelAttentionView.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", SharedPreferencesUtils.getToken(this));
        params.put("memberId",userId);
        cancelAttentionPresenter.loadStart(params);
    }
    //所有A到Z和#，固定数组
    private final List<String> indexList = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z","#");

    @Override
    public void refreshCheckLinkPeopleView(String checkLinkPeople) {
        // Invalid JSON or a missing "success" key ends up in the catch. The panels then keep
        // whatever visibility they had before.
        try {
            //请求数据前进行清空
            if (linkData!=null){
                // Cleared before parsing so a reload after a follow or unfollow does not add the
                // people a second time.
                linkData.clear();
            }

            JSONObject jsonObject=new JSONObject(checkLinkPeople);
            // When success is false, nothing else in the reply is used and no panel changes.
            if (jsonObject.getBoolean("success")){
                JSONArray linkPeoples=JSONUtils.jsonGetArray(jsonObject,"obj");
                // A missing or empty "obj" array shows the empty-content state with the share
                // button.
                if (linkPeoples!=null&&linkPeoples.length()>0){
                    //显示链接状态
                    showLinkPeople();

                    for (int i=0;i<linkPeoples.length();i++){
                        // Each element is read as one object and turned into a LinkPeople group.
                        JSONObject object=(JSONObject)linkPeoples.opt(i);
                        LinkPeople linkPeople=new LinkPeople();
                        // Besides filling the group, setModler appends its people to linkData,
                        // which is the flat list the adapter shows.
                        linkPeople.setModler(object, linkData);//返回的数据也要集成到所有链接人员通讯录中，以便前端显示
                        linkArray.add(linkPeople);
                    }

                    //将当前所有数据信息设置一个字符串，用于查找那些字母存在
                    String str="";
                    // Joins every person's name index into one string. For example, people indexed
                    // B, A and # give "BA#".
                    for (int i=0;i<linkData.size();i++){
                        str+=(linkData.get(i).getNameIndex());
                    }
                    //指示器显示数据
                    List<String> sectionList = new ArrayList<>();
                    for (int i=0;i<indexList.size();i++){
                        // Keeps only the letters that occur in that string, in indexList order (A
                        // to Z, then #). With "BA#" the bar gets [A, B, #], so letters with no
                        // contacts are left off.
                        if (str.indexOf(indexList.get(i))!=-1){
                            sectionList.add(indexList.get(i));
                        }
                    }

                    //填入联系人
                    MyLinkAdapter linkAdapter=new MyLinkAdapter(linkData,this);
                    // A new adapter is built on every reply, with linkData as its data.
                    contenResolverListview.setAdapter(linkAdapter);

// 设置侧边栏
                    SideBar sideBar =  findViewById(R.id.sideBar);
                    // The side bar shows only the letters found above and is tied to the list view
                    // it scrolls.
                    sideBar.setIndexList(sectionList);
                    sideBar.setListView(contenResolverListview);

                    // Tapping the row body does nothing. The follow and followed buttons each open
                    // a confirm dialog first.
                    linkAdapter.setOnItemClickListener(new AttentionAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, String userId) {

                        }

                        @Override
                        public void onItemAttentionClick(View view,  String userId) {
                            DialogUtil.showAlertDialog(ContentResolverActivity.this, "确认关注？", new DialogUtil.DialogClickListener() {
                                @Override
                                public void onRightClick() {
                                    // Only the dialog's right button sends the follow request. The
                                    // reply then reloads the list through refreshAddAttentionView.
                                    addAttention(userId);
                                }
                            });
                        }

                        @Override
                        public void onItemAttentionedClick(View view, String userId) {
                            DialogUtil.showAlertDialog(ContentResolverActivity.this, "确认取消关注？", new DialogUtil.DialogClickListener() {
                                @Override
                                public void onRightClick() {
                                    // After confirming, sends the unfollow request;
                                    // refreshCancelAttentionView reloads the list.
                                    cancelAttention(userId);
                                }
                            });
                        }
                    });
                }else {
                    showNoContent();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //分享应用接口回调
    @Override
    public void refreshShareView(ShareResponse shareResponse) {
        // When the request fails or thirdShareType is none of the four codes set in shareApp,
        // nothing is shared.
        if (shareResponse.success){
            // Each code maps back to the platform shareApp sent it for. The server's URL, title,
            // image and text are passed on to shareWeb.
            if(shareResponse.obj.thirdShareType.equals("qq")){
                shareWeb(shareResponse.obj.shareUrl,shareResponse.obj.shareTitle,
                        shareResponse.obj.shareImgUrl,shareResponse.obj.shareContent,SHARE_MEDIA.QQ);
            }else if(shareResponse.obj.thirdShareType.equals("wb")){
                shareWeb(shareResponse.obj.shareUrl,shareResponse.obj.shareTitle,
                        shareResponse.obj.shareImgUrl,shareResponse.obj.shareContent,SHARE_MEDIA.SINA);
            }else if(shareResponse.obj.thirdShareType.equals("wxSns")){
                shareWeb(shareResponse.obj.shareUrl,shareResponse.obj.shareTitle,
                        shareResponse.obj.shareImgUrl,shareResponse.obj.shareContent,SHARE_MEDIA.WEIXIN);
            }else if(shareResponse.obj.thirdShareType.equals("wxFriend")){
                shareWeb(shareResponse.obj.shareUrl,shareResponse.obj.shareTitle,
                        shareResponse.obj.shareImgUrl,shareResponse.obj.shareContent,SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        }

    }

}
