/*
 * Lets the user enter or edit a shipping address and sends it to the presenter to save, with
 * province, city and district chosen from a popup picker. initView picks add or edit mode from the
 * launching intent. onClick either shows a cached region list or requests it, and handleMsg stores
 * each region reply in provinces, cities or areas according to the current level. onPcaSelected
 * writes the pick into address and requests the next tier. The fields level, anchorView and
 * pendingLoad are shared by these steps: they say which list a reply belongs to, where its picker
 * opens and whether to open it.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.me;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.domain.yuelife.PcaModel;
import com.garlebex.qybenben.domain.yuelife.ShopUserAddressModel;
import com.garlebex.qybenben.popup.PcaPopupWindow;
import com.garlebex.qybenben.presenter.YueLifePresenter;
import com.garlebex.qybenben.contract.OilCardContract;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 新增收货地址
 */

public class AddUserAddressActivity extends BaseActivity<OilCardContract.Presenter> implements PcaPopupWindow
        .OnPcaSelectListener, OilCardContract.View2 {
    @BindView(R.id.et_shop_useraddress_add_userName)
    EditText et_userName;
    @BindView(R.id.et_shop_useraddress_add_userPhone)
    EditText et_userPhone;
    @BindView(R.id.et_shop_useraddress_add_detailAddress)
    EditText et_detailAddress;
    @BindView(R.id.et_shop_useraddress_add_zipCode)
    EditText et_zipCode;
    @BindView(R.id.btn_shop_useraddress_add_submit)
    Button btn_submit;

    //选择省市
    @BindView(R.id.ll_shop_useraddress_add_province)
    LinearLayout ll_province;
    @BindView(R.id.ll_shop_useraddress_add_city)
    LinearLayout ll_city;
    @BindView(R.id.ll_shop_useraddress_add_area)
    LinearLayout ll_area;
    @BindView(R.id.tv_shop_useraddress_add_province)
    TextView tv_province;
    @BindView(R.id.tv_shop_useraddress_add_city)
    TextView tv_city;
    @BindView(R.id.tv_shop_useraddress_add_area)
    TextView tv_area;
    /**
     * Set before a list is shown or requested, so a picker opened later from handleMsg attaches to
     * the row that was tapped.
     */
    private View anchorView;                //弹框依附的View
    private PcaPopupWindow pcaPicker;    //省市弹框picker
    private List<PcaModel> provinces;    //省
    private List<PcaModel> cities;    //市
    private List<PcaModel> areas;    //县区
    /**
     * Chooses both which cached list a tap shows and which field a 20099 reply is stored in;
     * onPcaSelected and handleMsg move it on to the next tier.
     */
    private int level = 0;  //0省 1市 2县区
    /**
     * True while a list requested by a tap is still outstanding, so its reply opens a picker
     * instead of auto-filling the first entry.
     */
    private boolean pendingLoad = false;    //数据返回后是否弹出选择框
    /**
     * Starts true and is set true again whenever a district list arrives; the province tap returns
     * early while it is false.
     */
    private boolean areaReady = true;   //防抖

    /**
     * Stays 0 unless the intent carries an address; submit and the city and district taps branch
     * on it.
     */
    private int mode = 0;   //0新增，1修改

    /**
     * The model that submit sends; region picks and form values are written into it in place, so
     * in edit mode the passed-in codes are kept unless the user changes them.
     */
    private ShopUserAddressModel address;
    private Bundle bundle;
    private String title = "";

    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {
        attachPresenter(presenter);
    }

    @Override
    protected String initTitle() {
        return title;
    }

    @Override
    protected int getLayout() {
        return R.layout.yuelife_adduseraddress;
    }

    @Override
    protected void initView() {
        mPresenter = new YueLifePresenter(this);
        bundle = getIntent().getExtras();
        address = new ShopUserAddressModel();
        // An address passed under the key "ShopUserAddressModel" switches to edit mode and
        // prefills the form; otherwise the fresh model from the line above is used.
        if (bundle != null) {
            address = bundle.getParcelable("ShopUserAddressModel");
            if (address != null) {
                mode = 1;
                fillFields();
            }
        }
        // title is only assigned here; initTitle returns whatever it holds when the base class
        // asks for it.
        if (mode == 0) {
            title = "新建收货地址";
        } else {
            title = "修改收货地址";
        }
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Copies the stored address, including the three region names, into the form; the region codes
     * stay only in address.
     */
    private void fillFields() {
        et_userName.setText(address.mp_name);
        et_userPhone.setText(address.mp_phone);
        et_detailAddress.setText(address.mp_addr);
        et_zipCode.setText(address.mp_postcode);
        tv_province.setText(address.mp_cityname1);
        tv_city.setText(address.mp_cityname2);
        tv_area.setText(address.mp_cityname3);
    }

    private void submitAdd() {
        showProgress("正在添加");
        mPresenter.saveShopAddress(address);
    }

    private void submitUpdate() {
        showProgress("正在更新");
        mPresenter.updateShopAddress(address);
    }

    /**
     * hier 1 asks for provinces (with code "0"), 2 for the cities of a province code and 3 for the
     * districts of a city code. An empty msg skips the progress dialog, which handleMsg relies on
     * when it chains a request without showing one.
     */
    private void loadRegions(String msg, String code, int hier) {
        if (StringUtils.isNotEmpty(msg)) {
            showProgress(msg);
        }
        mPresenter.getPCAList(code, hier);
    }

    @OnClick({R.id.ll_shop_useraddress_add_province, R.id.ll_shop_useraddress_add_city, R.id.ll_shop_useraddress_add_area,
            R.id.btn_shop_useraddress_add_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_shop_useraddress_add_province:
                if (!areaReady)
                    return;
                level = 0;
                anchorView = ll_province;
                // A cached list opens the picker at once; otherwise provinces are requested with
                // pendingLoad set, so the reply opens the picker.
                if (provinces != null && provinces.size() > 0) {
                    pendingLoad = false;
                    pcaPicker = new PcaPopupWindow(this, anchorView, provinces);
                    pcaPicker.show(anchorView);
                    pcaPicker.setOnPcaSelectListener(this);
                } else {
                    pendingLoad = true;
                    loadRegions("加载省数据", "0", 1);
                }
                break;
            case R.id.ll_shop_useraddress_add_city:
                level = 1;
                anchorView = ll_city;
                if (cities != null && cities.size() > 0) {
                    pendingLoad = false;
                    pcaPicker = new PcaPopupWindow(this, anchorView, cities);
                    pcaPicker.show(anchorView);
                    pcaPicker.setOnPcaSelectListener(this);
                } else {    //没数据的话,直接加载
                    if (mode == 1 && address != null) {
                        pendingLoad = true;
                        loadRegions("加载市数据", address.mp_citycode1, 2);
                    }
                }
                break;
            case R.id.ll_shop_useraddress_add_area:
                level = 2;
                anchorView = ll_area;
                if (areas != null && areas.size() > 0) {
                    pendingLoad = false;
                    pcaPicker = new PcaPopupWindow(this, anchorView, areas);
                    pcaPicker.show(anchorView);
                    pcaPicker.setOnPcaSelectListener(this);
                } else {
                    // Same as the city row, but the districts come from the stored city code.
                    if (mode == 1 && address != null) {
                        pendingLoad = true;
                        loadRegions("加载县区数据", address.mp_citycode2, 3);
                    }
                }
                break;

            // Fields are checked in form order, and the first empty one stops submission with a
            // toast; of the region fields only the province code is required.
            case R.id.btn_shop_useraddress_add_submit:
                String userName = et_userName.getText().toString();
                if (StringUtils.isEmpty(userName)) {
                    showToast("请输入收货人姓名");
                    return;
                }
                String phone = et_userPhone.getText().toString();
                if (StringUtils.isEmpty(phone)) {
                    showToast("请输入收货人电话");
                    return;
                }
                if (StringUtils.isEmpty(address.mp_citycode1)) {
                    showToast("请选择省市县");
                    return;
                }
                String deatailAddress = et_detailAddress.getText().toString();
                if (StringUtils.isEmpty(deatailAddress)) {
                    showToast("请填写收货人详细地址");
                    return;
                }
                String zipCode = et_zipCode.getText().toString();
                if (StringUtils.isEmpty(zipCode)) {
                    showToast("请填写邮编");
                    return;
                }
                // Form values are copied into address only after every check passes, so a failed
                // attempt leaves the model unchanged.
                address.mp_name = userName;
                address.mp_phone = phone;
                address.mp_addr = deatailAddress;
                address.mp_postcode = zipCode;
                if (mode == 0) {//add
                    submitAdd();
                } else {
                    submitUpdate();
                }
                break;
        }
    }

    /**
     * Every reply first dismisses the progress dialog. 20095 and 20097 show a success toast, set
     * result code 100 and close the screen; 20096 and 20098 show msg as a String.
     */
    @Override
    public <V> void handleMsg(int code, V msg) {
        dismisProgress();
        switch (code) {
            case 20095:
                showToast("您的收货地址添加成功");
                setResult(100);
                finish();
                break;
            case 20096:
                showToast((String) msg);
                break;
            case 20097:
                showToast("您的收货地址修改成功");
                setResult(100);
                finish();
                break;
            case 20098:
                showToast((String) msg);
                break;
            case 20099:
                // A 20099 reply carries a region list and is stored by the value level has when
                // the reply arrives, not by the request that produced it.
                List<PcaModel> list = (List<PcaModel>) msg;
                switch (level) {
                    case 0: //province
                        provinces = list;
                        if (pendingLoad) {   //用户主动点击的
                            pendingLoad = false;
                            pcaPicker = new PcaPopupWindow(this, anchorView, provinces);
                            pcaPicker.show(anchorView);
                            pcaPicker.setOnPcaSelectListener(this);
                        }
                        break;
                    case 1: //city
                        cities = list;
                        // Example after a province pick: onPcaSelected set level to 1 and
                        // pendingLoad is false, so a reply of cities [A, B] takes the else branch.
                        // It shows A, stores A's code and name, moves level to 2 and requests A's
                        // districts without a dialog; those then fill in the same way.
                        if (pendingLoad && cities.size() > 0) { //pendingLoad 默认不加载,list回调加载
                            level = 1;
                            pcaPicker = new PcaPopupWindow(this, anchorView, cities);
                            pcaPicker.show(anchorView);
                            pcaPicker.setOnPcaSelectListener(this);
                            pendingLoad = false;
                        } else {
                            level = 2;
                            if (list.size() > 0) {
                                tv_city.setText(cities.get(0).ap_name);
                                address.mp_citycode2 = cities.get(0).ap_code;
                                address.mp_cityname2 = cities.get(0).ap_name;
                                loadRegions("", cities.get(0).ap_code, 3);
                            } else {
                                tv_city.setText("——");
                                tv_area.setText("——");
                                areas = null;
                            }
                        }
                        break;
                    case 2: //area
                        areas = list;
                        areaReady = true;
                        if (pendingLoad && areas.size() > 0) {
                            pendingLoad = false;
                            pcaPicker = new PcaPopupWindow(this, anchorView, areas);
                            pcaPicker.show(anchorView);
                            pcaPicker.setOnPcaSelectListener(this);
                        } else {
                            // With no pending tap the first district becomes the selection; an
                            // empty list shows a placeholder and leaves the stored district code
                            // as it was.
                            if (list.size() > 0) {
                                tv_area.setText(areas.get(0).ap_name);
                                address.mp_citycode3 = areas.get(0).ap_code;
                                address.mp_cityname3 = areas.get(0).ap_name;
                            } else {
                                tv_area.setText("——");
                            }
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Stores the picked code and name for the current level. A province or city pick requests the
     * next tier and then advances level, so the reply is stored one tier down; a district pick
     * ends the chain.
     */
    @Override
    public void onPcaSelected(PcaModel model) {
        switch (level) {
            case 0:
                tv_province.setText(model.ap_name);
                address.mp_citycode1 = model.ap_code;       //provinceCode;
                address.mp_cityname1 = model.ap_name;
                loadRegions("加载市数据", model.ap_code, 2);
                level = 1;
                break;
            case 1:
                tv_city.setText(model.ap_name);
                address.mp_citycode2 = model.ap_code;     //cityCode;
                address.mp_cityname2 = model.ap_name;
                loadRegions("加载县区数据", model.ap_code, 3);
                level = 2;
                break;
            case 2:
                address.mp_citycode3 = model.ap_code;     //areaCode;
                address.mp_cityname3 = model.ap_name;
                tv_area.setText(model.ap_name);
                break;
        }
    }

    public void attachPresenter(OilCardContract.Presenter presenter) {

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
