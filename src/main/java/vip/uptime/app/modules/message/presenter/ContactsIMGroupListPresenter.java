/*
 * Loads the group list for an IM contacts screen through the model and pushes it to the view.
 * loadGroups runs getGroupList on an IO thread and can show a loading indicator when the
 * subscription starts. It delivers the result on the main thread and stops the indicator when the
 * stream ends. A successful page goes to showGroups; an unsuccessful reply or a failed result is
 * shown as a message.
 */
package vip.uptime.app.modules.message.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.message.contract.ContactsIMGroupListContract;
import vip.uptime.c.app.modules.message.entity.ContactsIMGroupEntity;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class ContactsIMGroupListPresenter extends BasePresenter<ContactsIMGroupListContract.ContactsIMGroupListModel2, ContactsIMGroupListContract.ContactsIMGroupListView> {

    public ContactsIMGroupListPresenter(ContactsIMGroupListContract.ContactsIMGroupListModel2 model, ContactsIMGroupListContract.ContactsIMGroupListView rootView) {
        super(model, rootView);
    }

    /**
     * The same showLoading flag gates both showing and stopping the indicator, so a call that did
     * not show it never stops it.
     */
    public void loadGroups(boolean showLoading) {
        mModel.getGroupList()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> {
                    showLoadingIfNeeded(showLoading, disposable);
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    hideLoadingIfNeeded(showLoading);
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<PageData<ContactsIMGroupEntity>>(this) {
                    @Override
                    protected void handleResult(ResultData data) {
                        if (data == null) {
                            mRootView.showMessage(mRootView.getContext().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    public void onNext(PageData<ContactsIMGroupEntity> data) {
                        if (data.isSuccess()) {
                            mRootView.showGroups(data);
                        } else {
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
        // Returns early if mRootView has already been cleared by the time the stream ends.
        if (mRootView == null) {
            return;
        }
        if (showLoading) {
            mRootView.stopLoading();
        }
    }
}
