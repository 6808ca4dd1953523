package vip.uptime.app.modules.circleoffriends.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.circleoffriends.contract.MessageContract;
import vip.uptime.c.app.modules.circleoffriends.entity.DynamicMessageListEntity;
import vip.uptime.c.app.modules.circleoffriends.entity.qo.DynamicNotReadQo;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class DynamicMessageListPresenter
        extends BasePresenter<MessageContract.MessageModel , MessageContract.MessageView> {

    private int pageNo=1;

    public DynamicMessageListPresenter(MessageContract.MessageModel model , MessageContract.MessageView rootView) {
        super(model , rootView);
    }

    public void loadUnread(boolean showLoading) {
        DynamicNotReadQo qo = new DynamicNotReadQo();
        UserEntity.UserOfficeListBean v = DataHelper.getDeviceData(mRootView.getActivity(),
                "OFFICE_BEAN");
        if (null != v) {
            qo.setOfficeId(v.getOfficeId());
        }
        mModel.getNotReadMessages(qo).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (showLoading) {
                mRootView.showLoading();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (mRootView == null) {
                return;
            }
            mRootView.stopLoading();
        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new BaseObserver(this) {
            @Override
            public void onNext(Object entity) {
                handlePage((PageData) entity);
            }

            public void handlePage(PageData<DynamicMessageListEntity> pd) {
                if (pd.isSuccess()) {
                    mRootView.showMessages(true , pd);
                } else {
                    mRootView.showMessage(pd.getErrMsg());
                }
            }

            @Override
            protected void handleResult(ResultData result) {
                if (null == result) {
                    mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                } else {
                    mRootView.showMessage(result.getErrMsg());
                }
            }
        });
    }
    public void loadPage(boolean showLoading, boolean refresh) {
        if (refresh) {
            pageNo = 1;
        } else {
            pageNo++;
        }
        DynamicNotReadQo qo = new DynamicNotReadQo();
        UserEntity.UserOfficeListBean v = DataHelper.getDeviceData(mRootView.getActivity(),
                "OFFICE_BEAN");
        if (null != v) {
            qo.setOfficeId(v.getOfficeId());
        }
        qo.setPageNo(pageNo);
        mModel.getNotReadDetails(qo).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            if (showLoading) {
                mRootView.showLoading();
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doOnError(throwable -> {
            if (!refresh) pageNo--;
        }).doFinally(() -> {
            if (mRootView == null) {
                return;
            }
            mRootView.stopLoading();
        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new BaseObserver(this) {
            @Override
            public void onNext(Object entity) {
                handlePage((PageData) entity);
            }

            public void handlePage(PageData<DynamicMessageListEntity> pd) {
                if (pd.isSuccess()) {
                    mRootView.showMessages(refresh , pd);
                } else {
                    if (!refresh) pageNo--;
                    mRootView.showMessage(pd.getErrMsg());
                }
            }

            @Override
            protected void handleResult(ResultData result) {
                if (null == result) {
                    mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                } else {
                    mRootView.showMessage(result.getErrMsg());
                }
            }
        });
    }

    public void markAllRead()
    {
        DynamicNotReadQo qo = new DynamicNotReadQo();
        UserEntity.UserOfficeListBean v = DataHelper.getDeviceData(mRootView.getActivity(),
                "OFFICE_BEAN");
        if (null != v) {
            qo.setOfficeId(v.getOfficeId());
        }
        mModel.clearMoments(qo).subscribeOn(Schedulers.io()).doOnSubscribe(disposable -> {
            mRootView.showLoading();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(()->{
            if (mRootView == null) { return; }
            mRootView.stopLoading();
        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new BaseObserver(this){
            @Override
            public void onNext(Object entity) {
                handleMarkAll((ResultData)entity) ;
            }

            public void handleMarkAll(ResultData result) {
                if(result.isSuccess())
                {
                    mRootView.hideLoading() ;
                }
                else {
                    mRootView.showMessage(result.getErrMsg());
                }
            }

            @Override
            protected void handleResult(ResultData result) {
                if (null == result) {
                    mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                } else {
                    mRootView.showMessage(result.getErrMsg());
                }
            }

            @Override
            protected void handleError(Throwable e) {
                showNetworkError(mRootView.getActivity());
            }
        });
    }
}
