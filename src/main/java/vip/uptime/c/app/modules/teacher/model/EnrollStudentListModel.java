/*
 * Serves the import-student contract with two EnrollApi calls, each returning a page of
 * StudentEntity: the enrolled student list and the list of importable users. Both methods build
 * the Retrofit Observable when called, wrap it with Observable.just, and flatten it with an
 * identity function, so each request's items and errors pass straight through. Nothing is stored
 * between calls.
 */
package vip.uptime.c.app.modules.teacher.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.studio.entity.StudentEntity;
import vip.uptime.client.app.modules.teacher.api.EnrollApi;
import vip.uptime.c.app.modules.teacher.contract.ImportStudentContract;
import vip.uptime.c.app.modules.teacher.entity.qo.ImportStudentQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

@ActivityScope
public class EnrollStudentListModel extends BaseModel implements ImportStudentContract.ImportStudentModel {


    public EnrollStudentListModel(IRepositoryManager manager) {
        super(manager);
    }

    @Override
    public Observable<PageData<StudentEntity>> loadStudentList() {
        // listEnrollments takes no query object, so this method passes no paging or filter values.
        return Observable.just(mRepositoryManager.obtainRetrofitService(EnrollApi.class).listEnrollments())
                .flatMap(new Function<Observable<PageData<StudentEntity>>, ObservableSource<PageData<StudentEntity>>>() {

                    @Override
                    public ObservableSource<PageData<StudentEntity>> apply(Observable<PageData<StudentEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }


    @Override
    public Observable<PageData<StudentEntity>> loadImportableUsers(ImportStudentQo qo) {
        // Passes the ImportStudentQo to listImportableUsers. An exception while obtaining the
        // service or building the call is thrown synchronously instead of being emitted.
        return Observable.just(mRepositoryManager.obtainRetrofitService(EnrollApi.class).listImportableUsers(qo))
                .flatMap(new Function<Observable<PageData<StudentEntity>>, ObservableSource<PageData<StudentEntity>>>() {

                    @Override
                    public ObservableSource<PageData<StudentEntity>> apply(Observable<PageData<StudentEntity>> observable) throws Exception {
                        return observable;
                    }
                });
    }

}
