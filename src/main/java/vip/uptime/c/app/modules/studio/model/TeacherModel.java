/*
 * Supplies the teacher list for the teacher-list contract by asking the TeacherApi Retrofit
 * service, looked up through the repository manager inherited from BaseModel, for one page of
 * TeacherEntity matching a TeacherListQo.
 */
package vip.uptime.c.app.modules.studio.model;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.studio.api.TeacherApi;
import vip.uptime.c.app.modules.studio.contract.TeacherListContract;
import vip.uptime.c.app.modules.studio.entity.TeacherEntity;
import vip.uptime.c.app.modules.studio.entity.qo.TeacherListQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

/**
 * 老师列表
 *
 */
@ActivityScope
public class TeacherModel extends BaseModel implements TeacherListContract.Model {

    public TeacherModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The service is looked up when this method runs; wrapping its observable in just and
     * flattening it with flatMap passes on the same items, error and completion, and qo is handed
     * to getTeacherList unchanged.
     */
    @Override
    public Observable<PageData<TeacherEntity>> loadTeachers(TeacherListQo qo) {
        Observable<PageData<TeacherEntity>> observable = mRepositoryManager.obtainRetrofitService(TeacherApi.class)
                .getTeacherList(qo);
        return Observable.just(observable).flatMap(o -> o);
    }

}
