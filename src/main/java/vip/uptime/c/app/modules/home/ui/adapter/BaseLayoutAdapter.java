/*
 * Common base for the home page's vlayout section adapters. Each instance owns one layout helper,
 * one layout resource and one view type, and subclasses only fill in bindItem. RecyclerView's
 * create and bind calls are routed to createItemView and bindItem, and the holder is cast to
 * BaseViewHolder.
 */
package vip.uptime.c.app.modules.home.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BaseLayoutAdapter<T> extends DelegateAdapter.Adapter {
    private Context context;
    private LayoutHelper layoutHelper;
    private int layoutResId = -1;
    private List<T> items;

    private int viewType = -1;

    protected BaseLayoutAdapter(Context context, LayoutHelper layoutHelper,
                                List<T> items, int layoutResId, int viewType) {
        this.context = context;
        this.layoutHelper = layoutHelper;
        this.layoutResId = layoutResId;
        this.items = items;
        this.viewType = viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    // Inflates the layout only for this adapter's own view type
    public BaseViewHolder createItemView(ViewGroup parent, int viewType) {
        if (viewType == this.viewType) {
            return new BaseViewHolder(LayoutInflater.from(context)
                    .inflate(layoutResId, parent, false));
        }
        // Reached only for a view type other than this adapter's own, because getItemViewType
        // reports this.viewType for every row.
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return this.viewType;
    }

    @Override
    public int getItemCount() {
        // A null list means a single fixed row, such as a header, title or banner. A non-null list
        // gives one row per element, so an empty list shows nothing.
        return items == null ? 1 : items.size();
    }

    /**
     * No-op hook that subclasses override to fill the inflated view for the given position.
     */
    public void bindItem(BaseViewHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only builds BaseViewHolder instances through
        // createItemView.
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }
}
