/*
 * Drop-down for choosing a province, city or area from the list passed in. The window takes the
 * anchor's width and shows the items through QYPcaAdapter; a tap reports the chosen PcaModel to
 * the listener and closes the popup.
 */
package com.garlebex.qybenben.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.adapter.yuelife.QYPcaAdapter;
import com.garlebex.qybenben.domain.yuelife.PcaModel;

import java.util.List;

/**
 * 省市区选择PopupWindow
 */
public class PcaPopupWindow extends PopupWindow {

    private List<PcaModel> pcaList;
    private QYPcaAdapter adapter;

    private View contentView;
    private Activity activity;
    private OnPcaSelectListener listener;

    public PcaPopupWindow(final Activity context, View anchor, List<PcaModel> pcaModels) {
        super(context);
        this.activity = context;
        pcaList = pcaModels;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.qy_pca_list, null);
        setContentView(contentView);
        // The width is read once here, so the anchor must already be laid out; an anchor not yet
        // measured gives a width of zero.
        setWidth(anchor.getWidth());
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0x0000));

        setupPcaList();
    }

    private void setupPcaList() {
        ListView listView = (ListView) contentView.findViewById(R.id.qy_lv_pca_list);
        // pcaModels must be non-null; an empty list leaves the popup with no adapter and no
        // selection path, so it can only be closed by an outside touch or back.
        if (pcaList.size() > 0) {
            adapter = new QYPcaAdapter(activity, pcaList);
            listView.setAdapter(adapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    PcaModel model = (PcaModel) adapter.getItem(position);
                    dispatchSelect(model);
                    dismiss();
                }
            });
        }
    }

    /**
     * Acts as a toggle: a second call while showing closes the popup instead of showing it again
     * below the anchor.
     */
    public void show(View anchor) {
        if (!isShowing()) {
            showAsDropDown(anchor);
        } else {
            dismiss();
        }
    }

    private void dispatchSelect(PcaModel pcaModel) {
        if (listener != null)
            listener.onPcaSelected(pcaModel);
    }

    public void setOnPcaSelectListener(OnPcaSelectListener listener) {
        this.listener = listener;
    }

    public interface OnPcaSelectListener {
        void onPcaSelected(PcaModel pcaModel);
    }
}
