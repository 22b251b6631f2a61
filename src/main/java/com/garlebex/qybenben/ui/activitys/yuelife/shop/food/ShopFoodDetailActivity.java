/*
 * Shows a food shop's detail screen: a header with shop info and images, a three-tab pager
 * (ordering, shop, reviews), and a cart bar whose bottom sheet lists the cart items. initView
 * reads the shop id, asks a presenter for the shop info and builds the pagers and tabs. Presenter
 * results come back into handleMsg under numeric flags, which fill the header or refresh the cart
 * summary. Cart edits in the sheet store selectedProduct, cartAction and itemLocation before
 * calling the presenter, because the result handler reads those fields. Summary updates also
 * arrive through an event bus subscription that is registered in initView and removed in
 * onDestroy.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.shop.food;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.range.CartChangeEvent;
import com.garlebex.qybenben.adapter.yuelife.ShopDetailPageListAdapter;
import com.garlebex.qybenben.adapter.yuelife.ShoppingCartListAdapter;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.base.BasePager;
import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.contract.OilCardContract;
import com.garlebex.qybenben.domain.yuelife.ShopDetailModel;
import com.garlebex.qybenben.domain.yuelife.ShoppingCartCountModel;
import com.garlebex.qybenben.domain.yuelife.ShoppingCartProductModel;
import com.garlebex.qybenben.domain.yuelife.ShoppingCartShopListModel;
import com.garlebex.qybenben.presenter.YueLifePresenter;
import com.garlebex.qybenben.ui.activitys.LoginActivity;
import com.garlebex.qybenben.ui.activitys.album.AlbumActivity;
import com.garlebex.qybenben.ui.activitys.baidumap.LocationMapActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.annualfee.AnnualFeeActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.order.ShoppingCartActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.shop.normal.ShopDetail_CommentListPager;
import com.garlebex.qybenben.utils.ActivityNavigator;
import com.garlebex.qybenben.utils.AppUtils;
import com.garlebex.qybenben.utils.DensityUtils;
import com.garlebex.qybenben.utils.ImageLoader;
import com.garlebex.qybenben.utils.MathUtils;
import com.garlebex.qybenben.utils.NetworkUtils;
import com.garlebex.qybenben.utils.PermissionHelper;
import com.garlebex.qybenben.utils.StringUtils2;
import com.garlebex.qybenben.utils.ToastUtils;
import com.garlebex.qybenben.utils.UserSession;
import com.garlebex.qybenben.utils.ViewUtils;
import com.garlebex.qybenben.widget.ListViewUtils;
import com.garlebex.qybenben.widget.ShoppingCartAnimation;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.apache.commons.lang3.StringUtils;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 *  商家详情页面（美食）
 * 
 */

public class ShopFoodDetailActivity extends BaseActivity<OilCardContract.Presenter> implements OilCardContract.View2
{
	private static final String TAG = ShopFoodDetailActivity.class.getSimpleName();

	/**
	 * Null until a non-null model arrives under flag 20009, which is why the address and phone
	 * handlers check it before use.
	 */
	ShopDetailModel shopDetail;
	@BindView(R.id.tv_shopdetail_shopName)
    TextView tv_shopName;
	@BindView(R.id.tv_shopdetail_evaluateNum)
    TextView tv_evaluateNum;
	@BindView(R.id.tv_shopdetail_shoucangNum)
    TextView tv_shoucangNum;
	@BindView(R.id.iv_shopdetail_commentAvgStar)
    ImageView iv_commentAvgStar;

	@BindView(R.id.tv_shopdetail_address)
    TextView tv_address;
	@BindView(R.id.iv_shopfooddetail_logo)
    ImageView iv_logo;
	@BindView(R.id.tv_shopfooddetail_imageCount)
    TextView tv_imageCount;

	@BindView(R.id.tv_shopfooddetail_shoppingCart_vip)
    TextView tv_vip;

