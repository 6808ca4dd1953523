/*
 * Builds the contacts screen as a tabbed pager whose tabs depend on who is viewing. initView reads
 * an optional user id from the intent and the stored login state. It then adds either a single
 * follow-list tab or contact, colleague and group tabs, each a fragment given a TYPE code and the
 * user id in its arguments. The page list is wrapped in a FragmentPagerItemAdapter, and the
 * SmartTabLayout is tied to the ViewPager, so tab order follows the order pages were added.
 */
package vip.uptime.c.app.modules.message.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.message.ui.fragment.ContactsIMGroupListFragment;
import vip.uptime.c.app.modules.message.ui.fragment.ContactsIMStudentListFragment;
import vip.uptime.c.app.modules.message.ui.fragment.ContactsListFragment;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.c.app.utils.UserHelper;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.DataHelper;

/**
 * @description 说明:联系人
 */
public class ContactsActivity extends BaseToolbarActivity {

    @BindView(R.id.viewpager_tab)
    SmartTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private String userId;//用户ID

    /**
     * Argument bundle shared between the branches: in the follow-list branch its null check
     * decides whether the follow tab is added, and in the contacts branch it is replaced by the
     * group tab's arguments.
     */
    public Bundle fragmentArgs;


    /**
     * Left empty, so this screen has no injected presenter.
     */
    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_message_contacts;
    }

    @Override
    public void initView() {
        userId = getIntent().getStringExtra("USER_ID_TAG");
        String userType1 = "同学";
        String userType2 = "老师";
        FragmentPagerItems pages = new FragmentPagerItems(this);

        // A passed user id or an smsLogin state takes the follow-list path; the contact tabs are
        // built only when both are absent.
        if (userId != null || "smsLogin".equals(DataHelper.getStringSF(this, "USER_STATE_TYPE"))) {
            UserEntity userEntity = (UserEntity) DataHelper.getDeviceData(this, "KEY_USER_BEAN");
            // The title reads 我关注的 when the login state is smsLogin or the passed id equals the
            // stored user's id, otherwise TA关注的.
            String nameStr = ("smsLogin".equals(DataHelper.getStringSF(this, "USER_STATE_TYPE"))
                    || (userEntity != null && userId.equals(userEntity.getUserId())))? "我关注的" : "TA关注的";

            mTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.color_white));

            //显示关注列表
            if (fragmentArgs == null) {
                fragmentArgs = new Bundle();
                fragmentArgs.putInt("TYPE", 2);
                fragmentArgs.putString("USER_ID_TAG", userId);
                pages.add(FragmentPagerItem.of(nameStr, ContactsListFragment.class, fragmentArgs));
            }


        } else {
            // Tab labels come from the role: student keeps 同学/老师, teacher gets 学生/同事, and any
            // other value keeps the defaults set above.
            if ("student".equals(DataHelper.getStringSF(this, "USER_STATE_TYPE"))) {
                userType1 = "同学";
                userType2 = "老师";
            } else if ("teacher".equals(DataHelper.getStringSF(this, "USER_STATE_TYPE"))) {
                userType1 = "学生";
                userType2 = "同事";
            }

            // First tab: with isChaoChe it is the IM student list titled 学员, otherwise
            // ContactsListFragment with TYPE 0 under the first role label.
            if (UserHelper.isChaoChe(this)){
                Bundle contantsBundle = new Bundle();
                contantsBundle.putInt("TYPE", 0);
                contantsBundle.putString("USER_ID_TAG", userId);
                pages.add(FragmentPagerItem.of("学员", ContactsIMStudentListFragment.class, contantsBundle));
            }else {
                //显示联系人
                Bundle contantsBundle = new Bundle();
                contantsBundle.putInt("TYPE", 0);
                contantsBundle.putString("USER_ID_TAG", userId);
                pages.add(FragmentPagerItem.of(userType1, ContactsListFragment.class, contantsBundle));
            }

            // In this branch the second tab is always the TYPE 1 list under the second role label.
            Bundle teacherBundle = new Bundle();
            teacherBundle.putInt("TYPE", 1);
            teacherBundle.putString("USER_ID_TAG", userId);
            pages.add(FragmentPagerItem.of(userType2, ContactsListFragment.class, teacherBundle));

            //显示群组
            if (UserHelper.isChaoChe(this)||UserHelper.haveChatPermission(this)){
                // The group tab (TYPE 3) is added only when isChaoChe or haveChatPermission holds.
                fragmentArgs = new Bundle();
                fragmentArgs.putInt("TYPE", 3);
                fragmentArgs.putString("USER_ID_TAG", userId);
                pages.add(FragmentPagerItem.of("群组", ContactsIMGroupListFragment.class, fragmentArgs));
            }

        }

        // The adapter is set first because setViewPager builds the tab strip from the pager's
        // current adapter.
        final FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
