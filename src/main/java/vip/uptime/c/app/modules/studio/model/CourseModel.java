/*
 * Supplies the course list behind CourseContract.Model: loadCourse gets the CourseApi Retrofit
 * service from the repository manager, sends the CourseQo to selectSection and returns that
 * Observable wrapped by just and flattened back unchanged.
 */
package vip.uptime.c.app.modules.studio.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.api.CourseApi;
import vip.uptime.c.app.modules.studio.contract.CourseContract;
import vip.uptime.c.app.modules.studio.entity.CourseEntity;
import vip.uptime.c.app.modules.studio.entity.qo.CourseQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

/**
 * 描述: 课程列表 数据层
 */
@ActivityScope
public class CourseModel extends BaseModel implements CourseContract.Model {
    public CourseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData<CourseEntity>> loadCourse(CourseQo courseQo) {
        // The result is one ResultData<CourseEntity>, not a paged list, and the service call is
        // made when loadCourse runs because just evaluates its argument immediately.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CourseApi.class).selectSection(courseQo))
                .flatMap(new Function<Observable<ResultData<CourseEntity>>,
                        ObservableSource<ResultData<CourseEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<CourseEntity>> apply(Observable<ResultData<CourseEntity>> courseEntityObservable) throws Exception {
                        return courseEntityObservable;
                    }
                });
    }
}
