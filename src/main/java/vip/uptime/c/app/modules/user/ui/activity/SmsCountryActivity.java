/*
 * Shows the list of phone countries and regions grouped by first letter, with a side index bar for
 * jumping to a group. initData asks the presenter to load the groups. showSmsCountries flattens
 * them into one list for the adapter and records the flat position where each group starts, which
 * feeds both the floating section headers and the index bar. Tapping a country posts a
 * CountryEvent carrying that entry and closes the screen.
 */
package vip.uptime.c.app.modules.user.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.app.event.CountryEvent;
import vip.uptime.c.app.modules.user.contract.SmsCountryContract;
import vip.uptime.app.modules.user.di.SmsCountryComponent;
import vip.uptime.c.app.modules.user.di.SmsCountryModule;
import vip.uptime.c.app.modules.user.entity.SmsCountryEntity;
import vip.uptime.app.modules.user.presenter.SmsCountryPresenter;
import vip.uptime.c.app.modules.user.ui.adapter.SmsCountryAdapter;
import vip.uptime.c.app.widget.FloatingBarItemDecoration;
import vip.uptime.c.app.widget.IndexBar;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/**
 * 手机国家/地区列表
 */
public class SmsCountryActivity extends BaseToolbarActivity<SmsCountryPresenter> implements SmsCountryContract.SmsCountryView{
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.share_add_contact_sidebar)
    IndexBar indexBar;

    /**
     * Both maps are keyed by the flat adapter position where a group starts; LinkedHashMap keeps
     * the groups in insertion order, which sets the order on the index bar.
     */
    private LinkedHashMap<Integer, String> sectionTitles = new LinkedHashMap<>();
    private LinkedHashMap<Integer, String> indexLetters = new LinkedHashMap<>();
    private List<SmsCountryEntity> countries = new ArrayList<>();
    /**
     * The flat list the adapter shows; it is refilled in place rather than replaced, because the
     * adapter was built on this list object.
     */
    private List<SmsCountryEntity.SmsCountryListBean> countryList = new ArrayList<>();

    private SmsCountryAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        SmsCountryComponent.builder().initialize(appComponent).smsCountryModule(new SmsCountryModule(this)).build().inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_sms_country;
    }

    @Override
    public void initView() {
        adapter = new SmsCountryAdapter(countryList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new FloatingBarItemDecoration(this, sectionTitles));
        indexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // A linear search over group starts: the first group with the touched letter wins,
                // and an offset of 0 puts that group's first item at the top.
                for (Integer index: indexLetters.keySet()) {
                    if (indexLetters.get(index).equals(s)) {
                        layoutManager.scrollToPositionWithOffset(index, 0);
                        break;
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view,
                                    int position) {

                // position indexes the flat list, which lines up with the adapter's rows.
                EventBus.getDefault().post(new CountryEvent(countryList.get(position)));
                finish();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mPresenter.loadCountries();
    }

    @Override
    public void showLoading() {
        startProgressDialog();
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
    }

    @Override
    public void showSmsCountries(PageData<SmsCountryEntity> countryList) {
        countries.clear();
        // A null page list leaves no groups, so the screen ends up empty.
        if (countryList.getList() != null) {
            countries.addAll(countryList.getList());
        }
        sectionTitles.clear();
        indexLetters.clear();
        this.countryList.clear();
        // i counts the entries added so far, so when a group begins it is that group's first flat
        // position; for example, groups of 3, 2 and 4 entries start at 0, 3 and 5, giving 9 rows.
        int i = 0;
        for (int j = 0; j < countries.size(); j ++) {
            // The first group is always labelled 常用, with an arrow in the index bar, whatever its
            // own letter.
            if (j == 0) {
                sectionTitles.put(i, "常用");
                indexLetters.put(i, "↑");
            } else {
                indexLetters.put(i, countries.get(j).getFirstLetter());
                sectionTitles.put(i, countries.get(j).getFirstLetter());
            }
            // A group with no entries leaves i unchanged, so the next group's keys overwrite its
            // map entries.
            for (SmsCountryEntity.SmsCountryListBean bean: countries.get(j).getSmsCountryList()) {
                i ++;
                this.countryList.add(bean);
            }
        }
        // A new list is built from the map values, so the letters keep group order.
        indexBar.setNavigators(new ArrayList<>(indexLetters.values()));
        adapter.notifyDataSetChanged();
        // Checked after the refresh, so an empty load still clears the old rows first.
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }
    }

    // Called when the list is empty; currently does nothing.
    public void showEmptyView() {
    }


    @OnClick(2131296607)
    void onclickBack() {
        finish();
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
