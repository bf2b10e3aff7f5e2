// Stand-in for JPush's cn.jpush.android.api.JPushInterface (not served): a local push client without network that keeps
// the alias, tags and notification builders it is given and answers alias/tag calls with code 0 on the main looper.
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    private static boolean debug;
    private static boolean inited;
    private static String alias;
    private static Set<String> tags = Collections.emptySet();
    private static final Map<Integer, BasicPushNotificationBuilder> builders = new HashMap<>();

    public static synchronized void setDebugMode(boolean enable) {
        debug = enable;
    }

    public static synchronized void init(Context context) {
        inited = true;
        if (debug) Log.d(TAG, "init, alias=" + alias + " tags=" + tags);
    }

    public static synchronized void setPushNotificationBuilder(Integer id, BasicPushNotificationBuilder builder) {
        if (id != null && builder != null) builders.put(id, builder);
    }

    /** Sets the alias (sequence is only echoed in the log: there is no receiver to report to). */
    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        if (debug) Log.d(TAG, "setAlias #" + sequence + ": " + newAlias);
    }

    /** null alias or null tags leave that value unchanged, as in JPush; the callback gets code 0 on the main looper. */
    public static void setAliasAndTags(Context context, final String newAlias, final Set<String> newTags,
                                       final TagAliasCallback callback) {
        final String a;
        final Set<String> t;
        synchronized (JPushInterface.class) {
            if (newAlias != null) alias = newAlias;
            if (newTags != null) tags = Collections.unmodifiableSet(new LinkedHashSet<>(newTags));
            a = alias;
            t = tags;
            if (debug) Log.d(TAG, "setAliasAndTags: " + a + " " + t);
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, a, t);
                }
            });
        }
    }
}