	@BindView(R.id.bottomSheet_shopfooddetail)
    BottomSheetLayout bottomSheetLayout;

	@BindView(R.id.fl_shopdefoodtail_shoppingcart)
    FrameLayout fl_shoppingcart;
	@BindView(R.id.tv_shopfooddetail_buyCountNum)
    TextView tv_buyCountNum;
	@BindView(R.id.tv_shopfooddetail_totleMoney)
    TextView tv_totleMoney;
	@BindView(R.id.tv_shopfooddetail_saveMoney)
    TextView tv_saveMoney;
	@BindView(R.id.tv_shopfooddetail_shoppingCart)
    TextView tv_shoppingCart;



	@BindView(R.id.magic_shopdefoodtail_indicator)
	MagicIndicator magic_indicator;
	@BindView(R.id.vp_shopdefoodtail_content)
	ViewPager vp_content;
	/**
	 * Pages are added as product list, home, then reviews, matching the order of tabTitles, so a
	 * tab index and a page index refer to the same screen.
	 */
	List<BasePager> pagers;
	List<String> tabTitles;
	ShopDetailPageListAdapter pageAdapter;
	ShopFoodDetail_HomePager homePager;
	ShopFoodDetail_ProductListPager productListPager;
	ShopDetail_CommentListPager reviewPager;

	/**
	 * Read from the "sh_id" intent extra and passed to every presenter call and to each pager.
	 */
	private int shopId;
	private View cartSheetView;
	/**
	 * Holds the logo URL first and then the gallery URLs; it stays null until fillShopInfo runs,
	 * so tapping the logo earlier does nothing.
	 */
	ArrayList<String> shopImages;
	/**
	 * The product list of the first shop in the cart-list result; the sheet adapter and the clear
	 * button both read it.
	 */
	List<ShoppingCartProductModel> cartProducts;
	/**
	 * Sent as "tr_model" to the order page; nothing in this class changes it.
	 */
	private int transactionModel = 1;  // 交易模式
	/**
	 * Fixed coordinates passed with the shop-info request; they are not reassigned here.
	 */
	private Double latitude = 34.770261;
	private Double longitude = 113.739335;
	private ShoppingCartListAdapter cartAdapter;
	/**
	 * orderMode and cartMode are passed unchanged to every cart call made here.
	 */
	private String orderMode = "normal";  // 订单模式
	private int cartMode = 1;  // 购物车模式
	/**
	 * Set by the sheet listener and read in the 20017 branch for its sku_id, so it must be set
	 * before that result arrives.
	 */
	private ShoppingCartProductModel selectedProduct;
	private ShoppingCartAnimation cartAnimator;   // 购物车动画
	/**
	 * Screen position of the tapped sheet item, used as the start point of the fly-to-cart
	 * animation.
	 */
	private int[] itemLocation; // 购物车动画起点

	private int selectedTab = 0;
	private String zeroAmount = "0.0";
	/**
	 * Filled by the layout listener in initPagers; the same array is handed to the product list
	 * pager, so it sees the coordinates once layout has run.
	 */
	int[] buyCountLocation = new int[2];// 购物车数量角标坐标
	/**
	 * Holds "addByNumber" or "delByNumber" after a sheet edit; while it is still empty, a 20017
	 * result neither animates nor updates the summary.
	 */
	private String cartAction = "";

	@Override
	public void setPresenter(OilCardContract.Presenter presenter)
	{
		// The presenter actually used, mPresenter, is created in initView instead.
		attachPresenter(presenter);
	}

	public void attachPresenter(OilCardContract.Presenter presenter)
	{

	}



	@Override
	protected String initTitle()
	{
		return null;
	}

	@Override
	protected int getLayout()
	{
		return R.layout.yuelife_shopfooddetail;
	}

