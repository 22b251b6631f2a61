/*
 * Lets the user pick an oil card and a recharge amount, then places an order in one of two modes
 * read from the "operType" extra. Stored mode shows the balance row and checks the balance, while
 * Recharge mode hides that row. initEvent starts the presenter loads, and handleMsg fills the
 * balance, the preselected card and the amount grid from their replies. After an order is created,
 * handleMsg opens the matching confirm screen and finishes. onClick validates the choices before
 * calling repayInstallment or updateInstallment, and onActivityResult swaps in a card picked in
 * OilCardListActivity.
 */
package com.garlebex.qybenben.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.parceler.Parcels;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.adapter.UCardValueListAdapter;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.contract.InstallmentContract;
import com.garlebex.qybenben.domain.MemberUcardModel;
import com.garlebex.qybenben.domain.UCardValueModel;
import com.garlebex.qybenben.domain.UCcardRechargeOrderInfoModel;
import com.garlebex.qybenben.domain.UCcardStoredOrderInfoModel;
import com.garlebex.qybenben.domain.UserInfoModel;
import com.garlebex.qybenben.presenter.UCardPresenter;
import com.garlebex.qybenben.utils.ToastUtils;

import java.util.List;

/**
 *
 * 选择额度
 */
public class RechargeOilCardChooseQuotaActivity extends BaseActivity<InstallmentContract.Presenter> implements AdapterView.OnItemClickListener, InstallmentContract.View2 {
    private static final String TAG = RechargeOilCardChooseQuotaActivity.class.getSimpleName();

    /**
     * The screen's mode, passed in as a Serializable extra. It decides the title, the balance row
     * and which presenter call places the order, and it is handed to UCardValueListAdapter.
     */
    public enum OperRechargeOilCardType{
        Stored,
        Recharge,
    }

    @BindView(R.id.rl_rechargeOilCardChooseQuota_me_availableValue)
    RelativeLayout rl_availableValue;
    @BindView(R.id.tv_rechargeOilCardChooseQuota_me_availableValue)
    TextView tv_availableValue;
    @BindView(R.id.tv_rechargeOilCardChooseQuota_ucard)
    TextView tv_ucard;
    @BindView(R.id.iv_rechargeOilCardChooseQuota_cardType)
    ImageView iv_cardType;
    @BindView(R.id.tv_rechargeOilCardChooseQuota_ucardNO)
    TextView tv_ucardNO;
    @BindView(R.id.gv_rechargeOilCardChooseQuota_cardValuelist)
    GridView gv_cardValuelist;

    private OperRechargeOilCardType operType;

    /**
     * The balance is kept as the received string. onClick treats null, empty or exactly "0" as no
     * balance, and otherwise parses it as a double.
     */
    private String availableValue;  //可用余额
    /**
     * This title is read through initTitle. It is reassigned in initEvent, which the base class
     * runs before it calls initTitle.
     */
    private String title = "油卡充值";

    /**
     * 0 means no card is chosen yet. It is set from the first card in the list reply or from the
     * card returned by OilCardListActivity.
     */
    private int selectedCardId;
    private UCardValueListAdapter valueAdapter;
    /**
     * This stays null until the user taps a grid item, and onClick refuses to create an order
     * while it is null.
     */
    private UCardValueModel selectedValue;


    @Override
    public void setPresenter(InstallmentContract.Presenter presenter) {
        bindPresenter(presenter);
    }

    @Override
    protected String initTitle() {
        return title;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_rechargeoilcardchoosequota;
    }

    @Override
    protected void initView() {
        mPresenter = new UCardPresenter(this);

        operType = (OperRechargeOilCardType) getIntent().getExtras().getSerializable("operType");
    }

    @Override
    protected void initEvent() {
        // Only Stored mode shows the balance row and calls loadInstallments. Both modes then call
        // loadInstallmentPage(1,1) and cancelInstallment.
        if (operType == OperRechargeOilCardType.Stored) {
            title = "油卡充值";
            mPresenter.loadInstallments();
            rl_availableValue.setVisibility(View.VISIBLE);
        } else {
            title = "油卡直充";
            rl_availableValue.setVisibility(View.GONE);
        }
        mPresenter.loadInstallmentPage(1,1);
        mPresenter.cancelInstallment();
    }

