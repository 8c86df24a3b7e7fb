/*
 * Hosts the app's main tabs and swaps five fragments (home, goods list, goods sort, the bourn H5
 * page and my) in homeFrameLayout through changeView. A tap on a bottom-bar cell switches the
 * fragment and redraws all five tab icons, so that only the chosen tab shows its "_click" image. A
 * local broadcast with action "com.csoe.MainActivity" and a homeTOMainId extra of 1 or 2 also
 * opens GoodsScortFragment; toFlag and b record whether that fragment has already been opened with
 * a bundle. onCreate registers the receiver before init builds the views, and onDestroy
 * unregisters it. Back must be pressed twice within two seconds to exit through
 * JessicaApplication.exit, and activity results are passed on to the Umeng SSO handler.
 */
package com.hh.DG11.application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.hh.DG11.R;
import com.hh.DG11.fragment.GoodsListFragment;
import com.hh.DG11.fragment.GoodsScortFragment;
import com.hh.DG11.fragment.H5BournFragment;
import com.hh.DG11.fragment.HomeFragment;
import com.hh.DG11.fragment.MyFragment;
import com.hh.DG11.sancode.view.CameraManager;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengRegistrar;
import com.umeng.socialize.bean.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.update.UmengUpdateAgent;

public class MainallActivity extends MyBaseActivity {

    private Context context;
    private FrameLayout homeFrameLayout;
    private View main_root;
    private PopupWindow popupWindow;
    private ImageView btn_my ,btn_shop_list ,btn_home ,btn_price_parity,btn_bourn;
    private RelativeLayout  rel_my,rel_shop_list,rel_home,rel_price_parity,rel_bourn;
    private SharedPreferencesUtils share;
    private CameraManager cameramanager;
    private PushAgent mPushAgent;//推送信息

