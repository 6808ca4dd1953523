/*
 * Shows the signed-in user's students as one flat, scrollable list split into sections by pinyin
 * initial, with a side index bar for jumping to a section and a local name search shown in a
 * second list. showContacts flattens the groups it receives into the shared students list and
 * records where each section starts in sectionLetters. The main adapter, the floating section
 * decoration and the index bar all read from those two structures. Search copies matching beans
 * into searchResults without copying the beans themselves, so a follow toggle made in search
 * results also shows in the main list. Any EmptyEventJ posted while the view exists reloads the
 * list, because the fragment registers on the EventBus in initData and unregisters in
 * onDestroyView.
 */
package vip.uptime.c.app.modules.message.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import vip.uptime.app.event.EmptyEventJ;
import vip.uptime.app.modules.message.adapter.StudentContactsAdapter;
import vip.uptime.app.modules.message.component.DaggerContactsIMStudentListFragmentComponent;
import vip.uptime.app.modules.message.module.ContactsIMStudentListModule;
import vip.uptime.app.modules.message.presenter.ContactsIMStudentListPresenter;
import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.message.contract.ContactsIMStudentListContract;
import vip.uptime.c.app.modules.message.entity.ContactsIMStudentEntity;
import vip.uptime.c.app.modules.message.entity.ContactsListEntity;
import vip.uptime.c.app.modules.user.ui.activity.UserHomeIMActivity;
import vip.uptime.c.app.utils.UserHelper;
import vip.uptime.c.app.widget.CleanableEditText;
import vip.uptime.c.app.widget.FloatingBarItemDecoration;
import vip.uptime.c.app.widget.IndexBar;
import vip.uptime.core.base.BaseFragment;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;
import vip.uptime.core.utils.DeviceUtils;

/**
 * Serves as the view half of the student-contacts contract, with mPresenter injected through
 * setupFragmentComponent.
 */
