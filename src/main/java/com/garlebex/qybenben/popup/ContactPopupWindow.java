/*
 * Popup listing the device contacts: construction inflates the layout, sizes the window and loads
 * contacts through AppUtils into a ContactAdapter. Tapping a contact or the back title bar reports
 * to the registered listener and closes the popup, with the back bar reporting null to mean no
 * choice. toggle shows the popup centred, or closes it if it is already showing.
 */
package com.garlebex.qybenben.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.adapter.yuelife.ContactAdapter;
import com.garlebex.qybenben.domain.yuelife.ContactModel;
import com.garlebex.qybenben.utils.AppUtils;

import java.util.List;

/**
 * 通讯录联系人PopupWindow
 */
public class ContactPopupWindow extends PopupWindow {

    private ContactAdapter contactAdapter;

    private View contentView;
    private Activity activity;
    private OnContactSelectListener listener;

    @SuppressWarnings("deprecation")
    public ContactPopupWindow(final Activity context, int width, int height) {
        super(context);
        this.activity = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.qy_contact_list, null);
        setContentView(contentView);
        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // A background drawable, here fully transparent, is what lets outside touches and the back
        // key dismiss a PopupWindow on older platform versions.
        setBackgroundDrawable(new ColorDrawable(0x0000));
        setupContactList();
    }

    private void setupContactList() {
        List<ContactModel> contactList = AppUtils.getContacts(activity);
        LinearLayout rl_title = (LinearLayout) contentView.findViewById(R.id.rl_common_back);
        rl_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dispatchSelect(null);
                dismiss();
            }
        });

        ListView listView = (ListView) contentView.findViewById(R.id.lv_contact_list);
        // With no contacts, no adapter or click listener is installed, so the list stays empty and
        // only the back bar works.
        if (contactList.size() > 0) {
            contactAdapter = new ContactAdapter(activity, contactList);
            listView.setAdapter(contactAdapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // The listener is read at click time, so setListener may be called after
                    // construction; without one the popup just closes.
                    ContactModel model = (ContactModel) contactAdapter.getItem(position);
                    dispatchSelect(model);
                    dismiss();
                }
            });
        }
    }

    public void toggle(View anchor) {
        if (!isShowing()) {
            // The anchor only supplies the window to show in; the popup is centred there
            // regardless of where the anchor sits.
            showAtLocation(anchor, Gravity.CENTER, 0, 0);
        } else {
            dismiss();
        }
    }

    private void dispatchSelect(ContactModel contactModel) {
        if (listener != null)
            listener.onContactSelected(contactModel);
    }

    public void setListener(OnContactSelectListener listener) {
        this.listener = listener;
    }

    public interface OnContactSelectListener {
        void onContactSelected(ContactModel contactModel);
    }
}
