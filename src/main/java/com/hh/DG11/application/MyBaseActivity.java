/*
 * Base activity that returns itself from getSettings, so that the core BaseActivity reads the
 * content layout, the title bar and content ids, the fragment animations and the loading images
 * from it. Each onCreate also applies the saved push on/off state to the Umeng PushAgent, and a
 * static weak reference tracks the most recently created or resumed activity.
 */
package com.hh.DG11.application;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.core.activity.BaseActivity;
import com.core.utils.AnimationHelper;
import com.hh.DG11.R;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.umeng.message.PushAgent;

import java.lang.ref.WeakReference;

public class MyBaseActivity extends BaseActivity implements BaseActivity.BaseActivitySettings {
    private SharedPreferencesUtils shareUtils;
    /**
     * Weak so that a finished activity can still be collected. It is reset in onResume, so it
     * points at the activity that resumed most recently.
     */
    public static WeakReference<Context> mContext;
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        mContext = new WeakReference<Context>(this);
        PushAgent mPushAgent = PushAgent.getInstance(this);
        shareUtils = new SharedPreferencesUtils(this);
        // Any stored value other than "1", including no value, turns push off and writes "-1", so
        // after this the stored state is always "1" or "-1".
        if("1".equals(shareUtils.getPushState(this))) {   // 1 表示开 -1 表示关
            mPushAgent.enable();
            shareUtils.setPushState("1");
        } else {
            mPushAgent.disable();
            shareUtils.setPushState("-1");
        }
    }
    protected void onResume() {
        super.onResume();
        mContext = new WeakReference<Context>(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public BaseActivitySettings getSettings() {
        return this;
    }
    @Override
    public View getContentView() {
        return View.inflate(this, R.layout.activity_common, null);
    }
    @Override
    public String getMainFragment() {
        return "";
    }
    @Override
    public int getTitleBarId() {
        return R.id.title_bar;
    }
    @Override
    public int getContentId() {
        return R.id.content;
    }
    @Override
    public int getChangeViewAnimation() {
        return 0;
    }
    @Override
    public AnimationHelper getAnimationHelper() {
        return new AnimationHelper() {
            @Override
            public int[] getFragmentAnimationResArray(int animType) {
                // Type 0 gives four "none" animations, and -1 and 1 give mirrored slide sets. Any
                // other type, such as the -4 passed by MainallActivity's tabs, returns null.
                int[] resIds = null;
                switch (animType) {
                    case 0:
                        resIds = new int[]{R.anim.none, R.anim.none, R.anim.none, R.anim.none};
                        break;
                    case -1:
                        resIds = new int[]{R.anim.left_in, R.anim.right_out, R.anim.right_in, R.anim.left_out};
                        break;
                    case 1:
                        resIds = new int[]{R.anim.right_in, R.anim.left_out, R.anim.left_in, R.anim.right_out};
                        break;
                    default:
                        resIds = null;
                }
                return resIds;
            }
        };
    }
    @Override
    public Bitmap getLoadingBitmap() {
        // Loading and failure both decode the same imgbg drawable, freshly on each call.
        return BitmapFactory.decodeResource(this.getResources(), R.drawable.imgbg);
    }
    @Override
    public Bitmap getLoadingFialdBitmap() {
        return BitmapFactory.decodeResource(this.getResources(), R.drawable.imgbg);
    }
    @Override
    public Animation getFillImageAnimtion() {
        return AnimationUtils.loadAnimation(this, R.anim.fade_in);
    }
    @Override
    public String getModelProtocalPackage() {
        return "";
    }
    @Override
    public String getStorageRootName() {
        return "";
    }


}
