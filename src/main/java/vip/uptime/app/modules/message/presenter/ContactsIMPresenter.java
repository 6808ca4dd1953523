/*
 * Drives an IM contacts screen: it loads the contacts of a group, creates a group and joins one.
 * Each public method calls the matching model method on an IO thread, shows the view's loading
 * indicator on subscribe, delivers the result on the main thread and stops the indicator when the
 * stream ends. All three chains handle failure the same way: a null result shows the generic
 * message_fail string, and any other failed result shows its errMsg. Resources here come from
 * getActivity() rather than getContext().
 */
package vip.uptime.app.modules.message.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.message.contract.ContactsIMContract;
import vip.uptime.c.app.modules.message.entity.ContactsIMEntity;
import vip.uptime.c.app.modules.message.entity.createGroupEntity;
import vip.uptime.c.app.modules.message.entity.qo.ContactsIMQo;
import vip.uptime.c.app.modules.message.entity.qo.JoinGroupQo;
import vip.uptime.c.app.modules.message.entity.qo.createGroupQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class ContactsIMPresenter extends BasePresenter<ContactsIMContract.ContactsIMModel2, ContactsIMContract.ContactsIMView> {

    public ContactsIMPresenter(ContactsIMContract.ContactsIMModel2 model, ContactsIMContract.ContactsIMView rootView) {
        super(model, rootView);
    }

    /**
     * The query always gets groupId, even when it is null, and also the company id that is stored
     * in shared preferences under COMPANY_ID.
     */
    public void loadContacts(String groupId) {
        ContactsIMQo contactsIMQo = new ContactsIMQo();
        String companyId = null;
        String OfficeIndex = DataHelper.getStringSF(mRootView.getActivity(), "COMPANY_ID");
        // The company id is set only when a stored value exists; otherwise the query keeps its
        // default for that field.
        if(null!=OfficeIndex) {
            companyId = OfficeIndex;
            contactsIMQo.setCompanyId(companyId);
        }
        contactsIMQo.setGroupId(groupId);
        mModel.getContacts(contactsIMQo)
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
                .subscribe(new BaseObserver<PageData<ContactsIMEntity>>(this) {
                               @Override
                               protected void handleResult(ResultData data) {
                                   if (data == null) {
                                       mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                                   } else {
                                       mRootView.showMessage(data.getErrMsg());
                                   }
                               }

                               @Override
                               public void onNext(PageData<ContactsIMEntity> data) {
                                   // Only a successful page reaches setContacts; an unsuccessful
                                   // one shows its errMsg instead.
                                   if(data.isSuccess()){
                                       mRootView.setContacts(data);
                                   } else {
                                       mRootView.showMessage(data.getErrMsg());
                                   }
                               }
                           }
                );
    }

    /**
     * The indicator is shown on every call, because no flag here can suppress it.
     */
    private void showLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Skips the view call when mRootView is gone by the time doFinally runs.
     */
    private void hideLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Sends the given query unchanged. On success only onAddSuccess is called, so the returned
     * createGroupEntity is not passed to the view.
     */
    public void createGroup(createGroupQo createGroupQo) {
        mModel.createGroup(createGroupQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showCreateGroupLoading(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideCreateGroupLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData<createGroupEntity>>(this) {
                    @Override
                    protected void handleResult(ResultData data) {
                        if (data == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    public void onNext(ResultData<createGroupEntity> data) {
                        if(data.isSuccess()){
                            mRootView.onAddSuccess();
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }
                });
    }

    private void showCreateGroupLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideCreateGroupLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Each reply leads to one of three outcomes: success calls onJoinSuccess, error code 101 calls
     * onPartialSuccess, and anything else shows the errMsg.
     */
    public void joinGroup(JoinGroupQo joinGroupQo) {
        mModel.joinGroup(joinGroupQo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showJoinGroupLoading(disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideJoinGroupLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ResultData>(this) {
                    @Override
                    protected void handleResult(ResultData data) {
                        if (data == null) {
                            mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    public void onNext(ResultData data) {
                        // isSuccess is tested first, so a successful reply never reaches the 101
                        // check. Code 101 is the only failure code here that shows no message.
                        if(data.isSuccess()){
                            mRootView.onJoinSuccess();
                        } else if (data.getErrCode() == 101) {
                            mRootView.onPartialSuccess();
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }
                });
    }

    private void showJoinGroupLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    /**
     * Same null guard as the other stop methods, because doFinally can run after the view is
     * cleared.
     */
    private void hideJoinGroupLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }
}
