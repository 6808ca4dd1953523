/*
 * Bottom tab bar: it inflates four tab buttons and registers one fragment per tab with a
 * FragmentHelper, keyed by the button's view id. A tab click marks that button selected and asks
 * the helper to show its fragment. The fragment for the last tab depends on the user type read
 * through UserHelper, and the IM session is logged out and, if the user qualifies, logged back in.
 * A badge is shown while the sum of the two unread counts is above zero.
 */
package vip.uptime.c.app.widget;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.circleoffriends.ui.fragment.CircleOfFriendsFragment;
import vip.uptime.c.app.modules.home.ui.fragment.KcdHomeFragment;
import vip.uptime.app.modules.im.login.NimLoginManager;
import vip.uptime.c.app.modules.message.ui.fragment.MessageFragment;
import vip.uptime.c.app.modules.user.ui.fragment.chaoche.ChaocheUserFragment;
import vip.uptime.c.app.modules.user.ui.fragment.registe.RegisteUserFragment;
import vip.uptime.c.app.utils.FragmentHelper;
import vip.uptime.c.app.utils.UserHelper;

/**
 * 底部按钮的widget
 */
public class MainBottomLayout extends LinearLayout implements View.OnClickListener {

    //当前显示
    private int mLastId = -1;
    /**
     * Created only by createFragments, which runs only from the two-argument constructor.
     */
    private FragmentHelper mFragmentHelper;
    /**
     * Index 2 is the message tab and index 3 is the user tab; invalidatePermission rebuilds both.
     */
    private int[] mTabs = {R.id.widget_main_btn_1, R.id.widget_main_btn_2, R.id.widget_main_btn_4, R.id.widget_main_btn_5};
    private Context context;

    /**
     * The two counts are tracked apart and only their sum decides the badge.
     */
    private int unreadCount;
    private int unreadCountIM;
    private NimLoginManager imLoginHelper = new NimLoginManager();
    private ImageView imgIsread;

    public MainBottomLayout(Context context) {
        super(context);
        this.context = context;

    }

    public MainBottomLayout(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        init();
        createFragments();
    }

    private void init() {
        // Inflates into this layout, so the tab ids and img_isread are found among its children.
        LayoutInflater.from(context).inflate(R.layout.widget_main_bottom_layout, this);
        imgIsread = findViewById(R.id.img_isread);
        for (int id: mTabs) {
            findViewById(id).setOnClickListener(this);
        }
    }

    private void createFragments() {
        // The cast requires the inflating context to be an AppCompatActivity; any other context
        // throws ClassCastException.
        AppCompatActivity activity = (AppCompatActivity) context;
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        mFragmentHelper = new FragmentHelper(supportFragmentManager, R.id.baseFragmentContainer);
        mFragmentHelper.addFragmentItem(new FragmentHelper.OperationInfo(context, mTabs[0], KcdHomeFragment.class));
        mFragmentHelper.addFragmentItem(new FragmentHelper.OperationInfo(context, mTabs[1], CircleOfFriendsFragment.class));
        mFragmentHelper.addFragmentItem(new FragmentHelper.OperationInfo(context, mTabs[2], MessageFragment.class));
        addUserFragement();
        // Runs after every fragment is registered, so the click's show call finds the first tab's
        // fragment.
        findViewById(mTabs[0]).performClick();
    }

    /**
     * Called after the user's rights change: clears the IM badge, logs out of IM, and re-registers
     * the message and user fragments. addUserFragement then decides the user fragment and IM login
     * again.
     */
    public void invalidatePermission() {
        // 重新添加一遍fragment
        showMessageRedIM(0);
        imLoginHelper.logout2();
        // Removal takes the tab id as a string, while registration passes the int id inside
        // OperationInfo.
        mFragmentHelper.removeFragmentItem(String.valueOf(mTabs[2]));
        mFragmentHelper.addFragmentItem(new FragmentHelper.OperationInfo(context, mTabs[2], MessageFragment.class));
        mFragmentHelper.removeFragmentItem(String.valueOf(mTabs[3]));
        addUserFragement();
    }

    private void addUserFragement() {
        // Both counts are zeroed, so the badge is hidden until new counts arrive.
        unreadCount=0;
        unreadCountIM=0;
        showMessageRedIM(0);
        imLoginHelper.logout2();
        // IM login happens only for one of these two user checks; otherwise the session stays
        // logged out.
        if (UserHelper.isChaoChe(getContext()) || UserHelper.haveChatPermission(getContext())) {
            imLoginHelper.login2(getContext(),false,null);
        }
        // The user tab shows RegisteUserFragment or ChaocheUserFragment depending on the
        // registration check.
        if (UserHelper.isRegiste(context)) {
            mFragmentHelper.addFragmentItem(new FragmentHelper.OperationInfo(context, mTabs[3], RegisteUserFragment.class));
        } else {
            mFragmentHelper.addFragmentItem(new FragmentHelper.OperationInfo(context, mTabs[3], ChaocheUserFragment.class));
        }
    }

    @Override
    public void onClick(View view) {
        switchToPage(view.getId());
    }

    /**
     * 切换Tab/Page。
     */
    private void switchToPage(@IdRes int id) {
        selectTabById(id);
        mFragmentHelper.show(id, false);
    }

    /**
     * 根据id选择Tab。
     */
    public void selectTabById(@IdRes int id) {
        // 防止id为0
        if(id == 0) {
            id = mTabs[0];
        }

        findViewById(id).setSelected(true);
        // Clicking the already selected tab leaves it selected; only a different previous tab is
        // deselected.
        if(mLastId != -1 && mLastId != id) {
            findViewById(mLastId).setSelected(false);
        }
        mLastId = id;
    }

    public void showMessageRed(int count) {
        unreadCount=count;
        // Example: with 0 here and an IM count of 2, the sum is 2 and the badge stays visible.
        if (unreadCount+unreadCountIM>0) {
            imgIsread.setVisibility(View.VISIBLE);
        } else {
            imgIsread.setVisibility(View.GONE);
        }
    }

    public void showMessageRedIM(int countIM) {
        unreadCountIM=countIM;
        if (unreadCount+unreadCountIM>0) {
            imgIsread.setVisibility(View.VISIBLE);
        } else {
            imgIsread.setVisibility(View.GONE);
        }
    }
}
