package com.garlebex.qybenben.ui.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class CopyRightActivity_ViewBinding implements Unbinder {
  private CopyRightActivity target;

  public CopyRightActivity_ViewBinding(CopyRightActivity target, View source) {
    this.target = target;

    // Fails with an error naming 'tv_version' if the layout lacks this id.
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_copyright_version, "field 'tv_version'", TextView.class);
  }

  @Override
  public void unbind() {
    CopyRightActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_version = null;
  }
}
