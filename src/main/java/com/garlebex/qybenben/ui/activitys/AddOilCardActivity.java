/*
 * Screen for adding, editing or deleting one oil card. initView picks the mode from the
 * "MemberUcardModel" extra. With a card, it fills the fields, keeps the card's id and shows the
 * delete button; without one, muId stays 0. Clicks validate the input and call OilCardPresenter,
 * which answers through handleMsg with a state code. Success closes the screen, and the other
 * listed states show the returned text.
 */
package com.garlebex.qybenben.ui.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.contract.OrderContract;
import com.garlebex.qybenben.domain.MemberUcardModel;
import com.garlebex.qybenben.domain.SimpleModel;
import com.garlebex.qybenben.presenter.OilCardPresenter;
import com.garlebex.qybenben.utils.ToastUtils;

/**
 * Adds an oil card, or edits / deletes the one passed as "MemberUcardModel" (wrapped with
 * Parcels by OilCardListActivity).
 */
public class AddOilCardActivity extends BaseActivity<OrderContract.Presenter> implements OrderContract.View2 {
    @BindView(R.id.et_addoilcard_cardNO)
    EditText et_cardNO;
    @BindView(R.id.et_addoilcard_userName)
    EditText et_userName;
    @BindView(R.id.et_addoilcard_phoneNO)
    EditText et_phoneNO;
    @BindView(R.id.btn_addoilcard_delete)
    Button btn_delete;

    /**
     * Stays 0 when no card extra is present, and submitItem receives that 0 for a new card.
     */
    private int muId;   //0 = 添加

    @Override
    protected String initTitle() {
        // The title only checks that the key exists, while initView also needs it to hold a
        // parcelable card.
        return getIntent().hasExtra("MemberUcardModel") ? "编辑油卡" : "添加油卡";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_addoilcard;
    }

    @Override
    protected void initView() {
        // The presenter is created here rather than through setPresenter, since BaseActivity calls
        // initView after binding and before any click can arrive.
        mPresenter = new OilCardPresenter(this);
        Bundle extras = getIntent().getExtras();
        MemberUcardModel card = extras == null ? null : (MemberUcardModel) extras.getParcelable("MemberUcardModel");
        if (card != null) {
            muId = card.mu_id;
            et_cardNO.setText(card.mu_cardNO);
            et_userName.setText(card.mu_userName);
            et_phoneNO.setText(card.mu_phoneNO);
            // Delete is reachable only when a card was loaded, so muId holds that card's id
            // whenever delete is clicked.
            btn_delete.setVisibility(View.VISIBLE);
        } else {
            btn_delete.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initEvent() {

    }

    @OnClick({R.id.btn_addoilcard_ok, R.id.btn_addoilcard_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_addoilcard_ok:
                String cardNO = et_cardNO.getText().toString().trim();
                String userName = et_userName.getText().toString().trim();
                String phoneNO = et_phoneNO.getText().toString().trim();
                // Fields are checked in order and only the first empty one is reported; because of
                // trim, input of only spaces counts as empty.
                if (TextUtils.isEmpty(cardNO)) {
                    ToastUtils.showToast(this, "油卡卡号不能为空");
                    break;
                }
                if (TextUtils.isEmpty(userName)) {
                    ToastUtils.showToast(this, "持卡人姓名不能为空");
                    break;
                }
                if (TextUtils.isEmpty(phoneNO)) {
                    ToastUtils.showToast(this, "手机号不能为空");
                    break;
                }
                // The HUD opened here is closed at the top of handleMsg, whatever the state.
                showProgress("提交中...");
                mPresenter.submitItem(muId, cardNO, userName, phoneNO);
                break;
            case R.id.btn_addoilcard_delete:
                showProgress("删除中...");
                mPresenter.loadItem(muId);
                break;
        }
    }

    @Override
    public void setPresenter(OrderContract.Presenter presenter) {
    }

    @Override
    public <V> void handleMsg(int state, V result) {
        dismisProgress();
        switch (state) {
            case 110003:    //添加/修改成功
            case 110005:    //删除成功
                // For these states, result is a SimpleModel; its message is shown before the
                // screen closes.
                ToastUtils.showToast(this, ((SimpleModel) result).msg);
                finish();
                break;
            case 110004:
            case 110006:
                // For these states, result is a String, shown while the form stays open for
                // another attempt.
                ToastUtils.showToast(this, (String) result);
                break;
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        // Returning false means BaseActivity never asks getOverridePendingTransitionMode below.
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}
