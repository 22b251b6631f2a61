/*
 * Wires the seven buttons of TempChatActivity's layout to its onClick method. The constructor
 * looks up each button by id in the source view, keeps a reference to it, and installs a
 * debouncing listener that forwards the clicked view to target.onClick. unbind reverses this once,
 * clearing every listener and reference. The view fields exist only so unbind can reach the
 * buttons again.
 */
package com.garlebex.qybenben.ui.activitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class TempChatActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which sets it to null so a second call
     * can be detected.
     */
    private TempChatActivity target;

    private View demoLoginView;
    private View demoMainView;
    private View aaaView;
    private View bbbView;
    private View sendManyView;
    private View sendCmdView;
    private View chatLogoutView;

    public TempChatActivity_ViewBinding(final TempChatActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, and the description string
        // names this binding in that error.
        view = Utils.findRequiredView(source, R.id.btn_demologin, "method 'onClick'");
        demoLoginView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap does not start two activities or send the messages twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The view itself is forwarded so onClick can switch on its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_demomain, "method 'onClick'");
        demoMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_aaa, "method 'onClick'");
        aaaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_bbb, "method 'onClick'");
        bbbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sendMany, "method 'onClick'");
        sendManyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_sendCmd, "method 'onClick'");
        sendCmdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_chatloginout, "method 'onClick'");
        chatLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and nulled before anything else, so a repeated unbind
        // throws IllegalStateException instead of touching views already cleared.
        TempChatActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Removing each listener drops the anonymous class that holds the activity, so the buttons
        // no longer keep the activity reachable.
        demoLoginView.setOnClickListener(null);
        demoLoginView = null;
        demoMainView.setOnClickListener(null);
        demoMainView = null;
        aaaView.setOnClickListener(null);
        aaaView = null;
        bbbView.setOnClickListener(null);
        bbbView = null;
        sendManyView.setOnClickListener(null);
        sendManyView = null;
        sendCmdView.setOnClickListener(null);
        sendCmdView = null;
        chatLogoutView.setOnClickListener(null);
        chatLogoutView = null;
    }
}
