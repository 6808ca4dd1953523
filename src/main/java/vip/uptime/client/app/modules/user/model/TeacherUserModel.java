/*
 * Model for the weekly timetable: getTimetable sends a TimetableQo to CourseApi.getWeekList and
 * returns its PageData of WeekEntity through an identity flatMap.
 */
package vip.uptime.client.app.modules.user.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import javax.inject.Inject;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.studio.api.CourseApi;
import vip.uptime.c.app.modules.studio.entity.WeekEntity;
import vip.uptime.c.app.modules.studio.entity.qo.TimetableQo;
import vip.uptime.c.app.modules.user.contract.TimetableContract;
import vip.uptime.core.di.scope.FragmentScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@FragmentScope
public class TeacherUserModel extends BaseModel  implements TimetableContract.TimetableModel2 {



    @Inject
    public TeacherUserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public Observable<PageData<WeekEntity>> getTimetable(TimetableQo query) {
        // CourseApi is obtained and queried immediately when getTimetable is called; the result
        // carries the API's items and errors through without change.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CourseApi.class).getWeekList(query))
                .flatMap(new Function<Observable<PageData<WeekEntity>>, ObservableSource<PageData<WeekEntity>>>() {
                    @Override
                    public ObservableSource<PageData<WeekEntity>> apply(Observable<PageData<WeekEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }
}
