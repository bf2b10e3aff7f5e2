/*
 * Robolectric tests that drive the in/out record, temperature, teacher-leave and student-leave
 * screens against a local SchoolServer, then check what ends up in the views. Replies arrive
 * asynchronously, so each step polls with until() instead of asserting at once. The private
 * helpers at the bottom lay out RecyclerViews so their rows exist, read rows as " | "-joined
 * visible texts, fake refresh drags, set the picker fragment's date and type into temperature
 * dialogs. Several tests call SchoolServer.stop() partway through to check that failures close
 * waiting dialogs and leave screens open.
 */
package com.yu.teachers;

import static com.yu.teachers.Driver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.jzxiang.pickerview.TimePickerDialog;
import com.yu.teachers.activity.*;
import com.yu.teachers.fragment.*;
import com.yu.teachers.weight.LoadingDialog;
import com.yu.teachers.weight.TemperatureDialog;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.time.LocalDate;
import java.util.*;
import java.util.function.*;

import q.rorbin.badgeview.QBadgeView;
import schoolserver.SchoolServer;

/** In/out records, temperatures, teacher leave, student leave. */
@RunWith(RobolectricTestRunner.class)
public class RecordLeaveJobsTest {
    /**
     * Expected text colours of the status cell: the first row (a leaving record) is grey and the
     * fourth (an entering record) is pink.
     */
    private static final int GREY = Color.parseColor("#808080"), PINK = Color.parseColor("#ff196a");

    @Rule
    public final Driver.Quiet quiet = new Driver.Quiet();

