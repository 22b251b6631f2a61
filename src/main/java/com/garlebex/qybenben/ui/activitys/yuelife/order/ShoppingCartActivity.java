/*
 * Shows the shopping cart for one shop and lets the user change item quantities, check the total
 * and savings, and move on to order confirmation. initView reads the shop id, trade type and sht
 * model from the extras and fires list and count requests; results come back through handleMsg by
 * code. A quantity change from the adapter records the action and tap position, then sends a +1 or
 * −1 update. When the update succeeds (20017), an add plays a flying animation from the tap to the
 * cart badge and refreshes the count once it ends, while a delete refreshes at once.
 * updatePriceView draws the count badge, the total and the amount saved.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.order;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.adapter.yuelife.ShoppingCartListAdapter;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.domain.yuelife.ShoppingCartCountModel;
import com.garlebex.qybenben.domain.yuelife.ShoppingCartProductModel;
import com.garlebex.qybenben.domain.yuelife.ShoppingCartShopListModel;
import com.garlebex.qybenben.presenter.YueLifePresenter;
import com.garlebex.qybenben.contract.OilCardContract;
import com.garlebex.qybenben.ui.activitys.yuelife.annualfee.AnnualFeeActivity;
import com.garlebex.qybenben.utils.MathUtils;
import com.garlebex.qybenben.utils.ToastUtils;
import com.garlebex.qybenben.utils.ViewUtils;
import com.garlebex.qybenben.widget.ShoppingCartAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明： 商城的购物车
 */
