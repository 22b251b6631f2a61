/*
 * Custom view for the Me tab that shows either the logged-in or the logged-out state and opens the
 * user-centre screens. initView places a MeInfoHolder, with its own UserInfoPresenter, inside
 * fl_info, and initEvent makes this view the click listener for every id in ENTRIES. setPresenter
 * must have supplied the LogoutContract presenter before refreshUserState runs while logged in.
 * Message 100005 fills in the nickname and phone, and 100006 shows its text as a toast. Most
 * entries open only through startActivityIfLoggedIn.
 */
package com.garlebex.qybenben.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.base.Preconditions;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.base.RootView;
import com.garlebex.qybenben.contract.LogoutContract;
import com.garlebex.qybenben.domain.UserInfoModel;
import com.garlebex.qybenben.presenter.UserInfoPresenter;
import com.garlebex.qybenben.ui.activitys.LoginActivity;
import com.garlebex.qybenben.ui.activitys.OilCardListActivity;
import com.garlebex.qybenben.ui.activitys.OilPackageHistoryActivity;
import com.garlebex.qybenben.ui.activitys.RechargeHistoryActivity;
import com.garlebex.qybenben.ui.activitys.RequestOilCardActivity;
import com.garlebex.qybenben.ui.activitys.SettingActivity;
import com.garlebex.qybenben.ui.activitys.TempAddOilCardPassWordActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.annualfee.AnnualFeeActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.bankcard.BankCardListActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.me.MyShopStoredListActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.me.MySafeActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.me.ShopUserAddressListActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.order.BillListActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.order.OrderListActivity;
import com.garlebex.qybenben.ui.views.holder.MeInfoHolder;
import com.garlebex.qybenben.utils.ActivityNavigator;

/**
 * 我的: the user centre of the Me tab; shows the login state and the user's info, and opens the user-centre screens.
 */
public class MeView extends RootView<LogoutContract.Presenter> implements LogoutContract.View2, View.OnClickListener {

    /**
     * Each id must exist in fragment_me_view, because a null findViewById result would throw in
     * initEvent, and each needs a case in onClick or its taps do nothing.
     */
    private static final int[] ENTRIES = {R.id.tv_me_view_nickname, R.id.tv_me_view_orders, R.id.tv_me_view_oilcards,
            R.id.tv_me_view_recharge_history, R.id.tv_me_view_package_history, R.id.tv_me_view_request_oilcard,
            R.id.tv_me_view_oilcard_password, R.id.tv_me_view_bankcards, R.id.tv_me_view_addresses, R.id.tv_me_view_stored,
            R.id.tv_me_view_bills, R.id.tv_me_view_annualfee, R.id.tv_me_view_safe, R.id.tv_me_view_setting};

    TextView tv_nickname;
    TextView tv_phone;
    FrameLayout fl_info;

    private MeInfoHolder meInfoHolder;

    public MeView(Context context) {
        super(context);
    }

    public MeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void getLayout() {
        inflate(mContext, R.layout.fragment_me_view, this);
    }

    @Override
    protected void initView() {
        // The nickname row doubles as the login entry: refreshUserState writes the login text into
        // it when logged out.
        tv_nickname = findViewById(R.id.tv_me_view_nickname);
        tv_phone = findViewById(R.id.tv_me_view_phone);
        fl_info = findViewById(R.id.fl_me_view_info);
        meInfoHolder = new MeInfoHolder(mContext);
        // The holder gets its own presenter, separate from mPresenter, and its root goes inside
        // fl_info, so hiding fl_info hides the whole info block.
        meInfoHolder.setPresenter(new UserInfoPresenter(meInfoHolder));
        fl_info.addView(meInfoHolder.mRootView);
    }

    @Override
    protected void initEvent() {
        for (int id : ENTRIES) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void setPresenter(LogoutContract.Presenter presenter) {
        // A null presenter fails here with a NullPointerException rather than later in
        // refreshUserState.
        mPresenter = Preconditions.checkNotNull(presenter);
    }

    /**
     * Logged in: loads the user's info and balances; otherwise shows the login entry.
     */
    public void refreshUserState() {
        // The login flag is read on each call and nothing here watches it, so the view shows the
        // state as of the last call.
        if (Constants.isLogin) {
            fl_info.setVisibility(VISIBLE);
            mPresenter.loadUserInfo();
            // Both loads start together: mPresenter fills the nickname and phone through message
            // 100005, and the holder loads its own data.
            meInfoHolder.initData();
        } else {
            fl_info.setVisibility(GONE);
            tv_nickname.setText(R.string.me_login_register);
            // Blanked so a previous user's number does not stay visible after logout.
            tv_phone.setText("");
        }
    }

    @Override
    public <V> void handleMsg(int what, V data) {
        switch (what) {
            case 100005:
                // The payload must be a non-null UserInfoModel, because its fields are read
                // directly.
                UserInfoModel model = (UserInfoModel) data;
                tv_nickname.setText(model.me_nickname);
                tv_phone.setText(model.me_phone);
                break;
            case 100006:
                Toast.makeText(mContext, (String) data, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator navigator = ActivityNavigator.getInstance(mContext);
        switch (v.getId()) {
            case R.id.tv_me_view_nickname:
                // While logged in, tapping the nickname does nothing.
                if (!Constants.isLogin) navigator.startActivity(LoginActivity.class);
                break;
            case R.id.tv_me_view_orders:
                navigator.startActivityIfLoggedIn(OrderListActivity.class);
                break;
            case R.id.tv_me_view_oilcards:
                Bundle bundle = new Bundle();
                // The oil card list opens in Edit mode, passed as the serializable operType extra.
                bundle.putSerializable("operType", OilCardListActivity.OperOilCardType.Edit);
                navigator.startActivityIfLoggedIn(OilCardListActivity.class, bundle);
                break;
            case R.id.tv_me_view_recharge_history:
                navigator.startActivityIfLoggedIn(RechargeHistoryActivity.class);
                break;
            case R.id.tv_me_view_package_history:
                navigator.startActivityIfLoggedIn(OilPackageHistoryActivity.class);
                break;
            case R.id.tv_me_view_request_oilcard:
                navigator.startActivityIfLoggedIn(RequestOilCardActivity.class);
                break;
            case R.id.tv_me_view_oilcard_password:
                navigator.startActivityIfLoggedIn(TempAddOilCardPassWordActivity.class);
                break;
            case R.id.tv_me_view_bankcards:
                navigator.startActivityIfLoggedIn(BankCardListActivity.class);
                break;
            case R.id.tv_me_view_addresses:
                navigator.startActivityIfLoggedIn(ShopUserAddressListActivity.class);
                break;
            case R.id.tv_me_view_stored:
                navigator.startActivityIfLoggedIn(MyShopStoredListActivity.class);
                break;
            case R.id.tv_me_view_bills:
                navigator.startActivityIfLoggedIn(BillListActivity.class);
                break;
            case R.id.tv_me_view_annualfee:
                navigator.startActivityIfLoggedIn(AnnualFeeActivity.class);
                break;
            case R.id.tv_me_view_safe:
                navigator.startActivityIfLoggedIn(MySafeActivity.class);
                break;
            case R.id.tv_me_view_setting:
                // Settings opens through the plain startActivity, so unlike the rows above it is
                // reachable while logged out.
                navigator.startActivity(SettingActivity.class);
                break;
        }
    }
}
