/*
 * Shows one bound bank card and lets the user make it the default payment card or unbind it.
 * initView reads the card from the intent extras, fills the two text views and creates a
 * YueLifePresenter with this screen as its view. Each button sends the card's mbb_id to the
 * presenter and opens a progress dialog. Replies come back through handleMsg, which closes the
 * dialog and then either finishes with RESULT_OK or shows a toast.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.bankcard;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.domain.yuelife.BankCardModel;
import com.garlebex.qybenben.presenter.YueLifePresenter;
import com.garlebex.qybenben.contract.OilCardContract;

public class BankCardDetailActivity extends BaseActivity<OilCardContract.Presenter> implements OilCardContract.View2 {

    @BindView(R.id.tv_bindbankcards_detail_bankNameAndType)
    TextView tv_bankNameAndType;
    @BindView(R.id.tv_bindbankcards_detail_bankNO)
    TextView tv_bankNO;
    @BindView(R.id.btn_bindbankcards_detail_setOrRemoveDefault)
    Button btn_setOrRemoveDefault;
    @BindView(R.id.btn_bindbankcards_detail_removeBindBankCard)
    Button btn_removeBindBankCard;

    private Bundle extras;
    private BankCardModel bankCard;

    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {
        // attachPresenter has an empty body, so a presenter passed in here is not stored;
        // mPresenter is set only in initView.
        attachPresenter(presenter);
    }

    public void attachPresenter(OilCardContract.Presenter presenter) {

    }

    @Override
    protected String initTitle() {
        return "我的银行卡";
    }

    @Override
    protected int getLayout() {
        return R.layout.yuelife_bankcarddetail;
    }

    @Override
    protected void initView() {
        mPresenter = new YueLifePresenter(this);
        extras = getIntent().getExtras();
        // Throws a NullPointerException if the intent has no extras; the card is read under the
        // key "BankCardModel", the key the list screen uses when it starts this screen.
        bankCard = extras.getParcelable("BankCardModel");
        showCardInfo();
    }

    @Override
    protected void initEvent() {
    }

    private void showCardInfo() {
        // Needs bankCard to be non-null; a null name or type appears as the text "null" through
        // string concatenation.
        tv_bankNameAndType.setText(bankCard.mbb_bankName + "—" + bankCard.mbb_bankCardType);
        tv_bankNO.setText(bankCard.mbb_bankCardNO);
    }

    @OnClick({R.id.btn_bindbankcards_detail_setOrRemoveDefault, R.id.btn_bindbankcards_detail_removeBindBankCard})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_bindbankcards_detail_setOrRemoveDefault://设为默认支付，解除默认支付
                // Both actions identify the card only by its mbb_id, and the outcome arrives later
                // in handleMsg.
                mPresenter.modifyDefaultPayBank(bankCard.mbb_id);
                showProgress("修改默认支付");
                break;
            case R.id.btn_bindbankcards_detail_removeBindBankCard://解绑银行卡
                mPresenter.unBindBankCard(bankCard.mbb_id);
                showProgress("解除绑定");
                break;
        }
    }

    @Override
    public <V> void handleMsg(int what, V data) {
        // Runs before the switch, so the dialog opened in onClick closes for every message code,
        // including codes that no case handles.
        dismisProgress();
        switch (what) {
            // RESULT_OK is what the list screen's onActivityResult checks before reloading.
            case 20065:
                setResult(RESULT_OK);
                finish();
                // falls through to the toast below
            case 20066:
                showToast("解除成功");
                break;
            case 20067:
                setResult(RESULT_OK);
                finish();
                break;
            case 20068:
                showToast("设置成功");
                break;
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

}
