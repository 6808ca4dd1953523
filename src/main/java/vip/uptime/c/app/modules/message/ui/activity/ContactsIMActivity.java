/*
 * Lets the user pick contacts to create a chat group or to add members to an existing one.
 * initView reads groupId and isSingle from the intent and wires a RecyclerView with a letter side
 * bar. initData asks the presenter for contacts; they return through setContacts, which flattens
 * them into one user list and a map from list position to index letter. Checkbox clicks maintain
 * selectedUsers, and the menu's submit action turns that set into a create-group request (after a
 * name dialog) or a join-group request, while in single-select mode a row tap returns that user as
 * the activity result.
 */
package vip.uptime.c.app.modules.message.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import vip.uptime.c.app.R;
import vip.uptime.c.app.base.PageData;
import vip.uptime.c.app.modules.message.contract.ContactsIMContract;
import vip.uptime.app.modules.message.component.DaggerContactsIMActivityComponent;
import vip.uptime.app.modules.message.module.ContactsIMModule;
import vip.uptime.c.app.modules.message.entity.ContactsIMEntity;
import vip.uptime.c.app.modules.message.entity.qo.JoinGroupQo;
import vip.uptime.c.app.modules.message.entity.qo.createGroupQo;
import vip.uptime.app.modules.message.presenter.ContactsIMPresenter;
import vip.uptime.app.modules.message.adapter.ContactsImAdapter;
import vip.uptime.app.modules.message.dialog.GroupNameDialog;
import vip.uptime.c.app.widget.FloatingBarItemDecoration;
import vip.uptime.c.app.widget.IndexBar;
import vip.uptime.core.base.BaseToolbarActivity;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.utils.AppUtils;

/**
 * @description 说明 联系人列表
 * params 参数
 * groupId 为null时，新建群组
 * 不为null时，添加成员
 * isSingle    是否单选，true: 单选，默认false
 */
