/*
 * Drives a paged list of UserLikeListEntity items, loading pages from the model and letting the
 * user toggle favorite, report, praise and delete entries. Every action follows the same path:
 * build a query object, call the model, run the request on the io scheduler, show loading at
 * subscribe time, deliver on the main thread, hide loading in doFinally, then route success to a
 * view callback (report has none) and failure to showMessage. The only state kept between calls is
 * pageNo, which loadLikeList reads and advances only after a successful page.
 */
package vip.uptime.app.modules.user.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.circleoffriends.entity.qo.DynamicDelQo;
import vip.uptime.c.app.modules.studio.entity.qo.AddFavoriteQo;
import vip.uptime.c.app.modules.studio.entity.qo.AddReportQo;
import vip.uptime.c.app.modules.studio.entity.qo.PraiseClickQo;
import vip.uptime.c.app.modules.user.contract.UserLikeContract;
import vip.uptime.c.app.modules.user.entity.UserLikeListEntity;
import vip.uptime.c.app.modules.user.entity.qo.UserLikeListQo;
import vip.uptime.core.di.scope.FragmentScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

/**
 * The constructor only hands model and view to BasePresenter, which supplies the mModel and
 * mRootView fields every method below relies on.
 */
@FragmentScope
public class UserLikeListPresenter extends BasePresenter<UserLikeContract.UserLikeModel, UserLikeContract.UserLikeView> {


    /**
     * Holds the page that was last loaded successfully. It starts at 1, so the first non-refresh
     * load asks for page 2.
     */
    private int pageNo = 1;

    public UserLikeListPresenter(UserLikeContract.UserLikeModel model, UserLikeContract.UserLikeView rootView) {
        super(model, rootView);
    }

    /**
     * A refresh asks for page 1. Any other call asks for the page after the last one loaded, so a
     * failed page is retried on the next call.
     */
    public void loadLikeList(boolean isRefresh, String userId) {

        // Worked case: after pages 1 and 2 load, pageNo is 2, so a plain call asks for 3; if that
        // fails pageNo stays 2 and the next call asks for 3 again, while a successful refresh
        // resets pageNo to 1.
        int nextPageNo;
        if (isRefresh) {
            nextPageNo = 1;
        } else {
            nextPageNo = this.pageNo + 1;
        }

        UserLikeListQo qo = new UserLikeListQo();
        qo.setPageNo(nextPageNo);
        qo.setUserId(userId);

        // The company id is read with DataHelper.getStringSF under the key COMPANY_ID; when that
        // returns null the query goes out without a company id.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null) {
            qo.setCompanyId(companyId);
        }

