/*
 * Shows the "request another person to pay" screen for one order. initView reads the order code,
 * consume type, source page and total from the intent extras. It shows the type and amount, then
 * asks the presenter for the current user's profile. The presenter reports back through handleMsg
 * with integer codes: 20037 fills in the requester, 200107 opens the bill list and closes this
 * screen, and 200108 shows the failure text. Tapping the phone row asks for contacts permission
 * and then opens a contact picker that fills the phone field. The OK button checks that a phone
 * number was entered, then submits it with the optional message.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.domain.yuelife.ContactModel;
import com.garlebex.qybenben.domain.yuelife.UserMode;
import com.garlebex.qybenben.popup.ContactPopupWindow;
import com.garlebex.qybenben.presenter.YueLifePresenter;
import com.garlebex.qybenben.contract.OilCardContract;
import com.garlebex.qybenben.utils.PermissionHelper;
import com.garlebex.qybenben.utils.StringUtils2;
import com.garlebex.qybenben.utils.ToastUtils;
import com.garlebex.qybenben.utils.UserSession;
import com.yanzhenjie.permission.Permission;

import org.apache.commons.lang3.StringUtils;

public class RequestOtherPersonPayActivity extends BaseActivity<OilCardContract.Presenter>
        implements OilCardContract.View2{

    @BindView(R.id.ll_otherpersonpay_payHistory) LinearLayout ll_payHistory;
    @BindView(R.id.fl_otherpersonpay_payHistory) FrameLayout fl_payHistory;
    @BindView(R.id.tv_otherpersonpay_clearHistory) TextView tv_clearHistory;
    @BindView(R.id.tv_otherpersonpay_consumeType) TextView tv_consumeType;
    @BindView(R.id.tv_otherpersonpay_payMoney) TextView tv_payMoney;
    @BindView(R.id.tv_otherpersonpay_requestPerson) TextView tv_requestPerson;
    @BindView(R.id.et_otherpersonpay_message) EditText et_message;
    @BindView(R.id.et_otherpersonpay_phoneNO) EditText et_phoneNO;
    @BindView(R.id.ll_otherpersonpay_phoneNO) LinearLayout ll_phoneNO;
    @BindView(R.id.btn_otherpersonpay_ok) Button btn_ok;
    private Bundle extras;
    /**
     * The default is overwritten in initView by the "sourcePage" extra, which becomes null when
     * the launching intent omits that key.
     */
    private String sourcePage = "ShoppingCart";//来自哪个页面
    private String pjCode;
    private int trModel;//消费类型
    private String totalMoney;
    private String payeePhone;
    private String payMessage;
    ContactPopupWindow contactPopup;


    @Override
    protected String initTitle() {
        return "找人代付";
    }

    @Override
    protected int getLayout() {
        return R.layout.yuelife_requestotherpersonpay;
    }

    @Override
    protected void initView() {
        mPresenter = new YueLifePresenter(this);

        // The launching intent must carry extras; otherwise the next line throws
        // NullPointerException.
        extras = getIntent().getExtras();
        pjCode = extras.getString("pj_code");
        // Bundle.getInt returns 0 when "tr_model" is absent, and that 0 is what reaches
        // shopTypeName.
        trModel = extras.getInt("tr_model");
        sourcePage = extras.getString("sourcePage");
        totalMoney = extras.getString("totalMoney");

        tv_consumeType.setText("消费类型："+ UserSession.shopTypeName(trModel));
        tv_payMoney.setText("代付金额：￥"+totalMoney);
        // The requester label stays empty until the presenter answers with code 20037.
        mPresenter.getUserInfo(Constants.userPhoneNO);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Relies on payeePhone and payMessage having been set by the OK click just before; this is its
     * only caller.
     */
    private void submitPayRequest() {
        showProgress("发送代付申请");
        mPresenter.applyInsteadPay(pjCode, payeePhone, payMessage);
    }

    @Override
    public <V> void handleMsg(int what, V content) {
        // The progress dialog is dismissed for every code, including 20037, which was never
        // preceded by showProgress.
        dismisProgress();
        switch (what) {

            case 20037://显示申请人
                UserMode userMode = (UserMode)content;
                // Falls back to the user's own masked phone when the profile is null or has no
                // nickname; with a nickname the label becomes nickname(masked mobile).
                String defaultPerson = StringUtils2.maskPhone(Constants.userPhoneNO);
                if(userMode != null && StringUtils.isNotEmpty(userMode.me_nickname)){
                    defaultPerson = userMode.me_nickname+"("+StringUtils2.maskPhone(userMode.me_mobile)+")";
                }
                tv_requestPerson.setText("代付申请人："+defaultPerson);
                break;

            case 200107://代付申请提交成功
                showToast("代付申请已发成功提交");
                startActivity(BillListActivity.class);
                finish();
                break;

            case 200108://代付申请提交失败
                // Code 200108 is expected to carry the failure message as a String.
                showToast((String)content);
                break;
        }
    }

    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {
        // The presenter passed in is not stored, because attachPresenter has no body; mPresenter
        // is assigned directly in initView instead.
        attachPresenter((OilCardContract.Presenter) presenter);
    }

    public void attachPresenter(OilCardContract.Presenter presenter) {

    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_otherpersonpay_phoneNO:
                // The contact popup opens only from onGranted; a denial just shows a toast.
                new PermissionHelper(RequestOtherPersonPayActivity.this, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted(int requestCode) {
                        showContactPopup();
                    }

                    @Override
                    public void onDenied(int requestCode) {
                        ToastUtils.showToast(getApplicationContext(), "获取联系人的权限申请失败");

                    }
                }).requestPermissions(new String[][]{Permission.CONTACTS});

                break;

            case R.id.tv_otherpersonpay_clearHistory:
                // Clearing the history hides its container and drops its child views; nothing is
                // reloaded afterwards.
                ll_payHistory.setVisibility(View.GONE);
                fl_payHistory.removeAllViews();
                break;

            case R.id.btn_otherpersonpay_ok:
                payeePhone = et_phoneNO.getText().toString();
                // Only null or empty input is rejected; whitespace or a malformed number still
                // goes to the presenter.
                if(StringUtils.isEmpty(payeePhone)){
                    showToast("请输入代付人手机号");
                    return;
                }
                payMessage = et_message.getText().toString();
                submitPayRequest();
                break;
        }
    }

    private void showContactPopup() {
        // The popup takes 3/5 of each screen dimension, multiplied before dividing so integer math
        // keeps precision; a 1080-pixel width gives 648.
        int contactPopupWidth = mScreenWidth * 3 / 5;
        int contactPopupHeight = mScreenHeight * 3 / 5;
        contactPopup = new ContactPopupWindow(this, contactPopupWidth, contactPopupHeight);
        contactPopup.toggle(tv_consumeType);
        // The listener is attached after toggle. A null selection only closes the popup, while a
        // real contact also writes its phone into the field.
        contactPopup.setListener(new ContactPopupWindow.OnContactSelectListener() {
            @Override
            public void onContactSelected(ContactModel contact) {
                if (contact != null) {
                    et_phoneNO.setText(contact.phone);
                }
                contactPopup.dismiss();
            }
        });
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        // Returning false turns off the base class's custom transition, so the null mode below
        // goes unused.
        return false;
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

}
