/*
 * Serves as an abstract base activity that takes its layout, container ids, animations and main
 * fragment name from the settings a subclass returns. It shows fragments by adding each one to a
 * container once, then hiding and showing them, and records every fragment it adds in a
 * per-container map. That map is later used to hide sibling fragments and to forward activity
 * results to the visible content fragments. A back-stack listener reacts only to pops started by
 * goBack, finds the fragment for the new top entry through FragmentFactory, and calls its
 * onFragmentBack hook.
 */
package com.core.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

import com.core.factory.FragmentFactory;
import com.core.fragment.BaseFragment;
import com.core.utils.AnimationHelper;
import com.core.utils.MyLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class BaseActivity extends FragmentActivity {

	private androidx.fragment.app.FragmentTransaction transaction;
	/**
	 * Back-navigation flag: goBack sets the going-back value and the back-stack listener resets it
	 * to normal, so only pops started by goBack reach onFragmentBack.
	 */
	private static final int STATE_NORMAL = 1;
	private static final int STATE_GOING_BACK = -1;
	private int backState = STATE_NORMAL;
	private FragmentManager fragmentManager;
	public View mContentView;
	/**
	 * Bundle from the latest goBack call; the listener passes it to onFragmentBack when it is not
	 * null.
	 */
	private Bundle backBundle = null;
	private Handler handler = new Handler();
	/**
	 * Maps a container view id to every fragment that changeView has added to it; it is used to
	 * hide the other fragments in that container and to forward activity results.
	 */
	private HashMap<Integer, ArrayList<BaseFragment>> subViews = new HashMap<Integer, ArrayList<BaseFragment>>();

	public abstract BaseActivitySettings getSettings();// 子类通过这个方法获取一些设置

	public HashMap<Integer, ArrayList<BaseFragment>> getSubViews() {
		return subViews;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getSettings is called before setContentView, so a subclass must return usable settings
		// already during onCreate.
		mContentView = getSettings().getContentView();
		setContentView(mContentView);
		setmHandler(new Handler());
		this.fragmentManager = getSupportFragmentManager();
		this.fragmentManager
				.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {

					@Override
					public void onBackStackChanged() {

						// Back-stack changes caused by changeView pushes leave the flag at normal
						// and are ignored here.
						if (backState != STATE_NORMAL) {
							int index = fragmentManager.getBackStackEntryCount();
							Fragment fragment = null;
							// An empty back stack means the root is showing again, so the fragment
							// is looked up by the main fragment name from the settings.
							if (index == 0) {
								fragment = FragmentFactory.getFragment(
										BaseActivity.this, getSettings()
												.getMainFragment());
							} else {

								// Both branches select the top entry, count minus one: a count of
								// 3 gives index 2 and a count of 1 gives index 0.
								if (index > 1) {
									index = index - 1;
								} else {
									index = 0;
								}
								Toast.makeText(getApplicationContext(), ""
										+ fragmentManager
												.getBackStackEntryAt(index)
												.getName(), Toast.LENGTH_SHORT)
										.show();
								// Entry names are the center fragments' simple class names that
								// changeView records with addToBackStack.
								fragment = FragmentFactory.getFragment(
										BaseActivity.this, fragmentManager
												.getBackStackEntryAt(index)
												.getName());
							}
							// A fragment that is not a BaseFragment gets no back callback.
							if (fragment instanceof BaseFragment) {
								if (backBundle == null) {
									((BaseFragment) fragment)
											.onFragmentBack();
								} else {
									((BaseFragment) fragment)
											.onFragmentBack(backBundle);
								}
							}
							// Reset so that later back-stack changes not started by goBack are
							// skipped.
							backState = STATE_NORMAL;
						}
					}
				});

		MyLog.outLogDetail(getClass().getSimpleName() + " onCreate");
	}

	@Override
	protected void onStart() {
		super.onStart();
		MyLog.outLogDetail(getClass().getSimpleName() + " onStart");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyLog.outLogDetail(getClass().getSimpleName() + " onResume");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		MyLog.outLogDetail(getClass().getSimpleName()
				+ " onSaveInstanceState");
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
	}

	@Override
	protected void onStop() {
		super.onStop();
		MyLog.outLogDetail(getClass().getSimpleName() + " onStop");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		FragmentFactory.removeFragment(this);
		MyLog.outLogDetail(getClass().getSimpleName() + " onDestroy");
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();

		MyLog.outLogDetail(getClass().getSimpleName() + " onLowMemory");
	}

	/**
	 * Hook run after the title-and-center changeView commits, with the center fragment; it does
	 * nothing by default.
	 */
	protected void onViewChanged(Fragment fragment) {

	}

	/**
	 * The four-argument and shorter overloads pass null for any missing bundle and never add to
	 * the back stack.
	 */
	public void changeView(Fragment title_fragement, Bundle title_bundle, Fragment center_fragement, Bundle center_bundle) {
		changeView(title_fragement, title_bundle, center_fragement, center_bundle, false);
	}

	public void changeView(Fragment title_fragement, Fragment center_fragement, Bundle center_bundle) {
		changeView(title_fragement, null, center_fragement, center_bundle, false);
	}

	public void changeView(Fragment title_fragement, Bundle title_bundle, Fragment center_fragement) {
		changeView(title_fragement, title_bundle, center_fragement, null, false);
	}

	public void changeView(Fragment title_fragement, Fragment center_fragement) {
		changeView(title_fragement, null, center_fragement, null, false);
	}

	/**
	 * Builds one transaction that shows the title fragment in the title bar container and the
	 * center fragment in the content container, hiding every other visible fragment recorded for
	 * those containers.
	 */
	public void changeView(Fragment title_fragement, Bundle title_bundle,
			Fragment center_fragement, Bundle center_bundle,
			boolean isAddToBackStack) {
		transaction = getSupportFragmentManager().beginTransaction();
		int anim = getSettings().getChangeViewAnimation();
		// A setting of 0 means no transition; otherwise the helper returns four resource ids, used
		// in order as enter, exit, pop-enter and pop-exit.
		if (anim == 0) {
			// 默认为不加切换动画
			setAnimations(transaction, FragmentTransaction.TRANSIT_NONE);
		} else {
			int animArray[] = getSettings().getAnimationHelper()
					.getFragmentAnimationResArray(anim);
			setCustomerAnimations(transaction, animArray[0], animArray[1],
					animArray[2], animArray[3]);
		}
		// setArguments throws IllegalStateException once a fragment's state is saved, so the
		// fallback writes the arguments field of Fragment through reflection.
		try {
			if (title_bundle != null) {
				title_fragement.setArguments(title_bundle);
			}
			if (center_bundle != null) {
				center_fragement.setArguments(center_bundle);
			}
		} catch (Exception e) {
			try {
				Field mArguments = Fragment.class
						.getDeclaredField("mArguments");
				mArguments.setAccessible(true);
				if (title_bundle != null) {
					mArguments.set(title_fragement, title_bundle);
				}
				if (center_bundle != null) {
					mArguments.set(center_fragement, center_bundle);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}

		// Fragments are added only once, tagged with their simple class name, and recorded in the
		// map; the cast requires a BaseFragment.
		if (!title_fragement.isAdded()) {
			ArrayList<BaseFragment> araryList = subViews.get(getSettings()
					.getTitleBarId());
			if (araryList == null) {
				araryList = new ArrayList<BaseFragment>();
				araryList.add((BaseFragment) title_fragement);
				subViews.put(getSettings().getTitleBarId(), araryList);
			} else {
				subViews.get(getSettings().getTitleBarId()).add(
						(BaseFragment) title_fragement);
			}
			transaction.add(getSettings().getTitleBarId(), title_fragement,
					title_fragement.getClass().getSimpleName());
		}
		// Hiding every other visible fragment in the container leaves only the title fragment
		// shown.
		for (BaseFragment fragment : subViews.get(getSettings()
				.getTitleBarId())) {
			if (!title_fragement.equals(fragment)) {
				if (fragment.isVisible()) {
					transaction.hide(fragment);
				}
			}
		}

		transaction.show(title_fragement);

		if (!center_fragement.isAdded()) {
			ArrayList<BaseFragment> araryList = subViews.get(getSettings()
					.getContentId());
			if (araryList == null) {
				araryList = new ArrayList<BaseFragment>();
				araryList.add((BaseFragment) center_fragement);
				subViews.put(getSettings().getContentId(), araryList);
			} else {
				subViews.get(getSettings().getContentId()).add(
						(BaseFragment) center_fragement);
			}
			transaction.add(getSettings().getContentId(), center_fragement,
					center_fragement.getClass().getSimpleName());
		}
		for (BaseFragment fragment : subViews.get(getSettings().getContentId())) {
			if (!center_fragement.equals(fragment)) {
				if (fragment.isVisible()) {
					transaction.hide(fragment);
				}
			}
		}

		transaction.show(center_fragement);

		// The back-stack entry is named after the center fragment's class, which the back-stack
		// listener uses for its lookup.
		if (isAddToBackStack) {
			transaction.addToBackStack(center_fragement.getClass()
					.getSimpleName());
		}
		// commitAllowingStateLoss lets the change run even after onSaveInstanceState, at the cost
		// of that change being lost if the state is restored.
		transaction.commitAllowingStateLoss();

		// The commit is only scheduled, so the center fragment may not be attached yet when the
		// hook runs.
		onViewChanged(center_fragement);
	}

	/**
	 * Passes animation type 0 to the helper to get its four-id array.
	 */
	public void changeView(int cotainerId, Fragment fragment) {
		int defaultAnim[] = getSettings().getAnimationHelper()
				.getFragmentAnimationResArray(0);
		changeView(cotainerId, defaultAnim, fragment, null);
	}

	public void changeView(int cotainerId, int anim, Fragment fragment) {
		int defaultAnim[] = getSettings().getAnimationHelper()
				.getFragmentAnimationResArray(anim);
		changeView(cotainerId, defaultAnim, fragment, null);
	}

	public void changeView(int cotainerId, int anim, Fragment fragment,
						   Bundle bundle) {
		int defaultAnim[] = getSettings().getAnimationHelper()
				.getFragmentAnimationResArray(anim);
		changeView(cotainerId, defaultAnim, fragment, bundle);
	}

	/**
	 * Single-container variant: a null array skips custom animations, a non-null array needs at
	 * least four ids, and it adds no back-stack entry and calls no onViewChanged.
	 */
	public void changeView(int cotainerId, int anim[], Fragment fragment,
			Bundle bundle) {
		transaction = getSupportFragmentManager().beginTransaction();
		try {
			// Any exception from setArguments is ignored, and the fragment keeps the arguments it
			// had before.
			fragment.setArguments(bundle);
		} catch (Exception e) {
		}
		if (anim != null) {
			setCustomerAnimations(transaction, anim[0], anim[1], anim[2],
					anim[3]);
		}

		if (!fragment.isAdded()) {
			ArrayList<BaseFragment> araryList = subViews.get(cotainerId);
			if (araryList == null) {
				araryList = new ArrayList<BaseFragment>();
				araryList.add((BaseFragment) fragment);
				subViews.put(cotainerId, araryList);
			} else {
				subViews.get(cotainerId).add((BaseFragment) fragment);
			}
			transaction.add(cotainerId, fragment, fragment.getClass()
					.getSimpleName());
		}
		for (BaseFragment fragment1 : subViews.get(cotainerId)) {
			if (!fragment.equals(fragment1)) {
				if (fragment1.isVisible()) {
					transaction.hide(fragment1);
				}
			}
		}
		transaction.show(fragment);
		transaction.commitAllowingStateLoss();
	}

	/**
	 * Overridable wrappers, so subclasses can change how animations are applied to each
	 * transaction.
	 */
	protected void setCustomerAnimations(
			androidx.fragment.app.FragmentTransaction transaction, int enter,
			int exit, int popEnter, int popExit) {
		transaction.setCustomAnimations(enter, exit, popEnter, popExit);
	}

	protected void setAnimations(
			androidx.fragment.app.FragmentTransaction transaction,
			int animStyle) {
		transaction.setTransition(animStyle);
	}

    protected <T extends BaseFragment> T getFragment(Class<T> class1) {
        return FragmentFactory.getFragment(BaseActivity.this, class1);
    }

	public void goBack() {
		goBack(null);

	}

	/**
	 * With an empty back stack the activity finishes. The flag and bundle are set before
	 * popBackStack, which is asynchronous, so the listener sees them when the pop is applied.
	 */
	public void goBack(Bundle bundle) {
		if (this.fragmentManager.getBackStackEntryCount() == 0) {
			this.finish();
		}
		backState = STATE_GOING_BACK;
		backBundle = bundle;
		fragmentManager.popBackStack();
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
	}

	@Override
	protected void onActivityResult(final int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		try {
			// Only visible fragments recorded for the content container receive the result; the
			// NullPointerException arises when nothing has been added there yet.
			for (BaseFragment fragment : subViews.get(getSettings()
					.getContentId())) {
				if (fragment.isVisible()) {
					fragment.onActivityResult(requestCode, resultCode, intent);
				}
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Supplied by each subclass through getSettings; changeView and the back-stack listener read
	 * the container ids, animation settings and main fragment name from it.
	 */
	public interface BaseActivitySettings {

        public View getContentView();

		public int getTitleBarId();

		public int getContentId();

		public String getMainFragment();

		public int getChangeViewAnimation();

		public AnimationHelper getAnimationHelper();

		public Animation getFillImageAnimtion();

		public Bitmap getLoadingBitmap();

		public Bitmap getLoadingFialdBitmap();

		public String getStorageRootName();

        public String getModelProtocalPackage();
	}

	public Handler getmHandler() {
		return handler;
	}

	public void setmHandler(Handler mHandler) {
		this.handler = mHandler;
	}

	// 判断指定的activity是否处于某个任务的栈顶
	public static boolean isAcitvityRunning(Context ctx, String activityClassName) {
		boolean isActivityFound = false;

		ActivityManager activityManager = (ActivityManager) ctx
				.getSystemService(Context.ACTIVITY_SERVICE);

		// Checks the top activity of each running task. On recent Android versions this list is
		// limited to the caller's own tasks.
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager
				.getRunningTasks(Integer.MAX_VALUE);
		if (runningTaskInfos != null && !runningTaskInfos.isEmpty()) {
			for (ActivityManager.RunningTaskInfo info : runningTaskInfos) {
				if (info.topActivity.getClassName().equals(activityClassName)) {
					isActivityFound = true;
					break;
				}
			}
		}

		return isActivityFound;

	}

	// 判断app是否在前台
	public static boolean isAppForeground(Context ctx) {

		ActivityManager am = (ActivityManager) ctx
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the most recent task is checked; the result is true when its top activity belongs
		// to this app's package.
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		return !tasks.isEmpty()
				&& tasks.get(0).topActivity.getPackageName().equals(ctx.getPackageName());
	}
}