	@Override
	protected void initView()
	{
		// Assumes the starting intent carries extras with "sh_id"; if the key is missing,
		// Bundle.getInt gives 0.
		shopId = getIntent().getExtras().getInt("sh_id");
		cartAnimator=new ShoppingCartAnimation(this);

		//注册事件总线
		EventBus.getDefault().register(this);

		// Constructed with this view, so its replies come back through handleMsg.
		mPresenter = new YueLifePresenter(this);
		mPresenter.getBusinessInfo(shopId,latitude,longitude);

		// The pagers are set on vp_content first so that the indicator bound to it in initTabs has
		// pages to track.
		initPagers();
		initTabs();

		// HTML font tags turn the two bracketed parts red inside one TextView.
		tv_vip.setText(Html.fromHtml("<font color='red'>金V</font>将享最高优惠<font color='red'>[获取金V资格]</font>"));
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// Runs on every resume, so the badge is refreshed after returning from the cart or order
		// pages; logged-out users get no request.
		if(Constants.isLogin){
			mPresenter.getShoppingCartCount(shopId,cartMode);
		}
	}

	@Override
	protected void initEvent()
	{

	}

	@Override
	public <V> void handleMsg(int msgFlag, V obj)
	{
		// Any reply closes the progress dialog first, including replies for requests that never
		// opened one.
		dismisProgress();
		switch (msgFlag){

			case 20009:  // 获取商家信息成功
				// obj has a different type for each flag, so each branch casts it to what that
				// flag carries.
				shopDetail = (ShopDetailModel) obj;
				if(shopDetail!=null){
					fillShopInfo();
				}
				break;

			case 20010:  // 获取商家信息失败
				ToastUtils.showToast(ShopFoodDetailActivity.this, (String) obj);
				break;

			case 20021:  //  查询购物车列表成功
				List<ShoppingCartShopListModel> shops = (List<ShoppingCartShopListModel>) obj;
				if(shops!=null && shops.size()>0){
					// Only the first shop's products are used, and the sheet opens only when the
					// result has at least one shop.
					cartProducts = shops.get(0).productList;
					showCartSheet();
				}
				break;

			case 20022:  //  查询购物车列表异常
				ToastUtils.showToast(ShopFoodDetailActivity.this, (String) obj);
				break;

			case 20017:  // 修改购物车商品数量成功
				ShoppingCartCountModel countModel = (ShoppingCartCountModel) obj;
				// For an add, the summary update waits until the fly animation finishes, so the
				// badge changes when the item lands instead of before.
				if("addByNumber".equals(cartAction)){
					cartAnimator.startFlyAnimation(itemLocation,buyCountLocation);
					cartAnimator.setAnimationEndListener(new ShoppingCartAnimation.OnAnimationEndListener()
					{
						@Override
						public void onAnimationEnd()
						{
							updateCartSummary(countModel.count,countModel.sht_price_sum,countModel.sku_price_sum);
						}
					});
				}else if("delByNumber".equals(cartAction)){
					// A zero count empties the adapter so that the size check below closes the
					// sheet.
					if(countModel.count==0){
						cartAdapter.clear();
					}
					updateCartSummary(countModel.count,countModel.sht_price_sum,countModel.sku_price_sum);// 更新购物车摘要
				}
				cartAdapter.notifyDataSetChanged();
				// Closes the sheet once it has no items left to show.
				if(cartAdapter.getList().size()==0){
					bottomSheetLayout.dismissSheet();
				}

				// Keeps the product list page's count for the same sku in step with the sheet.
				productListPager.updateCartCount(cartAction,selectedProduct.sku_id); // 更新UI上的数量
				break;

			case 20018:  // 修改购物车商品数量失败
				ToastUtils.showToast(ShopFoodDetailActivity.this, (String) obj);
				break;


			case 20019:  // 清空购物车成功
				// After clearing, the sheet closes, the product list reloads, and the summary
				// drops to zero count and zero amounts.
				bottomSheetLayout.dismissSheet();
				productListPager.refreshList();
				updateCartSummary(0,Double.valueOf(0),Double.valueOf(0));// 更新购物车摘要
				break;


			case 20023:  //  更新购物车摘要成功
				ShoppingCartCountModel cartCount = (ShoppingCartCountModel) obj;
				updateCartSummary(cartCount.count,cartCount.sht_price_sum,cartCount.sku_price_sum);// 更新购物车摘要
				break;

			case 20024:  // 更新购物车摘要失败
				ToastUtils.showToast(ShopFoodDetailActivity.this, (String) obj);
				break;
		}

	}






