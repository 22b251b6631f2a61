/*
 * Shows one product's details and lets the user view its pictures, open its rich description, add
 * it to the cart, open the cart or buy it at once. initView reads the sku, shop and model ids from
 * the intent and asks the YueLifePresenter for the product and its comments. Each answer comes
 * back through handleMsg under its own code, and bindDetail fills the views from the first product
 * returned. The cart, direct-buy and cart-count actions depend on Constants.isLogin, and the cart
 * and direct-buy screens also need productDetail to have arrived.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.shop.others;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.adapter.yuelife.ProductCommentListAdapter;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.contract.OilCardContract;
import com.garlebex.qybenben.domain.yuelife.ProductDetailModel;
import com.garlebex.qybenben.domain.yuelife.ShoppingCartCountModel;
import com.garlebex.qybenben.presenter.YueLifePresenter;
import com.garlebex.qybenben.ui.activitys.LoginActivity;
import com.garlebex.qybenben.ui.activitys.album.AlbumActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.order.DirectBuyOrderActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.order.ShoppingCartActivity;
import com.garlebex.qybenben.utils.ActivityNavigator;
import com.garlebex.qybenben.utils.AppUtils;
import com.garlebex.qybenben.utils.ImageLoader;
import com.garlebex.qybenben.utils.StringUtils2;
import com.garlebex.qybenben.utils.ToastUtils;
import com.garlebex.qybenben.utils.UserSession;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 商品详情
 */
public class ProductDetailActivity extends BaseActivity<OilCardContract.Presenter> implements OilCardContract.View2 {

    @BindView(R.id.iv_shop_lingshou_goodsinfo_logo)
    ImageView iv_logo;
    @BindView(R.id.iv_shop_lingshou_goodsinfo_secondKill)
    ImageView iv_secondKill;
    @BindView(R.id.iv_shop_lingshou_goodsinfo_introduce)
    ImageView iv_introduce;
    @BindView(R.id.ll_business_lingshou_type_peisongAndziTi)
    LinearLayout ll_peisongAndziTi;
    @BindView(R.id.in_shop_foods_businessinfo_comment)
    LinearLayout ll_comment;
    @BindView(R.id.lv_shop_comment_list)
    ListView lv_comment_list;
    @BindView(R.id.tv_shop_lingshou_goodsinfo_imagesCount)
    TextView tv_imagesCount;
    @BindView(R.id.tv_shop_lingshou_goodsinfo_name)
    TextView tv_name;
    @BindView(R.id.tv_shop_lingshou_goodsinfo_introduce)
    TextView tv_introduce;
    @BindView(R.id.tv_shop_lingshou_goodsinfo_ogPrice)
    TextView tv_ogPrice;
    @BindView(R.id.tv_shop_lingshou_goodsinfo_skuPrice)
    TextView tv_skuPrice;
    @BindView(R.id.tv_shop_lingshou_goodsinfo_marketPrice)
    TextView tv_marketPrice;
    @BindView(R.id.tv_shop_lingshou_goodsinfo_selledCount)
    TextView tv_selledCount;
    @BindView(R.id.tv_shop_lingshou_goodsinfo_stock)
    TextView tv_stock;
    @BindView(R.id.tv_shop_lingshou_goodsinfo_shopInfo)
    TextView tv_shopInfo;
    @BindView(R.id.tv_shop_lingshou_goodsinfo_chat)
    TextView tv_chat;
    @BindView(R.id.tv_shop_lingshou_goodsinfo_shoppingCart)
    TextView tv_shoppingCart;
    @BindView(R.id.tv_shop_lingshou_goodsinfo_buyCountNum)
    TextView tv_buyCountNum;
    @BindView(R.id.rl_shop_lingshou_goodsinfo_addShoppingCart)
    RelativeLayout rl_addShoppingCart;
    @BindView(R.id.rl_shop_lingshou_goodsinfo_buyDirect)
    RelativeLayout rl_buyDirect;

