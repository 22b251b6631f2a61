/*
 * Shows one shop's details in a list header above a two-column grid of its products. It also pages
 * through the products, adds items to the cart with a flying animation, and opens map, dialer,
 * album, promotion, branch and cart screens. initView creates the presenter, reads the shop id
 * from the intent, builds the list and header, then asks for the shop info and the first product
 * page. The presenter answers through handleMsg with a numeric code and a payload. pageNum,
 * shopDetail and imageUrls are shared between these callbacks and the click handlers.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.shop.normal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.adapter.yuelife.ProductListAdapter;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.contract.OilCardContract;
import com.garlebex.qybenben.domain.yuelife.ShopDetailModel;
import com.garlebex.qybenben.domain.yuelife.ShopProductItemModel;
import com.garlebex.qybenben.domain.yuelife.ShoppingCartCountModel;
import com.garlebex.qybenben.presenter.YueLifePresenter;
import com.garlebex.qybenben.ui.activitys.LoginActivity;
import com.garlebex.qybenben.ui.activitys.album.AlbumActivity;
import com.garlebex.qybenben.ui.activitys.baidumap.LocationMapActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.order.ShoppingCartActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.shop.others.ProductDetailActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.shop.others.ShopFenDianListActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.shop.others.ShopPromotionListActivity;
import com.garlebex.qybenben.utils.ActivityNavigator;
import com.garlebex.qybenben.utils.AppUtils;
import com.garlebex.qybenben.utils.DensityUtils;
import com.garlebex.qybenben.utils.ImageLoader;
import com.garlebex.qybenben.utils.NetworkUtils;
import com.garlebex.qybenben.utils.PermissionHelper;
import com.garlebex.qybenben.utils.StringUtils2;
import com.garlebex.qybenben.utils.ToastUtils;
import com.garlebex.qybenben.utils.UserSession;
import com.garlebex.qybenben.widget.ShoppingCartAnimation;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 商户详情界面
 */
public class ShopDetailV2Activity extends BaseActivity<OilCardContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, RecyclerArrayAdapter.OnItemClickListener, RecyclerArrayAdapter.OnLoadMoreListener, OilCardContract.View2 {

    /**
     * These three fields are assigned by ShopDetailV2Activity_ViewBinding, and they must be bound
     * before initRecyclerView and initHeaderView use them.
     */
    @BindView(R.id.erv_shopdetailv2_productList)
    EasyRecyclerView erv_list;
    @BindView(R.id.fl_shopfooddetail_shoppingCart)
    FrameLayout fl_shoppingCart;
    @BindView(R.id.tv_shopfooddetail_buyCountNum)
    TextView tv_buyCountNum;

    /**
     * The header views below are looked up by hand in initHeaderView from a separately inflated
     * header layout, not bound by ButterKnife.
     */
    View headerView;
    //返回
    LinearLayout backLayout;
    //收藏商户
    ImageButton collectButton;
    //分享商户
    ImageButton shareButton;
    //商户头像
    ImageView shopLogoImage;
    //商户名称
    TextView shopNameText;
    //商户评分
    ImageView avgStarImage;
    //商户评价数量
    TextView evaluateNumText;
    //商户收藏数量
    TextView collectNumText;
    //商户地址布局
    LinearLayout addressLayout;
    //商户地址显示框
    TextView addressText;
    //商户电话
    LinearLayout phoneLayout;
    //我要买单
    Button buyNowButton;
    //查看商户的所有促销
    RelativeLayout promotionLayout;
    //查看所有分店
    RelativeLayout fendianLayout;
    //申领商家
    RelativeLayout claimBusinessLayout;

    /**
     * Created in initRecyclerView; initHeaderView adds the header to it, so it must exist first.
     */
    ProductListAdapter productAdapter;

