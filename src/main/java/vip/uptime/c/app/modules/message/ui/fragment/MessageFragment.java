/*
 * Builds the message screen's top bar and tab pager. The tabs depend on isChaoChe and on chat
 * permission, and the toolbar image opens a MoreMenuPopup drop-down. initData pads the bar by the
 * status bar height, fills the page list, hands it to the ViewPager and SmartTabLayout, and
 * creates the popup that onClickRightImg later shows.
 */
package vip.uptime.c.app.modules.message.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.PopupWindowCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

import vip.uptime.c.app.R;
import vip.uptime.app.modules.message.ui.popup.MoreMenuPopup;
import vip.uptime.c.app.utils.UserHelper;
import vip.uptime.core.base.BaseFragment;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DeviceUtils;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    @BindView(R.id.viewpager_tab)
    SmartTabLayout mTabLayout;

    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;

    @BindView(R.id.toolbar_img)
    ImageView toolbarRightImg;

    @BindView(R.id.v_line)
    View vLine;

    private MoreMenuPopup popupWindow;

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //设置ToolBar高度
        int height = DeviceUtils.getStatusBarHeight(getActivity());
        // Top padding equal to the status bar height keeps the bar's content below the status bar.
        linearLayout.setPadding(0,height,0,0);

        FragmentPagerItems pages = new FragmentPagerItems(getActivity());
        //判断是否是超车用户
        boolean isCC = UserHelper.isChaoChe(getActivity());
        // With a single tab, the tab row is aligned left, its indicator made transparent and the
        // divider hidden; the no-chat branch below does the same for its lone tab.
        if(isCC){   //是超车，显示指间向上
            pages.add(FragmentPagerItem.of("指间向上", IMMessageFragment.class, new Bundle()));
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)mTabLayout.getLayoutParams();
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

            mTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.transparent));
            vLine.setVisibility(View.INVISIBLE);
        }else{
            //判断当前用户是否具备聊天权限
            if (UserHelper.haveChatPermission(getActivity())) {
                pages.add(FragmentPagerItem.of("消息", IMMessageFragment.class, new Bundle()));
                pages.add(FragmentPagerItem.of("通知", SysMessageFragment.class, new Bundle()));
            } else {
                pages.add(FragmentPagerItem.of("通知", SysMessageFragment.class, new Bundle()));
                mTabLayout.setSelectedIndicatorColors(getResources().getColor(R.color.transparent));
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)mTabLayout.getLayoutParams();
                lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                vLine.setVisibility(View.INVISIBLE);
            }
        }

        // Students with none of the homework, leave or reserve permissions lose the menu button,
        // so onClickRightImg cannot fire for them.
        if(UserHelper.isStudnet(getActivity())&&!UserHelper.haveHomeWorkPermission(getActivity())&&!UserHelper.haveLeavePermission(getActivity())&&!UserHelper.haveReservePermission(getActivity())){
            toolbarRightImg.setVisibility(View.GONE);
        }

        FragmentPagerItemAdapter fragmentPagerAdapter = new FragmentPagerItemAdapter(
                getChildFragmentManager(), pages);
        mViewPager.setAdapter(fragmentPagerAdapter);
        // The limit equals the page count (one or two), so every page stays loaded instead of
        // being rebuilt when it scrolls off screen.
        mViewPager.setOffscreenPageLimit(pages.size());
        mTabLayout.setViewPager(mViewPager);


        // Created once here; onClickRightImg relies on initData having run first.
        popupWindow = new MoreMenuPopup(getContext());
    }

    @OnClick(R.id.toolbar_img)
    void onClickRightImg(){
        // Drops the popup below the toolbar image, shifted up by 11dp; gravity 5 is Gravity.RIGHT.
        PopupWindowCompat.showAsDropDown(popupWindow, toolbarRightImg, 0, -AppUtils.dip2px(getContext(), 11), 5);
    }
}
