/*
 * Base for the app's fragments that pairs a presenter with a layout. onCreateView inflates the
 * subclass layout once, binds ButterKnife views, calls initView and registers with the default
 * EventBus. onActivityCreated then restores the login session before calling initEventAndData.
 * onDestroyView unregisters from EventBus and drops the presenter, while the ButterKnife binding
 * is released later in onDestroy. Every lifecycle callback is logged, and showProgress and
 * dismisProgress share one spinner dialog field.
 */
package com.garlebex.qybenben.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.garlebex.qybenben.utils.UserSession;

import org.simple.eventbus.EventBus;

/**
 * Fragment基类
 */

public abstract class BaseFragment<T extends BasePresenter> extends Fragment {

    protected T mPresenter;

    protected View rootView;

    protected Context mContext;

    protected Unbinder unbinder;

    private KProgressHUD dialog;

    /**
     * Uses the runtime subclass name, so log lines are tagged per concrete fragment even though
     * getName reports the base class.
     */
    private final String TAG = getClass().getSimpleName();

    public String getName() {
        return BaseFragment.class.getName();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.i(TAG, getName() + "------>onAttach");
        // Falls back to the host activity when the framework passes a null context.
        if (context != null)
            mContext = context;
        else mContext = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, getName() + "------>onCreate");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.i(TAG, getName() + "------>onCreateView");
        // The root view is kept across view recreations, so a fragment returning from the back
        // stack reuses the same views instead of inflating them again.
        if (rootView == null) {
            rootView = inflater.inflate(getLayout(), container, false);
        }
        // Binding happens before initView so injected fields are populated when the subclass hook
        // runs.
        unbinder = ButterKnife.bind(this, rootView);
        initView(inflater);
        // Registered here and unregistered in onDestroyView, so event delivery covers only the
        // lifetime of the view.
        EventBus.getDefault().register(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i(TAG, getName() + "------>onActivityCreated");
        UserSession.restoreLogin(getActivity());
        initEventAndData();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.i(TAG, getName() + "------>onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, getName() + "------>onResume");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i(TAG, getName() + "------>onViewCreated");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(TAG, getName() + "------>onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i(TAG, getName() + "------>onStop");
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        Log.i(TAG, getName() + "------>onDestroyView");

        // Later callbacks in this fragment see a null presenter.
        mPresenter = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, getName() + "------>onDestroy");

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Log.i(TAG, getName() + "------>onDetach");
    }


    /**
     * 初始化布局view
     *
     * @return 资源文件Id
     */
    protected abstract int getLayout();


    protected void initView(LayoutInflater inflater) {
    }


    protected void initEventAndData() {
    }

    /**
     * Each call builds and shows a new spinner that the user can cancel, with the background
     * dimmed to half opacity, and replaces the stored dialog reference.
     */
    protected void showProgress(String msg) {
        dialog = KProgressHUD.create(getContext())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(msg)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    protected void showProgress() {
        showProgress("");
    }

    protected void dismisProgress() {
        // A spinner the user cancelled is no longer showing, so its reference is kept until the
        // next showProgress replaces it.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

}