    /**
     * Read from the "sh_id" extra and reused in every presenter request and in the bundles passed
     * to child screens.
     */
    private int shopId;
    private int productId = 0;
    private int trModel = 0;
    /**
     * Stays null until the 20009 branch of handleMsg delivers a non-null model, which is why the
     * address and phone handlers check it.
     */
    private ShopDetailModel shopDetail;
    /**
     * Null until bindShopDetail runs, then rebuilt there with the logo first and the gallery
     * images after it.
     */
    private ArrayList<String> imageUrls;
    private String cityCode = "410100";
    /**
     * Fixed coordinates sent with getBusinessInfo in initView.
     */
    private Double latitude = 34.770261;
    private Double longitude = 113.739335;
    private int sortType = 1;
    private int categoryId = 3;
    /**
     * Page index for getShopProductList: onRefresh sets it to 1, onLoadMore increments it, and
     * handleMsg clears the adapter only when it is 1.
     */
    private int pageNum = 1;
    private int pageSize = 15;
    private boolean firstLoad = true;
    private String origin = "normal";
    /**
     * Sent with every cart request and passed as "sht_model" to the cart and product screens.
     */
    private int shoppingType = 1;  //购物车类型

    private ShoppingCartAnimation addToCartAnimation; //动画
    /**
     * Start point of the fly animation, stored in onAddToCart before the add request so the
     * success branch can use it.
     */
    private int[] clickLocation;   //开始动画角标受用户点击的数据点
    /**
     * Filled once, after the first layout pass, with the cart button's window position; it is the
     * animation's end point.
     */
    int[] cartLocation = new int[2];  //购物车位置参数

    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {
        // Forwards to bindPresenter, whose body is empty; mPresenter is actually assigned in
        // initView.
        bindPresenter(presenter);
    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected int getLayout() {
        return R.layout.yuelife_shopdetailv2;
    }

    @Override
    protected void initView() {
        // The presenter gets this activity as its view, so its results return through handleMsg.
        mPresenter = new YueLifePresenter(this);
        addToCartAnimation = new ShoppingCartAnimation(this);
        // getExtras() must not be null here, and a missing int key yields 0.
        shopId = getIntent().getExtras().getInt("sh_id");
        trModel = getIntent().getExtras().getInt("tr_model");
        // Order matters: initRecyclerView creates productAdapter, and initHeaderView then calls
        // addHeader on it.
        initRecyclerView();
        initHeaderView();
        // The shop info request and the first product page request run independently, so either
        // reply may reach handleMsg first.
        mPresenter.getBusinessInfo(shopId, latitude, longitude);
        onRefresh();
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart badge on every resume so it reflects changes made on the cart or
        // product screens. While logged out, the badge keeps its last state.
        if (Constants.isLogin) {
            mPresenter.getShoppingCartCount(shopId, shoppingType);
        }
    }

    //绑定Presenter
    public void bindPresenter(OilCardContract.Presenter presenter) {

    }

    //初始化RecyclerView
    private void initRecyclerView() {
        erv_list.setAdapter(productAdapter = new ProductListAdapter(this));
        // Two columns; the span lookup from the adapter lets the header and the load-more footer
        // span both columns instead of sitting in one cell.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSpanSizeLookup(productAdapter.obtainGridSpanSizeLookUp(2));
        erv_list.setLayoutManager(manager);     //设置列表样式
        erv_list.setEmptyView(R.layout.include_nodata);
        erv_list.setErrorView(R.layout.include_error);
        erv_list.setRefreshListener(this);
        // 8dp is converted to pixels for the gap between items, and the edge and start flags also
        // pad the outer edges of the grid.
        com.jude.easyrecyclerview.decoration.SpaceDecoration itemDec = new com.jude.easyrecyclerview.decoration.SpaceDecoration(DensityUtils.dpToPx(this, 8.0F));
        itemDec.setPaddingEdgeSide(true);
        itemDec.setPaddingStart(true);
        erv_list.addItemDecoration(itemDec);
        // Registers this activity as the load-more listener, so onLoadMore fires when the user
        // scrolls to the footer.
        productAdapter.setMore(R.layout.include_loadmore, this);
        productAdapter.setNoMore(R.layout.include_nomore);
        // Tapping the error view retries from page 1.
        erv_list.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        productAdapter.setOnItemClickListener(this);

        productAdapter.setOnProductClickListener(new ProductListAdapter.OnProductClickListener() {
            @Override
            public void onAddToCart(int position, int[] startLocation) {
                // Logged-out users are sent to login and nothing is added.
                if (!Constants.isLogin) {
                    startActivity(LoginActivity.class);
                } else {
                    clickLocation = startLocation;
                    mPresenter.addShoppingCart(position, 1, origin, shoppingType);
                    // The progress dialog is closed by handleMsg, which dismisses it for every
                    // reply code.
                    showProgress("添加购物车...");
                }
            }
        });
    }

    //初始化HeaderView
    private void initHeaderView() {
        headerView = LayoutInflater.from(this).inflate(R.layout.yuelife_shopdetailv2_header, null);
        backLayout = (LinearLayout) ButterKnife.findById(headerView, R.id.ll_common_back);
        collectButton = (ImageButton) ButterKnife.findById(headerView, R.id.ibtn_shopinfo_title_collect);
        shareButton = (ImageButton) ButterKnife.findById(headerView, R.id.ibtn_shopinfo_title_share);
        buyNowButton = (Button) ButterKnife.findById(headerView, R.id.btn_shopdetail_buyNow);
        shopNameText = (TextView) ButterKnife.findById(headerView, R.id.tv_shopdetail_shopName);
        avgStarImage = (ImageView) ButterKnife.findById(headerView, R.id.iv_shopdetail_commentAvgStar);
        evaluateNumText = (TextView) ButterKnife.findById(headerView, R.id.tv_shopdetail_evaluateNum);
        collectNumText = (TextView) ButterKnife.findById(headerView, R.id.tv_shopdetail_shoucangNum);
        addressLayout = (LinearLayout) ButterKnife.findById(headerView, R.id.ll_shopdetail_address);
        addressText = (TextView) ButterKnife.findById(headerView, R.id.tv_shopdetail_address);
        phoneLayout = (LinearLayout) ButterKnife.findById(headerView, R.id.ll_shopdetail_phone);
        shopLogoImage = (ImageView) ButterKnife.findById(headerView, R.id.iv_shopdetail_shopLogo);
        promotionLayout = (RelativeLayout) ButterKnife.findById(headerView, R.id.rl_shopdetail_promotion);
        fendianLayout = (RelativeLayout) ButterKnife.findById(headerView, R.id.rl_shopdetail_fendian);
        claimBusinessLayout = (RelativeLayout) ButterKnife.findById(headerView, R.id.rl_shopdetail_claimBusiness);

        // The same pre-inflated header view is returned every time. onBindView stays empty because
        // bindShopDetail writes straight into the header's view fields.
        productAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return headerView;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });

