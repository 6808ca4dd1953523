/*
 * Application subclass that hands attach, create and terminate callbacks to an AppDelegate and
 * exposes its AppComponent. onCreate then stores a static instance and initializes, in order,
 * Umeng analytics, push and social sharing, a face database, and the NIM client with its UI kit.
 * Push notification clicks are routed to screens from their extras, and NIM avatar clicks open a
 * user page or post a MessageEvent. A single HttpProxyCacheServer is created lazily and kept on
 * the instance.
 */
package vip.uptime.c.app.base;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import com.danikula.videocache.HttpProxyCacheServer;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.session.module.MsgForwardFilter;
import com.netease.nim.uikit.business.session.module.MsgRevokeFilter;
import com.netease.nim.uikit.impl.NimUIKitImpl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.robot.model.RobotAttachment;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import vip.uptime.app.event.MessageEvent;
import vip.uptime.c.app.modules.im.viewholder.TipMsgViewHolder;
import vip.uptime.c.app.modules.user.ui.activity.UserHomeIMActivity;
import vip.uptime.c.app.utils.ActivityJumpUtils;
import vip.uptime.c.app.utils.FaceDBUtils;
import vip.uptime.c.app.utils.ProessUtils;
import vip.uptime.c.app.utils.UserPushUtils;
import vip.uptime.core.base.App;
import vip.uptime.core.base.delegate.AppDelegate;
import vip.uptime.core.base.delegate.AppLifecycles;
import vip.uptime.core.di.component.AppComponent;
import vip.uptime.core.integration.Preconditions;
import vip.uptime.core.utils.AppUtils;
import vip.uptime.core.utils.DataHelper;

public class BaseApplication extends MultiDexApplication implements App {
    /**
     * Created in attachBaseContext, which the platform calls before onCreate, so onCreate,
     * onTerminate and getAppComponent find it set.
     */
    private AppLifecycles appLifecycles;
    private NotificationManager notificationManager;

    /**
     * Set in onCreate; the static getProxyCache reads it, so that method depends on onCreate
     * having run first.
     */
    private static BaseApplication instance;
    Uri avatarUri;

