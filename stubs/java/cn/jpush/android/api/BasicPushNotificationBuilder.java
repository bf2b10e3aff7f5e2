// Stand-in for JPush's cn.jpush.android.api.BasicPushNotificationBuilder (not served): notification flags and defaults.
package cn.jpush.android.api;

import android.app.Notification;
import android.content.Context;

public class BasicPushNotificationBuilder {
    public int notificationFlags = Notification.FLAG_AUTO_CANCEL;
    public int notificationDefaults = Notification.DEFAULT_ALL;
    final Context context;

    public BasicPushNotificationBuilder(Context context) {
        this.context = context;
    }
}
