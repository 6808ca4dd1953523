/*
 * Single-row footer for a vlayout list that shows a progress bar and loading text while loading is
 * set and hides both otherwise. It overrides onBindViewHolder directly, so the base bindItem hook
 * never runs for this row.
 */
package vip.uptime.c.app.modules.home.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;

import vip.uptime.c.app.R;

public class LoadMoreAdapter extends BaseLayoutAdapter {
    private Context context4;

    /**
     * Read only when the footer is bound, so the row must be rebound after a change before the new
     * state shows.
     */
    private Boolean loading = false;
    public void setLoading(Boolean loading) {
        this.loading = loading;
    }

    public LoadMoreAdapter(Context context, int count, LayoutHelper layoutHelper, int rows, int sizes) {
        super(context, layoutHelper, null, rows, sizes);
        this.context4 = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView txt = holder.itemView.findViewById(R.id.textview);
        ProgressBar progressBar = holder.itemView.findViewById(R.id.progressbar);
        if(loading){
            txt.setText(R.string.loading);
            txt.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            // The end text is set, but the text view is then hidden, so nothing shows when not
            // loading.
            txt.setText(R.string.load_end);
            txt.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
    }

}
