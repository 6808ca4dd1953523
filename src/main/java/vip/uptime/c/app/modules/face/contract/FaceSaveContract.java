package vip.uptime.c.app.modules.face.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.face.entity.qo.FaceSaveQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

/**
 * MVP contract for registering a face: one save call and a success callback.
 */
public interface FaceSaveContract {


    interface View2 extends IView {

        void showLoading();

        void onSaveSuccess();

        /**
         * Called when the save failed, so the screen can capture the face again.
         */
        void resetDetection();


        Activity getActivity();

    }

    //Model层定义接口,外部只需关心Model返回的数据,无需关心内部细节
    interface Model extends IModel {

        /**
         * Raw ResultData: only success or failure matters, with no typed payload.
         */
        Observable<ResultData> saveFace(FaceSaveQo qo);
    }
}
