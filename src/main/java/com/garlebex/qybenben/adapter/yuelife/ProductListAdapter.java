/*
 * Shows shop products in a RecyclerArrayAdapter, one ShopProductItemModel per row, each row built
 * by ProductViewHolder. On bind the holder fills the name, prices, sales count and picture, and
 * wires the add-to-cart icon. A tap on that icon passes the item's sku_id and the icon's window
 * position to the single OnProductClickListener set on the adapter. The adapter keeps the Context
 * for image loading; with no listener set, taps do nothing.
 */
package com.garlebex.qybenben.adapter.yuelife;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.domain.yuelife.ShopProductItemModel;
import com.garlebex.qybenben.utils.ImageLoader;
import com.garlebex.qybenben.utils.StringUtils2;

public class ProductListAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<ShopProductItemModel> {  
    
	@SuppressWarnings("unused")
	private static final String TAG=ProductListAdapter.class.getSimpleName();
	
	Context context;
	
    public ProductListAdapter(Context context) {  
    	super(context);
        this.context=context;
    }

    @Override  
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {  
        return new ProductViewHolder(parent);  
    }  

    /**
     * ViewHolder
     */
    class ProductViewHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder {
        
    	ImageView imageView;
        TextView nameView;
        ImageView killView;
        TextView memberPriceView;
        TextView originalPriceView;        
        TextView sellCountView;
        ImageView addCartView;
        
        public ProductViewHolder(ViewGroup parent) {
            super (parent, R.layout.yuelife_shopproductlist_item);
            imageView=(ImageView) $(R.id.iv_shop_lingshou_businessinfo_productlist_gvitem_img);
            nameView=(TextView) $(R.id.tv_shop_lingshou_businessinfo_productlist_gvitem_productName);
            killView=(ImageView) $(R.id.iv_shop_lingshou_businessinfo_productlist_gvitem_secondKill);
            memberPriceView=(TextView) $(R.id.tv_shop_lingshou_businessinfo_productlist_gvitem_memberPrice);
            originalPriceView=(TextView) $(R.id.tv_shop_lingshou_businessinfo_productlist_gvitem_og_price);
            sellCountView=(TextView) $(R.id.tv_shop_lingshou_businessinfo_productlist_gvitem_sellCount);
            addCartView=(ImageView) $(R.id.iv_shop_lingshou_businessinfo_productlist_gvitem_addShoppingCart);
        }
        
        @Override
        public void setData(Object item) {
        	// The base adapter calls setData with an untyped item; the cast assumes every item in
        	// the list is a ShopProductItemModel.
        	bind((ShopProductItemModel)item);
        }
        
        /**
         * bind
         */
        public void bind(ShopProductItemModel item) {
        	super.setData(item);
        	nameView.setText(item.sku_name);
        	// Prices are prefixed with the fullwidth currency sign U+FFE5, and the raw value
        	// passes through orNoData first.
        	memberPriceView.setText("\uffe5"+StringUtils2.orNoData(item.normal_price));
        	// The flash-sale icon shows unless orNoData returns exactly "暂无". Visibility is set on
        	// both branches because holders are reused and would otherwise keep the previous row's
        	// state.
        	if("暂无".equals(StringUtils2.orNoData(item.kill_price))){
        		killView.setVisibility(View.GONE);
        	}else{
        		killView.setVisibility(View.VISIBLE);
        	}
        	originalPriceView.setText("\uffe5"+StringUtils2.orNoData(item.og_price));
        	// For pd_salesNum 12 this reads "已售12件".
        	sellCountView.setText("已售"+item.pd_salesNum+"件");
        	
        	String url=item.sku_pic;
        	// The image is loaded only when the URL passes containsImageUrl; otherwise the view
        	// is cleared.
        	if(StringUtils2.containsImageUrl(url)){
        		ImageLoader.loadRoundedImage(context,url,imageView);       		
        	}else{
        		// Clearing the drawable stops a recycled holder from showing the previous
        		// product's picture.
        		imageView.setImageDrawable(null);
        	}
        	
        	// The id is copied into a final local because the listener is replaced on every bind,
        	// so each tap reports this row's product.
        	final int skuId=item.sku_id;
        	addCartView.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View v) {
					// getLocationInWindow fills index 0 with x and index 1 with y of the icon's
					// top-left corner in window coordinates.
					int[] animStartLocation=new int[2];
					v.getLocationInWindow(animStartLocation);
					notifyAddToCart(skuId,animStartLocation);
				}
			});
        	
        }
    }
    
    private OnProductClickListener listener;
    
    public void setOnProductClickListener(OnProductClickListener listener){
    	this.listener=listener;
    }
    
    private void notifyAddToCart(int productSkuId,int[] animStartLocation){
    	if(listener!=null){
    		listener.onAddToCart(productSkuId,animStartLocation);
    	}
    }
    
    public interface OnProductClickListener{
    	public void onAddToCart(int productSkuId,int[] animStartLocation);
    }
}
