/*
 * Shows the order confirmation screen for shopping-cart items and turns the buyer's choices into a
 * request for an order number. initView reads the shop id, the two model values and the cart type
 * ids from the intent extras. It then builds the pay-method, other-payment and coupon holders and
 * asks the presenter for totals, addresses and the shop's stored value. Presenter answers come
 * back through handleMsg as numeric flags, and each holder change or returned screen re-requests
 * the totals with the current ids. On confirm, the order-number answer opens the matching payment
 * screen and closes this screen and the cart.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.adapter.yuelife.ShoppingCartConfirmAdapter;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.contract.OilCardContract;
import com.garlebex.qybenben.domain.yuelife.GetOrderNOByShoppingCartModel;
import com.garlebex.qybenben.domain.yuelife.MyCouponModel;
import com.garlebex.qybenben.domain.yuelife.MyShopStoredModel;
import com.garlebex.qybenben.domain.yuelife.ShopUserAddressModel;
import com.garlebex.qybenben.domain.yuelife.ShoppingCartConfirmAllInfoModel;
import com.garlebex.qybenben.domain.yuelife.ShoppingCartProductModel;
import com.garlebex.qybenben.presenter.YueLifePresenter;
import com.garlebex.qybenben.ui.views.holder.Order_CouponSetHolder;
import com.garlebex.qybenben.ui.views.holder.Order_PayFoodTypeHolder;
import com.garlebex.qybenben.ui.views.holder.Order_PayNormalTypeHolder;
import com.garlebex.qybenben.ui.views.holder.Order_PayOtherSetHolder;
import com.garlebex.qybenben.utils.ActivityStack;
import com.garlebex.qybenben.utils.MathUtils;
import com.garlebex.qybenben.utils.ToastUtils;
import com.garlebex.qybenben.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class ConfirmOrderActivity extends BaseActivity<OilCardContract.Presenter> implements OilCardContract.View2, Order_PayFoodTypeHolder.OnFoodTypeClickListener,
        Order_PayNormalTypeHolder.PayMoneyTypeHolderListener ,
        Order_PayOtherSetHolder.PayOtherSetHolderListener{

    static final String TAG = ConfirmOrderActivity.class.getSimpleName();
	@BindView(R.id.fl_shop_shoppingcart_confirm_payMonenyType)
    FrameLayout fl_payMonenyType;
	@BindView(R.id.fl_shop_shoppingcart_confirm_paySet)
    FrameLayout fl_paySet;
	@BindView(R.id.fl_shop_shoppingcart_confirm_couponSet)
    FrameLayout fl_couponSet;
	@BindView(R.id.tv_shop_buyconfirm_shtPriceSum)
	TextView tv_shtPriceSum;
	@BindView(R.id.tv_shop_buyconfirm_skuPriceSum)
	TextView tv_skuPriceSum;
	@BindView(R.id.tv_shop_buyconfirm_saveMoney)
    TextView tv_saveMoney;
	@BindView(R.id.tv_shop_buyconfirm_orFreightSum)
	TextView tv_orFreightSum;
	@BindView(R.id.tv_shop_buyconfirm_orderPrice)
	TextView tv_orderPrice;
	@BindView(R.id.btn_shop_buyconfirm_confirmBuy)
	Button btn_confirmBuy;
	
	/**
	 * Remark text for the order, filled from the active holder just before the order-number
	 * request.
	 */
	String payWay ="";
	/**
	 * Both defaults are replaced in initHolders by the chosen holder's values before the first
	 * request is sent.
	 */
	public int payTypeId = 2;
	public int payModeId = 3;
	int shId;
	int mpId = 0;//收货地址id
	/**
	 * 1 when the other-payment holder reports payType 1, otherwise 0; it is recomputed on each
	 * click of that holder and on confirm.
	 */
	int insteadPay = 0;
	int shtModel;
	/**
	 * Any value other than 1 takes the normal-holder branches, so only the holder for this model
	 * is created and the other one stays null.
	 */
	int trModel;//0为普通模式   1为餐饮模式
	
	Order_PayNormalTypeHolder payNormalTypeHolder;
	Order_PayFoodTypeHolder payFoodTypeHolder;
	Order_PayOtherSetHolder payOtherSetHolder;
	Order_CouponSetHolder couponSetHolder;
	
	ArrayList<Integer> shtIdList ;
	MyCouponModel myCouponModel;
	/**
	 * Stays null until a coupon is picked, so earlier requests pass null; after a pick it holds
	 * exactly one id.
	 */
	ArrayList<Integer> couponIdList;
	
	Bundle extras;
	ShoppingCartConfirmAllInfoModel confirmInfo;
	String pjCode;
	@Override
	public void setPresenter(OilCardContract.Presenter presenter) {
		attachPresenter((OilCardContract.Presenter) presenter);
	}

    @Override
    protected String initTitle() {
        return "确认订单";
    }

	@Override
	protected int getLayout() {
		return R.layout.yuelife_confirmorder;
	}

	@Override
	protected void initView() {
		// The extras must be present, because trModel has to be read before initHolders chooses a
		// holder, and shId and shtIdList feed every request.
		mPresenter = new YueLifePresenter(this);
		
		extras = this.getIntent().getExtras();
		shId = extras.getInt("sh_id");
		shtModel = extras.getInt("sht_model");
		trModel = extras.getInt("tr_model");
		shtIdList = extras.getIntegerArrayList("sht_idList");
		
		// Holders are built before the first request because requestOrder sends the pay type and
		// mode copied from them; mpId is still 0 here, since the address list is requested
		// afterwards.
		initHolders();
		requestOrder();
		this.mPresenter.getUserAddressList();
        mPresenter.getShopStoredInfo(shId);
	}

	@Override
	protected void initEvent() {

	}

	public void attachPresenter(OilCardContract.Presenter presenter) {
	}
	
	@OnClick(R.id.btn_shop_buyconfirm_confirmBuy)
	public void onClick(View view) {
		
		switch (view.getId()) {
		
		case R.id.btn_shop_buyconfirm_confirmBuy://立即购买
			if(confirmInfo == null){
				break;
			}
			// The remark comes from whichever holder trModel created, and insteadPay is recomputed
			// so it matches the holder's current payType.
			if(trModel == 1){
				payWay = payFoodTypeHolder.buildRemark();
			}else{
				payWay = payNormalTypeHolder.getMemo();
			}
			if(payOtherSetHolder.payType == 1){
				this.insteadPay = 1;
			}else{
				this.insteadPay = 0;
			}
			this.mPresenter.getOrderNOByShoppingCart(shtIdList, payTypeId ,payModeId ,mpId, payWay, insteadPay,couponIdList);
			break;
		default:
			break;
		}
	}
	

	@Override
	public <V> void handleMsg(int msgFlag, V t) {

		// Every flag, including ones with no case, first closes the progress indicator.
		dismisProgress();
		switch (msgFlag) {
		
		case 20029://获取订单号成功
			
			GetOrderNOByShoppingCartModel getOrderNOByShoppingCartModel = (GetOrderNOByShoppingCartModel) t;
			pjCode = getOrderNOByShoppingCartModel.pj_code;
			Bundle bundle = new Bundle();
    		bundle.putInt("sh_id", shId);   	
			bundle.putString("pj_code", pjCode);
			bundle.putString("sourcePage", "ShoppingCart");
			bundle.putInt("sht_model", shtModel);
			bundle.putInt("tr_model", trModel);
			// confirmInfo comes from the 20027 result; the confirm button does nothing until it has
			// arrived.
			bundle.putString("totalMoney", confirmInfo.order_price);
			// The bundle always carries insteadpay 0; the payment flow is chosen by the switch
			// below instead.
			bundle.putInt("insteadpay", 0);
			
			// default is written first, but Java still tries the cases: payType 1 opens the
			// stored-value screen with sourcePage overwritten, 2 opens the screen that asks others
			// to pay, and any other value opens the general pay-type screen with the super-money
			// fields added.
			switch(payOtherSetHolder.payType){
			default:
				//跳转到计算支付方式页面
				bundle.putInt("supermoney_available" , confirmInfo.supermoney_available);
				bundle.putString("supermoney_available_tip" , confirmInfo.supermoney_available_tip);
				startActivity(PayTypeActivity.class, bundle);
				break;
			case 1:
				//门店储值
				bundle.putString("sourcePage", "PayShopStoredType");
				startActivity(PayShopStoredTypeActivity.class, bundle);
				break;
			case 2:
				//他人代付请求
				startActivity(RequestOtherPersonPayActivity.class, bundle);
				break;
			}
			// Asks the activity stack to finish the cart activity and then ends this screen, so
			// neither stays behind the payment screen.
			ActivityStack.getInstance().finishActivity(ShoppingCartActivity.class.getName());
			this.finish();
			
			break;
		case 20030://获取订单号失败
			ToastUtils.showToast(this, (String)t);
			break;
		case 20027://加载确认信息成功
			confirmInfo = (ShoppingCartConfirmAllInfoModel) t;
			List<ShoppingCartProductModel> productList = confirmInfo.productList;
			if (productList != null && productList.size() > 0){
				new ShoppingCartConfirmAdapter(this, productList);
			}
			tv_shtPriceSum.setText("￥" + confirmInfo.sht_price_sum);
			tv_skuPriceSum.setText("￥" + confirmInfo.sku_price_sum);
			ViewUtils.strikeThrough(tv_skuPriceSum);
			// Saving is the sku sum minus the order price without freight; with order_price
			// "58.00", or_freight_sum "8.00" and sku_price_sum "80.00", reducePriceString is 50.0,
			// greduce is 30.0, and the label reads 立省￥30.0, since Double.toString keeps one
			// decimal place for whole numbers.
			double reducePriceString = MathUtils.subtract(confirmInfo.order_price,confirmInfo.or_freight_sum);
			double greduce = MathUtils.subtract(confirmInfo.sku_price_sum, Double.toString(reducePriceString));
			tv_saveMoney.setText("立省￥"+Double.toString(greduce));
			tv_orFreightSum.setText("￥" + confirmInfo.or_freight_sum);
			tv_orderPrice.setText("￥" + confirmInfo.order_price);
			
			// Only the normal holder receives the shipment options; food mode keeps its own order
			// type.
			if(1 != trModel){
				payNormalTypeHolder.setMenuState(confirmInfo.available_shipment);
			}
			
			// The coupon holder is refreshed on every totals answer, so it always has the current
			// type ids and the undiscounted sum.
			couponSetHolder.shopTypeIds = shtIdList;
			couponSetHolder.originalPrice = confirmInfo.sht_price_sum;
			break;
		case 20028://加载确认信息失败
			ToastUtils.showToast(this, (String)t);
			break;
		case 20031://加载收货地址成功
			List<ShopUserAddressModel> addressList = (List<ShopUserAddressModel>) t;
			if(addressList != null && addressList.size()>0){
				// Only the first address is used; its mp_id goes into later requests, but the
				// totals are not re-requested here, so the next holder change or the confirm
				// carries it.
				ShopUserAddressModel address = addressList.get(0);
				this.mpId = address.mp_id;
                if(trModel == 1){
                    payFoodTypeHolder.setAddress(address);
                }else{
                    payNormalTypeHolder.setUserAddress(address);
                }
			}
			break;
		case 20032://加载收货地址失败
			// A failed load clears the address shown by the active holder, while mpId keeps its
			// previous value.
			if(trModel == 1){
				payFoodTypeHolder.setAddress(null);
			}else{
				payNormalTypeHolder.setUserAddress(null);
			}
			break;
		case 20033://加载门店储值成功
			List<MyShopStoredModel> ms = (List<MyShopStoredModel>) t;
			// The first stored-value entry is shown; when there is none, the holder gets the shop
			// id instead.
			if(ms!=null && ms.size()>0){
				MyShopStoredModel m = ms.get(0);
				this.payOtherSetHolder.setShopStoredModel(m);
			}else{
				this.payOtherSetHolder.setShopStoredModel(null);
               	this.payOtherSetHolder.setShopId(shId);
			}
			break;
		case 20034://加载门店储值失败
			this.payOtherSetHolder.setShopStoredModel(null);
           	this.payOtherSetHolder.setShopId(shId);
			break;
		}
	}
	
	void initHolders(){
		
		if( 1 == trModel){
			payFoodTypeHolder = new Order_PayFoodTypeHolder(this);
			fl_payMonenyType.addView(payFoodTypeHolder.mRootView);
			payFoodTypeHolder.setListener(this);
			// payTypeId and payModeId are copied from the holder's initial state, replacing the
			// field defaults.
			payTypeId = payFoodTypeHolder.getType;
			payModeId = payFoodTypeHolder.orderType;
		}else{
			payNormalTypeHolder = new Order_PayNormalTypeHolder(this);
			fl_payMonenyType.addView(payNormalTypeHolder.mRootView);
			payNormalTypeHolder.setListener(this);
			payTypeId = payNormalTypeHolder.payType;
			payModeId = payNormalTypeHolder.menuState;
		}

		payOtherSetHolder = new Order_PayOtherSetHolder(this);
		fl_paySet.addView(payOtherSetHolder.mRootView);
		payOtherSetHolder.setListener(this);
		
		couponSetHolder = new Order_CouponSetHolder(this);
		myCouponModel = new MyCouponModel();
		myCouponModel.sh_id = shId;
		couponSetHolder.setCouponModel(myCouponModel);
		fl_couponSet.addView(couponSetHolder.mRootView);
	}

	@Override
	public void onPayFoodTypeHolderClick(View view) {
		
		// This callback is registered only when trModel is 1, so payFoodTypeHolder exists; the new
		// type and order type are re-read before the totals are refreshed.
		payTypeId = payFoodTypeHolder.getType;
		payModeId = payFoodTypeHolder.orderType;
		
		requestOrder();
	}

	@Override
	public void onPayMoneyTypeHolderClick(View view) {
		
		payTypeId = payNormalTypeHolder.payType;
		payModeId = payNormalTypeHolder.menuState;
		
		requestOrder();
	}
	
	void requestOrder(){
		// Every totals refresh passes the current ids, even when couponIdList is still null and
		// mpId still 0.
		this.mPresenter.getConfirmShoppingCartList(shtIdList, payTypeId ,payModeId ,mpId, insteadPay,couponIdList);
	}

	@Override
	public void onPayOtherSetHolderClick(View view) {
		
		// Uses the same payType-to-insteadPay rule as the confirm button, so the refreshed totals
		// reflect the selected payment option.
		if(payOtherSetHolder.payType == 1){
			this.insteadPay = 1;
		}else{
			this.insteadPay = 0;
		}
		this.mPresenter.getConfirmShoppingCartList(shtIdList, payTypeId ,payModeId ,mpId, insteadPay,couponIdList);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		
		// A canceled or failed return changes nothing.
		if(resultCode != Activity.RESULT_OK)
			return;
		
		// Request code 101 returns a chosen address under the ShopUserAddressModel extra; it sets
		// mpId and the active holder's address before the refresh.
		if(requestCode == 101){
			ShopUserAddressModel address = intent.getParcelableExtra("ShopUserAddressModel");
			this.mpId = address.mp_id;
			if(trModel == 1){
				payFoodTypeHolder.setAddress(address);
			}else{
				payNormalTypeHolder.setUserAddress(address);	
			}
			requestOrder();
        }else if(requestCode == couponSetHolder.requestCode){
        	myCouponModel = intent.getParcelableExtra("MyCouponModel");
        	
        	couponIdList = new ArrayList<>();
        	couponIdList.add(myCouponModel.mc_id);
        	
        	couponSetHolder.setCouponModel(myCouponModel);
        	couponSetHolder.couponIds = couponIdList;
        	
        	requestOrder();
        }
	}

	@Override
	protected boolean toggleOverridePendingTransition() {
		return false;
	}

	@Override
	protected TransitionMode getOverridePendingTransitionMode() {
		return null;
	}
}
