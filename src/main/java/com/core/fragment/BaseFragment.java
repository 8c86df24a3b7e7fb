/*
 * Provides the base for fragments hosted in a BaseActivity. It caches the activity, its handler
 * and a two-decimal formatter, and runs the subclass hooks in a fixed order: findView,
 * setListener, then initData once. When the activity's change-view animation setting is 0,
 * initData runs in onActivityCreated. Otherwise it waits for the enter animation to end, unless
 * the fragment registers itself with FragmentFactory first, in which case it runs at registration.
 * The fragment registers with FragmentFactory when its activity is created and removes its class
 * entry on detach. The changeView and goBack methods pass through to the host activity.
 */
package com.core.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.core.activity.BaseActivity;
import com.core.factory.FragmentFactory;
import com.core.utils.MyLog;

import java.text.DecimalFormat;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
	protected Context context;
	protected View rootView;
	protected Handler mHandler;
	protected BaseActivity currentActivity;
	protected DecimalFormat priceFormatter;
	/**
	 * Set the first time initData runs and never reset, so initData runs at most once for each
	 * instance.
	 */
	protected boolean isCreated;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pattern "0.00" always shows two decimals: 3.5 gives "3.50" and 12 gives "12.00".
		priceFormatter = new DecimalFormat("0.00");
		context = getActivity();
		// Assumes the host is a BaseActivity; any other host fails this cast.
		currentActivity = (BaseActivity) context;
		if (context != null)
			mHandler = ((BaseActivity) context).getmHandler();
		MyLog.outLogDetail(getClass().getSimpleName() + "----onCreate");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// rootView is set only here, so findViewById works only from findView onward, and
		// listeners are attached after the views are found.
		rootView = getView();
		findView();
		setListener();
		if (getActivity() instanceof BaseActivity) {
			// 无切换动画时直接加载数据，否则等待动画结束后加载
			if (((BaseActivity) getActivity()).getSettings().getChangeViewAnimation() == 0) {
				initData();
				isCreated = true;
			}
		}
		// A fragment not yet in the factory is registered here, and initData runs if it has not
		// already run above.
		if (!FragmentFactory.hasFragment(getActivity(), this.getClass())) {
			FragmentFactory.addFragment(getActivity(), this.getClass(), this);
			if (!isCreated) {
				initData();
				isCreated = true;
			}
		}
		MyLog.outLogDetail(getClass().getSimpleName() + "-----onActivityCreated");
	}

	@Override
	public abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	protected abstract void findView();

	protected abstract void initData();

	protected abstract void setListener();

	public void onFragmentBack() {
	};

	public void onFragmentBack(Bundle bundle) {
	};

	@Override
	public void onClick(View v) {
	}

	/**
	 * Searches only this fragment's own view tree, which must already be set by onActivityCreated.
	 */
	protected View findViewById(int id) {
		return rootView.findViewById(id);
	};

	public Handler getmHandler() {
		return mHandler;
	}

	public void setmHandler(Handler mHandler) {
		this.mHandler = mHandler;
	}

	/**
	 * Returns this activity's cached instance, or creates and caches one.
	 */
	protected <T extends BaseFragment> T getFragment(Class<T> clazz) {
		return FragmentFactory.getFragment(getActivity(), clazz);
	}

	/**
	 * 转换当前Activity视图
	 * 
	 * @param title_fragement
	 *            显示在title中的Fragment
	 * @param title_bundle
	 *            title_fragment需要接收的bundle数据
	 * @param center_fragement
	 *            显示在Activity主体中的Fragment
	 * @param center_bundle
	 *            center_fragment需要接收的bundle数据
	 */

	public void changeView(Fragment title_fragement, Bundle title_bundle,
			Fragment center_fragement, Bundle center_bundle) {
		// currentActivity comes from onCreate, so these calls need the fragment to be attached.
		currentActivity.changeView(title_fragement, title_bundle,
				center_fragement, center_bundle);
	}

	/**
	 * 转换当前的Activity视图
	 * 
	 * @param title_fragement
	 *            在Activity的title处显示的Fragment
	 * @param center_fragement
	 *            在Activity的中间处显示的Fragment
	 * @param bundle
	 *            center_fragement需要的参数
	 */
	public void changeView(Fragment title_fragement,
			Fragment center_fragement, Bundle bundle) {
		// Each shorter overload passes null for the bundle it omits.
		currentActivity.changeView(title_fragement, null, center_fragement,
				bundle);
	}

	/**
	 * 转换当前的Activity视图
	 * 
	 * @param title_fragement
	 *            在Activity的title处显示的Fragment
	 * @param title_bundle
	 *            title_fragement需要的参数
	 * @param center_fragement
	 *            在Activity的中间处显示的Fragment
	 * 
	 */
	public void changeView(Fragment title_fragement, Bundle title_bundle,
			Fragment center_fragement) {
		currentActivity.changeView(title_fragement, title_bundle,
				center_fragement, null);
	}

	/**
	 * 转换当前的Activity视图
	 * 
	 * @param title_fragement
	 *            在Activity的title处显示的Fragment
	 * @param center_fragement
	 *            在Activity的中间处显示的Fragment
	 * 
	 */
	public void changeView(Fragment title_fragement, Fragment center_fragement) {
		currentActivity.changeView(title_fragement, null, center_fragement,
				null);
	}

	public void changeView(int containerId, Fragment fragment) {
		currentActivity.changeView(containerId, fragment);
	}

	public void changeView(int containerId, int animType, Fragment fragment,
			Bundle bundle) {
		currentActivity.changeView(containerId, animType, fragment, bundle);
	}

	public void changeView(int containerId, int animType, Fragment fragment) {
		currentActivity.changeView(containerId, animType, fragment);
	}

	@Override
	public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
		Animation anim = null;
		if (getActivity() instanceof BaseActivity) {
			// With animations off, no animation is returned, and initData has already run in
			// onActivityCreated.
			if (((BaseActivity) getActivity()).getSettings().getChangeViewAnimation() == 0) {
				anim = null;
				return anim;
			}
		}
		anim = AnimationUtils.loadAnimation(getActivity(), nextAnim);
		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Matters mainly for fragments that were already cached (for example, made with
				// getFragment), since those skip the registration branch. With animations on,
				// their first initData waits until the enter animation ends.
				if (!isCreated) {
					initData();
					isCreated = true;
				}
			}
		});
		MyLog.outLogDetail(getClass().getSimpleName() + "-----onCreateAnimation");
		return anim;
	}

	/**
	 * 转换当前的Activity视图
	 */
	public void goBack() {
		currentActivity.goBack();
	}

	/**
	 * 转换当前的Activity视图
	 * 
	 * @param bundle
	 *            回退时传入的bundle
	 */
	public void goBack(Bundle bundle) {
		currentActivity.goBack(bundle);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		MyLog.outLogDetail(getClass().getSimpleName() + "-----onAttach");
	}

	@Override
	public void onStart() {
		super.onStart();
		MyLog.outLogDetail(getClass().getSimpleName() + "-----onStart");
	}

	@Override
	public void onResume() {
		super.onResume();
		MyLog.outLogDetail(getClass().getSimpleName() + "-----onResume");
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		MyLog.outLogDetail(getClass().getSimpleName() + "-----onSaveInstanceState");
	}

	@Override
	public void onStop() {
		super.onStop();
		MyLog.outLogDetail(getClass().getSimpleName() + "-----onStop");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		MyLog.outLogDetail(getClass().getSimpleName() + "-----onDestroy");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		MyLog.outLogDetail(getClass().getSimpleName() + "-----onDestroyView");
	}

	@Override
	public void onDetach() {
		super.onDetach();
		MyLog.outLogDetail(getClass().getSimpleName() + "-----onDetach");
		// Removing the class entry means a later getFragment(Class) on this activity builds a
		// fresh instance.
		FragmentFactory.removeFragment((BaseActivity) getActivity(),
				this.getClass());
		System.gc();
	}
}
