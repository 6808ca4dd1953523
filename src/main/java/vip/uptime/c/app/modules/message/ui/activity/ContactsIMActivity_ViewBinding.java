/*
 * Butter Knife binding for ContactsIMActivity: the constructor finds the RecyclerView and the
 * IndexBar side bar by id in the source view, failing if either is absent or of another type, and
 * unbind nulls both fields.
 */
package vip.uptime.c.app.modules.message.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import vip.uptime.c.app.R;
import vip.uptime.c.app.widget.IndexBar;

public class ContactsIMActivity_ViewBinding implements Unbinder {

    private ContactsIMActivity target;

    @UiThread
    public ContactsIMActivity_ViewBinding(ContactsIMActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.indexBar = Utils.findRequiredViewAsType(source, R.id.share_add_contact_sidebar, "field 'indexBar'", IndexBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactsIMActivity target = this.target;
        // Unbinding twice throws, since the target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mRecyclerView = null;
        target.indexBar = null;
    }
}
