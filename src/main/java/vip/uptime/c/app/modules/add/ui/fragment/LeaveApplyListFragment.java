/*
 * Lists leave applications in a RecyclerView and opens a details screen for a tapped row. initData
 * reads the "type" argument, which sets the adapter's filter and chooses the empty-state title.
 * The owner then pushes data through setApplyList, which refills the one list instance the adapter
 * was built with and shows an empty view when nothing is left. setApplyList depends on initData
 * having run first, because the adapter is null until then.
 */
package vip.uptime.c.app.modules.add.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.add.entity.LeaveApplyEntity;
import vip.uptime.c.app.modules.add.ui.adapter.LeaveApplyAdapter;
import vip.uptime.c.app.modules.add.ui.activity.LeaveApplyDetailsActivity;
import vip.uptime.core.base.BaseFragment;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

public class LeaveApplyListFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Starts at 0 but is replaced in initData by the "type" argument, which falls back to 1 when
     * the key is missing. Only 1 and 2 get an empty-state title.
     */
    private int type = 0;    //  1 已审核的申请 2 待审核的申请
    /**
     * This same list object is passed to the adapter, so it is refilled in place and never
     * reassigned.
     */
    private List<LeaveApplyEntity.ApplyListBean> applyList = new ArrayList<>();
    private LeaveApplyAdapter adapter = null;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recyclerview,container,false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        // Needs an arguments bundle to have been set on the fragment; getArguments() is
        // dereferenced directly.
        type = getArguments().getInt("type", 1);

        adapter = new LeaveApplyAdapter(applyList);
        adapter.setFilterType(type);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position is used as an index into applyList, which is also the
                // adapter's data.
                LeaveApplyEntity.ApplyListBean applyListBean = applyList.get(position);
                Intent intent = new Intent(getActivity(), LeaveApplyDetailsActivity.class);
                // putExtra accepts this object, so ApplyListBean has to be Serializable or
                // Parcelable.
                intent.putExtra("LeaveApplyObj", applyListBean);
                AppUtils.startActivity(getActivity(), intent);
            }
        });
    }

    /**
     * Left empty: this fragment takes nothing from the AppComponent.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Passing null or an empty list clears the rows and leads to the empty view. The incoming
     * list's elements are copied into the field list rather than the reference being kept.
     */
    public void setApplyList(List<LeaveApplyEntity.ApplyListBean> applyList) {
        this.applyList.clear();
        if (applyList != null) {
            this.applyList.addAll(applyList);
        }

        adapter.notifyDataSetChanged();

        // adapter.getData() is read here, which after the refill above holds the same elements as
        // this.applyList.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    /**
     * Builds and installs the empty-state view. The parent is passed only so layout params are
     * made, and the view is not attached. The icon and content line are hidden, the container is
     * stretched to fill the height, and the title gets a negative top margin of
     * AppUtils.dip2px(getActivity(), 30).
     */
    public void showEmptyView() {
        View emptyView;
        emptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1,
                (ViewGroup) mRecyclerView.getParent(),
                false);
        emptyView.findViewById(R.id.iv_icon).setVisibility(View.GONE);
        emptyView.findViewById(R.id.tv_content).setVisibility(View.GONE);

        LinearLayout linearLayout = (LinearLayout) (emptyView.findViewById(R.id.linearLayout));
        linearLayout.getLayoutParams().height = LinearLayout.LayoutParams.MATCH_PARENT;


        int height = AppUtils.dip2px(getActivity(), 30);
        View tvTitle = emptyView.findViewById(R.id.tv_title);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();
        layoutParams.setMargins(0, -height, 0, 0);

        // For any type other than 1 or 2, the title keeps whatever text the layout defines.
        if (type == 1) {
            ((TextView)emptyView.findViewById(R.id.tv_title)).setText("暂无已审核的请假申请");
        } else if (type == 2) {
            ((TextView)emptyView.findViewById(R.id.tv_title)).setText("暂无待审核的请假申请");
        }

        // Footers are removed before the empty view is set, and then the adapter is set on the
        // RecyclerView again.
        adapter.removeAllFooterView();
        adapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(adapter);
    }
}