public class ShoppingCartActivity extends BaseActivity<OilCardContract.Presenter>
        implements OilCardContract.View2{

    @BindView(R.id.lv_shoppingcart_list) ListView lv_list;
    @BindView(R.id.tv_shoppingcart_buyCountNum) TextView tv_buyCountNum;
    @BindView(R.id.tv_shoppingcart_totleMoney) TextView tv_totleMoney;
    @BindView(R.id.tv_shoppingcart_saveMoney) TextView tv_saveMoney;
    @BindView(R.id.tv_shoppingCart_vip) TextView tv_vip;
    private static final String TAG = ShoppingCartActivity.class.getSimpleName();
    private Bundle extras;
    private int tradeModel;//消费类型
    /**
     * Passed unchanged with every quantity update.
     */
    private String cartMode = "normal";//购物车操作模式
    private int shopId;   //商家id
    /**
     * Overwritten from "sht_model" in initView; Bundle.getInt gives 0, not this 1, when the key is
     * missing.
     */
    private int shtModel = 1;
    private ShoppingCartListAdapter listAdapter;
    private int totalCount = 0;
    private String totalPrice = "0.0";
    List<ShoppingCartProductModel> productList;
    /**
     * The cart badge's window position, filled once by the layout listener in initEvent; it stays
     * {0,0} until that first layout pass.
     */
    int [] cartIconLocation = new int[2];
    private ShoppingCartAnimation cartAnimator;
    private int[] clickLocation;
    /**
     * Records the last adapter action so that the 20017 handler knows whether to animate before
     * refreshing the count.
     */
    private String  pendingAction = "";//挂起的操作action

    @Override
    protected String initTitle() {
        return "购物车";
    }

    @Override
    protected int getLayout() {
        return R.layout.yuelife_shoppingcart;
    }

    @Override
    protected void initView() {
        mPresenter = new YueLifePresenter(this);
        cartAnimator = new ShoppingCartAnimation(this);
        //获取购物车列表 更新价格
        extras = getIntent().getExtras();

        tv_vip.setText(Html.fromHtml("<font color='red'>金V</font>将享最高优惠<font color='red'>[获取金V资格]</font>"));

        shopId = extras.getInt("sh_id");
        tradeModel = extras.getInt("tr_model");
        shtModel = extras.getInt("sht_model");

        mPresenter.getShoppingCartList(shopId, shtModel);
        mPresenter.getShoppingCartCount(shopId, shtModel);
        // Only one progress dialog covers both requests, and handleMsg dismisses it on whichever
        // reply arrives first.
        showProgress("加载购物车...");

    }

    @Override
    protected void initEvent() {

        // The listener removes itself after its first call, so the badge position is captured
        // once; later layout shifts do not update cartIconLocation.
        tv_buyCountNum.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_buyCountNum.getLocationInWindow(cartIconLocation);
                tv_buyCountNum.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V> void handleMsg(int what, V content) {
        dismisProgress();
        switch (what) {
            case 20021://购物车列表加载成功
                // Only the first shop entry's products are shown; any further entries in the list
                // are ignored.
                List<ShoppingCartShopListModel>  orderList = (List<ShoppingCartShopListModel>)content;
                if(orderList != null ){
                    if(orderList.size() > 0){
                        productList = orderList.get(0).productList;
                        if(productList != null && productList.size() > 0){
                            // A new adapter is built every time code 20021 arrives, and the
                            // listener below is attached to it.
                            listAdapter = new ShoppingCartListAdapter(this, productList);
                            lv_list.setAdapter(listAdapter);
                            //设置商品数量改变监听
                            listAdapter.setListener(new ShoppingCartListAdapter.CartChangeListener() {
                                @Override
                                public void onCartChanged(ShoppingCartProductModel product, String action, int[] clickLocation) {
                                    // The action and tap location are stored before the request,
                                    // because the 20017 reply carries neither.
                                    pendingAction = action;
                                    ShoppingCartActivity.this.clickLocation = clickLocation;
                                    if("addByNumber".equals(action)){
                                        mPresenter.addShoppingCart(product.sku_id, 1, cartMode, shtModel);
                                        // Adding shows a progress dialog, but deleting does not;
                                        // in both cases the next handleMsg call dismisses any
                                        // dialog that is showing.
                                        showProgress("添加购物车...");
                                    }else if("delByNumber".equals(action)){
                                        mPresenter.addShoppingCart(product.sku_id, -1, cartMode, shtModel);
                                    }

                                }
                            });
                        }
                    }

                }
                break;
            case 20022:
                String message = (String)content;
                ToastUtils.showToast(ShoppingCartActivity.this, message);
                break;
            case 20023://购物车数量和金额
                ShoppingCartCountModel cartCount = (ShoppingCartCountModel)content;
                // Updates the badge, total and saving from the server's count, price sum and
                // market price sum.
                updatePriceView(cartCount.count, cartCount.sht_price_sum, cartCount.sku_price_sum);
                break;
            case 20024:
                message = (String)content;
                ToastUtils.showToast(ShoppingCartActivity.this, message);
                break;
            case 20019://购物车为空
                // An empty cart resets the view: the badge and the saving label are hidden and the
                // total shows ￥0.0.
                updatePriceView(0, 0.0, 0.0);
                break;
            case 20017://购物车商品数量已修改
                ShoppingCartCountModel cartCountMode = (ShoppingCartCountModel)content;
                if("addByNumber".equals(pendingAction)){
                    //展示飞去来器效果   并且在动画的结束回调里面将购物车的数量数据和价格数据刷新更新
                    cartAnimator.startFlyAnimation(clickLocation, cartIconLocation);
                    cartAnimator.setAnimationEndListener(new ShoppingCartAnimation.OnAnimationEndListener() {
                        @Override
                        public void onAnimationEnd2() {
                            mPresenter.getShoppingCartCount(shopId, shtModel);
                        }
                    });
                }else if("delByNumber".equals(pendingAction)){
                    mPresenter.getShoppingCartCount(shopId, shtModel);
                }
                // listAdapter exists only if a 20021 list arrived earlier; each quantity change
                // redraws the rows whatever the action was.
                listAdapter.notifyDataSetChanged();
                break;
            case 20018:
                message = (String)content;
                ToastUtils.showToast(ShoppingCartActivity.this, message);
                break;
        }
    }

    @OnClick
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            //点击立即购买  Check购物车是否有商品，如果有，则执行下一步
            case R.id.tv_shoppingcart_buy:
                // Collects the sht_id of every product in the first shop, keeping duplicates and
                // order, to pass to ConfirmOrderActivity.
                ArrayList<Integer> shtIDList = new ArrayList<>();
                if(productList != null && productList.size() > 0){
                    for(ShoppingCartProductModel model : productList){
                        shtIDList.add(model.sht_id);
                    }
                }

                // An empty list means the cart is empty or was never loaded; in both cases the
                // user stays here with a toast.
                if(shtIDList.size() != 0){
                    bundle = new Bundle();
                    bundle.putInt("sh_id", shopId);
                    bundle.putInt("tr_model", tradeModel);
                    bundle.putInt("sht_model", shtModel);
                    bundle.putIntegerArrayList("sht_idList", shtIDList);
                    startActivity(ConfirmOrderActivity.class, bundle);
                }else{
                    ToastUtils.showToast(this, "购物车为空");
                }
                break;

                //启动金V服务
            case R.id.tv_shoppingCart_vip:
                startActivity(AnnualFeeActivity.class);
                break;
        }

    }

    private void updatePriceView(int totalCount, Double priceAmount, Double marketPriceAmount) {
        // A count of 0 or less hides the badge instead of showing "0".
        if(totalCount > 0){
            tv_buyCountNum.setText( totalCount+ "");
            tv_buyCountNum.setVisibility(View.VISIBLE);
        }else{
            tv_buyCountNum.setVisibility(View.GONE);
        }
        // The Double is concatenated through its toString, so 12.5 shows as "￥12.5" and 0.0 as
        // "￥0.0".
        tv_totleMoney.setText("￥"+priceAmount);

        Double shibdoMoney = MathUtils.subtract2(marketPriceAmount, priceAmount);
        // The struck-through saving label appears only when subtract2 returns a positive value;
        // zero or a negative value hides it.
        if(shibdoMoney > 0){
            tv_saveMoney.setText("省￥"+shibdoMoney);
            tv_saveMoney.setVisibility(View.VISIBLE);
            ViewUtils.strikeThrough(tv_saveMoney);//使其中划线
        }else{
            tv_saveMoney.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {
        // The presenter argument is dropped because attachPresenter is empty; mPresenter comes
        // from initView.
        attachPresenter((OilCardContract.Presenter) presenter);
    }

    public void attachPresenter(OilCardContract.Presenter presenter) {

    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        // Returning false turns off the base class's custom transition, so the null mode below is
        // never needed.
        return false;
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

}