public class ContactsIMStudentListFragment extends BaseFragment<ContactsIMStudentListPresenter> implements ContactsIMStudentListContract.ContactsIMStudentListView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.share_add_contact_sidebar)
    IndexBar indexBar;

    @BindView(R.id.search_edit)
    CleanableEditText mSearchEdit;

    @BindView(R.id.recyclerViewSearch)
    RecyclerView mRecyclerViewSearch;

    @BindView(R.id.txt_search_cancel)
    TextView mSearchCancel;

    @BindView(R.id.rl_Search)
    RelativeLayout rlSearch;


    private StudentContactsAdapter contactsAdapter;
    private LinearLayoutManager layoutManager;

    private StudentContactsAdapter searchAdapter;


    /**
     * Holds the groups exactly as they were last received, each group carrying a pinyin initial
     * and its students.
     */
    private List<ContactsIMStudentEntity> contacts = new ArrayList<>();
    /**
     * Holds every student of every group, flattened in group order, and backs the main adapter.
     */
    private List<ContactsIMStudentEntity.StudentListBean> students = new ArrayList<>();
    /**
     * Insertion order matters: the index bar shows letters in this order, and the touch listener
     * scans the keys in this order.
     */
    private LinkedHashMap<Integer, String> sectionLetters = new LinkedHashMap<>();//section position  and it's letter

    /**
     * Holds references to the same bean objects that are in students, so changing a bean here also
     * changes the main list.
     */
    private List<ContactsIMStudentEntity.StudentListBean> searchResults = new ArrayList<>();
    /**
     * Created on the thread that builds the fragment and used only to defer the search to a later
     * pass of that thread's loop.
     */
    private Handler handler = new Handler();

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerContactsIMStudentListFragmentComponent
                .builder()
                .initialize(appComponent)
                .module(new ContactsIMStudentListModule(this))
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public Activity getActivity5() {
        return super.getActivity();
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message_contacts_studnet_list, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // showContacts later refills this same students list in place and only calls
        // notifyDataSetChanged; it never hands the adapter new data.
        contactsAdapter = new StudentContactsAdapter(students);
        mRecyclerView.setAdapter(contactsAdapter);
        mRecyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(getActivity()));
        // The decoration gets the same map that showContacts clears and refills, so its headers
        // follow each reload.
        mRecyclerView.addItemDecoration(new FloatingBarItemDecoration(getActivity(), sectionLetters));

        indexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {//touch Index bar scrollTo RecyclerView position
                // Takes the first key whose letter matches, and does nothing if no section has the
                // touched letter. Example: groups A with 2 students and B with 3 give {0:"A",
                // 2:"B"}, so touching "B" puts position 2 at the top.
                for (Integer pos : sectionLetters.keySet()) {
                    if (sectionLetters.get(pos).equals(letter)) {
                        layoutManager.scrollToPositionWithOffset(pos, 0);
                        return;
                    }
                }
            }
        });
        contactsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserHelper.isChaoChe(getActivity());
                Intent intent = new Intent(getActivity(), UserHomeIMActivity.class);
                // The position lines up with students because this adapter displays that list.
                intent.putExtra("USER_ID_TAG", students.get(position).getUserId());
                AppUtils.startActivity(getActivity(),intent);
            }
        });
        contactsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.cbk_follow) {
                    ContactsIMStudentEntity.StudentListBean student = students.get(position);
                    CheckBox checkBox = (CheckBox) view;
                    // The click has already toggled the CheckBox before this listener runs, so
                    // isChecked() gives the new state, stored as "1" or "0".
                    student.setIsGuanzhu(checkBox.isChecked()?"1":"0");
                    // The bean changes before the request is sent, and showFollowResult only shows
                    // a message.
                    mPresenter.addFollow(checkBox.isChecked(), students.get(position).getUserId(), null);
                    contactsAdapter.notifyDataSetChanged();
                }
            }
        });
        mPresenter.loadStudents();

        searchAdapter = new StudentContactsAdapter(searchResults);
        mRecyclerViewSearch.setAdapter(searchAdapter);
        mRecyclerViewSearch.setLayoutManager(new LinearLayoutManager(getActivity()));

        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserHelper.isChaoChe(getActivity());
                Intent intent = new Intent(getActivity(), UserHomeIMActivity.class);
                intent.putExtra("USER_ID_TAG", searchResults.get(position).getUserId());
                AppUtils.startActivity(getActivity(),intent);
            }
        });

        searchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.cbk_follow) {
                    ContactsIMStudentEntity.StudentListBean student = searchResults.get(position);
                    CheckBox checkBox = (CheckBox) view;
                    student.setIsGuanzhu(checkBox.isChecked()?"1":"0");
                    // The same bean also sits in students, so both adapters are refreshed below.
                    mPresenter.addFollow(checkBox.isChecked(), searchResults.get(position).getUserId(), null);
                    searchAdapter.notifyDataSetChanged();
                    contactsAdapter.notifyDataSetChanged();
                }
            }
        });

        mSearchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, int actionId, KeyEvent event) {

                // Only the search action is consumed; returning false for any other action lets
                // the default editor handling run.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    final String keyword = mSearchEdit.getText().toString();
                    // An empty keyword shows a hint and still consumes the action, so no search
                    // runs.
                    if (keyword == null || keyword.length() == 0) {
                        AppUtils.makeText(getActivity(), "输入学员姓名搜索指定学员");
                        return true;
                    } else {
                        DeviceUtils.hideSoftKeyboard(getActivity(), v);
                        // Posting lets the keyboard hide and the current event finish before the
                        // loading dialog appears and the filtering runs.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                showLoading();

                                searchResults.clear();

                                // match students whose full name contains the keyword
                                for (ContactsIMStudentEntity.StudentListBean student : students) {
                                    // This is a case-sensitive substring match, so keyword "明"
                                    // matches both "李明" and "明华".
                                    int index = student.getUserFullName().indexOf(keyword);
                                    if (index > -1) {
                                        searchResults.add(student);
                                    }
                                }
                                searchAdapter.notifyDataSetChanged();
                                // The empty view is set up only when nothing matched, after any
                                // footer has been removed.
                                if (searchAdapter.getData().size() == 0) {
                                    View view = LayoutInflater.from(mRecyclerViewSearch.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerViewSearch.getParent(), false);
                                    ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(R.drawable.icon_no_result);
                                    ((TextView) view.findViewById(R.id.tv_title)).setText("未搜索指定学员");
                                    ((TextView) view.findViewById(R.id.tv_content)).setVisibility(View.GONE);
                                    searchAdapter.removeAllFooterView();
                                    searchAdapter.setEmptyView(view);
                                    // Setting the same adapter again forces the list to redraw
                                    // with the new empty view.
                                    mRecyclerViewSearch.setAdapter(searchAdapter);
                                }
                                stopLoading();
                            }
                        });
                        return true;
                    }
                }
                return false;
            }
        });

        EventBus.getDefault().register(this);
    }

    @Override
    public void showMessage(String message) {
        AppUtils.makeText(getActivity(), message);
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
    public void showContacts(PageData<ContactsIMStudentEntity> studentData) {
        // A null list from the server is treated as no groups.
        contacts.clear();
        if (studentData.getList() != null) {
            contacts.addAll(studentData.getList());
        }
        int position = 0;
        sectionLetters.clear();
        students.clear();
        for (int i = 0; i < contacts.size(); i++) {
            // The key is the flattened position of the group's first student. A group with no
            // students shares its key with the next group, whose letter then replaces it.
            sectionLetters.put(position, contacts.get(i).getPinyinFirst());
            for (ContactsIMStudentEntity.StudentListBean student: contacts.get(i).getStudentList()){
                position++;
                students.add(student);
            }
        }
        // The letters are taken from the map's values in insertion order, after any replacements
        // caused by empty groups.
        indexBar.setNavigators(new ArrayList<String>(sectionLetters.values()));
        contactsAdapter.notifyDataSetChanged();
        if (contactsAdapter.getData().size() == 0) {
            showEmptyContacts();
        }
        // A hidden search bar means search mode is active, so a reload ends search mode and clears
        // the old results.
        if(rlSearch.getVisibility() == View.GONE) {
            onSearchCancel();
        }
    }

    public void showEmptyContacts() {
        // The view is inflated against the list's parent without being attached, so that its
        // layout params are built.
        View view = LayoutInflater.from(mRecyclerView.getContext()).inflate(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent(), false);
        LinearLayout linearLayout = view.findViewById(R.id.linearLayout);
        // Makes the empty view fill the list's height.
        linearLayout.getLayoutParams().height = RecyclerView.LayoutParams.MATCH_PARENT;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.findViewById(R.id.tv_title).getLayoutParams();
        // Moves the title up by 50dp; the value is converted to pixels for this device.
        layoutParams.setMargins(0, -AppUtils.dip2px(getActivity(), 50f), 0, 0);
        // The title depends on the stored user type; any other value keeps the layout's default
        // texts.
        if("student".equals(DataHelper.getStringSF(getContext(), "USER_STATE_TYPE"))) {
            ((TextView) view.findViewById(R.id.tv_title)).setText("你还没有同学");
            ((TextView) view.findViewById(R.id.tv_content)).setVisibility(View.GONE);
        }else if("teacher".equals(DataHelper.getStringSF(getContext(), "USER_STATE_TYPE"))){
            ((TextView) view.findViewById(R.id.tv_title)).setText("你还没有学生");
            ((TextView) view.findViewById(R.id.tv_content)).setVisibility(View.GONE);
        }
        contactsAdapter.removeAllFooterView();
        contactsAdapter.setEmptyView(view);
        // Setting the same adapter again makes the list show the new empty view.
        mRecyclerView.setAdapter(contactsAdapter);
    }

    @Override
    public void showFollowResult(boolean followed, ContactsListEntity contact) {
        if (followed) {
            showMessage("关注成功");
        } else {
            showMessage("取消关注成功");
        }
    }

    @OnClick(R.id.search_edit)
    void onSearchEdit(CleanableEditText searchEdit) {
        // Hides the search bar, so showContacts can later tell that search mode is active.
        rlSearch.setVisibility(View.GONE);

        mSearchCancel.setVisibility(View.VISIBLE);
        mRecyclerViewSearch.setVisibility(View.VISIBLE);

        // onSearchCancel made the field unfocusable, so a tap first comes here as a click; focus
        // in touch mode also needs focusableInTouchMode set.
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();

        DeviceUtils.showSoftKeyboard(getActivity(), searchEdit);
    }

    @OnClick(R.id.txt_search_cancel)
    void onSearchCancel() {
        // setFocusable(false) also clears focusableInTouchMode, so the next tap reaches
        // onSearchEdit as a click instead of simply focusing the field.
        mSearchEdit.setFocusable(false);
        mSearchEdit.setText("");
        DeviceUtils.hideSoftKeyboard(getActivity(), mSearchEdit);
        searchResults.clear();
        // Clears results so that a later search starts from an empty list.
        searchAdapter.notifyDataSetChanged();
        mSearchCancel.setVisibility(View.GONE);
        mRecyclerViewSearch.setVisibility(View.GONE);

        rlSearch.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EmptyEventJ event) {
        // Every EmptyEventJ triggers a full reload; ThreadMode.MAIN delivers it on the UI thread,
        // which touches views.
        mPresenter.loadStudents();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters after super, pairing with the single registration made in initData for each
        // created view.
        EventBus.getDefault().unregister(this);
    }

}
