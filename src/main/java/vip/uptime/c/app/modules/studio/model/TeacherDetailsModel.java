/*
 * Supplies a teacher detail screen behind TeacherDynamicContract.Model with two paged lists from
 * the TeacherApi Retrofit service. Dynamics are queried with a DynamicQo and typed with the
 * DynamicEntity from the circleoffriends module; teachers are queried with a TeacherListQo. Each
 * method returns the service's Observable wrapped by just and flattened back unchanged.
 */
package vip.uptime.c.app.modules.studio.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.circleoffriends.entity.DynamicEntity;
import vip.uptime.c.app.modules.circleoffriends.entity.qo.DynamicQo;
import vip.uptime.c.app.modules.studio.api.TeacherApi;
import vip.uptime.c.app.modules.studio.contract.TeacherDynamicContract;
import vip.uptime.c.app.modules.studio.entity.TeacherEntity;
import vip.uptime.c.app.modules.studio.entity.qo.TeacherListQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class TeacherDetailsModel extends BaseModel implements TeacherDynamicContract.Model {

    public TeacherDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<DynamicEntity>> loadDynamics(DynamicQo dynamicQo) {
        // The DynamicQo goes to TeacherApi.getDynamicList as is; the service is looked up when
        // loadDynamics runs, and the resulting PageData<DynamicEntity> passes through untouched.
        return Observable.just(mRepositoryManager.obtainRetrofitService(TeacherApi.class).getDynamicList(dynamicQo))
                .flatMap(new Function<Observable<PageData<DynamicEntity>>,
                        ObservableSource<PageData<DynamicEntity>>>() {
                    @Override
                    public ObservableSource<PageData<DynamicEntity>> apply(Observable<PageData<DynamicEntity>> dynamicEntityPageData) throws Exception {
                        return dynamicEntityPageData;
                    }
                });
    }

    @Override
    public Observable<PageData<TeacherEntity>> loadTeachers(TeacherListQo qo) {
        // Teachers come from the same TeacherApi service via getTeacherList, so both lists share
        // one service type but travel as separate requests.
        return Observable.just(mRepositoryManager.obtainRetrofitService(TeacherApi.class).getTeacherList(qo))
                .flatMap(new Function<Observable<PageData<TeacherEntity>>,
                        ObservableSource<PageData<TeacherEntity>>>() {
                    @Override
                    public ObservableSource<PageData<TeacherEntity>> apply(Observable<PageData<TeacherEntity>> teacherEntityPageData) throws Exception {
                        return teacherEntityPageData;
                    }
                });
    }
}
