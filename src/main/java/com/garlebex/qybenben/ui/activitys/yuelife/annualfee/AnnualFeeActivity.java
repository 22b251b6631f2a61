/*
 * Shows the annual fee periods on offer for one VIP tier and passes the chosen period on to the
 * purchase confirmation screen. initView creates the presenter and asks it for the fee list. The
 * result comes back through handleMsg, which stores it and fills the price labels, the total and
 * the row of period items. Tapping a period item changes selectedDetail and the total, and confirm
 * packs selectedDetail's fields into a Bundle for AnnualFeeBuyDetailActivity. feeModels,
 * detailList, yearViews and selectedDetail are shared by these steps, so the period items and the
 * confirm button only work once the fee list has arrived.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.annualfee;

import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.contract.OilCardContract;
import com.garlebex.qybenben.domain.yuelife.AnnualFeeDetailModel;
import com.garlebex.qybenben.domain.yuelife.AnnualFeeModel;
import com.garlebex.qybenben.presenter.YueLifePresenter;
import com.garlebex.qybenben.utils.AppUtils;
import com.garlebex.qybenben.utils.AnnualFeeItemInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * <ul>
 * <li>VIP年费购买</li>
 * </ul>
 */

public class AnnualFeeActivity extends BaseActivity<OilCardContract.Presenter> implements OilCardContract.View2 {

    private static final String TAG = AnnualFeeActivity.class.getSimpleName();

    /**
     * Fee models as delivered by the presenter; only the entry at index 0 is ever read.
     */
    private List<AnnualFeeModel> feeModels;
    /**
     * The first model's v3List; the position of each item in yearViews indexes into this list.
     */
    private List<AnnualFeeDetailModel> detailList;
    /**
     * One inflated item per detailList entry, in the same order; the item click listener walks
     * this list to move the highlight.
     */
    private List<View> yearViews;
    /**
     * The chosen period; null until the fee list arrives, and read when confirm is tapped.
     */
    private AnnualFeeDetailModel selectedDetail;
    /**
     * Sent on as "VipType"; the tier row click sets it to this same value again.
     */
    private String selectedVipType = "金V";

    // //////界面控件//////////////////
    /**
     * VIP1购买
     */
    @BindView(R.id.rl_card_annualfee_v1)
    RelativeLayout rl_v1;
    /**
     * VIP1
     */
    @BindView(R.id.tv_card_annualfee_v1)
    TextView tv_v1;
    /**
     * VIP1价格(每年)
     */
    @BindView(R.id.tv_card_annualfee_v1PricePerYear)
    TextView tv_v1PricePerYear;
    /**
     * VIP1价格提示语
     */
    @BindView(R.id.tv_card_annualfee_v1PriceTip)
    TextView tv_v1PriceTip;
    /**
     * VIP1 点击状态
     */
    @BindView(R.id.rb_card_annualfee_v1_check)
    RadioButton rb_v1_check;
    /**
     * 时间段列表
     */
    @BindView(R.id.ll_card_annualfee_yearList)
    LinearLayout ll_yearList;
    /**
     * 共计多少钱
     */
    @BindView(R.id.tv_card_annualfee_totalMoney)
    TextView tv_totalMoney;
    /**
     * 金V资格
     */
    @BindView(R.id.tv_card_annualfee_jinvzige)
    TextView tv_jinvzige;
    /**
     * 确认
     */
    @BindView(R.id.btn_card_annualfee_confirm)
    Button btn_confirm;

    @Override
    protected String initTitle() {
        return "购买年费";
    }

    @Override
    protected int getLayout() {
        return R.layout.yuelife_annualfee;
    }

