/*
 * Fetches and changes feed posts ("dynamics") through the injected DynamicModel and reports each
 * outcome to the DynamicView. Every public method builds a fresh query object and runs the model
 * call with the source subscribed on the io scheduler and results observed on the Android main
 * thread. Each chain is bound to the view's lifecycle with RxLifecycleUtils and routes success to
 * a view update and failure to a message. The three paging methods each keep their own page
 * counter, which a refresh resets to 1 and a load-more advances before the request goes out.
 * Office and company filters are read from stored device data on every call rather than held in
 * the presenter.
 */
package vip.uptime.app.modules.circleoffriends.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.PageQuery;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.circleoffriends.contract.DynamicContract.DynamicModel;
import vip.uptime.c.app.modules.circleoffriends.contract.DynamicContract.DynamicView;
import vip.uptime.c.app.modules.circleoffriends.entity.DynamicEntity;
import vip.uptime.c.app.modules.circleoffriends.entity.DynamicNotReadEntity;
import vip.uptime.c.app.modules.circleoffriends.entity.qo.CircleOfFriendsQo;
import vip.uptime.c.app.modules.circleoffriends.entity.qo.DynamicDelQo;
import vip.uptime.c.app.modules.circleoffriends.entity.qo.DynamicNotReadQo;
import vip.uptime.c.app.modules.studio.entity.qo.AddFavoriteQo;
import vip.uptime.c.app.modules.studio.entity.qo.AddReportQo;
import vip.uptime.c.app.modules.studio.entity.qo.PraiseClickQo;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.core.di.scope.FragmentScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

@FragmentScope
public class CircleOfFriendsPresenter extends BasePresenter<DynamicModel, DynamicView> {

    /**
     * Page last requested by loadFriendsCircleByKeyword, and by loadFriendsCircle through it. It
     * is the only counter that finishLoadingFriendsCircle steps back when a load-more brings no
     * result.
     */
    private int pageNo = 1;
    /**
     * Page last requested by loadFriendsCircleByUser, kept apart from pageNo so paging through one
     * user's posts does not move the main feed's position.
     */
    private int userPageNo = 1;
    /**
     * Page last requested by loadAllFriendsCircle for the queryFavoriteList call.
     */
    private int allPageNo = 1;

    public CircleOfFriendsPresenter(DynamicModel model, DynamicView rootView) {
        super(model, rootView);
    }

    /**
     * Same as the keyword load with a null keyword, so it shares pageNo and its rollback rule.
     */
    public void loadFriendsCircle(boolean needLoading,boolean isRefresh,String userId) {
        loadFriendsCircleByKeyword(needLoading, isRefresh, userId, null);
    }

