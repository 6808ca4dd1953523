/*
 * Loads a paged list of teachers for the view and keeps the current page in pageNum. A refresh
 * restarts at page 1, and any other call fetches the next page. The model request runs on an I/O
 * thread, and the loading indicator and results are handled on the main thread. Successful pages
 * reach showTeachers; any failure becomes a message or a network error notice.
 */
package vip.uptime.app.modules.studio.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.contract.TeacherListContract;
import vip.uptime.c.app.modules.studio.entity.TeacherEntity;
import vip.uptime.c.app.modules.studio.entity.qo.TeacherListQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class TeacherPresenter extends BasePresenter<TeacherListContract.Model, TeacherListContract.View2> {

    /**
     * Last page requested; it is shared across loadTeachers calls and reset to 1 by a refresh.
     */
    private int pageNum = 1;

    public TeacherPresenter(TeacherListContract.Model model, TeacherListContract.View2 rootView) {
        super(model, rootView);
    }

    public void loadTeachers(boolean isFresh) {
        if (isFresh) pageNum = 1;else pageNum ++;
        TeacherListQo qo = new TeacherListQo();
        // The page number is raised before the request, and a failed load rolls it back.
        qo.setPageNo(pageNum);
        // Captures the page this call asked for, so a failure restores pageNum relative to it
        // rather than decrementing whatever pageNum holds by then. A failed request for page 3
        // sets pageNum to 2, even if another call has since raised it to 4.
        final int requestedPage = pageNum;
        mModel.loadTeachers(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    // The loading indicator is shown on every call, refresh or not.
                    showLoading(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<TeacherEntity>>(this) {
                    @Override
                    public void onNext(PageData<TeacherEntity> data) {
                        if (data.isSuccess()) {
                            mRootView.showTeachers(data);
                        } else {
                            if (!isFresh) pageNum = requestedPage - 1;
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData result) {
                        // Failed results here and transport errors in handleError below use the
                        // same rollback to requestedPage - 1.
                        if (!isFresh) pageNum = requestedPage - 1;
                        if (result == null) {
                            mRootView.showMessage(mRootView.getHostActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(result.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(Throwable e) {
                        if (!isFresh) pageNum = requestedPage - 1;
                        showNetworkError(mRootView.getHostActivity());
                    }
                });
    }

    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLoading() throws Exception {
        // doFinally also fires when the subscription is disposed, so a null view is skipped.
        if (mRootView == null) return;
        mRootView.stopLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
