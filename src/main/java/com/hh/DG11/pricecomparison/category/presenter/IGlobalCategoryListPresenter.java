/*
 * Operations a category-list screen calls on its presenter: detach, load with a parameter map, and
 * load detail.
 */
package com.hh.DG11.pricecomparison.category.presenter;

import java.util.HashMap;

public interface IGlobalCategoryListPresenter {
    void detachView();
    void loadConfig(HashMap<String, Object> searchStr);
    void loadDetail();
    void loadStart(HashMap<String, Object> searchStr);
}
