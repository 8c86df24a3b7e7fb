/*
 * Operations a view uses to start the add-attention request and to release the presenter's
 * reference to the view.
 */
package com.hh.DG11.my.mysecret.addattention.presenter;

import java.util.HashMap;

public interface IAddAttentionPresenter  {
    //Presenter层接口
    void detachView();

    void loadStart(HashMap<String, Object> params);

    void loadConfig(HashMap<String, Object> params);

    void loadDetail();
}
