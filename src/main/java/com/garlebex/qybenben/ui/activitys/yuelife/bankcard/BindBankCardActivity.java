/*
 * Collects the details needed to bind a new bank card and submits them. When the card-number field
 * loses focus, spaces are stripped from the number and, if it changed, it is sent to the presenter
 * for a bank lookup. The reply sets cardType, shows the bank name, type and icon, and shows or
 * hides the credit-card fields. Confirm validates the inputs in order, copies them into the single
 * AddBankCardModel and submits it. A success reply carries an order number, and the model and that
 * number go to BindBankCardConfirmActivity.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.bankcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.parceler.Parcels;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.domain.yuelife.AddBankCardModel;
import com.garlebex.qybenben.domain.yuelife.AddBankCardResultModel;
import com.garlebex.qybenben.domain.yuelife.BankInfoModel;
import com.garlebex.qybenben.presenter.YueLifePresenter;
import com.garlebex.qybenben.contract.OilCardContract;
import com.garlebex.qybenben.ui.activitys.ProgressWebViewActivity;
import com.garlebex.qybenben.utils.CardNumberFormatter;
import com.garlebex.qybenben.utils.ImageLoader;

import org.apache.commons.lang3.StringUtils;

public class BindBankCardActivity extends BaseActivity<OilCardContract.Presenter> implements OilCardContract.View2 {

    private static final String TAG = BindBankCardActivity.class.getSimpleName();
    @BindView(R.id.et_bank_bindbankcard_bankCardNO)
    EditText et_bankCardNO;
    @BindView(R.id.rl_bank_bindbankcard_showMoreSupport)
    RelativeLayout rl_showMoreSupport;
    @BindView(R.id.ll_bank_bindbankcard_bankCardInfo)
    LinearLayout ll_bankCardInfo;
    @BindView(R.id.iv_bank_bindbankcard_bankIcon)
    ImageView iv_bankIcon;
    @BindView(R.id.tv_bank_bindbankcard_bankNameAndType)
    TextView tv_bankNameAndType;
    @BindView(R.id.et_bank_bindbankcard_userName)
    EditText et_userName;
    @BindView(R.id.et_bank_bindbankcard_idCard)
    EditText et_idCard;
    @BindView(R.id.et_bank_bindbankcard_phone)
    EditText et_phone;
    @BindView(R.id.ll_bank_bindbankcard_creditCardInfo)
    LinearLayout ll_creditCardInfo;
    @BindView(R.id.et_bank_bindbankcard_validthru)
    EditText et_validthru;
    @BindView(R.id.et_bank_bindbankcard_cvv2)
    EditText et_cvv2;
    @BindView(R.id.tv_bank_bindbankcard_privacy)
    TextView tv_privacy;
    @BindView(R.id.btn_bank_bindbankcard_confirm)
    Button btn_confim;

    /**
     * The number seen at the previous focus loss, compared on each focus loss so an unchanged
     * number is not looked up twice.
     */
    private String lastCardNO;
    /**
     * Set only by the bank lookup reply. It is null before any reply, and confirm then treats the
     * card as not a credit card.
     */
    private String cardType;
    private String userName;
    private String idCard;
    private String phone;
    private String validThru;
    private String cvv2;
    /**
     * One instance for the life of the screen; each confirm overwrites its fields before
     * submitting, and the same object is forwarded on success.
     */
    private AddBankCardModel model;
    private String cardNO = "";

    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {
        attachPresenter(presenter);
    }

    public void attachPresenter(OilCardContract.Presenter presenter) {
    }

    @Override
    protected String initTitle() {
        return "添加银行卡";
    }

    @Override
    protected int getLayout() {
        return R.layout.yuelife_bindbankcards_creditcard;
    }

    @Override
    protected void initView() {
        mPresenter = new YueLifePresenter(this);
        model = new AddBankCardModel();
        // Attaches the formatter to the card-number field; both places that read the field strip
        // spaces before using the value.
        CardNumberFormatter.addCardNumberFormatter(et_bankCardNO);
    }

    @Override
    protected void initEvent() {
        et_bankCardNO.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only focus loss triggers the lookup. For example, entering "1234 5678" and
                // leaving the field queries "12345678"; leaving again without changes sends
                // nothing; clearing the field sets lastCardNO to "", so re-entering "12345678"
                // queries again.
                if (!hasFocus) {
                    cardNO = et_bankCardNO.getText().toString().replace(" ", "");
                    if (StringUtils.isNotEmpty(cardNO) && !cardNO.equals(lastCardNO)) {
                        mPresenter.getBankInfo(cardNO);
                        showProgress("加载银行卡信息");
                    }
                    // Updated even when the number is empty or unchanged, so the next comparison
                    // is against the latest field value.
                    lastCardNO = cardNO;
                }
            }
        });
    }

    @OnClick({R.id.rl_bank_bindbankcard_showMoreSupport, R.id.tv_bank_bindbankcard_privacy, R.id.btn_bank_bindbankcard_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_bank_bindbankcard_showMoreSupport://支持更多银行卡
                Intent intent = new Intent(this, ProgressWebViewActivity.class);
                intent.putExtra("URL", "http://www.bankapp.example/hezuoyinhang.html");
                intent.putExtra("Title", "支持银行卡列表");
                startActivity(intent);
                break;
            case R.id.tv_bank_bindbankcard_privacy://隐私条约
                Intent intent1 = new Intent(this, ProgressWebViewActivity.class);
                intent1.putExtra("URL", "http://life.bankapp.example/protocol/bankagreement1.html");
                intent1.putExtra("Title", "《绑定银行卡用户服务协议》");
                startActivity(intent1);
                break;
            case R.id.btn_bank_bindbankcard_confirm://确认绑定
                // Re-read here so the submitted number is whatever the field holds at tap time,
                // even if the focus handler has not run.
                cardNO = et_bankCardNO.getText().toString().replace(" ", "");
                // Checks stop at the first empty field with a toast and send no request.
                // StringUtils.isEmpty lets whitespace-only input through, so a name of " " passes.
                if (StringUtils.isEmpty(cardNO)) {
                    showToast("请输入您要绑定的银行卡号");
                    return;
                }
                userName = et_userName.getText().toString();
                if (StringUtils.isEmpty(userName)) {
                    showToast("姓名不能为空");
                    return;
                }
                idCard = et_idCard.getText().toString();
                if (StringUtils.isEmpty(idCard)) {
                    showToast("身份证号不能为空");
                    return;
                }
                phone = et_phone.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    showToast("银行预留手机号不能为空");
                    return;
                }
                // Only the credit-card type requires expiry and CVV2; any other type, or a null
                // cardType before a lookup, sends both as empty strings.
                if ("信用卡".equals(cardType)) {
                    validThru = et_validthru.getText().toString();
                    if (StringUtils.isEmpty(validThru)) {
                        showToast("有效期不能为空");
                        return;
                    }
                    cvv2 = et_cvv2.getText().toString();
                    if (StringUtils.isEmpty(cvv2)) {
                        showToast("CVV2不能为空");
                        return;
                    }
                } else {
                    validThru = "";
                    cvv2 = "";
                }

                model.mbb_bankCardNO = cardNO;
                model.mbb_bankCardType = cardType;
                model.mbb_bankCardPhoneNO = phone;
                model.mbb_bankCardSFZID = idCard;
                model.mbb_bankCardUserName = userName;
                model.bankcard_cvv2 = cvv2;
                model.bankcard_date = validThru;

                // The progress dialog opened next is closed by handleMsg when the presenter
                // replies.
                mPresenter.addBankCard2(model);//加入银行卡
                showProgress("提交申请");
                break;
        }
    }

    @Override
    public <V> void handleMsg(int what, V data) {
        dismisProgress();
        switch (what) {
            case 20056:
                BankInfoModel bankInfoModel = (BankInfoModel) data;
                String bankName = bankInfoModel.mbb_bankName;
                // Stored for the confirm step, which uses it to decide whether expiry and CVV2 are
                // required.
                cardType = bankInfoModel.mbb_bankCardType;
                String imageUrl = bankInfoModel.bank_ico;
                ll_bankCardInfo.setVisibility(View.VISIBLE);
                tv_bankNameAndType.setText(bankName + "—" + cardType);
                // A type that matches neither label leaves the credit-card section's visibility
                // unchanged.
                if ("储蓄卡".equals(cardType)) {
                    ll_creditCardInfo.setVisibility(View.GONE);
                } else if ("信用卡".equals(cardType)) {
                    ll_creditCardInfo.setVisibility(View.VISIBLE);
                }
                ImageLoader.loadImage(this, iv_bankIcon, imageUrl);
                break;
            case 20058://绑定银行卡提交申请成功
                AddBankCardResultModel result = (AddBankCardResultModel) data;
                String orderNO = result.mbb_orderNO;
                Bundle bundle = new Bundle();
                // The submitted model goes out together with the order number, so the next screen
                // has the card details.
                bundle.putParcelable("AddBankCardModel", Parcels.wrap(model));
                bundle.putString("OrderNO", orderNO);
                startActivity(BindBankCardConfirmActivity.class, bundle);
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
