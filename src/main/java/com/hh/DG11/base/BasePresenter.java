package com.hh.DG11.base;

/**
 * Presenter基类
 */
public abstract class BasePresenter {
}
