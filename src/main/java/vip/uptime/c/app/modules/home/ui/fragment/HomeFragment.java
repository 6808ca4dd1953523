/*
 * Shows the home screen as a tab strip over a ViewPager whose pages are HomeListFragment
 * instances, built for the matching office or as a single fallback page. loadOfficeTabs reads the
 * stored user and selected office, builds the pager items and a fresh adapter, and keeps the
 * office list it used in officeList. After the first build the fragment listens for
 * UserInfoLoadedEvent on the main thread. On each event, refreshOfficesIfChanged compares the
 * newly stored office list with officeList and calls loadOfficeTabs again only when they differ.
 * Registration happens in initData and is undone in onDestroyView.
 */
package vip.uptime.c.app.modules.home.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.c.app.R;
import vip.uptime.app.event.UserInfoLoadedEvent;
import vip.uptime.c.app.modules.user.entity.UserEntity;
import vip.uptime.core.base.BaseFragment;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.DeviceUtils;

/**
 * Pager of HomeListFragment pages under a tab strip, built from the user and office stored under
 * "KEY_USER_BEAN" and "OFFICE_BEAN". It is rebuilt when a UserInfoLoadedEvent shows that the stored
 * office list changed.
 */
@Deprecated
public class HomeFragment extends BaseFragment {

    @BindView(R.id.viewpager_tab)
    SmartTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    /**
     * Office list used by the last build; refreshOfficesIfChanged compares against it, and null
     * counts as an empty list.
     */
    private List<UserEntity.UserOfficeListBean> officeList;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        int statusBarHeight = DeviceUtils.getStatusBarHeight(getActivity());
        // Shifts the tab strip and pager down by the status bar height so they start below it.
        linearLayout.setPadding(0, statusBarHeight, 0, 0);
        loadOfficeTabs();
        // Registered only after the first build, so an event sent before this point does not
        // trigger a rebuild.
        EventBus.getDefault().register(this); // EventBus 注册
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    // 加载列表
    private void loadOfficeTabs() {
        // Clears the pager's child views before a new adapter replaces the old one.
        mViewPager.removeAllViews();
        UserEntity userInfoBean = (UserEntity) DataHelper.getDeviceData(getContext(), "KEY_USER_BEAN");
        UserEntity.UserOfficeListBean officeEntity = (UserEntity.UserOfficeListBean) DataHelper.getDeviceData(getActivity(), "OFFICE_BEAN");
        officeList = userInfoBean != null ? userInfoBean.getUserOfficeList() : null;

        FragmentPagerItems pagerItems = new FragmentPagerItems(getActivity());
        String pageKey = "";
        // Only the office whose id equals the stored OFFICE_BEAN id gets a page, and the loop
        // stops at the first match; with no stored office or no match the pager gets no pages.
        if (officeList != null && officeList.size() > 0) {
            for (int i = 0; i < officeList.size(); i++) {
                if(officeEntity == null || !officeEntity.getOfficeId().equals(officeList.get(i).getOfficeId())) continue;

                Bundle bundle = new Bundle();
                // The three values go in as strings, so a null office field arrives in
                // HomeListFragment as the text "null".
                bundle.putString("TYPE", String.valueOf(officeList.get(i).getOfficeId()));
                bundle.putString("Name", String.valueOf(officeList.get(i).getOfficeName()));
                bundle.putString("IsChaoche", String.valueOf(officeList.get(i).getIsChaoche()));
                // pageKey joins id, name and flag with "|" and identifies the page set, so item
                // ids change when the office changes.
                pageKey = bundle.getString("TYPE") + "|" + bundle.getString("Name") + "|" + bundle.getString("IsChaoche");
                pagerItems.add(FragmentPagerItem.of(officeList.get(i).getOfficeName(), HomeListFragment.class, bundle));
                break;
            }
        } else {
            // Without any office list, one tab is shown with empty arguments, so HomeListFragment
            // reads null for TYPE, Name and IsChaoche.
            pagerItems.add(FragmentPagerItem.of("推荐", HomeListFragment.class, new Bundle()));
        }
        // The key's hash fills the upper 32 bits and the position the lower ones, e.g. hash 5 at
        // position 0 gives 5<<32; FragmentPagerAdapter tags cached fragments by item id, so a
        // different office yields new page fragments instead of reused ones holding old arguments.
        final long pageIdBase = (long) pageKey.hashCode() << 32;
        FragmentPagerItemAdapter pagerAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pagerItems) {
            @Override
            public long getItemId(int position) {
                return pageIdBase + position;
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setViewPager(mViewPager);

        // With a single tab the indicator is made transparent, since there is nothing to switch
        // between.
        if (pagerItems.size() == 1) {
            mTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.transparent));
        }
    }

    // EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserInfoLoadedEvent event) {
        // 重新检查列表变化
        refreshOfficesIfChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this); // 注销 EventBus
    }

    // 重新检查列表变化
    private void refreshOfficesIfChanged(){
        // Reads the stored user again because the handler does not use the event's contents.
        UserEntity userInfoBean = (UserEntity) DataHelper.getDeviceData(getContext(), "KEY_USER_BEAN");
        List<UserEntity.UserOfficeListBean> newOffices = userInfoBean != null ? userInfoBean.getUserOfficeList() : null;
        int newCount = newOffices == null ? 0 : newOffices.size();
        int oldCount = officeList == null ? 0 : officeList.size();
        // A change in count, including from none to some, triggers a full rebuild.
        if (newCount != oldCount) {
            loadOfficeTabs();
            return;
        }
        if (newCount > 0) {
            // With equal counts the offices are compared by id position by position, so a
            // reordering also rebuilds, while a change of name alone does not.
            for (int i = 0; i < newOffices.size(); i++) {
                if (!newOffices.get(i).getOfficeId().equals(officeList.get(i).getOfficeId())) {
                    loadOfficeTabs();
                    return;
                }
            }
        }
    }
}