	/**
	 * Fills the header from shopDetail; for example, a logo plus 3 gallery images shows "4张".
	 */
	private void fillShopInfo()
	{
		tv_shopName.setText(shopDetail.sh_name);
		tv_evaluateNum.setText(shopDetail.sh_evaluateNum+"条评价");
		tv_shoucangNum.setText(shopDetail.sh_collectNum+"人收藏");

		// The star image is picked from the average score.
		iv_commentAvgStar.setBackgroundResource(UserSession.starRatingIcon(shopDetail.sh_scoreAvg));
		// Shows "暂无" when the address is empty.
		tv_address.setText(StringUtils2.defaultIfEmpty(shopDetail.sh_addr,"暂无"));


		// 图集
		shopImages = new ArrayList<String>();
		shopImages.add(shopDetail.sh_pic);
		ImageLoader.loadRoundedImage(this, shopDetail.sh_pic, iv_logo);

		List<ShopDetailModel.Sh_ImageItemModel> sh_imageList;
		sh_imageList = shopDetail.sh_imageList;
		if(sh_imageList!=null && sh_imageList.size()>0){
			for(ShopDetailModel.Sh_ImageItemModel item : sh_imageList){
				shopImages.add(item.sh_image);
			}
		}

		tv_imageCount.setText(shopImages.size()+"张");
	}




	private void initPagers()
	{
		// Window coordinates are only valid after layout, so the badge position is read on the
		// first layout pass and the listener then removes itself.
		tv_buyCountNum.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
		{
			@Override
			public void onGlobalLayout()
			{
				tv_buyCountNum.getLocationInWindow(buyCountLocation); // 获取购物车数量角标坐标

				tv_buyCountNum.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});

		pagers = new ArrayList<BasePager>();

		// Each pager gets its own presenter, so its results go to that pager and not to this
		// activity's handleMsg.
		productListPager = new ShopFoodDetail_ProductListPager(this);
		YueLifePresenter listPagerPresenter = new YueLifePresenter(productListPager);
		productListPager.setListPresenter(listPagerPresenter);
		// Receives the shared badge-coordinate array by reference, filled later by the layout
		// listener above.
		productListPager.setupShop(this,shopId,buyCountLocation);

		homePager = new ShopFoodDetail_HomePager(this, this);
		YueLifePresenter homePagerPresenter = new YueLifePresenter(homePager);
		homePager.attachPresenter(homePagerPresenter);
		homePager.setShopId(shopId);

		reviewPager = new ShopDetail_CommentListPager(this);
		YueLifePresenter reviewPagerPresenter = new YueLifePresenter(reviewPager);
		reviewPager.attachPresenter(reviewPagerPresenter);
		reviewPager.setShopId(shopId);

		// Position 0 must be the product list, because the page listener shows the cart bar only
		// on page 0.
		pagers.add(productListPager);
		pagers.add(homePager);
		pagers.add(reviewPager);

		pageAdapter = new ShopDetailPageListAdapter(pagers);
		vp_content.setAdapter(pageAdapter);
	}