    /**
     * Becomes true once GoodsScortFragment has been opened with a kid bundle, either from the
     * price tab or from a broadcast. After that, the receiver reuses b and calls toFrag instead of
     * building a new bundle.
     */
    private boolean toFlag;
    /*umeng分享*/
    private UMSocialService mController;
    private long exitTime;
    /**
     * Last argument bundle given to GoodsScortFragment. When toFlag is true, the receiver reuses
     * it unchanged, so its kid stays whatever was set first.
     */
    private Bundle b;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        Log.d("post", "onCreate");
        setContentView(R.layout.activity_mainall);
        context = this;
        JessicaApplication.getInstance().addActivity(this);/*将当前activity加到list集合中*/
        PushAgent.getInstance(this).onAppStart();
        UmengUpdateAgent.update(context);   //umeng更新
        // The receiver is registered before init, but LocalBroadcastManager delivers on the main
        // thread after this onCreate returns, so onReceive never runs before the tab views are
        // bound.
        regisReceive();
        init();
    }

    //动态注册广播接收者
    private void regisReceive() {
        receiveBroadCast = new ReceiveBroadCast();
        IntentFilter filter = new IntentFilter();
        // Only broadcasts sent through LocalBroadcastManager in this app process with exactly this
        // action reach the receiver.
        filter.addAction("com.csoe.MainActivity");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiveBroadCast, filter);
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Log.d("post", "onSaveInstanceState");
    }

    private void init() {   //初始化fragment
        //分享
        mController = UMServiceFactory.getUMSocialService("com.hh.DG11", RequestType.SOCIAL);
        cameramanager = new CameraManager(context);

        share=new SharedPreferencesUtils(context);
        main_root=findViewById(R.id.main_root);
        setFragmentInditor();
    }
    //按钮切换UI
    private void setFragmentInditor() {
        btn_shop_list= (ImageView) findViewById(R.id.btn_shop_list);
        btn_price_parity = (ImageView) findViewById(R.id.btn_price_parity);
        btn_home = (ImageView) findViewById(R.id.btn_home);
        btn_my = (ImageView) findViewById(R.id.btn_my);
        rel_shop_list = (RelativeLayout) findViewById(R.id.rel_shop_list);
        rel_price_parity = (RelativeLayout) findViewById(R.id.rel_price_parity);
        btn_bourn = (ImageView) findViewById(R.id.btn_bourn);
        rel_home = (RelativeLayout) findViewById(R.id.rel_home);
        rel_my = (RelativeLayout) findViewById(R.id.rel_my);
        rel_bourn = (RelativeLayout) findViewById(R.id.rel_bourn);
        rel_shop_list.setOnClickListener(new ClickListener());
        rel_my.setOnClickListener(new ClickListener());
        rel_price_parity.setOnClickListener(new ClickListener());
        rel_bourn.setOnClickListener(new ClickListener());
        rel_home.setOnClickListener(new ClickListener());
        // Shows HomeFragment first, with no animation argument. The tab icons are not changed
        // here, so their first look comes from the layout.
        changeView(R.id.homeFrameLayout,getFragment(HomeFragment.class));
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onStart(){
        Log.d("post", "onStart");
        super.onStart();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }
    @Override
    protected void onStop() {
        Log.d("post", "onStop");
        super.onStop();
    }
    @Override
    protected void onRestart() {
        Log.d("post", "onRestart");
        super.onRestart();
    }
    @Override
    protected void onDestroy() {
        //解注册广播接收者
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiveBroadCast);
        super.onDestroy();
    }
    /**
     * Time of the last back press that showed the exit prompt. It starts at 0, so the first press
     * always prompts.
     */
    private long firstTime=0;
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                long secondTime = System.currentTimeMillis();
                // Example: a press at 10000 ms gives 10000 - 0 > 2000, so the toast shows,
                // firstTime becomes 10000 and the key is consumed. A press at 11500 gives 1500,
                // which is not over 2000, so the app exits; a press at 13000 instead gives 3000
                // and prompts again.
                if(secondTime-firstTime>2000){
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    firstTime=secondTime;//同时更新firstTime
                    return true;
                }else{
                    // After exit, control falls through the break to super.onKeyUp.
                    JessicaApplication.getInstance().exit();
                }
                break;
            default:
                return super.onKeyUp(keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }


    @Override   //umeng分享
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("post", "data+" + data);
        /*使用SSO授权必须添加  如果使用豆瓣分享必须添加 如果使用微信必须添加*/
        if (mController != null) {
            UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
            if (ssoHandler != null) {
                ssoHandler.authorizeCallBack(requestCode, resultCode, data);
            }
        }
    }
    public Handler handler = new Handler();
    public IUmengRegisterCallback mRegisterCallback = new IUmengRegisterCallback() {
        @Override
        public void onRegistered(final String registrationId) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    UmengRegistrar.getRegistrationId(context);
                }
            });
        }
    };

    /**
     * Each case calls changeView with -4 as the animation type and the chosen fragment, then sets
     * the tapped tab's icon to its "_click" drawable and the other four back to normal. Adding a
     * tab means updating the icon lines in every case, and in the receiver too.
     */
    public class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rel_shop_list:/*切换商品分类*/
                    changeView(R.id.homeFrameLayout, -4, getFragment(GoodsListFragment.class));
                    btn_shop_list.setImageResource(R.drawable.btn_shop_list_click);
                    btn_my.setImageResource(R.drawable.btn_my);
                    btn_price_parity.setImageResource(R.drawable.btn_price_parity);
                    btn_home.setImageResource(R.drawable.btn_home);
                    btn_bourn.setImageResource(R.drawable.btn_bourn);
                    break;
                case R.id.rel_price_parity:/*切换商品价格*/
                  // The price tab always builds a new bundle with kid "1" and sets toFlag, so
                  // later broadcasts reuse this bundle.
                  b = new Bundle();
                    b.putString("kid","1");
                    changeView(R.id.homeFrameLayout, -4, getFragment(GoodsScortFragment.class),b);
                    btn_price_parity.setImageResource(R.drawable.btn_price_parity_click);
                    btn_shop_list.setImageResource(R.drawable.btn_shop_list);
                    btn_my.setImageResource(R.drawable.btn_my);
                    btn_home.setImageResource(R.drawable.btn_home);
                    btn_bourn.setImageResource(R.drawable.btn_bourn);
                    toFlag=true;
                    break;
                case R.id.rel_bourn: /*切换理财主页*/
                    changeView(R.id.homeFrameLayout, -4, getFragment(H5BournFragment.class));
                    btn_bourn.setImageResource(R.drawable.btn_bourn_click);
                    btn_price_parity.setImageResource(R.drawable.btn_price_parity);
                    btn_shop_list.setImageResource(R.drawable.btn_shop_list);
                    btn_my.setImageResource(R.drawable.btn_my);
                    btn_home.setImageResource(R.drawable.btn_home);
                    break;
                case R.id.rel_home:   /*切换首页主页*/
                    changeView(R.id.homeFrameLayout, -4, getFragment(HomeFragment.class));
                    btn_home.setImageResource(R.drawable.btn_home_click);
                    btn_shop_list.setImageResource(R.drawable.btn_shop_list);
                    btn_my.setImageResource(R.drawable.btn_my);
                    btn_price_parity.setImageResource(R.drawable.btn_price_parity);
                    btn_bourn.setImageResource(R.drawable.btn_bourn);
                 break;
                case R.id.rel_my:   /*切换我的主页*/
                    changeView(R.id.homeFrameLayout, -4, getFragment(MyFragment.class));
                    btn_my.setImageResource(R.drawable.btn_my_click);
                    btn_price_parity.setImageResource(R.drawable.btn_price_parity);
                    btn_shop_list.setImageResource(R.drawable.btn_shop_list);
                    btn_home.setImageResource(R.drawable.btn_home);
                    btn_bourn.setImageResource(R.drawable.btn_bourn);
                    break;
            }
        }
    }
    //接收广播，切换到商品价格页
    private ReceiveBroadCast receiveBroadCast;
    private String homeTOMainId;
    class ReceiveBroadCast extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Senders must include a homeTOMainId string extra holding a number, because it goes
            // straight to Integer.parseInt. A value other than 1 or 2 changes nothing.
            Bundle extras = intent.getExtras();
            homeTOMainId = extras.getString("homeTOMainId");
            int vid = Integer.parseInt(homeTOMainId);
            switch (vid){
                case 1:         /*全部商品*/
                    // The first time, GoodsScortFragment opens with a new kid "1" bundle. After
                    // that, it reopens with the existing b and toFrag(0) is called on it. Example:
                    // tapping the price tab (kid "1"), then receiving broadcast 2, reopens with
                    // kid "1" and calls toFrag(1).
                    if (!toFlag){
                        b = new Bundle();
                        b.putString("kid","1");
                        changeView(R.id.homeFrameLayout,-4,getFragment(GoodsScortFragment.class),b);
                        btn_price_parity.setImageResource(R.drawable.btn_price_parity_click);
                        btn_shop_list.setImageResource(R.drawable.btn_shop_list);
                        btn_my.setImageResource(R.drawable.btn_my);
                        btn_home.setImageResource(R.drawable.btn_home);
                        btn_bourn.setImageResource(R.drawable.btn_bourn);
                        toFlag=true;
                    }else {
                        changeView(R.id.homeFrameLayout,-4,getFragment(GoodsScortFragment.class),b);
                        btn_price_parity.setImageResource(R.drawable.btn_price_parity_click);
                        btn_shop_list.setImageResource(R.drawable.btn_shop_list);
                        btn_my.setImageResource(R.drawable.btn_my);
                        btn_home.setImageResource(R.drawable.btn_home);
                        btn_bourn.setImageResource(R.drawable.btn_bourn);
                        getFragment(GoodsScortFragment.class).toFrag(0);
                    }
                    break;
                case 2:         /*礼包折扣*/
                    // Mirrors case 1, with kid "2" on first opening and toFrag(1) afterwards.
                    if (!toFlag){
                        b = new Bundle();
                        b.putString("kid", "2");
                        changeView(R.id.homeFrameLayout,-4,getFragment(GoodsScortFragment.class),b);
                        btn_price_parity.setImageResource(R.drawable.btn_price_parity_click);
                        btn_shop_list.setImageResource(R.drawable.btn_shop_list);
                        btn_my.setImageResource(R.drawable.btn_my);
                        btn_home.setImageResource(R.drawable.btn_home);
                        btn_bourn.setImageResource(R.drawable.btn_bourn);
                        toFlag=true;
                    }else {
                        changeView(R.id.homeFrameLayout,-4,getFragment(GoodsScortFragment.class),b);
                        btn_price_parity.setImageResource(R.drawable.btn_price_parity_click);
                        btn_shop_list.setImageResource(R.drawable.btn_shop_list);
                        btn_my.setImageResource(R.drawable.btn_my);
                        btn_home.setImageResource(R.drawable.btn_home);
                        btn_bourn.setImageResource(R.drawable.btn_bourn);
                        getFragment(GoodsScortFragment.class).toFrag(1);
                    }
                    break;

            }
        }
    }

}
