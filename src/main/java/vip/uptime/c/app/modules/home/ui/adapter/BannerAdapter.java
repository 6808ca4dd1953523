/*
 * Shows one auto-playing image carousel row inside a vlayout list and opens a web page when a
 * slide is tapped. No item list is passed to the base class, so the base counts exactly one row,
 * and each bind reconfigures the carousel with the stored banner list. The last bound carousel is
 * kept so the host can pause and resume it through stopBanner and startBanner.
 */
package vip.uptime.c.app.modules.home.ui.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;
import com.youth.banner.Banner;

import java.util.ArrayList;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.home.entity.HomeEntity;
import vip.uptime.c.app.widget.BannerGlideImageLoader;
import vip.uptime.c.app.widget.CommonWebActivity;

public class BannerAdapter extends BaseLayoutAdapter {
    private Context context2;
    private ArrayList<HomeEntity.BannerListBean> bannerList = new ArrayList<>();
    /**
     * Set only in bindItem, so start and stop calls do nothing until the row has been bound once.
     */
    private Banner banner;
    public void startBanner() {
        if (banner != null) {
            banner.start();
        }
    }

    public void stopBanner() {
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    public BannerAdapter(Context context, ArrayList<HomeEntity.BannerListBean> banners, LayoutHelper layoutHelper, int layoutResId, int viewType) {
        super(context, layoutHelper, null, layoutResId, viewType);
        this.context2 = context;
        bannerList = banners;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        super.bindItem(holder, position);
        banner = holder.getView(R.id.banner);
        banner.setIndicatorGravity(6);
        banner.setBannerStyle(1);
        banner.setImageLoader(new BannerGlideImageLoader());
        banner.setImages(bannerList);
        banner.isAutoPlay(true);
        // Five seconds between slides while auto-play is on.
        banner.setDelayTime(5000);
        banner.start();
        banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int pos) {
                // Ignores a click index at or beyond the list size, for example if the list shrank
                // after the carousel was bound.
                if(bannerList.size() > pos){
                    String href = bannerList.get(pos).getHrefUrl();
                    if(TextUtils.isEmpty(href))
                        return;
                    String str = href;
                    if(href.indexOf("http://") == -1 && href.indexOf("https://") == -1){
                        str = "http://" + href;
                    }
                    // The web screen is opened with an empty title.
                    CommonWebActivity.start(context2, "", str);
                }
            }
        });

    }
}
