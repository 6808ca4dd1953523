package vip.uptime.core.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import javax.inject.Inject;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.widget.LoadingDialog;

/**
 * Base of the screens. onCreate builds the screen's component from the app component
 * (setupActivityComponent, which injects mPresenter), sets the layout from getLayoutId and binds its
 * views, then calls initView and initData. onDestroy unbinds the views and destroys the presenter.
 * It is an rxlifecycle provider, so streams bound to it end with it.
 */
public abstract class BaseActivity<P extends BasePresenter> extends RxAppCompatActivity {
    @Inject
    protected P mPresenter;
    private Unbinder mUnbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActivityComponent(AppUtils.obtainAppComponentFromContext(this));
        int layoutId = getLayoutId(savedInstanceState);
        if (layoutId != 0) {
            setContentView(layoutId);
            mUnbinder = ButterKnife.bind(this);
        }
        initView();
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        mUnbinder = null;
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }

    /**
     * Builds the screen's component from the app component and injects the screen.
     */
    public abstract void setupActivityComponent(AppComponent appComponent);

    /**
     * The layout of the screen, or 0 when the screen sets its content itself.
     */
    public abstract int getLayoutId(Bundle savedInstanceState);

    public abstract void initView();

    public abstract void initData(Bundle savedInstanceState);

    public Activity getActivity() {
        return this;
    }

    public Activity getHostActivity() {
        return this;
    }

    public void openActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    public void startProgressDialog() {
        LoadingDialog.showWaittingDialog(this);
    }

    public void stopProgressDialog() {
        LoadingDialog.closeWaittingDialog();
    }
}
