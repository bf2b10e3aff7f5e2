/*
 * Robolectric tests that drive the signed-in teacher app against a local school server, seeded
 * from JSON that `loginWith` callbacks can edit before login. Each test logs in and polls with
 * `until` for asynchronous results. It then checks views, toasts, dialogs and the next started
 * activity across the work tab, the principal-notice list and the me tab. The helpers at the end
 * measure and lay out lists by hand so rows exist to read, and they search view trees for badges
 * and labels. The test that closes tabs runs twice, once with the server up and once with it
 * stopped, and passes as long as nothing throws.
 */
package com.yu.teachers;

import static com.yu.teachers.Driver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.jzxiang.pickerview.TimePickerDialog;
import com.yu.teachers.activity.*;
import com.yu.teachers.bean.MyDialog;
import com.yu.teachers.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Consumer;

import q.rorbin.badgeview.QBadgeView;

/** The work tab (banner, ticker, pop-up, video reminder, grid), principal notices, and the me tab. */
@RunWith(RobolectricTestRunner.class)
public class WorkMeJobsTest {
    @Rule
    public final Driver.Quiet quiet = new Driver.Quiet();


    // ---------------------------------------------------------------- work tab

    @Test
    public void bannerShowsTheSchoolsPicturesAndOpensItsPage() {
        MainActivity main = login();
        BGABanner banner = main.findViewById(R.id.banner_main_depth);
        // The banner fills asynchronously, so the test waits for both pages before checking that
        // the stored banner base path ends in the image folder.
        until(() -> banner.getItemCount() == 2);
        assertTrue(SPUtils.getString("banner", "").endsWith("/img/"));
        // The click must land on the second page's own view, so the test waits until that view
        // exists; the page it opens must carry that banner's id, 12.
        banner.setCurrentItem(1);
        until(() -> banner.getItemView(1) != null);
        banner.getItemView(1).performClick();
        assertTrue(url(next()).endsWith("/pages/banner?id=12"));
    }

