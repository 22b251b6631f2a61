/*
 * Binds ContactModel items from BaseObjectListAdapter's list to qy_contact_list_item rows, reusing
 * a recycled row when one is given.
 */
package com.garlebex.qybenben.adapter.yuelife;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseObjectListAdapter;
import com.garlebex.qybenben.domain.yuelife.ContactModel;

import java.util.List;

/**
 * Shows name and phone of each contact in the contact picker list.
 */
public class ContactAdapter extends BaseObjectListAdapter<ContactModel> {

	public ContactAdapter(Context context, List<ContactModel> list) {
		super(context, list);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.qy_contact_list_item, null);
		}
		// Name and phone are set on every call, so a recycled row never keeps another contact's
		// text.
		ContactModel item = list.get(position);
		((TextView) convertView.findViewById(R.id.tv_contact_list_item_name)).setText(item.name);
		((TextView) convertView.findViewById(R.id.tv_contact_list_item_phone)).setText(item.phone);
		return convertView;
	}
}
