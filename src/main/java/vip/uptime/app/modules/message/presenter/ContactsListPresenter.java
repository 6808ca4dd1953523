/*
 * Pages through a contacts list of a given type for a fragment and sends follow updates for a
 * contact. loadPage keeps the current page in pageNo: a refresh resets it to 1, and a load-more
 * advances it before the request. Each reply then either replaces pageNo with the server's page or
 * steps it back. The query also carries the user id, the stored company id and, when one is
 * stored, the office id from the saved office bean. addFollow reports success through
 * onFollowResult.
 */
package vip.uptime.app.modules.message.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.message.contract.ContactsContract;
import vip.uptime.c.app.modules.message.entity.ContactsListEntity;
import vip.uptime.c.app.modules.message.entity.qo.ContactsListQo;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.modules.user.entity.qo.AddFollowQo;
import vip.uptime.core.di.scope.FragmentScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

@FragmentScope
public class ContactsListPresenter extends BasePresenter<ContactsContract.ContactsListModel2, ContactsContract.ContactsListView> {
    /**
     * The page last requested or confirmed by the server. It starts at 1 and is the only state
     * that is shared between calls to loadPage.
     */
    private int pageNo = 1;

    public ContactsListPresenter(ContactsContract.ContactsListModel2 model, ContactsContract.ContactsListView rootView) {
        super(model, rootView);
    }

    /**
     * showLoading gates the indicator both on subscribe and in doFinally. refresh decides whether
     * pageNo restarts at 1 and whether a failure rolls it back.
     */
    public void loadPage(boolean showLoading, int type, boolean refresh, String stuUserId) {
        if (refresh) {
            pageNo = 1;
        } else {
            // Incremented before the request; an error rolls it back, and a server reply
            // overwrites it.
            pageNo++;
        }
        // Example: with pageNo at 3, a load-more requests page 4. A thrown error or an
        // unsuccessful reply returns pageNo to 3, while a successful reply sets it to the page the
        // server reports.
        ContactsListQo contactsListQo = new ContactsListQo();
        contactsListQo.setPageNo(pageNo);
        // stuUserId is copied as given, including null.
        contactsListQo.setUserId(stuUserId);

        String companyId = null;
        String OfficeIndex = DataHelper.getStringSF(mRootView.getContext(), "COMPANY_ID");
        // The company id is added only when a value is stored under COMPANY_ID.
        if(null!=OfficeIndex) {
            companyId = OfficeIndex;
            contactsListQo.setCompanyId(companyId);
        }


        String officeId = null;
        // Device data stored under OFFICE_BEAN is cast to UserOfficeListBean. The office id is
        // added only when that object exists.
        UserEntity.UserOfficeListBean officeBean = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(mRootView.getContext(), "OFFICE_BEAN");
        if(null!=officeBean) {
        officeId= officeBean.getOfficeId();
        contactsListQo.setOfficeId(officeId);
        }
        // type is passed straight to the model alongside the query.
        mModel.getContactsList(type, contactsListQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showLoadingIfNeeded(showLoading, disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideLoadingIfNeeded(showLoading);
                })
                .doOnError(t -> {
                    if (!refresh) {
                        pageNo--;
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<ContactsListEntity>>(this) {
                    @Override
                    protected void handleResult(ResultData data) {
                        // A null result shows the generic message_fail string; otherwise the
                        // result's errMsg is shown.
                        if (data == null) {
                            mRootView.showMessage(mRootView.getContext().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    public void onNext(PageData<ContactsListEntity> data) {
                        // A successful reply's page number replaces the local counter; a failed
                        // load-more steps it back.
                        if(data.isSuccess()){
                            pageNo = data.getPage();
                            mRootView.showContacts(refresh, data);
                        } else {
                            if (!refresh) {
                                pageNo--;
                            }
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }
                });
    }

    private void showLoadingIfNeeded(boolean showLoading, Disposable disposable) throws Exception {
        if (showLoading) {
            mRootView.showLoading();
        }
    }

    private void hideLoadingIfNeeded(boolean showLoading) throws Exception {
        // The flag is checked before the view, so a load made without the indicator never touches
        // mRootView here.
        if (!showLoading) {
            return;
        }
        if(mRootView!=null) {
            mRootView.stopLoading();
        }
    }

    /**
     * id becomes the query's GzUserId. obj is not sent but is handed back to the view with the
     * requested flag on success.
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
                        if(data.isSuccess()){
                            // The flag passed on is the one requested, not a value read from the
                            // reply.
                            mRootView.onFollowResult(follow, obj);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    // A thrown error, as distinct from an unsuccessful reply, goes to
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

    /**
     * Adds nothing beyond BasePresenter's own teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
