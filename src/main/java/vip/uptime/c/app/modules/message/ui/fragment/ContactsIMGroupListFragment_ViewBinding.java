/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout fields to views found in the given
 * root, and clears them again on unbind.
 */
package vip.uptime.c.app.modules.message.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;

public class ContactsIMGroupListFragment_ViewBinding implements Unbinder {
  private ContactsIMGroupListFragment target;

  @UiThread
  public ContactsIMGroupListFragment_ViewBinding(ContactsIMGroupListFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if either id is missing from source or the view has a
    // different type, and the error message names the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsIMGroupListFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its views; this is why stopLoading checks
    // mSwipeRefreshLayout for null.
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
