/*
 * Binds the views of a HomeView layout to the target's fields and later clears them. The
 * constructor looks up each view in source by id and assigns it, and unbind releases those
 * references. unbind may be called only once, because a second call throws.
 */
package com.garlebex.qybenben.ui.views;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.garlebex.qybenben.R;

public class HomeView_ViewBinding implements Unbinder {
  private HomeView target;

  public HomeView_ViewBinding(HomeView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class, so
    // the layout must contain all seven views.
    target.tb_searchBar = Utils.findRequiredViewAsType(source, R.id.tb_home_searchBar, "field 'tb_searchBar'", Toolbar.class);
    target.tv_cityName = Utils.findRequiredViewAsType(source, R.id.tv_home_cityName, "field 'tv_cityName'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_home_search, "field 'et_search'", EditText.class);
    target.iv_qrcode = Utils.findRequiredViewAsType(source, R.id.iv_home_qrcode, "field 'iv_qrcode'", ImageView.class);
    target.iv_chat = Utils.findRequiredViewAsType(source, R.id.iv_home_chat, "field 'iv_chat'", ImageView.class);
    target.tv_chatUnReadCount = Utils.findRequiredViewAsType(source, R.id.tv_home_chatUnReadCount, "field 'tv_chatUnReadCount'", TextView.class);
    target.erv_list = Utils.findRequiredViewAsType(source, R.id.erv_home_oilstation_list, "field 'erv_list'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields is what makes a repeated unbind hit the check
    // above.
    this.target = null;

    target.tb_searchBar = null;
    target.tv_cityName = null;
    target.et_search = null;
    target.iv_qrcode = null;
    target.iv_chat = null;
    target.tv_chatUnReadCount = null;
    target.erv_list = null;
  }
}
