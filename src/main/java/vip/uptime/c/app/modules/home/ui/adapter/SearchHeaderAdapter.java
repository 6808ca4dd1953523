/*
 * Single-row header for the home list that holds a search box and a history button. Tapping the
 * search box opens HomeSearchActivity with the officeId given at construction, and tapping history
 * opens HomeHistoryActivity with no extras. Both listeners are attached again on every bind.
 */
package vip.uptime.c.app.modules.home.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.home.ui.activity.HomeHistoryActivity;
import vip.uptime.c.app.modules.home.ui.activity.HomeSearchActivity;
import vip.uptime.core.utils.AppUtils;

public class SearchHeaderAdapter extends BaseLayoutAdapter {
    private String officeId;
    private Activity activity;

    public SearchHeaderAdapter(String officeId, Activity activity, LayoutHelper layoutHelper, int rows, int sizes) {
        // With null items the base reports one row, and the Activity also serves as the inflation
        // context.
        super(activity, layoutHelper, null, rows, sizes);
        this.activity = activity;
        this.officeId = officeId;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        super.bindItem(holder, position);

        holder.setOnClickListener(R.id.vide_search_edit, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, HomeSearchActivity.class);
                // The search screen receives the office id under the key officeId, exactly as it
                // was passed to the constructor.
                intent.putExtra("officeId", officeId);
                AppUtils.startActivity(activity, intent);
            }
        });

        holder.setOnClickListener(R.id.tv_history, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.startActivity(activity, HomeHistoryActivity.class);
            }
        });
    }
}
