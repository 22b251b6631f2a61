/*
 * Lists stored-value top-up offers, one ShopStoredModel per row, showing the pay and bonus
 * amounts, the time window and the buyer limit.
 */
package com.garlebex.qybenben.adapter.yuelife;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.domain.yuelife.ShopStoredModel;
import com.garlebex.qybenben.utils.DateUtils;

public class StoredValueAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<ShopStoredModel> {  
    
	private Context context;
	
    public StoredValueAdapter(Context context) {  
    	super(context);
        this.context=context;
    }

    @Override  
    public com.jude.easyrecyclerview.adapter.BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {  
        return new StoredViewHolder(parent);  
    }  

    /**
     * ViewHolder
     */
    class StoredViewHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder {
        
    	TextView nameView;
        TextView limitTimeView;
        TextView limitBuyView;
        
        public StoredViewHolder(ViewGroup parent) {
            super (parent, R.layout.qy_shop_shopstored_list_item);
            nameView=(TextView) $(R.id.tv_shop_shopstored_list_item_name);
            limitTimeView=(TextView) $(R.id.tv_shop_shopstored_list_item_limitTime);
            limitBuyView=(TextView) $(R.id.tv_shop_shopstored_list_item_isLimitBuyNumber);
        }
        
        @Override
        public void setData(Object item) {
        	bind((ShopStoredModel)item);
        }
        
        /**
         * bind
         */
        public void bind(ShopStoredModel item) {
        	super.setData(item);
        	// For spst_payMoney 100 and spst_giveMoney 20 this reads "充值100赠送20".
        	nameView.setText("充值"+item.spst_payMoney+"赠送"+item.spst_giveMoney);     
        	// Only the flag value 1 marks a time-limited offer, shown as its begin and end dates
        	// through DateUtils.formatDate; every other value shows "不限时".
        	if(1==item.spst_isLimitTime){
        		limitTimeView.setText("限时 "+DateUtils.formatDate(item.spst_begin)+"至"+DateUtils.formatDate(item.spst_end));
        	}else{
        		limitTimeView.setText("不限时");
        	}
           	// -1 marks an offer with no buyer cap. Any other value is printed as the cap, so 5
           	// gives "限前5名用户".
           	if(-1==item.spst_isLimitBuyNumber){
           		limitBuyView.setText("不限量");
           	}else{
           		limitBuyView.setText("限前"+item.spst_isLimitBuyNumber+"名用户");
           	}
        }
    }
}
