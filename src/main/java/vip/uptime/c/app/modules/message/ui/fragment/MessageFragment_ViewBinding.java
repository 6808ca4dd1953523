/*
 * Fills MessageFragment's tab layout, divider, pager, header layout and toolbar image fields from
 * the inflated layout, failing on any missing or mistyped view. It also sends toolbar-image clicks
 * to onClickRightImg. unbind nulls every field and removes that click listener, so the view no
 * longer refers to the fragment.
 */
package vip.uptime.c.app.modules.message.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import vip.uptime.c.app.R;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  /**
   * Kept separately so unbind can still remove the click listener after the target's own field has
   * been nulled.
   */
  private View toolbarRightImgView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.viewpager_tab, "field 'mTabLayout'", SmartTabLayout.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.toolbar_img, "field 'toolbarRightImg' and method 'onClickRightImg'");
    target.toolbarRightImg = Utils.castView(view, R.id.toolbar_img, "field 'toolbarRightImg'", ImageView.class);
    toolbarRightImgView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap opens the popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRightImg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.vLine = null;
    target.mViewPager = null;
    target.linearLayout = null;
    target.toolbarRightImg = null;

    toolbarRightImgView.setOnClickListener(null);
    toolbarRightImgView = null;
  }
}
