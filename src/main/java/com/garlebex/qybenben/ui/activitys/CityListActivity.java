/*
 * Lets the user pick a district through a multi-level list. The screen starts from the presenter's
 * top-level list plus hot cities, and each tap opens one level deeper; a search or the located
 * district can jump straight to a choice. Every presenter request answers through handleMsg with a
 * code, and that code decides whether the list is replaced, showingChildren changes, or a choice
 * is made. A chosen area is written to shared Constants fields, and the activity finishes with
 * RESULT_OK. The caller therefore reads the result from those fields, not from an Intent.
 */
package com.garlebex.qybenben.ui.activitys;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.adapter.CityListAdapter;
import com.garlebex.qybenben.adapter.CityListHotCityAdapter;
import com.garlebex.qybenben.adapter.yuelife.QYPcaAdapter;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.contract.OilCardContract;
import com.garlebex.qybenben.domain.CityListModel;
import com.garlebex.qybenben.domain.yuelife.PcaModel;
import com.garlebex.qybenben.presenter.YueLifePresenter;

import java.util.Collections;
import java.util.List;

/**
 * 选择城市：城市列表、热门城市、搜索、当前定位。选中区县后写入 Constants.selectedArea / selectedCity，
 * 以 RESULT_OK 返回（MainActivity 收到 RequestCode_SlectCityList 后发 "event_slectcitylist"）
 */
public class CityListActivity extends BaseActivity<OilCardContract.Presenter> implements OilCardContract.View2,
        AdapterView.OnItemClickListener {

    @BindView(R.id.et_citylist_search)
    EditText et_search;
    @BindView(R.id.tv_citylist_location)
    TextView tv_location;
    @BindView(R.id.gv_citylist_hotcity)
    GridView gv_hotCity;
    @BindView(R.id.lv_citylist_list)
    ListView lv_list;

    /**
     * Adapter for the full top-level list, kept so that clearing the search box can restore it
     * without a new request. It stays null until the full list has arrived in handleMsg.
     */
    private CityListAdapter cityAdapter;
    /** 列表显示的是某城市（或省）的下级区域时，点击即选中 */
    private boolean showingChildren = false;

    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {
    }

    @Override
    protected String initTitle() {
        return "选择城市";
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_citylist;
    }

    @Override
    protected void initView() {
        // The presenter is created here, which is why setPresenter is left empty.
        mPresenter = new YueLifePresenter(this);
        // With no known location the row is hidden, so its click handler, which reads the
        // location's district, cannot be reached.
        if (Constants.baiduLocation != null) {
            tv_location.setText("当前定位：" + Constants.baiduLocation.getDistrict());
        } else {
            tv_location.setVisibility(View.GONE);
        }
        showProgress();
        // Asks for the list at level "0". The reply arrives in handleMsg carrying the full list
        // and the hot cities.
        mPresenter.getCityList("0");
    }

    @Override
    protected void initEvent() {
        lv_list.setOnItemClickListener(this);
        gv_hotCity.setOnItemClickListener(this);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so a box holding only spaces counts as empty and restores the full list
                // and the drill-down behaviour.
                String keywords = s.toString().trim();
                if (keywords.isEmpty()) {
                    showingChildren = false;
                    lv_list.setAdapter(cityAdapter);
                } else {
                    // Each change of the text sends a new search. Its results replace the list in
                    // handleMsg and reset showingChildren.
                    mPresenter.searchPCA(keywords);
                }
            }
        });
    }

    @OnClick({R.id.tv_citylist_location})
    public void onClick(View view) {
        showProgress();
        // Resolves the located district's name to an area at level "3". On success handleMsg
        // chooses it directly, with no further taps.
        mPresenter.getAreaCode(Constants.baiduLocation.getDistrict(), "3");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list and the hot-city grid share this handler, so the item from either adapter is
        // cast to PcaModel.
        PcaModel model = (PcaModel) parent.getItemAtPosition(position);
        // A tap on an item from the full list, a search or the hot grid that is above level 3
        // loads its children one level down. For example, a level 1 item asks for level "2" under
        // its ap_code. Once a child list is showing, or the item is at level 3 or deeper, the tap
        // chooses the item.
        if (model.ap_level < 3 && !showingChildren) {
            showProgress();
            mPresenter.getSearchAreaList(model.ap_code, String.valueOf(model.ap_level + 1));
        } else {
            choose(model);
        }
    }

    private void choose(PcaModel area) {
        Constants.selectedArea = area;
        // The selected city is rebuilt from only the area's parent code and parent name.
        Constants.selectedCity = new PcaModel(area.ap_parent_code, area.ap_parent_name);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public <V> void handleMsg(int code, V data) {
        dismisProgress();
        switch (code) {
            // Full list: sorted in the elements' natural order, shown, and its adapter saved for
            // restoring after a search. The hot cities fill the grid.
            case 200119:
                CityListModel model = (CityListModel) data;
                Collections.sort(model.list);
                cityAdapter = new CityListAdapter(this, model.list);
                lv_list.setAdapter(cityAdapter);
                gv_hotCity.setAdapter(new CityListHotCityAdapter(this, model.hotlist));
                break;
            // Search results. Taps on items above level 3 still open their children.
            case 200121:
                showingChildren = false;
                lv_list.setAdapter(new QYPcaAdapter(this, (List<PcaModel>) data));
                break;
            // A child list is showing, so the next tap on the list chooses an item.
            case 200123:
                showingChildren = true;
                lv_list.setAdapter(new QYPcaAdapter(this, (List<PcaModel>) data));
                break;
            // The located district was resolved, so it is chosen at once.
            case 200125:
                choose((PcaModel) data);
                break;
            // Each of the four requests has its own failure code, and each carries a message
            // string to show.
            case 200120:
            case 200122:
            case 200124:
            case 200126:
                showToast((String) data);
                break;
        }
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return null;
    }
}
