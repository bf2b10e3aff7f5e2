/*
 * Runs the teacher app's score sheets, homework and term comments end to end under Robolectric
 * against the SchoolServer, using Driver's static helpers. Each test signs in, opens a work-grid
 * entry by permission id, and moves between screens by tapping views and taking each newly started
 * activity from next(). It then waits with until() on laid-out screen text or on the latest toast.
 * The local helpers lay the window out at a fixed width so that list rows exist as views, click
 * rows of RecyclerViews or AdapterViews, and pass a finished screen's result back to its caller.
 * Seed hooks given to loginWith add students or attachments before the app starts. scrollThrough
 * lays a list out about one row high, so that row views are reused, and checks that typed state
 * stays with its row.
 */
package com.yu.teachers;

import static com.yu.teachers.Driver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jzxiang.pickerview.TimePickerDialog;
import com.yu.teachers.activity.FileDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import schoolserver.SchoolServer;

/** Score sheets, homework, term comments. */
@RunWith(RobolectricTestRunner.class)
public class ScoreHomeworkJobsTest {
    /**
     * Driver's Quiet rule wraps every test method in this class.
     */
    @Rule
    public final Driver.Quiet quiet = new Driver.Quiet();


    /** Logs 王丽 in and taps the work grid's entry with this permission id. */
    private static Activity open(String perid) {
        // Every call signs in afresh through login() and then taps the grid entry matching perid,
        // for example "20" for score sheets, "26" for homework and "35" for term comments.
        return Driver.open(login(), perid);
    }

