package vip.uptime.c.app.modules.message.contract;

import android.app.Activity;

import io.reactivex.Observable;

import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.base.PageQuery;
import vip.uptime.c.app.modules.message.entity.MyCommentEntity;
import vip.uptime.core.mvp.IModel;
import vip.uptime.core.mvp.IView;

/**
 * Contract for the paged list of comments and replies addressed to the user.
 */
public interface MyCommentContract {
    interface CommentListView extends IView {
        /**
         * fromRefresh true replaces the list with the page, false appends it.
         */
        void onListLoaded(boolean fromRefresh, PageData<MyCommentEntity> pageData);

        Activity getHostActivity();
    }

    interface CommentListModel2 extends IModel {
        Observable<PageData<MyCommentEntity>> getComments(PageQuery pageQuery);
    }
}
