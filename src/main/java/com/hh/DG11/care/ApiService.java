/*
 * Declares the Retrofit service for the app's server: each method binds one feature to one server
 * path, and a proxy built from it returns a Call that sends nothing until execute or enqueue runs
 * it. Most methods are form-encoded POSTs. Their body is an optional act field followed by every
 * entry of a caller-built HashMap, and the reply body is converted to a String for the caller to
 * parse. A few GETs take a caller-supplied URL and return either a String or the raw ResponseBody.
 * The interface holds no state, and several paths can be reached through two methods, one that
 * adds act and one that does not.
 */
package com.hh.DG11.care;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Every fixed path here begins with a slash. Retrofit therefore resolves it against the host of
 * the base URL and drops any path segment the base URL carries, so a base URL ending in /api/
 * still produces host/login/loginOut.html. Each returned Call can be executed only once, so a
 * retry needs call.clone() rather than a second execute.
 */
public interface ApiService {

    /**
     * Fields are written in parameter order. act goes first, then the map entries in HashMap
     * iteration order, which is unspecified. For example, type "out" with map {uid=7} gives the
     * body act=out&uid=7. A null type is skipped. A null map, or a null key or value inside it,
     * makes Retrofit throw IllegalArgumentException when the request is built.
     */
    @POST("/login/loginOut.html")
    @FormUrlEncoded
    Call<String> loginOutPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * Each map value is turned into text before encoding, so an Integer 6 and the String "6"
     * produce the same field. No encoded flag is set, so names and values are URL-encoded: a value
     * containing & is sent as %26 and cannot split into a second field.
     */
    @POST("/validateCode/validateSmsCode.html")
    @FormUrlEncoded
    Call<String> validateSmsCodePostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * If the map already holds an act key, the body carries two act pairs: the separate argument
     * first, the map's copy later. Which of the two the server reads is decided on the server, not
     * here.
     */
    @POST("/member/setCompareCountry.html")
    @FormUrlEncoded
    Call<String> setCompareCountryPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * The method name does not name the path. The request goes to goods/leftHotSearchKeyWord, so
     * trace this endpoint by its path.
     */
    @POST("/goods/leftHotSearchKeyWord.html")
    @FormUrlEncoded
    Call<String> leftHotSearchKeyWordRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * Although the method name says list, the request goes to the groupCouponDetial path, and
     * callers get whatever that path returns.
     */
    @POST("/discountCoupon/groupCouponDetial.html")
    @FormUrlEncoded
    Call<String> groupCouponListRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * This is one of three union-pay coupon paths here, alongside newUnionPayCouponList and
     * unionPayCouponList below. All three share the same parameter shape, so choosing the method
     * is what chooses the server path.
     */
    @POST("/discountCoupon/myUnionPayCouponList.html")
    @FormUrlEncoded
    Call<String> unionCouponListPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);


    /**
     * This is the only fixed-path GET in the interface. It is not form-encoded, has no body and
     * takes no parameters, so nothing the caller holds reaches the server through this method.
     */
    @GET("/customer/customerList.html")
    Call<String> customerList();

    /**
     * Same signature as unionCouponListPostRequest above but a separate path under discountCoupon.
     * Switching between the two changes only the URL.
     */
    @POST("/discountCoupon/newUnionPayCouponList.html")
    @FormUrlEncoded
    Call<String> newUnionPayCouponListRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * 获取银联优惠券列表
     *
     * @param type
     * @param map
     */
    @POST("/discountCoupon/unionPayCouponList.html")
    @FormUrlEncoded
    Call<String> unionPayCouponListRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * 获取优惠券使用状态列表
     *
     * @param type
     * @param map
     */
    @POST("/member/getExpiredCoupons.html")
    @FormUrlEncoded
    Call<String> myCouponListStateRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * 设置优惠券已过期
     * @param type
     * @param map
     */
    @POST("/member/setExpiredCoupons.html")
    @FormUrlEncoded
    Call<String> myCouponListSHRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * 获取优惠券首页列表
     *
     * @param type
     * @param map
     */
    @POST("/discountCoupon/pernodRicardCouponList.html")
    @FormUrlEncoded
    Call<String> pernodRicardCouponListRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * 保镖价商品更新商家码
     *
     * @param type
     * @param map
     */
    @POST("/goods/updateGoodsSupplierCode.html")
    @FormUrlEncoded
    Call<String> updateGoodsSupplierCodeRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * 增加购物清单
     *
     * @param type
     * @param map
     */
    @POST("/travelshopping/addShoppingList.html")
    @FormUrlEncoded
    Call<String> addShoppingListRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * 获取优惠券信息
     *
     * @param type
     * @param map
     */
    @POST("/discountCoupon/detial.html")
    @FormUrlEncoded
    Call<String> couponDetailRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * Shares its activityList name with globalExposureActivityListPostRequest, but this one posts
     * under discountCoupon, a different server path.
     */
    @POST("/discountCoupon/activityList.html")
    @FormUrlEncoded
    Call<String> activityListDiscountCouponRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * 使用优惠券
     *
     * @param type
     * @param map
     */
    @POST("/discountCoupon/useCoupon.html")
    @FormUrlEncoded
    Call<String> useCouponRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * 新增优惠券
     *
     * @param type
     * @param map
     */
    @POST("/discountCoupon/addCoupon.html")
    @FormUrlEncoded
    Call<String> addCouponRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * 获取上传token
     *
     * @param type
     * @param map
     */
    @POST("/uploadToken/getUploadToken.html")
    @FormUrlEncoded
    Call<String> getUploadTokenRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * 获取店铺信息
     *
     * @param type
     * @param map
     */
    @POST("/discountCoupon/getStoreInfoVo.html")
    @FormUrlEncoded
    Call<String> getStoreInfoVoRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * 更新启动图点击次数
     *
     * @param type
     * @param map
     */
    @POST("/startPic/updateStartPicCount.html")
    @FormUrlEncoded
    Call<String> updateStartPicCountRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * 会员经验详情
     */
    @POST("/memberExp/detail.html")
    @FormUrlEncoded
    Call<String> myExpListPage(@FieldMap HashMap<String, Object> params);

    /**
     * 获取用户信息
     */
    @POST("/member/getUserInfo.html")
    @FormUrlEncoded
    Call<String> getRecordVideoTime(@FieldMap HashMap<String, Object> params);

    /**
     * 卡路里详情列表数据
     */
    @POST("/score/scoreDetail.html")
    @FormUrlEncoded
    Call<String> myCalorieDetailPage(@FieldMap HashMap<String, Object> params);

    /**
     * 卡路里列表数据
     */
    @POST("/score/list.html")
    @FormUrlEncoded
    Call<String> myCalorieListPage(@FieldMap HashMap<String, Object> params);

    /**
     * 卡路里搜索
     */
    @POST("/score/search.html")
    @FormUrlEncoded
    Call<String> myCalorieSearchList(@FieldMap HashMap<String, Object> params);

    /**
     * From here the my/ methods take only a map. Any action marker the server needs must therefore
     * be put into the map by the caller, and an empty map sends an empty form body.
     */
    @POST("/my/card.html")
    @FormUrlEncoded
    Call<String> myCardPage(@FieldMap HashMap<String, Object> params);

    /**
     * my/center here and member/center in memberCenterRequest are different paths. They take the
     * same map-only parameters, so mixing them up compiles and only fails at the server.
     */
    @POST("/my/center.html")
    @FormUrlEncoded
    Call<String> myCenterPostRequest(@FieldMap HashMap<String, Object> params);

    /**
     * Binding and unbinding are separate paths. Nothing in this interface makes unbind wait for a
     * successful bind, so that order is up to the caller.
     */
    @POST("/my/bindIdCard.html")
    @FormUrlEncoded
    Call<String> bindIdCard(@FieldMap HashMap<String, Object> params);

    /**
     * unbindIdCardRequest further down posts to this same my/unbindIdCard path with the same
     * map-only signature, so the two build identical requests for the same map.
     */
    @POST("/my/unbindIdCard.html")
    @FormUrlEncoded
    Call<String> unbindIdCard(@FieldMap HashMap<String, Object> params);

    /**
     * The ratio list sends act plus the map. The home-page ratio display is a separate
     * ratio/indexShow path in exchangeRateShowHomeRequest.
     */
    @POST("/ratio/ratioList.html")
    @FormUrlEncoded
    Call<String> ratioListRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * The categoryBrand paths here and the categoryBrandR paths further down are distinct server
     * paths with identical signatures, so switching between them changes only the URL.
     */
    @POST("/categoryBrand/categoryList.html")
    @FormUrlEncoded
    Call<String> categoryListRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * The tree form of the category data has its own path. categoryTreeRequest under
     * categoryBrandR is a different path again.
     */
    @POST("/categoryBrand/categoryTreeList.html")
    @FormUrlEncoded
    Call<String> categoryTreeListRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * Posts to categoryBrand/brandList. allBrandListRequest and brandListByIndexRequest use the
     * categoryBrandR prefix instead.
     */
    @POST("/categoryBrand/brandList.html")
    @FormUrlEncoded
    Call<String> globalBrandListRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/member/searchMemeber.html")
    @FormUrlEncoded
    Call<String> searchMemberPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * searchPageList paths exist under goods, globalExposure and goodsR, and only the prefix tells
     * them apart. Changing one does not change the others.
     */
    @POST("/goods/searchPageList.html")
    @FormUrlEncoded
    Call<String> searchPageListRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/mall/searchMall.html")
    @FormUrlEncoded
    Call<String> searchMarketRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/mall/getMallByCountryAndBrank.html")
    @FormUrlEncoded
    Call<String> getMallByCountryAndBrankRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * The mall comment methods form a create, list and delete trio under /mall/. The
     * globalExposure comment paths further down are separate and are not reached by these.
     */
    @POST("/mall/comment.html")
    @FormUrlEncoded
    Call<String> marketCommentRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/mall/commentList.html")
    @FormUrlEncoded
    Call<String> marketCommentListRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/mall/delComment.html")
    @FormUrlEncoded
    Call<String> marketDelCommentRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * Praise for a mall goes to mall/praise. Topic praise uses globalExposure/addOrCancelPraise
     * instead.
     */
    @POST("/mall/praise.html")
    @FormUrlEncoded
    Call<String> getMallPraiseRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * The physical-store list and its detail (actualShopsDetailRequest below) both send act plus
     * the map under /actualShops/.
     */
    @POST("/actualShops/list.html")
    @FormUrlEncoded
    Call<String> physicalStoreRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/actualShops/detial.html")
    @FormUrlEncoded
    Call<String> actualShopsDetailRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * Unlike the neighbouring mall calls, mallGrade sends no act field, so the map is the whole
     * body.
     */
    @POST("/mall/mallRanking.html")
    @FormUrlEncoded
    Call<String> mallGrade(@FieldMap HashMap<String, Object> param);

    /**
     * Reports a mall comment under /mall/. The globalExposure report methods near the end post to
     * their own paths.
     */
    @POST("/mall/commentReport.html")
    @FormUrlEncoded
    Call<String> commentReportPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * Adding and updating (updateGoodTipsRequest) use separate paths. The interface does not
     * choose between them, so the caller decides whether a record is new.
     */
    @POST("/goodTips/addGoodTips.html")
    @FormUrlEncoded
    Call<String> addGoodTipsRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/goodTips/updateGoodTips.html")
    @FormUrlEncoded
    Call<String> updateGoodTipsRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * calculateRateRequest sends act, but the three rate calls after it send only the map. A
     * caller moving from calculateRate to newCalculateRate must drop the type argument and put any
     * needed fields into the map.
     */
    @POST("/thirdExchangeRate/calculateRate.html")
    @FormUrlEncoded
    Call<String> calculateRateRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * The thirty-day history has an older and a newer path, newThirtyDayRateHistoryRequest. Both
     * take the map alone.
     */
    @POST("/thirdExchangeRate/thirtyDayRateHistory.html")
    @FormUrlEncoded
    Call<String> thirtyDayRateHistoryRequest(@FieldMap HashMap<String, Object> map);

    @POST("/thirdExchangeRate/newCalculateRate.html")
    @FormUrlEncoded
    Call<String> newCalculateRateRequest(@FieldMap HashMap<String, Object> map);

    @POST("/thirdExchangeRate/newThirtyDayRateHistory.html")
    @FormUrlEncoded
    Call<String> newThirtyDayRateHistoryRequest(@FieldMap HashMap<String, Object> map);

    @POST("/recommended/recommendedDailyList.html")
    @FormUrlEncoded
    Call<String> recommendedDailyListRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/goodTips/goodTipsPraiseOrOutcry.html")
    @FormUrlEncoded
    Call<String> goodTipsPraiseOrOutcryRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * Posts to goods/detail. goodsRDetailRequest further down reaches goodsR/detail with the same
     * signature.
     */
    @POST("/goods/detail.html")
    @FormUrlEncoded
    Call<String> goodsDetailRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * Shields a goods comment. Topic comments are shielded through the globalExposure shield
     * methods near the end.
     */
    @POST("/goodsComment/shieldComment.html")
    @FormUrlEncoded
    Call<String> shieldCommentPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * From here to deleteMessagePostRequest, most methods post under /messages/ with act plus the
     * map. Two goodsComment paths are mixed in among them.
     */
    @POST("/messages/sendNearbyMessage.html")
    @FormUrlEncoded
    Call<String> sendNearbyMessagePostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/messages/shoppingList.html")
    @FormUrlEncoded
    Call<String> shoppingListPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/messages/systemList.html")
    @FormUrlEncoded
    Call<String> systemListPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/messages/center.html")
    @FormUrlEncoded
    Call<String> messagesCenterPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/messages/praiseList.html")
    @FormUrlEncoded
    Call<String> praiseListPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * commentListPostRequest targets messages/newCommentList, while commentDetailListPostRequest
     * on the next method targets goodsComment/commentList, a different handler.
     */
    @POST("/messages/newCommentList.html")
    @FormUrlEncoded
    Call<String> commentListPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/goodsComment/commentList.html")
    @FormUrlEncoded
    Call<String> commentDetailListPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/messages/read.html")
    @FormUrlEncoded
    Call<String> messageReadPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * Adding a comment and adding a reply share one path. Whatever tells them apart has to travel
     * inside the map.
     */
    @POST("/goodsComment/addComment.html")
    @FormUrlEncoded
    Call<String> addCommentOrReplyPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/messages/delete.html")
    @FormUrlEncoded
    Call<String> deleteMessagePostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * Goods favourites use add and delete paths under /favorite/, separate from the globalExposure
     * favourite paths used by addCollect and cancelCollect.
     */
    @POST("/favorite/addGoodsFavorite.html")
    @FormUrlEncoded
    Call<String> addCollectionPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/favorite/delGoodsFavorite.html")
    @FormUrlEncoded
    Call<String> deleteCollectionPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * cancelCollect posts to the same path as deleteCollectPostRequest further down. That method
     * adds an act field before the map.
     */
    @POST("/favorite/delGlobalExposureFavorite.html")
    @FormUrlEncoded
    Call<String> cancelCollect(@FieldMap HashMap<String, Object> map);

    /**
     * addCollect and addCollectPostRequest below share this path.
     */
    @POST("/favorite/addGlobalExposureFavorite.html")
    @FormUrlEncoded
    Call<String> addCollect(@FieldMap HashMap<String, Object> map);

    /**
     * Same path as addCollect above. The only difference is the extra act field before the map, so
     * the two send the same set of fields when addCollect's map carries an equal act entry.
     */
    @POST("/favorite/addGlobalExposureFavorite.html")
    @FormUrlEncoded
    Call<String> addCollectPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/goods/hotGoodsList.html")
    @FormUrlEncoded
    Call<String> hotGoodsListRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * The general goods page list. goodsRPageListRequest reaches the goodsR equivalent with the
     * same signature.
     */
    @POST("/goods/pageList.html")
    @FormUrlEncoded
    Call<String> goodsListRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/favorite/favoriteGoodsList.html")
    @FormUrlEncoded
    Call<String> myCollectionListPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/discountCoupon/myCouponList.html")
    @FormUrlEncoded
    Call<String> myCouponListPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * Deletes through delCoupon with act. deleteMyCouponListAllRequest below uses a separate
     * delInvalidCoupon path and sends only the map.
     */
    @POST("/discountCoupon/delCoupon.html")
    @FormUrlEncoded
    Call<String> deleteMyCouponListPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * Takes no act argument, so the map alone forms the body. An empty map posts an empty form.
     */
    @POST("/discountCoupon/delInvalidCoupon.html")
    @FormUrlEncoded
    Call<String> deleteMyCouponListAllRequest(@FieldMap HashMap<String, Object> map);

    @POST("/travelshopping/myShoppingList.html")
    @FormUrlEncoded
    Call<String> myShoppingListPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/travelshopping/delete.html")
    @FormUrlEncoded
    Call<String> deleteShoppingListPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * Status and buy count use separate paths, so a combined change needs two Calls and the
     * interface does not order them.
     */
    @POST("/travelshopping/changeStatus.html")
    @FormUrlEncoded
    Call<String> changeStatusPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * Any count in the map is sent as text without a range check here, so zero or negative values
     * reach the server unchanged.
     */
    @POST("/travelshopping/changeBuyCount.html")
    @FormUrlEncoded
    Call<String> changeBuyCountPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * getUserInfo near the end posts to the same member/userInfo path with the same map-only
     * signature.
     */
    @POST("/member/userInfo.html")
    @FormUrlEncoded
    Call<String> userInfoPostRequest(@FieldMap HashMap<String, Object> map);

    @POST("/member/center.html")
    @FormUrlEncoded
    Call<String> memberCenterRequest(@FieldMap HashMap<String, Object> map);

    /**
     * bindInfo, bind and unbind under /my/ are independent requests. Nothing here makes bind
     * follow bindInfo, so any order is the caller's to enforce.
     */
    @POST("/my/bindInfo.html")
    @FormUrlEncoded
    Call<String> bindInfoPostRequest(@FieldMap HashMap<String, Object> map);

    @POST("/my/bind.html")
    @FormUrlEncoded
    Call<String> bindPostRequest(@FieldMap HashMap<String, Object> map);

    @POST("/my/unbind.html")
    @FormUrlEncoded
    Call<String> unbindPostRequest(@FieldMap HashMap<String, Object> map);

    /**
     * The level data comes from member/rights and the sign-in history from member/signRecord. Both
     * take only the map.
     */
    @POST("/member/rights.html")
    @FormUrlEncoded
    Call<String> myVipLevel(@FieldMap HashMap<String, Object> map);

    @POST("/member/signRecord.html")
    @FormUrlEncoded
    Call<String> myVipSignRecord(@FieldMap HashMap<String, Object> map);

    @POST("/travelshopping/entrustShoppingList.html")
    @FormUrlEncoded
    Call<String> entrustShoppingListPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * This is the only path here with a version segment, v3. Changing it changes which server
     * handler answers.
     */
    @POST("/login/v3/checkAppVersionInfo.html")
    @FormUrlEncoded
    Call<String> checkAppVersionInfoPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * The globalExposure pageList and searchPageList paths can also be reached through
     * getSecretSquareList and searchPageList near the end, which omit act.
     */
    @POST("/globalExposure/pageList.html")
    @FormUrlEncoded
    Call<String> globalExposurePageListPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/globalExposure/searchPageList.html")
    @FormUrlEncoded
    Call<String> globalExposureSearchPageListPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * The by-member page list and searchPageListByMemberIdPostRequest further down are separate
     * paths. One pages and the other searches within one member's posts.
     */
    @POST("/globalExposure/pageListByMemeberId.html")
    @FormUrlEncoded
    Call<String> globalExposurePageListByMemberIdPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/globalExposure/activityList.html")
    @FormUrlEncoded
    Call<String> globalExposureActivityListPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * getDetial further down posts to this same globalExposure/detial path without act.
     */
    @POST("/globalExposure/detial.html")
    @FormUrlEncoded
    Call<String> globalExposureDetailRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * Adds a comment to a topic. delCommentRequest and the map-only delComment remove comments on
     * the same globalExposure side.
     */
    @POST("/globalExposure/comment.html")
    @FormUrlEncoded
    Call<String> globalExposureCommentRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);
    @POST("/globalExposure/commentReport.html.html")
    @FormUrlEncoded
    Call<String> commentReportRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);
    /**
     * delComment near the end posts to the same globalExposure/delComment path using only the map.
     */
    @POST("/globalExposure/delComment.html")
    @FormUrlEncoded
    Call<String> delCommentRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);
    /**
     * reportRequest and report below share this path. This one adds act before the map.
     */
    @POST("/globalExposure/report.html")
    @FormUrlEncoded
    Call<String> reportRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);
    /**
     * The map-only twin of reportRequest, for callers that keep every field, act included, inside
     * the map.
     */
    @POST("/globalExposure/report.html")
    @FormUrlEncoded
    Call<String> report(@FieldMap HashMap<String, Object> map);
    /**
     * delglobalExposureRequest and delglobalExposure below share this path and differ only in the
     * separate act field.
     */
    @POST("/globalExposure/delglobalExposure.html")
    @FormUrlEncoded
    Call<String> delglobalExposureRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);
    /**
     * The map-only twin of delglobalExposureRequest. An empty map sends an empty body to the
     * delete path.
     */
    @POST("/globalExposure/delglobalExposure.html")
    @FormUrlEncoded
    Call<String> delglobalExposure(@FieldMap HashMap<String, Object> map);



    /**
     * The categoryBrandR prefix marks this group, which is distinct from the categoryBrand paths
     * earlier even where the method names look alike.
     */
    @POST("/categoryBrandR/categoryTree.html")
    @FormUrlEncoded
    Call<String> categoryTreeRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/categoryBrandR/allBrandList.html")
    @FormUrlEncoded
    Call<String> allBrandListRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/categoryBrandR/brandListByIndex.html")
    @FormUrlEncoded
    Call<String> brandListByIndexRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * Despite sitting among the categoryBrandR calls, this posts under categoryBrand without the
     * R.
     */
    @POST("/categoryBrand/globalCategoryList.html")
    @FormUrlEncoded
    Call<String> globalCategoryListRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * 发现---推荐大家
     */
    @POST("/member/recommendMemberList.html")
    @FormUrlEncoded
    Call<String> recommendMemberListPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * 发现---添加关注
     */
    @POST("/member/addAttention.html")
    @FormUrlEncoded
    Call<String> addAttentionPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * Posts to globalExposure/recommendMembers, not to a member path, so it is a different handler
     * from recommendMemberListPostRequest.
     */
    @POST("/globalExposure/recommendMembers.html")
    @FormUrlEncoded
    Call<String> getAttention(@FieldMap HashMap<String, Object> map);

    /**
     * Same path as memberListByTypePostRequest below, but without act, so the map must hold every
     * field the server reads.
     */
    @POST("/member/memberListByType.html")
    @FormUrlEncoded
    Call<String> getAttentionMemberList(@FieldMap HashMap<String, Object> map);

    /**
     * Focus lists by type come from globalExposure/myFocusByTypeList. Member lists by type come
     * from member/memberListByType.
     */
    @POST("/globalExposure/myFocusByTypeList.html")
    @FormUrlEncoded
    Call<String> getAttentionTopicList(@FieldMap HashMap<String, Object> map);

    /**
     * 发现---取消添加关注
     */
    @POST("/member/cancelAttention.html")
    @FormUrlEncoded
    Call<String> cancelAttentionPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * Map-only counterpart of addAttentionPostRequest on the same member/addAttention path.
     */
    @POST("/member/addAttention.html")
    @FormUrlEncoded
    Call<String> addAttention(@FieldMap HashMap<String, Object> map);

    /**
     * Map-only counterpart of cancelAttentionPostRequest on the same member/cancelAttention path.
     */
    @POST("/member/cancelAttention.html")
    @FormUrlEncoded
    Call<String> cancelAttention(@FieldMap HashMap<String, Object> map);

    /**
     * 发现--按类型查询用户
     */
    @POST("/member/memberListByType.html")
    @FormUrlEncoded
    Call<String> memberListByTypePostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * 发现--查询主题列表
     */
    @POST("/member/themeList.html")
    @FormUrlEncoded
    Call<String> themeListPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * 发现---登录
     */
    @POST("/login/accountLogin.html")
    @FormUrlEncoded
    Call<String> mobileLoginPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * 第三方登录
     */
    @POST("/login/thirdLogin.html")
    @FormUrlEncoded
    Call<String> thirdLoginPostRequest(@FieldMap HashMap<String, Object> map);

    /**
     * 第三方登录绑定手机号码
     */
    @POST("/login/bindMobile.html")
    @FormUrlEncoded
    Call<String> thirdBindPhoneLoginPostRequest(@FieldMap HashMap<String, Object> map);



    /**
     * Shares the validateCode path with smsCodePostRequest further down. That method adds act,
     * while this one relies on the map alone.
     */
    @POST("/validateCode/smsCdoe.html")
    @FormUrlEncoded
    Call<String> closeAccountSendCode(@FieldMap HashMap<String, Object> map);

    /**
     * Clause, code and closeAccount are three separate requests. This interface does not enforce
     * fetching the clause or sending the code before closeAccount, so the caller must keep that
     * order.
     */
    @POST("/my/closeAccount/clause.html")
    @FormUrlEncoded
    Call<String> closeAccountClause(@FieldMap HashMap<String, Object> map);

    @POST("/my/closeAccount.html")
    @FormUrlEncoded
    Call<String> closeAccount(@FieldMap HashMap<String, Object> map);

    /**
     * 通用GET请求
     */
    @GET
    Call<String> baseGetRequest(@Url String url);

    @GET
    Call<ResponseBody> downLoadImg(@Url String url);

    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url);

    /**
     * exposure and click post the same map-only shape to two statistics paths. Which record the
     * server gets depends only on which method is called.
     */
    @POST("/statistics/exposure.html")
    @FormUrlEncoded
    Call<String> exposure(@FieldMap HashMap<String, Object> map);

    @POST("/statistics/click.html")
    @FormUrlEncoded
    Call<String> click(@FieldMap HashMap<String, Object> map);

    /**
     * closeGuide and getGuide below are independent calls. Nothing here makes a close wait for a
     * prior get.
     */
    @POST("/index/close/guide.html")
    @FormUrlEncoded
    Call<String> closeGuide(@FieldMap HashMap<String, Object> map);

    @POST("/index/get/guide.html")
    @FormUrlEncoded
    Call<String> getGuide(@FieldMap HashMap<String, Object> map);

    /**
     * Returns the raw ResponseBody instead of a String, so the reply bytes reach the caller with
     * no text conversion. The caller reads and closes that body itself.
     */
    @POST("/validateCode/imgCode.html")
    @FormUrlEncoded
    Call<ResponseBody> imgCodePostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/ad/category/goods.html")
    @FormUrlEncoded
    Call<String> adCategoryGLRequest(@FieldMap HashMap<String, Object> map);

    /**
     * Same path as closeAccountSendCode. Here act comes first and the map follows.
     */
    @POST("/validateCode/smsCdoe.html")
    @FormUrlEncoded
    Call<String> smsCodePostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * Registration and password reset (resetPasswordPostRequest) both send act plus the map. Any
     * SMS code they need is obtained separately through smsCodePostRequest.
     */
    @POST("/member/regist.html")
    @FormUrlEncoded
    Call<String> registerPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/member/retrievePassWord.html")
    @FormUrlEncoded
    Call<String> resetPasswordPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/member/checkLinkPeople.html")
    @FormUrlEncoded
    Call<String> checkLinkPeoplePostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * Adding and editing passport info use separate paths, and the interface does not pick between
     * them.
     */
    @POST("/member/addPassPortInfo.html")
    @FormUrlEncoded
    Call<String> addPassPortInfoPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/member/editPassPortInfo.html")
    @FormUrlEncoded
    Call<String> editPassPortInfoPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/member/editUserInfo.html")
    @FormUrlEncoded
    Call<String> editUserInfoPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/contactUs/list.html")
    @FormUrlEncoded
    Call<String> contactUsPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * countryListPostRequest and countryListRequest below share country/list and differ only in
     * act.
     */
    @POST("/country/list.html")
    @FormUrlEncoded
    Call<String> countryListPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * The map-only twin of countryListPostRequest. An empty map posts an empty form to the same
     * path.
     */
    @POST("/country/list.html")
    @FormUrlEncoded
    Call<String> countryListRequest(@FieldMap HashMap<String, Object> map);

    @POST("/country/findCountryCity.html")
    @FormUrlEncoded
    Call<String> moreCountryListRequest(@FieldMap HashMap<String, Object> map);

    @POST("/country/searchCountry.html")
    @FormUrlEncoded
    Call<String> countryListSearchRequest(@FieldMap HashMap<String, Object> map);

    @POST("/country/buyActivitys.html")
    @FormUrlEncoded
    Call<String> destinationBuyList(@FieldMap HashMap<String, Object> map);

    /**
     * Despite the country wording in its name, this posts to discountCoupon/hotSearchWords.
     * mallHotSearchWordsRequest and hotWordListPostRequest reach the mall and globalExposure
     * equivalents.
     */
    @POST("/discountCoupon/hotSearchWords.html")
    @FormUrlEncoded
    Call<String> moreCountrySearchListRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/discountCoupon/newMallCouponList.html")
    @FormUrlEncoded
    Call<String> newMallCouponListRequest(@FieldMap HashMap<String, Object> map);

    @POST("/discountCoupon/newCountryCouponArea.html")
    @FormUrlEncoded
    Call<String> newCountryCouponListRequest(@FieldMap HashMap<String, Object> map);

    @POST("/discountCoupon/couponArea.html")
    @FormUrlEncoded
    Call<String> moreCouponListRequest(@FieldMap HashMap<String, Object> map);

    /**
     * Only the banners come from index/banners. The full home page comes from index/newIndex in
     * homePostRequest.
     */
    @POST("/index/banners.html")
    @FormUrlEncoded
    Call<String> moreHomeBannerListRequest(@FieldMap HashMap<String, Object> map);

    @POST("/index/newIndex.html")
    @FormUrlEncoded
    Call<String> homePostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/country/newIndexInfo.html")
    @FormUrlEncoded
    Call<String> newCountryIndexInfoRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * getDefaultTopicList near the end posts to this same subNameList path without act.
     */
    @POST("/globalExposure/subNameList.html")
    @FormUrlEncoded
    Call<String> subNameListPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/globalExposure/newPageListCommon.html")
    @FormUrlEncoded
    Call<String> newPageListCommonPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/globalExposure/searchPageListByMemberId.html")
    @FormUrlEncoded
    Call<String> searchPageListByMemberIdPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * Detail rows come from member/scoreList, while scoreCenterRequest further down reads
     * member/scoreCenter.
     */
    @POST("/member/scoreList.html")
    @FormUrlEncoded
    Call<String> scoreCenterDetailRequest(@FieldMap HashMap<String, Object> map);

    @POST("/favorite/favouriteGlobalExposureListByMemberId.html")
    @FormUrlEncoded
    Call<String> favouriteGlobalExposureListByMemberIdPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/favorite/favouriteGlobalExposureList.html")
    @FormUrlEncoded
    Call<String> favouriteGlobalExposureListPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/globalExposure/hotWordList.html")
    @FormUrlEncoded
    Call<String> hotWordListPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * Mall hot words take only the map, unlike moreCountrySearchListRequest's coupon hot words,
     * which also send act.
     */
    @POST("/mall/hotSearchWords.html")
    @FormUrlEncoded
    Call<String> mallHotSearchWordsRequest(@FieldMap HashMap<String, Object> map);

    @POST("/country/findMallRankingCountryCity.html")
    @FormUrlEncoded
    Call<String> mallRankingCountryListRequest(@FieldMap HashMap<String, Object> map);

    @POST("/my/changeBindMobile.html")
    @FormUrlEncoded
    Call<String> changeMobile(@FieldMap HashMap<String, Object> map);

    /**
     * Posts to the exchange-rate version path. Any comparison with an earlier reply happens in the
     * caller, not here.
     */
    @POST("/thirdExchangeRate/version.html")
    @FormUrlEncoded
    Call<String> isNewRate(@FieldMap HashMap<String, Object> map);

    @POST("/globalExposure/findSensitiveWord.html")
    @FormUrlEncoded
    Call<String> findSensitiveWord(@FieldMap HashMap<String, Object> map);

    @POST("/convertCode/convertLevel.html")
    @FormUrlEncoded
    Call<String> convertCode(@FieldMap HashMap<String, Object> map);

    /**
     * Same path and signature as unbindIdCard earlier, so the two build identical requests.
     */
    @POST("/my/unbindIdCard.html")
    @FormUrlEncoded
    Call<String> unbindIdCardRequest(@FieldMap HashMap<String, Object> map);

    @POST("/mall/detial.html")
    @FormUrlEncoded
    Call<String> mallInfoDetailRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/mall/mallIndex.html")
    @FormUrlEncoded
    Call<String> mallIndexRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * The goodsR search conditions and the goods ones in goodSeachConditionRequest are separate
     * paths with the same signature.
     */
    @POST("/goodsR/goodRSeachCondition.html")
    @FormUrlEncoded
    Call<String> goodsRSearchConditionRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/goodsR/searchPageList.html")
    @FormUrlEncoded
    Call<String> goodsRSearchPageListRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/goods/goodSeachCondition.html")
    @FormUrlEncoded
    Call<String> goodSeachConditionRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/rateAd/list.html")
    @FormUrlEncoded
    Call<String> loadRateBanner(@FieldMap HashMap<String, Object> map);

    @POST("/goodsR/pageList.html")
    @FormUrlEncoded
    Call<String> goodsRPageListRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/goodsR/detail.html")
    @FormUrlEncoded
    Call<String> goodsRDetailRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/marketPrice/addGoodR.html")
    @FormUrlEncoded
    Call<String> marketPriceAddGoodRRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * Low-price goods have their own list and condition paths under lowestGoods, distinct from
     * goods and goodsR.
     */
    @POST("/lowestGoods/newList.html")
    @FormUrlEncoded
    Call<String> lowestGoodsListRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/lowestGoods/lowestGoodSeachCondition.html")
    @FormUrlEncoded
    Call<String> lowestGoodSearchConditionRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/feedBack/feedback.html")
    @FormUrlEncoded
    Call<String> feedBackPostRequest(@FieldMap HashMap<String, Object> map);

    @POST("/search/setting.html")
    @FormUrlEncoded
    Call<String> getSearchWords(@FieldMap HashMap<String, Object> map);

    /**
     * sharePostRequest and getShareInfo below post to the same share/shareInfo path with the same
     * map-only signature.
     */
    @POST("/share/shareInfo.html")
    @FormUrlEncoded
    Call<String> sharePostRequest(@FieldMap HashMap<String, Object> map);

    @POST("/share/shareInfo.html")
    @FormUrlEncoded
    Call<String> getShareInfo(@FieldMap HashMap<String, Object> map);

    @POST("/share/getGoValue.html")
    @FormUrlEncoded
    Call<String> getJMILinkKey(@FieldMap HashMap<String, Object> map);

    /**
     * The method only carries the map to alipay/sign and returns the reply text. Any signed data
     * comes back from the server in that string.
     */
    @POST("/alipay/sign.html")
    @FormUrlEncoded
    Call<String> getAliPaySign(@FieldMap HashMap<String, Object> map);

    /**
     * Takes act plus a map named params, posting to ratio/indexShow. That is a separate path from
     * ratioListRequest.
     */
    @POST("/ratio/indexShow.html")
    @FormUrlEncoded
    Call<String> exchangeRateShowHomeRequest(@Field("act") String type, @FieldMap HashMap<String, Object> params);

    /**
     * withdrawal, withdrawalStep1 and withdrawalStep2 are three independent Calls. Nothing in this
     * interface makes step2 wait for step1, so the caller must keep that order.
     */
    @POST("/consumer/kllVal.html")
    @FormUrlEncoded
    Call<String> withdrawal(@FieldMap HashMap<String, Object> map);

    @POST("/consumer/step1.html")
    @FormUrlEncoded
    Call<String> withdrawalStep1(@FieldMap HashMap<String, Object> map);

    /**
     * Any data step2 needs from step1 must be copied into this map by the caller, because the
     * interface keeps nothing between calls.
     */
    @POST("/consumer/step2.html")
    @FormUrlEncoded
    Call<String> withdrawalStep2(@FieldMap HashMap<String, Object> map);

    @POST("/member/scoreCenter.html")
    @FormUrlEncoded
    Call<String> scoreCenterRequest(@FieldMap HashMap<String, Object> params);

    @POST("/mall/getMallsByParameter.html")
    @FormUrlEncoded
    Call<String> getMallsByParameter(@FieldMap HashMap<String, Object> map);


    /**
     * Reaches globalExposure/pageList like globalExposurePageListPostRequest, but without act, so
     * the map must carry every field.
     */
    @POST("/globalExposure/pageList.html")
    @FormUrlEncoded
    Call<String> getSecretSquareList(@FieldMap HashMap<String, Object> params);

    /**
     * Map-only route to globalExposure/searchPageList, the same path
     * globalExposureSearchPageListPostRequest uses with act.
     */
    @POST("/globalExposure/searchPageList.html")
    @FormUrlEncoded
    Call<String> searchPageList(@FieldMap HashMap<String, Object> params);

    /**
     * 获取秘密话题
     */
    @POST("/globalExposure/indexTopic.html")
    @FormUrlEncoded
    Call<String> getSecretTopic(@FieldMap HashMap<String, Object> map);

    /**
     * 获取话题列表
     */
    @POST("/globalExposure/topicList.html")
    @FormUrlEncoded
    Call<String> getTopicList(@FieldMap HashMap<String, Object> map);

    /**
     * 话题列表
     */
    @POST("/globalExposure/topicListDetail.html")
    @FormUrlEncoded
    Call<String> getTopicListDetail(@FieldMap HashMap<String, Object> map);



    /**
     * 添加话题
     */
    @POST("/globalExposure/add.html")
    @FormUrlEncoded
    Call<String> addGlobeExposureRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * 话题详情
     */
    @POST("/globalExposure/detial.html")
    @FormUrlEncoded
    Call<String> getDetial(@FieldMap HashMap<String, Object> map);

    /**
     * Edits a topic through globalExposure/edit. Creation uses add.html through
     * addGlobeExposureRequest.
     */
    @POST("/globalExposure/edit.html")
    @FormUrlEncoded
    Call<String> topicDetailEdit(@FieldMap HashMap<String, Object> map);

    /**
     * 话题点赞或者取消点赞
     */
    @POST("/globalExposure/addOrCancelPraise.html")
    @FormUrlEncoded
    Call<String> addOrCancelPraisePostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * Map-only twin of addOrCancelPraisePostRequest. One path serves both directions, so whatever
     * selects add or cancel must be in the map.
     */
    @POST("/globalExposure/addOrCancelPraise.html")
    @FormUrlEncoded
    Call<String> addOrCancelPraise(@FieldMap HashMap<String, Object> map);

    /**
     * 话题收藏---取消收藏
     */
    @POST("/favorite/delGlobalExposureFavorite.html")
    @FormUrlEncoded
    Call<String> deleteCollectPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * Adding and cancelling a topic attention use two separate paths, not one toggle like
     * addOrCancelPraise, so the caller picks the direction by picking the method.
     */
    @POST("/globalExposure/addGlobalAttention.html")
    @FormUrlEncoded
    Call<String> addGlobalAttention(@FieldMap HashMap<String, Object> map);

    @POST("/globalExposure/cancleGlobalAttention.html")
    @FormUrlEncoded
    Call<String> cancelGlobalAttention(@FieldMap HashMap<String, Object> map);

    /**
     * Deletes a goods comment under goodsComment. Topic comments are deleted through the
     * globalExposure delComment methods.
     */
    @POST("/goodsComment/delComment.html")
    @FormUrlEncoded
    Call<String> delCommentPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * shieldGlobalExposureComment below shares this path and differs only in act.
     */
    @POST("/globalExposure/shieldGlobalExposureComment.html")
    @FormUrlEncoded
    Call<String> shieldGlobalExposureCommentRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    @POST("/globalExposure/delComment.html")
    @FormUrlEncoded
    Call<String> delComment(@FieldMap HashMap<String, Object> map);

    @POST("/globalExposure/shieldGlobalExposureComment.html")
    @FormUrlEncoded
    Call<String> shieldGlobalExposureComment(@FieldMap HashMap<String, Object> map);

    /**
     * Shields a whole topic rather than one comment, on a separate path from the comment shield
     * calls above.
     */
    @POST("/globalExposure/shieldGlobalExposure.html")
    @FormUrlEncoded
    Call<String> shieldGlobalExposureRequest(@FieldMap HashMap<String, Object> map);

    /**
     * Map-only comment report under globalExposure/commentReport.html.
     */
    @POST("/globalExposure/commentReport.html")
    @FormUrlEncoded
    Call<String> commentReport(@FieldMap HashMap<String, Object> map);

    /**
     * 查询评论列表
     */
    @POST("/globalExposure/pageCommentList.html")
    @FormUrlEncoded
    Call<String> getCommentList(@FieldMap HashMap<String, Object> map);

    /**
     * 获取优秀晒红人列表
     */
    @POST("/globalExposure/goodCommentPraiseList.html")
    @FormUrlEncoded
    Call<String> getGoodCommentPraiseList(@FieldMap HashMap<String, Object> map);

    /**
     * 点赞详情
     */
    @POST("/globalExposure/goodCommentPraiseDetial.html")
    @FormUrlEncoded
    Call<String> goodCommentPraiseDetial(@FieldMap HashMap<String, Object> map);

    /**
     * 查询用户话题列表
     */
    @POST("/globalExposure/personalDynamic.html")
    @FormUrlEncoded
    Call<String> getDynamicList(@FieldMap HashMap<String, Object> map);

    /**
     * 查询用户收藏列表
     */
    @POST("/favorite/personalFavourite.html")
    @FormUrlEncoded
    Call<String> getCollectList(@FieldMap HashMap<String, Object> map);

    /**
     * 查询关注人及被关注人信息
     */
    @POST("/member/userInfo.html")
    @FormUrlEncoded
    Call<String> getUserInfo(@FieldMap HashMap<String, Object> map);

    /**
     * 查询用户点赞列表
     */
    @POST("/globalExposure/personalPraiseList.html")
    @FormUrlEncoded
    Call<String> getPraiseList(@FieldMap HashMap<String, Object> map);

    /**
     * 查询话题默认显示
     */
    @POST("/globalExposure/subNameList.html")
    @FormUrlEncoded
    Call<String> getDefaultTopicList(@FieldMap HashMap<String, Object> map);

    /**
     * 接受或拒绝
     */
    @POST("/messages/accOrRef.html")
    @FormUrlEncoded
    Call<String> accOrRefPostRequest(@Field("act") String type, @FieldMap HashMap<String, Object> map);

    /**
     * 标签搜索
     */
    @POST("/globalExposure/searchTagByType.html")
    @FormUrlEncoded
    Call<String> searchTagByType(@FieldMap HashMap<String, Object> map);

    /**
     * Topic search and tag search (searchTagByType) use separate paths. Both send only the map.
     */
    @POST("/globalExposure/searchTopic.html")
    @FormUrlEncoded
    Call<String> searchTopicList(@FieldMap HashMap<String, Object> map);

    /**
     * 添加用户经验值
     */
    @POST("/appUserActivity/addAppUserActivity.html")
    @FormUrlEncoded
    Call<String> addAppUserActivity(@FieldMap HashMap<String, Object> map);

    /**
     * 修改用户经验值
     */
    @POST("/appUserActivity/editAppUserActivity.html")
    @FormUrlEncoded
    Call<String> editAppUserActivity(@FieldMap HashMap<String, Object> map);

    /**
     * 删除用户经验值
     */
    @POST("/appUserActivity/deleteAppUserActivity.html")
    @FormUrlEncoded
    Call<String> deleteAppUserActivity(@FieldMap HashMap<String, Object> map);

    /**
     * 查询用户经验值
     */
    @POST("/appUserActivity/list.html")
    @FormUrlEncoded
    Call<String> getAppUserList(@FieldMap HashMap<String, Object> map);

    /**
     * 查询单个用户经验值
     */
    @POST("/appUserActivity/getAppUserActivity.html")
    @FormUrlEncoded
    Call<String> getAppUserActivity(@FieldMap HashMap<String, Object> map);

    /**
     * 查询用户关注的人发布的消息
     */
    @POST("/messages/attentionUserNotify.html")
    @FormUrlEncoded
    Call<String> getAttentionUserNotify(@FieldMap HashMap<String, Object> map);

}
