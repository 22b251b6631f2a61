package com.garlebex.qybenben.ui.views;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.google.common.base.Preconditions;
import com.hyphenate.chat.EMClient;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.adapter.CargoodsHotRecommendAdapter;
import com.garlebex.qybenben.adapter.yuelife.ShopListAdapter;
import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.base.RootView;
import com.garlebex.qybenben.contract.StationContract;
import com.garlebex.qybenben.domain.CargoodsHotRecommendModel;
import com.garlebex.qybenben.domain.yuelife.PcaModel;
import com.garlebex.qybenben.domain.yuelife.ShopModel;
import com.garlebex.qybenben.ui.activitys.ChooseOilPackageActivity;
import com.garlebex.qybenben.ui.activitys.CityListActivity;
import com.garlebex.qybenben.ui.activitys.LoginActivity;
import com.garlebex.qybenben.ui.activitys.RechargeOilCardChooseQuotaActivity;
import com.garlebex.qybenben.ui.activitys.TempChatActivity;
import com.garlebex.qybenben.utils.ActivityNavigator;
import com.garlebex.qybenben.utils.AppUtils;
import com.garlebex.qybenben.utils.MathUtils;
import com.garlebex.qybenben.utils.PermissionHelper;
import com.garlebex.qybenben.utils.ToastUtils;
import com.garlebex.qybenben.utils.UserSession;
import com.garlebex.qybenben.utils.map.BaiduLocationHelper;
import com.uuch.adlibrary.bean.AdInfo;
import com.uuzuche.lib_zxing.activity.BarCodeActivity;
import com.yanzhenjie.permission.Permission;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeView extends RootView<StationContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, AdapterView.OnItemClickListener, RecyclerArrayAdapter.OnLoadMoreListener, StationContract.View2
{
    /**
     * HomeView shows the searchable home page: a header with a banner, service entries and a
     * recommendation grid, followed by a paged list of nearby shops.
     */
    private static final String TAG = HomeView.class.getSimpleName();
    View headerView;
    @BindView(R.id.tb_home_searchBar)
    Toolbar tb_searchBar;
    @BindView(R.id.tv_home_cityName)
    TextView tv_cityName;
    @BindView(R.id.et_home_search)
    EditText et_search;
    @BindView(R.id.iv_home_qrcode)
    ImageView iv_qrcode;
    @BindView(R.id.iv_home_chat)
    ImageView iv_chat;
    @BindView(R.id.tv_home_chatUnReadCount)
    TextView tv_chatUnReadCount;

    @BindView(R.id.erv_home_oilstation_list)
    EasyRecyclerView erv_list;
    LinearLayout myOilCardLayout;
    LinearLayout oilPackageLayout;
    LinearLayout directRechargeLayout;
    LinearLayout rechargePackageLayout;
    FrameLayout bannerLayout;
    GridView recommendGrid;
    TextView refreshRecommendView;
    CargoodsHotRecommendAdapter recommendAdapter;

    /**
     * This is the scroll distance over which the search bar fades from transparent to
     * colorPrimary. initEvent sets it to the banner height minus the toolbar height.
     */
    private int scrollThreshold;
    private ShopListAdapter shopAdapter;
    private int shopType = 0;
    /**
     * These are the fallback city code and coordinates for the shop search. They are used until
     * getLocationPos finds Constants.selectedArea or Constants.baiduLocation.
     */
    private String cityCode = "410100";
    private Double latitude = 34.770261;
    private Double longitude = 113.739335;
    /**
     * Page numbers start at 1. handleMsg replaces the list only when the reply is for page 1, and
     * appends it otherwise.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    private boolean firstLoad = true;
    private List<AdInfo> adList = null;
    Activity activity;

    public HomeView(Context context)
    {
        super(context);
    }

    public HomeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public HomeView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void getLayout() {
        inflate(mContext, R.layout.fragment_home_view, this);
    }

    @Override
    protected void initView() {
        // The header is inflated without a parent and given to the adapter as its header, so it
        // scrolls away with the shop list. Its children are found by id here because the @BindView
        // fields only cover the main layout.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.fragment_home_header, null);
        bannerLayout = ButterKnife.findById(headerView, R.id.fl_home_banner);
        myOilCardLayout = ButterKnife.findById(headerView, R.id.ll_home_myOilCard);
        oilPackageLayout = ButterKnife.findById(headerView, R.id.ll_home_oilPackage);
        directRechargeLayout = ButterKnife.findById(headerView, R.id.ll_home_directRechargeOilCard);
        rechargePackageLayout = ButterKnife.findById(headerView, R.id.ll_home_zhichongtaocan);
        recommendGrid = ButterKnife.findById(headerView, R.id.gv_home_tujianlist);
        refreshRecommendView = ButterKnife.findById(headerView, R.id.tv_home_tujianlistRefresh);

        erv_list.setAdapter(shopAdapter = new ShopListAdapter(mContext));
        erv_list.setLayoutManager(new LinearLayoutManager(mContext));
        erv_list.setErrorView(R.layout.include_error);
        erv_list.setRefreshListener(this);
        // 给adapter添加加载更多视图
        shopAdapter.setMore(R.layout.include_loadmore, this);
        shopAdapter.setNoMore(R.layout.include_nomore);
        // Every onCreateView call returns the same view instance. onBindView leaves it alone
        // because its content is set by handleMsg and the click handlers.
        shopAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return headerView;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });

        // This shows the badge once at start. Later updates arrive through the
        // event_chatUnreadCount event.
        refreshUnreadBadge();
    }

    @Override
    protected void initEvent() {
        et_search.setOnClickListener(this);
        directRechargeLayout.setOnClickListener(this);
        oilPackageLayout.setOnClickListener(this);
        myOilCardLayout.setOnClickListener(this);
        rechargePackageLayout.setOnClickListener(this);
        iv_qrcode.setOnClickListener(this);
        iv_chat.setOnClickListener(this);
        recommendGrid.setOnItemClickListener(this);
        refreshRecommendView.setOnClickListener(this);
        tv_cityName.setOnClickListener(this);

        final ViewGroup.LayoutParams bannerParams = bannerLayout.getLayoutParams();
        ViewGroup.LayoutParams toolbarParams = tb_searchBar.getLayoutParams();
        // For example, a 600 px banner under a 150 px toolbar gives 450, so the bar is fully
        // coloured once the list has scrolled 450 px.
        scrollThreshold = bannerParams.height - toolbarParams.height;
        // 随列表滚动逐渐显示搜索栏背景色
        erv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // This is the running scroll offset. dy is negative when scrolling back up, so the
            // colour fades out again.
            private int totalDy = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy += dy;
                if (totalDy <= scrollThreshold) {
                    // This blends from 0 (fully transparent) towards colorPrimary. At totalDy 225
                    // of 450 the ratio is 0.5.
                    float percent = totalDy/(float)scrollThreshold;
                    tb_searchBar.setBackgroundColor(ColorUtils.blendARGB(
                            0, ContextCompat.getColor(mContext, R.color.colorPrimary), percent));
                } else {
                    tb_searchBar.setBackgroundColor(ColorUtils.blendARGB(
                            0, ContextCompat.getColor(mContext, R.color.colorPrimary), 1));
                }
            }
        });
        // Tapping the error view retries from page 1.
        erv_list.getErrorView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
        shopAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ShopModel shop = shopAdapter.getItem(position);
                UserSession.openShopDetail(mContext, shop.sh_id, shop.tr_id, shop.tr_model);
            }
        });
    }

    @Override
    public void setPresenter(StationContract.Presenter presenter) {
        // checkNotNull throws on a null presenter. The recommendations are requested right away,
        // so the presenter must be ready for calls when it is set.
        mPresenter = Preconditions.checkNotNull(presenter);
        loadRecommendList();
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;

        // 申请定位权限
        new PermissionHelper(this.activity, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(int requestCode) {
                // 定位
                requestLocation();
            }

            @Override
            public void onDenied(int requestCode) {
                ToastUtils.showToast(mContext, "您拒绝了定位权限，无法搜索到附近商家");
            }
        }).requestPermissions(new String[][]{Permission.LOCATION});
    }

    private void loadRecommendList() {
        // A random start offset lets each tap on the refresh link show a different batch of four
        // recommendations.
        int startNum = MathUtils.randomInt(1, 90);
        mPresenter.loadStations(startNum, 4);
    }

    @Override
    public <V> void handleMsg(int what, V result) {
        // The progress dialog is dismissed for every message, including codes not handled below.
        dismisProgress();
        switch (what) {
            case 20001:
                firstLoad = false;
                // 20001 carries a shop page. A null or empty page stops load more. A non-empty
                // first page replaces the old list, and later pages are appended.
                List<ShopModel> list = (List<ShopModel>) result;
                if (list != null && list.size() > 0) {
                    if (pageNum == 1) {
                        shopAdapter.clear();
                    }
                    shopAdapter.addAll(list);
                } else {
                    shopAdapter.stopMore();
                    if (pageNum == 1) {
                        shopAdapter.stopMore();
                    }
                }
                break;
            // 20002 carries an error text. Load more is stopped and the error view, which retries
            // on tap, is shown.
            case 20002:
                shopAdapter.stopMore();
                erv_list.showError();
                ToastUtils.showToast(mContext, (String) result);
                break;
            case 110039:
                List<CargoodsHotRecommendModel> recommendList = (List<CargoodsHotRecommendModel>) result;
                // An empty recommendation reply keeps the current grid and adapter.
                if (recommendList != null && recommendList.size() > 0) {
                    recommendAdapter = new CargoodsHotRecommendAdapter(mContext, recommendList);
                    recommendGrid.setAdapter(recommendAdapter);
                }
                break;
            case 110040:
                ToastUtils.showToast(mContext, (String) result);
                break;
            case 200125:
                // 200125 carries the located area. It must be stored before getBusinessShopList,
                // because getLocationPos reads Constants.selectedArea for the city code and label.
                // The city is built from the area's parent name and code.
                PcaModel area = (PcaModel) result;
                Constants.selectedArea = area;
                PcaModel city = new PcaModel();
                city.ap_name = area.ap_parent_name;
                city.ap_code = area.ap_parent_code;
                Constants.selectedCity = city;
                getBusinessShopList();
                showProgress();
                break;
        }
    }

    private void getBusinessShopList() {
        // Coordinates and city code are re-read before every search, so paging always uses the
        // latest stored location and area.
        getLocationPos();
        mPresenter.searchStations(shopType, cityCode, latitude, longitude, pageNum, pageSize);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        getBusinessShopList();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request is sent, so handleMsg appends the reply.
        pageNum += 1;
        getBusinessShopList();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_home_directRechargeOilCard:
                Bundle bundle = new Bundle();
                bundle.putSerializable("operType", RechargeOilCardChooseQuotaActivity.OperRechargeOilCardType.Recharge);
                ActivityNavigator.getInstance(mContext).startActivityIfLoggedIn(RechargeOilCardChooseQuotaActivity.class, bundle);
                break;
            case R.id.ll_home_oilPackage:
                ActivityNavigator.getInstance(mContext).startActivityIfLoggedIn(ChooseOilPackageActivity.class);
                break;
            case R.id.ll_home_zhichongtaocan:
                if (Constants.isLogin) {
                    // The session id is read at tap time, so the page opens with the current
                    // login.
                    String chongzhitaocanurl = "https://recharge.example/index.php?mod=ucar_recharge_package&sessionid="
                            + Constants.sessionId + "&from=app ";
                    AppUtils.openUrlPage(mContext, chongzhitaocanurl, "直充套餐");
                } else {
                    ActivityNavigator.getInstance(mContext).startActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_home_myOilCard:
                if (Constants.isLogin) {
                    // This uses the city code last set by getLocationPos, or the default if none
                    // was found.
                    String oilCardServiceUrl = "https://h5.partner.example/zkyq-web/zkyq/begin?agentCode=YOUR_AGENT_CODE&accountNo="
                            + Constants.meId + "&cityCode=" + cityCode;
                    AppUtils.openUrlPage(mContext, oilCardServiceUrl, "犇犇车保");
                } else {
                    ActivityNavigator.getInstance(mContext).startActivity(LoginActivity.class);
                }
                break;
            case R.id.tv_home_tujianlistRefresh:
                loadRecommendList();
                break;
            case R.id.tv_home_cityName:
                ActivityNavigator.getInstance(mContext).startActivityForResult(CityListActivity.class, null, 1002);
                break;
            case R.id.iv_home_chat:
                ActivityNavigator.getInstance(mContext).startActivity(TempChatActivity.class);
                break;
            case R.id.iv_home_qrcode:
                ActivityNavigator.getInstance(mContext).startActivityForResult(BarCodeActivity.class, null, Constants.REQUEST_QRCODE);
                break;
        }
    }

    private void requestLocation() {
        BaiduLocationHelper.getInstance().startLocation(mContext, 1, new BaiduLocationHelper.LocationCallback() {
            @Override
            public void onLocationResult(boolean ret, BDLocation location) {
                // On success, only the district lookup is sent, and the shop search starts from
                // its 200125 reply. On failure, the search runs with the coordinates and city code
                // already held.
                if (ret) {
                    // getLocationPos overwrites these coordinates whenever Constants.baiduLocation
                    // is set.
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    mPresenter.searchByName(location.getDistrict(), "3");
                } else {
                    ToastUtils.showToast(mContext, "定位失败");
                    getBusinessShopList();
                    showProgress();
                }
            }
        });
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "event_slectcitylist")
    public void changeLocation(String msg) {
        onRefresh();
    }

    @Subscriber(mode = ThreadMode.MAIN, tag = "event_chatUnreadCount")
    public void updateChatUnreadCount(String msg) {
        refreshUnreadBadge();
    }

    private void refreshUnreadBadge() {
        int unReadCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
        // INVISIBLE rather than GONE keeps the badge's space in the layout.
        if (unReadCount > 0) {
            tv_chatUnReadCount.setText(String.valueOf(unReadCount));
            tv_chatUnReadCount.setVisibility(VISIBLE);
        } else {
            tv_chatUnReadCount.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        CargoodsHotRecommendModel recommendModel = recommendAdapter.getItem(position);
        AppUtils.openUrlPage(mContext, recommendModel.pd_tbklongUrl, "爆品推荐");
    }

    private void getLocationPos() {
        // When neither a stored location nor a chosen area exists, the label is empty. A chosen
        // area wins over the located district for both city code and label. Coordinates come only
        // from the stored location.
        String provinceName = "";
        if (Constants.baiduLocation != null) {
            latitude = Constants.baiduLocation.getLatitude();
            longitude = Constants.baiduLocation.getLongitude();
            provinceName = Constants.baiduLocation.getDistrict();
        }
        if (Constants.selectedArea != null) {
            cityCode = Constants.selectedArea.ap_code;
            provinceName = Constants.selectedArea.ap_name;
        }
        tv_cityName.setText(provinceName);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows attach and detach, so no events reach the view while it is off
        // screen. Both subscribers run on the main thread and match on their tag strings.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }
}
