/*
 * Drives paged loading of one office's videos. It builds a query from the page counter, the office
 * id and the stored user's id, fetches it through the model off the main thread, and passes each
 * page or error message to the view on the main thread. The pageNo field is the only state kept
 * between calls. It stays in step with what the view has shown because the advance is undone
 * whenever a load fails. Every load, whatever its outcome, ends by telling the view to stop its
 * loading indicator.
 */
package vip.uptime.app.modules.find.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.find.contract.VideoContract;
import vip.uptime.c.app.modules.find.entity.qo.OfficeVideoQo;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class StudioDetailsPresenter extends BasePresenter<VideoContract.Model, VideoContract.View2> {

    /**
     * Number of the last page requested. It starts at 1, so the first non-refresh call asks for
     * page 2.
     */
    private int pageNo = 1;

    public StudioDetailsPresenter(VideoContract.Model studioModel, VideoContract.View2 rootView) {
        super(studioModel, rootView);
    }

    /**
     * A refresh resets to page 1; any other call moves to the next page. The counter advances
     * before the request and is rolled back on failure, so after a failed load of page 3 the
     * next non-refresh call asks for page 3 again.
     */
    public void loadVideos(String officeId, boolean isRefresh) {
        if (isRefresh) {
            pageNo = 1;
        } else {
            pageNo++;
        }

        OfficeVideoQo qo = new OfficeVideoQo();
        qo.setPageNo(pageNo);
        qo.setOfficeId(officeId);
        // The user id is added only when a user bean is stored on the device; without one, the
        // query goes out with no user id.
        UserEntity userInfo = (UserEntity) DataHelper.getDeviceData(mRootView.getActivity(), "KEY_USER_BEAN");
        if(userInfo != null){
            qo.setUserId(userInfo.getUserId());
        }

        // The io subscribeOn runs the request off the main thread. The later mainThread
        // subscribeOn only decides where doOnSubscribe runs, and results are observed on the main
        // thread. doFinally fires after completion, error or disposal, so the loading indicator
        // stops in every outcome.
        mModel.fetchVideos(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> onSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> {
                    // Undoes the advance when the stream itself fails, such as on a failed
                    // request; a refresh stays on page 1 either way.
                    if (!isRefresh) {
                        pageNo--;
                    }
                })
                .doFinally(() -> finishLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<VideoEntity>>(this){

                    @Override
                    public void onNext(PageData<VideoEntity> VideoEntityPageData) {
                        handlePage(VideoEntityPageData);
                    }

                    public void handlePage(PageData<VideoEntity> pageData) {
                        if (pageData.isSuccess()) {
                            mRootView.showVideos(pageData);
                        } else {
                            // A response that arrives but reports failure is rolled back the same
                            // way as a stream error, so the counter never moves past a page that
                            // was not shown.
                            if (!isRefresh) {
                                pageNo--;
                            }
                            mRootView.showMessage(pageData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData resultData) {
                        // Falls back to the generic failure text when no result object is given,
                        // and otherwise shows the server's error message.
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        }else{
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }
                });
    }

    private void finishLoading() throws Exception {
        // Returns quietly when the view reference is null instead of calling into it.
        if(mRootView == null){
            return;
        }

        mRootView.stopLoading();
    }

    private static void onSubscribe(Disposable sub)  throws Exception{
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
