/*
 * Fetches student lists for ImportStudentView through the ImportStudentModel. loadImportedStudents
 * asks for importable users of the company id kept in shared preferences. loadStudentList asks for
 * the student list with no query at all. Both feed the same showStudents callback with a PageData
 * of StudentEntity, so the view receives pages from either request through one entry point. Each
 * chain loads on io, brackets the request with the loading indicator on the main thread, and turns
 * an unsuccessful reply or a null result into a message.
 */
package vip.uptime.c.app.modules.teacher.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.entity.StudentEntity;
import vip.uptime.c.app.modules.teacher.contract.ImportStudentContract;
import vip.uptime.c.app.modules.teacher.entity.qo.ImportStudentQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class EnrollStudentListPresenter extends BasePresenter<ImportStudentContract.ImportStudentModel, ImportStudentContract.ImportStudentView> {

    public EnrollStudentListPresenter(ImportStudentContract.ImportStudentModel model, ImportStudentContract.ImportStudentView rootView) {
        super(model, rootView);
    }

    /**
     * 查询 入学学生列表
     */
    public void loadImportedStudents() {
        // The company id is optional; when the preference is absent, the query goes out without
        // one.
        ImportStudentQo qo = new ImportStudentQo();
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if (companyId != null){
            qo.setCompanyId(companyId);
        }
        // The subscribeOn(io) nearest the source runs the request off the main thread. The second
        // subscribeOn(mainThread) only moves the doOnSubscribe loading call onto the UI thread.
        mModel.loadImportableUsers(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showRequestLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideRequestLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        // Items are cast to PageData here, so the reply for this request must be a
                        // page rather than a plain ResultData, or the cast throws.
                        handlePageData((PageData<StudentEntity>) o);
                    }

                    public void handlePageData(PageData<StudentEntity> resultData) {
                        if (resultData.isSuccess()) {
                            mRootView.showStudents(resultData);
                        }else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData resultData) {
                        // With no result object there is no errMsg, so the localized message_fail
                        // string is shown instead.
                        if(resultData == null){
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        }else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }
                });
    }

    private void showRequestLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideRequestLoading() throws Exception {
        if (mRootView == null){
            return;
        }
        mRootView.stopLoading();
    }

    /** 加载 学生列表
     */
    public void loadStudentList(){
        // No query object is built; the model call takes no company id or paging arguments.
        mModel.loadStudentList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showStudentListLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> hideStudentListLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handlePageData((PageData<StudentEntity>) o);
                    }

                    public void handlePageData(PageData<StudentEntity> resultData) {
                        if (resultData.isSuccess()) {
                            // Both loaders call showStudents, so whichever reply arrives last is
                            // the last one passed to the view.
                            mRootView.showStudents(resultData);
                        }else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData resultData) {
                        // This handles a null result the same way as in loadImportedStudents: the
                        // localized message_fail text stands in for errMsg.
                        if(resultData == null){
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        }else {
                            mRootView.showMessage(resultData.getErrMsg());
                        }
                    }
                });
    }

    private void showStudentListLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideStudentListLoading() throws Exception {
        // Applies the same null guard as hideRequestLoading; the two helper pairs do the same
        // thing.
        if (mRootView == null){
            return;
        }
        mRootView.stopLoading();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