    private int skuId;
    /**
     * Stays 0 when the intent has no extras, and that 0 then goes to the comment, cart-count and
     * shop requests.
     */
    private int shopId = 0;
    private int trModel;
    private int cartCount = 0;

    private ProductDetailModel productDetail;
    private Bundle extras;
    private ProductCommentListAdapter commentAdapter;
    ArrayList<String> imageList;

    /**
     * The defaults of shtOrigin and shtModel apply only when there are no extras at all. With
     * extras, a missing sht_origin becomes null and a missing sht_model becomes 0, because
     * getString and getInt return those for absent keys.
     */
    private String shtOrigin = "normal";
    private int shtModel = 1;
    /**
     * Set only for the org origin; for every other origin it stays null.
     */
    private String ogId;
    private String defaultOgId = "0";
    private String skuName;
    private String contentUrl;
    private int trId = 0;
    private String extraCodeA = "0";
    private String extraCodeB = "0";
    /**
     * Filled from the first product picture in bindDetail and sent as sku_pic by buyDirectly; it
     * stays empty if the product has no pictures.
     */
    private String firstImageUrl = "";

    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {
        attachPresenter((OilCardContract.Presenter) presenter);
    }

    @Override
    protected String initTitle() {
        return "商品详情";
    }

    @Override
    protected int getLayout() {
        return R.layout.yuelife_productdetail;
    }

    @Override
    protected void initView() {
        mPresenter = new YueLifePresenter(this);

        extras = getIntent().getExtras();
        if (extras != null) {
            skuId = extras.getInt("sku_id");
            shopId = extras.getInt("sh_id");
            trModel = extras.getInt("tr_model");
            trId = extras.getInt("tr_id");
            shtModel = extras.getInt("sht_model");
            shtOrigin = extras.getString("sht_origin");

            // A null shtOrigin is fine here because the literal is the receiver of equals.
            if ("org".equals(shtOrigin)) {
                ogId = extras.getString("og_id");
            }
        }
        // Both requests start together: the product arrives as 200115 and the comments as 200117.
        // The dismisProgress call at the top of handleMsg hides the progress indicator on
        // whichever reply comes first.
        mPresenter.getProductInfo(skuId);
        mPresenter.getCommentList(1, shopId, 0, 1, 1);
        showProgress();
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (Constants.isLogin) {
            // Refreshing on every resume keeps the cart badge current when the user comes back
            // from another screen.
            mPresenter.getShoppingCartCount(shopId, shtModel);
        }
    }

    /**
     * 添加到购物车
     */
    private void addToCart() {
        // 添加到购物车之前需要先判断用户有没有登录
        if (!Constants.isLogin) {
            startActivity(LoginActivity.class);
        } else {
            showProgress("添加购物车");

            // Adds one unit of this sku to the cart.
            mPresenter.addShoppingCart(skuId, 1, shtOrigin, shtModel);
        }
    }

    @Override
    public <V> void handleMsg(int whatCommand, V obj) {
        dismisProgress();
        switch (whatCommand) {
            // Success triggers a fresh count request, whose reply, 20023, updates tv_buyCountNum.
            case 20017:// 添加到购物车成功
                // 获取购物车数量
                mPresenter.getShoppingCartCount(shopId, shtModel);
                break;
            case 20018:// 添加到购物车失败
                showToast((String) obj);
                break;
            case 20023:// 购物车数量
                ShoppingCartCountModel cartCountModel = (ShoppingCartCountModel) obj;
                // The model is used without a null check, so 20023 must carry a
                // ShoppingCartCountModel; a count of 0 or less hides the badge.
                if (cartCountModel.count > 0) {
                    tv_buyCountNum.setVisibility(View.VISIBLE);
                    tv_buyCountNum.setText(cartCountModel.count + "");
                } else {
                    tv_buyCountNum.setVisibility(View.GONE);
                }
                break;
            case 20024:
                ToastUtils.showToast(this, (String) obj);
                break;


            case 200115:
                List<ProductDetailModel> details = (List<ProductDetailModel>) obj;
                if (details != null && details.size() > 0) {
                    // Only the first product in the list is shown; an empty or null list leaves
                    // the views as they were.
                    productDetail = details.get(0);

                    bindDetail();
                }
                break;

            case 200116:
                showToast((String) obj);
                break;

            case 200117:// 加载评论列表成功
                List cmts = (List) obj;
                // Unlike 200115, this list is not null-checked, so 200117 must carry a list; an
                // empty one hides the whole comment section.
                if (cmts.size() > 0) {
                    ll_comment.setVisibility(View.VISIBLE);

                    commentAdapter = new ProductCommentListAdapter(this, cmts);
                    lv_comment_list.setAdapter(commentAdapter);
                } else {
                    ll_comment.setVisibility(View.GONE);
                }
                break;

        }
    }

