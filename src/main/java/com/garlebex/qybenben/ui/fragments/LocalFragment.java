/*
 * Pairs its bound LocalView with an OilStationPresenter and hands that view the hosting activity
 * during initView. A tap on the map-list icon opens MarkerListMapActivity through
 * ActivityNavigator.
 */
package com.garlebex.qybenben.ui.fragments;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseFragment;
import com.garlebex.qybenben.presenter.OilStationPresenter;
import com.garlebex.qybenben.ui.activitys.baidumap.MarkerListMapActivity;
import com.garlebex.qybenben.ui.views.LocalView;
import com.garlebex.qybenben.utils.ActivityNavigator;

/**
 * <p>
 * Description: 本地生活
 */
public class LocalFragment extends BaseFragment {

    @BindView(R.id.fg_local_view)
    LocalView mLocalView;

    @Override
    protected int getLayout() {
        return R.layout.fragment_local;
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        // mLocalView is read here, so it must already be bound when initView runs.
        mPresenter = new OilStationPresenter(mLocalView);
        mLocalView.setActivity(getActivity());
    }

    @OnClick({R.id.iv_local_markerlistmap})
    public void onClick(View view) {
        long id = view.getId();
        // The id is widened to long for the comparison; the binding routes only the map-list icon
        // to this handler.
        if (id == R.id.iv_local_markerlistmap) {
            //跳转到maker列表
            ActivityNavigator.getInstance(mContext).startActivity(MarkerListMapActivity.class);
        }
    }
}
