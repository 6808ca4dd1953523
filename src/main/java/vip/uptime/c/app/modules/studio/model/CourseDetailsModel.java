/*
 * Supplies course content behind CourseContentContract.Model through the CourseApi Retrofit
 * service from the repository manager: loadCourseContent fetches a content entry and submitAnswer
 * posts answers for it. Both return ResultData<CourseContentEntity>, so submitting answers yields
 * content of the same shape the load call returns.
 */
package vip.uptime.c.app.modules.studio.model;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.api.CourseApi;
import vip.uptime.c.app.modules.studio.contract.CourseContentContract;
import vip.uptime.c.app.modules.studio.entity.CourseContentEntity;
import vip.uptime.c.app.modules.studio.entity.qo.CourseAnswerQo;
import vip.uptime.c.app.modules.studio.entity.qo.CourseContentQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.integration.IRepositoryManager;
import vip.uptime.core.mvp.BaseModel;

/**
 * 描述: 课程内容 数据层
 */
@ActivityScope
public class CourseDetailsModel extends BaseModel implements CourseContentContract.Model {
    public CourseDetailsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<ResultData<CourseContentEntity>> loadCourseContent(CourseContentQo contentQo) {
        // The CourseContentQo is passed to CourseApi.getContentList, whose single-result
        // Observable is emitted through the identity flatMap unchanged.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CourseApi.class).getContentList(contentQo))
                .flatMap(new Function<Observable<ResultData<CourseContentEntity>>,
                        ObservableSource<ResultData<CourseContentEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<CourseContentEntity>> apply(Observable<ResultData<CourseContentEntity>> courseEntityObservable) throws Exception {
                        return courseEntityObservable;
                    }
                });
    }

    @Override
    public Observable<ResultData<CourseContentEntity>> submitAnswer(CourseAnswerQo answerQo) {
        // The CourseAnswerQo, holding answerIds, contentId and sectionId, goes to
        // CourseApi.answerQuestion; the reply is typed as ResultData<CourseContentEntity>, exactly
        // like loadCourseContent.
        return Observable.just(mRepositoryManager.obtainRetrofitService(CourseApi.class).answerQuestion(answerQo))
                .flatMap(new Function<Observable<ResultData<CourseContentEntity>>,
                        ObservableSource<ResultData<CourseContentEntity>>>() {
                    @Override
                    public ObservableSource<ResultData<CourseContentEntity>> apply(Observable<ResultData<CourseContentEntity>> courseEntityObservable) throws Exception {
                        return courseEntityObservable;
                    }
                });
    }
}