        // The window position is only meaningful after layout, so it is read in the first
        // global-layout callback. Removing the listener makes it run once.
        fl_shoppingCart.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fl_shoppingCart.getLocationInWindow(cartLocation);
                fl_shoppingCart.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    //初始化事件
    @Override
    protected void initEvent() {
        // Uses the header views, so it depends on initHeaderView having already run.
        backLayout.setOnClickListener(this);
        shopLogoImage.setOnClickListener(this);
        addressLayout.setOnClickListener(this);
        phoneLayout.setOnClickListener(this);
        buyNowButton.setOnClickListener(this);
        claimBusinessLayout.setOnClickListener(this);
        fendianLayout.setOnClickListener(this);
        promotionLayout.setOnClickListener(this);
        fl_shoppingCart.setOnClickListener(this);
    }

    @Override    //数据处理
    public <V> void handleMsg(int what, V data) {
        // Runs for every code, including replies to requests that never showed a progress dialog.
        dismisProgress();
        switch (what) {
            case 20008:
                // A failed page load stops the load-more footer and swaps the list to the error
                // view, whose click retries via onRefresh.
                productAdapter.stopMore();
                erv_list.showError();
                showToast((String) data);
                break;
            case 20007:
                firstLoad = false;
                List<ShopProductItemModel> productList = (List<ShopProductItemModel>) data;

                if (productList != null && productList.size() > 0) {

                    // On page 1 the adapter is cleared first, so a refresh replaces the list;
                    // later pages append. For example, pulling to refresh after page 3 sets
                    // pageNum to 1, and the new 15 items replace the earlier 45. A null or empty
                    // page stops load-more instead.
                    if (pageNum == 1) {
                        productAdapter.clear();
                    }
                    productAdapter.addAll(productList);
                } else {
                    productAdapter.stopMore();
                }
                break;
            case 20010:
                showToast((String) data);
                break;
            case 20009:
                shopDetail = (ShopDetailModel) data;
                if (shopDetail != null) {
                    bindShopDetail();
                }
                break;
            case 20026:
                showToast((String) data);
                break;
            case 20017:
                //启动添加到购物车动画
                addToCartAnimation.startFlyAnimation(clickLocation, cartLocation);
                addToCartAnimation.setAnimationEndListener(new ShoppingCartAnimation.OnAnimationEndListener() {
                    @Override
                    public void onAnimationEnd2() {
                        mPresenter.getShoppingCartCount(shopId, shoppingType);
                    }
                });
                break;
            case 20018:
                ToastUtils.showToast(this, (String) data);
                break;
            case 20023:
                ShoppingCartCountModel oilCartCount = (ShoppingCartCountModel) data;
                // Any count above 0 shows the badge, for example a count of 3 shows "3"; 0 or less
                // hides it entirely.
                if (oilCartCount.count > 0) {
                    tv_buyCountNum.setVisibility(View.VISIBLE);
                    tv_buyCountNum.setText(oilCartCount.count + "");
                } else {
                    tv_buyCountNum.setVisibility(View.GONE);
                }
                break;
            case 20024:
                ToastUtils.showToast(this, (String) data);
                break;

        }
    }

