/*
 * Connects MediaPlayFragment to its inflated views. The constructor looks up required views by id,
 * fills skbLoopProgress and btnClick, and attaches debouncing click listeners that call
 * onClickClick and onClickReport. unbind releases the target fields and listeners; the fragment
 * calls it from onDestroyView.
 */
package vip.uptime.c.app.modules.studio.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;
import vip.uptime.c.app.widget.RangeSeekBar;

public class MediaPlayFragment_ViewBinding implements Unbinder {
  private MediaPlayFragment target;

  private View btnClickView;
  private View btnReportView;

  @UiThread
  public MediaPlayFragment_ViewBinding(final MediaPlayFragment target, View source) {
    this.target = target;

    // The required-view lookups fail when the id is missing from the layout; the quoted text names
    // the field or method in that error.
    target.skbLoopProgress = Utils.findRequiredViewAsType(source, R.id.skbLoopProgress, "field 'skbLoopProgress'", RangeSeekBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_click, "field 'btnClick' and method 'onClickClick'");
    target.btnClick = Utils.castView(view, R.id.btn_click, "field 'btnClick'", Button.class);
    btnClickView = view;
    // The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_report, "method 'onClickReport'");
    btnReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickReport();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MediaPlayFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skbLoopProgress = null;
    target.btnClick = null;

    // Listeners are detached so the views stop holding the fragment.
    btnClickView.setOnClickListener(null);
    btnClickView = null;
    btnReportView.setOnClickListener(null);
    btnReportView = null;
  }
}
