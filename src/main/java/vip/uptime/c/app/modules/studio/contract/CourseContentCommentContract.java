/*
 * Declares the MVP pair for comments on course content: Model pages comment items and creates a
 * comment, each as an RxJava Observable. View2 shows the pages and is told once a comment has been
 * created.
 */
package vip.uptime.c.app.modules.studio.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.ResultData;
import vip.uptime.c.app.modules.studio.entity.CourseContentCommentItemEntity;
import vip.uptime.c.app.modules.studio.entity.qo.CourseContentCommentCreateQo;
import vip.uptime.c.app.modules.studio.entity.qo.CourseContentCommentItemQo;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

public interface CourseContentCommentContract {
    interface Model extends IModel {
        Observable<PageData<CourseContentCommentItemEntity>> loadCommentItems(CourseContentCommentItemQo param);
        Observable<ResultData> createComment(CourseContentCommentCreateQo param);

    }

    interface View2 extends IView {
        void onCommentCreated();
        /**
         * isRefresh marks whether pageData should replace the items already shown rather than be
         * appended to them.
         */
        void showCommentItems(boolean isRefresh, PageData<CourseContentCommentItemEntity> pageData);
        Activity getHostActivity();
    }
}
