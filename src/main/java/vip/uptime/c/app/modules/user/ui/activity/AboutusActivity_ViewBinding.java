/*
 * Connects AboutusActivity to its inflated layout. The constructor finds the version text view and
 * three clickable rows in source, stores the text view in the activity, and sends each row's
 * clicks to the matching activity method. It keeps each row view so that unbind can detach the
 * listeners and drop the references. unbind may run only once; a second call throws.
 */
package vip.uptime.c.app.modules.user.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class AboutusActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which treats null here as the sign that the
   * bindings were already removed.
   */
  private AboutusActivity target;

  private View officialWebsiteView;

  private View officialMailboxView;

  private View reportPhoneView;

  @UiThread
  public AboutusActivity_ViewBinding(final AboutusActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view is not a TextView, so the layout
    // must contain it.
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_versionName, "field 'tvVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_officialwebsite, "method 'onClickOfficialWebsite'");
    officialWebsiteView = view;
    // The debouncing listener ignores rapid repeated clicks, so a quick double tap runs the
    // handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOfficialWebsite();
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_OfficialMailbox, "method 'onClickOfficialMailbox'");
    officialMailboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOfficialMailbox();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ReportPhone, "method 'onClickReportPhone'");
    reportPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReportPhone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutusActivity target = this.target;
    // Checking and then nulling target first makes a second unbind fail at once, before it touches
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersionName = null;

    // Removing the listeners stops the row views from holding the activity through the anonymous
    // click handlers.
    officialWebsiteView.setOnClickListener(null);
    officialWebsiteView = null;
    officialMailboxView.setOnClickListener(null);
    officialMailboxView = null;
    reportPhoneView.setOnClickListener(null);
    reportPhoneView = null;
  }
}