    /** Lays the whole screen out, every list row included, and returns its visible texts. */
    private static String screen(Activity a) {
        View d = a.getWindow().getDecorView();
        // Without a measure and layout pass, a RecyclerView attaches no row views and texts()
        // would miss the rows. Both specs are EXACTLY, so the window is always 720 by 8000
        // whatever its content.
        d.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(8000, MeasureSpec.EXACTLY));
        d.layout(0, 0, 720, 8000);
        return texts(a);
    }

    private static void waitFor(Activity a, String text) {
        // Each poll lays the screen out again, so rows bound after a server reply arrives are
        // counted.
        until(() -> screen(a).contains(text));
    }

    private static void waitToast(String text) {
        // Uses an exact match against the latest toast, so a toast that only contains the text
        // does not satisfy the wait.
        until(() -> text.equals(toast()));
    }

    /** The row view at this position of a RecyclerView or an AdapterView (ListView positions match children here). */
    private static View rowView(Activity a, int listId, int i) {
        // Lays the screen out first so that the holder or child at position i exists.
        // findViewHolderForAdapterPosition returns null for a position with no laid-out view, and
        // the next line would then throw.
        screen(a);
        View list = a.findViewById(listId);
        // For an AdapterView the child index is used as the adapter position, which matches only
        // while the list shows its first row at the top, as the tall layout above provides.
        return list instanceof RecyclerView ? ((RecyclerView) list).findViewHolderForAdapterPosition(i).itemView : ((ViewGroup) list).getChildAt(i);
    }

    private static void row(Activity a, int listId, int i) {
        View list = a.findViewById(listId), row = rowView(a, listId, i);
        // RecyclerView rows carry their own click listeners. An AdapterView instead dispatches
        // through performItemClick, which is given i as both the position and the id.
        if (list instanceof RecyclerView) row.performClick();
        else ((AdapterView<?>) list).performItemClick(row, i, i);
        // Runs the work that the click posted to the main looper, such as starting or finishing a
        // screen, before the caller checks the outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands a finished screen's result back to the screen that asked for it, as Android does. */
    private static void returnTo(Activity caller, Activity callee) {
        // Only a screen that has called finish() has a final result to hand back.
        assertTrue(callee.isFinishing());
        // Calls the caller's onActivityResult with the intent that started the callee, plus the
        // code and data the callee passed to setResult.
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class switcher (QieHuanActivity): taps the row of list 2 (the taught classes 6, 7). */
    private static void switchClass(Activity from, int taught) {
        tap(from, R.id.head_right_img);
        Activity qh = next();
        // The 2020级1班 row appears only once the switcher's class lists have loaded, so rows can be
        // tapped safely after this wait.
        waitFor(qh, "2020级1班");
        row(qh, R.id.choose_list2, taught);
        // Picking a row closes the switcher, and the caller reloads for the chosen class.
        assertTrue(qh.isFinishing());
    }

    @Test
    public void scoreSheetsOfMyClass_anotherClassHasNone() {
        Activity cj = open("20");
        waitFor(cj, "第三单元测验");
        String s = screen(cj);
        // "考试时间: 20" checks that each sheet's exam date is shown after its label, without fixing
        // the date.
        assertTrue(s, s.contains("2019级1班") && s.contains("期中考试") && s.contains("数学") && s.contains("语文") && s.contains("考试时间: 20"));
        // Row 1 of the taught list has no score sheets, so the list empties and the 暂无数据 toast
        // appears.
        switchClass(cj, 1);
        waitToast("暂无数据");
        assertFalse(screen(cj).contains("第三单元测验"));
        assertTrue(screen(cj).contains("2020级1班"));
    }

    @Test
    public void editScoresSave_theyComeBackOnReopening() {
        Activity cj = open("20");
        waitFor(cj, "第三单元测验");
        row(cj, R.id.cjRecycle, 0);
        Activity sd = next();
        // 97 is a stored score on the first sheet, so seeing it means the editor's rows are bound.
        waitFor(sd, "97");
        assertTrue(screen(sd).contains("2019级1班数学"));
        ((TextView) rowView(sd, R.id.xsRecycle, 1).findViewById(R.id.edit_score)).setText("99");
        ((TextView) rowView(sd, R.id.xsRecycle, 2).findViewById(R.id.edit_score)).setText("缺考");
        // The score fields are filled in before this tap: row 1 changes from 97 to 99, and row 2
        // takes the non-numeric text 缺考.
        tap(sd, R.id.fabu_cj);
        waitToast("保存成功");
        assertTrue(sd.isFinishing());

        // Reopening loads the sheet from the server again, so 99 and 缺考 show that the save was
        // stored, not just kept on screen.
        row(cj, R.id.cjRecycle, 0);
        Activity again = next();
        waitFor(again, "缺考");
        String s = screen(again);
        // Screen texts are joined with " | ", so each pair is a name followed by its score.
        assertTrue(s, s.contains("张小明 | 90") && s.contains("李小红 | 99") && s.contains("王小华 | 缺考"));
    }

    @Test
    public void aSaveThatCannotReachTheServerSaysSoAndStays() {
        Activity cj = open("20");
        waitFor(cj, "第三单元测验");
        row(cj, R.id.cjRecycle, 0);
        Activity sd = next();
        waitFor(sd, "97");
        // The server stops only after the sheet has loaded, so just the save request fails.
        SchoolServer.stop();
        tap(sd, R.id.fabu_cj);
        settle();
        // The toast carries the network error message, and the editor stays open.
        assertTrue(toast(), toast().startsWith("Failed to connect"));
        assertFalse(sd.isFinishing());
    }

    @Test
    public void scrolledRowsShowTheirOwnScores() {
        // Adds five score-less students to sheet 302, giving eight rows.
        Activity cj = Driver.open(loginWith(s -> more(s, "302")), "20");
        waitFor(cj, "第三单元测验");
        row(cj, R.id.cjRecycle, 0);
        RecyclerView rv = next().findViewById(R.id.xsRecycle);
        // Waits for eight rows: the three seeded students plus the five added by more().
        until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 8);
        // Only the three original students have scores. 学生1 to 学生5 must show an empty score in
        // every reused row view.
        scrollThrough(rv, r -> assertEquals(name(r), r.startsWith("张小明") ? "90" : r.startsWith("李小红") ? "97" : r.startsWith("王小华") ? "82" : "", score(r)));
    }

    @Test
    public void pickSubject() {
        Activity cj = open("20");
        tap(cj, R.id.fabu_qj);
        Activity fb = next();
        tap(fb, R.id.rela_shijian);
        Activity qh = next();
        waitFor(qh, "2019级1班");
        row(qh, R.id.choose_list1, 0);
        // With a class chosen but no subject, 下一步 is refused before any new screen opens.
        tap(fb, R.id.xiayibu);
        assertEquals("请选择科目", toast());

        tap(fb, R.id.rela_riqi);
        Activity xk = next();
        waitFor(xk, "体育");
        assertTrue(screen(xk).contains("语文") && screen(xk).contains("英语"));
        // Row 1 of the subject list is 数学, as the label read back below confirms.
        row(xk, R.id.xuekeRecycle, 1);
        assertTrue(xk.isFinishing());
        assertEquals("数学", ((TextView) fb.findViewById(R.id.xueke)).getText().toString());
    }

    @Test
    public void publishScoresOfNewExam_sheetShowsInList() {
        Activity cj = open("20");
        waitFor(cj, "第三单元测验");
        tap(cj, R.id.fabu_qj);
        Activity fb = next();
        // With nothing filled in, the missing class is reported first.
        tap(fb, R.id.xiayibu);
        assertEquals("请选择班级", toast());
        tap(fb, R.id.rela_shijian);
        Activity qh = next();
        waitFor(qh, "2019级1班");
        row(qh, R.id.choose_list1, 0);
        tap(fb, R.id.rela_riqi);
        Activity xk = next();
        waitFor(xk, "英语");
        // Row 2 of the subject list is 英语.
        row(xk, R.id.xuekeRecycle, 2);
        type(fb, R.id.kaoshimingcheng, "期末考试");
        tap(fb, R.id.kaishitime);
        // The date picker is a TimePickerDialog fragment added under the tag year_month_day.
        TimePickerDialog picker = (TimePickerDialog) ((android.support.v4.app.FragmentActivity) fb).getSupportFragmentManager().findFragmentByTag("year_month_day");
        // The month argument counts from zero, so 0 gives January and the field reads 2026-01-15.
        picker.getDatePicker().updateDate(2026, 0, 15);
        ((ViewGroup) ((ViewGroup) picker.getDatePicker().getParent()).getChildAt(0)).getChildAt(2).performClick(); // 确定
        assertEquals("2026-01-15", ((TextView) fb.findViewById(R.id.kaishitime)).getText().toString());
        tap(fb, R.id.xiayibu);

        // 下一步 opens the score editor for the new exam, with every student of the class listed.
        Activity ed = next();
        waitFor(ed, "王小华");
        assertTrue(screen(ed).contains("期末考试") && screen(ed).contains("2019级1班英语"));
        ((TextView) rowView(ed, R.id.xsRecycle, 0).findViewById(R.id.edit_score)).setText("93");
        ((TextView) rowView(ed, R.id.xsRecycle, 2).findViewById(R.id.edit_score)).setText("87");
        tap(ed, R.id.fabu_cj);
        waitToast("发布成功");
        // Publishing closes both the score editor and the exam form that opened it.
        assertTrue(ed.isFinishing() && fb.isFinishing());

        waitFor(cj, "期末考试");
        String s = screen(cj);
        // The new sheet is listed above the existing 第三单元测验.
        assertTrue(s, s.indexOf("期末考试 | 英语 | 考试时间: 2026-01-15") < s.indexOf("第三单元测验"));
        row(cj, R.id.cjRecycle, 0);
        Activity sd = next();
        waitFor(sd, "87");
        s = screen(sd);
        assertTrue(s, s.contains("张小明 | 93") && s.contains("王小华 | 87"));
    }

    @Test
    public void aTypedScoreStaysWithItsStudentWhenScrolled() {
        // Passing null as the sheet adds the five students to no sheet, because no sheet id equals
        // null.
        loginWith(s -> more(s, null));
        // Starts the editor directly with only a class id, so every score field starts empty.
        Activity ed = start(com.yu.teachers.activity.EditStudentsScoreActivity.class, new android.content.Intent().putExtra("classId", "5"));
        RecyclerView rv = ed.findViewById(R.id.xsRecycle);
        until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 8);
        ((TextView) rowView(ed, R.id.xsRecycle, 0).findViewById(R.id.edit_score)).setText("93");
        // Only the first row got a score, so any other row that shows 93 after reuse fails.
        scrollThrough(rv, r -> assertEquals(name(r), r.startsWith("张小明") ? "93" : "", score(r)));
    }

    @Test
    public void homeworkOfMyClass_anotherClassHasNone() {
        Activity as = open("26");
        waitFor(as, "语文作业：背诵古诗");
        assertTrue(screen(as).contains("阅读书目") && screen(as).contains("2019级1班"));
        // Row 1 of the taught list has no homework.
        switchClass(as, 1);
        waitToast("暂无数据");
        assertFalse(screen(as).contains("阅读书目"));
    }

    /** ReleaseActivity's class row: ticks classes 5 and 6 in ChooseClassActivity and hands the result back. */
    private static Activity chooseClasses(Activity rel, boolean tryEmptyFirst) {
        tap(rel, R.id.rela_banji);
        Activity cc = next();
        // The 2019级2班 row shows once ChooseClassActivity has loaded its lists.
        waitFor(cc, "2019级2班");
        if (tryEmptyFirst) {
            // Confirming with nothing ticked is refused, and the chooser stays open.
            tap(cc, R.id.queding);
            assertEquals("请先选择班级", toast());
            assertFalse(cc.isFinishing());
        }
        // Ticks the first row of each list: the own class 5 and the taught class 6.
        rowView(cc, R.id.choose_list1, 0).findViewById(R.id.checkBox1).performClick();
        rowView(cc, R.id.choose_list2, 0).findViewById(R.id.checkBox1).performClick();
        tap(cc, R.id.queding);
        returnTo(rel, cc);
        return cc;
    }

    @Test
    public void chooseSeveralClasses() {
        Activity as = open("26");
        tap(as, R.id.fabu_zuoye);
        Activity rel = next();
        Activity cc = chooseClasses(rel, true);
        // The chooser returns result code 666, with the ids in the ids extra, each one followed by
        // a comma.
        assertEquals(666, shadowOf(cc).getResultCode());
        assertEquals("5,6,", shadowOf(cc).getResultIntent().getStringExtra("ids"));
        // The class label is built the same way, with ", " after each class name.
        assertEquals("1班, 2班, ", ((TextView) rel.findViewById(R.id.xuanzebanji)).getText().toString());
    }

    @Test
    public void aTickStaysWithItsClassWhenScrolled() {
        // The seed gives the first user three taught classes, so list 2 has more rows than a
        // 60-pixel window can show.
        loginWith(s -> s.getJSONArray("users").getJSONObject(0).put("teachClassIds", com.alibaba.fastjson.JSON.parseArray("[\"6\",\"7\",\"8\"]")));
        Activity cc = start(com.yu.teachers.activity.ChooseClassActivity.class, new android.content.Intent());
        waitFor(cc, "2021级3班");
        // Only row 0 is ticked, and every later check expects a tick on position 0 alone.
        rowView(cc, R.id.choose_list2, 0).findViewById(R.id.checkBox1).performClick();
        ListView l2 = cc.findViewById(R.id.choose_list2);
        for (int first = 0; first < 3; first++) { // about a row high, stepped down so that rows are reused
            l2.setSelection(first);
            // A height of 60 shows about one row, so moving the selection makes the list rebind
            // reused row views.
            l2.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(60, MeasureSpec.EXACTLY));
            l2.layout(0, 0, 720, 60);
            for (int c = 0; c < l2.getChildCount(); c++) {
                int p = l2.getFirstVisiblePosition() + c;
                assertEquals("row " + p, p == 0, ((android.widget.CheckBox) l2.getChildAt(c).findViewById(R.id.checkBox1)).isChecked());
            }
        }
    }

    @Test
    public void publishHomeworkWithFilesToTwoClasses() throws Exception {
        // Both files live under the emulated external storage, where the app's file picker finds
        // them.
        File sd = Environment.getExternalStorageDirectory();
        File txt = new File(sd, "Documents/作业说明.txt"), jpg = new File(sd, "DCIM/板书.jpg");
        txt.getParentFile().mkdirs();
        jpg.getParentFile().mkdirs();
        Files.write(txt.toPath(), "第一题：朗读课文。".getBytes(StandardCharsets.UTF_8));
        // Only the name and the few bytes matter. The picker lists the file as 板书.jpg.
        Files.write(jpg.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, 0});
        txt.setLastModified(System.currentTimeMillis() - 60_000); // the picker lists newest first: the picture, then the text

        Activity as = open("26");
        waitFor(as, "阅读书目");
        tap(as, R.id.fabu_zuoye);
        Activity rel = next();
        // Publishing with no class chosen is refused first.
        tap(rel, R.id.head_right);
        assertEquals("请选择班级", toast());

        chooseClasses(rel, false);
        // The title is two spaces.
        type(rel, R.id.biaoti, "  ");
        type(rel, R.id.et_neirong, "朗读课文三遍。");
        row(rel, R.id.img_grid, 0); // the "add" tile opens the file picker
        Activity pick = next();
        screen(pick);
        // The picker's views have no ids, so its list and its confirm button are found by type.
        ListView files = first(pick.getWindow().getDecorView(), ListView.class);
        // Exactly the two files written above are listed.
        assertEquals(2, files.getAdapter().getCount());
        // Clicks both rows; the confirm label then counts two picks.
        for (int i = 0; i < 2; i++) files.performItemClick(files.getChildAt(i), i, i);
        assertTrue(screen(pick).contains("确定(2/4)"));
        first(pick.getWindow().getDecorView(), Button.class).performClick();
        returnTo(rel, pick);
        // The grid shows the two attachments plus the add tile, making three.
        assertEquals(3, ((GridView) rel.findViewById(R.id.img_grid)).getAdapter().getCount());

        tap(rel, R.id.head_right); // a blank title passes the screen's check; the server refuses it
        waitToast("请输入标题");
        type(rel, R.id.biaoti, "朗读作业");
        tap(rel, R.id.head_right); // a retry uploads and sends every attachment again
        waitToast("发布作业成功");
        assertTrue(rel.isFinishing());
        waitFor(as, "朗读作业");
        row(as, R.id.zuoyeRecycle, 0);
        Activity zy = next();
        String s = screen(zy);
        assertTrue(s, s.contains("朗读课文三遍。") && s.contains("作业说明.txt") && s.contains("板书.jpg"));
        row(zy, R.id.wd_recyclerView, 1); // the uploaded text file comes back from the server
        // The file viewer shows the text written to 作业说明.txt.
        waitFor(next(), "第一题：朗读课文。");
        // Row 0 of the taught list is class 6, which also got the homework, shown next to its own
        // 生字抄写.
        switchClass(as, 0);
        waitFor(as, "生字抄写");
        assertTrue(screen(as).contains("朗读作业"));
    }

    @Test
    public void homeworkDetails_attachmentDownloadedAndShown() {
        // imgPath holds the attachment list as a JSON string, so it is parsed, extended and stored
        // back as a string.
        Activity as = Driver.open(loginWith(seed -> { // a second attachment: a long name without an extension
            JSONObject h = seed.getJSONArray("homework").getJSONObject(1);
            JSONArray files = JSON.parseArray(h.getString("imgPath"));
            files.add(JSON.parseObject("{\"name\":\"三年级下学期语文阅读推荐书目与读后感写作要求及家长签字确认说明\",\"path\":\"/sdcard/说明\",\"url\":\"reading-list.txt\"}"));
            h.put("imgPath", files.toJSONString());
        }), "26");
        waitFor(as, "阅读书目");
        row(as, R.id.zuoyeRecycle, 0);
        Activity zy = next();
        String s = screen(zy);
        // The long name is shortened to its first five characters, "...", and its last four
        // characters: 三年级下学...确认说明.
        assertTrue(s, s.contains("阅读书目") && s.contains("写一篇读后感") && s.contains("2019级1班") && s.contains("reading-list.txt | 三年级下学...确认说明"));
        row(zy, R.id.wd_recyclerView, 0);
        Activity fd = next();
        waitFor(fd, "《城南旧事》");
        // The attachment is downloaded into the public Downloads folder under the file name from
        // its url.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "reading-list.txt").isFile());
        assertNotNull(first(fd.getWindow().getDecorView(), com.fanneng.android.web.file.FileReaderView.class));
    }

    @Test
    public void aLongAttachmentNameWithoutADotIsShortened() {
        // Starts FileDetailsActivity directly with a file URL and a long file name that has no
        // dot.
        Activity fd = start(FileDetailsActivity.class, new Intent().putExtra("fileUrl", "https://school.example:7081/files/notes")
                .putExtra("fileName", "三年级一班春季学期语文阅读理解专项练习题与参考答案汇编第二版本"));
        assertEquals("三年级一班...第二版本", ((TextView) fd.findViewById(R.id.card_back_title)).getText().toString());
    }

    @Test
    public void deleteHomework_aStaleCopyIsRefused() {
        Activity as = open("26");
        waitFor(as, "阅读书目");
        row(as, R.id.zuoyeRecycle, 0);
        Activity zy = next();
        // Opens a second details screen for the same homework before it is deleted.
        row(as, R.id.zuoyeRecycle, 0);
        Activity stale = next();
        tap(zy, R.id.shanchu);
        waitToast("删除成功");
        assertTrue(zy.isFinishing());
        until(() -> !screen(as).contains("阅读书目"));
        assertTrue(screen(as).contains("背诵古诗"));
        // The second screen still shows the deleted homework. The server refuses the delete, and
        // that screen stays open.
        tap(stale, R.id.shanchu);
        waitToast("作业不存在");
        assertFalse(stale.isFinishing());
    }

    @Test
    public void termCommentsOfMyClass_anotherClassHasNone() {
        Activity xq = open("35");
        waitFor(xq, "乐于助人");
        String s = screen(xq);
        assertTrue(s, s.contains("李小红") && s.contains("张小明") && s.contains("上课认真听讲") && s.contains("王丽"));
        // Row 0 of the taught list has no term comments.
        switchClass(xq, 0);
        waitToast("暂无数据");
        assertFalse(screen(xq).contains("乐于助人"));
    }

    @Test
    public void writeTermCommentForPickedStudent() {
        Activity xq = open("35");
        waitFor(xq, "乐于助人");
        tap(xq, R.id.fabu_qj);
        Activity fp = next();
        type(fp, R.id.et_pingyu, "课堂发言积极，字迹进步明显。");
        tap(fp, R.id.fabu_pingyu);
        // Publishing a comment without a chosen student is refused.
        assertEquals("请选择学生", toast());

        tap(fp, R.id.rela_xueshneg);
        Activity cs = next();
        waitFor(cs, "2019级1班");
        type(cs, R.id.edit_seach, "王小");
        waitFor(cs, "王小华"); // search results come expanded
        assertFalse(screen(cs).contains("张小明"));
        // Row 0 is the expanded class group, so row 1 is its first matching student, 王小华.
        row(cs, R.id.expend_list, 1);
        assertTrue(cs.isFinishing());
        assertEquals("王小华", ((TextView) fp.findViewById(R.id.xuanzexuesheng)).getText().toString());
        tap(fp, R.id.fabu_pingyu);
        waitToast("发布成功");
        assertTrue(fp.isFinishing());
        waitFor(xq, "字迹进步明显");
        String s = screen(xq);
        // The new comment, for 王小华, is listed above the older ones.
        assertTrue(s, s.indexOf("王小华") < s.indexOf("李小红") && s.contains("张小明"));
    }

    /** Five more students in class 5, on the score sheet of this id (with no score) if any. */
    private static void more(com.alibaba.fastjson.JSONObject seed, String sheet) {
        // For i from 1 to 5, clones the first student and gives the clone id "101" + i (1011 to
        // 1015) and the name 学生 + i.
        for (int i = 1; i <= 5; i++) {
            com.alibaba.fastjson.JSONObject st = (com.alibaba.fastjson.JSONObject) seed.getJSONArray("students").getJSONObject(0).clone();
            st.put("id", "101" + i);
            st.put("sname", "学生" + i);
            seed.getJSONArray("students").add(st);
            for (Object o : seed.getJSONArray("scores")) {
                com.alibaba.fastjson.JSONObject sc = (com.alibaba.fastjson.JSONObject) o;
                // Checks every sheet on each pass. Only the sheet whose id equals sheet gets a
                // detail with just the studentId, which leaves the score empty.
                if (sc.getString("id").equals(sheet)) sc.getJSONArray("details").add(new com.alibaba.fastjson.JSONObject().fluentPut("studentId", "101" + i));
            }
        }
    }

    /** Lays the list out about a row high and steps it to its end and back, so its rows are reused; checks "name|score" of each row shown. */
    private static void scrollThrough(RecyclerView rv, java.util.function.Consumer<String> check) {
        int n = rv.getAdapter().getItemCount();
        // Takes 2n steps, up the list and back down. With n = 8, k from 0 to 7 scrolls to 0 to 7,
        // then k = 8 gives 7 and k = 15 gives 0.
        for (int k = 0; k < 2 * n; k++) {
            rv.scrollToPosition(k < n ? k : 2 * n - 1 - k);
            // A new measure and layout applies the scroll and rebinds the rows that come into
            // view.
            rv.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(60, MeasureSpec.EXACTLY));
            rv.layout(0, 0, 720, 60);
            for (int c = 0; c < rv.getChildCount(); c++) {
                View r = rv.getChildAt(c);
                // Builds "name|score" with no spaces, the format that name() and score() split at
                // the first '|'.
                check.accept(((TextView) r.findViewById(R.id.edit_name)).getText() + "|" + ((TextView) r.findViewById(R.id.edit_score)).getText());
            }
        }
    }

    private static String name(String row) {
        return row.substring(0, row.indexOf('|'));
    }

    private static String score(String row) {
        return row.substring(row.indexOf('|') + 1);
    }

    /** The first view of this type in the tree (the picker's views carry no ids). */
    private static <T extends View> T first(View v, Class<T> type) {
        // Searches depth first, checking a view before its children, and returns null when no view
        // of that type exists.
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = first(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }
}