	/**
	 * 更新购物车摘要
	 */
	private void updateCartSummary(int count,Double totleMoney,Double saveMoney){
		// A count of 0 or less hides the badge and sets its text to "0", which the checkout
		// handler treats as no dishes chosen.
		if(count>0){
			tv_buyCountNum.setText(""+count);
			tv_buyCountNum.setVisibility(View.VISIBLE);
		}else{
			tv_buyCountNum.setText("0");
			tv_buyCountNum.setVisibility(View.GONE);
		}

		// The Double is appended as is, so 25.0 shows as "￥25.0".
		tv_totleMoney.setText("￥"+totleMoney);

		// The saving label is shown struck through only when MathUtils.subtract2 gives a positive
		// value; otherwise it is hidden.
		Double calcSaveMoney = MathUtils.subtract2(saveMoney,totleMoney);
		if(calcSaveMoney>0){
			tv_saveMoney.setText("省￥"+calcSaveMoney);
			tv_saveMoney.setVisibility(View.VISIBLE);
			ViewUtils.strikeThrough(tv_saveMoney);
		}else{
			tv_saveMoney.setVisibility(View.GONE);
		}
	}



	/**
	 * 标签部分
	 * 使用组件: MagicIndicator + ViewPager
	 */
	private void initTabs()
	{
		// The order must match the pagers list built in initPagers.
		tabTitles = new ArrayList<>();
		tabTitles.add("点菜");
		tabTitles.add("店铺");
		tabTitles.add("评价");

		magic_indicator.setBackgroundColor(Color.TRANSPARENT);

		CommonNavigator commonNavigator = new CommonNavigator(this);
		// Adjust mode spreads the three titles evenly across the indicator width.
		commonNavigator.setAdjustMode(true);
		commonNavigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter()
		{
			@Override
			public int getCount()
			{
				return tabTitles == null ? 0 : tabTitles.size();
			}

			@Override
			public IPagerTitleView getTitleView(Context context,final int index)
			{
				SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
				simplePagerTitleView.setText(tabTitles.get(index));
				simplePagerTitleView.setNormalColor(Color.BLACK);
				simplePagerTitleView.setTextSize(13);
				simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.orange));
				simplePagerTitleView.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						// Tapping a title switches the page; ViewPagerHelper.bind below keeps the
						// indicator in step with swipes.
						vp_content.setCurrentItem(index);
					}
				});
				return simplePagerTitleView;
			}

			@Override
			public IPagerIndicator getIndicator(Context context)
			{
				LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
				linePagerIndicator.setColors(getResources().getColor(R.color.orange));
				linePagerIndicator.setMode(2);
				linePagerIndicator.setBackgroundColor(Color.TRANSPARENT);
				// The line under the selected title is 1dp high and 25dp wide.
				linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 1.0D));
				linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 25.0D));
				return linePagerIndicator;
			}
		});

		magic_indicator.setNavigator(commonNavigator);

		net.lucode.hackware.magicindicator.ViewPagerHelper.bind(magic_indicator, vp_content);

		vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{

			}

			@Override
			public void onPageSelected(int position)
			{
				// The cart bar shows only on the ordering tab, and the sheet gets a 50dp bottom
				// margin so it sits above the bar. Because this fires only on page changes, the
				// starting state of page 0 comes from the layout.
				if(position==0){
					fl_shoppingcart.setVisibility(View.VISIBLE);
					ViewUtils.setMargins(bottomSheetLayout,0,0,0,DensityUtils.dip2px(ShopFoodDetailActivity.this,50));
				}else{
					fl_shoppingcart.setVisibility(View.GONE);
					ViewUtils.setMargins(bottomSheetLayout,0,0,0,0);
				}
			}

			@Override
			public void onPageScrollStateChanged(int state)
			{

			}
		});
	}




	@OnClick({R.id.btn_shopdetail_buyNow, R.id.tv_shopdetail_address, R.id.ll_shopdetail_phone,R.id.tv_shopfooddetail_buyNow,
			R.id.tv_shopfooddetail_shoppingCart,R.id.tv_shopfooddetail_shoppingCart_vip,R.id.iv_shopfooddetail_logo})
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.btn_shopdetail_buyNow:  // 我要买单
				String userPhoneNO = Constants.userPhoneNO;
				// Built from the shop id and the stored user phone number, then opened in an
				// in-app page.
				String buyNowUrl = "http://shop.example/member.php?mod=pay_s1&shid=" + shopId + "&phone="+userPhoneNO+ "&from=app";

				AppUtils.openUrlPage(ShopFoodDetailActivity.this, buyNowUrl, "我要买单");
				break;


			case R.id.tv_shopdetail_address:  //  跳转到地图页面
				// Navigation needs the loaded shop, both coordinate strings non-empty and a
				// network connection; without a network nothing happens and no message is shown.
				if (shopDetail == null)
					ToastUtils.showToast(this, "未获得商家信息");
				else if (StringUtils.isEmpty(shopDetail.sh_latitude) || StringUtils.isEmpty(shopDetail.sh_longitude))
					ToastUtils.showToast(this, "商家经纬度信息为空");
				else
				{
					if (NetworkUtils.isNetworkAvailable())
					{
						Bundle bundle = new Bundle();
						bundle.putString("targetName", shopDetail.sh_name);
						bundle.putString("targetAddress", shopDetail.sh_addr);
						// parseDouble throws on coordinate text that is not numeric.
						bundle.putDouble("targetLat", Double.parseDouble(shopDetail.sh_latitude));
						bundle.putDouble("targetLon", Double.parseDouble(shopDetail.sh_longitude));
						ActivityNavigator.getInstance(this).startActivity(
								LocationMapActivity.class, bundle);
					}
				}
				break;


			case R.id.ll_shopdetail_phone:  //  商家电话

				// The dialer opens only after phone permission is granted; ACTION_DIAL fills in
				// the number without placing the call.
				PermissionHelper permissionHelper = new PermissionHelper(this, new PermissionHelper.PermissionCallback()
				{
					@Override
					public void onGranted(int requestCode)
					{
						// Checked inside the callback because the shop info may still be loading
						// when the permission result comes back.
						if (shopDetail == null)
							ToastUtils.showToast(getApplicationContext(), "未获得商家信息");
						else
						{
							Intent intent = new Intent(Intent.ACTION_DIAL,
									Uri.parse("tel:" + shopDetail.sh_phone));
							startActivity(intent);
						}
					}

					@Override
					public void onDenied(int requestCode)
					{
						ToastUtils.showToast(getApplicationContext(), "您拒绝了电话权限，无法调用电话界面");
					}
				});
				permissionHelper.requestPermissions(Permission.PHONE);
				break;



			case R.id.tv_shopfooddetail_buyNow:  // 跳转到下单页
				// The badge text is the only count source here; empty text or "0" means nothing is
				// chosen. On success the activity finishes after opening the order page.
				String buyCountText = tv_buyCountNum.getText().toString();
				if(StringUtils.isNotEmpty(buyCountText) && Integer.parseInt(buyCountText)!=0){
					Bundle bundle = new Bundle();
					bundle.putInt("sh_id", shopId);
					bundle.putInt("tr_model", transactionModel);
					bundle.putInt("sht_model", 1);
					startActivityConfirmLogin(ShoppingCartActivity.class, bundle);
					finish();
				}else{
					ToastUtils.showToast(ShopFoodDetailActivity.this, "您尚未选择任何菜品");
				}
				break;


			case R.id.tv_shopfooddetail_shoppingCart:  // 去查看购物车
				// Logged-out users go to login; otherwise the list request's 20021 result opens
				// the sheet.
				if (!Constants.isLogin)
				{
					startActivity(LoginActivity.class);
				} else {
					mPresenter.getShoppingCartList(shopId, cartMode);
					showProgress("加载购物车...");
				}
				break;

			case R.id.tv_shopfooddetail_shoppingCart_vip:  // 跳转到获取金V页
				startActivity(AnnualFeeActivity.class);
				break;

			case R.id.iv_shopfooddetail_logo:  //  跳转到图集页
				if(shopImages!=null && shopImages.size()>0){
					Bundle bundle = new Bundle();
					bundle.putStringArrayList("imageList",shopImages);
					// Position 0 opens the album at the logo, the first entry of shopImages.
					bundle.putInt("position",0);
					ActivityNavigator.getInstance(this).startActivity(AlbumActivity.class,bundle);
				}
				break;
		}
	}





	/**
	 * 购物车栏--接收购物车变化事件，更新购物车摘要
	 */
	@Subscriber(mode = ThreadMode.MAIN,tag = "event_shoppingcart")
	public void ShoppingCartEventBus(CartChangeEvent event)
	{
		// The event's code is used as the item count, its min amount as the total and its max
		// amount as the second sum for the saving label.
		updateCartSummary(event.getCode(),event.getMinAmount(),event.getMaxAmount());
	}



	/**
	 * 显示/隐藏购物车
	 * */
	public void showCartSheet(){
		// Rebuilds the sheet view and adapter on every call, even when the call only closes an
		// open sheet.
		cartSheetView = createCartView();

		if (bottomSheetLayout.isSheetShowing()) {
			bottomSheetLayout.dismissSheet();
		} else {
			// An empty cart opens nothing.
			if(cartProducts!=null && cartProducts.size()>0){
				bottomSheetLayout.showWithSheetView(cartSheetView);
			}
		}
	}

	/**
	 * 购物车布局
	 * */
	private View createCartView(){
		// The decor view is passed only for layout parameters; with false the view is not attached
		// to it.
		View contentView = LayoutInflater.from(this).inflate(
				R.layout.yuelife_shoppingcart_list, (ViewGroup) getWindow().getDecorView(), false);

		ListView lv_shoppingcart_list = (ListView) contentView.findViewById(R.id.lv_shoppingcart_list);
		TextView tv_shoppingcart_clear = (TextView) contentView.findViewById(R.id.tv_shoppingcart_clear);
		tv_shoppingcart_clear.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// Collects the sht_id of every item currently in the sheet; success comes back as
				// flag 20019.
				List<Integer> sht_ids = new ArrayList<Integer>();
				for(int i=0;i<cartProducts.size();i++){
					sht_ids.add(cartProducts.get(i).sht_id);
				}
				mPresenter.clearShoppingCart(sht_ids, shopId, cartMode);
				showProgress("清空购物车...");
			}
		});

		cartAdapter = new ShoppingCartListAdapter(this, cartProducts);
		lv_shoppingcart_list.setAdapter(cartAdapter);
		// Sizes the list to its children so the whole cart fits in the sheet.
		ListViewUtils.setListViewHeightBasedOnChildren(lv_shoppingcart_list);

		// 购物车按钮监听
		cartAdapter.setListener(new ShoppingCartListAdapter.CartChangeListener()
		{
			@Override
			public void onCartChanged(ShoppingCartProductModel model,String action, int[] itemLocation)
			{
				// Stored before the request because the 20017 handler reads these fields when the
				// result arrives.
				selectedProduct = model;
				cartAction=action;
				ShopFoodDetailActivity.this.itemLocation=itemLocation;

				if("addByNumber".equals(action)){
					// Adding and removing both call addShoppingCart, with +1 or −1; only adding
					// shows a progress dialog, and any other action string is ignored.
					mPresenter.addShoppingCart(model.sku_id, 1,orderMode,cartMode);
					showProgress("添加购物车...");
				}else if("delByNumber".equals(action)){
					mPresenter.addShoppingCart(model.sku_id, -1,orderMode,cartMode);
				}
			}
		});

		return contentView;
	}





	@Override
	protected boolean toggleOverridePendingTransition()
	{
		return false;
	}

	@Override
	protected TransitionMode getOverridePendingTransitionMode()
	{
		return null;
	}



	@Override
	protected void onDestroy()
	{
		// Pairs with the registration in initView, so no events reach the activity after it is
		// destroyed.
		super.onDestroy();

		//注销事件总线
		EventBus.getDefault().unregister(this);
	}
}
