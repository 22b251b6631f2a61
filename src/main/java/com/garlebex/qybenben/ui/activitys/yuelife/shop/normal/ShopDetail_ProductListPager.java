/*
 * Shows a shop's products in a two-column grid with pull-to-refresh, paged load-more and a
 * drop-down filter menu. initData asks the presenter for the shop's catalog and the first product
 * page, and the replies arrive in handleMsg: 20011 builds the filter menu, 20007 fills or extends
 * the grid and 20008 shows the error view. Refresh, load-more, the error view and filter choices
 * all end in getShopProductList with the current shopId, sortType, categoryId, pageNo and
 * pageSize, so those fields are the shared request state. setPresenter must run before initData,
 * because initData uses presenter directly.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.shop.normal;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baiiu.filter.DropDownMenu;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.adapter.yuelife.ProductListAdapter;
import com.garlebex.qybenben.adapter.yuelife.ShopCatalogFilterAdapter;
import com.garlebex.qybenben.base.BasePager;
import com.garlebex.qybenben.contract.OilCardContract;
import com.garlebex.qybenben.utils.DensityUtils;
import com.garlebex.qybenben.utils.ToastUtils;

import java.util.List;

/**
 * 正常商户-产品列表
 */
public class ShopDetail_ProductListPager extends BasePager implements SwipeRefreshLayout.OnRefreshListener, com.baiiu.filter.interfaces.OnFilterDoneListener,
        RecyclerArrayAdapter.OnItemClickListener, RecyclerArrayAdapter.OnLoadMoreListener, OilCardContract.View2 {

    private static final String TAG = ShopDetail_ProductListPager.class.getSimpleName();
    @BindView(R.id.dropdownMenu_shopproductlist)
    DropDownMenu dropdownMenu;
    @BindView(R.id.mFilterContentView)
    EasyRecyclerView erv_list;
    // 商户ID
    private int shopId;

    // 排序类型（请求参数）
    private int sortType = 1;
    // 分类id
    private int categoryId = 3;
    // 当前分页下标
    private int pageNo = 1;
    // 当前分页容量
    private int pageSize = 15;
    private boolean hasMore = true;

    OilCardContract.Presenter presenter;
    ShopCatalogFilterAdapter filterAdapter;
    ProductListAdapter productAdapter;

    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {
        attachPresenter((OilCardContract.Presenter) presenter);
    }

    public ShopDetail_ProductListPager(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_shopdetail_productlist, null);
        ButterKnife.bind(this, view);

        erv_list.setAdapter(productAdapter = new ProductListAdapter(mContext));

        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        // The lookup comes from the adapter and must use the same span count, 2, as the manager.
        manager.setSpanSizeLookup(productAdapter.obtainGridSpanSizeLookUp(2));
        erv_list.setLayoutManager(manager);

        // 设置加载效果
        erv_list.setEmptyView(R.layout.include_nodata);
        erv_list.setErrorView(R.layout.include_error);

        erv_list.setRefreshListener(this);

        // An 8 dp gap, converted to pixels for this device, is put around every item, including
        // the grid's outer edges and its header and footer rows.
        com.jude.easyrecyclerview.decoration.SpaceDecoration dividerDecoration = new com.jude.easyrecyclerview.decoration.SpaceDecoration(DensityUtils.dp2px(mContext, 8.0F));
        dividerDecoration.setPaddingEdgeSide(true);
        dividerDecoration.setPaddingStart(true);
        dividerDecoration.setPaddingHeaderFooter(true);
        erv_list.addItemDecoration(dividerDecoration);

        // Load-more footer; when it is reached, onLoadMore() is called, which advances pageNo.
        productAdapter.setMore(R.layout.include_loadmore, this);
        productAdapter.setNoMore(R.layout.include_nomore);

        erv_list.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error view retries from page one with the current sort and category.
                onRefresh();
            }
        });

        productAdapter.setOnItemClickListener(this);

        return view;
    }

    public void setShopId(int wjId) {
        this.shopId = wjId;
    }

    @Override
    public void initData() {
        super.initData();

        // The catalog answer comes back as 20011 and the products as 20007 or 20008.
        presenter.getShopCustomCatalog(shopId);
        presenter.getShopProductList(shopId, sortType, categoryId, pageNo, pageSize);
    }

    public void attachPresenter(OilCardContract.Presenter presenter) {
        // Guava's checkNotNull throws NullPointerException on a null presenter, so a missing
        // presenter fails here rather than at the first request.
        this.presenter = com.google.common.base.Preconditions.checkNotNull(presenter);
    }

    @Override
    public <V> void handleMsg(int whatCommand, V obj) {
        dismisProgress();
        switch (whatCommand) {
            case 20007:
                hasMore = false;
                List stats = (List) obj;
                if (stats != null && stats.size() > 0) {

                    // Page one replaces whatever the grid held and later pages are appended, so
                    // after a refresh the old items stay visible until the new ones arrive.
                    if (pageNo == 1) {
                        productAdapter.clear();
                    }

                    productAdapter.addAll(stats);
                } else {
                    // An empty or null page ends load-more; the empty view appears only for page
                    // one, so an empty later page leaves the loaded items in place.
                    productAdapter.stopMore();
                    if (pageNo == 1) {
                        erv_list.showEmpty();
                    }
                }
                break;

            case 20008:
                productAdapter.stopMore();
                erv_list.showError();
                ToastUtils.showToast(mContext, (String) obj);
                break;

            case 20011:
                List dataModels = (List) obj;
                String headers[] = {"全部分类", "排序", "所有用户"};
                // Header order sets topPosition in onFilterDone(int,int,String): 0 category, 1 sort, 2 users.
                dropdownMenu.setMenuAdapter(filterAdapter = new ShopCatalogFilterAdapter(mContext, headers, dataModels));
                filterAdapter.setOnFilterListener(this);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Only the page index is reset here; the adapter is cleared later, when page one's data
        // arrives in handleMsg.
        pageNo = 1;
        presenter.getShopProductList(shopId, sortType, categoryId, pageNo, pageSize);
    }

    @Override
    public void onLoadMore() {
        // The index is advanced before the request, so it stays advanced even if the request comes
        // back as 20008.
        pageNo++;
        presenter.getShopProductList(shopId, sortType, categoryId, pageNo, pageSize);
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onFilterDone(int topPosition, int position, String param) {
        // Whichever menu was used, the chosen row index becomes categoryId, and the menu then
        // decides sortType. For example, topPosition 0 with position 4 gives sortType 2 and
        // categoryId 4. topPosition 0 with position 0 resets to sortType 1 and categoryId 3, the
        // values the fields start with. topPosition 2 with position 1 gives sortType 3 and
        // categoryId 1.
        categoryId = position;

        switch (topPosition) {
            case 0:
                sortType = 2;
                if (position == 0) {
                    sortType = 1;
                    categoryId = 3;
                }
                break;
            case 1:
                sortType = 1;
                break;
            case 2:
                sortType = 3;
                break;
        }

        // The header shows the chosen text, the menu closes, and a progress indicator covers the
        // reload until handleMsg dismisses it.
        dropdownMenu.setPositionIndicatorText(topPosition, param);
        dropdownMenu.close();

        showProgress();
        onRefresh();
    }
}
