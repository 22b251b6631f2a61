/*
 * Connects ShopDetail_HomePager to its inflated layout. The constructor looks up each id in the
 * source view, casts it to the field's type and stores it on the target; for seven ids it also
 * installs a click listener that forwards to the target's onClick. The clickable views are kept in
 * their own fields so that unbind can detach their listeners later. unbind clears every reference
 * it set and may run only once. Construction must come after inflation, since every lookup is
 * required.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.shop.normal;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.rollviewpager.RollPagerView;
import com.garlebex.qybenben.R;

public class ShopDetail_HomePager_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private ShopDetail_HomePager target;

  /**
   * Each view* field holds a view that received a click listener and is kept only so unbind can
   * remove it. The buyNow, phone and image-row views have no matching field on the target.
   */
  private View viewBuyNow;

  private View viewAddress;

  private View viewClaimBusiness;

  private View viewFenDianMore;

  private View viewDianNeiImages;

  private View viewPhone;

  private View viewPromotion;

  public ShopDetail_HomePager_ViewBinding(final ShopDetail_HomePager target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when source lacks the id or the view has another type; the
    // quoted text names the field in that error.
    target.vp_ImgBanner = Utils.findRequiredViewAsType(source, R.id.vp_shopdetail_logo, "field 'vp_ImgBanner'", RollPagerView.class);
    target.tv_shopName = Utils.findRequiredViewAsType(source, R.id.tv_shopdetail_shopName, "field 'tv_shopName'", TextView.class);
    target.iv_commentAvgStar = Utils.findRequiredViewAsType(source, R.id.iv_shopdetail_commentAvgStar, "field 'iv_commentAvgStar'", ImageView.class);
    target.tv_evaluateNum = Utils.findRequiredViewAsType(source, R.id.tv_shopdetail_evaluateNum, "field 'tv_evaluateNum'", TextView.class);
    target.tv_shoucangNum = Utils.findRequiredViewAsType(source, R.id.tv_shopdetail_shoucangNum, "field 'tv_shoucangNum'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast into the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_shopdetail_address, "field 'tv_address' and method 'onClick'");
    target.tv_address = Utils.castView(view, R.id.tv_shopdetail_address, "field 'tv_address'", TextView.class);
    viewAddress = view;
    // DebouncingOnClickListener drops any click that comes before its posted re-enable has run on
    // the main thread. That flag is shared by all such listeners, so two fast taps on different
    // views give a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_fendian = Utils.findRequiredViewAsType(source, R.id.ll_shopdetail_fendian, "field 'll_fendian'", LinearLayout.class);
    target.gv_fendianList = Utils.findRequiredViewAsType(source, R.id.gv_shopdetail_fendianList, "field 'gv_fendianList'", GridView.class);
    // rl_fendianmore is bound as a field only; the tap target for the fendian link is the text
    // view looked up next.
    target.rl_fendianmore = Utils.findRequiredViewAsType(source, R.id.rl_shopdetail_fendianmore, "field 'rl_fendianmore'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shopdetail_fendianmore, "field 'tv_fendianmore' and method 'onClick'");
    target.tv_fendianmore = Utils.castView(view, R.id.tv_shopdetail_fendianmore, "field 'tv_fendianmore'", TextView.class);
    viewFenDianMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shopdetail_claimBusiness, "field 'rl_claimBusiness' and method 'onClick'");
    target.rl_claimBusiness = Utils.castView(view, R.id.rl_shopdetail_claimBusiness, "field 'rl_claimBusiness'", RelativeLayout.class);
    viewClaimBusiness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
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
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_dianneiImagesView = Utils.findRequiredViewAsType(source, R.id.ll_shopdetail_dianneiimagesview, "field 'll_dianneiImagesView'", LinearLayout.class);
    target.gv_dianneiimagelist = Utils.findRequiredViewAsType(source, R.id.gv_shopdetail_dianneiimagelist, "field 'gv_dianneiimagelist'", GridView.class);
    target.ll_tuijian = Utils.findRequiredViewAsType(source, R.id.ll_shopdetail_tuijian, "field 'll_tuijian'", LinearLayout.class);
    target.erv_shoplist = Utils.findRequiredViewAsType(source, R.id.erv_shopdetail_shoplist, "field 'erv_shoplist'", EasyRecyclerView.class);
    // These three ids are looked up only for their click listeners, but the layout must still
    // contain them or construction throws.
    view = Utils.findRequiredView(source, R.id.btn_shopdetail_buyNow, "method 'onClick'");
    viewBuyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shopdetail_phone, "method 'onClick'");
    viewPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shopdetail_dianneiimages, "method 'onClick'");
    viewDianNeiImages = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopDetail_HomePager target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view fields drops its references to the layout; any later use of them
    // in the pager meets null.
    target.vp_ImgBanner = null;
    target.tv_shopName = null;
    target.iv_commentAvgStar = null;
    target.tv_evaluateNum = null;
    target.tv_shoucangNum = null;
    target.tv_address = null;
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
    target.ll_dianneiImagesView = null;
    target.gv_dianneiimagelist = null;
    target.ll_tuijian = null;
    target.erv_shoplist = null;

    // The listeners are removed from the stored views so that they no longer forward taps to the
    // cleared target.
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewFenDianMore.setOnClickListener(null);
    viewFenDianMore = null;
    viewClaimBusiness.setOnClickListener(null);
    viewClaimBusiness = null;
    viewPromotion.setOnClickListener(null);
    viewPromotion = null;
    viewBuyNow.setOnClickListener(null);
    viewBuyNow = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewDianNeiImages.setOnClickListener(null);
    viewDianNeiImages = null;
  }
}
