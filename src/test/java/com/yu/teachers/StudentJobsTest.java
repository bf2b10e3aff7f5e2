/*
 * Runs student management end to end: the class list, search, class switching, delete with
 * confirmation, and adding or editing a student with parents. It also covers the read-only details
 * screen and the yearly growth record. students() opens grid entry "9" and settles, so the list
 * and the reply that shows or hides 添加学生 have both arrived. pick() works through QieHuanActivity,
 * and byId() starts the details screen directly with an id extra. rows() lays the window out at
 * 480 by 4000 before reading texts, so RecyclerView rows exist, and row() relies on that.
 * addressBook() reads the 互动 tab's parent list straight from its expandable adapter.
 */
package com.yu.teachers;

import static com.yu.teachers.Driver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.jzxiang.pickerview.TimePickerDialog;
import com.yu.teachers.activity.AddJiazhangActivity;
import com.yu.teachers.activity.AddStudentsActivity;
import com.yu.teachers.activity.GrowthRecordActivity;
import com.yu.teachers.activity.GrowthRecordDetailsActivity;
import com.yu.teachers.activity.LoginActivity;
import com.yu.teachers.activity.QieHuanActivity;
import com.yu.teachers.activity.ShowStudentsDetailsActivity;
import com.yu.teachers.activity.XueShengGuanActivity;
import com.yu.teachers.bean.VstudentModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import schoolserver.SchoolServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;


/** Student management. */
@RunWith(RobolectricTestRunner.class)
public class StudentJobsTest {
    @Rule
    public final Driver.Quiet quiet = new Driver.Quiet();

    @Test
    public void listOfMyClassWithParentsAndEditRightFromPover() throws Exception {
        XueShengGuanActivity list = students(login());
        // The add button's visibility follows a separate reply, so the test waits for it on its
        // own.
        until(() -> list.findViewById(R.id.tianjiaxuesheng).getVisibility() == View.VISIBLE);
        String s = rows(list);
        assertTrue(s, s.contains("阳光实验小学") && s.contains("2019级1班") && s.contains("张小明 | 440101201201010011 | 家长: 张伟 13900000001 李娜 13900000002")
                && s.contains("李小红") && s.contains("王小华"));
        // without the right (Pover "0") the 添加学生 button hides
        XueShengGuanActivity other = students(loginWith(seed -> user(seed, "1").put("canEditStudents", false)));
        // The user is seeded with canEditStudents false: the list still loads, but the add button
        // ends up GONE.
        until(() -> rows(other).contains("王小华") && other.findViewById(R.id.tianjiaxuesheng).getVisibility() == View.GONE);
    }

    @Test
    public void withTheRightUnknownARowOpensReadOnly() {
        MainActivity main = login();
        SchoolServer.stop(); // the network is down as the list opens: the Pover and class requests fail
        XueShengGuanActivity list = (XueShengGuanActivity) open(main, "9");
        // Lets the failed requests finish before the server comes back.
        settle();
        login(); // the server is back (a fresh stand-in, so the teacher signs in again)
        // Picking the own class again reloads the list now that the server answers.
        pick(list, 1, 0);
        until(() -> rows(list).contains("张小明"));
        // Because the edit right was never learned, the row opens the read-only
        // ShowStudentsDetailsActivity.
        row(list, R.id.glRecycle, 0).performClick();
        ShowStudentsDetailsActivity d = go();
        assertTrue(texts(d), texts(d).contains("张小明 | 学号 | 440101201201010011"));
    }

    @Test
    public void switchClassReloadsListAndClearsSearch() throws Exception {
        // Adding taught class 8 gives the switcher's second list three rows.
        XueShengGuanActivity list = students(loginWith(seed -> user(seed, "1").getJSONArray("teachClassIds").add("8")));
        type(list, R.id.edit_seach, "小红");
        until(() -> !rows(list).contains("张小明"));
        pick(list, 2, 2); // 2021级3班 has no students
        until(() -> "暂无数据".equals(toast()));
        settle();
        assertTrue(rows(list).contains("2021级3班") && !rows(list).contains("李小红"));
        pick(list, 2, 1);
        until(() -> rows(list).contains("周小琳"));
        assertTrue(rows(list).contains("2020级1班"));
        // Switching class clears the search box.
        assertEquals("", ((TextView) list.findViewById(R.id.edit_seach)).getText().toString());
    }

