/*
 * Drives a course video screen through four independent requests: the section list of a course,
 * the details of one video, a report on an object and a praise toggle. Each request builds a query
 * object, runs the model call on the io scheduler and handles the answer on the main thread,
 * keeping no state of its own between calls. Three of them wrap the call in a loading indicator
 * through a matching pair of show and hide helpers, all of which call the same view methods;
 * praiseClick runs without one. Every request shows an unsuccessful response or a null result as a
 * message, and a stream error through showNetworkError.
 */
package vip.uptime.c.app.modules.home.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.home.contract.VideoContract;
import vip.uptime.c.app.modules.home.entity.SectionEntity;
import vip.uptime.c.app.modules.home.entity.qo.SectionQo;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.c.app.modules.studio.entity.qo.AddReportQo;
import vip.uptime.c.app.modules.studio.entity.qo.PraiseClickQo;
import vip.uptime.c.app.modules.studio.entity.qo.VideoQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.RxLifecycleUtils;

/**
 * @Description: 播放器控制的 presenter
 */
@ActivityScope
public class OnlineCourseVideoPresenter extends BasePresenter<VideoContract.Model, VideoContract.View2>{

  public OnlineCourseVideoPresenter(VideoContract.Model model, VideoContract.View2 rootView) {
    super(model, rootView);
  }

  /**
   * 加载播放列表
   */
  public void loadSections(String courseId) {
    // The course id is the only filter sent for the section list.
    SectionQo sectionQo = new SectionQo();
    sectionQo.setCourseId(courseId);
    // As in the other requests, the second subscribeOn makes the indicator appear on the main
    // thread while the model call still subscribes on io.
    mModel.loadSections(sectionQo).subscribeOn(Schedulers.io())
            .doOnSubscribe(disposable -> showLoading3(disposable))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> hideLoading3())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new BaseObserver(this) {
              @Override
              public void onNext(Object response) {
                handleSections((PageData<SectionEntity>) response);
              }

              // The section list arrives as PageData and is handed to the view whole when the
              // response succeeds.
              public void handleSections(PageData<SectionEntity> response) {
                if (response.isSuccess()) {
                  mRootView.showSections(response);
                }  else {
                  mRootView.showMessage(response.getErrMsg());
                }
              }

              @Override
              protected void handleResult(ResultData result) {
                if (result == null) {
                  // A null result means there is no server message, so the generic message_fail
                  // string is shown.
                  mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                } else {
                  mRootView.showMessage(result.getErrMsg());
                }
              }

              // Stream errors get the network error display for the activity instead of a text
              // message.
              @Override
              protected void handleError(Throwable t) {
                showNetworkError(mRootView.getActivity());
              }
            });
  }


  /**
   * 显示加载进度条
   */
  private void showLoading3(Disposable disposable) throws Exception {
    mRootView.showLoading();
  }

  /**
   * 隐藏加载进度条
   */
  private void hideLoading3() throws Exception {
    // With no attached view, the stop call is skipped.
    if (mRootView == null)
      return;
    mRootView.stopLoading();
  }

  /**
   * 加载视频详情
   */
  public void loadVideo(String objectId, String type) {

    // objectId and type are passed through unchanged; this presenter does not check the type
    // string's value.
    VideoQo videoQo = new VideoQo();
    videoQo.setObjectId(objectId);
    videoQo.setType(type);
    mModel.loadVideo(videoQo).subscribeOn(Schedulers.io())
            .doOnSubscribe(disposable -> showLoading2(disposable))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> hideLoading2())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new BaseObserver(this) {
              @Override
              public void onNext(Object response) {
                handleVideo((ResultData<VideoEntity>) response);
              }

              public void handleVideo(ResultData<VideoEntity> response) {
                if (response.isSuccess()) {
                  mRootView.showVideo(response);
                }  else {
                  mRootView.showMessage(response.getErrMsg());
                }
              }

              @Override
              protected void handleResult(ResultData result) {
                if (result == null) {
                  mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                } else {
                  mRootView.showMessage(result.getErrMsg());
                }
              }

              @Override
              protected void handleError(Throwable t) {
                showNetworkError(mRootView.getActivity());
              }
            });

  }

  /**
   * 显示加载进度条
   */
  private void showLoading2(Disposable disposable) throws Exception {
    mRootView.showLoading();
  }

  /**
   * 隐藏加载进度条
   */
  private void hideLoading2() throws Exception {
    if (mRootView == null)
      return;
    mRootView.stopLoading();
  }



  /**
   * 提交上报请求
   */
  public void addReport(String objectId, String type) {
    // Builds the report from the same objectId and type pair used for video details.
    AddReportQo addReportQo = new AddReportQo();
    addReportQo.setObjectId(objectId);
    addReportQo.setType(type);
    mModel.addReport(addReportQo).subscribeOn(Schedulers.io())
            .doOnSubscribe(disposable -> showLoading(disposable))
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> hideLoading())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new BaseObserver(this) {
              @Override
              public void onNext(Object response) {
                handleReport((ResultData) response);
              }

              public void handleReport(ResultData response) {
                // A successful report changes nothing on screen; only a failure is shown as a
                // message.
                if (response.isSuccess()) {

                }  else {
                  mRootView.showMessage(response.getErrMsg());
                }
              }

              @Override
              protected void handleResult(ResultData result) {
                if (result == null) {
                  mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                } else {
                  mRootView.showMessage(result.getErrMsg());
                }
              }

              @Override
              protected void handleError(Throwable t) {
                showNetworkError(mRootView.getActivity());
              }
            });
  }


  /**
   * 显示加载进度条
   */
  private void showLoading(Disposable disposable) throws Exception {
    mRootView.showLoading();
  }

  /**
   * 隐藏加载进度条
   */
  private void hideLoading() throws Exception {
    // All three hide helpers share this null check and the same stopLoading call; the presenter
    // keeps no count of requests in flight, so overlapping requests each call stopLoading when
    // they end.
    if (mRootView == null)
      return;
    mRootView.stopLoading();
  }

  /**
   * 点赞或取消点赞
   */
  public void praiseClick(int operation, String objectId, String type) {
    // operation is passed unchanged as the praise value; the presenter does not interpret it.
    PraiseClickQo praiseClickQo = new PraiseClickQo();
    praiseClickQo.setObjectId(objectId);
    praiseClickQo.setType(type);
    praiseClickQo.setPraise(operation);
    // The empty doOnSubscribe and doFinally lambdas mean no indicator is shown or stopped for a
    // praise.
    mModel.praiseClick(praiseClickQo).subscribeOn(Schedulers.io())
            .doOnSubscribe(disposable -> {})
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> {})
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(new BaseObserver(this) {
              @Override
              public void onNext(Object response) {
                handlePraise((ResultData) response);
              }

              public void handlePraise(ResultData response) {
                // As with reports, success is silent; the view gets no call telling it the praise
                // went through.
                if (response.isSuccess()) {

                }  else {
                  mRootView.showMessage(response.getErrMsg());
                }
              }

              @Override
              protected void handleResult(ResultData result) {
                if (result == null) {
                  mRootView.showMessage(mRootView.getActivity().getResources().getString(R.string.message_fail));
                } else {
                  mRootView.showMessage(result.getErrMsg());
                }
              }

              // A network failure here still goes through showNetworkError, even though the praise
              // ran without an indicator.
              @Override
              protected void handleError(Throwable t) {
                showNetworkError(mRootView.getActivity());
              }
            });
  }

}
