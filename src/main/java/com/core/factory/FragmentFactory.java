/*
 * Keeps a static, process-wide cache of fragment instances for each activity. Each activity has
 * two parallel maps: one keyed by fragment class and one by the class's fully qualified name, and
 * every add or remove updates both. getFragment(Class) creates a fragment and caches it on first
 * use. addFragment stores an instance made elsewhere, and the removeFragment overloads drop one
 * class or a whole activity. Every context passed to the factory is cast to BaseActivity when it
 * is stored. Entries stay until they are removed or clear is called.
 */
package com.core.factory;

import android.app.Activity;
import android.content.Context;

import com.core.activity.BaseActivity;
import com.core.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 此类用来创建并维护Fragment对象<br>
 * 内部以两个维度管理Fragment<br>
 * 一:以Activity类型管理Fragment Activity->Fragment<br>
 * 二:以Fragment类名为key值管理Fragment
 */
public class FragmentFactory {

	/**
	 * Outer key is the activity instance itself, so two live instances of the same activity class
	 * keep separate caches.
	 */
	private static HashMap<BaseActivity, HashMap<Class<?>, BaseFragment>> fragmentsByClass = new HashMap<BaseActivity, HashMap<Class<?>, BaseFragment>>();
	/**
	 * Holds the same fragment objects as fragmentsByClass, keyed by Class.getName(), which lets
	 * getFragment(Context, String) find them by name.
	 */
	private static HashMap<BaseActivity, HashMap<String, BaseFragment>> fragmentsByName = new HashMap<BaseActivity, HashMap<String, BaseFragment>>();

	public static <T extends BaseFragment> T getFragment(Context context, Class<T> fragmentClazz) {
		T fragment = null;
		// Runs at most once: it creates both inner maps the first time an activity is seen, and
		// the cast fails if the context is not a BaseActivity.
		while (!fragmentsByClass.containsKey(context)) {
			fragmentsByClass.put((BaseActivity) context, new HashMap<Class<?>, BaseFragment>());
			fragmentsByName.put((BaseActivity) context, new HashMap<String, BaseFragment>());
		}
		@SuppressWarnings("unchecked")
		HashMap<Class<T>, T> fragmentsC = (HashMap<Class<T>, T>) (HashMap) fragmentsByClass.get(context);
		@SuppressWarnings("unchecked")
		HashMap<String, T> fragmentsN = (HashMap<String, T>) fragmentsByName.get(context);
		if (fragmentsC == null) {
			fragmentsByClass.put((BaseActivity) context, new HashMap<Class<?>, BaseFragment>());
		}
		if (fragmentsN == null) {
			fragmentsByName.put((BaseActivity) context, new HashMap<String, BaseFragment>());
		}
		// A cached instance is reused, so repeated calls return the same object. If newInstance
		// fails (for example, with no public no-arg constructor), null is returned and nothing is
		// cached.
		if (fragmentsC.containsKey(fragmentClazz)) {
			fragment = fragmentsC.get(fragmentClazz);
		} else {
			try {
				fragment = fragmentClazz.newInstance();
				fragmentsC.put(fragmentClazz, fragment);
				fragmentsN.put(fragmentClazz.getName(), fragment);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return fragment;
	}

	public static void clear(){
		fragmentsByClass.clear(); 
		fragmentsByName.clear();
	}
	@SuppressWarnings("unchecked")
	public static <T extends BaseFragment> T getFragment(Context context, String fragmentName) {
		// Returns null when the activity has no entry or no fragment is registered under that
		// fully qualified class name.
		return fragmentsByName.get(context) == null ? null : (T) fragmentsByName.get(context).get(fragmentName);
	}

	/**
	 * An existing entry for the same class is replaced in both maps.
	 */
	public static void addFragment(Context context, Class<?> fragmentClazz, BaseFragment fragment) {
		HashMap<Class<?>, BaseFragment> fragmentsC = fragmentsByClass.get(context);
		HashMap<String, BaseFragment> fragmentsN = fragmentsByName.get(context);
		if (fragmentsC == null) {
			fragmentsByClass.put((BaseActivity) context, new HashMap<Class<?>, BaseFragment>());
		}
		if (fragmentsN == null) {
			fragmentsByName.put((BaseActivity) context, new HashMap<String, BaseFragment>());
		}
		fragmentsByClass.get(context).put(fragmentClazz, fragment);
		fragmentsByName.get(context).put(fragmentClazz.getName(), fragment);
	}

	/**
	 * Checks only the by-class map and returns false for an activity that has no entry.
	 */
	public static boolean hasFragment(Context context, Class<?> fragmentClazz) {
		boolean isHas = false;
		HashMap<Class<?>, BaseFragment> fragmentsC = fragmentsByClass.get(context);
		if (fragmentsC == null)
			return false;
		else
			isHas = fragmentsC.containsKey(fragmentClazz);
		return isHas;
	}

	/**
	 * Drops every fragment cached for this activity in one step.
	 */
	public static void removeFragment(Activity context) {
		if (fragmentsByClass.containsKey(context))
			fragmentsByClass.remove(context);
		if (fragmentsByName.containsKey(context))
			fragmentsByName.remove(context);
	}
	
	/**
	 * Removes only this class's entry. The activity's inner maps stay in place, even when they
	 * become empty.
	 */
	public static void removeFragment(Activity context,Class<?> fragmentClazz) {
		if (fragmentsByClass.containsKey(context)&&fragmentsByClass.get(context)!=null){
			if(fragmentsByClass.get(context).containsKey(fragmentClazz)){
				fragmentsByClass.get(context).remove(fragmentClazz);
			}
		}
		if (fragmentsByName.containsKey(context)&&fragmentsByName.get(context)!=null){
			if(fragmentsByName.get(context).containsKey(fragmentClazz.getName())){
				fragmentsByName.get(context).remove(fragmentClazz.getName());
			}
		}
	}

	/**
	 * Order follows HashMap iteration, not insertion order.
	 */
	public static ArrayList<BaseFragment> getAllFragments() {
		ArrayList<BaseFragment> temp = new ArrayList<BaseFragment>();
		Iterator<BaseActivity> iterator = fragmentsByClass.keySet().iterator();
		while (iterator.hasNext()) {
			BaseActivity activity = iterator.next();
			HashMap<Class<?>, BaseFragment> fragments = fragmentsByClass.get(activity);
			Iterator<Class<?>> classIterator = fragments.keySet().iterator();
			while (classIterator.hasNext()) {
				temp.add(fragments.get(classIterator.next()));
			}
		}
		return temp;
	}

	public static ArrayList<BaseFragment> getFragments(Context context) {
		ArrayList<BaseFragment> temp = new ArrayList<BaseFragment>();
		HashMap<Class<?>, BaseFragment> fragments = fragmentsByClass.get(context);
		// The activity must already have an entry from getFragment(Class) or addFragment;
		// otherwise fragments is null here.
		Iterator<Class<?>> classIterator = fragments.keySet().iterator();
		while (classIterator.hasNext()) {
			temp.add(fragments.get(classIterator.next()));
		}
		return temp;
	}
}
