/*
 * Stand-in for the BokeCC demo's PlayTopPopupWindow: the settings popup shown over the top of the
 * player in landscape.
 */
package bokecc.sdk.mobile.vr.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

public class PlayTopPopupWindow {

    private final PopupWindow popupWindow;

    public PlayTopPopupWindow(Context context, int height) {
        popupWindow = new PopupWindow(new LinearLayout(context), ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
