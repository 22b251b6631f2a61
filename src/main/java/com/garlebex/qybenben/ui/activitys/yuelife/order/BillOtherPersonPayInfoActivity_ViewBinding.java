/*
 * Connects a BillOtherPersonPayInfoActivity to the views of its inflated layout, and later removes
 * that link. The constructor looks up nine text and image views, a phone row and two buttons by
 * resource id, and stores each one in the activity's matching field. Clicks on the phone row and
 * on both buttons all go to the activity's single onClick method. unbind may run only once, and
 * afterwards every view field of the activity is null.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class BillOtherPersonPayInfoActivity_ViewBinding implements Unbinder {
    /**
     * Held only between construction and unbind; a null here marks the bindings as already
     * cleared.
     */
    private BillOtherPersonPayInfoActivity target;

    /**
     * Kept so unbind can detach the listeners set in the constructor, because by then the
     * activity's own fields have been nulled.
     */
    private View phoneView;
    private View refuseView;
    private View payView;

    public BillOtherPersonPayInfoActivity_ViewBinding(final BillOtherPersonPayInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field when the id is absent from
        // source or the view has another type, so a layout change fails here instead of showing up
        // later as a null.
        target.tv_pipState = Utils.findRequiredViewAsType(source, R.id.tv_otherRequest_pipState, "field 'tv_pipState'", TextView.class);
        target.tv_payStatus = Utils.findRequiredViewAsType(source, R.id.tv_otherRequest_payStatus, "field 'tv_payStatus'", TextView.class);
        target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_otherRequest_nickName, "field 'tv_nickName'", TextView.class);
        target.iv_userImage = Utils.findRequiredViewAsType(source, R.id.iv_otherRequest_userImage, "field 'iv_userImage'", ImageView.class);
        target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_otherRequest_amount, "field 'tv_amount'", TextView.class);
        target.tv_payTitle = Utils.findRequiredViewAsType(source, R.id.tv_otherRequest_payTitle, "field 'tv_payTitle'", TextView.class);
        target.tv_payDesc = Utils.findRequiredViewAsType(source, R.id.tv_otherRequest_payDesc, "field 'tv_payDesc'", TextView.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_otherRequest_message, "field 'tv_message'", TextView.class);
        target.tv_createTime = Utils.findRequiredViewAsType(source, R.id.tv_otherRequest_createTime, "field 'tv_createTime'", TextView.class);

        View view;
        // For clickable views the untyped lookup comes first, so the same View can be cast into
        // the field and also kept for listener removal; the description names the method too, so a
        // missing id reports both.
        view = Utils.findRequiredView(source, R.id.ll_otherRequest_phone, "field 'll_phone' and method 'onClick'");
        target.ll_phone = Utils.castView(view, R.id.ll_otherRequest_phone, "field 'll_phone'", LinearLayout.class);
        this.phoneView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a fast double tap reaches onClick once; all three views share onClick, which
        // must tell them apart by v's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_otherRequest_refuse, "field 'btn_refuse' and method 'onClick'");
        target.btn_refuse = Utils.castView(view, R.id.btn_otherRequest_refuse, "field 'btn_refuse'", Button.class);
        this.refuseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_otherRequest_pay, "field 'btn_pay' and method 'onClick'");
        target.btn_pay = Utils.castView(view, R.id.btn_otherRequest_pay, "field 'btn_pay'", Button.class);
        this.payView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BillOtherPersonPayInfoActivity target = this.target;
        // A second unbind finds target null and throws instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tv_pipState = null;
        target.tv_payStatus = null;
        target.tv_nickName = null;
        target.iv_userImage = null;
        target.tv_amount = null;
        target.tv_payTitle = null;
        target.tv_payDesc = null;
        target.tv_message = null;
        target.tv_createTime = null;
        target.ll_phone = null;
        target.btn_refuse = null;
        target.btn_pay = null;

        // Each listener holds the activity through the captured target, so the listeners are
        // removed to stop the views keeping the activity reachable.
        this.phoneView.setOnClickListener(null);
        this.phoneView = null;
        this.refuseView.setOnClickListener(null);
        this.refuseView = null;
        this.payView.setOnClickListener(null);
        this.payView = null;
    }
}
