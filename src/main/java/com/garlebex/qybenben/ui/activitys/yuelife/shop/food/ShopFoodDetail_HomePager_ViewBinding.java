/*
 * Connects a ShopFoodDetail_HomePager to the views of its inflated layout. The constructor finds
 * each required view in source and assigns it to the pager's field. It also sends clicks on the
 * claim, promotion, branch and in-shop image rows to the pager's onClick(View). unbind clears
 * those fields and listeners again and throws if called a second time.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.shop.food;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.garlebex.qybenben.R;

public class ShopFoodDetail_HomePager_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Checking it is what rejects a repeated unbind.
   */
  private ShopFoodDetail_HomePager target;

  /**
   * Views that got a click listener are kept here so unbind can remove it. viewDianneiImages has
   * no pager field, so this is its only reference.
   */
  private View viewClaimBusiness;

  private View viewPromotion;

  private View viewFenDian;

  private View viewDianneiImages;

  /**
   * A missing id or a view of the wrong class makes the lookup throw, with the quoted description
   * naming the field or method. A layout change therefore fails here rather than later as a null
   * field in handleMsg.
   */
  public ShopFoodDetail_HomePager_ViewBinding(final ShopFoodDetail_HomePager target, View source) {
    this.target = target;

    View view;
    target.ll_fendian = Utils.findRequiredViewAsType(source, R.id.ll_shopdetail_fendian, "field 'll_fendian'", LinearLayout.class);
    target.gv_fendianList = Utils.findRequiredViewAsType(source, R.id.gv_shopdetail_fendianList, "field 'gv_fendianList'", GridView.class);
    target.rl_fendianmore = Utils.findRequiredViewAsType(source, R.id.rl_shopdetail_fendianmore, "field 'rl_fendianmore'", RelativeLayout.class);
    target.tv_fendianmore = Utils.findRequiredViewAsType(source, R.id.tv_shopdetail_fendianmore, "field 'tv_fendianmore'", TextView.class);
    // The claim row is found once, and that same view is both the pager field and the click
    // source.
    view = Utils.findRequiredView(source, R.id.rl_shopdetail_claimBusiness, "field 'rl_claimBusiness' and method 'onClick'");
    target.rl_claimBusiness = Utils.castView(view, R.id.rl_shopdetail_claimBusiness, "field 'rl_claimBusiness'", RelativeLayout.class);
    viewClaimBusiness = view;
    // Debouncing drops extra clicks until the main thread has handled the current one. Each
    // listener hands the clicked view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_doorServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_doorserviceandexpress_doorServiceTime, "field 'tv_doorServiceTime'", TextView.class);
    target.tv_doorServiceArea = Utils.findRequiredViewAsType(source, R.id.tv_doorserviceandexpress_doorServiceArea, "field 'tv_doorServiceArea'", TextView.class);
    target.tv_expressTime = Utils.findRequiredViewAsType(source, R.id.tv_doorserviceandexpress_expressTime, "field 'tv_expressTime'", TextView.class);
    target.tv_expressArea = Utils.findRequiredViewAsType(source, R.id.tv_doorserviceandexpress_expressArea, "field 'tv_expressArea'", TextView.class);
    target.tv_expressFee = Utils.findRequiredViewAsType(source, R.id.tv_doorserviceandexpress_expressFee, "field 'tv_expressFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shopdetail_promotion, "field 'rl_promotion' and method 'onClick'");
    target.rl_promotion = Utils.castView(view, R.id.rl_shopdetail_promotion, "field 'rl_promotion'", RelativeLayout.class);
    viewPromotion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shopdetail_fendian, "field 'rl_fendian' and method 'onClick'");
    target.rl_fendian = Utils.castView(view, R.id.rl_shopdetail_fendian, "field 'rl_fendian'", RelativeLayout.class);
    viewFenDian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ll_dianneiImagesView = Utils.findRequiredViewAsType(source, R.id.ll_shopdetail_dianneiimagesview, "field 'll_dianneiImagesView'", LinearLayout.class);
    target.gv_dianneiimagelist = Utils.findRequiredViewAsType(source, R.id.gv_shopdetail_dianneiimagelist, "field 'gv_dianneiimagelist'", GridView.class);
    target.ll_tuijian = Utils.findRequiredViewAsType(source, R.id.ll_shopdetail_tuijian, "field 'll_tuijian'", LinearLayout.class);
    target.erv_shoplist = Utils.findRequiredViewAsType(source, R.id.erv_shopdetail_shoplist, "field 'erv_shoplist'", EasyRecyclerView.class);
    // The in-shop image row only gets a listener. Its click opens the album with whatever picture
    // list the pager holds at that moment.
    view = Utils.findRequiredView(source, R.id.rl_shopdetail_dianneiimages, "method 'onClick'");
    viewDianneiImages = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared first, so a second call throws at once
    // instead of clearing twice.
    ShopFoodDetail_HomePager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the pager's view fields are null, so handleMsg and bindShopDetail must not run
    // after unbind, because both use them.
    target.ll_fendian = null;
    target.gv_fendianList = null;
    target.rl_fendianmore = null;
    target.tv_fendianmore = null;
    target.rl_claimBusiness = null;
    target.tv_doorServiceTime = null;
    target.tv_doorServiceArea = null;
    target.tv_expressTime = null;
    target.tv_expressArea = null;
    target.tv_expressFee = null;
    target.rl_promotion = null;
    target.rl_fendian = null;
    target.ll_dianneiImagesView = null;
    target.gv_dianneiimagelist = null;
    target.ll_tuijian = null;
    target.erv_shoplist = null;

    // Clearing each listener drops the anonymous class that captures the pager, and then the
    // stored view is released.
    viewClaimBusiness.setOnClickListener(null);
    viewClaimBusiness = null;
    viewPromotion.setOnClickListener(null);
    viewPromotion = null;
    viewFenDian.setOnClickListener(null);
    viewFenDian = null;
    viewDianneiImages.setOnClickListener(null);
    viewDianneiImages = null;
  }
}
