/*
 * Drives the app's start, login, registration, password-reset and update flows end to end under
 * Robolectric against the SchoolServer test server, checking the screens, toasts and dialogs each
 * step leaves. Most tests reset the server first, either directly or through login(), so the
 * seeded accounts start from the seed. The Quiet rule then lets pending replies land and
 * unregisters EventBus subscribers, so one test's screens don't react in the next. The private
 * helpers build on Driver: splash passes the welcome screen, enter and refused type credentials
 * and tap login, shown and showing find dialogs by their message, and row and tick lay a ListView
 * out so its rows exist before they are clicked.
 */
package com.yu.teachers;

import static com.yu.teachers.Driver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.jzxiang.pickerview.TimePickerDialog;
import com.yu.teachers.activity.ChongZhiPassActivity;
import com.yu.teachers.activity.LoginActivity;
import com.yu.teachers.activity.ResetPassActivity;
import com.yu.teachers.activity.WelcomeActivity;
import com.yu.teachers.activity.YaoQingActivity;
import com.yu.teachers.activity.ZhuceLaoshiActivity;
import com.yu.teachers.utils.SPUtils;
import com.yu.teachers.weight.LoadingDailog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import q.rorbin.badgeview.QBadgeView;
import schoolserver.SchoolServer;

/** Start, log in, register, passwords, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * Runs after every test; without it a reply still in flight could reach the next test's
     * screens or leave its subscribers registered.
     */
    @Rule
    public final Driver.Quiet quiet = new Driver.Quiet();

    private static final String WRITE = Manifest.permission.WRITE_EXTERNAL_STORAGE;

    private Activity splash() {
        // Granting WRITE first means the welcome screen never has to ask for it. Idling for three
        // seconds runs main-looper tasks posted with up to that delay, so the welcome screen must
        // have asked for its next screen by then for next() to find it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE);
        Robolectric.buildActivity(WelcomeActivity.class, new Intent()).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return next();
    }

    /** Logs in through the login screen on the running server; returns the screen it opens. */
    private static Activity enter(String phone, String password) {
        // Unlike Driver.relogin this neither resets the server nor settles, so it reuses the
        // current server state and returns as soon as the next screen is asked for.
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pass, password);
        tap(login, R.id.login);
        return next();
    }

    private static void refused(String phone, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pass, password);
        tap(login, R.id.login);
        // The refusal comes back asynchronously, so the toast is waited for; until throws an
        // AssertionError after eight seconds if it never appears.
        until(() -> "用户名密码不正确".equals(toast()));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The showing dialog whose content has this text, waited for. */
    private static Dialog shown(String text) {
        Dialog[] found = new Dialog[1];
        until(() -> (found[0] = showing(text)) != null);
        return found[0];
    }

    private static Dialog showing(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // For an AlertDialog the shadow's message is compared; any other dialog matches only
            // through a TextView with id message. Dismissed dialogs stay in getShownDialogs, hence
            // the isShowing check.
            if (d.isShowing() && (d instanceof AlertDialog ? text.contentEquals(shadowOf((AlertDialog) d).getMessage())
                    : d.findViewById(R.id.message) != null && text.equals(((TextView) d.findViewById(R.id.message)).getText().toString()))) {
                return d;
            }
        }
        return null;
    }

    private static void press(Dialog d, int button) {
        ((AlertDialog) d).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row pos of a list on screen, after laying the list out. */
    private static View row(Activity a, int listId, int pos) {
        ListView list = a.findViewById(listId);
        // A ListView creates no row views until it is measured and laid out. getChildAt(pos) is a
        // child index, so it equals the adapter position only while the first visible position is
        // 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list.getChildAt(pos);
    }

    private static void tick(Activity a, int listId, int... rows) {
        for (int pos : rows) {
            // Each click toggles the row's checkBox1, so naming the same row twice leaves it
            // unticked.
            row(a, listId, pos).findViewById(R.id.checkBox1).performClick();
        }
    }

    @Test
    public void splashRoutesToLoginThenToMainOnceLoggedIn() {
        // After a reset nothing is saved as logged in, so splash routes to login; login() saves
        // the member info, so the second splash routes to main.
        SchoolServer.reset();
        assertTrue(splash() instanceof LoginActivity);
        login();
        assertTrue(splash() instanceof MainActivity);
    }

    @Test
    public void storagePermissionRefusedAsksAgainOrSendsToSettings() {
        SchoolServer.reset();
        Application app = RuntimeEnvironment.getApplication();
        // WRITE isn't granted here, so creating the screen requests it. The test then answers with
        // onRequestPermissionsResult and request code 1, which has to be the code the screen
        // checks.
        WelcomeActivity w = Robolectric.buildActivity(WelcomeActivity.class, new Intent()).setup().get();
        String[] asked = shadowOf(w).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{WRITE}, asked);
        // With a rationale to show, a denial brings up the exit question; its negative button
        // keeps the app, and the last request still names only WRITE.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, true);
        w.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        press(shown("未获取相关权限APP无法正常使用，是否退出？"), DialogInterface.BUTTON_NEGATIVE);
        assertArrayEquals(asked, shadowOf(w).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(WRITE);
        w.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(next() instanceof LoginActivity);

        // Rationale false marks a denial as final: the positive button opens the app-details
        // settings screen and finishes the welcome screen.
        shadowOf(app).denyPermissions(WRITE);
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class, new Intent()).setup().get();
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE, false);
        again.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        press(shown("内置存储卡读写权限获取失败，请手动设置"), DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        assertTrue(again.isFinishing());
    }

    @Test
    public void loginReachesMainAndWrongPasswordIsRefused() {
        MainActivity main = login();
        assertEquals("登录成功", toast());
        assertNotNull(main);

        LoginActivity again = start(LoginActivity.class, new Intent());
        // The empty-password toast is read right after the tap with no waiting, so this check is
        // made before any request is sent.
        type(again, R.id.et_pass, "");
        tap(again, R.id.login);
        assertEquals("密码不能为空", toast());
        refused(PHONE, "wrong1234");
    }

    @Test
    public void forgotPasswordSendsSmsCodeAndResetsToInitialPassword() {
        SchoolServer.reset();
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.et_phone, PHONE);
        tap(login, R.id.forget);
        ChongZhiPassActivity reset = (ChongZhiPassActivity) next();
        // The phone typed on the login screen is carried over to ChongZhiPassActivity.
        assertEquals(PHONE, text(reset, R.id.phone));

        type(reset, R.id.phone, "");
        tap(reset, R.id.get_auth_btn);
        // With an empty phone the code button is still enabled, so the check happens before the
        // button is disabled for a countdown.
        assertTrue(reset.findViewById(R.id.get_auth_btn).isEnabled());
        type(reset, R.id.phone, "13800009999");
        tap(reset, R.id.get_auth_btn);
        // An unregistered number is refused by the server, and the button must be enabled again
        // once that reply arrives; both conditions are waited for together.
        until(() -> "该手机号未注册".equals(toast()) && reset.findViewById(R.id.get_auth_btn).isEnabled());
        type(reset, R.id.phone, PHONE);
        tap(reset, R.id.get_auth_btn);
        // Once a code is sent, the button text turns into a digit countdown. lastSmsCode reads the
        // code the server issued to that number.
        until(() -> text(reset, R.id.get_auth_btn).matches("\\d+"));
        String code = SchoolServer.lastSmsCode(PHONE);
        assertNotNull(code);

        tap(reset, R.id.login);
        assertEquals("验证码不能为空", toast());
        // Picks a code that can't be the real one: if the real one is "000000" it sends "111111",
        // otherwise "000000".
        type(reset, R.id.password, code.equals("000000") ? "111111" : "000000");
        tap(reset, R.id.login);
        until(() -> "验证码不正确".equals(toast()));
        type(reset, R.id.password, code);
        tap(reset, R.id.login);
        // A correct code sets the initial password named in the toast and closes the reset screen.
        until(() -> "重置成功，初始密码为gdxx123".equals(toast()) && reset.isFinishing());

        // The initial password counts as one that must be changed, so login lands on
        // ResetPassActivity, while the old password is now refused.
        assertTrue(enter(PHONE, "gdxx123") instanceof ResetPassActivity);
        refused(PHONE, PASSWORD);
    }

    @Test
    public void unreachableServerGivesTheCodeButtonBackAndSaysSo() {
        SchoolServer.reset();
        ChongZhiPassActivity reset = start(ChongZhiPassActivity.class, new Intent().putExtra("phone", PHONE));
        // Stopping the server after the screen is up makes the next request fail to connect.
        // settle waits until OkHttp has no running or queued calls, so the failure callback has
        // run.
        SchoolServer.stop();
        tap(reset, R.id.get_auth_btn);
        settle();
        assertTrue(reset.findViewById(R.id.get_auth_btn).isEnabled());
        assertTrue(toast(), toast().startsWith("Failed to connect"));
        // Clearing toasts keeps the second "Failed to connect" check from passing on the first
        // request's toast.
        ShadowToast.reset();
        type(reset, R.id.password, "123456");
        tap(reset, R.id.login);
        settle();
        assertTrue(toast(), toast().startsWith("Failed to connect"));
        assertFalse(reset.isFinishing());
    }

    @Test
    public void registrationOpensAndChecksTheInvitationCode() {
        SchoolServer.reset();
        tap(start(LoginActivity.class, new Intent()), R.id.tv_zhuce);
        YaoQingActivity code = (YaoQingActivity) next();
        assertEquals("填写邀请码", text(code, R.id.card_back_title));
        tap(code, R.id.xiayibu);
        assertEquals("请填写邀请码", toast());
        // "XX0000" is not a known code and is refused; "YG2024" is accepted and opens the form
        // with the school name filled in.
        type(code, R.id.et_yaoqingma, "XX0000");
        tap(code, R.id.xiayibu);
        until(() -> "邀请码不正确".equals(toast()));
        type(code, R.id.et_yaoqingma, "YG2024");
        tap(code, R.id.xiayibu);
        assertEquals("阳光实验小学", text(next(), R.id.xuexiao));
    }

    @Test
    public void registerWithPickedSubjectsAndClasses() {
        SchoolServer.reset();
        tap(start(LoginActivity.class, new Intent()), R.id.tv_zhuce);
        YaoQingActivity code = (YaoQingActivity) next();
        type(code, R.id.et_yaoqingma, "YG2024");
        tap(code, R.id.xiayibu);
        ZhuceLaoshiActivity form = (ZhuceLaoshiActivity) next();

        type(form, R.id.xingming, "赵敏");
        tap(form, R.id.baocun);
        assertEquals("请选择生日日期", toast());
        tap(form, R.id.rela_shengri);
        TimePickerDialog picker = (TimePickerDialog) form.getSupportFragmentManager().findFragmentByTag("year_month_day");
        // Month argument 2 shows in the field as 03, so the month counts from zero. The following
        // click on the third child of the dialog's first view group confirms the pick.
        picker.getDatePicker().updateDate(1992, 2, 15);
        ((ViewGroup) ((ViewGroup) picker.getView()).getChildAt(0)).getChildAt(2).performClick();
        assertEquals("1992-03-15", text(form, R.id.shengri));
        type(form, R.id.zhanghao, "13800000009");
        tap(form, R.id.baocun);
        assertEquals("请输选择科目", toast());

        tap(form, R.id.rela_kemu);
        Activity subjects = next();
        tap(subjects, R.id.queding);
        assertEquals("请先选择科目", toast());
        // Rows 1 and 2 are the second and third subjects; the form's field lists each picked name
        // followed by a space.
        tick(subjects, R.id.kemu_list, 1, 2);
        tap(subjects, R.id.queding);
        assertEquals("数学 英语 ", text(form, R.id.kemu));

        tap(form, R.id.rela_fbanji);
        // This picker takes one class: an item click on position 1, with the row laid out first so
        // there is a view to pass in.
        Activity tutor = next();
        ((ListView) tutor.findViewById(R.id.banji_list)).performItemClick(row(tutor, R.id.banji_list, 1), 1, 1);
        assertEquals("2019级2班", text(form, R.id.fudaobanji));
        tap(form, R.id.rela_sbanji);
        Activity taught = next();
        tap(taught, R.id.queding);
        assertEquals("请先选择班级", toast());
        // The taught-class picker takes several ticks, which are joined with trailing spaces just
        // like the subjects.
        tick(taught, R.id.banji_list, 2, 3);
        tap(taught, R.id.queding);
        assertEquals("2020级1班 2021级3班 ", text(form, R.id.shoukebanji));

        tap(form, R.id.baocun);
        // Saving finishes both the form and the invitation-code screen. The new account starts
        // with the initial password, so its login lands on ResetPassActivity, and the saved member
        // info carries the registered name and class.
        until(form::isFinishing);
        assertEquals("添加成功,您的初始密码为gdxx123，用户名是的电话号码", toast());
        assertTrue(code.isFinishing());
        assertTrue(enter("13800000009", "gdxx123") instanceof ResetPassActivity);
        assertEquals("赵敏", SPUtils.getMemberInfo().getName());
        assertEquals("2019级2班", SPUtils.getMemberInfo().getTeachclassname());
    }

    @Test
    public void ticksStayWithTheirRowsWhenScrolled() {
        // Builds four subjects and four classes locally, with no server involved, and opens both
        // pickers with them; the class picker also gets tag "duo".
        java.util.ArrayList<com.yu.teachers.bean.kemu> subjects = new java.util.ArrayList<>();
        java.util.ArrayList<com.yu.teachers.bean.banji> classes = new java.util.ArrayList<>();
        for (int i = 0; i < 4; i++) {
            com.yu.teachers.bean.kemu k = new com.yu.teachers.bean.kemu();
            k.setId("" + i);
            k.setName("科目" + i);
            subjects.add(k);
            com.yu.teachers.bean.banji b = new com.yu.teachers.bean.banji();
            b.setId("" + i);
            b.setEnrollYear("201" + i);
            classes.add(b);
        }
        onlyTheFirstStaysTicked(start(com.yu.teachers.activity.XuanzeKemuActivity.class, new Intent().putExtra("data", subjects)), R.id.kemu_list);
        onlyTheFirstStaysTicked(start(com.yu.teachers.activity.XuanzeBanjiActivity.class, new Intent().putExtra("data", classes).putExtra("tag", "duo")), R.id.banji_list);
    }

    /** Ticks the first row, then steps the list, about a row high, down so that rows are reused. */
    private static void onlyTheFirstStaysTicked(Activity a, int list) {
        ListView l = a.findViewById(list);
        // At 60 pixels high the list shows about one row, so each setSelection and re-layout
        // reuses row views. Any row other than position 0 showing a tick means a recycled view
        // kept an old tick, and the message names that row.
        for (int first = 0; first < 3; first++) {
            l.setSelection(first);
            l.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
            l.layout(0, 0, 720, 60);
            if (first == 0) l.getChildAt(0).findViewById(R.id.checkBox1).performClick();
            for (int c = 0; c < l.getChildCount(); c++) {
                int p = l.getFirstVisiblePosition() + c;
                assertEquals("row " + p, p == 0, ((android.widget.CheckBox) l.getChildAt(c).findViewById(R.id.checkBox1)).isChecked());
            }
        }
    }

    @Test
    public void usageRecordsAreUploadedOnTheNextStart() {
        login();
        // With mainTag "ActivityWelcome", pausing and stopping the main screen stores a use record
        // for userId 1 under useRecordInfos. The next start through splash uploads it, after which
        // the stored value is empty.
        ActivityController<MainActivity> session = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("mainTag", "ActivityWelcome")).setup();
        settle();
        session.pause().stop();
        assertTrue(SPUtils.getString("useRecordInfos", "").contains("\"userId\":\"1\""));
        assertTrue(splash() instanceof MainActivity);
        until(() -> SPUtils.getString("useRecordInfos", "").isEmpty());
    }

    @Test
    public void newerServerVersionOffersTheUpdateTheSameDoesNot() throws Exception {
        login();
        settle();
        // The default seed's app version offers no update, so neither update dialog may be
        // showing.
        assertNull(showing("发现新版本是否更新？"));
        assertNull(showing("当前版本不可用，是否更新？"));

        // With a forced update, declining brings up a second warning, and declining that brings
        // the offer back. Accepting while external storage is removed gives the SD-card toast
        // instead of a download.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        SchoolServer.reset(seed(s -> s.getJSONObject("app").fluentPut("version", 2).fluentPut("versionName", "2.0").put("force", true)));
        enter(PHONE, PASSWORD);
        press(shown("当前版本不可用，是否更新？"), DialogInterface.BUTTON_NEGATIVE);
        press(shown("更新至最新版本才能继续使用，点击不更新将退出应用。"), DialogInterface.BUTTON_NEGATIVE);
        press(shown("当前版本不可用，是否更新？"), DialogInterface.BUTTON_POSITIVE);
        assertEquals("SD卡不可用，请插入SD卡", toast());
        settle(); // no request of this session is left to meet the next seed

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SchoolServer.reset(seed(s -> s.getJSONObject("app").fluentPut("version", 2).fluentPut("versionName", "2.0").put("force", false)));
        enter(PHONE, PASSWORD);
        // With an optional update and storage mounted, accepting downloads xwt.apk to external
        // storage and starts an ACTION_VIEW intent with the APK MIME type. The loop discards other
        // started activities until that one appears.
        press(shown("发现新版本是否更新？"), DialogInterface.BUTTON_POSITIVE);
        Intent[] install = new Intent[1];
        until(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(install[0].getAction()));
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = new File(Environment.getExternalStorageDirectory(), "xwt.apk");
        assertTrue(new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8).contains("version 2.0"));
    }

    @Test
    public void aForcedUpdateWhoseDownloadFailsIsOfferedAgain() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SchoolServer.reset(seed(s -> s.getJSONObject("app").fluentPut("version", 2).fluentPut("versionName", "2.0").put("force", true)));
        enter(PHONE, PASSWORD);
        Dialog offer = shown("当前版本不可用，是否更新？");
        // The server stops after the offer is shown, so the download fails. No loading dialog may
        // stay showing, no notification 102 may remain, and a new offer dialog must appear.
        SchoolServer.stop();
        press(offer, DialogInterface.BUTTON_POSITIVE);
        settle();
        assertEquals("下载失败", toast());
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof LoadingDailog && d.isShowing());
        assertNull(shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(102));
        assertNotSame(offer, shown("当前版本不可用，是否更新？"));
    }

    @Test
    public void unreadChatBadgeAndWeakPasswordGuardOnResume() {
        MainActivity main = login();
        ViewGroup tab0 = (ViewGroup) main.tabhost.getTabWidget().getChildAt(0);
        // Tab 0's badge view is added as its second child, and the seeded data gives it a count of
        // 2.
        until(() -> tab0.getChildCount() > 1 && ((QBadgeView) tab0.getChildAt(1)).getBadgeNumber() == 2);

        // The second seeded account's six-digit password forces ResetPassActivity. Its saved login
        // then sends splash to main, which opens ResetPassActivity again on resume with the
        // weak-password toast.
        assertTrue(enter("13800000002", "123456") instanceof ResetPassActivity);
        assertTrue(splash() instanceof MainActivity);
        assertTrue(next() instanceof ResetPassActivity);
        assertTrue(ShadowToast.showedToast("原密码强度不够，请修改密码"));
    }

    @Test
    public void weakPasswordMustBeChangedThenOnlyTheNewOneLogsIn() {
        SchoolServer.reset();
        ResetPassActivity change = (ResetPassActivity) enter("13800000002", "123456");
        // The rules are checked in order: empty fields, mismatched fields, then letters only
        // ("abcdefgh"), which breaks the letters-and-digits rule. The toast is reset first so the
        // identical toast shown on entry can't satisfy that check.
        assertEquals("需要将密码修改为8-16位字母数字的组合", toast());
        tap(change, R.id.baocun);
        assertEquals("密码不能为空。", toast());
        type(change, R.id.pwd_new1, "abcd1234");
        type(change, R.id.pwd_new2, "abcd12345");
        tap(change, R.id.baocun);
        assertEquals("两次输入的密码不一致", toast());
        type(change, R.id.pwd_new1, "abcdefgh");
        type(change, R.id.pwd_new2, "abcdefgh");
        ShadowToast.reset();
        tap(change, R.id.baocun);
        assertEquals("需要将密码修改为8-16位字母数字的组合", toast());
        type(change, R.id.pwd_new1, "lq2024pass");
        type(change, R.id.pwd_new2, "lq2024pass");
        tap(change, R.id.baocun);
        // A successful change logs out: it goes back to login and clears the saved member info,
        // and afterwards only the new password works.
        assertTrue(next() instanceof LoginActivity);
        assertEquals("修改密码成功,请重新登录", toast());
        assertNull(SPUtils.getMemberInfo());

        assertTrue(enter("13800000002", "lq2024pass") instanceof MainActivity);
        refused("13800000002", "123456");
    }

    @Test
    public void c1_requestAnsweredSessionInvalidLogsOut() {
        login();
        // Resetting the server after login leaves the app with a saved session the server no
        // longer knows, so the main screen's requests come back as invalid. The dialog's ok_btn
        // returns to login, clears the member info and finishes main.
        SchoolServer.reset();
        Activity main = splash();
        settle();
        Dialog logout = shown("登录已失效，请重新登录");
        TextView again = logout.findViewById(R.id.ok_btn);
        assertEquals("重新登录", again.getText().toString());
        again.performClick();
        assertTrue(next() instanceof LoginActivity);
        assertNull(SPUtils.getMemberInfo());
        assertTrue(main.isFinishing());
    }
}
