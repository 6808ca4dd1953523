/*
 * Loads a paged list of student records for the stored company id, with support for refresh and
 * load-more. pageNo is the only state. loadRecords sets it to 1 or advances it before the query is
 * built, a successful page replaces it with the page number the server reports, and a failed
 * load-more steps it back. Results go to showStudents together with the refresh flag. Threading,
 * the loading indicator and lifecycle binding follow the same pipeline as the other presenters.
 */
package vip.uptime.c.app.modules.teacher.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.teacher.contract.StudentListContract;
import vip.uptime.c.app.modules.teacher.entity.AddStudentEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.AddStudentQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class AddStudentRecordsPresenter extends BasePresenter<StudentListContract.StudentListModel, StudentListContract.StudentListView> {

    /**
     * Shared by every loadRecords call. Example: after page 2 succeeds it holds 2, and a load-more
     * sets it to 3. If that load fails it returns to 2, so the next load-more asks for 3 again.
     */
    private int pageNo = 1;

    public AddStudentRecordsPresenter(StudentListContract.StudentListModel model, StudentListContract.StudentListView view) {
        super(model, view);
    }

    /**
     * The counter changes before the query is built, so the request always asks for the updated
     * page.
     */
    public void loadRecords(boolean isRefresh){
        if(isRefresh){
            pageNo = 1;
        }else{
            pageNo = pageNo + 1;
        }
        AddStudentQo studentQo = new AddStudentQo();
        studentQo.setPageNo(pageNo);
        // With no stored company id the query carries only the page number.
        String companyId = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        if(companyId != null){
            studentQo.setCompanyId(companyId);
        }
        // The call runs on io, while the indicator is shown on the main thread at subscription.
        // doFinally hides it on success, error or disposal.
        mModel.loadStudents(studentQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showLoading(disposable))                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    stopLoadingView();
                }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<AddStudentEntity>>(this) {
                    @Override
                    public void onNext(PageData<AddStudentEntity> data) {
                        handlePage(data);
                    }

                    public void handlePage(PageData<AddStudentEntity> data) {
                        // Only a successful response sets which page the next load-more follows;
                        // a failed load-more steps the counter back so the page is asked again.
                        if (data.isSuccess()) {
                            pageNo = data.getPage();
                            // The refresh flag is passed along, so the view knows whether this
                            // page starts over or follows the previous ones.
                            mRootView.showStudents(data, isRefresh);
                        } else {
                            if (!isRefresh) {
                                // Example: a load-more for page 3 that reports failure takes the
                                // counter back to 2. A failed refresh leaves it at 1.
                                pageNo = pageNo - 1;
                            }
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(ResultData data) {
                        // A null result shows the generic failure string; otherwise the result's
                        // own message is shown.
                        if (data == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }
                });
    }

    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void stopLoadingView() throws Exception {
        // The null check keeps doFinally from failing when the view reference is already cleared.
        if(mRootView == null){
            return;
        }
        mRootView.stopLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
