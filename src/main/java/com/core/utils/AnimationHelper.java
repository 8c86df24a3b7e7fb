/*
 * Interface that supplies the four fragment transition animation resources for a given animation
 * type.
 */
package com.core.utils;

/**
 * Fragment切换动画：按动画类型返回 进入、退出、回退进入、回退退出 四个动画资源
 */
public interface AnimationHelper {

	int[] getFragmentAnimationResArray(int animType);
}
