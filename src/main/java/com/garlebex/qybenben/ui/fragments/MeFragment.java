/*
 * Hosts a MeView, gives it a UserPresenter during initView, and asks it to refresh user state each
 * time the fragment resumes. The log lines only trace those two lifecycle steps.
 */
package com.garlebex.qybenben.ui.fragments;

import android.util.Log;
import android.view.LayoutInflater;

import butterknife.BindView;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseFragment;
import com.garlebex.qybenben.presenter.UserPresenter;
import com.garlebex.qybenben.ui.views.MeView;

public class MeFragment extends BaseFragment {

    private static final String TAG = MeFragment.class.getSimpleName();

    @BindView(R.id.fg_me_view)
    MeView mMeView;

    @Override
    protected int getLayout() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);

        mPresenter = new UserPresenter(mMeView);
        Log.i(TAG, "initView: MeFragment============MeFragment============");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: MeFragment============MeFragment============");
        // This runs on every resume, not only the first, so the view re-reads state whenever the
        // fragment returns to the foreground.
        mMeView.refreshUserState();
    }
}