    public void loadFriendsCircleByKeyword(boolean needLoading,boolean isRefresh,String userId,String keyword) {
        // The counter moves before the request, so the query carries the new page. From page 2, a
        // load-more sends page 3 and a refresh sends page 1.
        if(isRefresh) {
            pageNo = 1;
        }else {
            pageNo++;
        }

        // A new query object per call, so no filter from an earlier call carries over.
        CircleOfFriendsQo qo = new CircleOfFriendsQo();
        qo.setPageNo(pageNo);
        qo.setUserId(userId);
        qo.setKeyword(keyword);

        // The office filter comes from device data stored under "OFFICE_BEAN". When nothing is
        // stored, the query goes out without an office id.
        UserEntity.UserOfficeListBean ao = (UserEntity.UserOfficeListBean) DataHelper.
                getDeviceData(mRootView.getActivity2(), "OFFICE_BEAN");
        if(null != ao) {
            qo.setOfficeId(ao.getOfficeId());
        }

        // The company id is only set when the stored string exists; a null leaves the query's own
        // default in place.
        String companyId = DataHelper.getStringSF(mRootView.getActivity2(), "COMPANY_ID");
        if(companyId != null) {
            qo.setCompanyId(companyId);
        }

        // set once a result arrives, so a failed load-more can roll the page back
        final boolean[] haveResult = {false};
        // The first subscribeOn decides that the model call is subscribed on the io scheduler. The
        // later subscribeOn(mainThread) governs the doOnSubscribe above it, so showLoading runs on
        // the main thread, and observeOn delivers onNext there too. doFinally runs after
        // completion, error or disposal, which is where the rollback check happens.
        mModel.queryYyqList(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForFriendsCircle(needLoading,disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->finishLoadingFriendsCircle(needLoading,isRefresh,haveResult))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<DynamicEntity>>(this) {
                    @Override
                    public void onNext(@NonNull PageData<DynamicEntity> data) {
                        // This is set before the success check, so even a server-side failure
                        // carrying an error message counts as a result and keeps the page
                        // advanced.
                        haveResult[0] = true;
                        if(data.isSuccess()) {
                            mRootView.showDynamics(data, isRefresh);
                        }else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    // Override of BaseObserver's result hook. A null result shows the generic
                    // message_fail string; otherwise the server's errMsg is shown.
                    @Override
                    protected void handleResult(ResultData data) {
                        if(null == data) {
                            mRootView.showMessage(mRootView.getActivity2().getResources().getString(R.string.message_fail));
                        }else {
                            mRootView.showMessage(data.getErrMsg());
                        }

                    }
                });
    }

    /**
     * The disposable is unused; the parameter only gives the method the shape doOnSubscribe
     * expects.
     */
    private void showLoadingForFriendsCircle(boolean needLoading,Disposable disposable)throws Exception {
        if(needLoading) {
            mRootView.showLoading();
        }
    }

    /**
     * Runs from doFinally, and stopLoading is always called here. The page is stepped back only
     * for a quiet load-more (needLoading false, isRefresh false) that ended without onNext.
     * Example: at page 3 a load-more sets pageNo to 4 and the request errors, so pageNo returns to
     * 3 and the next load-more asks for page 4 again.
     */
    private void finishLoadingFriendsCircle(boolean needLoading,boolean isRefresh,boolean[] haveResult)throws Exception {
        // Guards against a view that has already been cleared when the chain ends.
        if(mRootView == null) return;
        mRootView.stopLoading();
        if(needLoading || isRefresh || haveResult[0]) {
            return;
        }
        // dismissProgress is reached only on this rollback path; the return above skips it in
        // every other case.
        pageNo--;
        mRootView.dismissProgress();
    }

    /**
     * Paging for queryFavoriteList, which sends only a page number, with no office, company or
     * user filter.
     */
    public void loadAllFriendsCircle(boolean showProgress,boolean isRefresh) {
        if(isRefresh) {
            allPageNo = 1;
        }else {
            allPageNo ++;
        }

        PageQuery query = new PageQuery();
        query.setPageNo(allPageNo);

        // Same thread and lifecycle arrangement as the main feed; here doFinally only stops the
        // loading indicator.
        mModel.queryFavoriteList(query)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForAllFriendsCircle(showProgress, disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->hideLoadingForAllFriendsCircle())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<DynamicEntity>>(this) {
                    // Results go to the same showDynamics as the main feed, with isRefresh passed
                    // through so the view can tell a first page from a further one.
                    @Override
                    public void onNext(@NonNull PageData<DynamicEntity> data) {
                        if(data.isSuccess()) {
                            mRootView.showDynamics(data, isRefresh);
                        }else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData data) {
                        if(null == data) {
                            mRootView.showMessage(mRootView.getActivity2().getResources().getString(R.string.message_fail));
                        }else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }
                });
    }

    private void showLoadingForAllFriendsCircle(boolean showProgress, Disposable disposable)throws Exception {
        if(showProgress) {
            mRootView.showLoading();
        }
    }

    /**
     * The null check matches finishLoadingFriendsCircle: the view may be gone when doFinally runs.
     */
    private void hideLoadingForAllFriendsCircle()throws Exception {
        if(mRootView == null) return;
        mRootView.stopLoading();
    }

