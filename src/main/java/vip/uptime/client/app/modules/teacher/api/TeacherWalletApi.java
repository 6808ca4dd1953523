/*
 * Declares the single Retrofit endpoint, which POSTs a TeacherWalletQo as the request body and
 * emits the wallet entity wrapped in ResultData.
 */
package vip.uptime.client.app.modules.teacher.api;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.teacher.entity.TeacherWalletEntity;
import vip.uptime.c.app.modules.teacher.entity.qo.TeacherWalletQo;

public interface TeacherWalletApi {

    @POST("api/c/center/teacherWallet")
    Observable<ResultData<TeacherWalletEntity>> getTeacherWallet(
            @Body TeacherWalletQo qo
    );

}
