/*
 * Connects FindFragment to its inflated layout. The constructor looks up each required view by id,
 * stores the two field views on the fragment and attaches debounced click listeners that call its
 * handlers; unbind undoes all of it. The class keeps its own reference to every clicked view so
 * that unbind can still remove the listeners after the fragment's fields are cleared. unbind must
 * run once, after construction.
 */
package vip.uptime.c.app.modules.find.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class FindFragment_ViewBinding implements Unbinder {
  private FindFragment target;

  private View viewStreeter;

  private View viewStudio;

  private View viewScan;

  private View viewShake;

  private View viewShopping;

  @UiThread
  public FindFragment_ViewBinding(final FindFragment target, View source) {
    this.target = target;

    View view;
    // The quoted text describes the binding in the error raised when the id is missing from the
    // layout, so a missing view fails here rather than later with a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar'", TextView.class);
    // The streeter row is both a field and a click target, so it is looked up once as a plain View
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.lly_streeter, "field 'llyStreeter' and method 'developing'");
    target.llyStreeter = Utils.castView(view, R.id.lly_streeter, "field 'llyStreeter'", LinearLayout.class);
    viewStreeter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.developing();
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_studio, "method 'btnStudio'");
    viewStudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnStudio();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'developing'");
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.developing();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shake, "method 'developing'");
    viewShake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.developing();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shopping, "method 'developing'");
    viewShopping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.developing();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindFragment target = this.target;
    // A second call finds target already null and throws, so unbinding works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.llyStreeter = null;

    viewStreeter.setOnClickListener(null);
    viewStreeter = null;
    viewStudio.setOnClickListener(null);
    viewStudio = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewShake.setOnClickListener(null);
    viewShake = null;
    viewShopping.setOnClickListener(null);
    viewShopping = null;
  }
}
