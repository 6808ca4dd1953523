/*
 * One vlayout row that hosts a horizontal RecyclerView of course type titles, where tapping a
 * title opens its course page in the in-app web screen. Each bind builds a new layout manager and
 * a new CourseTitleAdapter over the shared courseTypes list, replacing whatever the nested list
 * showed before.
 */
package vip.uptime.c.app.modules.home.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

import vip.uptime.c.app.R;
import vip.uptime.c.app.modules.home.entity.HomeEntity;
import vip.uptime.c.app.widget.CommonWebActivity;

public class CourseTypeAdapter extends BaseLayoutAdapter {
    private ArrayList<HomeEntity.CourseTypeListBean> courseTypes = new ArrayList<>();
    private Context context3;
    private CourseTitleAdapter subAdapter = null;

    public CourseTypeAdapter(Context context, ArrayList<HomeEntity.CourseTypeListBean> courseTypes, LayoutHelper layoutHelper, int rows, int sizes) {
        // Null items make the base report one row, and the fourth and fifth arguments become the
        // layout resource and the view type.
        super(context, layoutHelper, null, rows, sizes);
        this.context3 = context;
        this.courseTypes = courseTypes;
    }

    @Override
    public void bindItem(BaseViewHolder holder, int position) {
        super.bindItem(holder, position);
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context3);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        // Keeps the nested strip out of the outer list's nested scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        subAdapter = new CourseTitleAdapter(courseTypes);
        subAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String courseUrl = courseTypes.get(position).getCourseUrl();
                if(TextUtils.isEmpty(courseUrl))
                    return;

                String str = courseUrl;
                if(courseUrl.indexOf("http://") == -1 && courseUrl.indexOf("https://") == -1){
                    str = "http://" + courseUrl;
                }

                CommonWebActivity.start(context3, courseTypes.get(position).getCourseTypeName(), str);
            }
        });
        recyclerView.setAdapter(subAdapter);
    }
}
