/*
 * Shows a paged list of shops that the presenter loads for the current area and coordinates.
 * initView builds the list with its error, load-more and no-more views, and registers with
 * EventBus; destoryView unregisters. initData, pull-to-refresh, load-more, a tap on the error view
 * and a city-change event each call presenter.shareLocation. The replies come back through
 * handleMsg: code 20001 carries a shop list and code 20002 carries an error message. `page` is
 * shared state: the request methods set it, and handleMsg reads it to decide whether to replace
 * the list or append to it. A presenter must be bound through setPresenter before initData runs.
 */
package com.garlebex.qybenben.ui.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Preconditions;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.adapter.yuelife.ShopListAdapter;
import com.garlebex.qybenben.base.BasePager;
import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.contract.ShareContract;
import com.garlebex.qybenben.domain.yuelife.ShopModel;
import com.garlebex.qybenben.utils.UserSession;
import com.garlebex.qybenben.utils.ToastUtils;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * 商家列表
 */
public class YueLifeBusinessListPager extends BasePager implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnLoadMoreListener, RecyclerArrayAdapter.OnItemClickListener, ShareContract.View2 {
    private static final String TAG = YueLifeBusinessListPager.class.getSimpleName();
    @BindView(R.id.erv_yuelife_businesslist_list)
    EasyRecyclerView erv_list;

    /**
     * Passed unchanged as the first argument of every shareLocation request; only the constructor
     * sets it.
     */
    private int type = 0;
    ShopListAdapter adapter;
    ShareContract.Presenter presenter;
    String cityName;
    /**
     * Starting area code and coordinates, sent when no location has been set; readLocation
     * replaces them whenever the Constants values are non-null.
     */
    private String areaCode = "410105";
    private Double latitude = 34.770261;
    private Double longitude = 113.739335;
    /**
     * 1-based page number: onRefresh resets it to 1 and onLoadMore increments it before its
     * request.
     */
    private int page = 1;
    private int pageSize = 15;
    /**
     * Only loadData checks this flag. The first 20001 reply clears it, so a later initData sends
     * no request, while onRefresh and onLoadMore still do.
     */
    private boolean canLoad = true;

    @Override
    public void setPresenter(ShareContract.Presenter presenter) {
        bindPresenter(presenter);
    }

    public YueLifeBusinessListPager(Context context, int _type) {
        super(context);
        this.type = _type;
    }

    @Override
    public View initView() {
        // Registration enables changeLocation; destoryView removes it.
        EventBus.getDefault().register(this);
        View view = LayoutInflater.from(mContext).inflate(R.layout.include_yuelife_businesslist, null);
        ButterKnife.bind(this, view);

        erv_list.setAdapter(adapter = new ShopListAdapter(mContext));
        erv_list.setLayoutManager(new LinearLayoutManager(mContext));

        erv_list.setErrorView(R.layout.include_error);
        erv_list.setRefreshListener(this);
        adapter.setMore(R.layout.include_loadmore, this);
        adapter.setNoMore(R.layout.include_nomore);
        // A tap on the error view restarts from page 1, the same as pull-to-refresh.
        erv_list.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        adapter.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void initData() {
        super.initData();

        loadData();
    }

    /**
     * Runs on the main thread for events posted with this tag. The city name it receives is
     * ignored; the refresh reads area and coordinates from Constants again.
     */
    @Subscriber(tag = "event_slectcitylist", mode = ThreadMode.MAIN)
    public void changeLocation(String cityName) {
        onRefresh();
    }


    private void loadData() {
        if (canLoad) {
            readLocation();
            presenter.shareLocation(type, areaCode, latitude, longitude, page, pageSize);
        }
    }

    /**
     * Copies each source only when it is non-null. Otherwise the previous values stay, whether
     * they are the defaults or values from setLocation.
     */
    private void readLocation() {
        if (Constants.baiduLocation != null) {
            latitude = Constants.baiduLocation.getLatitude();
            longitude = Constants.baiduLocation.getLongitude();
        }
        if (Constants.selectedArea != null) {
            areaCode = Constants.selectedArea.ap_code;
        }
    }


    public void bindPresenter(ShareContract.Presenter presenter) {
        // checkNotNull throws NullPointerException when given null, so a null presenter fails here
        // and not later inside a request.
        this.presenter = Preconditions.checkNotNull(presenter);
    }


    /**
     * 更改区域信息
     */
    public void setLocation(String cityName, String areaId, Double latitude, Double longitude) {
        // The next request calls readLocation first, so these values survive only for the parts
        // whose Constants source is null.
        this.cityName = cityName;
        this.areaCode = areaId;
        this.latitude = latitude;
        this.longitude = longitude;
    }


    @Override
    public void onRefresh() {
        this.page = 1;
        readLocation();
        presenter.shareLocation(type, areaCode, latitude, longitude, page, pageSize);
    }

    @Override
    public void onLoadMore() {
        // Page 2 becomes 3 before the request; handleMsg then sees page 3 and appends.
        this.page++;
        readLocation();
        presenter.shareLocation(type, areaCode, latitude, longitude, page, pageSize);
    }

    @SuppressWarnings(value = {"unchecked"})
    @Override
    public <V> void handleMsg(int what, V obj) {
        // The progress indicator is dismissed for every message code, including codes the switch
        // does not handle.
        dismisProgress();

        switch (what) {
            case 20001:
                canLoad = false;
                // For code 20001, obj must be a List of ShopModel or null; anything else fails at
                // the first element access.
                List<ShopModel> shops = (List<ShopModel>) obj;
                if (shops != null && shops.size() > 0) {
                    // The first page's reply goes through adapter.clear() before addAll, while later
                    // pages are appended; e.g. page 3 adds to the shops already shown.
                    if (page == 1) {
                        adapter.clear();
                    }
                    adapter.addAll(shops);
                } else {
                    // Empty or null data on page 1 also calls erv_list.showEmpty(); later pages only call
                    // adapter.stopMore().
                    if (page == 1) {    //加载第一页就没有数据，说明空数据
                        adapter.stopMore();
                        erv_list.showEmpty();
                    } else {// 没有更多数据
                        adapter.stopMore();
                    }
                }
                break;
            // Error reply: stops the load-more footer, shows the error view, which refreshes when
            // tapped, and toasts the message string in obj.
            case 20002:
                adapter.stopMore();
                erv_list.showError();
                ToastUtils.showToast(mContext, (String) obj);
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // The shop's sh_id, tr_id and tr_model identify the detail page to open.
        ShopModel model = adapter.getItem(position);
        UserSession.openShopDetail(mContext, model.sh_id, model.tr_id, model.tr_model);
    }

    @Override
    public void destoryView() {
        super.destoryView();
        EventBus.getDefault().unregister(this);
    }
}
