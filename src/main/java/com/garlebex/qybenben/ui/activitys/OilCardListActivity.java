/*
 * Lists the member's oil cards and either returns a tapped card to the caller or opens it for
 * editing, as chosen by the "operType" extra. initView creates a MemberUcardPresenter and requests
 * page 1. onResume requests it again whenever the screen returns, so the list is fetched again
 * after AddOilCardActivity closes. Replies reach handleMsg, which swaps in a new list adapter, and
 * the add button opens AddOilCardActivity.
 */
package com.garlebex.qybenben.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import org.parceler.Parcels;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.adapter.OilListAdapter;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.domain.MemberUcardModel;
import com.garlebex.qybenben.presenter.MemberUcardPresenter;
import com.garlebex.qybenben.contract.PaginationContract;
import com.garlebex.qybenben.utils.ToastUtils;

import java.util.List;

public class OilCardListActivity extends BaseActivity<PaginationContract.Presenter> implements AdapterView.OnItemClickListener, PaginationContract.View2 {
    private static final String TAG = OilCardListActivity.class.getSimpleName();
    /**
     * Enum constants are Serializable, which lets a caller put one in the Intent and initView read
     * it back with getSerializable.
     */
    public enum OperOilCardType {Select,Edit}    //选择、编辑

    /**
     * pageIndex is never advanced in this class, so only page 1 of pageSize rows is ever
     * requested.
     */
    private int pageIndex =1;
    private int pageSize = 20;
    OilListAdapter adapter;
    @BindView(R.id.lv_doilcardlist_list)
    ListView lv_list;
    private Bundle extras;
    private OperOilCardType operType;

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @Override
    protected String initTitle() {
        return "我的油卡";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_oilcardlist;
    }

    @Override
    protected void initView() {
        mPresenter = new MemberUcardPresenter(this);
        extras = getIntent().getExtras();
        // Without an "operType" extra this is null, and item taps then match neither branch of
        // onItemClick.
        operType = (OperOilCardType) extras.getSerializable("operType");
        mPresenter.loadPage(pageIndex,pageSize);
        showProgress("获取油卡列表");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.loadPage(pageIndex,pageSize);
    }

    @Override
    public void setPresenter(PaginationContract.Presenter presenter) {
    }

    @Override
    public <V> void handleMsg(int state, V result) {
        dismisProgress();
        switch (state) {
            // 110001 carries the card list. Each non-empty reply builds a fresh adapter, while an
            // empty or null one keeps the rows already shown. The item listener is attached only
            // here, after adapter is set, so onItemClick never finds adapter null.
            case 110001:
                List<MemberUcardModel> memberUcardModelList = (List<MemberUcardModel>) result;
                if (memberUcardModelList != null && memberUcardModelList.size() > 0) {
                    adapter = new OilListAdapter(OilCardListActivity.this, memberUcardModelList);
                    lv_list.setAdapter(adapter);
                    lv_list.setOnItemClickListener(this);
                }
                break;
            case 110002:
                // 110002 carries a message string, which is shown as a toast without touching the
                // list.
                ToastUtils.showToast(OilCardListActivity.this, (String) result);
                break;
        }
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_doilcardlist_add:
                startActivity(new Intent(this, AddOilCardActivity.class));
                break;
            default:
                break;
        }
    }

    //item 点击事件
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final MemberUcardModel memberUcardModel = adapter.getItem(position);
        // Select returns the card with RESULT_OK, wrapped by Parceler under "MemberUcardModel", so
        // it only reaches a caller that started this screen for a result. Edit passes the same
        // wrapped card to AddOilCardActivity and leaves this screen open.
        if (operType == OperOilCardType.Select) {
            Intent intent = new Intent();
            intent.putExtra("MemberUcardModel", Parcels.wrap(memberUcardModel));
            setResult(RESULT_OK,intent);
            finish();
        }else if(operType == OperOilCardType.Edit) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("MemberUcardModel", Parcels.wrap(memberUcardModel));
            startActivity(AddOilCardActivity.class, bundle);
        }
    }
}
