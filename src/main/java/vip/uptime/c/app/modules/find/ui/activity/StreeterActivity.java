/*
 * Shows a screen that only inflates the activity_find_streeter layout; it sets up no injection, no
 * views and no data, so nothing is loaded at runtime.
 */
package vip.uptime.c.app.modules.find.ui.activity;

import android.os.Bundle;

import vip.uptime.c.app.R;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;

public class StreeterActivity extends BaseToolbarActivity {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_find_streeter;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
