/*
 * Marks a notice as read through MessageApi and returns the server's ResultData as a stream.
 */
package vip.uptime.app.modules.message.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.message.api.MessageApi;
import vip.uptime.c.app.modules.message.contract.NoticeContract;
import vip.uptime.c.app.modules.message.entity.qo.ReadMessageQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class NoticeListModel extends BaseModel implements NoticeContract.NoticeListContract {
    public NoticeListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The ReadMessageQo carries the notice id; the request observable is created at once, and just
     * plus the identity flatMap forward its result and errors without changes.
     */
    @Override
    public Observable<ResultData> markRead(ReadMessageQo readMessageQo) {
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
