/*
 * Binds the views of a product detail screen into fields of ProductDetailActivity and routes
 * clicks on eight of them to its single onClick method. The constructor looks up each view by
 * resource id in the given source view, casts it to the field's declared widget type and stores it
 * on the activity. For each clickable view it also keeps the view in a private field of its own,
 * so the listener can be removed later. unbind is meant to be called once after construction: it
 * nulls every bound field on the activity and detaches all eight listeners.
 */
package com.garlebex.qybenben.ui.activitys.yuelife.shop.others;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garlebex.qybenben.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private ProductDetailActivity target;

  /**
   * This field and the seven below hold the clickable views apart from the activity's fields.
   * unbind nulls the activity fields first and still needs these references to remove the
   * listeners.
   */
  private View logoView;

  private View introduceView;

  private View shopInfoView;

  private View commentView;

  private View chatView;

  private View shoppingCartView;

  private View buyDirectView;

  private View addShoppingCartView;

  /**
   * Every lookup runs against source, and a missing id makes the ButterKnife Utils lookup throw.
   * The inflated layout must therefore contain every id used here before this constructor runs.
   */
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used only to build the error message if the lookup or cast fails.
    // The view is fetched once as a plain View so the same instance can be stored, cast and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.iv_shop_lingshou_goodsinfo_logo, "field 'iv_logo' and method 'onClick'");
    target.iv_logo = Utils.castView(view, R.id.iv_shop_lingshou_goodsinfo_logo, "field 'iv_logo'", ImageView.class);
    logoView = view;
    // The debouncing listener drops a second click that comes in quick succession, then forwards
    // to target.onClick. onClick receives the clicked view, which is how it tells the eight
    // sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A view with no click handling is fetched and cast in one step and is not kept in a private
    // field, because unbind only needs to null it on the activity.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_lingshou_goodsinfo_name, "field 'tv_name'", TextView.class);
    target.tv_imagesCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_lingshou_goodsinfo_imagesCount, "field 'tv_imagesCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_lingshou_goodsinfo_introduce, "field 'tv_introduce' and method 'onClick'");
    target.tv_introduce = Utils.castView(view, R.id.tv_shop_lingshou_goodsinfo_introduce, "field 'tv_introduce'", TextView.class);
    introduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_introduce = Utils.findRequiredViewAsType(source, R.id.iv_shop_lingshou_goodsinfo_introduce, "field 'iv_introduce'", ImageView.class);
    target.tv_ogPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_lingshou_goodsinfo_ogPrice, "field 'tv_ogPrice'", TextView.class);
    target.tv_skuPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_lingshou_goodsinfo_skuPrice, "field 'tv_skuPrice'", TextView.class);
    target.tv_marketPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_lingshou_goodsinfo_marketPrice, "field 'tv_marketPrice'", TextView.class);
    target.tv_stock = Utils.findRequiredViewAsType(source, R.id.tv_shop_lingshou_goodsinfo_stock, "field 'tv_stock'", TextView.class);
    target.tv_selledCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_lingshou_goodsinfo_selledCount, "field 'tv_selledCount'", TextView.class);
    target.ll_peisongAndziTi = Utils.findRequiredViewAsType(source, R.id.ll_business_lingshou_type_peisongAndziTi, "field 'll_peisongAndziTi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_lingshou_goodsinfo_shopInfo, "field 'tv_shopInfo' and method 'onClick'");
    target.tv_shopInfo = Utils.castView(view, R.id.tv_shop_lingshou_goodsinfo_shopInfo, "field 'tv_shopInfo'", TextView.class);
    shopInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_secondKill = Utils.findRequiredViewAsType(source, R.id.iv_shop_lingshou_goodsinfo_secondKill, "field 'iv_secondKill'", ImageView.class);
    // The comment block is bound as a LinearLayout, so the view with this id must be a
    // LinearLayout or a subclass, otherwise castView throws.
    view = Utils.findRequiredView(source, R.id.in_shop_foods_businessinfo_comment, "field 'll_comment' and method 'onClick'");
    target.ll_comment = Utils.castView(view, R.id.in_shop_foods_businessinfo_comment, "field 'll_comment'", LinearLayout.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lv_comment_list = Utils.findRequiredViewAsType(source, R.id.lv_shop_comment_list, "field 'lv_comment_list'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_lingshou_goodsinfo_chat, "field 'tv_chat' and method 'onClick'");
    target.tv_chat = Utils.castView(view, R.id.tv_shop_lingshou_goodsinfo_chat, "field 'tv_chat'", TextView.class);
    chatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_lingshou_goodsinfo_shoppingCart, "field 'tv_shoppingCart' and method 'onClick'");
    target.tv_shoppingCart = Utils.castView(view, R.id.tv_shop_lingshou_goodsinfo_shoppingCart, "field 'tv_shoppingCart'", TextView.class);
    shoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The buy count text is display-only; in the order area only the two layouts below respond to
    // clicks.
    target.tv_buyCountNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_lingshou_goodsinfo_buyCountNum, "field 'tv_buyCountNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_shop_lingshou_goodsinfo_buyDirect, "field 'rl_buyDirect' and method 'onClick'");
    target.rl_buyDirect = Utils.castView(view, R.id.rl_shop_lingshou_goodsinfo_buyDirect, "field 'rl_buyDirect'", RelativeLayout.class);
    buyDirectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shop_lingshou_goodsinfo_addShoppingCart, "field 'rl_addShoppingCart' and method 'onClick'");
    target.rl_addShoppingCart = Utils.castView(view, R.id.rl_shop_lingshou_goodsinfo_addShoppingCart, "field 'rl_addShoppingCart'", RelativeLayout.class);
    addShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call, even one after a failure below, hits the check above
    // instead of clearing twice.
    this.target = null;

    target.iv_logo = null;
    target.tv_name = null;
    target.tv_imagesCount = null;
    target.tv_introduce = null;
    target.iv_introduce = null;
    target.tv_ogPrice = null;
    target.tv_skuPrice = null;
    target.tv_marketPrice = null;
    target.tv_stock = null;
    target.tv_selledCount = null;
    target.ll_peisongAndziTi = null;
    target.tv_shopInfo = null;
    target.iv_secondKill = null;
    target.ll_comment = null;
    target.lv_comment_list = null;
    target.tv_chat = null;
    target.tv_shoppingCart = null;
    target.tv_buyCountNum = null;
    target.rl_buyDirect = null;
    target.rl_addShoppingCart = null;

    // Each listener is set to null before the reference is dropped, so the view no longer holds
    // the anonymous listener, which captures the activity.
    logoView.setOnClickListener(null);
    logoView = null;
    introduceView.setOnClickListener(null);
    introduceView = null;
    shopInfoView.setOnClickListener(null);
    shopInfoView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    chatView.setOnClickListener(null);
    chatView = null;
    shoppingCartView.setOnClickListener(null);
    shoppingCartView = null;
    buyDirectView.setOnClickListener(null);
    buyDirectView = null;
    addShoppingCartView.setOnClickListener(null);
    addShoppingCartView = null;
  }
}
