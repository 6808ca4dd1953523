/*
 * Serves a fragment showing system messages: one method loads pages of messages, the other marks
 * one as read. Both call MessageApi immediately with the caller's query object and return
 * observables that forward the endpoint's output unchanged. markRead sends the same ReadMessageQo
 * request that NoticeListModel sends.
 */
package vip.uptime.app.modules.message.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.message.api.MessageApi;
import vip.uptime.c.app.modules.message.contract.SysMessageContract;
import vip.uptime.c.app.modules.message.entity.SysMessageEntity;
import vip.uptime.c.app.modules.message.entity.qo.ReadMessageQo;
import vip.uptime.c.app.modules.message.entity.qo.SysMessageQo;
import vip.uptime.core.di.scope.FragmentScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

/**
 * Fragment-scoped, so its lifetime follows the fragment's component rather than an activity's.
 */
@FragmentScope
public class SysMessageModel extends BaseModel implements SysMessageContract.SysMessageModel {
    public SysMessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<SysMessageEntity>> getSysMessages(SysMessageQo sysMessageQo) {
        // The SysMessageQo goes to getSysMessages untouched; the resulting observable is wrapped
        // and flattened so pages and errors arrive as the endpoint emits them.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .getSysMessages(sysMessageQo))
                .flatMap(new Function<Observable<PageData<SysMessageEntity>>, ObservableSource<PageData<SysMessageEntity>>>() {
                    @Override
                    public ObservableSource<PageData<SysMessageEntity>> apply(Observable<PageData<SysMessageEntity>> pageDataObservable) throws Exception {
                        return pageDataObservable;
                    }
                });
    }

    /**
     * Carries no payload type in ResultData, so callers get no typed body for the read result.
     */
    @Override
    public Observable<ResultData> markRead(ReadMessageQo readMessageQo) {
        // markRead runs now with the given query; its emissions pass through the identity flatMap
        // unchanged.
        return Observable.just(mRepositoryManager.obtainRetrofitService(MessageApi.class)
                .markRead(readMessageQo))
                .flatMap(new Function<Observable<ResultData>, ObservableSource<ResultData>>() {
                    @Override
                    public ObservableSource<ResultData> apply(Observable<ResultData> resultDataObservable) throws Exception {
                        return resultDataObservable;
                    }
                });
    }
}
