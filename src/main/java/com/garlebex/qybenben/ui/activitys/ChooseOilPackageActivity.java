/*
 * Shows a list of packages fetched from the presenter, lets the user pick one and tick the
 * agreement box, then passes the chosen ui_id to AddUserMsgActivity. The list request is sent once
 * in initView. The reply in handleMsg builds the adapter and only then installs the item-click
 * listener, so items cannot be picked before data arrives. selectedUiId holds the pick between
 * onItemClick and the confirm click.
 */
package com.garlebex.qybenben.ui.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.adapter.ChooseOilPackageListAdapter;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.contract.InstallmentContract;
import com.garlebex.qybenben.domain.UCardItemModel;
import com.garlebex.qybenben.presenter.UCardPresenter;
import com.garlebex.qybenben.utils.AppUtils;
import com.garlebex.qybenben.utils.ToastUtils;
import com.garlebex.qybenben.widget.ListViewUtils;

import java.util.List;

public class ChooseOilPackageActivity extends BaseActivity<InstallmentContract.Presenter> implements AdapterView.OnItemClickListener, InstallmentContract.View2 {
    private static final String className = ChooseOilPackageActivity.class.getSimpleName();
    @BindView(R.id.cb_chooseoilpackage_aggrement)
    CheckBox cb_aggrement;
    @BindView(R.id.btn_chooseoilpackage_comfirm)
    Button btn_comfirm;
    @BindView(R.id.lv_chooseOilPackage_list)
    ListView lv_list;

    private ChooseOilPackageListAdapter adapter;
    /**
     * 0 means nothing picked, so a package whose ui_id is 0 would read as no selection.
     */
    private int selectedUiId;
    /**
     * Only the first page, of 20 items, is requested.
     */
    private int pageNum = 1, pageSize = 20;

    @Override
    public void setPresenter(InstallmentContract.Presenter presenter) {
    }

    @Override
    protected String initTitle() {
        return "选择套餐";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_chooseoilpackage;
    }

    @Override
    protected void initView() {

        mPresenter = new UCardPresenter(this);
        // The confirm button is enabled only while the box is checked; its starting state comes
        // from the layout.
        cb_aggrement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    btn_comfirm.setEnabled(true);
                else
                    btn_comfirm.setEnabled(false);
            }
        });
        mPresenter.rejectInstallment(pageNum, pageSize);
        showProgress();
    }

    @Override
    protected void initEvent() {

    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_chooseoilpackage_aggrement:
                AppUtils.openUrlPage(ChooseOilPackageActivity.this, "http://www.oilcard.example/ques/xieyi.html", "犇犇油卡标准协议");
                break;
            case R.id.btn_chooseoilpackage_comfirm:
                // Reached only while the button is enabled, that is with the agreement ticked, and
                // it still refuses when no item was picked.
                if (selectedUiId == 0) {
                    ToastUtils.showToast(ChooseOilPackageActivity.this, "请选择套餐");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("ui_id", selectedUiId);
                startActivity(AddUserMsgActivity.class, bundle);
                break;
        }
    }

    @Override
    public <V> void handleMsg(int i, V v) {
        dismisProgress();
        switch (i) {
            case 110029:
                List<UCardItemModel> list = (List<UCardItemModel>) v;
                // A null or empty list leaves the ListView with no adapter and no click listener,
                // so nothing can be picked.
                if (list != null && list.size() > 0) {
                    adapter = new ChooseOilPackageListAdapter(ChooseOilPackageActivity.this, list);
                    lv_list.setAdapter(adapter);
                    ListViewUtils.setListViewHeightBasedOnChildren(lv_list);
                    lv_list.setOnItemClickListener(ChooseOilPackageActivity.this);
                }
                break;
            case 110030:
                ToastUtils.showToast(ChooseOilPackageActivity.this, (String) v);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes the adapter directly, and selectById is given the id, not the
        // position.
        UCardItemModel model = (UCardItemModel) adapter.getItem(i);
        selectedUiId = model.ui_id;
        adapter.selectById(selectedUiId);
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