        // The first subscribeOn puts the model call on the io scheduler; the second, placed after
        // doOnSubscribe, makes the subscribe-time callback that shows loading run on the main
        // thread. observeOn then delivers results on the main thread, and doFinally hides loading
        // after success, error or disposal.
        mModel.getUserLikeList(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLikeListLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideLikeListLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<UserLikeListEntity>>(this) {
                    @Override
                    public void onNext(PageData<UserLikeListEntity> theIndexData) {

                        handlePageData(theIndexData);
                    }

                    public void handlePageData(PageData<UserLikeListEntity> value) {

                        // Only a successful page advances pageNo; the view receives the refresh
                        // flag together with the data.
                        if (value.isSuccess()) {

                            // nextPageNo is captured from the enclosing call, so each response
                            // records exactly the page it asked for, even when two loads overlap.
                            UserLikeListPresenter.this.pageNo = nextPageNo;
                            mRootView.showLikeList(value, isRefresh);
                        } else {

                            mRootView.showMessage(value.getErrMsg());
                        }
                    }

                    // Unlike the other actions, this observer has no handleError override, so
                    // request errors go to BaseObserver's own handling.
                    @Override
                    protected void handleResult(ResultData resultData) {
                        // A null result falls back to the generic failure string from resources;
                        // otherwise the server's error message is shown.
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }
                });
    }

    /**
     * Runs at subscribe time on the main thread because of the second subscribeOn in the chain.
     */
    private void showLikeListLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideLikeListLoading() throws Exception {
        // mRootView may be null by the time doFinally runs, for example when the stream ends after
        // the view is gone, so stopLoading is skipped then.
        if (mRootView == null) {
            return;
        }

        mRootView.stopLoading();
    }

    public void toggleFavorite(UserLikeListEntity userLikeListEntity){

        AddFavoriteQo qo = new AddFavoriteQo();
        qo.setObjectId(userLikeListEntity.getDynamicId());
        qo.setType(userLikeListEntity.getDynamicType());
        // Flips the flag: a stored "1" sends "0", and any other value, including null, sends "1";
        // putting the constant first keeps a null flag from throwing.
        qo.setFavorite("1".equals(userLikeListEntity.getIsFavorite()) ? "0" : "1");

        mModel.addFavorite(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showFavoriteLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideFavoriteLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData result) {

                        handleToggle(result);
                    }

                    public void handleToggle(ResultData value) {

                        if (value.isSuccess()) {

                            // On success the same entity is handed to the view through
                            // onLikeRemoved; the entity itself is not changed here.
                            mRootView.onLikeRemoved(userLikeListEntity);
                        } else {

                            mRootView.showMessage(value.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData resultData) {
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(Throwable t) {

                        // Transport failures show the network error on the activity instead of a
                        // message; report, praise and delete override handleError the same way.
                        showNetworkError(mRootView.getActivity());
                    }
                });
    }



    private void showFavoriteLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Same null guard as the list loader, for the same late doFinally case.
     */
    private void hideFavoriteLoading() throws Exception {
        if (mRootView == null) {
            return;
        }

        mRootView.stopLoading();
    }

    public void reportDynamic(String dynamicId, String type) {

        AddReportQo qo = new AddReportQo();
        qo.setObjectId(dynamicId);
        qo.setType(type);

        mModel.addReport(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showReportLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideReportLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData result) {

                        handleReport(result);
                    }

                    public void handleReport(ResultData reportResultData) {

                        // A successful report shows nothing; only a failed one reaches the view,
                        // as a message.
                        if (!reportResultData.isSuccess()) {
                            mRootView.showMessage(reportResultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData resultData) {
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(Throwable t) {

                        showNetworkError(mRootView.getActivity());
                    }
                });
    }

    private void showReportLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideReportLoading() throws Exception {
        if (mRootView == null) {
            return;
        }

        mRootView.stopLoading();
    }

    /**
     * praise is passed unchanged to the request and, on success, to onLikeUpdated, so the view
     * gets the value that was asked for, not anything read from the response.
     */
    public void clickPraise(int praise,UserLikeListEntity userLikeListEntity, String type) {
        PraiseClickQo qo = new PraiseClickQo();
        qo.setObjectId(userLikeListEntity.getDynamicId());
        // The type comes from the caller here, whereas toggleFavorite takes it from the entity's
        // getDynamicType.
        qo.setType(type);
        qo.setPraise(praise);


        mModel.clickPraise(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showPraiseLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hidePraiseLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(ResultData result) {

                        handlePraise(result);
                    }

                    public void handlePraise(ResultData value) {

                        if (value.isSuccess()) {

                            mRootView.onLikeUpdated(userLikeListEntity, praise);
                        } else {

                            mRootView.showMessage(value.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData resultData) {
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(Throwable t) {

                        showNetworkError(mRootView.getActivity());
                    }
                });
    }

    // Praise clicks run without a loading indicator.
    private static void showPraiseLoading(Disposable disposable) throws Exception {
    }

    /**
     * Also a no-op, so doFinally does nothing for praise clicks.
     */
    private static void hidePraiseLoading() throws Exception {
    }

    /**
     * The server id comes from the dynamicId argument, not from the entity; the entity is only
     * handed back to the view through onLikeSelected after a successful delete.
     */
    public void deleteDynamic(UserLikeListEntity dynamicEntity, String dynamicId) {

        DynamicDelQo dynamicDelQo = new DynamicDelQo();
        dynamicDelQo.setId(dynamicId);

        mModel.deleteDynamic(dynamicDelQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showDeleteLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideDeleteLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {

                    @Override
                    public void onNext(ResultData result) {

                        handleDelete(result);
                    }

                    public void handleDelete(ResultData deleteDynamicResultData) {

                        if (deleteDynamicResultData.isSuccess()) {
                            mRootView.onLikeSelected(dynamicEntity);
                        } else {

                            mRootView.showMessage(deleteDynamicResultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData resultData) {
                        if (resultData == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(Throwable t) {

                        showNetworkError(mRootView.getActivity());
                    }
                });
    }

    private void showDeleteLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideDeleteLoading() throws Exception {
        if (mRootView == null) {
            return;
        }

        mRootView.stopLoading();
    }

    /**
     * Only delegates to BasePresenter; this class holds no fields beyond pageNo.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