    @OnClick({R.id.rl_rechargeOilCardChooseQuota_ucard, R.id.btn_rechargeOilCardChooseQuota_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_rechargeOilCardChooseQuota_ucard: //更换油卡
                Intent intent = new Intent(this, OilCardListActivity.class);
                intent.putExtra("operType", OilCardListActivity.OperOilCardType.Select);
                // onActivityResult matches request code 1001 to read the chosen card back.
                startActivityForResult(intent, 1001);
                break;
            case R.id.btn_rechargeOilCardChooseQuota_next: //下一步
                if (operType == OperRechargeOilCardType.Stored) {
                    // The checks run in this order, and each failure shows a toast and leaves the
                    // switch: balance present (Stored only), card chosen, amount chosen, amount in
                    // stock (udi_state 1), and amount not above the balance (Stored only).
                    if (TextUtils.isEmpty(availableValue) || "0".equals(availableValue)) {
                        ToastUtils.showToast(this, "可用油卡余额为0");
                        break;
                    }
                }
                if (selectedCardId == 0) {
                    ToastUtils.showToast(this, "请先添加加油卡");
                    break;
                }
                if (selectedValue == null) {
                    ToastUtils.showToast(this, "请选择充值金额");
                    break;
                }
                if (selectedValue != null) {
                    if (selectedValue.udi_state != 1) { //库存状态，1库存可兑换
                        ToastUtils.showToast(this, "当前充值金额缺货，请选择其他金额");
                        break;
                    }
                }

                //如果是储值，判断可用余额大于所选的充值面额
                if (operType == OperRechargeOilCardType.Stored) {
                    // The amount's payment text and the balance are compared as doubles. With a
                    // balance of "50" and a udi_payment of "100", 100 > 50 gives the
                    // insufficient-balance toast. A balance of "0.00" passes the "0" text check
                    // above but is caught here for any positive amount.
                    double selectedValue_D = Double.parseDouble(selectedValue.udi_payment);
                    double availableValue_D = Double.parseDouble(availableValue);
                    if (selectedValue_D > availableValue_D) {
                        ToastUtils.showToast(this, "可用油卡余额不足");
                        break;
                    }
                }
                // The progress indicator is shown only after every check has passed.
                showProgress("生成订单中...");
                if (operType == OperRechargeOilCardType.Stored) {
                    mPresenter.repayInstallment(selectedCardId, selectedValue.udi_id);
                } else if (operType == OperRechargeOilCardType.Recharge) {
                    mPresenter.updateInstallment(selectedCardId,selectedValue.udi_id);
                }

                break;
        }
    }

    @Override
    public <V> void handleMsg(int whatcode, V data) {
        // This runs for every code, so both an order reply and its error toast close the indicator
        // opened in onClick.
        dismisProgress();

        switch (whatcode) {

//            (储值/直充)，用户可用油卡余额/可用车卡余额
            case 100005:
                UserInfoModel userInfoModel = (UserInfoModel) data;
                availableValue = userInfoModel.me_availableValue;
                tv_availableValue.setText(availableValue);
                break;

//            加油卡获取 成功
            case 110001:
                List<MemberUcardModel> cards = (List<MemberUcardModel>) data;
                // Only the first card is shown and preselected. An empty or null list shows the
                // add-card prompt and leaves selectedCardId unchanged, so onClick keeps refusing
                // until a card is picked.
                if (cards != null && cards.size() > 0) {
                    MemberUcardModel card = cards.get(0);

                    tv_ucard.setText("油卡");
                    tv_ucardNO.setText(card.mu_cardNO);

                    if (card.mu_cardType == 1) {
                        iv_cardType.setBackgroundResource(R.mipmap.qy_cb_zhongshihua_unchecked);
                    } else {
                        iv_cardType.setBackgroundResource(R.mipmap.qy_cb_zhongshiyou_unchecked);
                    }

                    selectedCardId = card.mu_id;
                } else {
                    tv_ucard.setText("添加加油卡");
                    tv_ucardNO.setText("");
                }

                break;
            case 110002:
                ToastUtils.showToast(this, (String) data);
                break;

//            充值面额列表获取成功
            case 110007:
                List<UCardValueModel> cardValues = (List<UCardValueModel>) data;
                // The adapter and the item listener are set only for a non-empty list, so
                // onItemClick cannot run before valueAdapter exists.
                if (cardValues != null && cardValues.size() > 0) {
                    valueAdapter = new UCardValueListAdapter(this, cardValues, operType);
                    gv_cardValuelist.setAdapter(valueAdapter);
                    gv_cardValuelist.setOnItemClickListener(this);
                }

                break;
            case 110008:
                ToastUtils.showToast(this, (String) data);
                break;

//            (储值)生成订单成功
            case 110009:
                UCcardStoredOrderInfoModel storeOrder = (UCcardStoredOrderInfoModel) data;
                Bundle bundleA = new Bundle();
                // The order is wrapped with Parcels under its class-name key for the confirm
                // screen. finish removes this screen, so going back from the confirm screen skips
                // it.
                bundleA.putParcelable("UCcardStoredOrderInfoModel", Parcels.wrap(storeOrder));
                startActivity(OilStored_ConfirmOrderActivity.class, bundleA);
                finish();

                break;
            case 110010:
                ToastUtils.showToast(this, (String) data);
                break;

//           生成充值订单成功
            case 110019:
                UCcardRechargeOrderInfoModel rechargeOrder = (UCcardRechargeOrderInfoModel) data;
                Bundle bundleB = new Bundle();
                bundleB.putParcelable("UCcardRechargeOrderInfoModel", Parcels.wrap(rechargeOrder));
                startActivity(OilRecharge_ConfirmOrderActivity.class, bundleB);
                finish();

                break;
            case 110020:

                ToastUtils.showToast(this, (String) data);

                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stores the tapped model for the checks in onClick and tells the adapter its udi_id.
        selectedValue = valueAdapter.getItem(position);
        valueAdapter.setSelectedId(selectedValue.udi_id);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK keeps the current card, and a null card also returns
        // early with the previous selection intact.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001://选择加油卡
                    MemberUcardModel card = data.getExtras().getParcelable("MemberUcardModel");
                    if (card == null) {
                        return;
                    }
                    tv_ucardNO.setText(card.mu_cardNO);
                    if (card.mu_cardType == 1) {
                        iv_cardType.setBackgroundResource(R.mipmap.qy_cb_zhongshihua_unchecked);
                    } else {
                        iv_cardType.setBackgroundResource(R.mipmap.qy_cb_zhongshiyou_unchecked);
                    }

                    selectedCardId = card.mu_id;

                    break;
            }
        }
    }

    public void bindPresenter(InstallmentContract.Presenter presenter) {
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
