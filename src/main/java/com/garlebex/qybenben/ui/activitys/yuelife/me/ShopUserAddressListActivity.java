/*
 * Shows the user's shipping addresses. Depending on how the screen was opened, a tapped address is
 * either returned to the caller or opened for editing. Each row also carries edit and delete
 * buttons, handled by the activity's editAddress and deleteAddress. Loading, deleting and coming
 * back from the add/edit screen all go through the presenter, whose answers arrive in handleMsg.
 * After a delete or a confirmed edit, loadAddresses runs again, so the list is refetched and never
 * patched locally.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import org.parceler.Parcels;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.base.BaseObjectListAdapter;
import com.garlebex.qybenben.domain.yuelife.ShopUserAddressModel;
import com.garlebex.qybenben.presenter.YueLifePresenter;
import com.garlebex.qybenben.contract.OilCardContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 收货地址列表。带"ForResult"参数打开时为选择模式，点选的地址作为结果返回；否则为管理模式，点选即编辑。
 */
public class ShopUserAddressListActivity extends BaseActivity<OilCardContract.Presenter> implements OilCardContract.View2,
        AdapterView.OnItemClickListener {

    /**
     * One request code serves both adding and editing, since both end the same way: with a reload
     * of the list.
     */
    static final int REQUEST_EDIT_ADDRESS = 1;

    @BindView(R.id.lv_useraddresslist_list)
    ListView lv_list;
    @BindView(R.id.tv_useraddresslist_empty)
    TextView tv_empty;

    private AddressAdapter adapter;
    /**
     * True when the launching Intent carries a "ForResult" extra. Only the key's presence is
     * checked, not its value.
     */
    private boolean forResult;

    @Override
    public void setPresenter(OilCardContract.Presenter presenter) {
    }

    @Override
    protected String initTitle() {
        return "收货地址";
    }

    @Override
    protected int getLayout() {
        return R.layout.yuelife_useraddresslist;
    }

    @Override
    protected void initView() {
        mPresenter = new YueLifePresenter(this);
        Bundle extras = getIntent().getExtras();
        forResult = extras != null && extras.containsKey("ForResult");
        // Starts with an empty list, so the ListView has an adapter before the first load answers.
        adapter = new AddressAdapter(this, new ArrayList<ShopUserAddressModel>());
        lv_list.setAdapter(adapter);
        lv_list.setOnItemClickListener(this);
        loadAddresses();
    }

    @Override
    protected void initEvent() {

    }

    private void loadAddresses() {
        showProgress();
        mPresenter.getUserAddressList();
    }

    @OnClick(R.id.btn_useraddresslist_add)
    public void onClick(View view) {
        // Opens the editor with no address extra, which is how adding differs from editing here.
        startActivityForResult(new Intent(this, AddUserAddressActivity.class), REQUEST_EDIT_ADDRESS);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ShopUserAddressModel address = adapter.getItem(position);
        // In select mode the tapped address is wrapped with Parceler and returned under the
        // "ShopUserAddressModel" key. In manage mode the row tap opens it for editing instead.
        if (forResult) {
            Intent intent = new Intent();
            intent.putExtra("ShopUserAddressModel", Parcels.wrap(address));
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            editAddress(address);
        }
    }

    /**
     * Uses the same key and Parceler wrapping as the selection result, and the same request code
     * as adding.
     */
    void editAddress(ShopUserAddressModel address) {
        Intent intent = new Intent(this, AddUserAddressActivity.class);
        intent.putExtra("ShopUserAddressModel", Parcels.wrap(address));
        startActivityForResult(intent, REQUEST_EDIT_ADDRESS);
    }

    /**
     * Only mp_id is sent. The row stays in the list until the presenter confirms and the list is
     * fetched again.
     */
    void deleteAddress(ShopUserAddressModel address) {
        showProgress("正在删除");
        mPresenter.delShopUserAddress(address.mp_id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AddUserAddressActivity answers 100 after an address was added or changed.
        if (requestCode == REQUEST_EDIT_ADDRESS && resultCode == 100) {
            loadAddresses();
        }
    }

    @Override
    public <V> void handleMsg(int code, V data) {
        dismisProgress();
        switch (code) {
            case 20031:
                List<ShopUserAddressModel> list = (List<ShopUserAddressModel>) data;
                // A null list is treated as empty, so the adapter always holds a list and the
                // empty label can show.
                adapter.setList(list == null ? new ArrayList<ShopUserAddressModel>() : list);
                adapter.notifyDataSetChanged();
                // The empty label follows the adapter count after the update. For example, 0
                // addresses shows it and 1 address hides it.
                tv_empty.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                break;
            case 20032:
                showToast((String) data);
                break;
            // After a successful delete the whole list is fetched again instead of the row being
            // removed locally.
            case 20093:
                showToast("收货地址已删除");
                loadAddresses();
                break;
            case 20094:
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

    /**
     * An inner class, so the row buttons can call the activity's editAddress and deleteAddress
     * directly.
     */
    class AddressAdapter extends BaseObjectListAdapter<ShopUserAddressModel> {

        AddressAdapter(Context context, List<ShopUserAddressModel> list) {
            super(context, list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused, so the texts and both listeners are set again on every call;
            // otherwise a recycled row would keep another address's data and actions.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.qy_useraddress_list_item, parent, false);
            }
            // Final so the listeners below capture this row's address. The address line is the
            // three city names and mp_addr joined with no separator between them.
            final ShopUserAddressModel address = getItem(position);
            ((TextView) convertView.findViewById(R.id.tv_useraddress_item_name)).setText(address.mp_name);
            ((TextView) convertView.findViewById(R.id.tv_useraddress_item_phone)).setText(address.mp_phone);
            ((TextView) convertView.findViewById(R.id.tv_useraddress_item_address)).setText(address.mp_cityname1
                    + address.mp_cityname2 + address.mp_cityname3 + address.mp_addr);
            // The edit and delete buttons act on their own, apart from the row tap. In select mode
            // they still edit or delete rather than return the address.
            convertView.findViewById(R.id.tv_useraddress_item_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editAddress(address);
                }
            });
            convertView.findViewById(R.id.tv_useraddress_item_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteAddress(address);
                }
            });
            return convertView;
        }
    }
}
