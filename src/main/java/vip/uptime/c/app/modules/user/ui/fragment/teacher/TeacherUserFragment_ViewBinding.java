/*
 * Connects TeacherUserFragment's annotated fields and click methods to the views under a given
 * root view. The constructor looks up each required view by id, casts it to the field's type and
 * stores it on the fragment. It also wraps each click target in a DebouncingOnClickListener that
 * calls the matching fragment method. Click targets are kept in fields so that unbind can later
 * detach their listeners. unbind may run only once, and afterwards the fragment's view fields are
 * null.
 */
package vip.uptime.c.app.modules.user.ui.fragment.teacher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;

import vip.uptime.c.app.R;

public class TeacherUserFragment_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private TeacherUserFragment target;

    /**
     * Views that carry click listeners, kept only so unbind can clear them.
     */
    private View viewOffice;
    private View viewUserInfo;
    private View viewUserTimetable;
    private View viewSetting;
    private View viewEdit;
    private View viewUserWallet;
    private View viewFavorites;
    private View viewContacts;

    /**
     * Must run on the UI thread; source must contain every id looked up here, because the required
     * lookups throw when a view is missing.
     */
    @UiThread
    public TeacherUserFragment_ViewBinding(final TeacherUserFragment target,
        View source) {
        this.target = target;

        // Reused for each click target between its lookup and its listener setup.
        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
        target.ivUserAvatarToolbar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar_toolbar, "field 'ivUserAvatarToolbar'", RoundedImageView.class);
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", RoundedImageView.class);
        target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
        // tv_office is both a field and a click target, so it is found once as a plain View, then
        // cast for the field and kept for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_office, "field 'tvOffice' and method 'onClickOffice'");
        target.tvOffice = Utils.castView(view, R.id.tv_office, "field 'tvOffice'", TextView.class);
        viewOffice = view;
        // DebouncingOnClickListener drops taps that come in rapid succession, so a quick double
        // tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOffice();
            }
        });
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.llNoNetwork = Utils.findRequiredViewAsType(source, R.id.ll_no_network, "field 'llNoNetwork'", LinearLayout.class);
        target.rlToolbarLayout = Utils.findRequiredViewAsType(source, R.id.rl_ToolbarLayout, "field 'rlToolbarLayout'", RelativeLayout.class);
        // The remaining click targets are not fields of the fragment; only their listeners are
        // needed.
        view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onClickrl_user_info'");
        viewUserInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickrl_user_info();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_timetable, "method 'onClickUserTimetable'");
        viewUserTimetable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickUserTimetable();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_set, "method 'onClickSetting'");
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickSetting();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClickUserInfo'");
        viewEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickUserInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_wallet, "method 'onClickUserWallet'");
        viewUserWallet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickUserWallet();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_Favorites, "method 'onClickFavorites'");
        viewFavorites = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFavorites();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_contacts, "method 'onClickContacts'");
        viewContacts = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickContacts();
            }
        });
    }

    /**
     * Releases the fragment's view references and listeners so the destroyed view hierarchy is no
     * longer held here; callers must invoke it at most once.
     */
    @Override
    @CallSuper
    public void unbind() {
        TeacherUserFragment target = this.target;
        // A second call fails immediately instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mAppBarLayout = null;
        target.ivUserAvatarToolbar = null;
        target.ivBg = null;
        target.userAvatar = null;
        target.user_name = null;
        target.tvOffice = null;
        target.toolbarTitle = null;
        target.llNoNetwork = null;
        target.rlToolbarLayout = null;

        // Each listener is removed before its reference is dropped, so these views stop calling
        // into the fragment.
        viewOffice.setOnClickListener(null);
        viewOffice = null;
        viewUserInfo.setOnClickListener(null);
        viewUserInfo = null;
        viewUserTimetable.setOnClickListener(null);
        viewUserTimetable = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewEdit.setOnClickListener(null);
        viewEdit = null;
        viewUserWallet.setOnClickListener(null);
        viewUserWallet = null;
        viewFavorites.setOnClickListener(null);
        viewFavorites = null;
        viewContacts.setOnClickListener(null);
        viewContacts = null;
    }
}
