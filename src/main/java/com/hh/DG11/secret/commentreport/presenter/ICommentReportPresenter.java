/*
 * Contract for a presenter that loads comment-report data into a view and can later release that
 * view.
 */
package com.hh.DG11.secret.commentreport.presenter;

import java.util.HashMap;

public interface ICommentReportPresenter {

    void loadConfig(HashMap<String,Object> map);





    void loadStart(HashMap<String,Object> map);


    void loadDetail();




    void detachView();

}
