/*
 * Runs the direct-buy screen on top of the inherited order confirmation. It reads the product and
 * cart settings from the intent, then requests the cart list, the addresses and the store info.
 * Each cart reply is searched for this product's line. If the line is missing, the product is
 * added once and the list is read again; once it is found, its quantity is shown and its single
 * cart id is passed to requestOrder. Plus and minus change the cart quantity, and message 20017
 * then rereads the list, so the count shown is always taken from the cart.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.domain.yuelife.ShoppingCartProductModel;
import com.garlebex.qybenben.domain.yuelife.ShoppingCartShopListModel;
import com.garlebex.qybenben.presenter.YueLifePresenter;
import com.garlebex.qybenben.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Order confirmation for buying one product directly from its detail page. There is no direct-buy
 * request, so the product goes into the cart of its cart type (sht_model) and its cart line is then
 * confirmed and ordered exactly as ConfirmOrderActivity does for the cart.
 */
public class DirectBuyOrderActivity extends ConfirmOrderActivity {
    @BindView(R.id.iv_directbuy_skuPic)
    ImageView iv_skuPic;
    @BindView(R.id.tv_directbuy_skuName)
    TextView tv_skuName;
    @BindView(R.id.tv_directbuy_skuPrice)
    TextView tv_skuPrice;
    @BindView(R.id.tv_directbuy_count)
    TextView tv_count;

    int skuId;
    String shtOrigin;
    /**
     * Copied from the line's sht_num on each cart reply; it stays 0 until a line is found, so
     * minus does nothing before then.
     */
    int count = 0;
    /**
     * The product is put into the cart once when its cart line is not there yet.
     */
    boolean added = false;

    @Override
    protected int getLayout() {
        return R.layout.yuelife_directbuyorder;
    }

    @Override
    protected void initView() {
        mPresenter = new YueLifePresenter(this);

        extras = this.getIntent().getExtras();
        shId = extras.getInt("sh_id");
        shtModel = extras.getInt("sht_model");
        trModel = extras.getInt("tr_model");
        skuId = extras.getInt("sku_id");
        shtOrigin = extras.getString("sht_origin");
        tv_skuName.setText(extras.getString("sku_name"));
        tv_skuPrice.setText("￥" + extras.getString("sku_price"));
        ImageLoader.loadImage(this, iv_skuPic, extras.getString("sku_pic"));

        initHolders();
        couponSetHolder.skuId = skuId;
        showProgress();
        mPresenter.getShoppingCartList(shId, shtModel);
        mPresenter.getUserAddressList();
        mPresenter.getShopStoredInfo(shId);
    }

    @OnClick({R.id.tv_directbuy_minus, R.id.tv_directbuy_plus})
    public void onCountClick(View view) {
        switch (view.getId()) {
            case R.id.tv_directbuy_minus:
                // Minus is ignored at a count of 1 or less, so this screen never takes the line
                // below one; at count 2, for example, a tap sends -1 and the reread shows 1.
                if (count > 1) {
                    showProgress();
                    mPresenter.addShoppingCart(skuId, -1, shtOrigin, shtModel);
                }
                break;
            case R.id.tv_directbuy_plus:
                showProgress();
                mPresenter.addShoppingCart(skuId, 1, shtOrigin, shtModel);
                break;
        }
    }

    @Override
    public <V> void handleMsg(int msgFlag, V t) {
        // Each case handled here returns before super.handleMsg, so the inherited handler only
        // sees messages not listed in this switch.
        switch (msgFlag) {
            case 20017://数量已改，重新读取购物车行
                mPresenter.getShoppingCartList(shId, shtModel);
                return;
            case 20018:
            case 20022:
                dismisProgress();
                showToast((String) t);
                return;
            case 20021://购物车行
                dismisProgress();
                ShoppingCartProductModel line = findLine((List<ShoppingCartShopListModel>) t);
                if (line == null) {
                    // added allows only one automatic add: if the line is still missing after it,
                    // the screen stops here instead of adding again on every reply.
                    if (!added) {
                        added = true;
                        showProgress();
                        mPresenter.addShoppingCart(skuId, 1, shtOrigin, shtModel);
                    }
                    return;
                }
                count = line.sht_num;
                tv_count.setText(String.valueOf(count));
                // A fresh one-element list, so only this product's line is ordered even when the
                // cart holds other lines.
                shtIdList = new ArrayList<>();
                shtIdList.add(line.sht_id);
                requestOrder();
                return;
        }
        super.handleMsg(msgFlag, t);
    }

    /**
     * Returns the first line, across all shops, whose sku_id equals skuId; a null list, null
     * product lists or no match give null.
     */
    private ShoppingCartProductModel findLine(List<ShoppingCartShopListModel> shops) {
        if (shops != null) {
            for (ShoppingCartShopListModel shop : shops) {
                if (shop.productList != null) {
                    for (ShoppingCartProductModel line : shop.productList) {
                        if (line.sku_id == skuId) {
                            return line;
                        }
                    }
                }
            }
        }
        return null;
    }
}
