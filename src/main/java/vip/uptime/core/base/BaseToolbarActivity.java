package vip.uptime.core.base;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import vip.uptime.c.app.R;
import vip.uptime.core.mvp.BasePresenter;

/**
 * A screen with a toolbar: when its layout holds a Toolbar with the id toolbar, that toolbar
 * becomes the action bar (so option menus show in it) with a back arrow that goes back. When the
 * layout also holds a TextView with the id toolbar_title, the screen's title (setTitle) is shown
 * there instead of the toolbar's own title.
 */
public abstract class BaseToolbarActivity<P extends BasePresenter> extends BaseActivity<P> {
    private TextView mToolbarTitle;
    /**
     * The toolbar's back button (its navigation button), or null without a toolbar. A screen may
     * give it its own click listener in place of going back.
     */
    protected View txt_back;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        View toolbar = findViewById(R.id.toolbar);
        if (toolbar instanceof Toolbar) {
            setSupportActionBar((Toolbar) toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The navigation button is the last ImageButton the toolbar has added to itself.
            for (int i = 0; i < ((Toolbar) toolbar).getChildCount(); i++) {
                if (((Toolbar) toolbar).getChildAt(i) instanceof ImageButton) txt_back = ((Toolbar) toolbar).getChildAt(i);
            }
            View title = findViewById(R.id.toolbar_title);
            if (title instanceof TextView) {
                mToolbarTitle = (TextView) title;
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (mToolbarTitle != null) {
            mToolbarTitle.setText(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
