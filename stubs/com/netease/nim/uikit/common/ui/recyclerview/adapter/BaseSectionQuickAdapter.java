/*
 * Stand-in for the NetEase IM UI kit's BaseSectionQuickAdapter: a recycler adapter over
 * SectionEntity items, with one layout for section headers and one for content items. Headers go
 * to convertHead, content items to convert, which also learns whether the list is scrolling.
 * Footer views sit in one vertical layout shown as an extra last row while it holds any.
 */
package com.netease.nim.uikit.common.ui.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.netease.nim.uikit.common.ui.recyclerview.entity.SectionEntity;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSectionQuickAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    protected static final int SECTION_HEADER_VIEW = 0x00000444;
    private static final int CONTENT_VIEW = 0;
    private static final int FOOTER_VIEW = 0x00000555;

    protected Context mContext;
    protected List mData;
    private final RecyclerView recyclerView;
    private final int layoutResId;
    private final int sectionHeadResId;
    private LinearLayout mFooterLayout;

    public BaseSectionQuickAdapter(RecyclerView recyclerView, int layoutResId, int sectionHeadResId, List data) {
        this.recyclerView = recyclerView;
        this.mContext = recyclerView.getContext();
        this.layoutResId = layoutResId;
        this.sectionHeadResId = sectionHeadResId;
        // A null list becomes a new empty list, so mData is never null.
        this.mData = data == null ? new ArrayList() : data;
    }

    protected abstract void convert(BaseViewHolder helper, Object item, int position, boolean isScrolling);

    protected abstract void convertHead(BaseViewHolder helper, SectionEntity item);

    public List getData() {
        return mData;
    }

    public void addFooterView(View footer) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mFooterLayout.addView(footer);
        notifyDataSetChanged();
    }

    public void removeAllFooterView() {
        if (mFooterLayout == null || mFooterLayout.getChildCount() == 0) return;
        mFooterLayout.removeAllViews();
        notifyDataSetChanged();
    }

    private int getFooterLayoutCount() {
        return mFooterLayout == null || mFooterLayout.getChildCount() == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // Data items plus one row holding every footer; this stub has no header-view, empty-view
        // or load-more rows.
        return mData.size() + getFooterLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position >= mData.size()) return FOOTER_VIEW;
        return ((SectionEntity) mData.get(position)).isHeader ? SECTION_HEADER_VIEW : CONTENT_VIEW;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == FOOTER_VIEW) {
            // The one footer layout moves to the new holder, leaving any old one.
            if (mFooterLayout.getParent() instanceof ViewGroup) ((ViewGroup) mFooterLayout.getParent()).removeView(mFooterLayout);
            return new BaseViewHolder(mFooterLayout);
        }
        int layout = viewType == SECTION_HEADER_VIEW ? sectionHeadResId : layoutResId;
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder.getItemViewType() == FOOTER_VIEW) return;
        Object item = mData.get(position);
        if (holder.getItemViewType() == SECTION_HEADER_VIEW) {
            convertHead(holder, (SectionEntity) item);
        } else {
            // isScrolling comes from the RecyclerView's scroll state at bind time, so any state
            // other than idle counts as scrolling.
            convert(holder, item, position, recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE);
        }
    }
}
