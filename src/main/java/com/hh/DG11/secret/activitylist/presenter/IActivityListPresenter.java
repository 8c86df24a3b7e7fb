/*
 * Operations a screen calls on the activity-list presenter: load with parameters, load details,
 * detach.
 */
package com.hh.DG11.secret.activitylist.presenter;

import java.util.HashMap;

public interface IActivityListPresenter {

    void loadStart(HashMap<String,Object> params);

    void loadConfig(HashMap<String,Object> params);

    void loadDetail();

    void detachView();
}
