/*
 * Stand-in for the BokeCC demo's PlayerUtil: small helpers of the player screens.
 */
package bokecc.sdk.mobile.video.play.controller;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class PlayerUtil {

    /**
     * True unless the screen is in landscape.
     */
    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Shows a short toast; callable from any thread.
     */
    public static void toastInfo(final Context context, final String info) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context.getApplicationContext(), info, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