    @Test
    public void searchByNameWithinTheClass() {
        XueShengGuanActivity list = students(login());
        type(list, R.id.edit_seach, "小红");
        until(() -> !rows(list).contains("张小明"));
        assertTrue(rows(list).contains("李小红 | 440101201203150022"));
        type(list, R.id.edit_seach, "小");
        // "小" matches all three students, so the list widens again.
        until(() -> rows(list).contains("张小明") && rows(list).contains("王小华"));
        type(list, R.id.edit_seach, "无此人");
        // A search with no match empties the list and shows 暂无数据.
        until(() -> "暂无数据".equals(toast()) && !rows(list).contains("李小红"));
    }

    @Test
    public void longPressDeletesAfterConfirmation() {
        MainActivity main = login();
        XueShengGuanActivity list = students(main);
        until(() -> rows(list).contains("李小红"));
        // Row 1 is 李小红.
        row(list, R.id.glRecycle, 1).performLongClick();
        android.app.AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否删除该学生消息？", shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // changed my mind: nothing is sent
        settle();
        assertTrue(rows(list).contains("李小红"));
        row(list, R.id.glRecycle, 1).performLongClick();
        // The positive button sends the delete, and the row drops out of the list.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> !rows(list).contains("李小红"));
        assertTrue(ShadowToast.showedToast("删除成功"));
        assertTrue(rows(list).contains("张小明") && rows(list).contains("王小华"));
        // A freshly opened list loads from the server, so the deletion is shown to be stored
        // there.
        XueShengGuanActivity again = students(main);
        until(() -> rows(again).contains("王小华"));
        assertFalse(rows(again).contains("李小红"));
    }

    @Test
    public void addStudentWithParentsShowsEverywhere() {
        MainActivity main = login();
        XueShengGuanActivity list = students(main);
        until(() -> list.findViewById(R.id.tianjiaxuesheng).getVisibility() == View.VISIBLE);
        tap(list, R.id.tianjiaxuesheng);
        AddStudentsActivity add = go();
        // An empty form is refused, and the name is checked first.
        tap(add, R.id.baocun);
        assertEquals("请输入学生姓名", toast());
        type(add, R.id.xingming, "陈小东");
        type(add, R.id.zhanghao, "440101201305050077");
        tap(add, R.id.radio1);
        tap(add, R.id.radiozhuxiao);
        tap(add, R.id.shengri);
        TimePickerDialog date = (TimePickerDialog) add.getSupportFragmentManager().findFragmentByTag("year_month_day");
        // The month counts from zero, so 4 is May, and the birthday is shown as 2013-05-05.
        date.getDatePicker().updateDate(2013, 4, 5);
        // The 确定 button has no id here, so it is found in the dialog by its text.
        find(date.getDialog().getWindow().getDecorView(), "确定").performClick();
        // AddStudentsActivity opens the switcher from its class row, and row 0 of list 1 is the
        // own class.
        pick(add, 1, 0);
        tap(add, R.id.baocun);
        // Class, name and birthday pass the check; parents are still missing.
        assertEquals("请添加家长信息", toast());

        tap(add, R.id.rela_jiazhang);
        AddJiazhangActivity jz = go();
        tap(jz, R.id.addjiazhang);
        // Confirming with no parents is refused.
        assertEquals("请添加家长信息", toast());
        plus(jz);
        parent("", "爸爸", "13911110001");
        // The dialog refuses a parent with a blank name.
        assertEquals("请输入家长姓名", toast());
        parent("陈刚", "爸爸", "13911110001");
        plus(jz);
        parent("林芳", "妈妈", "13911110002");
        plus(jz);
        parent("陈奶奶", "奶奶", "13911110009");
        // Row 0 is the add row, so rows 1 to 3 are 陈刚, 林芳 and 陈奶奶. Row 2's edit changes 林芳's phone
        // from 13911110002 to 13911110003.
        row(jz, R.id.addjzRecycle, 2).findViewById(R.id.me_bianji).performClick();
        parent("林芳", "妈妈", "13911110003");
        row(jz, R.id.addjzRecycle, 3).findViewById(R.id.me_shanchu).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The delete is confirmed in its dialog, and the posted list update runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rows(jz), rows(jz).contains("陈刚 | 称呼 | 爸爸 | 电话 | 13911110001") && rows(jz).contains("林芳 | 称呼 | 妈妈 | 电话 | 13911110003") && !rows(jz).contains("陈奶奶"));
        tap(jz, R.id.addjiazhang);
        // Confirming the parents hands them back, and the student form shows the parent count, 2.
        assertEquals("2", ((TextView) add.findViewById(R.id.jiazhang)).getText().toString());
        tap(add, R.id.baocun);
        until(() -> ShadowToast.showedToast("添加学生成功") && rows(list).contains("陈小东"));
        assertTrue(rows(list), rows(list).contains("陈小东 | 440101201305050077 | 家长: 陈刚 13911110001 林芳 13911110003"));