    @Test
    public void tickerShowsTheLatestNoticeOrNoneAndOpensIt() {
        MainActivity main = login();
        View flipper = main.findViewById(R.id.viewflipper);
        until(() -> texts(main).contains("期中考试安排"));
        flipper.performClick();
        assertTrue(url(next()).endsWith("/pages/notice?id=22"));

        // Emptying the first school's notice list makes the ticker show its placeholder text
        // instead of a notice.
        MainActivity none = loginWith(s -> s.getJSONArray("schools").getJSONObject(0).getJSONArray("notices").clear());
        until(() -> texts(none).contains("暂无通知"));
        none.findViewById(R.id.viewflipper).performClick();
        // With the placeholder showing, a click must start nothing, so the next started activity
        // stays null.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void popUpShowsOnceAndIsMarkedViewedWhenClosed() {
        login();
        // The pop-up comes after login, so the test waits until the latest dialog is a visible
        // MyDialog before reading its web content.
        until(() -> ShadowDialog.getLatestDialog() instanceof MyDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog pop = ShadowDialog.getLatestDialog();
        assertTrue(shadowOf((android.webkit.WebView) pop.findViewById(R.id.webDetails)).getLastLoadDataWithBaseURL().data.contains("家校通新版上线"));
        pop.findViewById(R.id.close).performClick();
        assertFalse(pop.isShowing());
        settle();
        MainActivity again = relogin(PHONE, PASSWORD);
        // The latest dialog is still the first pop-up after logging in again, so no second pop-up
        // was shown; closing it marked it viewed.
        assertSame(pop, ShadowDialog.getLatestDialog());
        tap(again, R.id.guanbi);
        assertEquals(View.GONE, again.findViewById(R.id.rela_gonggao).getVisibility());
    }

    @Test
    public void repliesAndFailuresReachingClosedTabsAreDropped() {
        // The first pass lets replies reach the closed tabs, and the second stops the server so
        // failures reach them instead.
        for (boolean up : new boolean[] {true, false}) {
            MainActivity main = login();
            // Visiting tab 2 and coming back means the fragments behind the other tabs have been
            // created before the requests start.
            main.tabhost.setCurrentTab(2);
            main.tabhost.setCurrentTab(0);
            settle();
            if (!up) schoolserver.SchoolServer.stop();
            android.support.v4.app.FragmentManager fm = main.getSupportFragmentManager();
            // Gives every ParentChatFragment inside the "hudong" fragment a non-empty search term,
            // so its reply handling runs with a filter set.
            for (android.support.v4.app.Fragment f : fm.findFragmentByTag("hudong").getChildFragmentManager().getFragments()) {
                if (f instanceof com.yu.teachers.fragment.ParentChatFragment) ((TextView) f.getView().findViewById(R.id.edit_seach)).setText("张");
            }
            com.yu.teachers.bean.BaseFlag grid = new com.yu.teachers.bean.BaseFlag();
            grid.setFlag("weidushuaxin");
            com.yu.teachers.bean.NoticeEntity chat = new com.yu.teachers.bean.NoticeEntity();
            chat.setType("interact");
            // Each posted event starts work in one of the tabs, and the replies to that work are
            // still pending when the tabs are removed below.
            for (Object event : new Object[] {grid, chat, "editinfo"}) org.greenrobot.eventbus.EventBus.getDefault().post(event);
            // the replies (then the failures) of the work, chat, address book and me tabs come after the tabs closed
            android.support.v4.app.FragmentTransaction close = fm.beginTransaction();
            for (android.support.v4.app.Fragment f : fm.getFragments()) if (f instanceof com.yu.teachers.base.NewBaseFragment) close.remove(f);
            // commitNow removes the fragments at once, so `settle` delivers the replies and
            // failures to fragments that are already gone.
            close.commitNow();
            settle();
        }
    }

    @Test
    public void videoReminderIsToastedOnlyWhenTheSchoolHasOne() {
        login();
        // The default seed has no video reminder, so no toast may mention it.
        assertFalse(toast().contains("视频"));
        loginWith(s -> s.getJSONArray("schools").getJSONObject(0).put("videoAlert", "请观看本周安全教育视频"));
        until(() -> ShadowToast.showedToast("请观看本周安全教育视频"));
    }

    @Test
    public void gridFollowsPermissionsWithBadgesAndOpensEachScreen() {
        MainActivity main = login();
        GridView grid = main.findViewById(R.id.work_grid);
        // A user with full permissions gets nine cells.
        until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 9);
        String[] labels = {"校长通知", "学生管理", "出入校记录", "成绩录入", "今日体温", "布置作业", "班级活动", "学期评语", "请假管理"};
        Class<?>[] screens = {MyXiaozhangActivity.class, XueShengGuanActivity.class, ChuRuActivity.class,
                ChengJiActivity.class, TemperatureActivity.class, AssignmentActivity.class, BanjiHuoActivity.class,
                XueQiPingActivity.class, QingJiaActivity.class};
        // Expected unread counts per cell; `badge` sums every QBadgeView number in the cell's view
        // tree.
        int[] badges = {1, 0, 0, 0, 0, 0, 2, 0, 1};
        for (int i = 0; i < 9; i++) {
            View item = grid.getAdapter().getView(i, null, grid);
            assertEquals(labels[i], ((TextView) item.findViewById(R.id.sdv_item_text)).getText().toString());
            assertEquals(labels[i], badges[i], badge(item));
            // Clicking each cell in turn must start exactly the screen listed at the same index.
            grid.performItemClick(item, i, i);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The principal-notice cell also shows its unread count as text, matching its badge of 1.
        assertEquals("1", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.cweidu)).getText().toString());

