/*
 * Loading-aware view that receives the sensitive-word lookup result, typed by T.
 */
package com.hh.DG11.secret.writereview.addglobeexposure.presenter;

import com.hh.DG11.base.IBaseLoadingView;

public interface IFindSensitiveWordView<T> extends IBaseLoadingView {

    void findSensitiveWord(T message);
}
