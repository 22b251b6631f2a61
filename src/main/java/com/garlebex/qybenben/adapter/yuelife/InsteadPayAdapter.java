/*
 * Shows a list of payment records in a RecyclerArrayAdapter, one InsteadPayModel per row. Each
 * holder writes the model's nickname, amount, state name, pay status and creation time into its
 * views. It also colours the state text by pip_state and loads the avatar with a default header
 * image as placeholder. Rows have no click handling.
 */
package com.garlebex.qybenben.adapter.yuelife;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.garlebex.qybenben.R;
import com.garlebex.qybenben.domain.yuelife.InsteadPayModel;
import com.garlebex.qybenben.utils.ImageLoader;

public class InsteadPayAdapter extends RecyclerArrayAdapter<InsteadPayModel> {


    private Context context;

    public InsteadPayAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows use one holder type, whatever the viewType.
        return new InsteadPayAdapter.InsteadPayViewHolder(parent);
    }

    class InsteadPayViewHolder extends BaseViewHolder {
        ImageView avatarView;
        TextView nicknameView;
        TextView amountView;
        TextView typeView;
        TextView statusView;
        TextView timeView;

        @Override
        public void setData(Object data) {
            // Casts the row and binds it. bind calls super.setData, so this override is not
            // entered again.
            bind((InsteadPayModel) data);
        }

        public InsteadPayViewHolder(ViewGroup parent) {
            super(parent, R.layout.qy_billlist_item);
            avatarView = (ImageView) $(R.id.iv_billlist_item_userImage);
            nicknameView = (TextView) $(R.id.tv_billlist_item_nickname);
            amountView = (TextView) $(R.id.tv_billlist_item_amount);
            typeView = (TextView) $(R.id.tv_billlist_item_type);
            statusView = (TextView) $(R.id.tv_billlist_item_payStatusName);
            timeView = (TextView) $(R.id.tv_billlist_item_createTime);
        }

        public void bind(final InsteadPayModel model) {
            super.setData(model);
            nicknameView.setText(model.me_nickname);
            // The dash and the currency sign are put in front of the raw pj_amount text, so a
            // value that already has a sign would show both.
            amountView.setText("—￥" + model.pj_amount);
            // States 2, 3 and 4 colour the type text gray, and any other value, including 0 or an
            // unknown code, gets red. The colour is set on every bind, so a recycled row never
            // keeps the previous row's colour.
            switch (model.pip_state) {
                case 2:
                case 3:
                case 4:
                    typeView.setTextColor(context.getResources().getColor(R.color.gray));
                    break;
                default:
                    typeView.setTextColor(context.getResources().getColor(R.color.red));
            }
            typeView.setText(model.pip_state_name);
            statusView.setText(model.pj_payStatus_name);
            timeView.setText(model.pip_createTime);
            ImageLoader.loadImageWithPlaceholder(context, avatarView, model.me_head, R.mipmap.qy_default_header_icon);
        }
    }
}
