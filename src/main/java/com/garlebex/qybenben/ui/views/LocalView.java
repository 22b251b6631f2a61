/*
 * Shows a paged list of nearby stations. Once setActivity is called, it asks for location
 * permission, locates the device and requests page 1 from the presenter with those coordinates.
 * Results come back through handleMsg, which replaces the list for page 1 and appends to it for
 * later pages. Pull-to-refresh resets to page 1, and reaching the list's end asks for the next
 * page; both reuse the last coordinates. Tapping a row opens a map screen for that station when
 * the network is up.
 */
package com.garlebex.qybenben.ui.views;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.google.common.base.Preconditions;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.adapter.OilStationAdapter;
import com.garlebex.qybenben.base.RootView;
import com.garlebex.qybenben.contract.RouteContract;
import com.garlebex.qybenben.domain.LocalOilStationModel;
import com.garlebex.qybenben.ui.activitys.baidumap.LocationMapActivity;
import com.garlebex.qybenben.utils.ActivityNavigator;
import com.garlebex.qybenben.utils.NetworkUtils;
import com.garlebex.qybenben.utils.PermissionHelper;
import com.garlebex.qybenben.utils.ToastUtils;
import com.garlebex.qybenben.utils.map.BaiduLocationHelper;
import com.yanzhenjie.permission.Permission;

import java.util.List;

public class LocalView extends RootView<RouteContract.Presenter> implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnItemClickListener, RecyclerArrayAdapter.OnLoadMoreListener, RouteContract.View2 {
    private static final String TAG = LocalView.class.getSimpleName();
    /**
     * Last known coordinates; they stay 0.0 until a location succeeds, and refresh and load-more
     * reuse them.
     */
    private Double latitude = 0.0;
    private Double longitude = 0.0;
    @BindView(R.id.erv_localoilstation_list)
    EasyRecyclerView erv_list;
    OilStationAdapter adapter;
    /**
     * Page being requested, starting at 1; handleMsg compares it with 1 to choose between
     * replacing and appending.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    Activity activity;

    public LocalView(Context context) {
        super(context);
    }

    public LocalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void getLayout() {
        inflate(mContext, R.layout.fragment_local_view, this);
    }

    @Override
    protected void initView() {
        erv_list.setAdapter(adapter = new OilStationAdapter(mContext));
        erv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        erv_list.setRefreshListener(this);
        // 给adapter添加加载更多视图
        adapter.setMore(R.layout.include_loadmore, this);
        // setMore above also registers this view as the load-more listener, so reaching the end
        // calls onLoadMore; the no-more layout is shown after stopMore.
        adapter.setNoMore(R.layout.include_nomore);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void setPresenter(RouteContract.Presenter presenter) {
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    /**
     * Nothing is fetched until this is called with an activity for the permission request.
     * setPresenter must run first, because the location callback calls mPresenter.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;

        // 申请定位权限
        new PermissionHelper(this.activity, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted(int requestCode) {
                locateAndLoad();
            }

            @Override
            public void onDenied(int requestCode) {
                ToastUtils.showToast(mContext, "您拒绝了定位权限，无法搜索到附近油站");
            }
        }).requestPermissions(new String[][]{Permission.LOCATION});
    }

    @Override
    public <V> void handleMsg(int what, V result) {
        // The progress indicator is dismissed for every message code, including codes not handled
        // below.
        dismisProgress();
        switch (what) {
            case 110037:
                List<LocalOilStationModel> list = (List<LocalOilStationModel>) result;
                // With rows, page 1 clears the old rows first so a refresh replaces the list. For
                // example, after onRefresh pageIndex is 1 and 20 new rows replace the old ones,
                // while pageIndex 2 appends.
                if (list != null && list.size() > 0) {
                    if (pageIndex == 1) {
                        adapter.clear();
                    }
                    adapter.addAll(list);
                } else {
                    // An empty or null result stops load-more, and only on page 1 is the empty
                    // view shown as well.
                    if (pageIndex == 1) {
                        adapter.stopMore();
                        erv_list.showEmpty();
                    } else {
                        adapter.stopMore();
                    }
                }
                break;
            // Code 110038 carries a message string; it is toasted and the list switches to its
            // error view.
            case 110038:
                ToastUtils.showToast(mContext, (String) result);
                adapter.stopMore();
                erv_list.showError();
                break;
        }
    }

    private void locateAndLoad() {
        BaiduLocationHelper.getInstance().startLocation(mContext, 1, new BaiduLocationHelper.LocationCallback() {
            @Override
            public void onLocationResult(boolean ret, BDLocation location) {
                // On failure the request still goes out, using the previous coordinates (0.0, 0.0
                // at first).
                if (ret) {
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                } else {
                    ToastUtils.showToast(mContext, "定位失败");
                }
                mPresenter.planRoute(latitude, longitude, pageIndex, pageSize);
                showProgress();
            }
        });
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        mPresenter.planRoute(latitude, longitude, pageIndex, pageSize);
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request, e.g. from 1 to 2, so handleMsg appends
        // rather than clears.
        pageIndex += 1;
        mPresenter.planRoute(latitude, longitude, pageIndex, pageSize);
    }

    @Override
    public void onItemClick(int position) {
        // Without network the tap is ignored. Otherwise the station's name, address and
        // coordinates go to the map activity under these keys.
        if (NetworkUtils.isNetworkAvailable()) {
            LocalOilStationModel model = adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("targetName", model.name);
            bundle.putString("targetAddress", model.address);
            bundle.putDouble("targetLat", model.lat);
            bundle.putDouble("targetLon", model.lon);
            ActivityNavigator.getInstance(mContext).startActivity(LocationMapActivity.class, bundle);
        }
    }
}