    FaceDBUtils faceDBUtils;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Creates the delegate only when none exists yet, then forwards the base context to it.
        if (appLifecycles == null) appLifecycles = new AppDelegate(base);
        appLifecycles.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The delegate's onCreate runs before instance is set and before any SDK below is
        // initialized.
        if (appLifecycles != null) appLifecycles.onCreate(this);
        instance = this;
        notificationManager = ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE));

        // Umeng is set up first, then the face database, then NIM.
        initUmeng();

        initFaceDb();
        initNim();

    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        if (appLifecycles != null) appLifecycles.onTerminate(this);
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        // Fails fast if the delegate is missing or does not implement App, because the component
        // is obtained by casting the delegate to App.
        Preconditions.checkNotNull(appLifecycles, "%s cannot be null", AppDelegate.class.getName());
        Preconditions.checkState(appLifecycles instanceof App, "%s must be implements %s", AppDelegate.class.getName(), App.class.getName());
        return ((App) appLifecycles).getAppComponent();
    }

    private HttpProxyCacheServer proxyCache;

    /**
     * Creates the server on the first call and stores it on the application instance, so later
     * calls return that same server.
     */
    public static HttpProxyCacheServer getProxyCache() {
        BaseApplication app = BaseApplication.instance;
        HttpProxyCacheServer proxyCache = app.proxyCache;
        if (proxyCache == null) {
            proxyCache = app.newProxyCache();
            app.proxyCache = proxyCache;
        }
        return proxyCache;
    }

    private HttpProxyCacheServer newProxyCache() {
        return new HttpProxyCacheServer(this);
    }


    private void initUmeng() {
        // Initializes the Umeng SDK with the app key, channel name "Umeng", phone device type and
        // push secret; this comes before the MobclickAgent and PushAgent calls below.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");

        // Enables SDK logging, picks the normal analytics scenario, and stops Umeng from capturing
        // uncaught exceptions.
        UMConfigure.setLogEnabled(true);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.setCatchUncaughtExceptions(false);

        //获取消息推送代理示例
        PushAgent mPushAgent = PushAgent.getInstance(getApplicationContext());
//注册推送服务，每次调用register方法都会回调该接口
        mPushAgent.register(new IUmengRegisterCallback() {

            // On successful push registration the token is saved in shared preferences under
            // "deviceToken" and then bound through UserPushUtils.
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                DataHelper.setStringSF(getApplicationContext(), "deviceToken", deviceToken);
                UserPushUtils.binding(getApplicationContext(), deviceToken);
            }

            // On failure nothing is stored and no binding happens, so any previously saved token
            // stays.
            @Override
            public void onFailure(String s, String s1) {

            }
        });

        // Handles notification clicks that carry a custom action by routing on two extras.
        mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {

            @Override
            public void dealWithCustomAction(Context context, UMessage uMessage) {
                // Reads the message's extra map entry by entry.
                Set<Map.Entry<String, String>> set = uMessage.extra.entrySet();
                Iterator<Map.Entry<String, String>> iterator = set.iterator();

                String type = null;
                String id = null;

                // Only the keys moduleType and moduleId are used; any other key is skipped, and an
                // empty value leaves its variable null.
                while (iterator.hasNext()) {
                    Map.Entry<String, String> mapEntry = (Map.Entry<String, String>) iterator.next();

                    String key = mapEntry.getKey();
                    String value = mapEntry.getValue();

                    if (key.equals("moduleType") && !TextUtils.isEmpty(value)) {
                        type = value;
                    }
                    if (key.equals("moduleId") && !TextUtils.isEmpty(value)) {
                        id = value;
                    }
                }
                // Navigates only when both extras were found; for example moduleType "2" with an
                // empty moduleId leaves id null and the click does nothing.
                if (type != null && id != null) {
                    // In the background case jumpSplashNewTask is used, otherwise
                    // jumpDetailsNewTask; both receive the same type and id.
                    if (ProessUtils.isBackground(context)) {
                        ActivityJumpUtils.jumpSplashNewTask(context, type, id);
                    } else {
                        ActivityJumpUtils.jumpDetailsNewTask(context, type, id);
                    }
                }
            }
        });

        // Registers the social-sharing platform credentials used by the share SDK.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

    }

    /**
     * Builds FaceDBUtils on the external cache directory path and resets avatarUri to null.
     */
    public void initFaceDb() {
        faceDBUtils = new FaceDBUtils(getExternalCacheDir().getPath());
        avatarUri = null;
    }

    private void initNim() {
        // The NIM client is initialized in every process running this Application, with null login
        // info and null options.
        NIMClient.init(this, null, null);
        // Only the main process goes on to initialize the UI kit.
        if (NIMUtil.isMainProcess(this)) {
            initNimUIKit();
        }
    }

    private void initNimUIKit() {
        // 初始化UIKit模块
        NimUIKit.init(this);
        // Messages this filter returns true for are excluded from revoking: custom messages that
        // have an attachment, and robot messages whose attachment reports it was sent by a robot.
        NimUIKitImpl.setMsgRevokeFilter(new MsgRevokeFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() != null) {
                    return true;
                }
                // The cast assumes every robot-type message with an attachment carries a
                // RobotAttachment.
                if (message.getMsgType() == MsgTypeEnum.robot && message.getAttachment() != null && ((RobotAttachment) message.getAttachment()).isRobotSend()) {
                    return true;
                }
                return false;
            }
        });
        // Registers the app's own view holder for tip messages with the UI kit.
        NimUIKitImpl.registerTipMsgViewHolder(TipMsgViewHolder.class);
        // Applies the same two rules as the revoke filter, so those messages are also excluded
        // from forwarding.
        NimUIKitImpl.setMsgForwardFilter(new MsgForwardFilter() {
            @Override
            public boolean shouldIgnore(IMMessage message) {
                if (message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() != null) {
                    return true;
                }
                if (message.getMsgType() == MsgTypeEnum.robot && message.getAttachment() != null && ((RobotAttachment) message.getAttachment()).isRobotSend()) {
                    return true;
                }
                return false;
            }
        });

        NimUIKit.setSessionListener(new SessionEventListener() {
            @Override
            public void onAvatarClicked(Context context, IMMessage message) {

                // Opens UserHomeIMActivity with the sender's account passed in the "USER_ID_TAG"
                // extra.
                Intent intent = new Intent(context, UserHomeIMActivity.class);
                intent.putExtra("USER_ID_TAG", message.getFromAccount());
                AppUtils.startActivity(context, intent);
            }
            @Override
            public void onAvatarLongClicked(Context context, IMMessage message) {
                // Posts a MessageEvent with the pressed message on the default EventBus, leaving
                // the response to its subscribers.
                EventBus.getDefault().post(new MessageEvent(message));
            }

            // Acknowledgement clicks are left with no action.
            @Override
            public void onAckMsgClicked(Context context, IMMessage message) {
            }
        });
    }

}