    @Override
    protected BaseActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected void initView() {
        // The presenter is created here; setPresenter below leaves it unchanged.
        mPresenter = new YueLifePresenter(this);

        // Html.fromHtml turns the font tag into a red span; the whole TextView is the click target
        // that onClick handles.
        tv_jinvzige.setText(Html.fromHtml("分期送金V资格活动：每次分期成功即赠送3个金V资格<font color='red'>[点击查看赠送的金V资格]</font>"));

        // 查询年费数据，结果在 handleMsg 中返回
        mPresenter.getCardFeeList();
        // The dialog stays up until handleMsg dismisses it.
        showProgress("加载资费");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public <V> void handleMsg(int what, V msg) {
        // Dismissed before the switch, so any message, including one with an unknown code, ends
        // the loading dialog.
        dismisProgress();
        switch (what) {
            case 20089:
                // Unchecked cast: messages with code 20089 are expected to carry a List of
                // AnnualFeeModel.
                feeModels = (List<AnnualFeeModel>) msg;
                bindFirstFeeModel();
                break;
            default:
                break;
        }
    }

    private void bindFirstFeeModel() {
        // Only the first fee model feeds the screen; an empty feeModels or v3List makes get(0)
        // throw IndexOutOfBoundsException.
        AnnualFeeModel model = feeModels.get(0);
        tv_v1PricePerYear.setText(model.price);
        tv_v1PriceTip.setText(Html.fromHtml(model.memo));

        detailList = model.v3List;
        selectedDetail = detailList.get(0);
        // R.string.tv_money is a format string filled with the raw feeValue text, so the total
        // shows the value exactly as received.
        tv_totalMoney.setText(String.format(getResources().getString(R.string.tv_money), selectedDetail.feeValue));
        if (detailList.size() > 0) {
            renderYearList();
        }
    }

    private void renderYearList() {
        // Removing the old items lets a tier tap re-render without duplicating rows; yearViews is
        // rebuilt to match.
        ll_yearList.removeAllViews();
        yearViews = new ArrayList<>();

        for (int i = 0; i < detailList.size(); i++) {
            AnnualFeeDetailModel detailModel = detailList.get(i);
            View itemView = AnnualFeeItemInflater.inflateAnnualFeeItem(this);
            RelativeLayout rl_card_annualfee_item_year = (RelativeLayout) itemView.findViewById(R.id.rl_card_annualfee_item_year);
            // Only the first item starts highlighted, which matches the caller having set
            // selectedDetail to detailList.get(0).
            if (i == 0) {
                rl_card_annualfee_item_year.setBackgroundResource(R.mipmap.qy_btn_select_block_selected);
            }
            TextView tv_card_annualfee_item_year = (TextView) itemView.findViewById(R.id.tv_card_annualfee_item_year);
            tv_card_annualfee_item_year.setText(detailModel.feeTitle);
            // The tag holds the boxed position i; YearItemClickListener compares tags and parses
            // the tag back to index detailList.
            itemView.setTag(i);

            yearViews.add(itemView);
        }
        for (View view : yearViews) {
            ll_yearList.addView(view);
            // Each item gets its own listener instance, but every instance reads the same
            // yearViews and detailList fields.
            view.setOnClickListener(new YearItemClickListener());
        }
    }

    /**
     * Clicks arrive through the generated binding: the tier row, the gold V text, the confirm
     * button and one more row all call this method.
     */
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_card_annualfee_v1:
                selectedVipType = "金V";

                rb_v1_check.setChecked(true);
                // This tier (v3) is the only fee model the list holds, at index 0.
                detailList = feeModels.get(0).v3List;
                // Tapping the tier resets the choice to the first period and rebuilds the items,
                // so an earlier period choice is lost.
                selectedDetail = detailList.get(0);
                tv_totalMoney.setText(String.format(getResources().getString(R.string.tv_money), selectedDetail.feeValue));
                if (detailList.size() > 0) {
                    renderYearList();
                }
                break;
            case R.id.btn_card_annualfee_confirm:
                Bundle tmpBundle = new Bundle();
                // The keys match what AnnualFeeBuyDetailActivity.bindArguments reads;
                // selectedDetail is null before the fee list arrives, so confirming earlier throws
                // NullPointerException.
                tmpBundle.putString("VipType", this.selectedVipType);
                tmpBundle.putString("Vipsign", selectedDetail.vipsign);
                tmpBundle.putString("FeeTitle", selectedDetail.feeTitle);
                tmpBundle.putString("FeeValue", selectedDetail.feeValue);
                startActivity(AnnualFeeBuyDetailActivity.class, tmpBundle);
                break;
            case R.id.tv_card_annualfee_jinvzige:
                // Builds the page address from Constants.sessionId plus a Base64 encoding of a
                // second address as the goto parameter, then opens it with the given title.
                AppUtils.openUrlPage(AnnualFeeActivity.this,
                        "https://ucar.merchant.example/app_csmh.php?sessionid=" + Constants.sessionId + "&goto="
                                + Base64.encodeToString("http://shop.merchant.example/member.php?from=bbucarapp&mod=me_groupbuy_jinvcard"
                                .getBytes(), Base64.DEFAULT),
                        "我的团购金V资格");
                break;
            default:
                break;
        }
    }


    /**
     * Radio-style choice over yearViews. For example, tapping the item tagged 2 gives it the
     * selected background, sets selectedDetail to detailList.get(2) and shows its feeValue in the
     * total, while every other item gets the normal background.
     */
    private class YearItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            for (View itemView : yearViews) {
                RelativeLayout rl_card_annualfee_item_year = (RelativeLayout) itemView.findViewById(R.id
                        .rl_card_annualfee_item_year);
                // equals on the boxed Integer tags compares positions, not view identity.
                if (itemView.getTag().equals(v.getTag())) {
                    rl_card_annualfee_item_year.setBackgroundResource(R.mipmap.qy_btn_select_block_selected);
                    selectedDetail = detailList.get(Integer.parseInt(v.getTag().toString()));
                    String moneyStr = selectedDetail.feeValue;

                    tv_totalMoney.setText(String.format(getResources().getString(R.string.tv_money), moneyStr));
                    // continue skips the reset to the normal background below for the tapped item.
                    continue;
                }
                rl_card_annualfee_item_year.setBackgroundResource(R.mipmap.qy_btn_select_block_normal);
            }
        }
    }

    /**
     * Empty; mPresenter is assigned in initView.
     */
    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {


    }
}
