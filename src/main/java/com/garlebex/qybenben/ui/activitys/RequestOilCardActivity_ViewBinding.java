/*
 * Binds ll_getMsgCode from source as a LinearLayout, and unbind clears that field; a second unbind
 * throws. No click listener is set here, because the activity attaches its own in initEvent.
 */
package com.garlebex.qybenben.ui.activitys;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class RequestOilCardActivity_ViewBinding implements Unbinder {
  private RequestOilCardActivity target;

  public RequestOilCardActivity_ViewBinding(RequestOilCardActivity target, View source) {
    this.target = target;

    target.ll_getMsgCode = Utils.findRequiredViewAsType(source, R.id.ll_requestOilCard_getMsgCode, "field 'll_getMsgCode'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RequestOilCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_getMsgCode = null;
  }
}
