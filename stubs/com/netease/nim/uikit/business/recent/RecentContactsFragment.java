/*
 * Stand-in for the NetEase IM UI kit's RecentContactsFragment: the list of recent sessions from
 * MsgService.queryRecentContacts, refreshed whenever the fragment resumes. Tapping one opens its
 * session screen.
 */
package com.netease.nim.uikit.business.recent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class RecentContactsFragment extends Fragment {

    private final List<RecentContact> recents = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RecentContact contact = recents.get(position);
                if (contact.getSessionType() == SessionTypeEnum.Team) {
                    NimUIKitImpl.startTeamSession(getActivity(), contact.getContactId());
                } else {
                    NimUIKitImpl.startP2PSession(getActivity(), contact.getContactId());
                }
            }
        });
        return listView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is read again only on resume, so sessions that change while this fragment is
        // shown stay as they were, unlike the UI kit's fragment, which updates the list as recent
        // contacts change.
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                if (code != 200 || result == null) {
                    return;
                }
                recents.clear();
                recents.addAll(result);
                adapter.clear();
                for (RecentContact contact : result) {
                    adapter.add(contact.getContactId() + "\n" + contact.getContent());
                }
            }
        });
    }
}
