/*
 * Fills the fragment's six annotated view fields from the inflated layout and routes clicks on the
 * search field and the cancel text to onSearchEdit and onSearchCancel. unbind reverses all of it:
 * it nulls the fields and removes both listeners, and it can succeed only once.
 */
package vip.uptime.c.app.modules.message.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;
import vip.uptime.c.app.widget.CleanableEditText;
import vip.uptime.c.app.widget.IndexBar;

public class ContactsIMStudentListFragment_ViewBinding implements Unbinder {
  private ContactsIMStudentListFragment target;

  /**
   * The search field is kept so unbind can remove its click listener.
   */
  private View viewSearchEdit;

  private View viewSearchCancel;

  @UiThread
  public ContactsIMStudentListFragment_ViewBinding(final ContactsIMStudentListFragment target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired helpers throw if the id is missing or the view has the wrong
    // type, so a layout mismatch fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.share_add_contact_sidebar, "field 'indexBar'", IndexBar.class);
    target.mRecyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.recyclerViewSearch, "field 'mRecyclerViewSearch'", RecyclerView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_Search, "field 'rlSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.search_edit, "field 'mSearchEdit' and method 'onSearchEdit'");
    target.mSearchEdit = Utils.castView(view, R.id.search_edit, "field 'mSearchEdit'", CleanableEditText.class);
    viewSearchEdit = view;
    // The debouncing listener ignores a second click that arrives before it resets itself on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is cast to CleanableEditText to match onSearchEdit's parameter.
        target.onSearchEdit(Utils.castParam(v, "doClick", 0, "onSearchEdit", 0, CleanableEditText.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_search_cancel, "field 'mSearchCancel' and method 'onSearchCancel'");
    target.mSearchCancel = Utils.castView(view, R.id.txt_search_cancel, "field 'mSearchCancel'", TextView.class);
    viewSearchCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsIMStudentListFragment target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.indexBar = null;
    target.mRecyclerViewSearch = null;
    target.rlSearch = null;
    target.mSearchEdit = null;
    target.mSearchCancel = null;

    // Removing the listeners drops the views' references to the fragment.
    viewSearchEdit.setOnClickListener(null);
    viewSearchEdit = null;
    viewSearchCancel.setOnClickListener(null);
    viewSearchCancel = null;
  }
}
