/*
 * Sends a comment, a report and a follow or unfollow request to the model, and loads a video,
 * passing the outcome of each to the view. All four operations build a query object from their
 * arguments and run the same pipeline. The model call is subscribed on an I/O thread, the loading
 * indicator is shown when the subscription starts, and results arrive on the main thread. The
 * indicator is hidden when the stream ends. The presenter keeps no state of its own between calls
 * apart from the model and view it was built with.
 */
package vip.uptime.app.modules.studio.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.BaseObserver;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.contract.VideoContract;
import vip.uptime.c.app.modules.studio.entity.VideoEntity;
import vip.uptime.c.app.modules.studio.entity.qo.AddCommentQo;
import vip.uptime.c.app.modules.studio.entity.qo.AddReportQo;
import vip.uptime.c.app.modules.studio.entity.qo.VideoQo;
import vip.uptime.c.app.modules.user.entity.qo.AddFollowQo;
import vip.uptime.core.di.scope.ActivityScope;
import vip.uptime.core.mvp.BasePresenter;
import vip.uptime.core.utils.RxLifecycleUtils;

@ActivityScope
public class CommentAddPresenter extends BasePresenter<VideoContract.Model, VideoContract.View2> {

    public CommentAddPresenter(VideoContract.Model model, VideoContract.View2 rootView) {
        super(model, rootView);
    }

    /**
     * Posts the text as a comment on the object with the given id and type; the view learns of
     * success only through onCommentAdded.
     */
    public void addComment(String content, String objectId, String type) {
        AddCommentQo qo = new AddCommentQo();
        qo.setObjectId(objectId);
        qo.setType(type);
        qo.setContent(content);
        // Both subscribeOn calls matter: the first puts the network call on the I/O scheduler, and
        // the second makes the doOnSubscribe loading hook run on the main thread. doFinally hides
        // the indicator on success, error or disposal alike.
        mModel.addComment(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showCommentLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideCommentLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        // onNext casts the emitted value, so the model must emit a ResultData here
                        // or a ClassCastException follows.
                        handleComment((ResultData) o);
                    }

                    public void handleComment(final ResultData data) {
                        // A response that arrives but is not successful is not an error in the
                        // stream; its server message is shown instead.
                        if (data.isSuccess()) {
                            mRootView.onCommentAdded();
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(final ResultData data) {
                        // With no result object there is no server message, so the generic failure
                        // string from resources is shown.
                        if (data == null) {
                            mRootView.showMessage(mRootView.getHostActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(final Throwable e) {
                        showNetworkError(mRootView.getHostActivity());
                    }
                });
    }

    /**
     * The Disposable is not used; the parameter only matches the doOnSubscribe lambda.
     */
    private void showCommentLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideCommentLoading() throws Exception {
        // The view reference can be null when the stream finishes, and stopLoading is skipped in
        // that case.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Asks the model's loadVideo for the object with this id and type. A successful result is
     * passed whole to showVideo, so the view reads the VideoEntity from it.
     */
    public void loadVideoComments(String id, String type) {
        VideoQo qo = new VideoQo();
        qo.setObjectId(id);
        qo.setType(type);
        mModel.loadVideo(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showVideoLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideVideoLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleVideo((ResultData<VideoEntity>) o);
                    }

                    public void handleVideo(final ResultData<VideoEntity> data) {
                        if (data.isSuccess()) {
                            // The view receives the full ResultData, not just the entity, and
                            // unwraps it itself.
                            mRootView.showVideo(data);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(final ResultData data) {
                        if (data == null) {
                            mRootView.showMessage(mRootView.getHostActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(final Throwable e) {
                        showNetworkError(mRootView.getHostActivity());
                    }
                });
    }

    private void showVideoLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideVideoLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * Files a report against the target id and type; success is signalled to the view only through
     * onReportAdded.
     */
    public void addReport(String targetId, String type) {
        AddReportQo qo = new AddReportQo();
        qo.setObjectId(targetId);
        qo.setType(type);
        mModel.addReport(qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showReportLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideReportLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleReport((ResultData) o);
                    }

                    public void handleReport(final ResultData data) {
                        if (data.isSuccess()) {
                            // Only a successful response reaches onReportAdded; failures show the
                            // server message instead.
                            mRootView.onReportAdded();
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(final ResultData data) {
                        if (data == null) {
                            mRootView.showMessage(mRootView.getHostActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(final Throwable e) {
                        showNetworkError(mRootView.getHostActivity());
                    }
                });
    }

    private void showReportLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideReportLoading() throws Exception {
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }

    /**
     * The follow flag goes to the model together with a query holding the target id in gzUserId.
     * The same flag is captured for the success handler.
     */
    public void followUser(boolean follow, String id) {
        AddFollowQo qo = new AddFollowQo();
        qo.setGzUserId(id);
        mModel.setFollow(follow, qo)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> showFollowLoading(disposable))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::hideFollowLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onNext(Object o) {
                        handleFollow((ResultData) o);
                    }

                    public void handleFollow(final ResultData data) {
                        if (data.isSuccess()) {
                            // The view is given the requested follow state only after the server
                            // confirms it. A failed call leaves the displayed state as it was.
                            mRootView.showFollowState(follow);
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleResult(final ResultData data) {
                        if (data == null) {
                            mRootView.showMessage(mRootView.getHostActivity().getResources().getString(R.string.message_fail));
                        } else {
                            mRootView.showMessage(data.getErrMsg());
                        }
                    }

                    @Override
                    protected void handleError(final Throwable e) {
                        showNetworkError(mRootView.getHostActivity());
                    }
                });
    }

    private void showFollowLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideFollowLoading() throws Exception {
        // The view reference can be null when the stream finishes, and stopLoading is skipped in
        // that case.
        if (mRootView == null) {
            return;
        }
        mRootView.stopLoading();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
