/*
 * Declares the use-coupon presenter contract: loading from a parameter map, a detail load, and
 * releasing the view.
 */
package com.hh.DG11.home.coupondetail.usecoupon.presenter;

import java.util.HashMap;

public interface IUseCouponPresenter {
      void loadStart(HashMap<String,Object> map);
      void loadDetail();
      void detachView();
      void loadConfig(HashMap<String,Object> map);
}