public class ContactsIMActivity extends BaseToolbarActivity<ContactsIMPresenter> implements ContactsIMContract.ContactsIMView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    // 右侧导航条
    @BindView(R.id.share_add_contact_sidebar)
    IndexBar indexBar;

    /**
     * Grouped server data, one entry per index letter; rebuilt on every setContacts.
     */
    private List<ContactsIMEntity> contacts = new ArrayList<>();
    /**
     * Flat rows shown by the adapter; the adapter is built on this same list, so it is refilled in
     * place rather than replaced.
     */
    private List<ContactsIMEntity.UserListBean> userList = new ArrayList<>();
    /**
     * Maps the userList position where each letter group starts to that letter, in insertion
     * order; shared with the item decoration and the side bar.
     */
    private LinkedHashMap<Integer, String> letterIndex = new LinkedHashMap<>();
    private ContactsImAdapter adapter;
    private LinearLayoutManager layoutManager;
    private GroupNameDialog groupNameDialog;

    private String groupId;
    /**
     * Users ticked in multi-select mode; only these are sent on submit.
     */
    private Set<ContactsIMEntity.UserListBean> selectedUsers = new HashSet<>();//选中的好友
    private boolean singleSelect = false;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerContactsIMActivityComponent
                .builder()
                .initialize(appComponent)
                .contactsIMModule(new ContactsIMModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_message_contacts_im;
    }

    @Override
    public void initView() {
        // A null groupId makes submit create a new group; otherwise the selection is added to that
        // group.
        groupId = getIntent().getStringExtra("groupId");
        singleSelect = getIntent().getBooleanExtra("isSingle", false);
        adapter = new ContactsImAdapter(userList);
        mRecyclerView.setAdapter(adapter);

        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter.setSingleSelect(singleSelect);
        mRecyclerView.addItemDecoration(new FloatingBarItemDecoration(this, letterIndex));

        indexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                for (Integer key : letterIndex.keySet()) {
                    // Walks the map in insertion order and scrolls to the first group whose letter
                    // equals the touched one, placing it at the top; a letter with no group leaves
                    // the list where it is.
                    if (letterIndex.get(key).equals(s)) {
                        layoutManager.scrollToPositionWithOffset(key, 0);
                        return;
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cb_selcect:
                        // The row's selected flag and selectedUsers are both updated from the
                        // checkbox state, so submitSelected sees the same choice as the list.
                        userList.get(position).setSelected(((CheckBox)view).isChecked());
                        if (((CheckBox) view).isChecked()) {
                            selectedUsers.add(userList.get(position));
                        } else {
                            selectedUsers.remove(userList.get(position));
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // In single-select mode a tap ends the screen at once, returning a one-element id list
        // under RESULT_DATA and the user's name under name, with RESULT_OK.
        if (singleSelect) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    ArrayList<String> alreadyUids = new ArrayList<>();
                    alreadyUids.add(((ContactsImAdapter)adapter).getData().get(position).getUserId());
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("RESULT_DATA", alreadyUids);
                    intent.putExtra("name", ((ContactsImAdapter)adapter).getData().get(position).getUserName());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        }

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mPresenter.loadContacts(groupId);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The submit menu exists only in multi-select mode, so submitSelected can run only there.
        if (!singleSelect) {
            getMenuInflater().inflate(R.menu.menu_contacts_im_btn, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_submit) {
            submitSelected();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setContacts(PageData<ContactsIMEntity> contactsIMEntityPageData) {
        // A null list from the server is treated as empty.
        contacts.clear();
        if (contactsIMEntityPageData.getList() != null) {
            contacts.addAll(contactsIMEntityPageData.getList());
        }

        letterIndex.clear();
        userList.clear();

        // position counts rows already added, so each letter is keyed by its first row; e.g.
        // groups A with 3 users and B with 2 give {0:A, 3:B} and 5 rows. A group with no users
        // shares its key with the next group, whose letter then replaces it.
        int position = 0;
        for (int i = 0; i < contacts.size(); i++) {
            letterIndex.put(position, contacts.get(i).getPinyinFirst());
            for (ContactsIMEntity.UserListBean user : contacts.get(i).getUserList()) {
                position++;
                userList.add(user);
            }
        }

        // The side bar shows the letters in the order they were inserted.
        indexBar.setNavigators(new ArrayList<>(letterIndex.values()));

        adapter.notifyDataSetChanged();
        //数据为空,也显示  无数据
        if (adapter.getData().size() == 0) {
            showEmptyView();
        }

    }

    /**
     * 显示没有数据的界面
     *
     */
    public void showEmptyView() {
        // Footers are removed before the no-data layout, inflated into the RecyclerView's parent,
        // becomes the empty view.
        adapter.removeAllFooterView();
        adapter.setEmptyView(R.layout.layout_no_data_1, (ViewGroup) mRecyclerView.getParent());
        mRecyclerView.setAdapter(adapter);

    }

    /**
     * Each of these three result callbacks shows a toast and closes the screen.
     */
    @Override
    public void onAddSuccess() {
        showMessage("添加成功");
        finish();
    }

    @Override
    public void onJoinSuccess() {
        showMessage("添加成功");
        finish();
    }

    @Override
    public void onPartialSuccess() {
        showMessage("部分人员未添加成功");
        finish();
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
    public Activity getActivity() {
        return this;
    }

    private void submitSelected() {
        // With nothing ticked, only a prompt is shown and no request is sent.
        if (selectedUsers.size() == 0) {
            showMessage("请选择联系人");
        } else {
            // The set is turned into a list of ids here; for a new group this list is what the
            // dialog's listener sends once a name is confirmed.
            final List<String> userIds = new ArrayList<>();
            for (ContactsIMEntity.UserListBean item : selectedUsers) {
                userIds.add(item.getUserId());
            }

            if (groupId == null) {
                // The dialog is made once; its listener is set on every submit, so it creates the
                // group with the contacts selected now.
                if (groupNameDialog == null) {
                    groupNameDialog = new GroupNameDialog(getActivity());
                }
                groupNameDialog.setOnConfirmListener(new GroupNameDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm(String name) {
                        createGroupQo qo = new createGroupQo();
                        qo.setGroupName(name);
                        qo.setUserIds(userIds);
                        mPresenter.createGroup(qo);
                    }
                });
                groupNameDialog.show();
            } else {
                JoinGroupQo qo = new JoinGroupQo();
                qo.setGroupId(groupId);
                // Join requests send the fixed message +, together with the existing groupId and
                // the selected ids.
                qo.setMsg("+");
                qo.setUserIds(userIds);
                mPresenter.joinGroup(qo);
            }
        }

    }
}
