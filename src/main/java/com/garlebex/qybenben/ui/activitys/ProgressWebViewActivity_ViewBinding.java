/*
 * Connects a ProgressWebViewActivity to its layout: the title, the finish view and the
 * ProgressWebView go into the activity's fields, and clicks on the finish view and the back layout
 * go to its onClick. unbind reverses this and may be called only once.
 */
package com.garlebex.qybenben.ui.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.widget.ProgressWebView;

public class ProgressWebViewActivity_ViewBinding implements Unbinder {
  private ProgressWebViewActivity target;

  private View finishView;

  private View backView;

  public ProgressWebViewActivity_ViewBinding(final ProgressWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_webview_title, "field 'tv_title'", TextView.class);
    // This view is both a field and a click target, so it is looked up once and then cast; the
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_webview_finish, "field 'tv_finish' and method 'onClick'");
    target.tv_finish = Utils.castView(view, R.id.tv_webview_finish, "field 'tv_finish'", TextView.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.webview = Utils.findRequiredViewAsType(source, R.id.web_webview_content, "field 'webview'", ProgressWebView.class);
    view = Utils.findRequiredView(source, R.id.ll_webview_back, "method 'onClick'");
    // The back layout has no field on the activity; this is the only reference, kept so unbind can
    // detach its listener.
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProgressWebViewActivity target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_finish = null;
    target.webview = null;

    finishView.setOnClickListener(null);
    finishView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