        // With only permissions "9" and "16", the grid shrinks to two cells, and the first one
        // shows no unread text.
        MainActivity few = loginWith(s -> s.getJSONArray("users").getJSONObject(0).put("permissions", JSON.parseArray("[\"9\",\"16\"]")));
        GridView grid2 = few.findViewById(R.id.work_grid);
        until(() -> grid2.getAdapter() != null && grid2.getAdapter().getCount() == 2);
        View first = grid2.getAdapter().getView(0, null, grid2);
        assertEquals("学生管理", ((TextView) first.findViewById(R.id.sdv_item_text)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.cweidu).getVisibility());
    }

    @Test
    public void scrolledGridCellsShowOnlyTheirOwnBadges() {
        MainActivity main = login();
        GridView grid = main.findViewById(R.id.work_grid);
        until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 9);
        int[] badges = {1, 0, 0, 0, 0, 0, 2, 0, 1};
        // A 480×120 grid fits one row. After laying out at 0 and then at 4, the cells of row two
        // reuse the views of row one.
        for (int first : new int[] {0, 4}) { // one row of cells at a time, then the next row
            grid.setSelection(first);
            grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
            grid.layout(0, 0, 480, 120);
        }
        assertEquals(4, grid.getFirstVisiblePosition());
        for (int c = 0; c < grid.getChildCount(); c++) {
            // Cell views are recycled, so a stale badge would show here. Child 0 is position 4 and
            // must show 0 rather than cell 0's 1, and child 2 is position 6 and must show 2.
            assertEquals(badges[4 + c], badge(grid.getChildAt(c)));
        }
    }

    @Test
    public void principalNoticesListAndOpeningOneMarksItRead() {
        MainActivity main = login();
        GridView grid = main.findViewById(R.id.work_grid);
        until(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 9);
        // Position 0 is the principal-notice cell. The click needs no view, only the position.
        grid.performItemClick(null, 0, 0);
        Activity list = next();
        RecyclerView rv = list.findViewById(R.id.xztzRecycle);
        until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 2);
        // Unread notices are drawn black and read ones gray (0xFF808080).
        assertEquals(Color.BLACK, title(rv, 0).getCurrentTextColor());
        assertEquals("本周教研会议通知", title(rv, 0).getText().toString());
        assertEquals(0xFF808080, title(rv, 1).getCurrentTextColor());

        row(rv, 0).performClick();
        assertTrue(url(next()).endsWith("/pages/principal?id=41"));
        // After the notice opens, the list reloads with the same two rows and the first one now
        // gray.
        until(() -> rv.getAdapter().getItemCount() == 2 && title(rv, 0).getCurrentTextColor() == 0xFF808080);
        // Reading the notice also clears the grid's badge for that cell and hides its unread text.
        until(() -> badge(grid.getAdapter().getView(0, null, grid)) == 0);
        assertEquals(View.GONE, grid.getAdapter().getView(0, null, grid).findViewById(R.id.cweidu).getVisibility());

        // An empty principal-notice list makes the screen toast its no-data message.
        loginWith(s -> s.getJSONArray("schools").getJSONObject(0).getJSONArray("principalNotices").clear());
        start(MyXiaozhangActivity.class, new Intent());
        until(() -> ShadowToast.showedToast("暂无数据"));
    }

    // ---------------------------------------------------------------- me tab

    @Test
    public void cardAndDailySignInCountOnce() {
        MainActivity main = me(login());
        assertTrue(texts(main).contains("王丽 | 阳光实验小学 | 2019级1班"));
        // The sign-in prompt appears on the me tab while the user has not signed in today.
        AlertDialog ask = alert("您还没有签到，是否签到？");
        press(ask, AlertDialog.BUTTON_POSITIVE);
        until(() -> ShadowToast.showedToast("签到成功"));
        // After signing in, the icon switches to the signed-in drawable, and a second tap only
        // reports that today is done.
        assertEquals(R.drawable.yiqian, shadowOf(((ImageView) main.findViewById(R.id.img_qiandao)).getDrawable()).getCreatedFromResId());
        tap(main, R.id.img_qiandao);
        until(() -> ShadowToast.showedToast("今天已经签到过了"));
        tap(main, R.id.rela_order1);
        Activity edit = next();
        // Points are 17: the seed's 15 plus the 2 a sign-in adds, as the points test below shows.
        until(() -> "17".equals(text(edit, R.id.jifen)));
    }

    @Test
    public void logOutClearsTheSessionAndOpensLogin() {
        MainActivity main = me(login());
        // Declining the sign-in prompt first means the next latest alert is the log-out question.
        press(alert("您还没有签到，是否签到？"), AlertDialog.BUTTON_NEGATIVE);
        tap(main, R.id.rela_order);
        press(alert("是否退出登录？"), AlertDialog.BUTTON_NEGATIVE);
        // Answering no keeps the stored member info. Answering yes clears it, finishes the main
        // screen and opens login.
        assertNotNull(SPUtils.getMemberInfo());
        tap(main, R.id.rela_order);
        press(alert("是否退出登录？"), AlertDialog.BUTTON_POSITIVE);
        assertNull(SPUtils.getMemberInfo());
        assertTrue(main.isFinishing());
        assertTrue(next() instanceof LoginActivity);
    }

    @Test
    public void changePasswordAsksTheCurrentOneFirst() {
        MainActivity main = me(login());
        tap(main, R.id.rela_order3);
        Dialog ask = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Keeps the last showing dialog that has the password field, because other dialogs may
            // still be in the shown list.
            if (d.isShowing() && d.findViewById(R.id.custom_dialog_et) != null) ask = d; // other dialogs may come up behind it
        }
        ((TextView) ask.findViewById(R.id.custom_dialog_et)).setText("abc99999");
        ask.findViewById(R.id.custom_dialog_ok).performClick();
        // A wrong password toasts an error and leaves the dialog open, so the right one can be
        // typed into the same field.
        assertEquals("当前密码不正确。", toast());
        assertTrue(ask.isShowing());
        ((TextView) ask.findViewById(R.id.custom_dialog_et)).setText(PASSWORD);
        ask.findViewById(R.id.custom_dialog_ok).performClick();
        assertFalse(ask.isShowing());
        assertTrue(next() instanceof ResetPassActivity);
    }

    @Test
    public void aboutShowsNameAndVersion() {
        MainActivity main = me(login());
        tap(main, R.id.rela_order2);
        Activity about = next();
        assertTrue(texts(about).contains(main.getString(R.string.app_name) + " | 版本号：V1.0"));
        tap(about, R.id.about_back);
        assertTrue(about.isFinishing());
    }

    @Test
    public void editProfileShowsOnTheCardAndAfterTheNextLogin() {
        MainActivity main = me(login());
        tap(main, R.id.rela_order1);
        Activity edit = next();
        assertEquals("王丽", text(edit, R.id.xingming));
        assertEquals("1986-04-12", text(edit, R.id.shengri));
        // An empty name is refused with a toast, and the edit screen stays open.
        type(edit, R.id.xingming, "");
        tap(edit, R.id.baocun);
        until(() -> ShadowToast.showedToast("姓名不能为空"));
        assertFalse(edit.isFinishing());

        type(edit, R.id.xingming, "王丽华");
        tap(edit, R.id.radio0);
        tap(edit, R.id.shengri);
        TimePickerDialog picker = (TimePickerDialog) ((android.support.v4.app.FragmentActivity) edit)
                .getSupportFragmentManager().findFragmentByTag("year_month_day");
        // The date picker counts months from zero, so 4 is May and the field reads 1987-05-20.
        picker.getDatePicker().updateDate(1987, 4, 20);
        // Presses the picker's confirm button by its label, since `click` searches the picker's
        // views by text.
        click(picker.getView(), "确定");
        assertEquals("1987-05-20", text(edit, R.id.shengri));
        tap(edit, R.id.baocun);
        until(() -> ShadowToast.showedToast("修改成功"));
        assertTrue(edit.isFinishing());
        assertEquals("王丽华", text(main, R.id.touxiang_name));

        // After logging in again, the new name, birthday and checked first radio button come back,
        // so the edits were saved.
        MainActivity again = me(relogin(PHONE, PASSWORD));
        assertEquals("王丽华", text(again, R.id.touxiang_name));
        tap(again, R.id.rela_order1);
        Activity edit2 = next();
        assertEquals("1987-05-20", text(edit2, R.id.shengri));
        assertTrue(((android.widget.RadioButton) edit2.findViewById(R.id.radio0)).isChecked());
    }

    @Test
    public void pointsAndHistoryGrowWithASignIn() {
        MainActivity main = me(login());
        press(alert("您还没有签到，是否签到？"), AlertDialog.BUTTON_NEGATIVE);
        tap(main, R.id.rela_order1);
        Activity edit = next();
        until(() -> "15".equals(text(edit, R.id.jifen)));
        tap(edit, R.id.rela_jifen);
        RecyclerView rv = next().findViewById(R.id.mingxi_recycle);
        // The seed has three point entries, and row 1 reads as homework with 3 points.
        until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        assertEquals("布置作业 +3", mingxi(rv, 1));

        tap(main, R.id.img_qiandao);
        until(() -> ShadowToast.showedToast("签到成功"));
        tap(main, R.id.rela_order1);
        tap(next(), R.id.rela_jifen);
        RecyclerView rv2 = next().findViewById(R.id.mingxi_recycle);
        until(() -> rv2.getAdapter() != null && rv2.getAdapter().getItemCount() == 4);
        // A sign-in adds a fourth entry, listed first, worth 2 points.
        assertEquals("签到 +2", mingxi(rv2, 0));

        // With no point entries, the history screen toasts its no-data message.
        loginWith(s -> s.getJSONArray("points").clear());
        start(MingXiActivity.class, new Intent());
        until(() -> ShadowToast.showedToast("暂无数据"));
    }

    // ---------------------------------------------------------------- helpers

    private static MainActivity me(MainActivity main) {
        // Tab 2 is the me tab. The card counts as loaded once the name view has text.
        main.tabhost.setCurrentTab(2);
        until(() -> text(main, R.id.touxiang_name).length() > 0);
        return main;
    }

    private static AlertDialog alert(String title) {
        until(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // Matches on the exact title, so a different alert that is still showing is not
            // returned.
            return d != null && d.isShowing() && title.equals(String.valueOf(shadowOf(d).getTitle()));
        });
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(AlertDialog d, int which) {
        d.getButton(which).performClick();
        // Runs the work the button click posted to the main looper before the caller checks the
        // result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        View v = a.findViewById(id);
        // A missing view reads as an empty string, so polling conditions can run before the screen
        // has built it.
        return v == null ? "" : ((TextView) v).getText().toString();
    }

    private static String url(Activity page) {
        return shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    private static int badge(View v) {
        // Sums the badge numbers found in the whole subtree, so a cell with no badge view counts
        // as 0.
        if (v instanceof QBadgeView) return ((QBadgeView) v).getBadgeNumber();
        int n = 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += badge(((ViewGroup) v).getChildAt(i));
        }
        return n;
    }

    private static View row(RecyclerView rv, int i) {
        // Rows only get view holders after a measure and layout pass. At 480×1600 the two to four
        // rows used here are bound, so the lookup does not return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 1600);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static TextView title(RecyclerView rv, int i) {
        return row(rv, i).findViewById(R.id.myxiao_title);
    }

    private static String mingxi(RecyclerView rv, int i) {
        View r = row(rv, i);
        // Joins the entry's title and its points with one space, matching strings such as the "+3"
        // entry above.
        return ((TextView) r.findViewById(R.id.mingxi_title)).getText() + " " + ((TextView) r.findViewById(R.id.mingxi_jifen)).getText();
    }

    /**
     * Walks the whole tree and clicks every TextView whose text matches, not just the first one.
     */
    private static void click(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            root.performClick();
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) click(((ViewGroup) root).getChildAt(i), text);
        }
    }
}
