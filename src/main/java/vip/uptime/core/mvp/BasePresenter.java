package vip.uptime.core.mvp;

/**
 * Base of the presenters: holds the model and the view. onDestroy drops both, so work that ends
 * after the view is gone finds mRootView null.
 */
public class BasePresenter<M, V> {
    protected M mModel;
    protected V mRootView;

    public BasePresenter() {
    }

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    public void onDestroy() {
        this.mModel = null;
        this.mRootView = null;
    }
}