    /**
     * Posts of one user, paged by userPageNo, with the same office and company filters as the main
     * feed but no keyword.
     */
    public void loadFriendsCircleByUser(boolean showProgress,boolean isRefresh,String userId) {
        if(isRefresh) {
            userPageNo = 1;
        }else {
            userPageNo ++;
        }

        CircleOfFriendsQo qo = new CircleOfFriendsQo();
        qo.setPageNo(userPageNo);
        qo.setUserId(userId);
        UserEntity.UserOfficeListBean ao = (UserEntity.UserOfficeListBean) DataHelper.
                getDeviceData(mRootView.getActivity2(), "OFFICE_BEAN");
        if(null != ao) {
            qo.setOfficeId(ao.getOfficeId());
        }

        String companyId = DataHelper.getStringSF(mRootView.getActivity2(), "COMPANY_ID");
        if(companyId != null) {
            qo.setCompanyId(companyId);
        }

        // Calls queryByUser and hands each page to showDynamics the same way the other loads do.
        mModel.queryByUser(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForFriendsCircleByUser(showProgress, disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->hideLoadingForFriendsCircleByUser())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<DynamicEntity>>(this) {
                    @Override
                    public void onNext(@NonNull PageData<DynamicEntity> data) {
                        if(data.isSuccess()) {
                            mRootView.showDynamics(data, isRefresh);
                        }else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData data) {
                        if(null == data) {
                            mRootView.showMessage(mRootView.getActivity2().getResources().getString(R.string.message_fail));
                        }else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }
                });
    }

    private void showLoadingForFriendsCircleByUser(boolean showProgress,Disposable disposable)throws Exception {
        if(showProgress) {
            mRootView.showLoading();
        }
    }

    private void hideLoadingForFriendsCircleByUser()throws Exception {
        if(mRootView == null) return;
        mRootView.stopLoading();
    }

