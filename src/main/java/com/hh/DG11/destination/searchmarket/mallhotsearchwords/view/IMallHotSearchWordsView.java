/*
 * A loading-capable view that receives the hot-search-words result; the presenter uses it as a raw
 * type and passes a MallHotSearchWordsResponse as T.
 */
package com.hh.DG11.destination.searchmarket.mallhotsearchwords.view;

import com.hh.DG11.base.IBaseLoadingView;

public interface IMallHotSearchWordsView<T> extends IBaseLoadingView {
    void refreshMallHotSearchWordsView(T data);
}
