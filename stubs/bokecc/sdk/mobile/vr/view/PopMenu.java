/*
 * Stand-in for the BokeCC demo's PopMenu: a popup list of choices (the video definitions) with one
 * of them checked; picking one checks it and tells the listener its position.
 */
package bokecc.sdk.mobile.vr.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.Arrays;

public class PopMenu {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final PopupWindow popupWindow;
    private final ListView listView;
    private final ArrayAdapter<String> adapter;
    private OnItemClickListener listener;

    public PopMenu(Context context, int backgroundResId, int checkedPosition, int height) {
        listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setBackgroundResource(backgroundResId);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, new ArrayList<String>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setCheckedPosition(position);
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onItemClick(position);
                }
            }
        });
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.WRAP_CONTENT, height);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        setCheckedPosition(checkedPosition);
    }

    public void addItems(String[] items) {
        adapter.addAll(Arrays.asList(items));
    }

    public void setCheckedPosition(int position) {
        listView.setItemChecked(position, true);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