    @OnClick({R.id.tv_shop_lingshou_goodsinfo_chat, R.id.tv_shop_lingshou_goodsinfo_shopInfo, R.id.tv_shop_lingshou_goodsinfo_shoppingCart,
            R.id.rl_shop_lingshou_goodsinfo_addShoppingCart, R.id.rl_shop_lingshou_goodsinfo_buyDirect,
                R.id.iv_shop_lingshou_goodsinfo_logo, R.id.tv_shop_lingshou_goodsinfo_introduce})
    public void onClick(View v) {
        switch (v.getId()) {
            // 在线客服
            case R.id.tv_shop_lingshou_goodsinfo_chat:
                showToast("正在加紧研发，近期上线");
                break;

            // 店铺
            case R.id.tv_shop_lingshou_goodsinfo_shopInfo:

                // Needs no loaded productDetail, only the ids taken from the intent.
                UserSession.openShopDetail(this, shopId, trId, trModel);
                break;

            // 购物车
            case R.id.tv_shop_lingshou_goodsinfo_shoppingCart:
                // The cart and direct-buy paths check login here, while adding to the cart checks
                // it inside addToCart.
                if (!Constants.isLogin) {
                    startActivity(LoginActivity.class);
                } else {
                    goToShoppingCart();
                }
                break;

            // 添加到购物车
            case R.id.rl_shop_lingshou_goodsinfo_addShoppingCart:
                addToCart();
                break;

            // 直接购买
            case R.id.rl_shop_lingshou_goodsinfo_buyDirect:
                if (!Constants.isLogin) {
                    startActivity(LoginActivity.class);
                } else {
                    buyDirectly();
                }
                break;

            // 打开相册
            case R.id.iv_shop_lingshou_goodsinfo_logo:
                // imageList is null until bindDetail runs, so tapping the logo before the product
                // loads does nothing.
                if (imageList != null && imageList.size() > 0) {
                    openAlbum(imageList, 0);
                }
                break;

            // 打开图文详情
            case R.id.tv_shop_lingshou_goodsinfo_introduce:
                // contentUrl is likewise set only by bindDetail, and with no link the tap is
                // ignored.
                if (StringUtils.isNotEmpty(contentUrl)) {
                    AppUtils.openUrlPage(this, contentUrl, "图文详情");
                }
                break;
        }
    }

    private void openAlbum(final ArrayList<String> images, final int index) {
        Bundle extras = new Bundle();
        // The album gets the whole picture list and starts at index, which the logo tap always
        // passes as 0.
        extras.putStringArrayList("imageList", images);
        extras.putInt("position", index);
        ActivityNavigator.getInstance(this).startActivity(AlbumActivity.class, extras);
    }

