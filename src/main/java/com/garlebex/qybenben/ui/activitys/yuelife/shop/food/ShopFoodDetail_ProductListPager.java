/*
 * Shows a shop's food menu as two panes: a category list on the left and a paged product list on
 * the right, with cart quantities kept in step. initData asks the presenter for categories, and
 * each reply comes back through handleMsg, keyed by a message code; the category reply then
 * triggers the first product request. The load-more, category-click and refresh paths share the
 * paging state, the chosen catalogId and the cart map. A quantity tap in the product adapter calls
 * the presenter, and the cart reply updates per-category buy counts and posts a CartChangeEvent on
 * the event bus.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.shop.food;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.adapter.yuelife.CanYinCatalogAdapter;
import com.garlebex.qybenben.adapter.yuelife.CanYinProductAdapter;
import com.garlebex.qybenben.base.BasePager;
import com.garlebex.qybenben.domain.yuelife.CanYinCatalogModel;
import com.garlebex.qybenben.domain.yuelife.CanYinProductModel;
import com.garlebex.qybenben.domain.yuelife.ShoppingCartCountModel;
import com.garlebex.qybenben.range.CartChangeEvent;
import com.garlebex.qybenben.contract.OilCardContract;
import com.garlebex.qybenben.utils.ToastUtils;
import com.garlebex.qybenben.widget.ShoppingCartAnimation;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * Acts as the OilCardContract view, the category list's click listener and the product list's
 * load-more listener. setPresenter must run before initData, which uses presenter. setupShop must
 * run after initView, since it uses the productAdapter created there.
 */
public class ShopFoodDetail_ProductListPager extends BasePager implements AdapterView.OnItemClickListener, RecyclerArrayAdapter.OnLoadMoreListener, OilCardContract.View2 {
    private static final String TAG = ShopFoodDetail_ProductListPager.class.getSimpleName();

    @BindView(R.id.lv_shopfooddetail_left)
    ListView lv_left;
    @BindView(R.id.erv_shopfooddetail_right)
    EasyRecyclerView erv_right;
    @BindView(R.id.ll_shopfooddetail_data)
    LinearLayout ll_data;
    @BindView(R.id.ll_shopfooddetail_nodata)
    LinearLayout ll_nodata;


    private CanYinCatalogAdapter catalogAdapter;
    private CanYinProductAdapter productAdapter;

    /**
     * Page to request next; while it is 1, the next product reply replaces the list instead of
     * appending to it. It is reset to 1 on category change and refresh, and raised by one on each
     * load-more.
     */
    private int pageNo = 1;
    /**
     * Number of products asked for in each product request.
     */
    private int pageSize = 15;
    private boolean hasMore = true;

    private int shopId;
    private int catalogId;
    /**
     * Order type and mode, passed unchanged with every add-to-cart call.
     */
    private String orderType = "normal";
    private int orderMode = 1;

    /**
     * Screen position the fly animation starts from, taken from the adapter's last count-change
     * callback.
     */
    private int[] startPosition;
    /**
     * Target of the fly animation; setupShop replaces this two-element default with the caller's
     * array.
     */
    private int[] endPosition = new int[2];
    private ShoppingCartAnimation cartView; //购物车动画效果
    /**
     * Action of the last quantity tap; handleMsg reads it when the cart reply arrives to choose
     * between animating first and updating at once.
     */
    private String lastAction = "";
    private CanYinProductModel currentProduct;
    /**
     * Products currently in the cart, keyed by pd_id; updateCart sums their sht_num per category,
     * and refreshList empties it.
     */
    private SparseArray<CanYinProductModel> cartProducts = new SparseArray<CanYinProductModel>();
    private Activity activity;
    private List<CanYinProductModel> productList;
    private OilCardContract.Presenter presenter;

    public ShopFoodDetail_ProductListPager(Context context) {
        super(context);
    }

    /**
     * 绑定Presenter
     *
     * @param presenter
     */
    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {
        setListPresenter(((OilCardContract.Presenter) presenter));
    }