    //绑定商户详情数据
    public void bindShopDetail() {
        // The placeholder image shows while the logo loads.
        ImageLoader.loadImageWithPlaceholder(this, shopLogoImage, shopDetail.sh_pic, R.mipmap.qy_business_list_item_small_default);
        shopNameText.setText(shopDetail.sh_name);
        evaluateNumText.setText(shopDetail.sh_evaluateNum + "条评价");
        collectNumText.setText(shopDetail.sh_collectNum + "人收藏");
        avgStarImage.setBackgroundResource(UserSession.starRatingIcon(shopDetail.sh_scoreAvg));
        // An empty address shows "暂无".
        addressText.setText(StringUtils2.defaultIfEmpty(shopDetail.sh_addr, "暂无"));
        // Rebuilt on each bind, so the logo is always index 0. With two gallery images the list
        // has three URLs, and openAlbum(imageUrls, 0) opens on the logo.
        imageUrls = new ArrayList<>();
        imageUrls.add(shopDetail.sh_pic);
        List<ShopDetailModel.Sh_ImageItemModel> shopImages = shopDetail.sh_imageList;
        if (shopImages == null || shopImages.size() < 1) {
        } else {
            for (ShopDetailModel.Sh_ImageItemModel shopImage : shopImages) {
                imageUrls.add(shopImage.sh_image);
            }
        }
    }

    /**
     * 打开相册
     */
    private void openAlbum(ArrayList<String> imageUrls, int image_position) {
        // AlbumActivity receives the URL list under "imageList" and the starting index under
        // "position".
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imageList", imageUrls);
        bundle.putInt("position", image_position);
        ActivityNavigator.getInstance(this).startActivity(AlbumActivity.class, bundle);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next product reply clear the adapter before adding.
        pageNum = 1;
        mPresenter.getShopProductList(shopId, sortType, categoryId, pageNum, pageSize);
    }

