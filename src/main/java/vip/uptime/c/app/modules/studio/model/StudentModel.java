/*
 * Supplies the student list behind StudentListContract.Model by calling StudentApi.getStudentList
 * on a Retrofit service from the repository manager and returning its paged result as an
 * Observable.
 */
package vip.uptime.c.app.modules.studio.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.studio.api.StudentApi;
import vip.uptime.c.app.modules.studio.contract.StudentListContract;
import vip.uptime.c.app.modules.studio.entity.StudentEntity;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class StudentModel extends BaseModel implements StudentListContract.Model {
    public StudentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PageData<StudentEntity>> loadStudents() {
        // loadStudents takes no query, so getStudentList is called without arguments and no page
        // number or filter is chosen here.
        return Observable.just(mRepositoryManager.obtainRetrofitService(StudentApi.class).getStudentList())
                .flatMap(new Function<Observable<PageData<StudentEntity>>,
                        ObservableSource<PageData<StudentEntity>>>() {
                    @Override
                    public ObservableSource<PageData<StudentEntity>> apply(Observable<PageData<StudentEntity>> studentPageData) throws Exception {
                        return studentPageData;
                    }
                });
    }
}
