package vip.uptime.c.app.modules.studio.api;

import io.reactivex.Observable;

import retrofit2.http.POST;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.studio.entity.StudentEntity;

/**
 * <p>
 * 描述：学生接口
 */
public interface StudentApi {

    /**
     * 获取学生列表
     */
    @POST("api/c/student/getVideoList")
    Observable<PageData<StudentEntity>> getStudentList();

}
