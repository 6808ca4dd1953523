package vip.uptime.core.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.widget.LoadingDialog;

/**
 * Base of the fragments. onCreate builds the fragment's component from the app component
 * (setupFragmentComponent, which injects mPresenter); onCreateView takes the view from initView
 * and binds it; onActivityCreated calls initData. The views are unbound in onDestroyView and the
 * presenter destroyed in onDestroy. It is an rxlifecycle provider, so streams bound to it end with
 * it.
 */
public abstract class BaseFragment<P extends BasePresenter> extends RxFragment {
    @Inject
    protected P mPresenter;
    private Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupFragmentComponent(AppUtils.obtainAppComponentFromContext(getActivity()));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initView(inflater, container, savedInstanceState);
        if (view != null) {
            mUnbinder = ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    /**
     * Builds the fragment's component from the app component and injects the fragment.
     */
    public abstract void setupFragmentComponent(AppComponent appComponent);

    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    public Activity getHostActivity() {
        return getActivity();
    }

    public void startProgressDialog() {
        LoadingDialog.showWaittingDialog(getActivity());
    }

    public void stopProgressDialog() {
        LoadingDialog.closeWaittingDialog();
    }
}
