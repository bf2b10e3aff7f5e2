package com.yu.teachers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.yu.teachers.activity.LoginActivity;
import com.yu.teachers.bean.VperModel;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import schoolserver.SchoolServer;

/** Test helper: plays the host's and the user's part (start screens, idle the looper, read the screen). */
public final class Driver {
    public static final String PHONE = "13800000001";
    public static final String PASSWORD = "abc12345";

    private Driver() {
    }

    /** Idles the paused main looper until the condition holds, waiting for the stand-in server's replies. */
    public static void until(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting on the screen");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets every request under way, and those its reply starts, come back and reach the screen. */
    public static void settle() {
        until(() -> {
            if (calls() > 0) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            return calls() == 0;
        });
    }

    private static int calls() {
        return OkHttpUtils.getInstance().getOkHttpClient().dispatcher().runningCallsCount()
                + OkHttpUtils.getInstance().getOkHttpClient().dispatcher().queuedCallsCount();
    }

    private static final Map<Activity, ActivityController<?>> screens = new HashMap<>();

    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup().visible();
        screens.put(screen.get(), screen);
        return screen.get();
    }

    /** Comes back to a screen, as Android does when the one above it closes. */
    public static void back(Activity to) {
        screens.get(to).pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts, as Android would, the activity that the app asked for last. */
    public static Activity next() {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> cls = (Class<Activity>) Class.forName(next[0].getComponent().getClassName());
            return start(cls, next[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Types into a text field of the screen. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Taps a view of the screen; ButterKnife's click guard comes back after the looper idles. */
    public static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The work grid's cell of a permission id, or -1 while the grid doesn't show it. */
    public static int cell(GridView grid, String perid) {
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            if (perid.equals(((VperModel) grid.getAdapter().getItem(i)).getPerid())) return i;
        }
        return -1;
    }

    /** Taps the work grid's entry of a permission id and returns the screen it opens. */
    public static Activity open(MainActivity main, String perid) {
        GridView grid = main.findViewById(R.id.work_grid);
        until(() -> cell(grid, perid) >= 0);
        int i = cell(grid, perid);
        grid.performItemClick(null, i, i);
        return next();
    }

    /** Starts the stand-in server afresh and logs the seeded teacher in through the login screen. */
    public static MainActivity login() {
        return login(PHONE, PASSWORD);
    }

    public static MainActivity login(String phone, String password) {
        SchoolServer.reset();
        return relogin(phone, password);
    }

    /** Logs the seeded teacher in against a changed copy of the seed. */
    public static MainActivity loginWith(Consumer<JSONObject> change) {
        SchoolServer.reset(seed(change));
        return relogin(PHONE, PASSWORD);
    }

    /** Logs in through the login screen, keeping the server's state. */
    public static MainActivity relogin(String phone, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pass, password);
        tap(login, R.id.login);
        MainActivity main = (MainActivity) next();
        settle();
        return main;
    }

    /** The stand-in server's seed, changed as a test needs. */
    public static String seed(Consumer<JSONObject> change) {
        try {
            JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/school-server/seed.json")),
                    StandardCharsets.UTF_8), Feature.OrderedField);
            change.accept(seed);
            return seed.toJSONString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Ends each test quietly: the replies still on their way reach the screens of that test, and no
     * screen of it stays subscribed to the next test's events.
     */
    public static class Quiet extends ExternalResource {
        @Override
        protected void after() {
            settle();
            screens.clear();
            try {
                Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
                subscribers.setAccessible(true);
                for (Object s : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
                    EventBus.getDefault().unregister(s);
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The visible texts of a screen, one after another. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0) {
                out.append(text).append(" | ");
            } else if (hint != null) {
                out.append('[').append(hint).append("] | ");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