        row(list, R.id.glRecycle, 3).performClick(); // the new row, opened for editing, carries its id
        AddStudentsActivity edit = go();
        assertTrue(texts(edit).contains("陈小东 | 440101201305050077"));
        // The new student's id comes from the data extra the edit screen was opened with. That id
        // opens the details screen directly.
        ShowStudentsDetailsActivity details = byId(((VstudentModel) edit.getIntent().getSerializableExtra("data")).getId());
        until(() -> texts(details).contains("陈小东"));
        assertTrue(texts(details), texts(details).contains("陈小东 | 学号 | 440101201305050077") && texts(details).contains("2013-05-05 | 班级 | 2019级1班 | 家长 | 2"));
        assertTrue(((RadioButton) details.findViewById(R.id.radio1)).isChecked() && ((RadioButton) details.findViewById(R.id.radiozhuxiao)).isChecked());
        String book = addressBook(main);
        // Each parent appears in the address book as 'parent(student家长)'.
        assertTrue(book, book.contains("陈刚(陈小东家长)") && book.contains("林芳(陈小东家长)"));
    }

    @Test
    public void editSavesWithTheParentsItAlreadyHas() {
        MainActivity main = login();
        XueShengGuanActivity list = students(main);
        until(() -> list.findViewById(R.id.tianjiaxuesheng).getVisibility() == View.VISIBLE && rows(list).contains("张小明"));
        row(list, R.id.glRecycle, 0).performClick();
        AddStudentsActivity edit = go();
        assertTrue(texts(edit), texts(edit).contains("成长记录") && texts(edit).contains("张小明 | 440101201201010011")
                && texts(edit).contains("2012-01-01 | 班级 | 2019级1班 | 家长 | 2") && texts(edit).contains("保 存"));
        type(edit, R.id.xingming, "");
        tap(edit, R.id.baocun);
        // Clearing the name is refused in edit mode too.
        assertEquals("请输入学生姓名", toast());
        type(edit, R.id.xingming, "张晓明");
        tap(edit, R.id.radiozhuxiao);
        tap(edit, R.id.baocun);
        until(() -> ShadowToast.showedToast("保存成功") && rows(list).contains("张晓明"));
        assertTrue(rows(list).contains("张晓明 | 440101201201010011 | 家长: 张伟 13900000001 李娜 13900000002"));
        // 1001 is the id of the student just renamed.
        ShowStudentsDetailsActivity details = byId("1001");
        until(() -> texts(details).contains("张晓明"));
        assertTrue(((RadioButton) details.findViewById(R.id.radiozhuxiao)).isChecked());
        String book = addressBook(main);
        // Both parents keep their links, now labelled with the new name, and the old name is gone
        // from the book.
        assertTrue(book, book.contains("张伟(张晓明家长)") && book.contains("李娜(张晓明家长)") && !book.contains("张小明"));
    }

    @Test
    public void detailsFromTheListOrById() throws Exception {
        XueShengGuanActivity list = students(loginWith(seed -> user(seed, "1").put("canEditStudents", false)));
        // students() has already settled, so no wait is needed before checking the hidden add
        // button.
        assertTrue(rows(list).contains("王小华") && list.findViewById(R.id.tianjiaxuesheng).getVisibility() == View.GONE);
        row(list, R.id.glRecycle, 2).performClick();
        ShowStudentsDetailsActivity d = go();
        assertTrue(texts(d), texts(d).contains("学生详情 | 成长记录") && texts(d).contains("王小华 | 学号 | 440101201206200033") && texts(d).contains("2012-06-20 | 班级 | 2019级1班 | 家长 | 1"));
        // The read-only details screen shows the radio buttons but disables them.
        assertTrue(((RadioButton) d.findViewById(R.id.radiozhuxiao)).isChecked() && !d.findViewById(R.id.radio1).isEnabled());
        tap(d, R.id.rela_jiazhang);
        AddJiazhangActivity parents = go();
        assertTrue(rows(parents), rows(parents).contains("家长信息") && rows(parents).contains("王芳 | 称呼 | 妈妈 | 电话 | 13900000004"));
        assertEquals(View.GONE, parents.findViewById(R.id.addjiazhang).getVisibility());
        // Without the edit right, the parents screen hides both the add button and each row's edit
        // controls.
        assertEquals(View.GONE, row(parents, R.id.addjzRecycle, 0).findViewById(R.id.rela_edit).getVisibility());

        ShowStudentsDetailsActivity byId = byId("1006");
        until(() -> texts(byId).contains("周小琳 | 学号 | 440101201302020066") && texts(byId).contains("2013-02-02 | 班级 | 2020级1班 | 家长 | 1"));
        ShowStudentsDetailsActivity none = byId("9999");
        // An unknown id gets the 学生不存在 toast.
        until(() -> "学生不存在".equals(toast()));
        tap(none, R.id.rela_jiazhang); // no student, no parents to show
        // With no student loaded, tapping the parents row starts no screen.
        assertNull(shadowOf(none).getNextStartedActivity());
    }

    @Test
    public void classSwitcherListsBothKindsAndBackKeepsTheClass() {
        XueShengGuanActivity list = students(login());
        tap(list, R.id.head_right_img);
        QieHuanActivity qh = go();
        ListView own = qh.findViewById(R.id.choose_list1), taught = qh.findViewById(R.id.choose_list2);
        until(() -> own.getAdapter() != null && taught.getAdapter() != null);
        // The own list has one class and the taught list two.
        assertEquals(1, own.getAdapter().getCount());
        assertEquals(2, taught.getAdapter().getCount());
        assertTrue(texts(qh), texts(qh).contains("选择班级"));
        tap(qh, R.id.card_back_img); // back without a pick
        // Going back without a pick keeps the list on its class.
        assertTrue(qh.isFinishing());
        settle();
        assertTrue(rows(list).contains("2019级1班") && rows(list).contains("张小明"));
        pick(list, 2, 0);
        // Row 0 of the taught list is 2019级2班.
        until(() -> rows(list).contains("赵小雨") && rows(list).contains("2019级2班"));
    }

    @Test
    public void growthRecordYearByYearOpensActivityPage() throws Exception {
        loginWith(seed -> {
            // ctime values are given relative to now: one comment is 400 days old and one a month
            // old. The class-7 activity is two months old.
            seed.getJSONArray("comments").add(JSON.parseObject("{\"id\":\"391\",\"studentId\":\"1006\",\"userId\":\"1\",\"name\":\"王丽\",\"comment\":\"去年进步很大\",\"ctime\":\"now-400d\"}"));
            seed.getJSONArray("comments").add(JSON.parseObject("{\"id\":\"392\",\"studentId\":\"1006\",\"userId\":\"1\",\"name\":\"王丽\",\"comment\":\"今年认真\",\"ctime\":\"now-1m\"}"));
            seed.getJSONArray("activities").add(JSON.parseObject("{\"id\":\"591\",\"classId\":\"7\",\"title\":\"秋季运动会\",\"addtime\":\"now-2m\",\"verifyState\":\"1\",\"images\":[],\"readBy\":[]}"));
        });
        ShowStudentsDetailsActivity d = byId("1006");
        until(() -> texts(d).contains("周小琳"));
        tap(d, R.id.head_right);
        GrowthRecordActivity g = go();
        // The year labels are computed from today's date, because the seed times are relative.
        String now = String.valueOf(LocalDate.now().getYear()), before = String.valueOf(LocalDate.now().minusDays(400).getYear());
        until(() -> rows(g).contains("秋季运动会"));
        assertTrue(rows(g), rows(g).contains(now) && rows(g).contains("王丽老师的评语：今年认真") && !rows(g).contains("去年"));
        tap(g, R.id.shangyige); // already the first year: stays
        assertTrue(rows(g).contains(now));
        // xiayige moves to the older year, which shows the 400-day-old comment and not the newer
        // activity.
        tap(g, R.id.xiayige);
        until(() -> rows(g).contains("王丽老师的评语：去年进步很大"));
        assertTrue(rows(g).contains(before) && !rows(g).contains("秋季运动会"));
        tap(g, R.id.shangyige);
        until(() -> rows(g).contains("秋季运动会"));
        row(g, R.id.jiluRecycleView, 1).performClick(); // under the newer comment
        GrowthRecordDetailsActivity page = go();
        String url = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/pages/huodong?id=591"));
    }

    // ---------------------------------------------------------------- helpers

    @SuppressWarnings("unchecked")
    private <T extends Activity> T go() {
        // The cast is unchecked, so a screen of another type fails with ClassCastException where
        // the result is assigned.
        Activity a = next();
        return (T) a;
    }
    private static JSONObject user(JSONObject seed, String uid) {
        // Returns the seeded user whose u_id matches, or fails the test with that uid.
        for (Object u : seed.getJSONArray("users")) if (uid.equals(((JSONObject) u).getString("u_id"))) return (JSONObject) u;
        throw new AssertionError(uid);
    }

    /** 学生管理 from the work grid, once the list is in. */
    private XueShengGuanActivity students(MainActivity main) {
        XueShengGuanActivity list = (XueShengGuanActivity) open(main, "9");
        settle(); // the list, and the Pover reply that shows or hides 添加学生
        return list;
    }

    /** Opens the class switcher from this screen and taps a row of its first or second list. */
    private void pick(Activity from, int whichList, int pos) {
        // AddStudentsActivity opens the switcher from its class row; the other screens open it
        // from the header icon.
        tap(from, from instanceof AddStudentsActivity ? R.id.rela_banji : R.id.head_right_img);
        QieHuanActivity qh = go();
        ListView lv = qh.findViewById(whichList == 1 ? R.id.choose_list1 : R.id.choose_list2);
        until(() -> lv.getAdapter() != null);
        // Passes no row view, only the position and id, to the list's item click listener.
        lv.performItemClick(null, pos, pos);
        assertTrue(qh.isFinishing());
    }

    private ShowStudentsDetailsActivity byId(String id) {
        // The tag ChuRuActivity is passed with the student id, and the screen loads the student by
        // that id.
        Intent i = new Intent().putExtra("tag", "ChuRuActivity").putExtra("id", id);
        ShowStudentsDetailsActivity d = start(ShowStudentsDetailsActivity.class, i);
        return d;
    }

    /** Taps the 添加家长 row heading the parents list. */
    private static void plus(AddJiazhangActivity jz) {
        // The add row is always row 0 of the parents list.
        find(row(jz, R.id.addjzRecycle, 0), "+ 添加家长").performClick();
    }

    /** Fills the parent dialog that is open and confirms it. */
    private static void parent(String name, String call, String phone) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        List<EditText> in = new ArrayList<>();
        // Collects the dialog's text fields in layout order: name, form of address, then phone.
        edits(d.getWindow().getDecorView(), in);
        in.get(0).setText(name);
        in.get(1).setText(call);
        in.get(2).setText(phone);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the list update posted by the confirm.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void edits(View v, List<EditText> out) {
        // Adds a view before it visits the children, so the fields keep their on-screen order.
        if (v instanceof EditText) out.add((EditText) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) edits(((ViewGroup) v).getChildAt(i), out);
    }

    private static View find(View v, String text) {
        // contentEquals compares the text's characters, so styled text still matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Lays the screen out (as a frame would) and returns its visible texts. */
    private static String rows(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
        return texts(a);
    }

    private static View row(Activity a, int list, int pos) {
        rows(a);
        // Throws if the position was not laid out; rows() above lays out a 4000-pixel height
        // first.
        return ((RecyclerView) a.findViewById(list)).findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The 家长 page of the 互动 tab: one row per parent, "parent(student家长)". */
    private static String addressBook(MainActivity main) {
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(0); // the 互动 tab (its badge may wrap the indicator)
        // Lets the tab switch take effect.
        shadowOf(Looper.getMainLooper()).idle();
        rows(main);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Lays the parents page out so its list view is created and gets its adapter.
        rows(main);
        ExpandableListView ev = main.findViewById(R.id.expend_list);
        until(() -> ev.getExpandableListAdapter() != null);
        ExpandableListAdapter ad = ev.getExpandableListAdapter();
        StringBuilder out = new StringBuilder();
        for (int g = 0; g < ad.getGroupCount(); g++) {
            for (int c = 0; c < ad.getChildrenCount(g); c++) {
                // Asks the adapter for a fresh view of every child, so each parent is read whether
                // or not its group is expanded or on screen.
                out.append(((TextView) ad.getChildView(g, c, false, null, ev).findViewById(R.id.child_name)).getText()).append(" | ");
            }
        }
        return out.toString();
    }
}
