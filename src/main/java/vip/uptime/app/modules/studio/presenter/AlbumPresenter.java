/*
 * Keeps the current page number between calls and loads album pages into the list view one page at
 * a time. Each request is fetched on an I/O thread while the loading indicator shows, and results
 * are handled on the main thread. If the request errors, or the returned page reports failure, the
 * page number is undone. The next load-more then asks for the same page again.
 */
package vip.uptime.app.modules.studio.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.PageQuery;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.contract.AlbumListContract;
import vip.uptime.c.app.modules.studio.entity.AlbumEntity;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class AlbumPresenter extends BasePresenter<AlbumListContract.Model, AlbumListContract.View2> {

    /**
     * Page number last requested; starts at 1, and rollBackPage never lowers it below 1.
     */
    private int pageNo = 1;

    public AlbumPresenter(AlbumListContract.Model model, AlbumListContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * With refresh true the list restarts at page 1. With false it asks for the following page, so
     * a counter at 2 sends page 3.
     */
    public void loadAlbums(final boolean showLoading, final boolean refresh) {
        if (refresh) {
            pageNo = 1;
        } else {
            // The counter moves forward before the request is sent and is moved back if the
            // request fails or the page is not successful.
            pageNo++;
        }

        PageQuery qo = new PageQuery();
        qo.setPageNo(pageNo);
        // The first subscribeOn runs the fetch on the I/O scheduler, and the later one runs the
        // loading hook on the main thread. doOnError only undoes the page for stream errors.
        mModel.fetchAlbums(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingOnSubscribe(showLoading, disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> rollBackPage(refresh))
                .doFinally(this::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handlePage((PageData<AlbumEntity>) o);
                    }

                    public void handlePage(final PageData<AlbumEntity> data) {
                        if (data.isSuccess()) {
                            mRootView.showAlbums(data);
                        } else {
                            // A page that arrives but is not successful never reaches doOnError,
                            // so it is undone here before the message is shown.
                            rollBackPage(refresh);
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(final ResultData data) {
                        // With no result object there is no server message, so the generic failure
                        // string from resources is shown.
                        if (data == null) {
                            mRootView.showMessage(mRootView.getHostActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }
                });
    }

    /**
     * Refreshes leave the counter alone. A failed load-more moves it back only above page 1, e.g.
     * 3 returns to 2, while a counter already at 1 stays at 1.
     */
    private void rollBackPage(boolean refresh) {
        if (!refresh && pageNo > 1) {
            pageNo--;
        }
    }

    private void showLoadingOnSubscribe(boolean showLoading, Disposable disposable) throws Exception {
        if (showLoading) {
            mRootView.showLoading();
        }
    }

    private void hideLoading() throws Exception {
        // The view reference can be null when the stream finishes, and stopLoading is skipped in
        // that case.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



}
