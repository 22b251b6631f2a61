/*
 * Shows the user's avatar and three account values, and opens the oil-card recharge and oil-card
 * edit screens. initView inflates and binds the layout, and initData asks the presenter to
 * refresh. The presenter answers through handleMsg: code 100005 delivers a UserInfoModel that
 * fills the views, and code 100006 delivers a message that is shown as a toast. A presenter must
 * be set before initData, because initData calls it directly.
 */
package com.garlebex.qybenben.ui.views.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.base.Preconditions;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BasePager;
import com.garlebex.qybenben.contract.CartContract;
import com.garlebex.qybenben.domain.UserInfoModel;
import com.garlebex.qybenben.ui.activitys.OilCardListActivity;
import com.garlebex.qybenben.ui.activitys.RechargeOilCardChooseQuotaActivity;
import com.garlebex.qybenben.utils.ImageLoader;
import com.garlebex.qybenben.utils.ActivityNavigator;
import com.garlebex.qybenben.widget.CircleImageView;

public class MeInfoHolder extends BasePager implements CartContract.View2 {


    @BindView(R.id.iv_me_headerIcon)
    CircleImageView iv_headerIcon;
    @BindView(R.id.tv_cardinfo_me_availableValue)
    TextView tv_availableValue;    //可用余额
    @BindView(R.id.tv_cardinfo_mi_ucardValue)
    TextView tv_ucardValue;
    @BindView(R.id.tv_cardinfo_murl_money)
    TextView tv_murlMoney;

    /**
     * Set through setPresenter or bindPresenter; initData calls it directly.
     */
    CartContract.Presenter presenter;

    public MeInfoHolder(Context context) {
        super(context);
    }


    @Override
    public void setPresenter(CartContract.Presenter presenter) {
        bindPresenter(presenter);
    }

    @Override
    public View initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.include_oilcardinfo, null);
        ButterKnife.bind(this, view);
        return view;
    }


    public void bindPresenter(CartContract.Presenter presenter) {
        // Rejects null at bind time with a NullPointerException.
        this.presenter = Preconditions.checkNotNull(presenter);
    }


    @Override
    public void initData() {
        super.initData();
        // Throws if no presenter was bound first.
        presenter.refreshCart();


    }


    @Override
    public <V> void handleMsg(int what, V obj) {
        // Dismissed for any message code before the switch.
        dismisProgress();

        switch (what) {

            case 100005:
                // obj must be a non-null UserInfoModel here; its me_headpic value is passed to
                // ImageLoader, and the other three fields fill the text views as they are.
                UserInfoModel model = (UserInfoModel) obj;
                ImageLoader.loadImage(mContext, iv_headerIcon, model.me_headpic);
                tv_availableValue.setText(model.me_availableValue);
                tv_ucardValue.setText(model.mi_ucardValue);
                tv_murlMoney.setText(model.murl_money);
                break;
            case 100006:
                Toast.makeText(mContext, (String) obj, Toast.LENGTH_SHORT).show();
                break;
        }
    }


    @OnClick({R.id.iv_headerview_storedOilCard, R.id.iv_headerview_managerOilCard})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_headerview_storedOilCard://充值
                Bundle bundle = new Bundle();
                bundle.putSerializable("operType", RechargeOilCardChooseQuotaActivity.OperRechargeOilCardType.Stored);
                ActivityNavigator.getInstance(mContext).startActivity(RechargeOilCardChooseQuotaActivity.class, bundle);
                break;
            case R.id.iv_headerview_managerOilCard://编辑
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("operType", OilCardListActivity.OperOilCardType.Edit);
                ActivityNavigator.getInstance(mContext).startActivity(OilCardListActivity.class, bundle2);
                break;
        }
    }
}