    @Test
    public void recordsOfMyClassNewestFirstAndPullToRefresh() {
        // loaded() waits until the list's adapter reports 10 items, then casts the activity that
        // open() returned.
        ChuRuActivity a = loaded(open(login(), "16"), R.id.churuRecycle, 10);
        RecyclerView rv = a.findViewById(R.id.churuRecycle);
        assertTrue(texts(a).contains("出入校 | 阳光实验小学 | 2019级1班"));
        View r0 = row(rv, 0), r3 = row(rv, 3);
        // The time is matched by pattern rather than literally, so any month-day hour:minute stamp
        // passes.
        assertTrue(text(r0).matches("王小华 \\| 离校 \\| C1003 \\| 阳光实验小学 \\| \\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertEquals(GREY, color(r0, R.id.xuesheng_zhuangtai));
        assertTrue(text(r3).startsWith("王小华 | 入校"));
        assertEquals(PINK, color(r3, R.id.xuesheng_zhuangtai));
        pull(rv, a.findViewById(R.id.refresh), 300); // page 1 again; the spinner stops on the reply
        View spin = find(a.findViewById(R.id.refresh), ProgressBar.class::isInstance);
        assertEquals(View.VISIBLE, spin.getVisibility());
        // Waiting for 10 rows, not 20, checks that a refresh replaces page 1 rather than appending
        // it.
        until(() -> spin.getVisibility() == View.GONE && n(rv) == 10);
        SchoolServer.stop(); // the network drops: the failed refresh stops the spinner and closes the waiting dialog
        pull(rv, a.findViewById(R.id.refresh), 300);
        Dialog wait = ShadowDialog.getLatestDialog();
        // The dialog has to be showing at this point; otherwise the later check that it closed
        // would prove nothing.
        assertTrue(wait instanceof LoadingDialog && wait.isShowing());
        until(() -> spin.getVisibility() == View.GONE && !wait.isShowing());
    }

    @Test
    public void olderPagesSearchSwitchClassAndOpenStudent() {
        ChuRuActivity a = loaded(open(login(), "16"), R.id.churuRecycle, 10);
        RecyclerView rv = a.findViewById(R.id.churuRecycle);
        View refresh = a.findViewById(R.id.refresh);
        // A negative dy drags up at the end of the list, which loads the next page; going from 10
        // to 12 rows means that page holds two records.
        pull(rv, refresh, -300);
        until(() -> n(rv) == 12);
        assertTrue(text(row(rv, 11)).startsWith("张小明 | 入校"));
        type(a, R.id.edit_seach, "张");
        until(() -> n(rv) == 4 && text(row(rv, 3)).startsWith("张小明 | 入校"));
        type(a, R.id.edit_seach, "无此人");
        until(() -> n(rv) == 0 && a.findViewById(R.id.zanwu).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", toast());
        int shown = ShadowToast.shownToastCount();
        // With nothing listed, a load-more drag must still give exactly one new toast, which is
        // why the count is compared instead of the text.
        pull(rv, refresh, -300); // nothing listed, nothing to page from
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        switchClass(a, a.findViewById(R.id.head_right_img));
        until(() -> n(rv) == 2 && texts(a).contains("2019级2班"));
        // Switching class must also empty the search box.
        assertEquals("", text(a.findViewById(R.id.edit_seach)));
        row(rv, 0).findViewById(R.id.xuesheng_name).performClick();
        Activity d = next();
        // Both extras are joined so that a single assertion checks the tag and the id together.
        assertEquals("ChuRuActivity 1005", d.getIntent().getStringExtra("tag") + " " + d.getIntent().getStringExtra("id"));
        until(() -> texts(d).contains("孙小宇"));
    }

    @Test
    public void aRecordWithoutATimeShowsNoTimeWhenScrolled() {
        // The seed gets one more in/out record with no time field, so after paging it is the 13th
        // row, at position 12.
        ChuRuActivity a = loaded(open(loginWith(s -> s.getJSONArray("inout").add(JSON.parseObject(
                "{\"studentId\":\"1003\",\"rState\":\"离校\"}"))), "16"), R.id.churuRecycle, 10);
        RecyclerView rv = a.findViewById(R.id.churuRecycle);
        pull(rv, a.findViewById(R.id.refresh), -300);
        until(() -> n(rv) == 13);
        // scrollThrough reuses row views, so a holder that once showed a time must show none when
        // it is rebound to position 12, and the other way round.
        scrollThrough(rv, r -> assertEquals(rv.getChildAdapterPosition(r) != 12, text(r.findViewById(R.id.xuesheng_time)).length() > 0));
    }

    @Test
    public void todaysTemperaturesPerSlotSearchAndSwitchClass() {
        TemperatureActivity a = loaded(open(login(), "22"), R.id.churuRecycle, 3);
        RecyclerView rv = a.findViewById(R.id.churuRecycle);
        assertTrue(texts(a).contains("今日体温 | 阳光实验小学 | 2019级1班"));
        // Slots with no reading show the placeholder text, not an empty cell, so they still count
        // as segments.
        assertEquals("张小明 | 440101201201010011 | 36.5 | 无数据 | 无数据", text(row(rv, 0)));
        assertEquals("李小红 | 440101201203150022 | 36.7 | 36.6 | 无数据", text(row(rv, 1)));
        type(a, R.id.edit_seach, "小红");
        until(() -> n(rv) == 1 && text(row(rv, 0)).startsWith("李小红"));
        type(a, R.id.edit_seach, "无此人");
        until(() -> n(rv) == 0 && a.findViewById(R.id.zanwu).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", toast());
        switchClass(a, a.findViewById(R.id.head_right_img));
        until(() -> n(rv) == 2 && texts(a).contains("2019级2班"));
        assertTrue(text(row(rv, 0)).startsWith("赵小雨") && text(row(rv, 1)).startsWith("孙小宇"));
    }

    @Test
    public void recordStudentTemperatureOnlyWhereNoNormalReading() {
        TemperatureActivity a = loaded(open(login(), "22"), R.id.churuRecycle, 3);
        RecyclerView rv = a.findViewById(R.id.churuRecycle);
        // Remembered so that assertSame can prove the tap on a normal reading opened no dialog.
        Dialog none = ShadowDialog.getLatestDialog();
        cell(row(rv, 0), R.id.student_tv_one); // 36.5 is normal: no entry
        assertSame(none, ShadowDialog.getLatestDialog());
        TemperatureDialog d = (TemperatureDialog) cell(row(rv, 0), R.id.student_tv_two);
        // 30 is out of range: a toast appears and the dialog stays open for another value.
        enter(d, "30");
        assertEquals("体温不正常，请重新输入~", toast());
        assertTrue(d.isShowing());
        enter(d, "36.8");
        until(() -> text(row(rv, 0)).equals("张小明 | 440101201201010011 | 36.5 | 36.8 | 无数据"));
        assertTrue(ShadowToast.showedToast("体温录入成功") && !d.isShowing());
        // an abnormal reading is red and may be entered again
        enter((TemperatureDialog) cell(row(rv, 2), R.id.student_tv_three), "38.2");
        until(() -> text(row(rv, 2)).endsWith("无数据 | 无数据 | 38.2"));
        // 38.2 is abnormal, so the cell turns red and stays tappable.
        assertEquals(Color.RED, color(row(rv, 2), R.id.student_tv_three));
        TemperatureDialog again = (TemperatureDialog) cell(row(rv, 2), R.id.student_tv_three);
        SchoolServer.stop(); // the network drops: the waiting dialog closes, the entry stays for another try
        enter(again, "37.9");
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait instanceof LoadingDialog);
        until(() -> !wait.isShowing());
        assertTrue(again.isShowing());
    }

    @Test
    public void myTemperaturesToday() throws Exception {
        // Seeds a reading for teacher 101 with its date field given literally, as the server's
        // seed data takes it.
        MainActivity main = loginWith(s -> s.getJSONArray("temperatures").add(JSON.parseObject(
                "{\"teacherId\":\"101\",\"date\":\"today\",\"tOne\":\"36.2\",\"tTwo\":\"37.6\"}")));
        // me() selects tab index 2 and runs the main looper.
        me(main);
        until(() -> "36.2 | 37.6 | 无数据".equals(text((View) main.findViewById(R.id.tv_one).getParent())));
        // 37.6 counts as abnormal here and is drawn red.
        assertEquals(Color.RED, ((TextView) main.findViewById(R.id.tv_two)).getCurrentTextColor());
    }

    @Test
    public void recordMyOwnTemperature() {
        MainActivity main = login();
        me(main);
        until(() -> ShadowToast.showedToast("暂无今日体温数据。")); // yesterday's reading is not today's
        settle(); // the sign-in question's dialog is up before the temperature dialogs are looked for
        assertEquals("无数据", text(main.findViewById(R.id.tv_one)));
        // The first slot has no reading, so tapping it opens a TemperatureDialog.
        tap(main, R.id.tv_one);
        TemperatureDialog d = (TemperatureDialog) ShadowDialog.getLatestDialog();
        enter(d, "46");
        assertEquals("体温不正常，请重新输入~", toast());
        enter(d, "36.4");
        until(() -> "36.4".equals(text(main.findViewById(R.id.tv_one))));
        assertTrue(ShadowToast.showedToast("体温录入成功") && !d.isShowing());
        // Once the slot has a normal reading, a second tap must open no new dialog.
        Dialog last = ShadowDialog.getLatestDialog();
        tap(main, R.id.tv_one);
        assertSame(last, ShadowDialog.getLatestDialog());
    }

    @Test
    public void anEmptyReadingIsRefusedAndAFailedSaveLeavesNoWaitingDialog() {
        MainActivity main = login();
        me(main);
        until(() -> ShadowToast.showedToast("暂无今日体温数据。"));
        settle();
        tap(main, R.id.tv_one);
        TemperatureDialog d = (TemperatureDialog) ShadowDialog.getLatestDialog();
        // An empty value is refused with the same toast as an out-of-range one.
        enter(d, "");
        assertEquals("体温不正常，请重新输入~", toast());
        schoolserver.SchoolServer.stop();
        enter(d, "36.4");
        settle();
        // The save failed because the server was stopped, and no LoadingDialog may be left
        // showing.
        assertFalse(waiting());
    }

    @Test
    public void myLeavesWithStatusAndTheBadgeClears() throws Exception {
        // Clearing the seeded teacher leaves must give an empty list plus a toast.
        QingJiaActivity empty = (QingJiaActivity) open(loginWith(s -> s.getJSONArray("teacherLeaves").clear()), "48");
        until(() -> ShadowToast.showedToast("暂无数据") && n(empty.findViewById(R.id.qingjiaRecycle)) == 0);

        MainActivity main = login();
        assertEquals(1, badge(main, "48")); // 603 was refused and not seen yet
        QingJiaActivity q = (QingJiaActivity) open(main, "48");
        RecyclerView rv = q.findViewById(R.id.qingjiaRecycle);
        until(() -> n(rv) == 3);
        // Per the seed, the first leave starts and ends three days from today.
        String in3 = LocalDate.now().plusDays(3).toString();
        assertEquals("请假天数: 1 | 开始:" + in3 + " | 结束:" + in3, text(row(rv, 0)));
        assertTrue(text(row(rv, 1)).startsWith("请假天数: 3") && text(row(rv, 2)).startsWith("请假天数: 2"));
        // The edit button is shown only on the first row, the only pending leave.
        for (int i = 0; i < 3; i++) assertEquals(i == 0, row(rv, i).findViewById(R.id.qingjia_bianji).isShown()); // pending only
        settle();
        // Restarting MainActivity with the same intent must show no badge now that the leave list
        // has been viewed.
        assertEquals(0, badge(start(MainActivity.class, main.getIntent()), "48"));
    }

    @Test
    public void addLeaveWithDayCountFromPickedDates() {
        QingJiaActivity q = loaded(open(login(), "48"), R.id.qingjiaRecycle, 3);
        RecyclerView rv = q.findViewById(R.id.qingjiaRecycle);
        tap(q, R.id.head_right);
        AddQingjiaActivity add = (AddQingjiaActivity) next();
        // Submitting before any start date is picked is refused with a toast.
        tap(add, R.id.fabu_qingjia);
        assertEquals("请选择开始时间", toast());
        pick(add, R.id.kaishishijian, LocalDate.of(2027, 1, 12));
        String counts = text(add.findViewById(R.id.tianshu));
        // Starting with an empty end, end days 10, 12, 13 and 14 against start day 12 give 0, 1, 2
        // and 3. That is an inclusive count, clamped to 0 when the end comes first.
        for (int end : new int[]{10, 12, 13, 14}) {
            pick(add, R.id.jieshushijian, LocalDate.of(2027, 1, end));
            counts += text(add.findViewById(R.id.tianshu));
        }
        assertEquals("00123", counts); // no end yet, end before start, the same day, the next day, two days on
        type(add, R.id.et_shiyou, "带学生参加比赛");
        tap(add, R.id.fabu_qingjia);
        // The new leave must come back first in a list of four, still pending and therefore
        // editable.
        until(() -> add.isFinishing() && n(rv) == 4);
        assertTrue(ShadowToast.showedToast("提交成功"));
        assertEquals("请假天数: 3 | 开始:2027-01-12 | 结束:2027-01-14", text(row(rv, 0)));
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.qingjia_bianji).getVisibility());
    }

    @Test
    public void editPendingLeave() {
        QingJiaActivity q = loaded(open(login(), "48"), R.id.qingjiaRecycle, 3);
        RecyclerView rv = q.findViewById(R.id.qingjiaRecycle);
        row(rv, 0).findViewById(R.id.qingjia_bianji).performClick();
        AddQingjiaActivity e = (AddQingjiaActivity) next();
        LocalDate start = LocalDate.now().plusDays(3);
        // The edit screen opens filled in from the pending leave.
        assertTrue(texts(e).contains("编辑请假 | 撤销 | 开始时间 | " + start + " | 结束时间 | " + start + " | 请假天数 | 1 | 审批状态 | 家中有事"));
        // Clearing the reason must block the submit.
        type(e, R.id.et_shiyou, "");
        tap(e, R.id.fabu_qingjia);
        assertEquals("请输入请假事由", toast());
        pick(e, R.id.jieshushijian, start.plusDays(3));
        // Moving the end to start+3 gives 4 days, because both ends are counted.
        assertEquals("4", text(e.findViewById(R.id.tianshu)));
        type(e, R.id.et_shiyou, "家中有事，需几天");
        tap(e, R.id.fabu_qingjia);
        until(() -> e.isFinishing() && text(row(rv, 0)).startsWith("请假天数: 4"));
        assertTrue(ShadowToast.showedToast("提交成功"));
        assertEquals("请假天数: 4 | 开始:" + start + " | 结束:" + start.plusDays(3), text(row(rv, 0)));
        // An edit updates the row in place, so the list still has three rows.
        assertEquals(3, n(rv));
    }

    @Test
    public void withdrawPendingLeaveOnlyOnce() {
        QingJiaActivity q = loaded(open(login(), "48"), R.id.qingjiaRecycle, 3);
        RecyclerView rv = q.findViewById(R.id.qingjiaRecycle);
        // Two edit screens are opened on the same pending leave; the second one goes stale once
        // the first withdraws it.
        row(rv, 0).findViewById(R.id.qingjia_bianji).performClick();
        AddQingjiaActivity e = (AddQingjiaActivity) next();
        row(rv, 0).findViewById(R.id.qingjia_bianji).performClick();
        AddQingjiaActivity stale = (AddQingjiaActivity) next();
        tap(e, R.id.head_right);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否撤销请假？", shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // changed my mind
        settle();
        assertFalse(e.isFinishing());
        tap(e, R.id.head_right);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the withdrawal the leave is no longer pending, so row 0 loses its edit button.
        until(() -> e.isFinishing() && row(rv, 0).findViewById(R.id.qingjia_bianji).getVisibility() == View.GONE);
        assertTrue(ShadowToast.showedToast("撤销成功"));
        tap(stale, R.id.head_right);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The server refuses the stale withdrawal, and the stale screen must stay open.
        until(() -> ShadowToast.showedToast("只能撤销待审批的请假"));
        assertFalse(stale.isFinishing());
    }

    @Test
    public void recordTabsHeatAndBusSwitchClassTogether() {
        login();
        // RecordActivity holds HeatFragment and BusFragment as tabs; frag() waits until each one
        // has a view.
        RecordActivity r = start(RecordActivity.class, new Intent());
        HeatFragment heat = frag(r, HeatFragment.class);
        BusFragment bus = frag(r, BusFragment.class);
        RecyclerView hr = heat.getView().findViewById(R.id.churuRecycle), br = bus.getView().findViewById(R.id.churuRecycle);
        until(() -> n(hr) == 3);
        TabLayout tabs = r.findViewById(R.id.tab_record);
        assertEquals("体温/出入校", tabs.getTabAt(0).getText() + "/" + tabs.getTabAt(1).getText());
        assertTrue(text(row(hr, 1)).startsWith("李小红 | 440101201203150022 | 36.7 | 36.6"));
        tabs.getTabAt(1).select();
        // The bus list fills only after its tab is selected.
        until(() -> n(br) == 10);
        ((TextView) heat.getView().findViewById(R.id.edit_seach)).setText("无此人");
        until(() -> n(hr) == 0 && heat.getView().findViewById(R.id.zanwu).getVisibility() == View.VISIBLE);
        assertEquals("暂无数据", toast());
        // Switching class from the bus tab must update both fragments and both class labels.
        switchClass(r, bus.getView().findViewById(R.id.head_right_img));
        until(() -> n(br) == 2 && n(hr) == 2);
        assertEquals("2019级2班 2019级2班", text(heat.getView().findViewById(R.id.inter_banji)) + " " + text(bus.getView().findViewById(R.id.inter_banji)));
        row(br, 1).findViewById(R.id.xuesheng_name).performClick();
        Activity d = next();
        assertEquals("QieHuan", d.getIntent().getStringExtra("tag"));
        until(() -> texts(d).contains("赵小雨"));
    }

    @Test
    public void failedRefreshesLeaveNoWaitingDialogAndLateSearchesOfClosedTabsAreDropped() {
        // One pass with the server up and one with it stopped; each pass logs in again and builds
        // a new RecordActivity.
        for (boolean up : new boolean[] {true, false}) {
            login();
            RecordActivity r = start(RecordActivity.class, new Intent());
            HeatFragment heat = frag(r, HeatFragment.class);
            BusFragment bus = frag(r, BusFragment.class);
            RecyclerView hr = heat.getView().findViewById(R.id.churuRecycle), br = bus.getView().findViewById(R.id.churuRecycle);
            until(() -> n(hr) == 3);
            ((TabLayout) r.findViewById(R.id.tab_record)).getTabAt(1).select();
            until(() -> n(br) == 10);
            if (!up) {
                schoolserver.SchoolServer.stop();
                // A failed refresh on either tab must close its waiting dialog.
                pull(hr, heat.getView().findViewById(R.id.refresh), 300);
                settle();
                assertFalse(waiting());
                pull(br, bus.getView().findViewById(R.id.refresh), 300);
                settle();
                assertFalse(waiting());
            }
            // a search goes out on each tab, and its reply (then its failure) comes after the tabs closed
            ((TextView) heat.getView().findViewById(R.id.edit_seach)).setText("小");
            ((TextView) bus.getView().findViewById(R.id.edit_seach)).setText("小");
            // commitNow detaches both fragments at once. settle() then lets the pending search
            // replies or failures arrive, and the test passes as long as nothing throws.
            r.getSupportFragmentManager().beginTransaction().remove(heat).remove(bus).commitNow();
            settle();
        }
    }

    @Test
    public void studentLeavesOfAClassWithParentConfirmation() {
        login();
        // The activity is started directly, without going through the work grid.
        StudentsLeaveActivity s = loaded(start(StudentsLeaveActivity.class, new Intent()), R.id.qjRecycle, 2);
        RecyclerView rv = s.findViewById(R.id.qjRecycle);
        assertTrue(texts(s).contains("学生请假 | 阳光实验小学 | 2019级1班"));
        // An unconfirmed leave shows no confirmation time.
        assertEquals("王小华 | 家长未确认 | 请假时间:" + LocalDate.now().plusDays(1) + "  08:00-17:30", text(row(rv, 0)));
        assertTrue(text(row(rv, 1)).matches("李小红 \\| 家长已确认 \\| 请假时间:" + LocalDate.now().minusDays(3)
                + "  08:00-12:00 \\| 确认时间:\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        switchClass(s, s.findViewById(R.id.head_right_img));
        // The other class has no student leaves, so the list empties and a toast appears.
        until(() -> n(rv) == 0 && texts(s).contains("2019级2班"));
        assertTrue(ShadowToast.showedToast("暂无数据"));
    }

    @Test
    public void scrolledRowsShowAConfirmationTimeOnlyForConfirmedLeaves() {
        loginWith(s -> {
            JSONArray leaves = s.getJSONArray("studentLeaves");
            // Adds six clones that alternate between the first two seeded leaves (i % 2), with ids
            // "710" to "715", for 8 rows in all.
            for (int i = 0; i < 6; i++) leaves.add(((JSONObject) leaves.getJSONObject(i % 2).clone()).fluentPut("id", "71" + i));
        });
        StudentsLeaveActivity s = loaded(start(StudentsLeaveActivity.class, new Intent()), R.id.qjRecycle, 8);
        // Confirmed and unconfirmed rows alternate while views are reused, so a rebound
        // unconfirmed row must not keep a confirmation time; the row text is the failure message.
        scrollThrough(s.findViewById(R.id.qjRecycle), r -> assertFalse(text(r), text(r).contains("家长未确认") && text(r).contains("确认时间")));
    }

    @Test
    public void addStudentLeaveWithPickedStudentDateAndSlot() {
        login();
        StudentsLeaveActivity s = loaded(start(StudentsLeaveActivity.class, new Intent()), R.id.qjRecycle, 2);
        RecyclerView rv = s.findViewById(R.id.qjRecycle);
        tap(s, R.id.fabu_qj);
        AddLeaveActivity add = (AddLeaveActivity) next();
        tap(add, R.id.baocun);
        // Saving before a student is chosen is refused with a toast.
        assertEquals("请选择学生", toast());
        tap(add, R.id.rela_xueshneg);
        Activity c = next();
        ExpandableListView el = c.findViewById(R.id.expend_list);
        until(() -> el.getExpandableListAdapter() != null);
        el.expandGroup(0);
        // Flat position 1 is the first child of the expanded group 0, since position 0 is the
        // group header.
        el.performItemClick(null, 1, 1); // 2019级1班 → 张小明
        // Picking a student must close the chooser.
        assertTrue(c.isFinishing());
        LocalDate day = LocalDate.now().plusDays(2);
        pick(add, R.id.rela_riqi, day);
        tap(add, R.id.rela_shijian);
        Activity t = next();
        RecyclerView slots = t.findViewById(R.id.timeRecycle);
        until(() -> n(slots) == 3);
        // Row 1 of the three slots is the one shown as 14:00-17:30.
        row(slots, 1).performClick();
        assertTrue(t.isFinishing());
        assertTrue(texts(add).contains("张小明 | 请假日期 | " + day + " | 请假时间 | 14:00-17:30"));
        type(add, R.id.cishu, "2");
        type(add, R.id.et_shiyou, "家中有事");
        tap(add, R.id.baocun);
        // The new leave comes first in a list of three, not yet confirmed.
        until(() -> add.isFinishing() && n(rv) == 3);
        assertTrue(ShadowToast.showedToast("发布成功"));
        assertEquals("张小明 | 家长未确认 | 请假时间:" + day + "  14:00-17:30", text(row(rv, 0)));
    }

    @Test
    public void aSaveThatCannotReachTheServerSaysSoAndStays() {
        login();
        AddLeaveActivity add = start(AddLeaveActivity.class, new Intent());
        tap(add, R.id.rela_xueshneg);
        ExpandableListView el = next().findViewById(R.id.expend_list);
        until(() -> el.getExpandableListAdapter() != null);
        el.expandGroup(0);
        el.performItemClick(null, 1, 1);
        pick(add, R.id.rela_riqi, LocalDate.now().plusDays(2));
        tap(add, R.id.rela_shijian);
        RecyclerView slots = next().findViewById(R.id.timeRecycle);
        until(() -> n(slots) == 3);
        row(slots, 1).performClick();
        type(add, R.id.cishu, "2");
        type(add, R.id.et_shiyou, "家中有事");
        SchoolServer.stop();
        tap(add, R.id.baocun);
        settle();
        // The toast carries the connection error, so only its start is checked, and the toast text
        // is the failure message.
        assertTrue(toast(), toast().startsWith("Failed to connect"));
        assertFalse(add.isFinishing());
    }

    @Test
    public void leaveDetailsFromTheListAndEmptyDelete() {
        login();
        StudentsLeaveActivity s = loaded(start(StudentsLeaveActivity.class, new Intent()), R.id.qjRecycle, 2);
        RecyclerView rv = s.findViewById(R.id.qjRecycle);
        // Tapping a row opens its details screen.
        row(rv, 1).performClick();
        LeaveDetailsActivity d = (LeaveDetailsActivity) next();
        assertTrue(texts(d).contains("李小红的请假 | 姓名 | 李小红 | 请假日期 | " + LocalDate.now().minusDays(3)
                + " | 请假时间 | 08:00-12:00 | 开卡次数 | 2 | 请假事由 | 看牙医 | 家长确认 | 家长已确认"));
        tap(d, R.id.shanchu);
        // Tapping delete here must not close the details screen.
        assertFalse(d.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T loaded(Activity a, int list, int rows) {
        // n() gives -1 while there is no adapter, so waiting for 0 rows also waits for an adapter
        // to exist. The unchecked cast fails at the caller's assignment if the activity is the
        // wrong type.
        until(() -> n(a.findViewById(list)) == rows);
        return (T) a;
    }

    /**
     * Returns the badge number on the grid cell whose perid is given, or 0 when that cell has no
     * QBadgeView.
     */
    private static int badge(MainActivity main, String perid) {
        GridView grid = main.findViewById(R.id.work_grid);
        // Driver.cell returns the cell's index in the grid, or a negative number until the grid
        // lists it.
        until(() -> Driver.cell(grid, perid) >= 0);
        // The cell is built fresh from the adapter with a null convertView, so it reflects the
        // adapter's current data.
        View cell = grid.getAdapter().getView(Driver.cell(grid, perid), null, grid);
        QBadgeView b = (QBadgeView) find(cell, QBadgeView.class::isInstance);
        return b == null ? 0 : b.getBadgeNumber();
    }

    /** Whether a waiting dialog is up. */
    private static boolean waiting() {
        // Only a LoadingDialog that is still showing counts; any other dialog, or a dismissed one,
        // does not.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof com.yu.teachers.weight.LoadingDialog && d.isShowing());
    }

    /**
     * Depth-first search in preorder that returns v itself or the first matching descendant, or
     * null. Callers such as pick() dereference the result directly.
     */
    private static View find(View v, Predicate<View> p) {
        if (p.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), p);
            if (f != null) return f;
        }
        return null;
    }

    /**
     * Tab index 2 holds the temperature views read through tv_one and tv_two.
     */
    private static void me(MainActivity main) {
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(2);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Fragment> T frag(FragmentActivity a, Class<T> cls) {
        // A one-element array lets the until() lambda store the fragment it finds, since a lambda
        // cannot assign a local. Requiring a non-null view makes the wait last until the
        // fragment's views are created.
        Object[] f = new Object[1];
        until(() -> (f[0] = a.getSupportFragmentManager().getFragments().stream()
                .filter(x -> cls.isInstance(x) && x.getView() != null).findFirst().orElse(null)) != null);
        return cls.cast(f[0]);
    }

    /** Opens 选择班级 from the screen's 切换 icon and picks the first taught class (2019级2班). */
    private static void switchClass(Activity a, View icon) {
        // Idling processes the click's work before next() fetches the chooser activity.
        icon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity q = next();
        ListView l2 = q.findViewById(R.id.choose_list2);
        // The chooser must list exactly the two taught classes before item 0 is picked.
        until(() -> l2.getAdapter() != null && l2.getAdapter().getCount() == 2);
        l2.performItemClick(null, 0, 0);
        assertTrue(q.isFinishing());
    }

    private static void pick(FragmentActivity a, int field, LocalDate day) {
        tap(a, field);
        TimePickerDialog p = (TimePickerDialog) a.getSupportFragmentManager().findFragmentByTag("year_month_day");
        // DatePicker months start at 0 while LocalDate months start at 1, hence the minus 1.
        p.getDatePicker().updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        // The confirm button is found by its text and must exist, or performClick throws.
        find(p.getView(), v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the newest dialog, which is the old one if the tap opened none; callers use
     * assertSame to tell the two apart.
     */
    private static Dialog cell(View row, int id) {
        row.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Sets the value, presses OK and idles, so any toast or save request has started by the time
     * this returns.
     */
    private static void enter(TemperatureDialog d, String value) {
        ((TextView) d.findViewById(R.id.custom_dialog_et)).setText(value);
        d.findViewById(R.id.custom_dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the list out tall enough for every row. */
    private static void lay(RecyclerView rv) {
        // At 480 by 20000 px every row of these short lists is laid out, so
        // findViewHolderForAdapterPosition finds a holder for each position.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 20000);
    }

    /** Lays the list out about a row high and steps it to its end and back, so its rows are reused; checks each row shown. */
    private static void scrollThrough(RecyclerView rv, Consumer<View> check) {
        // There are 2n steps: scroll forward to k for k < n, then back through 2n-1-k. For n = 3
        // the positions are 0, 1, 2, 2, 1, 0.
        int n = n(rv);
        for (int k = 0; k < 2 * n; k++) {
            rv.scrollToPosition(k < n ? k : 2 * n - 1 - k);
            // At 60 px only about one row fits, so each scroll rebinds recycled views.
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 60);
            // check runs on every child laid out after each step.
            for (int c = 0; c < rv.getChildCount(); c++) check.accept(rv.getChildAt(c));
        }
    }

    private static View row(RecyclerView rv, int i) {
        // A holder exists only after layout; a position with no row makes itemView throw a
        // NullPointerException.
        lay(rv);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static int n(RecyclerView rv) {
        // -1 means there is no adapter yet, which is kept apart from an empty list.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** Drags the refresh layout by dy: down (> 0) refreshes, up (< 0) at the list's end loads more. */
    private static void pull(RecyclerView rv, View layout, float dy) {
        // Layout first so the list knows whether it is at its end. The touch events go straight to
        // the layout's onTouchEvent, from y = 500 to 500 + dy at x = 100.
        lay(rv);
        layout.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 500, 0));
        layout.onTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 100, 500 + dy, 0));
        layout.onTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 100, 500 + dy, 0));
    }

    /** The visible texts of a list row or view, " | " between them. */
    private static String text(View v) {
        StringBuilder out = new StringBuilder();
        dump(v, out);
        // dump() appends " | " after every text, so the last three characters are cut; with no
        // texts the result is "".
        return out.length() == 0 ? "" : out.substring(0, out.length() - 3);
    }

    private static void dump(View v, StringBuilder out) {
        // A view that is not VISIBLE is skipped along with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty TextViews add nothing, so they leave no empty segments between separators.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.append(((TextView) v).getText()).append(" | ");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), out);
    }

    private static int color(View row, int id) {
        // Throws if the id is missing from the row or is not a TextView.
        return ((TextView) row.findViewById(id)).getCurrentTextColor();
    }
}
