/*
 * Binds a list of shops, one ShopModel per row, into the fragment_yuelife_item layout through
 * ShopViewHolder. Binding fills the name, review count, star icon, address, discount text and
 * logo. The distance line is shown only when the distance formats to non-empty text.
 */
package com.garlebex.qybenben.adapter.yuelife;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.domain.yuelife.ShopModel;
import com.garlebex.qybenben.utils.AmountFormatter;
import com.garlebex.qybenben.utils.ImageLoader;
import com.garlebex.qybenben.utils.UserSession;

public class ShopListAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<ShopModel> {  
    
	Context context;
	
    public ShopListAdapter(Context context) {  
    	super(context);
        this.context=context;
    }

    @Override  
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {  
        return new ShopViewHolder(parent);  
    }  

    /**
     * ViewHolder
     */
    class ShopViewHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder {
        
    	ImageView logoView;
        TextView nameView;
        ImageView starView;
        TextView evaluateNumView;
        TextView discountView;
        TextView addressView;        
        TextView distanceView;  
        
        public ShopViewHolder(ViewGroup parent) {
            super (parent, R.layout.fragment_yuelife_item);
            logoView=(ImageView) $(R.id.iv_yuelife_item_logo);
            nameView=(TextView) $(R.id.tv_yuelife_item_name);
            starView=(ImageView) $(R.id.iv_yuelife_item_star);
            evaluateNumView=(TextView) $(R.id.tv_yuelife_item_evaluateNum);
            discountView=(TextView) $(R.id.tv_yuelife_item_og_discount);
            addressView=(TextView) $(R.id.tv_yuelife_item_sh_addr);
            distanceView=(TextView) $(R.id.tv_yuelife_item_distance);
        }
        
        @Override
        public void setData(Object item) {
        	// The cast assumes every list item is a ShopModel.
        	bind((ShopModel)item);
        }
        
        /**
         * bind
         */
        public void bind(ShopModel item) {
        	super.setData(item);
        	this.nameView.setText(item.sh_name);
        	// For sh_evaluateNum 35 this shows "35人评价".
        	this.evaluateNumView.setText(item.sh_evaluateNum+"人评价");
        	// starRatingIcon maps the average score to a drawable resource id, which is set as the
        	// view's background rather than its image.
        	this.starView.setBackgroundResource(UserSession.starRatingIcon(item.sh_scoreAvg));
        	
        	// An empty distance falls back to "-1" so parseDouble gets a numeric string. The
        	// formatter's result for that value decides below whether the line is shown.
        	String distance=UserSession.defaultIfEmpty(item.distance, "-1");
        	String distanceStr=AmountFormatter.formatAmount(Double.parseDouble(distance));
        	// Visibility is set on both branches so a reused holder does not keep the previous
        	// shop's distance state.
        	if(!TextUtils.isEmpty(distanceStr)){
        		distanceView.setVisibility(View.VISIBLE);
        		distanceView.setText(distanceStr);
        	}else{           		
        		distanceView.setVisibility(View.GONE);
        	}
			
			this.addressView.setText(item.sh_addr);
			this.discountView.setText(item.og_discount);
		
			// The logo is loaded on every bind with no URL check, whereas the product list checks
			// containsImageUrl first.
			ImageLoader.loadRoundedImage(context,item.sh_pic,this.logoView);    
        }
    }
}
