/*
 * Home tab fragment: it inflates fragment_home and, after the base setup, attaches a
 * BusinessPresenter built from the bound HomeView and the host activity.
 */
package com.garlebex.qybenben.ui.fragments;

import android.view.LayoutInflater;

import butterknife.BindView;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseFragment;
import com.garlebex.qybenben.presenter.BusinessPresenter;
import com.garlebex.qybenben.ui.views.HomeView;

/**
 * <p>
 * Description: 首页
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.fg_home_view)
    HomeView mHomeView;

    @Override
    protected int getLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        mPresenter = new BusinessPresenter(mHomeView, getActivity());
    }
}
