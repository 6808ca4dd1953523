/*
 * Loads the student contact list for an IM screen and sends follow updates for a contact.
 * loadStudents fills the query with the stored company id and fetches it on an IO thread. It
 * always shows the loading indicator while the request runs and hands a successful page to
 * showContacts. addFollow sends updateFollow with the follow flag for one user id and shows no
 * indicator. On success it hands the flag and the entity back to the view, and it reports thrown
 * errors through showNetworkError.
 */
package vip.uptime.app.modules.message.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.message.contract.ContactsIMStudentListContract;
import vip.uptime.c.app.modules.message.entity.ContactsIMStudentEntity;
import vip.uptime.c.app.modules.message.entity.ContactsListEntity;
import vip.uptime.c.app.modules.message.entity.qo.ContactsIMQo;
import vip.uptime.c.app.modules.user.entity.qo.AddFollowQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class ContactsIMStudentListPresenter extends BasePresenter<ContactsIMStudentListContract.ContactsIMStudentListModel2, ContactsIMStudentListContract.ContactsIMStudentListView> {

    public ContactsIMStudentListPresenter(ContactsIMStudentListContract.ContactsIMStudentListModel2 model, ContactsIMStudentListContract.ContactsIMStudentListView rootView) {
        super(model, rootView);
    }

    /**
     * No page number is set on the query, so repeated calls send the same request apart from a
     * changed stored company id.
     */
    public void loadStudents() {
        ContactsIMQo contactsIMQo = new ContactsIMQo();
        String companyId = null;
        String OfficeIndex = DataHelper.getStringSF(mRootView.getContext(), "COMPANY_ID");
        // The company id is added only when a value is stored under COMPANY_ID; otherwise that
        // field stays at its default.
        if(null!=OfficeIndex) {
            companyId = OfficeIndex;
            contactsIMQo.setCompanyId(companyId);
        }
        mModel.getStudents(contactsIMQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showLoading(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<ContactsIMStudentEntity>>(this) {
                    @Override
                    protected void handleResult(ResultData data) {
                        // A null result shows the generic message_fail string; any other failed
                        // result shows its own errMsg.
                        if (data == null) {
                            mRootView.showMessage(mRootView.getContext().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    public void onNext(PageData<ContactsIMStudentEntity> data) {
                        // An unsuccessful page never reaches showContacts; its errMsg is shown
                        // instead.
                        if (data.isSuccess()) {
                            mRootView.showContacts(data);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }
                });
    }

    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * doFinally may run after the view is cleared, hence the early return on a null mRootView.
     */
    private void hideLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * id becomes the query's GzUserId. obj is not sent; on success it goes back to the view
     * unchanged with the same follow flag.
     */
    public void addFollow(boolean follow, String id, ContactsListEntity obj) {
        AddFollowQo addFollowQo = new AddFollowQo();
        addFollowQo.setGzUserId(id);
        mModel.updateFollow(follow, addFollowQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    onFollowSubscribe(disposable);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    onFollowFinally();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    protected void handleResult(ResultData data) {
                        if (data == null) {
                            mRootView.showMessage(mRootView.getContext().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    public void onNext(ResultData data) {
                        // showFollowResult receives the flag as requested, not a value read from
                        // the reply.
                        if(data.isSuccess()){
                            mRootView.showFollowResult(follow, obj);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    // A thrown error, as opposed to an unsuccessful reply, goes to
                    // showNetworkError with the view's context.
                    @Override
                    protected void handleError(Throwable t) {
                        showNetworkError(mRootView.getContext());
                    }
                });
    }

    private static void onFollowSubscribe(Disposable disposable) throws Exception {

    }

    private static void onFollowFinally() throws Exception {
    }
}