    @Override
    public View initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.yuelife_shopfooddetail_productlist, null);
        // Binding has to come before the adapter setup below, because erv_right stays null until
        // ButterKnife assigns it.
        ButterKnife.bind(this, view);
        // Paired with the unregister in destoryView.
        EventBus.getDefault().register(this);
        productAdapter = new CanYinProductAdapter(mContext);
        erv_right.setAdapter(productAdapter);
        erv_right.setLayoutManager(new LinearLayoutManager(mContext));
        erv_right.setEmptyView(R.layout.include_nodata);
        erv_right.setErrorView(R.layout.include_error);
        // Registers this pager as the load-more listener; onLoadMore() is invoked when the footer is
        // reached.
        productAdapter.setMore(R.layout.include_loadmore, this);   //加载更多
        productAdapter.setNoMore(R.layout.include_nomore);
        productAdapter.setListener(new CanYinProductAdapter.CountChangeListener() { //这里是购买数量改变时发生的事件
            @Override
            public void onCountChanged(CanYinProductModel product, String action, int[] pos) {
                // Stores the action, start position and product so the later cart reply can
                // animate and update the right item. The request changes the cart by +1 or -1; any
                // other action string sends nothing.
                lastAction = action;
                startPosition = pos;
                currentProduct = product;
                if ("addByNumber".equals(action)) { //添加到购物车
                    presenter.addShoppingCart(product.sku_id, 1, orderType, orderMode);
                    // Only adds show a progress dialog; handleMsg dismisses it on whatever reply
                    // comes next.
                    showProgress("添加购物车...");
                } else if ("delByNumber".equals(action)) { //从购物车减少
                    presenter.addShoppingCart(product.sku_id, -1, orderType, orderMode);
                }
            }
        });
        return view;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        super.initData();
        // Only categories are requested here; products are fetched once the category reply reaches
        // handleMsg.
        presenter.getCanYinCatalogList(shopId);
    }

    /**
     * Reloads the first page of the current category and empties the cart map. The next cart
     * update therefore counts only products added after the refresh.
     */
    public void refreshList() {
        pageNo = 1;
        cartProducts.clear();
        presenter.getCanYinProductList(shopId, catalogId, pageNo, pageSize);
    }

    /**
     * Must run after initView, because productAdapter is created there, and before any add,
     * because the cart reply uses cartView and endPosition.
     */
    public void setupShop(Activity activity, int shopId, int[] endPosition) {
        this.shopId = shopId;
        this.activity = activity;
        this.endPosition = endPosition;
        cartView = new ShoppingCartAnimation(activity);
        productAdapter.setAnimator(cartView);
    }

    /**
     * Changes sht_num by one for every loaded product with this sku_id, then redraws the whole
     * list. For example, a product showing 2 becomes 3 on addByNumber. Any other action changes
     * nothing but still redraws.
     */
    public void updateCartCount(String action, int sku_id) {
        List<CanYinProductModel> list = productAdapter.getAllData();
        for (CanYinProductModel model : list) {
            if (model.sku_id == sku_id) {
                if ("addByNumber".equals(action)) {
                    model.sht_num++;
                } else if ("delByNumber".equals(action)) {
                    model.sht_num--;
                }
            }
        }
        productAdapter.notifyDataSetChanged();

    }

    /**
     * 绑定Presenter，不能为null
     *
     * @param presenter
     */
    public void setListPresenter(OilCardContract.Presenter presenter) {
        // Guava's checkNotNull throws NullPointerException on null, so a missing presenter fails
        // here and not at the first request.
        this.presenter = com.google.common.base.Preconditions.checkNotNull(presenter);
    }

    @Override
    public <V> void handleMsg(int what, V obj) {

        // Dismissed before the switch, so any reply, success or failure, ends the progress shown
        // by an add.
        dismisProgress();
        switch (what) {
            case 20013:   //一级目录
                List<CanYinCatalogModel> catalogList = (List<CanYinCatalogModel>) obj;
                // A non-empty list selects the first category, marks it in the adapter and
                // requests its products. A null or empty list swaps in the no-data layout, and no
                // products are requested.
                if (catalogList != null && catalogList.size() > 0) {
                    ll_data.setVisibility(View.VISIBLE);
                    ll_nodata.setVisibility(View.GONE);
                    catalogAdapter = new CanYinCatalogAdapter(mContext, catalogList);
                    lv_left.setAdapter(catalogAdapter);
                    lv_left.setOnItemClickListener(this);
                    catalogId = catalogList.get(0).scc_id;
                    catalogAdapter.selectById(catalogId);
                    presenter.getCanYinProductList(shopId, catalogId, pageNo, pageSize);
                } else {
                    ll_nodata.setVisibility(View.VISIBLE);
                    ll_data.setVisibility(View.GONE);
                }
                break;
            case 20014:  //一级目录失败
                String error1 = (String) obj;
                ToastUtils.showToast(mContext, error1);
                break;
            case 20015:   //从目录中获取商品列表
                productList = (List<CanYinProductModel>) obj;
                // A reply with items clears the adapter only on page 1, so later pages append;
                // after two load-mores, pageNo is 3 and the new items are added at the end. A null
                // or empty reply stops the load-more footer and shows the empty view only when on
                // page 1.
                if (productList != null && productList.size() > 0) {
                    //对于商品数据加载分页，第一页先清空
                    if (pageNo == 1) {
                        productAdapter.clear();
                    }
                    productAdapter.addAll(productList);
                } else {
                    productAdapter.stopMore();
                    if (pageNo == 1) {
                        erv_right.showEmpty();    //展示NoData页面
                    }
                }
                break;
            case 20016:   //商品列表失败
                // Stops the footer, switches the list to its error view and then shows the
                // returned message.
                productAdapter.stopMore();
                erv_right.showError();    //展示Error页面
                String error4 = (String) obj;
                ToastUtils.showToast(mContext, error4);

                break;

            case 20017:   //购物车数量
                ShoppingCartCountModel cartCount = (ShoppingCartCountModel) obj;
                // On an add, the cart counts are applied only when the fly animation from
                // startPosition to endPosition ends. On a delete they are applied at once. Any
                // other action leaves the reply unused.
                if ("addByNumber".equals(lastAction)) {
                    cartView.startFlyAnimation(startPosition, endPosition);
                    cartView.setAnimationEndListener(new ShoppingCartAnimation.OnAnimationEndListener() {
                        @Override
                        public void onAnimationEnd2() {    //动画播放结束后更新购物车
                            updateCart(lastAction, currentProduct, cartCount);
                        }
                    });
                } else if ("delByNumber".equals(lastAction)) {
                    updateCart(lastAction, currentProduct, cartCount);
                }
                break;
            //加入购物车失败
            case 20018:
                String error3 = (String) obj;
                ToastUtils.showToast(mContext, error3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore() {  //加载更多需要实现的接口函数
        // Advances before requesting, so the reply arrives with pageNo above 1 and is appended
        // rather than replacing the list.
        pageNo++;
        presenter.getCanYinProductList(shopId, catalogId, pageNo, pageSize);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {  //侧边栏的功能实现
        // Resetting to page 1 makes the product reply replace the previous category's items.
        pageNo = 1;
        catalogId = ((CanYinCatalogModel) catalogAdapter.getItem(position)).scc_id;
        catalogAdapter.selectById(catalogId);
        presenter.getCanYinProductList(shopId, catalogId, pageNo, pageSize);
    }

    /**
     * 更新购物车
     *
     * @param action    动作
     * @param model     商品信息
     * @param cartCount 购物车统计信息
     */
    private void updateCart(String action, CanYinProductModel model, ShoppingCartCountModel cartCount) {
        /**
         * 购物车产品数量增加或减少
         */
        if ("addByNumber".equals(action)) {  //购物车中增加当前选定商品的数量
            // Stores the product under its pd_id, so a repeated add replaces the entry and never
            // adds a duplicate.
            cartProducts.put(model.pd_id, model);
        } else if ("delByNumber".equals(action)) {
            // A delete only affects products already in the map. When sht_num has dropped below 1
            // the entry is removed; otherwise it is refreshed with the current model.
            CanYinProductModel product = cartProducts.get(model.pd_id);
            if (product != null) {
                if (product.sht_num < 1) {  //数量不足1时，从购物车中去掉该条产品数据
                    cartProducts.remove(product.pd_id);
                } else {
                    cartProducts.put(model.pd_id, model);
                }
            }
        }

        /**
         * cartProducts: key是产品pd_id, value是产品信息
         * 统计每个目录下的购买数量
         */
        List<CanYinCatalogModel> list1 = new ArrayList<CanYinCatalogModel>();
        // Recomputes each category's buyCount from scratch as the sum of sht_num over cart entries
        // with the same scc_id. For example, entries in scc_id 3 with counts 2 and 1 give category
        // 3 a buyCount of 3, and a category with no entries gets 0.
        for (int i = 0; i < catalogAdapter.getList().size(); i++) {
            CanYinCatalogModel catalog = (CanYinCatalogModel) catalogAdapter.getList().get(i);
            int totalCount = 0;
            for (int j = 0; j < cartProducts.size(); j++) {
                CanYinProductModel tmp = cartProducts.valueAt(j);
                if (tmp.scc_id == catalog.scc_id) {
                    totalCount += tmp.sht_num;
                }
            }
            catalog.buyCount = totalCount;
            list1.add(catalog);
        }
        catalogAdapter.setList(list1);
        catalogAdapter.notifyDataSetChanged();

        //更改购物项的数量
        EventBus.getDefault().post(new CartChangeEvent(cartCount.count, cartCount.sht_price_sum, cartCount.sku_price_sum), "event_shoppingcart");
        productAdapter.notifyDataSetChanged();
    }

    @Override
    public void destoryView() {
        super.destoryView();
        // Ends the event-bus registration made in initView.
        EventBus.getDefault().unregister(this);
    }
}
