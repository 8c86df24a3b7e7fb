/*
 * Connects the views of one grade list row to the fields of a MallGradeAdapter.MyViewHolder. The
 * constructor looks up seven views by id in the row and stores them in the holder, and unbind sets
 * those fields back to null. ButterKnife.bind in the holder's constructor finds this class through
 * its name, so the name must follow the holder's class name.
 */
package com.hh.DG11.home.mallGrade.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.DG11.R;
import com.hh.DG11.utils.myview.MyRatingBar;

public class MallGradeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MallGradeAdapter.MyViewHolder target;

  @UiThread
  public MallGradeAdapter$MyViewHolder_ViewBinding(MallGradeAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row or the view has another type, and the
    // quoted text names the field in that message.
    target.itemMallGradeRankingImg = Utils.findRequiredViewAsType(source, R.id.item_mall_grade_ranking_img, "field 'itemMallGradeRankingImg'", ImageView.class);
    target.itemMallGradeRankingText = Utils.findRequiredViewAsType(source, R.id.item_mall_grade_ranking_text, "field 'itemMallGradeRankingText'", TextView.class);
    target.itemMallGradePic = Utils.findRequiredViewAsType(source, R.id.item_mall_grade_pic, "field 'itemMallGradePic'", ImageView.class);
    target.itemMallGradeMallName = Utils.findRequiredViewAsType(source, R.id.item_mall_grade_mall_name, "field 'itemMallGradeMallName'", TextView.class);
    target.itemMallGradeMallAddress = Utils.findRequiredViewAsType(source, R.id.item_mall_grade_mall_address, "field 'itemMallGradeMallAddress'", TextView.class);
    target.itemMallGradeMallGrade = Utils.findRequiredViewAsType(source, R.id.item_mall_grade_mall_grade, "field 'itemMallGradeMallGrade'", TextView.class);
    target.itemMallGradeStarLevel = Utils.findRequiredViewAsType(source, R.id.item_mall_grade_star_level, "field 'itemMallGradeStarLevel'", MyRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallGradeAdapter.MyViewHolder target = this.target;
    // A second call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMallGradeRankingImg = null;
    target.itemMallGradeRankingText = null;
    target.itemMallGradePic = null;
    target.itemMallGradeMallName = null;
    target.itemMallGradeMallAddress = null;
    target.itemMallGradeMallGrade = null;
    target.itemMallGradeStarLevel = null;
  }
}
