/*
 * Lists the user's bound bank cards and is the entry point for adding one. Each onResume shows a
 * progress dialog and asks the YueLifePresenter for the card list and for user info keyed by
 * Constants.userPhoneNO. handleMsg fills the list and stores the user info. Tapping a card opens
 * BankCardDetailActivity for a result, and a RESULT_OK reply reloads the list without the dialog.
 * The add button sends users with no pay password to SetPayPwdActivity first, and opens
 * BindBankCardActivity once that screen returns RESULT_OK.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.bankcard;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import org.parceler.Parcels;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.adapter.yuelife.BankCardListAapter;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.domain.yuelife.BankCardModel;
import com.garlebex.qybenben.domain.yuelife.UserMode;
import com.garlebex.qybenben.presenter.YueLifePresenter;
import com.garlebex.qybenben.contract.OilCardContract;
import com.garlebex.qybenben.ui.activitys.yuelife.me.SetPayPwdActivity;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BankCardListActivity extends BaseActivity<OilCardContract.Presenter> implements OilCardContract.View2 {

    protected static final String TAG = BankCardListActivity.class.getSimpleName();

    @BindView(R.id.ll_bindbankcards_main_bankcardlist)
    LinearLayout ll_mybankcardlist;
    @BindView(R.id.lv_bindbankcards_main_bankcardlist)
    ListView lv_bankCardList;
    @BindView(R.id.ll_bindbankcards_main_addBank)
    LinearLayout ll_addBank;

    private BankCardListAapter adapter;
    /**
     * Holds the last card-list result and stays null until one arrives; the error case in
     * handleMsg reads it to decide whether to toast.
     */
    private List<BankCardModel> bankCards;

    /**
     * Must stay equal to the request code passed in onItemClick, 100; the detail screen answers
     * RESULT_OK.
     */
    private static int REQUEST_REFRESH = 100;
    /**
     * Request code for SetPayPwdActivity; onActivityResult moves on to the bind screen only when
     * the result is RESULT_OK.
     */
    private static int REQUEST_SET_PAY_PWD = 101;

    /**
     * Filled by the user-info reply and null until then.
     */
    private UserMode userMode;

    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {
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
        return R.layout.yuelife_bankcardlist;
    }

    @Override
    protected void initView() {
        mPresenter = new YueLifePresenter(this);
    }

    @Override
    protected void initEvent() {
        lv_bankCardList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's item at the tapped position is wrapped with Parceler and sent
                // under the key "BankCardModel".
                BankCardModel item = (BankCardModel) adapter.getItem(position);
                Intent intent = new Intent(BankCardListActivity.this, BankCardDetailActivity.class);
                intent.putExtra("BankCardModel", Parcels.wrap(item));
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen returns to the foreground, so the list and user info refresh
        // after coming back from any screen it opened.
        loadBankCards(true);
        mPresenter.getUserInfo(Constants.userPhoneNO);
    }

    private void loadBankCards(boolean showDialog) {
        if (showDialog) {
            showProgress();
        }
        mPresenter.getBankCardList();
    }

    @OnClick({R.id.ll_bindbankcards_main_addBank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_bindbankcards_main_addBank://立即绑定银行卡
                // If user info has not arrived yet (userMode null), the pay-password check is
                // skipped and the bind screen opens directly. StringUtils.isEmpty treats both null
                // and "" as no password.
                if (userMode != null && StringUtils.isEmpty(userMode.me_payPassword)) {
                    showLongToast("为了您的账户安全，绑定银行卡之前需要设置消费密码");
                    startActivityForResult(new Intent(this, SetPayPwdActivity.class), REQUEST_SET_PAY_PWD);
                } else {
                    startActivity(BindBankCardActivity.class);
                }
                break;
        }
    }

    @Override
    public <V> void handleMsg(int what, V data) {
        // Closes the progress dialog for every reply, whichever case follows.
        dismisProgress();
        switch (what) {
            case 20054:
                // An unchecked cast that relies on the presenter sending a List<BankCardModel>
                // with this code. A new adapter is built on each reply, and an empty or null list
                // hides the whole list container.
                bankCards = (List<BankCardModel>) data;
                if (bankCards != null && bankCards.size() > 0) {
                    ll_mybankcardlist.setVisibility(View.VISIBLE);
                    adapter = new BankCardListAapter(this, bankCards);
                    lv_bankCardList.setAdapter(adapter);
                } else {
                    ll_mybankcardlist.setVisibility(View.GONE);
                }
                // falls through to the error toast check
            case 20055:
                // Toasts the data as a String only while no list is stored; for example, after one
                // successful load, a later reply with this code shows nothing.
                if (bankCards == null) {
                    showToast((String) data);
                }
                break;
            case 20037://请求到个人账户信息
                userMode = (UserMode) data;
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK) {
            if (requestCode == REQUEST_REFRESH) {
                // Drops the old adapter reference before loading; handleMsg sets a fresh adapter
                // when the list arrives.
                adapter = null;
                loadBankCards(false);
            } else if(requestCode == REQUEST_SET_PAY_PWD){
                startActivity(BindBankCardActivity.class);
            }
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