    /**
     * 绑定商品详情数据
     */
    private void bindDetail() {
        skuName = productDetail.sku_name;
        tv_name.setText(skuName);

        // 是否含有图文详情链接
        contentUrl = productDetail.sku_content_url;
        // A non-empty link turns the text into a tappable 图文详情 entry with its icon; otherwise the
        // plain sku_content is shown and the text is made unclickable.
        if (StringUtils.isNotEmpty(contentUrl)) {
            tv_introduce.setText("图文详情");
            iv_introduce.setVisibility(View.VISIBLE);
            tv_introduce.setClickable(true);
        } else {
            tv_introduce.setText(productDetail.sku_content);
            iv_introduce.setVisibility(View.GONE);
            tv_introduce.setClickable(false);
        }

        /*
            价钱
         */
        tv_ogPrice.setText("￥" + StringUtils2.orNoData(productDetail.og_price));

        // 秒杀价
        if ("暂无".equals(StringUtils2.orNoData(productDetail.kill_price))) {
            // Hidden when orNoData yields 暂无 for kill_price, and shown for any other result.
            iv_secondKill.setVisibility(View.GONE);
        } else {
            iv_secondKill.setVisibility(View.VISIBLE);
        }

        // 商城价
        tv_skuPrice.setText("￥" + StringUtils2.orNoData(productDetail.normal_price));

        // 市场价
        tv_marketPrice.setText("市场价￥" + StringUtils2.orNoData(productDetail.sku_price));


        // 已售
        tv_selledCount.setText("已售" + productDetail.pd_salesNum);

        // 配送
        if (productDetail.pd_type == 2) {
            // A pd_type of 2 hides ll_peisongAndziTi; every other type shows it.
            ll_peisongAndziTi.setVisibility(View.GONE);
        } else {
            ll_peisongAndziTi.setVisibility(View.VISIBLE);
        }


        // 库存
        if (!"-9999".equals(productDetail.sku_stock)) {
            // Any stock string other than "-9999" is shown as 库存N件, and exactly "-9999" hides the
            // line.
            tv_stock.setVisibility(View.VISIBLE);
            tv_stock.setText("库存" + productDetail.sku_stock + "件");
        } else {
            tv_stock.setVisibility(View.GONE);
        }

        // 商品LOGO
        imageList = StringUtils2.splitCommaList(productDetail.sku_pic);
        if (imageList != null && imageList.size() > 0) {
            // The first picture is kept for buyDirectly and the logo, and the picture count is
            // shown; for example, three pictures give 3张.
            firstImageUrl = imageList.get(0);

            String imagesCount = imageList.size() + "张";
            tv_imagesCount.setText(imagesCount);

            // The logo is loaded only when containsImageUrl accepts the first entry, so
            // firstImageUrl may be set to a value that is never loaded.
            if (StringUtils2.containsImageUrl(firstImageUrl)) {
                ImageLoader.loadImage(this, iv_logo, firstImageUrl);
            }
        }
    }

    /**
     * 进入购物车
     */
    private void goToShoppingCart() {
        if (productDetail == null) {
            showToast("该商品数据未加载成功");
        } else {
            Bundle extras = new Bundle();
            // The cart opens for the shop id in the loaded product, productDetail.sh_id, not the
            // sh_id from the intent.
            extras.putInt("sh_id", productDetail.sh_id);
            extras.putInt("tr_model", trModel);
            extras.putInt("sht_model", shtModel);

            startActivityConfirmLogin(ShoppingCartActivity.class, extras);
        }
    }

    /**
     * 直接购买
     */
    private void buyDirectly() {
        if (productDetail == null) {
            showToast("该商品数据未加载成功");
        } else {
            Bundle extras = new Bundle();
            // Unlike goToShoppingCart, this sends the intent's shopId and skuId.
            extras.putInt("sh_id", shopId);
            extras.putInt("sku_id", skuId);
            // Passes normal_price (the shop selling price) under the sku_price key.
            extras.putString("sku_price", productDetail.normal_price);
            extras.putString("sku_pic", firstImageUrl);
            extras.putString("sku_name", skuName);
            extras.putString("sht_origin", shtOrigin);
            extras.putInt("sht_model", shtModel);
            extras.putInt("tr_model", trModel);
            // Concatenating with "" turns a null ogId, which is the case for every origin except
            // org, into the text "null".
            extras.putString("og_id", ogId + "");

            startActivity(DirectBuyOrderActivity.class, extras);

        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    public void attachPresenter(OilCardContract.Presenter presenter) {
    }
}
