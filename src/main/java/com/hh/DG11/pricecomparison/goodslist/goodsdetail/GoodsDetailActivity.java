package com.hh.DG11.pricecomparison.goodslist.goodsdetail;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.hh.DG11.R;
import com.hh.DG11.base.BaseActivity;
import com.hh.DG11.base.Constant;
import com.hh.DG11.destination.DestinationMoreCouponActivity;
import com.hh.DG11.destination.countryindexinfo.model.CountryIndexInfoResponse;
import com.hh.DG11.destination.mall.MallActivity;
import com.hh.DG11.destination.mall.MarketGoodsListActivity;
import com.hh.DG11.exposureandclick.click.model.ClickResponse;
import com.hh.DG11.exposureandclick.click.presenter.ClickPresenter;
import com.hh.DG11.exposureandclick.click.view.IClickView;
import com.hh.DG11.home.coupondetail.CouponDetailActivity;
import com.hh.DG11.home.coupondetail.addcoupon.model.AddCouponResponse;
import com.hh.DG11.home.coupondetail.addcoupon.presenter.AddCouponPresenter;
import com.hh.DG11.home.coupondetail.addcoupon.view.IAddCouponView;
import com.hh.DG11.home.couponlist.mallcouponlist.presenter.MallCouponListPresenter;
import com.hh.DG11.home.couponlist.mallcouponlist.view.IMallCouponListView;
import com.hh.DG11.home.morecouponlist.adapter.CouponListSecondAdapter;
import com.hh.DG11.home.morecouponlist.model.CouponAreaResBean.ObjBean.CountryCouponAreaVoListBean.CouponMallVoListBean.CouponVoListBean;
import com.hh.DG11.home.unionpaycoupon.UnionPayCouponListDetailActivity;
import com.hh.DG11.main.MainActivity;
import com.hh.DG11.my.collection.addcollection.model.AddCollectionResponse;
import com.hh.DG11.my.collection.addcollection.presenter.AddCollectionPresenter;
import com.hh.DG11.my.collection.addcollection.view.IAddCollectionView;
import com.hh.DG11.my.collection.deletecollection.model.DeleteCollectionResponse;
import com.hh.DG11.my.collection.deletecollection.presenter.DeleteCollectionPresenter;
import com.hh.DG11.my.collection.deletecollection.view.IDeleteCollectionView;
import com.hh.DG11.my.login.LoginActivity;
import com.hh.DG11.my.mycoupon.model.CouponListResponse;
import com.hh.DG11.my.setting.SelectCountryActivity;
import com.hh.DG11.pricecomparison.goodslist.GoodsListActivity;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.adapter.GoodDetailCouponDialogAdapter;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.adapter.GoodDetailSkuSimpleAdapter;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.adapter.GoodsDetailAddWordsAdapter;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.adapter.GoodsDetailCommentAdapter;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.adapter.GoodsDetailGoodsAttitudeAdapter;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.adapter.GoodsDetailGoodsGlobeAdapter;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.adapter.GoodsDetailPriceRAdapter;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.adapter.GoodsDetailSelectSkuAdapter;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.addshoppinglist.model.GoodsDetailAddShoppingListResponse;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.addshoppinglist.presenter.GoodsDetailAddShoppingListPresenter;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.addshoppinglist.view.IGoodsDetailAddShoppingListView;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.addwords.model.GoodsDetailAddWordsAddWordsResponse;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.addwords.presenter.GoodsDetailAddWordsAddWordsPresenter;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.addwords.view.IGoodsDetailAddWordsAddWordsView;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.editwords.model.GoodsDetailAddWordsEditWordsResponse;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.editwords.presenter.GoodsDetailAddWordsEditWordsPresenter;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.editwords.view.IGoodsDetailAddWordsEditWordsView;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.praiseorbooing.model.GoodsDetailAddWordsPraiseOrBooingResponse;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.praiseorbooing.presenter.GoodsDetailAddWordsPraiseOrBooingPresenter;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.addwordspraiseorbooing.praiseorbooing.view.IGoodsDetailAddWordsPraiseOrBooingView;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.coupons.model.DiscountCouponActivityListResponse;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.coupons.presenter.DiscountCouponActivityListPresenter;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.coupons.view.IDiscountCouponActivityListView;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.entrustfriends.EntrustFriendsActivity;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.mallinfo.model.GoodsDetailMallInfoResponse;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.mallinfo.presenter.GoodsDetailMallInfoPresenter;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.mallinfo.view.IGoodsDetailMallInfoView;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.marketpriceaddgoodr.model.GoodsDetailMarketPriceAddGoodResponse;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.marketpriceaddgoodr.presenter.GoodsDetailMarketPriceAddGoodPresenter;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.marketpriceaddgoodr.view.IGoodsDetailMarketPriceAddGoodRRequestView;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.model.GoodsDetailResponse;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.presenter.GoodsDetailPresenter;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.updateupc.model.GoodsDetailUpdateUpcResponse;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.updateupc.presenter.GoodsDetailUpdateUpcPresenter;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.updateupc.view.IGoodsDetailUpdateUpcView;
import com.hh.DG11.pricecomparison.goodslist.goodsdetail.view.IGoodsDetailView;
import com.hh.DG11.scan.ScanActivity;
import com.hh.DG11.secret.commonlist.CommonListActivity;
import com.hh.DG11.secret.deletecommon.model.DeleteCommonResponse;
import com.hh.DG11.secret.deletecommon.presenter.DeleteCommonPresenter;
import com.hh.DG11.secret.deletecommon.view.IDeleteCommonView;
import com.hh.DG11.secret.reportcommon.model.ReportCommonResponse;
import com.hh.DG11.secret.reportcommon.presenter.ReportCommonPresenter;
import com.hh.DG11.secret.reportcommon.view.IReportCommonView;
import com.hh.DG11.secret.shieldcommon.model.ShieldCommonResponse;
import com.hh.DG11.secret.shieldcommon.presenter.ShieldCommonPresenter;
import com.hh.DG11.secret.shieldcommon.view.IShieldCommonView;
import com.hh.DG11.secret.writereview.WriteReviewActivity;
import com.hh.DG11.secret.writereview.model.GlobeSunGoods;
import com.hh.DG11.secret.writereview.model.SendSingle;
import com.hh.DG11.share.model.ShareResponse;
import com.hh.DG11.share.presenter.SharePresenter;
import com.hh.DG11.share.view.IShareView;
import com.hh.DG11.utils.ACache;
import com.hh.DG11.utils.Bimp;
import com.hh.DG11.utils.DeviceUtils;
import com.hh.DG11.utils.DialogUtil;
import com.hh.DG11.utils.Dp2PxUtils;
import com.hh.DG11.utils.ExposureClickDataUtils;
import com.hh.DG11.utils.GlideApp;
import com.hh.DG11.utils.GlideUtils;
import com.hh.DG11.utils.InputMethod;
import com.hh.DG11.utils.IntentUtils;
import com.hh.DG11.utils.LoggerUtils;
import com.hh.DG11.utils.ShareUtils;
import com.hh.DG11.utils.SharedPreferencesUtils;
import com.hh.DG11.utils.StringUtils;
import com.hh.DG11.utils.ToastUtils;
import com.hh.DG11.utils.myview.AmountView;
import com.hh.DG11.utils.myview.CircleImageView;
import com.lxj.xpopup.util.XPopupUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsDetailActivity extends BaseActivity implements View.OnClickListener, IGoodsDetailView<GoodsDetailResponse>, IShareView<ShareResponse>, IGoodsDetailAddWordsPraiseOrBooingView<GoodsDetailAddWordsPraiseOrBooingResponse>, IGoodsDetailAddWordsAddWordsView<GoodsDetailAddWordsAddWordsResponse>, IGoodsDetailAddWordsEditWordsView<GoodsDetailAddWordsEditWordsResponse>, IGoodsDetailMallInfoView<GoodsDetailMallInfoResponse>, IShieldCommonView<ShieldCommonResponse>, IDeleteCommonView<DeleteCommonResponse>, IReportCommonView<ReportCommonResponse>, IGoodsDetailMarketPriceAddGoodRRequestView<GoodsDetailMarketPriceAddGoodResponse>, IGoodsDetailUpdateUpcView<GoodsDetailUpdateUpcResponse>, IAddCollectionView<AddCollectionResponse>
        , IDeleteCollectionView<DeleteCollectionResponse>, IGoodsDetailAddShoppingListView<GoodsDetailAddShoppingListResponse>, IDiscountCouponActivityListView<DiscountCouponActivityListResponse>, IAddCouponView<AddCouponResponse>, IMallCouponListView<CouponListResponse> {

    /**
     * Request code for ScanActivity. onActivityResult stores that activity's ScanResult extra in
     * scanCode, and the next page load shows it in the UPC field in place of the server's supplier
     * code.
     */
    public static final int SCAN_CDOE = 1;
    private GoodsDetailPresenter goodsDetailPresenter;
    private SharedPreferencesUtils shared;
    private SHARE_MEDIA platform;
    private SharePresenter sharePresenter;
    /**
     * Collected state from the last detail response. favorite() chooses delete or add from it, and
     * only a successful add or delete response flips it, so a failed request leaves the flag
     * matching the button.
     */
    private boolean favorite;
    private SwipeRefreshLayout swipeRefreshGoodsDetailActivity;
    /**
     * Id used for the detail request. After each successful load it is replaced by the response's
     * spuId, so reloads ask by SPU even when the page was opened with a SKU id.
     */
    private String goodsId = "";
    /**
     * Empty when the page is opened without a mall. That choice selects the general info block,
     * the 'left' source type and the lowest-known-price header in the SKU popups, and it turns the
     * page-level coupon dialog path off.
     */
    private String mallId = "";
    /**
     * Read only by goodsDetail(), which clears it after the first request, so a 'sku' or 'spu'
     * value from the launching bundle affects the first load alone.
     */
    private String goodsType = "";

    private String indexClickCount = "";
    private String supplierCode = "";
    /**
     * True when the page was opened from a barcode scan; a failed load then shows the supplier
     * code and keeps the page open instead of closing it.
     */
    private Boolean scan = false;
    private LinearLayout netErrorGoodsDetailActivity;
    private ImageView imgShareTitleGoodsDetailActivity;
    private ImageView mSkuMoreImg;
    private TextView tvCollectGoodsDetailActivity;
    private TextView addShopCarGoodsDetailActivity;
    private LinearLayout couponListGoodsDetailActivity;
    private TextView upcEditUserNameGoodsDetailActivity;
    private LinearLayout upcEditGoodsDetailActivity;
    private TextView upcEditContentGoodsDetailActivity;
    private TextView addWordEditUserNameGoodsDetailActivity;
    private LinearLayout addWordEditGoodsDetailActivity;
    private TextView emptyGoodsDetailActivity;
    private ImageView addWordsMoreGoodsDetailActivity;
    private TextView commentMoreIncludeGoodsDetailActivity;
    private TextView commentEmptyIncludeGoodsDetailActivity;
    private RelativeLayout commentIncludeGoodsDetailActivity;
    private TextView commentNumIncludeGoodsDetailActivity;
    private LinearLayout addWordsRootGoodsDetailActivity;
    private TextView skuDefaultGoodsDetailActivity;
    private GoodsDetailAddWordsAdapter goodsDetailAddWordsAdapter;
    private RelativeLayout goGoodsDetailMallInfoDetail;
    private TextView mallPhoneGoodsDetailMallInfoDetail;
    private LinearLayout linTelGoodsDetailMallInfoDetail;
    private TextView mallTimeGoodsDetailMallInfoDetail;
    private LinearLayout linTimeGoodsDetailMallInfoDetail;
    private TextView mallAddressGoodsDetailMallInfoDetail;
    private LinearLayout linAddressGoodsDetailMallInfoDetail;
    private TextView mallDetailGoodsDetailMallInfoDetail;
    private TextView praiseGoodsDetailMallInfoDetail;
    private TextView mallNameGoodsDetailMallInfoDetail;
    private CircleImageView mallLogoGoodsDetailMallInfoDetail;
    private TextView comparisionMallNameGoodsDetailMallInfoDetail;
    private TextView mallTipsGoodsDetailMallInfoDetail;
    private NestedScrollView scrollGoodsDetailActivity;
    private LinearLayout linGoodsDetailMallInfoDetail;
    private Banner bannerGoodsDetailActivity;
    private Banner goodsDetailAdsBanner;
    private TextView nameGoodsDetailActivity;
    private TextView globalNameGoodsDetailActivity;
    private TextView globalPriceGoodsDetailActivity;
    private TextView interiorPriceGoodsDetailActivity;
    private TextView nameRGoodsDetailActivity;
    private TextView namePriceMallGoodsDetailActivity;
    private TextView reserveRGoodsDetailActivity;
    private SwipeMenuRecyclerView swipeRecyclerPriceRGoodsDetailActivity;
    private SwipeMenuRecyclerView swipeRecyclerAddWordsGoodsDetailActivity;
    private SwipeMenuRecyclerView swipeRecyclerComparisonGoodsDetailActivity;
    private SwipeMenuRecyclerView swipeRecyclerAttitudeGoodsDetailActivity;
    private LinearLayout llGoodsGlobeGoodsDetailActivity;
    private TextView returnGoodsDetailActivity;
    private GoodsDetailMallInfoPresenter goodsDetailMallInfoPresenter;
    private TextView goodsDetailGoodsDetailActivity;
    private WebView webGoodsDetailGoodsDetailActivity;
    private GoodsDetailAddWordsPraiseOrBooingPresenter goodsDetailAddWordsPraiseOrBooingPresenter;
    private GoodsDetailAddWordsAddWordsPresenter goodsDetailAddWordsAddWordsPresenter;
    private GoodsDetailAddWordsEditWordsPresenter goodsDetailAddWordsEditWordsPresenter;
    private ShieldCommonPresenter shieldCommonPresenter;
    private DeleteCommonPresenter deleteCommonPresenter;
    private ReportCommonPresenter reportCommonPresenter;

    private EditText addWordEditContentGoodsDetailActivity;
    private List<GoodsDetailResponse.ObjBean.GoodTipsListBean> addWords;
    private List<GoodsDetailResponse.ObjBean.GoodTipsListBean> addWord;
    private byte[] bytes;
    private TextView brandGoodsDetailActivity;
    private TextView brandRGoodsDetailActivity;
    private LinearLayout llGoodsInfoGoodsDetailActivity;
    private LinearLayout llGoodsRInfoGoodsDetailActivity;
    private GoodsDetailMarketPriceAddGoodPresenter goodsDetailMarketPriceAddGoodPresenter;
    private GoodsDetailUpdateUpcPresenter goodsDetailUpdateUpcPresenter;
    private RelativeLayout comparisonPriceGoodsDetailActivity;
    private EditText editComparisonPriceGoodsDetailActivity;
    private AddCollectionPresenter addCollectionPresenter;
    private DeleteCollectionPresenter deleteCollectionPresenter;
    private GoodsDetailGoodsGlobeAdapter goodsDetailGoodsGlobeAdapter;
    /**
     * SKU detail from the last successful load. It is null until then, which the brand, mall-home
     * and coupon paths check before using it.
     */
    private GoodsDetailResponse.ObjBean.SkuDetialBean skuDetia;
    /**
     * Both SKU popups are rebuilt on each load that has SKUs; the mall popup is rebuilt on each
     * mall tap. onPause dismisses whichever is showing.
     */
    private PopupWindow addCartPopupWindow;
    private PopupWindow selectSkuPopupWindow;
    private PopupWindow mallInfoPopupWindow;
    @BindView(R.id.goods_detail_score_min)
    TextView goodsDetailScoreMin;
    @BindView(R.id.goods_detail_score_high)
    TextView goodsDetailScoreHigh;
    @BindView(R.id.goods_detail_score_low)
    TextView goodsDetailScoreLow;
    @BindView(R.id.goods_detail_score_line)
    ImageView goodsDetailScoreLine;
    @BindView(R.id.goods_detail_score_text)
    TextView goodsDetailScoreText;
    @BindView(R.id.goods_detail_score)
    TextView goodsDetailScore;
    @BindView(R.id.goods_detail_score_current)
    TextView goodsDetailScoreCurrent;
    @BindView(R.id.goods_detail_scale)
    ImageView goodsDetailScale;
    @BindView(R.id.goods_detail_doupt)
    ImageView goodsDetailDoupt;
    @BindView(R.id.goods_detail_triangle)
    ImageView goodsDetailTriangle;
    private SwipeMenuRecyclerView swipeRecyclerCommentIncludeGoodsDetailActivity;
    private TextView interiorPriceRGoodsDetailActivity;
    private LinearLayout goodsMsgGoodsDetailActivity;
    private TextView commentCountGoodsDetailActivity;
    /**
     * True when the response's userType is fashionman; it reaches the tip adapter only when that
     * adapter is first created.
     */
    private boolean editTips;
    /**
     * Set only by the plain-extras launch path; when true, each finished load in the description
     * WebView scrolls the page to the WebView's bottom.
     */
    private boolean scrollTo;
    /**
     * These flags record that the user opened the add-cart or SKU popup. The popup builders show a
     * rebuilt window at once only while the matching flag is set, and only the background, close
     * or confirm taps clear them.
     */
    private boolean addCart = false;
    private boolean selectSku = false;
    /**
     * SKU chosen inside the add-cart popup. Each load seeds it with the shown SKU, that popup's
     * item taps change it without a reload, and the shopping-list and entrust actions send it.
     */
    private String travelSkuId;
    /**
     * Current SKU. Each response and the SKU popup's confirm overwrite it, and share, collect,
     * UPC, market price and tip requests send it.
     */
    private String skuId = "";
    /**
     * Id of the signed-in user's own tip, found during a load. When it is non-empty, Enter in the
     * tip field edits that tip instead of adding a new one.
     */
    private String addWordsId = "";
    /**
     * Filled with the mallName argument of the comparison adapter's mall tap and forwarded under
     * the key countryName when the mall info popup opens the mall page.
     */
    private String countryName = "";
    /**
     * Guard that lets the ad exposure event be sent once per activity instance; reloads never set
     * it back to true.
     */
    private boolean isActivitys = true;
    /**
     * Filled from each load with the current SKU and handed to WriteReviewActivity when a review
     * is started from the share panel.
     */
    private final GlobeSunGoods globeSunGoods = new GlobeSunGoods();
    private GoodsDetailAddShoppingListPresenter goodsDetailAddShoppingListPresenter;
    /**
     * Fixed in initData; favorite() sends mallId only when this is true.
     */
    private boolean hasMallId = false;
    @BindView(R.id.score_layout)
    ConstraintLayout scoreLayout;
    private DiscountCouponActivityListPresenter discountCouponActivityListPresenter;
    private AddCouponPresenter mAddCouponPresenter;
    @BindView(R.id.j_privilege_name)
    TextView jPrivilegeName;
    @BindView(R.id.good_detail_j_privilege)
    TextView goodDetailJPrivilege;
    @BindView(R.id.mallPromotions_goods_detail)
    LinearLayout mallPromotionsGoodsDetail;
    @BindView(R.id. mall_promotion_title)
    TextView couponTiltle;
    @BindView(R.id.mall_promotion_content)
    TextView couponContent;
    private LinearLayout couponListGoodsDetailLayout;
    private String scanCode;
    /**
     * Both banners' page-scroll callbacks set this: it is true when a banner rests with no pixel
     * offset. The page scroll observer allows pull-to-refresh only when the page is at the top and
     * this is true.
     */
    private boolean isTouchBanner = false;
    /**
     * Ad pictures from the last load; the ad banner's click listener indexes into it by position.
     */
    private final List<GoodsDetailResponse.ObjBean.DetailPics> mBannerList = new ArrayList<>();
    /**
     * 'left' without a mall id and 'right' with one; passed to the comparison adapter.
     */
    private String mSourceType;
    private ArrayList<String> mComparePriceCountry;
    private List<GoodsDetailResponse.ObjBean.SkuDetialBean.RelevancyGoodListBean> mRelevancyGoodList;
    /**
     * Request code for a login started from a coupon tap; any result reloads the coupon list.
     */
    private final int LOGIN_AFTER_GET_COUPON_LIST = 1000;
    /**
     * Request code for the coupon detail screens; a RESULT_OK return reloads the coupon list.
     */
    private final int GOODS_DETAIL_TO_COUPON_DETAIL = 2000;
    private GoodDetailCouponDialogAdapter mGoodDetailCouponDialogAdapter;
    private Dialog mDetailCouponInfoDialog;
    /**
     * Parameters for the mall coupon request that follows the offer list. Either
     * discountCouponActivityList overload sets it, and refreshDiscountCouponActivityListView
     * forwards it.
     */
    private HashMap<String, Object> mCouponParamMap;
    /**
     * Sections shown in the coupon dialog. Each offer-list response clears it and the mall coupon
     * response extends it.
     */
    private final ArrayList<DiscountCouponActivityListResponse.ObjBean> mDialogCouponList = new ArrayList<>();
    /**
     * Country ids of the comparison rows, passed to SelectCountryActivity so it knows which
     * countries have rows.
     */
    private final ArrayList<String> mRelevancyList = new ArrayList<>();
    /**
     * Country selection returned by SelectCountryActivity; '-1' or empty means the rows are not
     * filtered.
     */
    private String mSelectCountryId = "";
    private MallCouponListPresenter mallCouponListPresenter;
    private CountryIndexInfoResponse.ObjBean.CategoryMallVoListBean.MallVoListBean.MallConfig mMallConfig;
    private String mScoreTitle;
    private String mScoreContent;
    /**
     * True only when the response has exactly one SKU, which hides the more arrow and blocks the
     * SKU popup. It is false when the list is empty, and in that case the popup was never built.
     */
    private boolean mIsSkuNoMore;
    private GoodDetailSkuSimpleAdapter mGoodDetailSkuSimpleAdapter;
    private LinearLayout mSkuRootGoodsLayout;
    @BindView(R.id.sku_simple_list)
    RecyclerView skuSimpleList;
    private TextView mMallHomeGoodsDetailActivity;
    @BindView(R.id.ll_comment)
    LinearLayout mLlComment;

    @BindView(R.id.go_home)
    ImageView goHome;


    @Override
    public int getLayoutID() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initData() {
        // Two launch forms are read: a 'GoodsDetail' bundle with ids, SKU, click count, supplier
        // code and scan flag, or plain extras mallId, spuId and scroll. Absent bundle keys default
        // to empty strings, so later equals() calls on them never meet null.
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("GoodsDetail");
        if (bundle != null) {
            goodsId = bundle.getString("goodsId", "");
            mallId = bundle.getString("mallId", "");
            goodsType = bundle.getString("goodsType", "");
            skuId = bundle.getString("skuId", "");
            indexClickCount = bundle.getString("indexClickCount", "");
            supplierCode = bundle.getString("supplierCode", "");
            scan = bundle.getBoolean("scan", false);
        } else {
            // The plain-extras path turns an absent mallId into an empty string because later code
            // calls mallId.equals("").
            mallId = intent.getStringExtra("mallId");
            goodsId = intent.getStringExtra("spuId");
            scrollTo = intent.getBooleanExtra("scroll", false);
            mallId = StringUtils.isEmpty(mallId)?"":mallId;
        }
        // The mall-derived values are computed once here. Reloads never change mallId, so the page
        // keeps its with-mall or without-mall form for its whole life.
        mSourceType = TextUtils.isEmpty(mallId)?"left":"right";
        mMallHomeGoodsDetailActivity.setVisibility(TextUtils.isEmpty(mallId)? View.GONE:View.VISIBLE);
        hasMallId = StringUtils.isNotEmpty(mallId);
        shared = SharedPreferencesUtils.getInstance(GoodsDetailActivity.this);
        // Each presenter gets this activity as its view, so its response comes back to the
        // matching refresh method here; onDestroy detaches each one.
        goodsDetailPresenter = new GoodsDetailPresenter(GoodsDetailActivity.this);
        sharePresenter = new SharePresenter(GoodsDetailActivity.this);
        goodsDetailAddWordsPraiseOrBooingPresenter = new GoodsDetailAddWordsPraiseOrBooingPresenter(GoodsDetailActivity.this);
        goodsDetailAddWordsAddWordsPresenter = new GoodsDetailAddWordsAddWordsPresenter(GoodsDetailActivity.this);
        goodsDetailAddWordsEditWordsPresenter = new GoodsDetailAddWordsEditWordsPresenter(GoodsDetailActivity.this);
        goodsDetailMallInfoPresenter = new GoodsDetailMallInfoPresenter(GoodsDetailActivity.this);
        shieldCommonPresenter = new ShieldCommonPresenter(GoodsDetailActivity.this);
        deleteCommonPresenter = new DeleteCommonPresenter(GoodsDetailActivity.this);
        reportCommonPresenter = new ReportCommonPresenter(GoodsDetailActivity.this);
        goodsDetailMarketPriceAddGoodPresenter = new GoodsDetailMarketPriceAddGoodPresenter(GoodsDetailActivity.this);
        goodsDetailUpdateUpcPresenter = new GoodsDetailUpdateUpcPresenter(GoodsDetailActivity.this);
        addCollectionPresenter = new AddCollectionPresenter(this);
        deleteCollectionPresenter = new DeleteCollectionPresenter(this);
        goodsDetailAddShoppingListPresenter = new GoodsDetailAddShoppingListPresenter(GoodsDetailActivity.this);
        // The first request is sent here; a pull-down later repeats the same goodsDetail() call.
        goodsDetail();
        swipeRefreshGoodsDetailActivity.setRefreshing(false);
        swipeRefreshGoodsDetailActivity.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                goodsDetail();
            }
        });

        discountCouponActivityListPresenter = new DiscountCouponActivityListPresenter(this);
        mAddCouponPresenter = new AddCouponPresenter(this);
        mallCouponListPresenter = new MallCouponListPresenter(this);
    }

    @Override
    public void initView() {
        // Looks up views and routes their clicks to onClick. The @BindView fields such as
        // jPrivilegeName, goHome and skuSimpleList must already be bound when this runs, because
        // they are used here without null checks.
        findViewById(R.id.img_back_title_activity_goods_detail).setOnClickListener(this);
        imgShareTitleGoodsDetailActivity = (ImageView) findViewById(R.id.img_share_title_activity_goods_detail);
        imgShareTitleGoodsDetailActivity.setOnClickListener(this);
        swipeRefreshGoodsDetailActivity = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_activity_goods_detail);
        scrollGoodsDetailActivity = (NestedScrollView) findViewById(R.id.scroll_activity_goods_detail);
        // Pull-to-refresh is on only while the page sits at the very top and no banner is
        // mid-swipe, so a drag inside the content or a sideways banner swipe does not start a
        // reload.
        scrollGoodsDetailActivity.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                swipeRefreshGoodsDetailActivity.setEnabled(scrollGoodsDetailActivity.getScrollY() == 0&&isTouchBanner);
            }
        });
        bannerGoodsDetailActivity = (Banner) findViewById(R.id.banner_activity_goods_detail);
        llGoodsInfoGoodsDetailActivity = (LinearLayout) findViewById(R.id.ll_goods_info_activity_goods_detail);
        nameGoodsDetailActivity = (TextView) findViewById(R.id.name_activity_goods_detail);
        brandGoodsDetailActivity = (TextView) findViewById(R.id.brand_activity_goods_detail);
        brandGoodsDetailActivity.setOnClickListener(this);
        globalNameGoodsDetailActivity = (TextView) findViewById(R.id.global_name_activity_goods_detail);
        globalPriceGoodsDetailActivity = (TextView) findViewById(R.id.global_price_activity_goods_detail);
        interiorPriceGoodsDetailActivity = (TextView) findViewById(R.id.interior_price_activity_goods_detail);
        llGoodsRInfoGoodsDetailActivity = (LinearLayout) findViewById(R.id.ll_goodsR_info_activity_goods_detail);
        nameRGoodsDetailActivity = (TextView) findViewById(R.id.nameR_activity_goods_detail);
        brandRGoodsDetailActivity = (TextView) findViewById(R.id.brandR_activity_goods_detail);
        brandRGoodsDetailActivity.setOnClickListener(this);
        namePriceMallGoodsDetailActivity = (TextView) findViewById(R.id.name_price_mall_activity_goods_detail);
        mMallHomeGoodsDetailActivity = (TextView) findViewById(R.id.mall_home_activity_goods_detail);
        mMallHomeGoodsDetailActivity.setOnClickListener(this);
        reserveRGoodsDetailActivity = (TextView) findViewById(R.id.reserveR_activity_goods_detail);
        reserveRGoodsDetailActivity.setOnClickListener(this);
        jPrivilegeName.setOnClickListener(this);
        swipeRecyclerPriceRGoodsDetailActivity = (SwipeMenuRecyclerView) findViewById(R.id.swipe_recycler_priceR_activity_goods_detail);
        swipeRecyclerPriceRGoodsDetailActivity.setLayoutManager(new LinearLayoutManager(this));
        interiorPriceRGoodsDetailActivity = (TextView) findViewById(R.id.interior_priceR_activity_goods_detail);
        mSkuRootGoodsLayout = findViewById(R.id.sku_simple_list_layout);
        mSkuRootGoodsLayout.setOnClickListener(this);
        mSkuMoreImg = findViewById(R.id.sku_more_img);
        skuDefaultGoodsDetailActivity = (TextView) findViewById(R.id.sku_default_activity_goods_detail);
        addWordsRootGoodsDetailActivity = (LinearLayout) findViewById(R.id.add_words_root_activity_goods_detail);
        swipeRecyclerAddWordsGoodsDetailActivity = (SwipeMenuRecyclerView) findViewById(R.id.swipe_recycler_add_words_activity_goods_detail);
        swipeRecyclerAddWordsGoodsDetailActivity.setLayoutManager(new LinearLayoutManager(this));
        addWordsMoreGoodsDetailActivity = (ImageView) findViewById(R.id.add_words_more_activity_goods_detail);
        addWordsMoreGoodsDetailActivity.setOnClickListener(this);
        llGoodsGlobeGoodsDetailActivity = (LinearLayout) findViewById(R.id.ll_goods_globe_activity_goods_detail);
        TextView select = (TextView) findViewById(R.id.select_country_activity_goods_detail);
        select.setOnClickListener(this);
        returnGoodsDetailActivity = (TextView) findViewById(R.id.return_activity_goods_detail);
        swipeRecyclerComparisonGoodsDetailActivity = (SwipeMenuRecyclerView) findViewById(R.id.swipe_recycler_comparison_activity_goods_detail);
        swipeRecyclerComparisonGoodsDetailActivity.setLayoutManager(new LinearLayoutManager(this));
        goodsMsgGoodsDetailActivity = (LinearLayout) findViewById(R.id.goods_msg_activity_goods_detail);
        swipeRecyclerAttitudeGoodsDetailActivity = (SwipeMenuRecyclerView) findViewById(R.id.swipe_recycler_attitude_activity_goods_detail);
        swipeRecyclerAttitudeGoodsDetailActivity.setLayoutManager(new LinearLayoutManager(this));
        goodsDetailGoodsDetailActivity = (TextView) findViewById(R.id.goods_detail_activity_goods_detail);
        webGoodsDetailGoodsDetailActivity = (WebView) findViewById(R.id.web_goods_detail_activity_goods_detail);

        // The description HTML is loaded without cache, in a single-column layout so wide content
        // wraps, with mixed content always allowed.
        WebSettings webSettings = webGoodsDetailGoodsDetailActivity.getSettings();
        webSettings.setNeedInitialFocus(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webSettings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // When the page was opened with scroll set, each finished description load scrolls the
        // outer page to the WebView's bottom after 500 ms, so the scroll runs once the new content
        // has a height.
        webGoodsDetailGoodsDetailActivity.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (scrollTo) {
                    scrollGoodsDetailActivity.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollGoodsDetailActivity.smoothScrollTo(0,
                                    webGoodsDetailGoodsDetailActivity.getBottom());
                        }
                    }, 500);
                }
            }
        });
        commentIncludeGoodsDetailActivity = (RelativeLayout) findViewById(R.id.comment_include_activity_goods_detail);
        commentNumIncludeGoodsDetailActivity = (TextView) findViewById(R.id.comment_num_include_activity_goods_detail);
        TextView commentWriteIncludeGoodsDetailActivity = (TextView) findViewById(R.id.comment_write_include_activity_goods_detail);
        commentWriteIncludeGoodsDetailActivity.setOnClickListener(this);
        commentEmptyIncludeGoodsDetailActivity = (TextView) findViewById(R.id.comment_empty_include_activity_goods_detail);
        swipeRecyclerCommentIncludeGoodsDetailActivity = (SwipeMenuRecyclerView) findViewById(R.id.swipe_recycler_comment_include_activity_goods_detail);
        swipeRecyclerCommentIncludeGoodsDetailActivity.setLayoutManager(new LinearLayoutManager(this));
        swipeRecyclerCommentIncludeGoodsDetailActivity.addItemDecoration(new DefaultItemDecoration(getResources().getColor(R.color.callnum_text)));
        commentMoreIncludeGoodsDetailActivity = (TextView) findViewById(R.id.comment_more_include_activity_goods_detail);
        commentMoreIncludeGoodsDetailActivity.setOnClickListener(this);
        comparisonPriceGoodsDetailActivity = (RelativeLayout) findViewById(R.id.comparison_price_activity_goods_detail);
        editComparisonPriceGoodsDetailActivity = (EditText) findViewById(R.id.edit_comparison_price_activity_goods_detail);
        upcEditGoodsDetailActivity = (LinearLayout) findViewById(R.id.upc_edit_activity_goods_detail);
        upcEditUserNameGoodsDetailActivity = (TextView) findViewById(R.id.upc_edit_username_activity_goods_detail);
        upcEditContentGoodsDetailActivity = (TextView) findViewById(R.id.upc_edit_content_activity_goods_detail);
        findViewById(R.id.upc_scan_activity_goods_detail).setOnClickListener(this);
        addWordEditGoodsDetailActivity = (LinearLayout) findViewById(R.id.add_word_edit_activity_goods_detail);
        addWordEditUserNameGoodsDetailActivity = (TextView) findViewById(R.id.add_word_edit_username_activity_goods_detail);
        addWordEditContentGoodsDetailActivity = (EditText) findViewById(R.id.add_word_edit_content_activity_goods_detail);
        // Enter submits the tip. Blank text and text with emoji are rejected with a toast;
        // otherwise addWordsId chooses between adding a new tip and editing the user's own.
        // Returning false lets the EditText still handle the key itself.
        addWordEditContentGoodsDetailActivity.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    InputMethod.hideKeyBoard(addWordEditContentGoodsDetailActivity);
                    if (addWordEditContentGoodsDetailActivity.getText().toString().trim().equals("")) {
                        ToastUtils.showToast("说说你的心得吧！");
                    } else if (StringUtils.containsEmoji(addWordEditContentGoodsDetailActivity.getText().toString())) {
                        ToastUtils.showToast("现在还不支持表情哦");
                    } else {
                        if (addWordsId.equals("")) {
                            addWordsAddWords();
                        } else {
                            addWordsEditWords();
                        }
                    }
                }
                return false;
            }
        });
        goHome.setOnClickListener(this);
        netErrorGoodsDetailActivity = (LinearLayout) findViewById(R.id.net_error_activity_goods_detail);
        TextView tryAgainGoodsDetailActivity = (TextView) findViewById(R.id.try_again_activity_goods_detail);
        tryAgainGoodsDetailActivity.setOnClickListener(this);
        commentCountGoodsDetailActivity = (TextView) findViewById(R.id.comment_count_activity_goods_detail);
        commentCountGoodsDetailActivity.setOnClickListener(this);
        tvCollectGoodsDetailActivity = (TextView) findViewById(R.id.tc_collect_activity_goods_detail);
        tvCollectGoodsDetailActivity.setOnClickListener(this);
        addShopCarGoodsDetailActivity = (TextView) findViewById(R.id.add_shop_car_activity_goods_detail);
        addShopCarGoodsDetailActivity.setOnClickListener(this);
        couponListGoodsDetailActivity = (LinearLayout) findViewById(R.id.coupon_list_activity_goods_detail);
        couponListGoodsDetailActivity.setOnClickListener(this);
        couponListGoodsDetailLayout = (LinearLayout) findViewById(R.id.coupon_list_activity_goods_detail_layout);
        couponListGoodsDetailLayout.setOnClickListener(this);
        emptyGoodsDetailActivity = (TextView) findViewById(R.id.empty_activity_goods_detail);
        goodsDetailAdsBanner = findViewById(R.id.activitys_activity_goods_detail);
        goodsDetailDoupt.setOnClickListener(this);
        goodDetailJPrivilege.setOnClickListener(this);
        // Ad banner: it loops every 6000 ms and binds DetailPics pictures fitted to centre. It
        // starts with an empty list, and refreshGoodsDetailView supplies the data.
        goodsDetailAdsBanner.setLoopTime(6000)
                .isAutoLoop(true)
                .setAdapter(new BannerImageAdapter<GoodsDetailResponse.ObjBean.DetailPics>(new ArrayList<>()) {
                    @Override
                    public void onBindView(BannerImageHolder holder, GoodsDetailResponse.ObjBean.DetailPics data, int position, int size) {
                        holder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        GlideUtils.loadImage(holder.itemView.getContext(), data.pic, holder.imageView);
                    }
                })
                .setIndicator(new CircleIndicator(this), true)
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // A positive pixel offset means the user is dragging between pages, so
                        // pull-to-refresh is off during the drag and back on once the offset
                        // returns to zero.
                        if(positionOffsetPixels>0){
                            isTouchBanner = false;
                            swipeRefreshGoodsDetailActivity.setEnabled(false);
                        }else {
                            isTouchBanner = true;
                            swipeRefreshGoodsDetailActivity.setEnabled(true);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                    }
                }).setOnBannerListener((o, i) -> {
                    // Clicks are ignored until a load has filled mBannerList. A click reports the
                    // ad id and struct name, logs an analytics event and records the app path. It
                    // then sends the second comma-separated part of monitoringUrl as the click
                    // monitor when present, and opens the ad's target through IntentUtils.
                    if (mBannerList.size() > 0) {
                        ExposureClickDataUtils.clickData(i, ExposureClickDataUtils.ADitem05, mBannerList.get(i).id + "," + mBannerList.get(i).structName, new ClickPresenter((IClickView<ClickResponse>) response -> {

                        }));
                        MobclickAgent.onEvent(GoodsDetailActivity.this, "GoodsDetail_AD_click", String.valueOf(mBannerList.get(i).goType + "=" + mBannerList.get(i).goValue));
                        Constant.appPathDuplicateRemoval(GoodsDetailActivity.this, "ADitem05");
                        if (StringUtils.isNotEmptyAndArraySplit(mBannerList.get(i).monitoringUrl)) {
                            Constant.onCountlyMMAClick(mBannerList.get(i).monitoringUrl.split(",")[1]);
                        }
                        IntentUtils.startIntentForType(GoodsDetailActivity.this, mBannerList.get(i).title, String.valueOf(mBannerList.get(i).goType), mBannerList.get(i).goValue, mBannerList.get(i).id, mBannerList.get(i).shareable, IntentUtils.goodsDetail);
                    }
                });
        // Reads the banner's private indicator field by reflection. If it is a LinearLayout, it
        // gets a bottom margin of minus 8 dp. The cast assumes the parent gives it
        // RelativeLayout.LayoutParams; when the field is absent or of another type nothing
        // changes.
        Object pagerTabStrip = getFieldValue(goodsDetailAdsBanner, "indicator");
        if (pagerTabStrip instanceof LinearLayout) {
            LinearLayout linearLayout = (LinearLayout) pagerTabStrip;
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearLayout.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, Dp2PxUtils.dip2px(this, -8));
            linearLayout.setLayoutParams(layoutParams);
        }
        // SKU chips: a horizontal list that refreshGoodsDetailView fills with the SKUs and the
        // current skuId.
        mGoodDetailSkuSimpleAdapter = new GoodDetailSkuSimpleAdapter();
        skuSimpleList.setAdapter(mGoodDetailSkuSimpleAdapter);
        skuSimpleList.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        // The coupon dialog is built once here; later coupon responses only change its adapter
        // data.
        showDetailCouponInfoPop();
    }

    /**
     * Returns the value of a field declared directly on obj's runtime class, forcing access.
     * getDeclaredField does not search superclasses and throws rather than returning null, so an
     * absent field or any access failure ends in the empty catch and null.
     */
    public static Object getFieldValue(Object obj, String fieldName) {
        Class clasz = obj.getClass();
        Field field;
        try {
            field = clasz.getDeclaredField(fieldName);
            if (field != null) {
                field.setAccessible(true);
                return field.get(obj);
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Builds the detail request. Without goodsType the id goes as spuId, plus skuId when one is
     * known; with 'sku' or 'spu' the id goes under that key once and goodsType is cleared. For
     * example, a launch with goodsType 'sku' and id A sends skuId=A; the response then sets
     * goodsId to its spuId and skuId to its id, so a later pull-down sends both.
     */
    private void goodsDetail() {
        Constant.appPathDuplicateRemoval(this, "item05");
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("jf", SharedPreferencesUtils.getAppPath(this));
        LoggerUtils.debug(SharedPreferencesUtils.getAppPath(this));
        if (goodsType.equals("")) {
            paramMap.put("spuId", goodsId);
            if (skuId != null && !"".equals(skuId)) {
                paramMap.put("skuId", skuId);
            }
        } else {
            if (goodsType.equals("sku")) {
                paramMap.put("skuId", goodsId);
            } else if (goodsType.equals("spu")) {
                paramMap.put("spuId", goodsId);
            }
            goodsType = "";
        }
        paramMap.put("indexClickCount", indexClickCount);
        paramMap.put("mallId", mallId);
        // supplierCode is sent only when non-empty, which happens on the scan launch path.
        if (StringUtils.isNotEmpty(supplierCode)) {
            paramMap.put("supplierCode", supplierCode);
        }
        goodsDetailPresenter.loadStart(paramMap);
    }

    @Override
    public void refreshGoodsDetailView(final GoodsDetailResponse goodsDetailResponse) {
        swipeRefreshGoodsDetailActivity.setRefreshing(false);
        if (goodsDetailResponse.success) {
            //商品已下架时提示并关闭页面
            skuDetia = goodsDetailResponse.obj.skuDetial;
            // A null salesState counts as on sale.
            String salesState = skuDetia.salesState;
            if (salesState != null) {
                if (salesState.equals("off_shelf")) {
                    ToastUtils.showToast("该商品已下架");
                    finish();
                    return;
                }
            }
            // mallId picks which of the two info blocks is visible: the general block without a
            // mall, the mall block with one.
            if (mallId.equals("")) {
                llGoodsInfoGoodsDetailActivity.setVisibility(View.VISIBLE);
                llGoodsRInfoGoodsDetailActivity.setVisibility(View.GONE);
            } else {
                llGoodsInfoGoodsDetailActivity.setVisibility(View.GONE);
                llGoodsRInfoGoodsDetailActivity.setVisibility(View.VISIBLE);
            }
            //判断品牌名是否为空
            if (!TextUtils.isEmpty(goodsDetailResponse.obj.skuDetial.brandName)) {
                brandRGoodsDetailActivity.setText(goodsDetailResponse.obj.skuDetial.brandName);
                brandGoodsDetailActivity.setText(goodsDetailResponse.obj.skuDetial.brandName);
                brandRGoodsDetailActivity.setVisibility(View.VISIBLE);
                brandGoodsDetailActivity.setVisibility(View.VISIBLE);
            } else {
                brandRGoodsDetailActivity.setVisibility(View.GONE);
                brandGoodsDetailActivity.setVisibility(View.GONE);
            }

            // globeSunGoods always describes the current SKU with type 'sku', so a review started
            // from the share panel points at the SKU shown.
            globeSunGoods.setGoodsId(goodsDetailResponse.obj.skuDetial.id);
            globeSunGoods.setMallId(goodsDetailResponse.obj.skuDetial.mallId);
            globeSunGoods.setName(goodsDetailResponse.obj.skuDetial.name);
            globeSunGoods.setGoodsPicture(goodsDetailResponse.obj.skuDetial.masterImage);
            globeSunGoods.setGoodsType("sku");
            // From here on goodsId is the SPU id and skuId the shown SKU; later reloads, shares
            // and comment links send these values.
            goodsId = goodsDetailResponse.obj.skuDetial.spuId;
            skuId = goodsDetailResponse.obj.skuDetial.id;
            // The image banner gets a new adapter on each load. Images decode as ARGB_8888 capped
            // at 1920 px per side, with the default drawing while loading and on error. Auto-loop
            // is off, so pages move only by swipe.
            bannerGoodsDetailActivity.isAutoLoop(false).setAdapter(new BannerImageAdapter<String>(new ArrayList<>()) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    GlideApp.with(GoodsDetailActivity.this)
                            .asBitmap()
                            .load(data)
                            .format(DecodeFormat.PREFER_ARGB_8888)
                            .override(1920, 1920)
                            .placeholder(R.drawable.default_drawing)
                            .error(R.drawable.default_drawing)
                            .into(holder.imageView);
                }
            })
                    .setIndicator(new BaseIndicator(this),true)
                    .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                    .addOnPageChangeListener(new OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                            if(positionOffsetPixels>0){
                                isTouchBanner = false;
                                swipeRefreshGoodsDetailActivity.setEnabled(false);
                            }else {
                                isTouchBanner = true;
                                swipeRefreshGoodsDetailActivity.setEnabled(true);
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }

                        @Override
                        public void onPageSelected(int position) {

                        }
                    });
            bannerGoodsDetailActivity.setDatas(goodsDetailResponse.obj.skuDetial.rotateImages);
            bannerGoodsDetailActivity.start();
            List<GoodsDetailResponse.ObjBean.SkuDetialBean.RelevancyGoodListBean> relevancyGoodList = goodsDetailResponse.obj.skuDetial.relevancyGoodList;
            boolean showRelevancyGoodList;//判断是否有关联商品
            if (relevancyGoodList != null && relevancyGoodList.size() > 0) {
                showRelevancyGoodList = true;
            } else {
                showRelevancyGoodList = false;
            }
            // userType drives two roles. fashionman lets the tip adapter show editing, but only
            // when that adapter is first built. upcCommissioner shows the UPC editor, prefilled
            // with a just-scanned code if there is one, else with the SKU's supplier code.
            if (goodsDetailResponse.obj.userType != null) {
                editTips = goodsDetailResponse.obj.userType.equals("fashionman");
                if (goodsDetailResponse.obj.userType.equals("upcCommissioner")) {
                    upcEditGoodsDetailActivity.setVisibility(View.VISIBLE);
                    upcEditUserNameGoodsDetailActivity.setText("Hi," + SharedPreferencesUtils.getUserName() + ":");
                    upcEditContentGoodsDetailActivity.setText(scanCode != null && !scanCode.equals("") ? scanCode : goodsDetailResponse.obj.skuDetial.supplierCode);
                } else {
                    upcEditGoodsDetailActivity.setVisibility(View.GONE);
                }
            } else {
                upcEditGoodsDetailActivity.setVisibility(View.GONE);
            }
            List<GoodsDetailResponse.ObjBean.SkuListBean> skuList = goodsDetailResponse.obj.skuList;
            // lowestPrice stays 0 unless the shown SKU is found in skuList and relevancy rows
            // exist; the domestic price rule further on compares it with sellPrice.
            double lowestPrice = 0;
            if (skuList != null && skuList.size() > 0) {
                mIsSkuNoMore = goodsDetailResponse.obj.skuList.size() == 1;
                mSkuMoreImg.setVisibility(mIsSkuNoMore?View.GONE:View.VISIBLE);
                mSkuRootGoodsLayout.setVisibility(View.VISIBLE);
                // Only the entry whose id equals skuId updates the header. The skuId assignment
                // keeps the same value, while travelSkuId is reset to it so the add-cart popup
                // starts from the shown SKU.
                for (int i = 0; i < goodsDetailResponse.obj.skuList.size(); i++) {
                    if (goodsDetailResponse.obj.skuList.get(i).id.equals(skuId)) {
                        skuId = goodsDetailResponse.obj.skuList.get(i).id;
                        travelSkuId = goodsDetailResponse.obj.skuList.get(i).id;
                        skuDefaultGoodsDetailActivity.setText("已选：" + goodsDetailResponse.obj.skuList.get(i).name);
                        if (showRelevancyGoodList) {
                            // The first relevancy row gives the lowest-known country and price.
                            // From the decimal point on, the text is drawn at 13 sp: if
                            // amountFormat yields 12.50, the text is '￥12.50', pointIndex is 3 and
                            // '.50' shrinks. With no point, indexOf gives -1 and no span is set;
                            // index 0 holds the currency sign, so only that case fails the test.
                            String countryName = goodsDetailResponse.obj.skuDetial.relevancyGoodList.get(0).chineseName;
                            double ratioPrice = goodsDetailResponse.obj.skuDetial.relevancyGoodList.get(0).ratioPrice;
                            globalNameGoodsDetailActivity.setText("已知最低价(" + countryName + ")：");
                            String globalPrice = "￥" + StringUtils.amountFormat(String.valueOf(ratioPrice));
                            SpannableString spannableString = new SpannableString(globalPrice);
                            int pointIndex = globalPrice.indexOf(".");
                            if (pointIndex > 0) {
                                spannableString.setSpan(new AbsoluteSizeSpan(13, true), pointIndex, globalPrice.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            }
                            globalPriceGoodsDetailActivity.setText(spannableString);
                            lowestPrice = goodsDetailResponse.obj.skuList.get(i).lowestPrice;
                        } else {
                            // Without relevancy rows the lowest-price label and value are hidden
                            // with INVISIBLE, so they keep their space in the layout.
                            globalNameGoodsDetailActivity.setVisibility(View.INVISIBLE);
                            globalPriceGoodsDetailActivity.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                // Both SKU popups are rebuilt from the new list; each shows itself at once only if
                // its flag says the user had it open.
                mGoodDetailSkuSimpleAdapter.setDataAll(goodsDetailResponse.obj.skuList, skuId);
                selectSku(goodsDetailResponse.obj.skuList);
                addCart(skuDetia, goodsDetailResponse.obj.skuList);
            } else {
                mSkuRootGoodsLayout.setVisibility(View.GONE);
                mIsSkuNoMore = false;
            }
            nameGoodsDetailActivity.setText(goodsDetailResponse.obj.skuDetial.name);
            // The domestic reference text is the prefix, an optional (websiteName), then the
            // price. It becomes the no-quote text when the known lowest price is at least the
            // domestic price and the SKU does not allow a low price: lowestPrice 80 against
            // sellPrice 100 shows the price, 120 against 100 shows no quote. With
            // priceCommissioner and no relevancy rows the price always shows.
            Double comparisonPrice = goodsDetailResponse.obj.skuDetial.sellPrice;
            StringBuilder countryPrice = new StringBuilder().append("国内参考价");
            if (!TextUtils.isEmpty(goodsDetailResponse.obj.skuDetial.websiteName)) {
                countryPrice.append("(").append(goodsDetailResponse.obj.skuDetial.websiteName).append(")");
            }
            countryPrice.append("：").append("￥").append(StringUtils.amountFormat(String.valueOf(comparisonPrice)));
            // priceCommissioner also reveals the market price entry box.
            if (goodsDetailResponse.obj.skuDetial.priceCommissioner) {
                comparisonPriceGoodsDetailActivity.setVisibility(View.VISIBLE);
                if (showRelevancyGoodList) {
                    if (lowestPrice >= comparisonPrice && !goodsDetailResponse.obj.skuDetial.allowLowPrice) {
                        interiorPriceGoodsDetailActivity.setText("国内参考价：" + "暂无报价");
                    } else {
                        interiorPriceGoodsDetailActivity.setText(countryPrice.toString());
                    }
                } else {
                    interiorPriceGoodsDetailActivity.setText(countryPrice.toString());
                }
            } else {
                comparisonPriceGoodsDetailActivity.setVisibility(View.GONE);
                if (lowestPrice >= comparisonPrice && !goodsDetailResponse.obj.skuDetial.allowLowPrice) {
                    interiorPriceGoodsDetailActivity.setText("国内参考价：" + "暂无报价");
                } else {
                    interiorPriceGoodsDetailActivity.setText(countryPrice.toString());
                }
            }
            nameRGoodsDetailActivity.setText(goodsDetailResponse.obj.skuDetial.name);
            // The mall-side title joins countryName and mallName with no separator, or stays empty
            // when either is null.
            namePriceMallGoodsDetailActivity.setText(goodsDetailResponse.obj.skuDetial.countryName != null && goodsDetailResponse.obj.skuDetial.mallName != null ? goodsDetailResponse.obj.skuDetial.countryName + goodsDetailResponse.obj.skuDetial.mallName : "");
            if (goodsDetailResponse.obj.skuDetial.reserve) {
                reserveRGoodsDetailActivity.setVisibility(View.VISIBLE);
            } else {
                reserveRGoodsDetailActivity.setVisibility(View.GONE);
            }

            // Mall price rows; tapping a row opens the coupon dialog for this SKU through
            // discountCouponActivityList().
            GoodsDetailPriceRAdapter goodsDetailPriceRAdapter = new GoodsDetailPriceRAdapter(this, skuDetia.priceList, skuDetia.coupons);
            swipeRecyclerPriceRGoodsDetailActivity.setAdapter(goodsDetailPriceRAdapter);
            goodsDetailPriceRAdapter.setOnItemClickListener(new GoodsDetailPriceRAdapter.OnItemClickListener() {
                @Override
                public void onItemClick() {
                    discountCouponActivityList();
                }
            });
            // An inLandPrice of exactly 0 shows the no-quote text in the mall block.
            if (goodsDetailResponse.obj.skuDetial.inLandPrice == 0) {
                interiorPriceRGoodsDetailActivity.setText("国内参考价: 暂无报价");
            } else {
                StringBuilder goodsDetialCountryPrice = new StringBuilder().append("国内参考价");
                if (!TextUtils.isEmpty(goodsDetailResponse.obj.skuDetial.websiteName)) {
                    goodsDetialCountryPrice.append("(").append(goodsDetailResponse.obj.skuDetial.websiteName).append(")");
                }
                goodsDetialCountryPrice.append("：").append("￥").append(StringUtils.amountFormat(String.valueOf(goodsDetailResponse.obj.skuDetial.inLandPrice)));
                interiorPriceRGoodsDetailActivity.setText(goodsDetialCountryPrice.toString());
            }
            // The collected look needs both the server flag and a signed-in user; signed out, the
            // button shows not collected even when favorite is true.
            favorite = goodsDetailResponse.obj.skuDetial.favorite;
            if (favorite && shared.isuserlogin(GoodsDetailActivity.this)) {
                tvCollectGoodsDetailActivity.setText("已收藏");
                tvCollectGoodsDetailActivity.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(GoodsDetailActivity.this, R.drawable.icon_favorite_clicked), null, null);
            } else {
                tvCollectGoodsDetailActivity.setText("收藏");
                tvCollectGoodsDetailActivity.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(GoodsDetailActivity.this, R.drawable.icon_favorite), null, null);
            }
            // The tip editor shows when the response allows adding tips; the loop further on also
            // makes it visible when the user already has a tip.
            addWordEditGoodsDetailActivity.setVisibility(goodsDetailResponse.obj.addTips ? View.VISIBLE : View.GONE);
            addWordEditUserNameGoodsDetailActivity.setText("Hi," + SharedPreferencesUtils.getUserName());
            addWordEditContentGoodsDetailActivity.clearFocus();
            List<GoodsDetailResponse.ObjBean.GoodTipsListBean> goodTipsList = goodsDetailResponse.obj.goodTipsList;
            if (goodTipsList != null) {
                boolean isGoodTipsList;//判断是否有心得验证
                if (goodTipsList.size() > 0) {
                    isGoodTipsList = true;
                } else {
                    isGoodTipsList = false;
                }
                boolean isGoodTips;//判断是否有超过一次的心得验证
                isGoodTips = goodsDetailResponse.obj.goodTipsList.size() > 1;
                addWordsRootGoodsDetailActivity.setVisibility(isGoodTipsList ? View.VISIBLE : View.GONE);
                addWordsMoreGoodsDetailActivity.setVisibility(isGoodTips ? View.VISIBLE : View.GONE);
                // addWord holds only the first tip and addWords holds all of them; the more button
                // swaps the adapter between these two lists.
                addWord = new ArrayList<>();
                addWords = new ArrayList<>();
                if (isGoodTipsList) {
                    addWord.add(goodsDetailResponse.obj.goodTipsList.get(0));
                    addWords.addAll(goodsDetailResponse.obj.goodTipsList);
                    // The adapter is created once per activity. On later loads it stays expanded
                    // only if it was showing more than one tip and the new list still has more
                    // than one; otherwise it collapses to the first tip.
                    if (goodsDetailAddWordsAdapter == null) {
                        goodsDetailAddWordsAdapter = new GoodsDetailAddWordsAdapter(this, addWord, editTips);
                        swipeRecyclerAddWordsGoodsDetailActivity.setAdapter(goodsDetailAddWordsAdapter);
                    } else {
                        if (goodsDetailAddWordsAdapter.mDatas.size() > 1 && isGoodTips) {
                            goodsDetailAddWordsAdapter.setData(addWords);
                            addWordsMoreGoodsDetailActivity.setImageResource(R.drawable.grocerylist_btn_up);
                        } else {
                            goodsDetailAddWordsAdapter.setData(addWord);
                            addWordsMoreGoodsDetailActivity.setImageResource(R.drawable.grocerylist_btn_dropdown);
                        }
                    }
                    // Praise and booing send the types click_praise_no and outcry, and each
                    // successful vote reloads the page. The edit tap only copies the tip's text
                    // into the input.
                    goodsDetailAddWordsAdapter.setOnItemClickListener(new GoodsDetailAddWordsAdapter.OnItemClickListener() {
                        @Override
                        public void onItemHeadIconClick(String memberId) {

                        }

                        @Override
                        public void onItemEditClick(String content) {
                            addWordEditContentGoodsDetailActivity.setText(content);
                        }

                        @Override
                        public void onItemPraiseClick(String id) {
                            addWordsPraiseOrBooing(id, "click_praise_no");
                        }

                        @Override
                        public void onItemBooingClick(String id) {
                            addWordsPraiseOrBooing(id, "outcry");
                        }
                    });

                    // Finds the signed-in user's tip by memberId; the last match sets addWordsId
                    // and shows the editor.
                    for (int i = 0; i < goodsDetailResponse.obj.goodTipsList.size(); i++) {
                        if (goodsDetailResponse.obj.goodTipsList.get(i).memberId.equals(SharedPreferencesUtils.getUserId(GoodsDetailActivity.this))) {
                            addWordsId = goodsDetailResponse.obj.goodTipsList.get(i).id;
                            addWordEditGoodsDetailActivity.setVisibility(View.VISIBLE);
                            addWordEditUserNameGoodsDetailActivity.setText("Hi," + SharedPreferencesUtils.getUserName());
                            addWordEditContentGoodsDetailActivity.clearFocus();
                        }
                    }
                } else {
                    addWordsRootGoodsDetailActivity.setVisibility(View.GONE);
                }
            } else {
                addWordsRootGoodsDetailActivity.setVisibility(View.GONE);
            }

            // Cleared before refilling, so ad clicks index pictures from this load only.
            mBannerList.clear();
            List<GoodsDetailResponse.ObjBean.DetailPics> detailPics = goodsDetailResponse.obj.detailPics;
            if (detailPics != null && detailPics.size() > 0) {
                mBannerList.addAll(goodsDetailResponse.obj.detailPics);
                int windowWidth = XPopupUtils.getWindowWidth(this);
                // Only the first picture is downloaded here, just to size the banner; the banner's
                // adapter loads each picture for display.
                Glide.with(this).asBitmap().load(goodsDetailResponse.obj.detailPics.get(0).pic).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                        // Scales the first detail picture to the window width and keeps its aspect
                        // ratio for the ads banner height. For example, a picture 500 high and
                        // 1000 wide on a 1080 px window gives scale = 1.08 and a height of 540 px.
                        // The banner height therefore follows only the first picture, even when
                        // later pictures differ.
                        double picHeight = resource.getHeight();
                        double picWidth = resource.getWidth();
                        double scale = windowWidth / picWidth;
                        double bannerHeight = scale * picHeight;
                        ViewGroup.LayoutParams layoutParams1 = goodsDetailAdsBanner.getLayoutParams();
                        layoutParams1.height = (int) bannerHeight;
                        goodsDetailAdsBanner.setLayoutParams(layoutParams1);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
                goodsDetailAdsBanner.setVisibility(View.VISIBLE);
                goodsDetailAdsBanner.setDatas(goodsDetailResponse.obj.detailPics);
                goodsDetailAdsBanner.start();
                // This listener replaces any scroll-change listener set by an earlier load.
                // Exposure data always uses the first ad picture, and the first comma-separated
                // part of its monitoringUrl is sent on each scroll change, outside the isActivitys
                // guard.
                scrollGoodsDetailActivity.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        Display display = getWindowManager().getDefaultDisplay();
                        // Reports the ad exposure at most once per activity instance, guarded by
                        // isActivitys. It fires when the banner's top is either below the
                        // screen by less than the scroll offset, or already above the screen's
                        // bottom edge.
                        if (goodsDetailAdsBanner.getY() - display.getHeight() > 0 && (goodsDetailAdsBanner.getY() - display.getHeight()) < scrollY && isActivitys) {
                            isActivitys = false;
                            MobclickAgent.onEvent(GoodsDetailActivity.this, "GoodsDetail_AD_exposure", goodsDetailResponse.obj.detailPics.get(0).goType + "=" + goodsDetailResponse.obj.detailPics.get(0).goValue);
                            ExposureData(ExposureClickDataUtils.ADitem05, goodsDetailResponse.obj.detailPics.get(0).id + "," + goodsDetailResponse.obj.detailPics.get(0).structName);
                        } else if (goodsDetailAdsBanner.getY() - display.getHeight() < 0 && isActivitys) {
                            isActivitys = false;
                            MobclickAgent.onEvent(GoodsDetailActivity.this, "GoodsDetail_AD_exposure", goodsDetailResponse.obj.detailPics.get(0).goType + "=" + goodsDetailResponse.obj.detailPics.get(0).goValue);
                            ExposureData(ExposureClickDataUtils.ADitem05, goodsDetailResponse.obj.detailPics.get(0).id + "," + goodsDetailResponse.obj.detailPics.get(0).structName);
                        }
                        if (StringUtils.isNotEmpty(goodsDetailResponse.obj.detailPics.get(0).monitoringUrl)) {
                            Constant.onCountlyMMAExpose(v, goodsDetailResponse.obj.detailPics.get(0).monitoringUrl.split(",")[0]);
                        }
                    }
                });
            }else {
                goodsDetailAdsBanner.setVisibility(View.GONE);
            }

            // The comparison rows' country ids are collected for the country filter screen. The
            // new adapter starts with any filter chosen before this reload.
            mComparePriceCountry = goodsDetailResponse.obj.comparePriceCountry;
            mRelevancyGoodList = goodsDetailResponse.obj.skuDetial.relevancyGoodList;
            if (mRelevancyGoodList != null && mRelevancyGoodList.size() > 0) {
                mRelevancyList.clear();
                for (GoodsDetailResponse.ObjBean.SkuDetialBean.RelevancyGoodListBean relevancyGood : mRelevancyGoodList) {
                    mRelevancyList.add(relevancyGood.countryId);
                }
                llGoodsGlobeGoodsDetailActivity.setVisibility(View.VISIBLE);
                returnGoodsDetailActivity.setText("全部展开");
                returnGoodsDetailActivity.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(GoodsDetailActivity.this, R.drawable.icon_good_detail_sku_next), null);
                returnGoodsDetailActivity.setCompoundDrawablePadding(Dp2PxUtils.dip2px(this, 2));
                goodsDetailGoodsGlobeAdapter = new GoodsDetailGoodsGlobeAdapter(this, mSelectCountryId, mComparePriceCountry, mRelevancyGoodList,
                        goodsDetailResponse.obj.skuDetial.id, mSourceType);
                Gson gson = new Gson();
                // Only logs the SKU detail as JSON; nothing reads the result.
                LoggerUtils.json(gson.toJson(goodsDetailResponse.obj.skuDetial));
                swipeRecyclerComparisonGoodsDetailActivity.setAdapter(goodsDetailGoodsGlobeAdapter);
                goodsDetailGoodsGlobeAdapter.setOnItemClickListener(new GoodsDetailGoodsGlobeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemGoodsMallClick(String mallId, String mallName) {
                        countryName = mallName;
                        mallInfoDetail(mallId);
                    }

                    @Override
                    public void onItemClick(String goodsId, String mallId,String goodsType) {
                        MobclickAgent.onEvent(GoodsDetailActivity.this, "GoodsDetail_MallPrice_click");
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId", goodsId);
                        bundle.putString("mallId", mallId);
                        bundle.putString("goodsType",goodsType);
                        IntentUtils.startIntent(GoodsDetailActivity.this, GoodsDetailActivity.class, "GoodsDetail", bundle);
                    }

                    @Override
                    public void onItemCountryReserveClick(String goodsId, String mallId, String goodsType) {
                        discountCouponActivityList(goodsId,mallId,goodsType);
                    }

                });
                returnGoodsDetailActivity.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(GoodsDetailActivity.this, "PriceComparison_GoodsDetail_ExpandaAll_click");
                        // The label and arrow follow isShow() as read before allShow() is called
                        // with that same value.
                        returnGoodsDetailActivity.setText(goodsDetailGoodsGlobeAdapter.isShow() ? "全部收起" : "全部展开");
                        if (goodsDetailGoodsGlobeAdapter.isShow()) {
                            returnGoodsDetailActivity.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(GoodsDetailActivity.this, R.drawable.goods_detail_fliter_up), null);
                        } else {
                            returnGoodsDetailActivity.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(GoodsDetailActivity.this, R.drawable.icon_good_detail_sku_next), null);
                        }
                        returnGoodsDetailActivity.setCompoundDrawablePadding(Dp2PxUtils.dip2px(GoodsDetailActivity.this, 2));
                        goodsDetailGoodsGlobeAdapter.allShow(goodsDetailGoodsGlobeAdapter.isShow());
                    }
                });
            } else {
                llGoodsGlobeGoodsDetailActivity.setVisibility(View.GONE);
            }
            List<GoodsDetailResponse.ObjBean.SkuDetialBean.PropertysBean> propertys = goodsDetailResponse.obj.skuDetial.propertys;
            if (propertys != null && propertys.size() > 0) {
                goodsMsgGoodsDetailActivity.setVisibility(View.VISIBLE);
                swipeRecyclerAttitudeGoodsDetailActivity.setVisibility(View.VISIBLE);
                GoodsDetailGoodsAttitudeAdapter goodsDetailGoodsAttitudeAdapter = new GoodsDetailGoodsAttitudeAdapter(this, goodsDetailResponse.obj.skuDetial.propertys);
                swipeRecyclerAttitudeGoodsDetailActivity.setAdapter(goodsDetailGoodsAttitudeAdapter);
            } else {
                goodsMsgGoodsDetailActivity.setVisibility(View.GONE);
                swipeRecyclerAttitudeGoodsDetailActivity.setVisibility(View.GONE);
            }
            // The text 'null' also counts as no description. The WebView is then fed an empty page
            // so a previous description does not remain.
            if (goodsDetailResponse.obj.skuDetial.describImages == null || goodsDetailResponse.obj.skuDetial.describImages.isEmpty() || goodsDetailResponse.obj.skuDetial.describImages.equals("null")) {
                goodsDetailGoodsDetailActivity.setVisibility(View.GONE);
                webGoodsDetailGoodsDetailActivity.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            } else {
                goodsDetailGoodsDetailActivity.setVisibility(View.VISIBLE);
                webGoodsDetailGoodsDetailActivity.setVisibility(View.VISIBLE);
                webGoodsDetailGoodsDetailActivity.loadDataWithBaseURL(null, getHtmlContent(goodsDetailResponse.obj.skuDetial.describImages), "text/html", "utf-8", null);
            }


            // With comments, the more link shows only for 9 or more: 8 hides it, 9 keeps it.
            // Without comments the same link is relabelled to invite a first comment and the list
            // is hidden.
            if (goodsDetailResponse.obj.skuDetial.commentCount > 0) {
                commentIncludeGoodsDetailActivity.setVisibility(View.VISIBLE);
                commentEmptyIncludeGoodsDetailActivity.setVisibility(View.GONE);
                commentMoreIncludeGoodsDetailActivity.setVisibility(View.VISIBLE);
                commentMoreIncludeGoodsDetailActivity.setText("查看更多评论》");
                swipeRecyclerCommentIncludeGoodsDetailActivity.setVisibility(View.VISIBLE);
                commentCountGoodsDetailActivity.setText(String.valueOf(goodsDetailResponse.obj.skuDetial.commentCount));
                commentNumIncludeGoodsDetailActivity.setText(Html.fromHtml("<font color='#4D4D4D'>大家认为Ta</font>" + "<font color='#787878'>（共</font>" + "<font color='#787878'>" + goodsDetailResponse.obj.skuDetial.commentCount + "</font>" + "<font color='#787878'>条）</font>"));
                if (goodsDetailResponse.obj.skuDetial.commentCount < 9) {
                    commentMoreIncludeGoodsDetailActivity.setVisibility(View.GONE);
                }

                final GoodsDetailCommentAdapter goodsDetailCommentAdapter = new GoodsDetailCommentAdapter(this, goodsDetailResponse.obj.goodsComment);
                swipeRecyclerCommentIncludeGoodsDetailActivity.setAdapter(goodsDetailCommentAdapter);
                // Shield and a confirmed delete both reload the page on success. A confirmed
                // report sends an empty reason. A confirmed tap on a comment opens the full
                // comment list for the goods and mall the adapter passes.
                goodsDetailCommentAdapter.setOnItemClickListener(new GoodsDetailCommentAdapter.OnItemClickListener() {
                    @Override
                    public void onItemHeadClick(String headPath) {

                    }

                    @Override
                    public void onItemShieldClick(String commentId) {
                        shieldCommon(commentId);
                    }

                    @Override
                    public void onItemDeleteClick(final String commentId) {
                        DialogUtil.showAlertDialog(GoodsDetailActivity.this, "确认删除？", new DialogUtil.DialogClickListener() {
                            @Override
                            public void onRightClick() {
                                deleteCommon(commentId);
                            }
                        });
                    }

                    @Override
                    public void onItemReportClick(final String commentId) {
                        DialogUtil.showAlertDialog(GoodsDetailActivity.this, "是否举报？", new DialogUtil.DialogClickListener() {
                            @Override
                            public void onRightClick() {
                                reportCommon(commentId, "");
                            }
                        });
                    }

                    @Override
                    public void onItemClick(final String commentId, final String goodsId, final String mallId, String editUserHead, String editUserName) {
                        DialogUtil.showAlertDialog(GoodsDetailActivity.this, "回复该评论", new DialogUtil.DialogClickListener() {
                            @Override
                            public void onRightClick() {
                                Bundle bundle = new Bundle();
                                bundle.putString("goodsId", goodsId);
                                bundle.putString("mallId", mallId);
                                IntentUtils.startIntent(GoodsDetailActivity.this, CommonListActivity.class, "commonList", bundle);
                            }
                        });
                    }
                });
            } else {
                commentCountGoodsDetailActivity.setText(String.valueOf(0));
                commentIncludeGoodsDetailActivity.setVisibility(View.GONE);
                commentEmptyIncludeGoodsDetailActivity.setVisibility(View.VISIBLE);
                commentMoreIncludeGoodsDetailActivity.setVisibility(View.VISIBLE);
                commentMoreIncludeGoodsDetailActivity.setText("去评论》");
                swipeRecyclerCommentIncludeGoodsDetailActivity.setVisibility(View.GONE);
            }
            // Posted so it runs after the current layout changes, returning the page to the top
            // after each load.
            scrollGoodsDetailActivity.post(new Runnable() {
                @Override
                public void run() {
                    scrollGoodsDetailActivity.scrollTo(0, 0);
                }
            });
            // Price score bar, shown only for a score above 0. goodsDetailScoreLow receives the
            // highest-price text and goodsDetailScoreHigh the lowest; the current price comes from
            // the last priceList entry.
            if (goodsDetailResponse.obj.skuDetial.score > 0) {
                scoreLayout.setVisibility(View.VISIBLE);
                goodsDetailScoreText.setText(goodsDetailResponse.obj.skuDetial.priceMainTitle);
                goodsDetailScore.setText(goodsDetailResponse.obj.skuDetial.score + "分");
                goodsDetailScoreLow.setText("最高￥" + StringUtils.amountFormat(String.valueOf(goodsDetailResponse.obj.skuDetial.highestPrice)));
                goodsDetailScoreHigh.setText("最低￥" + StringUtils.amountFormat(String.valueOf(goodsDetailResponse.obj.skuDetial.lowestPrice)));
                goodsDetailScoreMin.setText("平均￥" + StringUtils.amountFormat(String.valueOf(goodsDetailResponse.obj.skuDetial.averagePrice)));
                goodsDetailScoreCurrent.setText("￥" + StringUtils.amountFormat(String.valueOf(goodsDetailResponse.obj.skuDetial.priceList.get(goodsDetailResponse.obj.skuDetial.priceList.size() - 1).inLandPrice)));
                ConstraintLayout.LayoutParams scaleParams = (ConstraintLayout.LayoutParams) goodsDetailScale.getLayoutParams();// 获取控件布局
                // Marker position: bias = (highest - ratioPrice) / (highest - lowest), so a price
                // at the highest sits at 0 and one at the lowest at 1. With highest 200, lowest
                // 100 and ratioPrice 180, bias is 0.2. Below 0.5 the current-price label is
                // anchored to the right of the marker; otherwise it goes to the marker's left with
                // bias 1.
                double bias = (skuDetia.highestPrice - skuDetia.ratioPrice) / (skuDetia.highestPrice - skuDetia.lowestPrice);
                scaleParams.horizontalBias = (float) bias;
                goodsDetailScale.setLayoutParams(scaleParams);
                ConstraintLayout.LayoutParams currentPriceParams = (ConstraintLayout.LayoutParams) goodsDetailScoreCurrent.getLayoutParams();
                if (bias < 0.5) {
                    currentPriceParams.leftToRight = R.id.goods_detail_scale;
                    currentPriceParams.horizontalBias = 0;
                    currentPriceParams.rightToRight = R.id.score_layout;
                } else {
                    currentPriceParams.leftToLeft = R.id.score_layout;
                    currentPriceParams.horizontalBias = 1;
                    currentPriceParams.rightToLeft = R.id.goods_detail_scale;
                }

                goodsDetailScoreCurrent.setLayoutParams(currentPriceParams);
                // Saved for the question icon's dialog. A later load without a score leaves the
                // previous values in place.
                mScoreTitle = skuDetia.priceMainTitle;
                mScoreContent = skuDetia.priceDescription;
            }
            mMallConfig = skuDetia.mallConfig;
            // The J privilege row shows only with a non-empty name; tapping its name or the coupon
            // area opens the coupon dialog.
            GoodsDetailResponse.ObjBean.SkuDetialBean.JPrivilege jPrivilege = skuDetia.jPrivilege;
            if (jPrivilege != null && !TextUtils.isEmpty(jPrivilege.name)) {
                couponListGoodsDetailActivity.setVisibility(View.VISIBLE);
                jPrivilegeName.setText(skuDetia.jPrivilege.name);
            } else {
                couponListGoodsDetailActivity.setVisibility(View.GONE);
            }
            // specialOffer reuses the JPrivilege type. Its id picks the tag background and text
            // colour: ids 13 and 8 each have their own, and every other id shares the default. An
            // empty id hides the tag, but the offer name still shows.
            GoodsDetailResponse.ObjBean.SkuDetialBean.JPrivilege privilege = skuDetia.specialOffer;
            if (privilege != null ) {
                if (!TextUtils.isEmpty(privilege.id)) {
                    int drawable;
                    switch (skuDetia.specialOffer.id){
                        case "13":
                            drawable = R.drawable.icon_mall_promotion_coupon;
                            couponTiltle.setTextColor(ContextCompat.getColor(this,R.color.white));
                            break;
                        case "8":
                            drawable = R.drawable.icon_mall_promotion_reduce;
                            couponTiltle.setTextColor(ContextCompat.getColor(this,R.color.orange_di));
                            break;
                        default:
                            drawable = R.drawable.icon_mall_promotion_discount;
                            couponTiltle.setTextColor(ContextCompat.getColor(this,R.color.white));
                    }

                    couponTiltle.setBackground(ContextCompat.getDrawable(this,drawable));
                    couponTiltle.setText(skuDetia.specialOffer.typeText);
                    couponTiltle.setVisibility(View.VISIBLE);
                } else {
                    couponTiltle.setVisibility(View.GONE);
                }
                couponContent.setText(skuDetia.specialOffer.name);
                mallPromotionsGoodsDetail.setVisibility(View.VISIBLE);
            } else {
                mallPromotionsGoodsDetail.setVisibility(View.GONE);
            }
            // The outer coupon block stays visible when either the privilege or the offer is
            // present.
            if ((jPrivilege != null && !TextUtils.isEmpty(jPrivilege.name)) || skuDetia.specialOffer != null) {
                couponListGoodsDetailLayout.setVisibility(View.VISIBLE);
            } else {
                couponListGoodsDetailLayout.setVisibility(View.GONE);
            }
        } else {
            // On a failed load, a scanned barcode with no match shows the code and disables share
            // at half opacity, keeping the page open. Otherwise the page shows the off-shelf text
            // and closes after 1500 ms.
            if (scan) {
                emptyGoodsDetailActivity.setVisibility(View.VISIBLE);
                emptyGoodsDetailActivity.setText("条形码:" + supplierCode);
                imgShareTitleGoodsDetailActivity.setEnabled(false);
                imgShareTitleGoodsDetailActivity.setAlpha(0.5f);
            } else {
                emptyGoodsDetailActivity.setVisibility(View.VISIBLE);
                emptyGoodsDetailActivity.setText("亲，该商品目前已经下架啦~");
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1500);
            }
        }
    }

    @Override
    public void showOrHideErrorView(boolean show) {
        // Network error panel; its retry button calls goodsDetail() again.
        if (show) {
            netErrorGoodsDetailActivity.setVisibility(View.VISIBLE);
        } else {
            netErrorGoodsDetailActivity.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshShareView(ShareResponse shareResponse) {
        // Only a successful response reaches ShareUtils.shareBack with its obj; a failure is
        // silent.
        if (shareResponse.success) {
            ShareUtils.shareBack(GoodsDetailActivity.this, shareResponse.obj);
        }
    }

    /**
     * Adds an inline style to each '<img' so images fit the WebView width: '<img src=a>' becomes
     * "<img style='max-width:100%;height:auto' src=a>". The caller checks html for null first.
     */
    public static String getHtmlContent(String html) {
        return html.replace("<img", "<img style='max-width:100%;height:auto'");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // The scanned code is only stored; it appears in the UPC field at the next page load.
        if (requestCode == SCAN_CDOE && data != null) {
            scanCode = data.getStringExtra("ScanResult");
        }
        // 28 comes from the share panel's login. The review flow starts whatever the result code,
        // and shareToSecret does not check login again.
        if (28 == requestCode) {
            shareToSecret();
        }
        // 29 is the login from the country filter; on success the page reloads.
        if (29 == requestCode) {
            if (resultCode == RESULT_OK) {
                goodsDetail();
            }
        }
        // 1003 returns from SelectCountryActivity. A non-empty selection other than '-1' keeps the
        // rows whose countryId appears within the returned string; anything else restores all
        // rows. The early return skips only checks that cannot match 1003.
        if (requestCode == 1003 && resultCode == RESULT_OK && mRelevancyGoodList != null) {
            if (data != null) {
                mSelectCountryId = data.getStringExtra("selectId");
                if (!TextUtils.isEmpty(mSelectCountryId) && !mSelectCountryId.equals("-1")) {
                    List<GoodsDetailResponse.ObjBean.SkuDetialBean.RelevancyGoodListBean> list = new ArrayList<>();
                    for (GoodsDetailResponse.ObjBean.SkuDetialBean.RelevancyGoodListBean listBean : mRelevancyGoodList) {
                        if (mSelectCountryId.contains(listBean.countryId)) {
                            list.add(listBean);
                        }
                    }
                    goodsDetailGoodsGlobeAdapter.setDatas(list);
                    return;
                }
            }
            goodsDetailGoodsGlobeAdapter.setDatas(mRelevancyGoodList);
        }
        // Reloads the coupons after the coupon-tap login, whatever the result code.
        if (requestCode == LOGIN_AFTER_GET_COUPON_LIST) {
            discountCouponActivityList();
        }
        if (requestCode == GOODS_DETAIL_TO_COUPON_DETAIL && resultCode == RESULT_OK) {
            discountCouponActivityList();
        }
    }

    /**
     * Opens WriteReviewActivity with the current SKU. If a draft is cached under 'single', the
     * user is asked first: the right button clears the draft and Bimp's goods and picture
     * selections before opening, and the left one does nothing.
     */
    private void shareToSecret() {
        boolean isHasShare = isHasSingle();
        if (isHasShare) {
            DialogUtil.showAlertDialog(this, "已存在草稿，是否删除？", "否", "是", new DialogUtil.DialogClickAllListener() {
                @Override
                public void onRightClick() {
                    ACache.get(getCacheDir()).remove("single");
                    Bimp.clearGoods();
                    Bimp.clearSelectBmp();
                    Intent intent = new Intent(GoodsDetailActivity.this, WriteReviewActivity.class);
                    intent.putExtra("goodsShare", globeSunGoods);
                    startActivity(intent);
                }

                @Override
                public void onLeftClick() {

                }
            });
        } else {
            Intent intent = new Intent(GoodsDetailActivity.this, WriteReviewActivity.class);
            intent.putExtra("goodsShare", globeSunGoods);
            startActivity(intent);
        }
    }

    /**
     * Any cached object under 'single' counts as a draft; the cast expects a SendSingle.
     */
    private boolean isHasSingle() {
        SendSingle s = (SendSingle) ACache.get(getCacheDir()).getAsObject("single");
        if (s != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        // Single dispatcher for every view registered in initView; the case is chosen by the
        // clicked view's id.
        switch (v.getId()) {
            case R.id.img_back_title_activity_goods_detail:
                finish();
                break;
            case R.id.img_share_title_activity_goods_detail:
                // Share asks the server for content about the current SKU and mall. The panel's
                // extra button starts a review: signed in, it goes straight to shareToSecret;
                // otherwise login opens with request code 28 and onActivityResult carries on.
                HashMap<String, Object> map = new HashMap<>();
                map.put("contentType", "goods");
                map.put("infoId", skuId);
                map.put("mallId", mallId);
                ShareUtils.openShareGooddetailWeb(GoodsDetailActivity.this, map,
                        sharePresenter, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (shared.isuserlogin(GoodsDetailActivity.this)) {
                                    shareToSecret();
                                } else {
                                    Intent intent = new Intent(GoodsDetailActivity.this, LoginActivity.class);
                                    startActivityForResult(intent, 28);
                                }
                            }
                        });
                break;
            case R.id.tc_collect_activity_goods_detail:
                MobclickAgent.onEvent(GoodsDetailActivity.this, "GoodsDetail_enshrine_click");
                // Login is started without a request code here, so onActivityResult plays no part
                // afterwards.
                if (shared.isuserlogin(GoodsDetailActivity.this)) {
                    favorite();
                } else {
                    IntentUtils.startIntent(this, LoginActivity.class);
                }
                break;
            case R.id.add_shop_car_activity_goods_detail:
                // The popup exists only after a load with SKUs. addCart stays true, so a rebuild
                // during a reload shows the new popup again.
                addCart = true;
                if (addCartPopupWindow != null && !isFinishing()) {
                    addCartPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                }
                break;
            case R.id.mall_home_activity_goods_detail:
                // The header links need the loaded SKU, so they do nothing before the first
                // successful load.
                if (skuDetia != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mallId", skuDetia.mallId);
                    bundle.putString("countryId", skuDetia.countryId);
                    bundle.putString("countryName", skuDetia.countryName);
                    bundle.putString("mallName", skuDetia.mallName);
                    IntentUtils.startIntent(GoodsDetailActivity.this, MallActivity.class, "Mall", bundle);
                }
                break;
            case R.id.brand_activity_goods_detail:
                if (skuDetia != null) {
                    Intent intent = new Intent(GoodsDetailActivity.this, GoodsListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("name", skuDetia.brandName);
                    bundle.putString("brandId", skuDetia.brandId);
                    bundle.putString("type", "BRAND");
                    intent.putExtra("GOODSLIST", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.brandR_activity_goods_detail:
                if (skuDetia != null) {
                    Intent intent = new Intent(GoodsDetailActivity.this, MarketGoodsListActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("countryId", skuDetia.countryId);
                    bundle.putString("mallId", skuDetia.mallId);
                    bundle.putString("englishName", skuDetia.brandName);
                    bundle.putString("type", "BRAND");
                    bundle.putString("brandId", skuDetia.brandId);
                    intent.putExtra("MarketGoodsList", bundle);
                    startActivity(intent);
                }
                break;
            case R.id.add_words_more_activity_goods_detail:
                // An adapter size of 1 counts as collapsed and expands to all tips; any other size
                // collapses back to the first tip.
                if (goodsDetailAddWordsAdapter != null && goodsDetailAddWordsAdapter.mDatas.size() == 1) {
                    goodsDetailAddWordsAdapter.setData(addWords);
                    addWordsMoreGoodsDetailActivity.setImageResource(R.drawable.grocerylist_btn_up);
                } else {
                    goodsDetailAddWordsAdapter.setData(addWord);
                    addWordsMoreGoodsDetailActivity.setImageResource(R.drawable.grocerylist_btn_dropdown);
                }
                break;

            case R.id.select_country_activity_goods_detail:
                //判断用户是否登录
                if (StringUtils.isEmpty(SharedPreferencesUtils.getToken(this))) {
                    Intent toLoginIntent = new Intent(this, LoginActivity.class);
                    startActivityForResult(toLoginIntent, 29);
                } else {
                    // Passes the compare countries, the relevancy country ids and the current
                    // selection to the filter screen; its result returns under request code 1003.
                    Intent mIntent = new Intent(GoodsDetailActivity.this, SelectCountryActivity.class);
                    mIntent.putExtra("goodsDetail", true);
                    if (mComparePriceCountry != null && mComparePriceCountry.size() > 0) {
                        mIntent.putStringArrayListExtra("comparePriceCountry", mComparePriceCountry);
                    }
                    if (mRelevancyList.size() > 0) {
                        mIntent.putStringArrayListExtra("relevancyList", mRelevancyList);
                    }
                    if (!TextUtils.isEmpty(mSelectCountryId)) {
                        mIntent.putExtra("selectCountryIds", mSelectCountryId);
                    }
                    startActivityForResult(mIntent, 1003);
                }
                break;
            case R.id.try_again_activity_goods_detail:
                goodsDetail();
                break;
            case R.id.upc_scan_activity_goods_detail:
                // The scanner gets ScanFrom 0, and its result returns under SCAN_CDOE.
                Intent croptIntent = new Intent(this, ScanActivity.class);
                croptIntent.putExtra("ScanFrom", 0);
                startActivityForResult(croptIntent, SCAN_CDOE);
                break;
            case R.id.comment_write_include_activity_goods_detail:
            case R.id.comment_more_include_activity_goods_detail:
            case R.id.comment_count_activity_goods_detail:
                // All three comment entries open the comment list for the current goodsId, which
                // is an SPU id after a load, and mallId.
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", goodsId);
                bundle.putString("mallId", mallId);
                IntentUtils.startIntent(GoodsDetailActivity.this, CommonListActivity.class, "commonList", bundle);
                break;
            case R.id.go_home:
                IntentUtils.startIntent(this, MainActivity.class, "intentKey", 0);
                break;
            case R.id.ok_comparison_price_activity_goods_detail:
                // The text is parsed to a double, and isPriceNum checks the formatted double, such
                // as '12.0' for input '12'. The request then sends the trimmed raw text.
                if (editComparisonPriceGoodsDetailActivity.getText().toString() == null || editComparisonPriceGoodsDetailActivity.getText().toString().trim().equals("")) {
                    ToastUtils.showToast("请输入价格");
                } else if (StringUtils.isPriceNum(String.valueOf(Double.parseDouble(editComparisonPriceGoodsDetailActivity.getText().toString().trim())))) {
                    marketPriceAddGood();
                } else {
                    ToastUtils.showToast("请输入正确的价格");
                }
                break;
            case R.id.reserveR_activity_goods_detail:
                MobclickAgent.onEvent(GoodsDetailActivity.this, "destination_GoodsDetail_booking_click", mallId);
                // Reserve opens a dialog with the SKU's purchase URL, its mall name and the mall
                // config saved during the load.
                DialogUtil.showReserveDialog(this, skuDetia.goBuyUrl, skuDetia.mallName,mMallConfig);
                break;
            case R.id.upc_edit_sure_activity_goods_detail:
                if (upcEditContentGoodsDetailActivity.getText().toString() == null || upcEditContentGoodsDetailActivity.getText().toString().trim().equals("")) {
                    ToastUtils.showToast("请输入编码!");
                } else {
                    updateUpc();
                }
                break;
            case R.id.goods_detail_doupt:
                // Shows the score title and description saved by the last load that had a score.
                DialogUtil.showDialog(GoodsDetailActivity.this,mScoreTitle,mScoreContent);
                break;
            case R.id.sku_simple_list_layout:
                // The SKU popup opens only when there is more than one SKU.
                if(!mIsSkuNoMore){
                    selectSku = true;
                    if (selectSkuPopupWindow != null && !isFinishing()) {
                        selectSkuPopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                    }
                }
                break;
            case R.id.coupon_list_activity_goods_detail_layout:
            // Both entries lead to the coupon dialog, which needs a loaded SKU and a page mall id.
            case R.id.j_privilege_name:
                discountCouponActivityList();
                break;
            case R.id.good_detail_j_privilege:
                DialogUtil.showDialog(this, "J特权说明", "“J特权”是“示例商城”注册用户专享的会员权益，会员等级不同则权益不同，权益随等级递增，具体会员权益请前往APP-‘我的’查看。");
                break;
            default:
                break;
        }
    }

    /**
     * Sends the edited UPC for the current SKU. The response only shows a success or failure toast
     * and does not reload.
     */
    private void updateUpc() {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("skuId", skuId);
        paramMap.put("supplierCode", upcEditContentGoodsDetailActivity.getText().toString().trim());
        goodsDetailUpdateUpcPresenter.loadStart(paramMap);
    }

    /**
     * Sends the user's market price for the current SKU; success reloads the page.
     */
    private void marketPriceAddGood() {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("skuId", skuId);
        paramMap.put("price", editComparisonPriceGoodsDetailActivity.getText().toString().trim());
        goodsDetailMarketPriceAddGoodPresenter.loadStart(paramMap);
    }

    /**
     * favorite selects delete or add, and mallId is included only when the page was opened with
     * one. The button and the flag change only in the success callbacks.
     */
    private void favorite() {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("skuId", skuId);
        if(hasMallId){
            paramMap.put("mallId", mallId);
        }
        if (favorite) {
            deleteCollectionPresenter.loadStart(paramMap);
        } else {
            addCollectionPresenter.loadStart(paramMap);
        }
    }

    @Override
    public void refreshAddCollectionView(AddCollectionResponse response) {
        if (response.success) {
            ToastUtils.showCouponHavedToast("可在“我的-商品收藏”中查看", (int) DeviceUtils.dpToPixel(GoodsDetailActivity.this, -15), (int) DeviceUtils.dpToPixel(GoodsDetailActivity.this, 50));
            tvCollectGoodsDetailActivity.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(GoodsDetailActivity.this, R.drawable.icon_favorite_clicked), null, null);
            tvCollectGoodsDetailActivity.setText("已收藏");
            favorite = !favorite;
        }
    }

    @Override
    public void refreshDeleteCollectionView(DeleteCollectionResponse response) {
        if (response.success) {
            ToastUtils.showToast("取消成功");
            tvCollectGoodsDetailActivity.setText("收藏");
            tvCollectGoodsDetailActivity.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(GoodsDetailActivity.this, R.drawable.icon_favorite), null, null);
            favorite = !favorite;
        }
    }

    @Override
    public void refreshGoodsDetailMallInfoView(final GoodsDetailMallInfoResponse goodsDetailMallInfoResponse) {
        if (goodsDetailMallInfoResponse.success) {
            if (goodsDetailMallInfoResponse.obj.mask.equals("app_mask") || goodsDetailMallInfoResponse.obj.mask.equals("all_mask")) {
                goGoodsDetailMallInfoDetail.setVisibility(View.GONE);
            } else {
                goGoodsDetailMallInfoDetail.setVisibility(View.VISIBLE);
            }
            GlideUtils.loadImage(this, goodsDetailMallInfoResponse.obj.mallLogo, mallLogoGoodsDetailMallInfoDetail);
            mallNameGoodsDetailMallInfoDetail.setText(goodsDetailMallInfoResponse.obj.mallName);
            comparisionMallNameGoodsDetailMallInfoDetail.setText(goodsDetailMallInfoResponse.obj.mallType);
            praiseGoodsDetailMallInfoDetail.setText(String.valueOf(goodsDetailMallInfoResponse.obj.praiseCount));
            // Description, address and prompt pass through StringUtils.ToDBC before display; phone
            // and hours are shown as received, and each empty field hides its row.
            if (goodsDetailMallInfoResponse.obj.description != null && goodsDetailMallInfoResponse.obj.description.length() > 0) {
                mallDetailGoodsDetailMallInfoDetail.setVisibility(View.VISIBLE);
                mallDetailGoodsDetailMallInfoDetail.setText(StringUtils.ToDBC(goodsDetailMallInfoResponse.obj.description));
            } else {
                mallDetailGoodsDetailMallInfoDetail.setVisibility(View.GONE);
            }
            if (goodsDetailMallInfoResponse.obj.address != null && goodsDetailMallInfoResponse.obj.address.length() > 0) {
                linAddressGoodsDetailMallInfoDetail.setVisibility(View.VISIBLE);
                mallAddressGoodsDetailMallInfoDetail.setText(StringUtils.ToDBC(goodsDetailMallInfoResponse.obj.address));
            } else {
                linAddressGoodsDetailMallInfoDetail.setVisibility(View.GONE);
            }
            if (goodsDetailMallInfoResponse.obj.telephone != null && goodsDetailMallInfoResponse.obj.telephone.length() > 0) {
                linTelGoodsDetailMallInfoDetail.setVisibility(View.VISIBLE);
                mallPhoneGoodsDetailMallInfoDetail.setText(goodsDetailMallInfoResponse.obj.telephone);
            } else {
                linTelGoodsDetailMallInfoDetail.setVisibility(View.GONE);
            }
            if (goodsDetailMallInfoResponse.obj.businessTime != null && goodsDetailMallInfoResponse.obj.businessTime.length() > 0) {
                linTimeGoodsDetailMallInfoDetail.setVisibility(View.VISIBLE);
                mallTimeGoodsDetailMallInfoDetail.setText(goodsDetailMallInfoResponse.obj.businessTime);
            } else {
                linTimeGoodsDetailMallInfoDetail.setVisibility(View.GONE);
            }
            mallTipsGoodsDetailMallInfoDetail.setText("温馨提示：" + StringUtils.ToDBC(goodsDetailMallInfoResponse.obj.prompt));
            // The go-to-mall tap uses the response's mall and country ids with the name saved from
            // the comparison tap.
            goGoodsDetailMallInfoDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("mallId", goodsDetailMallInfoResponse.obj.mallId);
                    bundle.putString("countryId", goodsDetailMallInfoResponse.obj.countryId);
                    bundle.putString("countryName", countryName);
                    bundle.putString("mallName", goodsDetailMallInfoResponse.obj.mallName);
                    IntentUtils.startIntent(GoodsDetailActivity.this, MallActivity.class, "Mall", bundle);
                }
            });
        }
    }

    @Override
    public void refreshDeleteCommonView(DeleteCommonResponse deleteCommonResponse) {
        if (deleteCommonResponse.success) {
            goodsDetail();
        }
    }

    @Override
    public void refreshShieldCommonView(ShieldCommonResponse shieldCommonResponse) {
        if (shieldCommonResponse.success) {
            goodsDetail();
        }
    }

    @Override
    public void refreshReportCommonView(ReportCommonResponse reportCommonResponse) {
        if (reportCommonResponse.success) {
            ToastUtils.showToast("举报成功!");
        }
    }

    @Override
    public void refreshGoodsDetailMarketPriceAddGoodRRequestView(GoodsDetailMarketPriceAddGoodResponse marketPriceAddGoodResponse) {
        // A stored market price changes the shown prices, so success reloads the page.
        if (marketPriceAddGoodResponse.success) {
            goodsDetail();
        }
    }

    @Override
    public void refreshGoodsDetailAddWordsAddWordsView(GoodsDetailAddWordsAddWordsResponse goodsDetailAddWordsAddWordsResponse) {
        // Adding, editing or voting on a tip reloads the page, so the tip list, vote counts and
        // addWordsId come from the server.
        if (goodsDetailAddWordsAddWordsResponse.success) {
            goodsDetail();
        }
    }

    @Override
    public void refreshGoodsDetailAddWordsEditWordsView(GoodsDetailAddWordsEditWordsResponse goodsDetailAddWordsEditWordsResponse) {
        if (goodsDetailAddWordsEditWordsResponse.success) {
            goodsDetail();
        }
    }

    @Override
    public void refreshGoodsDetailAddWordsPraiseOrBooingView(GoodsDetailAddWordsPraiseOrBooingResponse goodsDetailAddWordsPraiseOrBooingResponse) {
        if (goodsDetailAddWordsPraiseOrBooingResponse.success) {
            goodsDetail();
        }
    }

    @Override
    public void refreshGoodsDetailUpdateUpcView(GoodsDetailUpdateUpcResponse updateUpcResponse) {
        if (updateUpcResponse.success) {
            ToastUtils.showToast("操作成功!");
        } else {
            ToastUtils.showToast("操作失败!");
        }
    }

    @Override
    public void refreshGoodsDetailAddShoppingListView(GoodsDetailAddShoppingListResponse response) {
        ToastUtils.showToast(response.message);
        if (response.success) {
            if (addCartPopupWindow != null && addCartPopupWindow.isShowing()) {
                addCartPopupWindow.dismiss();
            }
        }
    }

    /**
     * The comment actions send the stored token. Report uses the key id rather than commentId and
     * adds the reason.
     */
    private void shieldCommon(String commentId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", SharedPreferencesUtils.getToken(this));
        param.put("commentId", commentId);
        shieldCommonPresenter.loadStart(param);
    }

    private void deleteCommon(String commentId) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", SharedPreferencesUtils.getToken(this));
        param.put("commentId", commentId);
        deleteCommonPresenter.loadStart(param);
    }

    private void reportCommon(String commentId, String content) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("token", SharedPreferencesUtils.getToken(GoodsDetailActivity.this));
        param.put("id", commentId);
        param.put("reportReason", content);
        reportCommonPresenter.loadStart(param);
    }

    /**
     * Inflates a new full-screen mall popup on each call and rebinds the mall info fields to its
     * views. It requests the mall info, then shows the popup with a zoom-in;
     * refreshGoodsDetailMallInfoView fills it when the answer arrives.
     */
    private void mallInfoDetail(String mallId) {
        @SuppressLint("InflateParams") final View view = View.inflate(this, R.layout.goods_detail_mall_info_detail, null);
        linGoodsDetailMallInfoDetail = (LinearLayout) view.findViewById(R.id.lin_goods_detail_mall_info_detail);
        mallLogoGoodsDetailMallInfoDetail = (CircleImageView) view.findViewById(R.id.mall_logo_goods_detail_mall_info_detail);
        mallNameGoodsDetailMallInfoDetail = (TextView) view.findViewById(R.id.mall_name_goods_detail_mall_info_detail);
        comparisionMallNameGoodsDetailMallInfoDetail = (TextView) view.findViewById(R.id.comparision_mall_name_goods_detail_mall_info_detail);
        praiseGoodsDetailMallInfoDetail = (TextView) view.findViewById(R.id.praise_goods_detail_mall_info_detail);
        mallDetailGoodsDetailMallInfoDetail = (TextView) view.findViewById(R.id.mall_detail_goods_detail_mall_info_detail);
        linAddressGoodsDetailMallInfoDetail = (LinearLayout) view.findViewById(R.id.lin_address_goods_detail_mall_info_detail);
        mallAddressGoodsDetailMallInfoDetail = (TextView) view.findViewById(R.id.mall_address_goods_detail_mall_info_detail);
        linTelGoodsDetailMallInfoDetail = (LinearLayout) view.findViewById(R.id.lin_tel_goods_detail_mall_info_detail);
        mallPhoneGoodsDetailMallInfoDetail = (TextView) view.findViewById(R.id.mall_phone_goods_detail_mall_info_detail);
        linTimeGoodsDetailMallInfoDetail = (LinearLayout) view.findViewById(R.id.lin_time_goods_detail_mall_info_detail);
        mallTimeGoodsDetailMallInfoDetail = (TextView) view.findViewById(R.id.mall_time_goods_detail_mall_info_detail);
        mallTipsGoodsDetailMallInfoDetail = (TextView) view.findViewById(R.id.mall_tips_goods_detail_mall_info_detail);
        RelativeLayout relCloseGoodsDetailMallInfoDetail = (RelativeLayout) view.findViewById(R.id.close_goods_detail_mall_info_detail);
        goGoodsDetailMallInfoDetail = (RelativeLayout) view.findViewById(R.id.go_goods_detail_mall_info_detail);
        HashMap<String, Object> map = new HashMap<>();
        map.put("mallId", mallId);
        goodsDetailMallInfoPresenter.loadStart(map);
        // Tapping the dimmed area or the close button zooms the popup out and then dismisses it.
        linGoodsDetailMallInfoDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(GoodsDetailActivity.this, "PriceComparison_GoodsDetail_MallLogo_click");
                if (mallInfoPopupWindow.isShowing()) {
                    scaleOffAnimation(view, mallInfoPopupWindow, linGoodsDetailMallInfoDetail);
                }
            }
        });
        relCloseGoodsDetailMallInfoDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(GoodsDetailActivity.this, "GoodsDetail_MallProfile_Close_click");
                if (mallInfoPopupWindow.isShowing()) {
                    scaleOffAnimation(view, mallInfoPopupWindow, linGoodsDetailMallInfoDetail);
                }
            }
        });
        // Focusable and with a non-null background, so back presses and outside touches can
        // dismiss it; showing is skipped while the activity is finishing.
        mallInfoPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mallInfoPopupWindow.setFocusable(true);
        mallInfoPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        if (!isFinishing()) {
            mallInfoPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
        scaleOnAnimation(view);
    }

    /**
     * Grows the view from zero to full size around its centre over 300 ms.
     */
    public static void scaleOnAnimation(View view) {
        Animation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        view.startAnimation(animation);
    }

    /**
     * Reverse of scaleOnAnimation. The container's background goes fully transparent at once, and
     * while the animation runs the container swallows every touch, so its click listener cannot
     * start the close again. The popup is dismissed when the animation ends.
     */
    public static void scaleOffAnimation(View view, final PopupWindow popupWindow, final LinearLayout linearLayout) {
        linearLayout.getBackground().setAlpha(0);
        Animation animation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        view.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                linearLayout.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                popupWindow.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }


    @Override
    protected void onDestroy() {
        // Stops the ad banner's looping, detaches each presenter created in initData, and
        // dismisses the coupon dialog before the activity is torn down.
        if (goodsDetailAdsBanner != null){
            goodsDetailAdsBanner.stop();
        }
        goodsDetailAddWordsPraiseOrBooingPresenter.detachView();
        goodsDetailAddWordsAddWordsPresenter.detachView();
        goodsDetailAddWordsEditWordsPresenter.detachView();
        goodsDetailMallInfoPresenter.detachView();
        sharePresenter.detachView();
        goodsDetailPresenter.detachView();
        shieldCommonPresenter.detachView();
        deleteCommonPresenter.detachView();
        reportCommonPresenter.detachView();
        goodsDetailMarketPriceAddGoodPresenter.detachView();
        goodsDetailUpdateUpcPresenter.detachView();
        addCollectionPresenter.detachView();
        deleteCollectionPresenter.detachView();
        goodsDetailAddShoppingListPresenter.detachView();
        discountCouponActivityListPresenter.detachView();
        mallCouponListPresenter.detachView();
        mAddCouponPresenter.detachView();
        if (mDetailCouponInfoDialog != null) {
            mDetailCouponInfoDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Dismisses whichever of the three popups is showing when the activity pauses; the popup
        // flags are left as they are.
        if(addCartPopupWindow != null && addCartPopupWindow.isShowing()){
            addCartPopupWindow.dismiss();
        }
        if(selectSkuPopupWindow != null && selectSkuPopupWindow.isShowing()){
            selectSkuPopupWindow.dismiss();
        }
        if(mallInfoPopupWindow != null && mallInfoPopupWindow.isShowing()){
            mallInfoPopupWindow.dismiss();
        }
        super.onPause();
    }

    /**
     * Sends a vote on a tip; clickType is click_praise_no or outcry, as the tip adapter's
     * callbacks pass.
     */
    private void addWordsPraiseOrBooing(String id, String clickType) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", id);
        paramMap.put("type", clickType);
        goodsDetailAddWordsPraiseOrBooingPresenter.loadStart(paramMap);
    }

    /**
     * Posts a new tip: the spuId key carries the current skuId, with the trimmed text and the
     * page's mallId.
     */
    private void addWordsAddWords() {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("spuId", skuId);
        paramMap.put("mallId", mallId);
        paramMap.put("text", addWordEditContentGoodsDetailActivity.getText().toString().trim());
        goodsDetailAddWordsAddWordsPresenter.loadStart(paramMap);
    }

    /**
     * Edits the user's own tip, identified by the addWordsId found during the last load.
     */
    private void addWordsEditWords() {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("id", addWordsId);
        paramMap.put("text", addWordEditContentGoodsDetailActivity.getText().toString().trim());
        goodsDetailAddWordsEditWordsPresenter.loadStart(paramMap);
    }

    /**
     * Builds the SKU picker popup: a header with the shown SKU's image, name and price, a list
     * preselected at skuId, and close, background and confirm actions. It is rebuilt on each load
     * and shows at once only while selectSku is true.
     */
    private void selectSku(final List<GoodsDetailResponse.ObjBean.SkuListBean> skus) {
        @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.goods_detail_select_sku, null);
        View bgGoodsDetailSelectSku = view.findViewById(R.id.bg_goods_detail_select_sku);
        final TextView lowestCountryGoodsDetailSelectSku = (TextView) view.findViewById(R.id.lowest_country_goods_detail_select_sku);
        final TextView lowestPriceGoodsDetailSelectSku = (TextView) view.findViewById(R.id.lowest_price_goods_detail_select_sku);
        ImageView closeGoodsDetailSelectSku = (ImageView) view.findViewById(R.id.close_goods_detail_select_sku);
        final TextView nameGoodsDetailSelectSku = (TextView) view.findViewById(R.id.name_goods_detail_select_sku);
        final SwipeMenuRecyclerView swipeRecyclerGoodsDetailSelectSku = (SwipeMenuRecyclerView) view.findViewById(R.id.swipe_recycler_goods_detail_select_sku);
        swipeRecyclerGoodsDetailSelectSku.setLayoutManager(new LinearLayoutManager(this));
        TextView confirmGoodsDetailSelectSku = (TextView) view.findViewById(R.id.confirm_goods_detail_select_sku);
        confirmGoodsDetailSelectSku.setVisibility(View.VISIBLE);
        ImageView imgGoodsDetailSelectSku = (ImageView) view.findViewById(R.id.img_goods_detail_select_sku);
        for (int i = 0; i < skus.size(); i++) {
            if (skuId.equals(skus.get(i).id)) {
                // Without a mall, the header shows the SKU's lowest-known country and price. With
                // a mall, each priceList entry flagged comparePrice writes the header, so the last
                // flagged entry wins. Its text is '￥inland(currency original)' with the part
                // before '(' in the yellow style: for formatted values 100 and 15 in USD, '￥100'
                // is yellow and '(USD 15)' uses the other style.
                if (mallId.equals("")) {
                    lowestCountryGoodsDetailSelectSku.setText("已知最低价(" + skus.get(i).lowestCountry + ")：");
                    lowestPriceGoodsDetailSelectSku.setText("￥" + StringUtils.amountFormat(String.valueOf(skus.get(i).lowestPrice)));
                } else {
                    for (int k = 0; k < skus.get(i).priceList.size(); k++) {
                        if (skus.get(i).priceList.get(k).comparePrice) {
                            lowestCountryGoodsDetailSelectSku.setText(skus.get(i).priceList.get(k).priceTypeName);
                            String price = "￥" + StringUtils.amountFormat(String.valueOf(skus.get(i).priceList.get(k).inLandPrice)) + "(" + skus.get(i).priceList.get(k).currencyType + " " + StringUtils.amountFormat(String.valueOf(skus.get(i).priceList.get(k).originalPrice)) + ")";
                            SpannableString spannableString = new SpannableString(price);
                            spannableString.setSpan(new TextAppearanceSpan(this, R.style.text_yellow_15sp), 0, price.indexOf("("), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new TextAppearanceSpan(this, R.style.text_color_15sp), price.indexOf("("), price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            lowestPriceGoodsDetailSelectSku.setText(spannableString, TextView.BufferType.SPANNABLE);
                        }
                    }
                }
                nameGoodsDetailSelectSku.setText("已选：" + skus.get(i).name);
                GlideUtils.loadImage(this, skus.get(i).masterImage, imgGoodsDetailSelectSku);
            }
        }
        final GoodsDetailSelectSkuAdapter goodsDetailSelectSkuAdapter = new GoodsDetailSelectSkuAdapter(this, skus, skuId);
        swipeRecyclerGoodsDetailSelectSku.setAdapter(goodsDetailSelectSkuAdapter);
        // Item taps only preview a SKU in the header; nothing else changes until confirm.
        goodsDetailSelectSkuAdapter.setOnItemClickListener(new GoodsDetailSelectSkuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (mallId.equals("")) {
                    lowestCountryGoodsDetailSelectSku.setText("已知最低价(" + skus.get(position).lowestCountry + ")：");
                    lowestPriceGoodsDetailSelectSku.setText("￥" + StringUtils.amountFormat(String.valueOf(skus.get(position).lowestPrice)));
                } else {
                    for (int k = 0; k < skus.get(position).priceList.size(); k++) {
                        if (skus.get(position).priceList.get(k).comparePrice) {
                            lowestCountryGoodsDetailSelectSku.setText(skus.get(position).priceList.get(k).priceTypeName);
                            String price = "￥" + StringUtils.amountFormat(String.valueOf(skus.get(position).priceList.get(k).inLandPrice)) + "(" + skus.get(position).priceList.get(k).currencyType + " " + StringUtils.amountFormat(String.valueOf(skus.get(position).priceList.get(k).originalPrice)) + ")";
                            SpannableString spannableString = new SpannableString(price);
                            spannableString.setSpan(new TextAppearanceSpan(GoodsDetailActivity.this, R.style.text_yellow_15sp), 0, price.indexOf("("), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new TextAppearanceSpan(GoodsDetailActivity.this, R.style.text_color_15sp), price.indexOf("("), price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            lowestPriceGoodsDetailSelectSku.setText(spannableString, TextView.BufferType.SPANNABLE);
                        }
                    }
                }
                nameGoodsDetailSelectSku.setText("已选：" + skus.get(position).name);
                GlideUtils.loadImage(GoodsDetailActivity.this, skus.get(position).masterImage, imgGoodsDetailSelectSku);
            }
        });
        // The background and close taps clear selectSku, so the popup is not reopened by the next
        // reload.
        bgGoodsDetailSelectSku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSku = false;
                if (selectSkuPopupWindow.isShowing()) {
                    selectSkuPopupWindow.dismiss();
                }
            }
        });
        closeGoodsDetailSelectSku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSku = false;
                if (selectSkuPopupWindow.isShowing()) {
                    selectSkuPopupWindow.dismiss();
                }
            }
        });
        // Confirm takes the adapter's selected position as the new skuId and clears scanCode so
        // the UPC field returns to the supplier code. It then reloads and closes; selectSku is
        // cleared first, so the rebuilt popup does not reopen.
        confirmGoodsDetailSelectSku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectSku = false;
                skuId = skus.get(goodsDetailSelectSkuAdapter.selectPosition()).id;
                scanCode = "";
                goodsDetail();
                if (selectSkuPopupWindow.isShowing()) {
                    selectSkuPopupWindow.dismiss();
                }
            }
        });
        // WRAP_CONTENT height; focusable with a background so outside touches and back close it.
        selectSkuPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        selectSkuPopupWindow.setFocusable(true);
        selectSkuPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        if (selectSkuPopupWindow != null && selectSku && !isFinishing()) {
            selectSkuPopupWindow.showAtLocation(mSkuRootGoodsLayout, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Builds the add-cart popup from the SKU picker's layout, showing the amount control and the
     * two add actions. SKU taps here change only travelSkuId and the header, never the page's
     * skuId.
     */
    private void addCart(final GoodsDetailResponse.ObjBean.SkuDetialBean skuDetia, final List<GoodsDetailResponse.ObjBean.SkuListBean> skus) {
        @SuppressLint("InflateParams") View view = View.inflate(this, R.layout.goods_detail_select_sku, null);
        View bgGoodsDetailSelectSku = view.findViewById(R.id.bg_goods_detail_select_sku);
        final TextView lowestCountryGoodsDetailSelectSku = (TextView) view.findViewById(R.id.lowest_country_goods_detail_select_sku);
        final TextView lowestPriceGoodsDetailSelectSku = (TextView) view.findViewById(R.id.lowest_price_goods_detail_select_sku);
        ImageView closeGoodsDetailSelectSku = (ImageView) view.findViewById(R.id.close_goods_detail_select_sku);
        final TextView nameGoodsDetailSelectSku = (TextView) view.findViewById(R.id.name_goods_detail_select_sku);
        final SwipeMenuRecyclerView swipeRecyclerGoodsDetailSelectSku = (SwipeMenuRecyclerView) view.findViewById(R.id.swipe_recycler_goods_detail_select_sku);
        swipeRecyclerGoodsDetailSelectSku.setLayoutManager(new LinearLayoutManager(this));
        LinearLayout linAddCartGoodsDetail = (LinearLayout) view.findViewById(R.id.lin_add_cart_goods_detail);
        linAddCartGoodsDetail.setVisibility(View.VISIBLE);
        final AmountView amountAddCartGoodsDetail = (AmountView) view.findViewById(R.id.amount_add_cart_goods_detail);
        TextView addMyShopAddCartGoodsDetail = (TextView) view.findViewById(R.id.add_my_shop_add_cart_goods_detail);
        TextView addMyFriendsAddCartGoodsDetail = (TextView) view.findViewById(R.id.add_my_friends_add_cart_goods_detail);
        ImageView imgGoodsDetailSelectSku = (ImageView) view.findViewById(R.id.img_goods_detail_select_sku);
        for (int i = 0; i < skus.size(); i++) {
            if (skuId.equals(skus.get(i).id)) {
                if (mallId.equals("")) {
                    lowestCountryGoodsDetailSelectSku.setText("已知最低价(" + skus.get(i).lowestCountry + ")：");
                    lowestPriceGoodsDetailSelectSku.setText("￥" + StringUtils.amountFormat(String.valueOf(skus.get(i).lowestPrice)));
                } else {
                    for (int k = 0; k < skus.get(i).priceList.size(); k++) {
                        if (skus.get(i).priceList.get(k).comparePrice) {
                            lowestCountryGoodsDetailSelectSku.setText(skus.get(i).priceList.get(k).priceTypeName);
                            // Unlike the SKU picker, this price text has no space between currency
                            // and original price, e.g. '(USD15)'.
                            String price = "￥" + StringUtils.amountFormat(String.valueOf(skus.get(i).priceList.get(k).inLandPrice)) + "(" + skus.get(i).priceList.get(k).currencyType + StringUtils.amountFormat(String.valueOf(skus.get(i).priceList.get(k).originalPrice)) + ")";
                            SpannableString spannableString = new SpannableString(price);
                            spannableString.setSpan(new TextAppearanceSpan(this, R.style.text_yellow_15sp), 0, price.indexOf("("), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new TextAppearanceSpan(this, R.style.text_color_15sp), price.indexOf("("), price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            lowestPriceGoodsDetailSelectSku.setText(spannableString, TextView.BufferType.SPANNABLE);
                        }
                    }
                }
                nameGoodsDetailSelectSku.setText("已选：" + skus.get(i).name);
                GlideUtils.loadImage(this, skus.get(i).masterImage, imgGoodsDetailSelectSku);
            }
        }
        final GoodsDetailSelectSkuAdapter goodsDetailSelectSkuAdapter = new GoodsDetailSelectSkuAdapter(this, skus, skuId);
        swipeRecyclerGoodsDetailSelectSku.setAdapter(goodsDetailSelectSkuAdapter);
        goodsDetailSelectSkuAdapter.setOnItemClickListener(new GoodsDetailSelectSkuAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                travelSkuId = skus.get(position).id;
                if (mallId.equals("")) {
                    lowestCountryGoodsDetailSelectSku.setText("已知最低价(" + skus.get(position).lowestCountry + ")：");
                    lowestPriceGoodsDetailSelectSku.setText("￥" + StringUtils.amountFormat(String.valueOf(skus.get(position).lowestPrice)));
                } else {
                    for (int k = 0; k < skus.get(position).priceList.size(); k++) {
                        if (skus.get(position).priceList.get(k).comparePrice) {
                            lowestCountryGoodsDetailSelectSku.setText(skus.get(position).priceList.get(k).priceTypeName);
                            String price = "￥" + StringUtils.amountFormat(String.valueOf(skus.get(position).priceList.get(k).inLandPrice)) + "(" + skus.get(position).priceList.get(k).currencyType + StringUtils.amountFormat(String.valueOf(skus.get(position).priceList.get(k).originalPrice)) + ")";
                            SpannableString spannableString = new SpannableString(price);
                            spannableString.setSpan(new TextAppearanceSpan(GoodsDetailActivity.this, R.style.text_yellow_15sp), 0, price.indexOf("("), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new TextAppearanceSpan(GoodsDetailActivity.this, R.style.text_color_15sp), price.indexOf("("), price.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            lowestPriceGoodsDetailSelectSku.setText(spannableString, TextView.BufferType.SPANNABLE);
                        }
                    }
                }
                nameGoodsDetailSelectSku.setText("已选：" + skus.get(position).name);
                GlideUtils.loadImage(GoodsDetailActivity.this, skus.get(position).masterImage, imgGoodsDetailSelectSku);
            }
        });
        // The background and close taps clear addCart, so reloads stop reopening this popup.
        bgGoodsDetailSelectSku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCart = false;
                if (addCartPopupWindow.isShowing()) {
                    addCartPopupWindow.dismiss();
                }
            }
        });
        closeGoodsDetailSelectSku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addCart = false;
                if (addCartPopupWindow.isShowing()) {
                    addCartPopupWindow.dismiss();
                }
            }
        });

        // Both actions need a signed-in user. Otherwise login opens without a request code, and
        // the user taps again afterwards.
        addMyShopAddCartGoodsDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shared.isuserlogin(GoodsDetailActivity.this)) {
                    MobclickAgent.onEvent(GoodsDetailActivity.this, "PriceComparison_GoodsDetail_AddToMyShoppingLists_click", travelSkuId);
                    // Adds travelSkuId to the shopping list with the AmountView's count.
                    addShoppingList(amountAddCartGoodsDetail.getAmount());
                } else {
                    IntentUtils.startIntent(GoodsDetailActivity.this, LoginActivity.class);
                }
            }
        });
        addMyFriendsAddCartGoodsDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shared.isuserlogin(GoodsDetailActivity.this)) {
                    MobclickAgent.onEvent(GoodsDetailActivity.this, "PriceComparison_GoodsDetail_EntrustFriendToBuy_click", travelSkuId);
                    // Entrust passes travelSkuId, the chosen count and mallId to
                    // EntrustFriendsActivity.
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsId", travelSkuId);
                    bundle.putInt("buyCount", amountAddCartGoodsDetail.getAmount());
                    bundle.putString("mallId", mallId);
                    IntentUtils.startIntent(GoodsDetailActivity.this, EntrustFriendsActivity.class, "EntrustFriends", bundle);
                } else {
                    IntentUtils.startIntent(GoodsDetailActivity.this, LoginActivity.class);
                }
            }
        });
        addCartPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addCartPopupWindow.setFocusable(true);
        addCartPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Shown at once only when addCart is still true from an earlier button tap and the
        // activity is not finishing.
        if (addCartPopupWindow != null && addCart && !isFinishing()) {
            addCartPopupWindow.showAtLocation(addShopCarGoodsDetailActivity, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * mallId is sent only when non-empty; the callback shows the server message and closes the
     * popup on success.
     */
    private void addShoppingList(int buyCount) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("skuId", travelSkuId);
        map.put("buyCount", buyCount);
        if(StringUtils.isNotEmpty(mallId)){
            map.put("mallId", mallId);
        }
        goodsDetailAddShoppingListPresenter.loadStart(map);
    }

    /**
     * Builds the bottom coupon dialog once. Its list adapter uses couponItemClickListener, and the
     * coupon callbacks refill it.
     */
    public void showDetailCouponInfoPop() {
        mDetailCouponInfoDialog = new Dialog(this, R.style.CustomDialog);
        mDetailCouponInfoDialog.setContentView(R.layout.good_detail_coupon_dialog_layout);
        DialogUtil.setBottomDialogAttribute(this, mDetailCouponInfoDialog);
        mDetailCouponInfoDialog.findViewById(R.id.dialog_good_detail_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDetailCouponInfoDialog != null) {
                    mDetailCouponInfoDialog.dismiss();
                }
            }
        });
        RecyclerView couponList = mDetailCouponInfoDialog.findViewById(R.id.dialog_list);
        couponList.setLayoutManager(new LinearLayoutManager(this));
        mGoodDetailCouponDialogAdapter = new GoodDetailCouponDialogAdapter();
        mGoodDetailCouponDialogAdapter.setOnItemClickListener(couponItemClickListener);
        couponList.setAdapter(mGoodDetailCouponDialogAdapter);

    }
    private void discountCouponActivityList() {
        // Coupon chain for this page's SKU; it needs a loaded SKU and a page mall id, or nothing
        // happens. It requests offers with isPrice false and saves the goods, mall and type for
        // the mall coupon request that refreshDiscountCouponActivityListView sends next. That
        // saved map uses the SKU's own mallId.
        if (skuDetia != null&&!TextUtils.isEmpty(mallId)) {
            HashMap<String, Object> paramMap = new HashMap<>();
            paramMap.put("goodsId", skuDetia.id);
            paramMap.put("goodsType", skuDetia.type);
            discountCouponActivityListPresenter.loadData(paramMap,false);
            mCouponParamMap = new HashMap<>();
            mCouponParamMap.put("goodsId", skuDetia.id);
            mCouponParamMap.put("mallId",skuDetia.mallId);
            mCouponParamMap.put("goodsType", skuDetia.type);

        }
    }

    /**
     * Same chain for a comparison row's goods, mall and type, with isPrice true. No loaded-SKU or
     * mall check applies here.
     */
    private void discountCouponActivityList(String id, String mallId, String type) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("goodsId", id);
        paramMap.put("goodsType", type);
        discountCouponActivityListPresenter.loadData(paramMap,true);
        mCouponParamMap = new HashMap<>();
        mCouponParamMap.put("goodsId", id);
        mCouponParamMap.put("mallId",mallId);
        mCouponParamMap.put("goodsType", type);
    }

    CouponListSecondAdapter.OnItemClickListener couponItemClickListener = new CouponListSecondAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(CouponVoListBean bean, Button btn, TextView tvRemain) {
            // A signed-out user goes to login under LOGIN_AFTER_GET_COUPON_LIST, which reloads the
            // coupons on return.
            if (!SharedPreferencesUtils.getInstance(GoodsDetailActivity.this).isuserlogin(GoodsDetailActivity.this)) {
                Intent mIntent = new Intent(GoodsDetailActivity.this, LoginActivity.class);
                startActivityForResult(mIntent, LOGIN_AFTER_GET_COUPON_LIST);
            } else {
                final String couponId = bean.getCouponId();
                final String couponName = bean.getCouponName();
                // A received coupon, or one whose button already shows the collected text, opens
                // its destination; any other tap claims it. Routing is checked in order:
                // isSkipDetail 0 opens the coupon's own target, isGroup 1 the group list,
                // sourceType unionpay its detail screen, and anything else the common detail.
                if (bean.isHaveReceived() || btn.getText().equals(bean.getCouponButtonCollected())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("couponId", couponId);
                    if (bean.getIsSkipDetail() == 0) {
                        startIntentCoupon(bean);
                    } else if (bean.getIsGroup() == 1) {
                        bundle.putString("couponName", couponName);
                        IntentUtils.startIntent(GoodsDetailActivity.this, DestinationMoreCouponActivity.class, "MallCouponList", bundle);
                    } else if (bean.getSourceType().equals("unionpay")) {
                        IntentUtils.startIntent(GoodsDetailActivity.this, UnionPayCouponListDetailActivity.class, "UnionPayCouponListDetail", couponId);
                    } else {
                        IntentUtils.startIntent(GoodsDetailActivity.this, CouponDetailActivity.class, "couponDetail", bundle);
                    }
                } else {
                    getCoupon(couponId);
                }
            }
        }

        @Override
        public void onItemViewClick(CouponVoListBean bean, Button btn, TextView tvRemain) {
            final String couponId = bean.getCouponId();
            final String couponName = bean.getCouponName();
            Bundle bundle = new Bundle();
            bundle.putString("couponId", couponId);
            if (bean.getIsSkipDetail() == 0) {
                startIntentCoupon(bean);
            } else if (bean.getIsGroup() == 1) {
                bundle.putString("couponName", couponName);
                IntentUtils.startIntent(GoodsDetailActivity.this, DestinationMoreCouponActivity.class, "MallCouponList", bundle);
            } else if (bean.getSourceType().equals("unionpay")) {
                Intent intent = new Intent(GoodsDetailActivity.this, UnionPayCouponListDetailActivity.class);
                intent.putExtra("UnionPayCouponListDetail", couponId);
                intent.putExtra("backAddCoupon", bean.isHaveReceived());
                startActivityForResult(intent, GOODS_DETAIL_TO_COUPON_DETAIL);
            } else {
                bundle.putBoolean("backAddCoupon", bean.isHaveReceived());
                Intent intent = new Intent(GoodsDetailActivity.this, CouponDetailActivity.class);
                intent.putExtra("couponDetail", bundle);
                startActivityForResult(intent, GOODS_DETAIL_TO_COUPON_DETAIL);
            }
        }

        @Override
        public void onPriceStepInfoClick() {
            // Shows the loaded SKU's price step description.
            DialogUtil.showGoodDetailStepDialog(GoodsDetailActivity.this, skuDetia.priceStepDesc);
        }
    };

    /**
     * Claims one coupon; a successful claim reloads the coupons through the page-SKU overload.
     */
    private void getCoupon(String couponId) {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("couponId", couponId);
        mAddCouponPresenter.loadStart(paramMap);
    }

    private void startIntentCoupon(CouponVoListBean bean) {
        // Passes the coupon's go type, activity URL, ids, smallRoutine URL, appleId and share flag
        // to IntentUtils with the couponSpecial source.
        IntentUtils.startIntentForCoupon(this, "", bean.getGoType(), "", bean.getActivityUrl(), bean.getCouponId(), bean.getOriginalId(), bean.getSmallRoutineUrl(), bean.getAppleId(), bean.isShareable(), IntentUtils.couponSpecial);
    }

    @Override
    public void refreshAddCouponView(AddCouponResponse response) {
        if (response.success) {
            discountCouponActivityList();
        } else {
            if (!TextUtils.isEmpty(response.message)) {
                ToastUtils.showToast(response.message);
            } else {
                ToastUtils.showToast("领取优惠券失败，请稍后重试！");
            }
        }
    }

    @Override
    public void refreshDiscountCouponActivityListView(DiscountCouponActivityListResponse response,boolean isPrice) {
        // Cleared first so sections from an earlier opening are dropped; a failed response leaves
        // it empty.
        mDialogCouponList.clear();
        if (response.success) {
            if (response.obj != null) {
                if (response.obj.priceStepInfoVo != null && response.obj.priceStepInfoVo.size() > 0) {
                    DiscountCouponActivityListResponse.ObjBean priceStepBean = new DiscountCouponActivityListResponse.ObjBean();
                    priceStepBean.title = "优惠明细";
                    priceStepBean.drawableId = R.drawable.icon_title_price_step_info;
                    priceStepBean.priceStepInfoVo = response.obj.priceStepInfoVo;
                    priceStepBean.inLandPrice = response.obj.inLandPrice;
                    mDialogCouponList.add(priceStepBean);
                }

                if ((response.obj.couponList != null && response.obj.couponList.size() > 0) || (response.obj.h5ActivityList != null && response.obj.h5ActivityList.size() > 0) || (response.obj.stepList != null && response.obj.stepList.size() > 0) || response.obj.promotionsInfoList != null && response.obj.promotionsInfoList.size() > 0) {
                    DiscountCouponActivityListResponse.ObjBean bean = new DiscountCouponActivityListResponse.ObjBean();
                    bean.title = "最优惠活动";
                    bean.drawableId = R.drawable.icon_good_detail_coupon_optimal;
                    bean.couponList = response.obj.couponList;
                    bean.h5ActivityList = response.obj.h5ActivityList;
                    bean.stepList = response.obj.stepList;
                    bean.promotionsInfoList = response.obj.promotionsInfoList;
                    mDialogCouponList.add(bean);
                }

                if ((response.obj.noCouponList != null && response.obj.noCouponList.size() > 0) || (response.obj.noH5ActivityList != null && response.obj.noH5ActivityList.size() > 0) || (response.obj.noStepList != null && response.obj.noStepList.size() > 0) || response.obj.noPromotionsInfoList != null && response.obj.noPromotionsInfoList.size() > 0) {
                    DiscountCouponActivityListResponse.ObjBean bean = new DiscountCouponActivityListResponse.ObjBean();
                    bean.title = "其他优惠活动";
                    bean.drawableId = R.drawable.icon_good_detail_coupon_other;
                    bean.couponList = response.obj.noCouponList;
                    bean.h5ActivityList = response.obj.noH5ActivityList;
                    bean.stepList = response.obj.noStepList;
                    bean.promotionsInfoList = response.obj.noPromotionsInfoList;
                    mDialogCouponList.add(bean);
                }
            }
        }
        mGoodDetailCouponDialogAdapter.addAllData(mDialogCouponList);
        mallCouponListPresenter.loadData(mCouponParamMap,isPrice);
    }

    @Override
    public void refreshMallCouponListView(CouponListResponse response,boolean isPrice) {
        if (response.success) {
            if (response.obj != null && response.obj.size() > 0) {
                if (mDialogCouponList.size()>0&&mDialogCouponList.get(mDialogCouponList.size()-1).title.equals("其他优惠活动")) {
                    DiscountCouponActivityListResponse.ObjBean couponTitleBean = mDialogCouponList.get(mDialogCouponList.size()-1);
                    if (couponTitleBean.couponList == null) {
                        couponTitleBean.couponList = new ArrayList<>();
                    }
                    couponTitleBean.couponList.addAll(response.obj);
                }else {
                    DiscountCouponActivityListResponse.ObjBean bean = new DiscountCouponActivityListResponse.ObjBean();
                    bean.title = "其他优惠活动";
                    bean.drawableId = R.drawable.icon_good_detail_coupon_other;
                    bean.couponList = response.obj;
                    mDialogCouponList.add(bean);
                }

                mGoodDetailCouponDialogAdapter.addAllData(mDialogCouponList);
            }
        }
        if (mDetailCouponInfoDialog != null && !mDetailCouponInfoDialog.isShowing()) {
            mDetailCouponInfoDialog.show();
        }
    }

    /**
     * Reports an exposure at position 0 for the given page type and id.
     */
    private void ExposureData(String pageType,String pageId){
        ExposureClickDataUtils.ExposureData(this, 0, pageType, pageId);
    }
}