    /**
     * Sends a report for an object of the given type, always behind the loading indicator. Success
     * is silent; only a failed result, the result hook or a network error gives feedback.
     */
    public void reportObject(String objectId,String type) {
        AddReportQo qo = new AddReportQo();
        qo.setObjectId(objectId);
        qo.setType(type);

        mModel.reportDynamic(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForReport(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->hideLoadingForReport())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(@NonNull ResultData data) {
                        if(!data.isSuccess()) {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData data) {
                        if(null == data) {
                            mRootView.showMessage(mRootView.getActivity2().getResources().getString(R.string.message_fail));
                        }else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    // Throwables reaching this hook show the network error for the view's activity
                    // instead of a result message.
                    @Override
                    protected void handleError(Throwable e) {
                        showNetworkError(mRootView.getActivity2());
                    }
                });
    }

    /**
     * Unlike the paging variants there is no flag, so every report shows loading.
     */
    private void showLoadingForReport(Disposable disposable)throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForReport()throws Exception {
        if(mRootView == null) return;
        mRootView.stopLoading();
    }

    /**
     * Sends a praise state without any loading indicator; the no-op hooks fill the doOnSubscribe
     * and doFinally slots so the chain keeps the same shape as the others. The praise value goes
     * through unchanged, so the caller decides the new state.
     */
    public void clickPraise(int praise, String objectId,String type) {
        PraiseClickQo qo = new PraiseClickQo();
        qo.setObjectId(objectId);
        qo.setType(type);
        qo.setPraise(praise);

        mModel.clickPraise(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> ignoreDisposableOnSubscribe(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->doNothingOnFinally())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(@NonNull ResultData data) {
                        if(!data.isSuccess()) {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData data) {
                        if(null == data) {
                            mRootView.showMessage(mRootView.getActivity2().getResources().getString(R.string.message_fail));
                        }else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(Throwable e) {
                        showNetworkError(mRootView.getActivity2());
                    }
                });
    }

    /**
     * The request is built from id alone. The dynamic is only handed back to showDynamic after the
     * server confirms, so the caller must pass the id that belongs to that entity.
     */
    public void deleteDynamic(DynamicEntity dynamic, String id) {
        DynamicDelQo qo = new DynamicDelQo();
        qo.setId(id);

        mModel.deleteDynamic(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForDelete(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->hideLoadingForDelete())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(@NonNull ResultData data) {
                        // Only a confirmed deletion reaches the view with the entity; a failure
                        // leaves the view as it was and shows the message.
                        if(data.isSuccess()) {
                            mRootView.showDynamic(dynamic);
                        }else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData data) {
                        if(null == data) {
                            mRootView.showMessage(mRootView.getActivity2().getResources().getString(R.string.message_fail));
                        }else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(Throwable e) {
                        showNetworkError(mRootView.getActivity2());
                    }
                });
    }

    private void showLoadingForDelete(Disposable disposable)throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForDelete()throws Exception {
        if(mRootView == null) return;
        mRootView.stopLoading();
    }

    /**
     * Fetches the unread summary with only the office filter and no loading indicator. isRefresh
     * plays no part in the request and is handed to showNotRead together with the data.
     */
    public void loadNotReadDynamics(boolean isRefresh) {
        DynamicNotReadQo qo = new DynamicNotReadQo();
        UserEntity.UserOfficeListBean ao = (UserEntity.UserOfficeListBean) DataHelper.
                getDeviceData(mRootView.getActivity2(), "OFFICE_BEAN");
        if(null != ao) {
            qo.setOfficeId(ao.getOfficeId());
        }

        mModel.getMomentsNotRead(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> ignoreDisposable(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->doNothing())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData<DynamicNotReadEntity>>(this) {
                    @Override
                    public void onNext(@NonNull ResultData<DynamicNotReadEntity> data) {
                        if(data.isSuccess()) {
                            mRootView.showNotRead(isRefresh, data.getData());
                        }else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData data) {
                        if(null == data) {
                            mRootView.showMessage(mRootView.getActivity2().getResources().getString(R.string.message_fail));
                        }else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(Throwable e) {
                        showNetworkError(mRootView.getActivity2());
                    }
                });
    }

    /**
     * Empty static callbacks whose signatures fit doFinally's Action and doOnSubscribe's Consumer;
     * the throws clause mirrors those interfaces.
     */
    private static void doNothing()throws Exception {
        
    }

    /**
     * Receives the subscription's disposable and drops it, leaving disposal to the lifecycle
     * binding.
     */
    private static void ignoreDisposable(Disposable disposable)throws Exception {
        
    }

    /**
     * Asks the server to flip the favorite flag of the given post. The entity itself is not
     * changed here; on success it is passed to updateDynamic as it was.
     */
    public void toggleFavorite(DynamicEntity dynamic) {
        AddFavoriteQo qo = new AddFavoriteQo();
        qo.setObjectId(dynamic.getDynamicId());
        qo.setType(dynamic.getDynamicType());
        // Only the exact string "1" counts as favorited, so "1" sends "0" while "0", null or any
        // other value sends "1". Calling equals on the literal keeps a missing flag from throwing.
        qo.setFavorite("1".equals(dynamic.getIsFavorite()) ? "0" : "1");

        mModel.clickFavorite(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoadingForFavorite(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->hideLoadingForFavorite())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    public void onNext(@NonNull ResultData data) {
                        if(data.isSuccess()) {
                            mRootView.updateDynamic(dynamic);
                        }else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData data) {
                        if(null == data) {
                            mRootView.showMessage(mRootView.getActivity2().getResources().getString(R.string.message_fail));
                        }else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(Throwable e) {
                        showNetworkError(mRootView.getActivity2());
                    }
                });
    }

    /**
     * Favorite toggles always block with the loading indicator.
     */
    private void showLoadingForFavorite(Disposable disposable)throws Exception {
        mRootView.showLoading();
    }

    private void hideLoadingForFavorite()throws Exception {
        if(mRootView == null) return;
        mRootView.stopLoading();
    }

    /**
     * Same no-op pair as doNothing and ignoreDisposable, used by clickPraise.
     */
    private static void doNothingOnFinally()throws Exception {
        
    }

    private static void ignoreDisposableOnSubscribe(Disposable disposable)throws Exception {
        
    }
}
