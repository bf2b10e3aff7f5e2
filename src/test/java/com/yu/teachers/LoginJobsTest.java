package com.yu.teachers;

import static com.yu.teachers.Driver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.yu.teachers.activity.LoginActivity;
import com.yu.teachers.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import schoolserver.SchoolServer;

/** Issue 7: start, log in, register, passwords, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private Activity splash() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(WelcomeActivity.class, new Intent()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return next();
    }

    @Test
    public void j1_splashRoutesToLoginThenToMainOnceLoggedIn() {
        SchoolServer.reset();
        assertTrue(splash() instanceof LoginActivity);
        login();
        assertTrue(splash() instanceof MainActivity);
    }

    @Test
    public void j2_loginReachesMainAndWrongPasswordIsRefused() {
        MainActivity main = login();
        assertEquals("登录成功", toast());
        assertNotNull(main);

        LoginActivity again = start(LoginActivity.class, new Intent());
        type(again, R.id.et_pass, "");
        tap(again, R.id.login);
        assertEquals("密码不能为空", toast());
        type(again, R.id.et_pass, "wrong1234");
        tap(again, R.id.login);
        until(() -> "用户名密码不正确".equals(toast()));
    }
}