    @Override
    public void onLoadMore() {        //加载更多
        // Incremented before the request, so the reply is treated as a later page and appended.
        pageNum = pageNum + 1;
        mPresenter.getShopProductList(shopId, sortType, categoryId, pageNum, pageSize);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //头部部分
            case R.id.ll_common_back:
                finish();
                break;
            case R.id.iv_shopdetail_shopLogo:
                openAlbum(imageUrls, 0);
                break;
            case R.id.ll_shopdetail_address:
                // The map needs the loaded shop info and both coordinate strings. When the network
                // is unavailable, the click does nothing.
                if (shopDetail == null) {
                    ToastUtils.showToast(this, "未获得商家信息");
                } else if (StringUtils.isEmpty(shopDetail.sh_latitude) || StringUtils.isEmpty(shopDetail.sh_longitude)) {
                    ToastUtils.showToast(this, "商家经纬度信息为空");
                } else if (NetworkUtils.isNetworkAvailable()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("targetName", shopDetail.sh_name);
                    bundle.putString("targetAddress", shopDetail.sh_addr);
                    // parseDouble throws NumberFormatException if a stored coordinate string is
                    // not numeric.
                    bundle.putDouble("targetLat", Double.parseDouble(shopDetail.sh_latitude));
                    bundle.putDouble("targetLon", Double.parseDouble(shopDetail.sh_longitude));
                    ActivityNavigator.getInstance(this).startActivity(LocationMapActivity.class, bundle);

                }
                break;
            case R.id.ll_shopdetail_phone:
                // The dialer opens only after the phone permission is granted. shopDetail is
                // checked inside the callback because the shop info may still be loading.
                new PermissionHelper(this, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted(int requstCode) {
                        if (shopDetail == null) {
                            ToastUtils.showToast(ShopDetailV2Activity.this, "未获得商家信息");
                        } else {
                            // ACTION_DIAL opens the dialer with the number filled in, without
                            // placing the call.
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + shopDetail.sh_phone)));
                        }
                    }

                    @Override
                    public void onDenied(int requstCode) {
                        ToastUtils.showToast(ShopDetailV2Activity.this, "您拒绝了电话权限，无法调用电话界面");
                    }
                }).requestPermissions(new String[][]{com.yanzhenjie.permission.Permission.PHONE});
                break;
            //购买部分
            case R.id.btn_shopdetail_buyNow:
                String phonenum = Constants.userPhoneNO;
                // Opens the pay page with the shop id. The user's phone number is escaped with
                // Uri.encode so its characters cannot break the query string.
                AppUtils.openUrlPage(this, "https://shop.storefront.example/member.php?mod=pay_s1&shid=" + shopId + "&phone=" + Uri.encode(phonenum) + "&from=app", "我要买单");
                break;
            //分店/优惠促销/商家申领部分
            case R.id.rl_shopdetail_promotion:
                //查看商户的所有促销信息
                Bundle bundle = new Bundle();
                bundle.putInt("sh_id", shopId);
                ActivityNavigator.getInstance(this).startActivity(ShopPromotionListActivity.class, bundle);
                break;
            case R.id.rl_shopdetail_fendian:
                //查看商户所有分店
                Bundle bundle1 = new Bundle();
                bundle1.putInt("sh_id", shopId);
                ActivityNavigator.getInstance(this).startActivity(ShopFenDianListActivity.class, bundle1);
                break;
            case R.id.rl_shopdetail_claimBusiness:
                //申领商户
                String requestURL = "http://www.storefront.example/csxft_wap/index.html";
                AppUtils.openUrlPage(this, requestURL, "申领商家");
                break;
            //购物车
            case R.id.fl_shopfooddetail_shoppingCart:
                //跳转到购物车列表
                if (!Constants.isLogin) {
                    startActivity(LoginActivity.class);
                } else {
                    Bundle bundles = new Bundle();
                    bundles.putInt("sh_id", shopId);
                    bundles.putInt("tr_model", trModel);
                    bundles.putInt("sht_model", shoppingType);
                    startActivityConfirmLogin(ShoppingCartActivity.class, bundles);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // RecyclerArrayAdapter reports positions among data items, not counting the header, so
        // getItem needs no offset.
        ShopProductItemModel productItem = (ShopProductItemModel) productAdapter.getItem(position);
        int sku_id = productItem.sku_id;
        Bundle bundle = new Bundle();
        bundle.putInt("sku_id", sku_id);
        bundle.putInt("sh_id", shopId);
        bundle.putInt("tr_model", trModel);
        bundle.putInt("tr_id", productId);
        bundle.putInt("sht_model", shoppingType);
        bundle.putString("sht_origin", "normal");
        startActivity(ProductDetailActivity.class, bundle);
    }
}
