/*
 * Declares the student-leave HTTP calls for Retrofit: submit, cancel, paged list and single-record
 * detail, each a POST whose query object is sent as the request body and whose reply comes back as
 * an Observable of ResultData.
 */
package vip.uptime.c.app.modules.add.api;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.add.entity.LeaveApplyEntity;
import vip.uptime.c.app.modules.add.entity.qo.AddLeaveApplyQo;
import vip.uptime.c.app.modules.add.entity.qo.LeaveApplyDetailsQo;
import vip.uptime.c.app.modules.add.entity.qo.LeaveApplyPageQo;

public interface LeaveApplyService {
    /**
     * 提交申请
     */
    @POST("api/c/studentLeave/doApply")
    Observable<ResultData> doApply(@Body AddLeaveApplyQo qo);

    /**
     * 取消申请
     */
    @POST("api/c/studentLeave/cancel")
    Observable<ResultData> cancel(@Body LeaveApplyDetailsQo qo);

    /**
     * 分页查询
     */
    @POST("api/c/studentLeave/list")
    Observable<ResultData<LeaveApplyEntity>> list(@Body LeaveApplyPageQo qo);

    /**
     * 查看请假详情
     */
    @POST("api/c/studentLeave/viewStudentLeave")
    Observable<ResultData<LeaveApplyEntity.ApplyListBean>> viewStudentLeave(@Body LeaveApplyDetailsQo qo);


}
