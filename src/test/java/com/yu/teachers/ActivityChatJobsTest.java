/*
 * Drives the teacher app end to end under Robolectric, with SchoolServer as the backend. Each test
 * logs in through Driver, optionally adding entries to the seed JSON first. It then opens a
 * screen, acts through the real views, and checks lists, toasts, dialogs and what the server
 * returns over HTTP. The helpers lay views out at a fixed 480 by 5000 px so list rows exist and
 * can be read by position. They also call the server directly with HttpURLConnection to act as a
 * second device or as a web page's form.
 */
package com.yu.teachers;

import static com.yu.teachers.Driver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.yu.teachers.activity.BanjiHuoActivity;
import com.yu.teachers.activity.BigPicActivity;
import com.yu.teachers.activity.ChattingActivity;
import com.yu.teachers.activity.FaBuHuoActivity;
import com.yu.teachers.activity.HuoDongDetailsActivity;
import com.yu.teachers.activity.LoginActivity;
import com.yu.teachers.bean.NoticeEntity;
import com.yu.teachers.bean.XiaoxiModel;
import com.yu.teachers.utils.SPUtils;
import com.yuyh.library.imgsel.ui.ISListActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import schoolserver.SchoolServer;


/** Class activities and chat with parents. */
@RunWith(RobolectricTestRunner.class)
public class ActivityChatJobsTest {
    @Rule
    public final Driver.Quiet quiet = new Driver.Quiet();


    @Test
    public void listPagesToOlderActivitiesAndOpeningOneMarksItRead() throws Exception {
        // tenMore adds ten more activities to class 5, more than the first page can hold, so a
        // load-more is needed to reach the rest.
        BanjiHuoActivity list = activities(loginWith(ActivityChatJobsTest::tenMore));
        assertEquals("亲子阅读分享会", titles(list).get(0));
        // An upward drag of 300 px on the refresh layout asks for the next page.
        drag(list.findViewById(R.id.refresh), 100, 100, -300);
        // 13 is the three seeded activities plus the ten from tenMore. The second page starts with
        // 活动610, the oldest of those ten (now-3d-10h), followed by the two oldest seeded ones.
        until(() -> titles(list).size() == 13);
        assertEquals(Arrays.asList("活动610", "班级植树活动", "周末郊游"), titles(list).subList(10, 13));

        row(list, R.id.hudongrecyclerView, 1, 0).performClick();
        HuoDongDetailsActivity page = (HuoDongDetailsActivity) next();
        // page(url) fetches the same address over HTTP to check its content independently of the
        // WebView.
        String url = loaded(page, R.id.hd_web);
        assertTrue(url, url.endsWith("/pages/huodong?id=502&is_edit=true"));
        assertTrue(page(url).contains("亲子阅读分享会"));
        // The unread colour is recorded before leaving, so the wait below fires on any change, and
        // the assertion then fixes the read colour at 0xFFD3D3D3.
        int black = title(list, 0).getCurrentTextColor();
        settle(); // the tap's mark-read request reaches the server before the list reloads
        tap(page, R.id.card_back_img);
        back(list);
        until(() -> title(list, 0).getCurrentTextColor() != black);
        assertEquals(0xFFD3D3D3, title(list, 0).getCurrentTextColor());

        tap(list, R.id.head_right_img);
        Activity qiehuan = next();
        ListView taught = qiehuan.findViewById(R.id.choose_list2);
        until(() -> taught.getAdapter() != null && taught.getAdapter().getCount() == 2);
        // Picking the second of the two entries in the opened screen's choose_list2 switches the
        // list to one with no activities.
        taught.performItemClick(null, 1, 1);
        until(() -> "暂无活动数据".equals(toast()));
        assertTrue(titles(list).isEmpty());
    }

    @Test
    public void approvePendingActivityAndAStaleOneIsRefused() throws Exception {
        BanjiHuoActivity list = activities(loginWith(ActivityChatJobsTest::tenMore));
        // Rows 1 and 2 are 601 and 602, the newest tenMore activities and the two with verifyState
        // 0, so both carry the pending badge.
        badge(list, 1).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("编辑该班级活动", shadowOf(ask).getMessage().toString());
        // The positive button approves. The badge disappearing shows that the row was updated
        // after the server answered.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> "确认成功".equals(toast()) && badge(list, 1).getVisibility() == View.GONE);

        // 602 approved meanwhile on another device, still pending here
        api("Index/BanJiHuoDongTongGuo?id=602");
        // Approved on the server only. The local row is not reloaded, so the badge still shows and
        // the app's own approval attempt must be refused.
        assertEquals(View.VISIBLE, badge(list, 2).getVisibility());
        badge(list, 2).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> "该活动已审核".equals(toast()));
    }

    @Test
    public void rejectWithAReasonButNotWithAnEmptyOne() throws Exception {
        BanjiHuoActivity list = activities(login());
        // The negative button of the first dialog leads to a second dialog that asks for the
        // reason.
        badge(list, 0).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets the reason dialog appear before it is fetched as the latest
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog reason = ShadowAlertDialog.getLatestAlertDialog();
        reason.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Checked without waiting, which shows the empty reason is refused locally before any
        // request is made.
        assertEquals("请填写原因", toast());
        assertTrue(reason.isShowing());
        ((EditText) reason.findViewById(R.id.et_name)).setText("天气原因，下周再办");
        reason.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> "编辑成功".equals(toast()) && badge(list, 0).getVisibility() == View.GONE);
        assertFalse(reason.isShowing());

        // The rejected activity's page, fetched from the server, must contain the reason typed
        // above.
        row(list, R.id.hudongrecyclerView, 1, 0).performClick();
        String url = loaded(next(), R.id.hd_web);
        assertTrue(url, url.endsWith("?id=502"));
        assertTrue(page(url).contains("未通过（原因：天气原因，下周再办）"));
    }

    @Test
    public void publishThroughTheFormPageThenBackReloadsTheList() throws Exception {
        BanjiHuoActivity list = activities(login());
        tap(list, R.id.fabu_huodong);
        FaBuHuoActivity fabu = (FaBuHuoActivity) next();
        // The form is a web page whose URL carries the class, school and phone that submit() posts
        // back as hidden fields.
        until(() -> loaded(fabu, R.id.fabu_huodong_web) != null);
        String form = loaded(fabu, R.id.fabu_huodong_web);
        assertTrue(form, form.endsWith("/pages/huodong/publish?classId=5&schoolId=1&phone=" + PHONE));
        // the page's form, as the WebView would post it; a missing title is refused by the page
        assertTrue(submit(form, "", "").contains("请填写活动标题"));
        // The same form with a title and content is accepted by the server.
        assertTrue(submit(form, "春季运动会彩排", "周五下午操场集合").contains("已提交"));
        // A back key press (down, then up) closes the form screen, and the list behind it reloads.
        fabu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        fabu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Four rows means the three seeded activities plus the one just published, which is first
        // and still pending.
        until(() -> titles(list).size() == 4);
        assertEquals("春季运动会彩排", titles(list).get(0));
        assertEquals(View.VISIBLE, badge(list, 0).getVisibility());
    }

    @Test
    public void theFormPageAddressNotReachedSaysSoAndClosesTheWait() {
        BanjiHuoActivity list = activities(login());
        // With the server stopped, loading the form page fails. The test expects the connection
        // error text as a toast and the waiting dialog closed.
        SchoolServer.stop();
        tap(list, R.id.fabu_huodong);
        next();
        settle();
        assertTrue(toast(), toast().startsWith("Failed to connect"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void conversationsNewestFirstWithUnreadCounts() {
        MainActivity main = login();
        RecyclerView rv = chats(main);
        // The seed has two conversations, and the one with the newest message is listed first.
        until(() -> count(rv) == 2);
        assertEquals("李刚(李小红家长)", text(chatRow(rv, 0), R.id.teachers_name));
        assertEquals("请问明天需要带什么材料？", text(chatRow(rv, 0), R.id.liaotian_content));
        assertEquals("张伟(张小明家长)", text(chatRow(rv, 1), R.id.teachers_name));
        assertEquals("1", text(chatRow(rv, 1), R.id.cweidu_text));
        chatRow(rv, 0).performClick();
        ChattingActivity chat = (ChattingActivity) next();
        // The chat screen's title is the part of the conversation name inside the parentheses.
        assertEquals("李小红家长", text(chat.getWindow().getDecorView(), R.id.card_back_title));
        until(() -> messages(chat).contains("请问明天需要带什么材料？"));
    }

    @Test
    public void deleteAConversationAfterChangingTheMindOnce() {
        MainActivity main = login();
        RecyclerView rv = chats(main);
        until(() -> count(rv) == 2);
        chatRow(rv, 0).performLongClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否删除该消息？", shadowOf(ask).getTitle().toString());
        // The negative button cancels, so after settling both rows are still there.
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertEquals(2, count(rv));

        chatRow(rv, 0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until(() -> count(rv) == 1 && text(chatRow(rv, 0), R.id.teachers_name).equals("张伟(张小明家长)"));
        // The adapter is kept so the wait below can tell a server reload, which brings a new
        // adapter, from the local removal.
        Object local = rv.getAdapter();
        NoticeEntity push = new NoticeEntity();
        push.setType("interact");
        EventBus.getDefault().post(push); // reloads from the server
        until(() -> rv.getAdapter() != local);
        // After the reload there is still one row, so the deletion reached the server as well.
        assertEquals(1, count(rv));
    }

    @Test
    public void addressBookSearchAndTapStartsAChat() {
        MainActivity main = login();
        chats(main);
        ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Idling lets the address-book tab build its list before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ExpandableListView book = main.findViewById(R.id.expend_list);
        until(() -> book.getExpandableListAdapter() != null);
        assertEquals(3, book.getExpandableListAdapter().getGroupCount());
        assertEquals(4, book.getExpandableListAdapter().getChildrenCount(0));

        ((EditText) main.findViewById(R.id.edit_seach)).setText("李");
        // Typing 李 narrows the book to one expanded group. After tall(), the group header is child
        // 0 and its two matches are children 1 and 2.
        until(() -> book.getExpandableListAdapter().getGroupCount() == 1 && book.isGroupExpanded(0));
        tall(book);
        assertEquals("李娜(张小明家长)", text(book.getChildAt(1), R.id.child_name));
        assertEquals("李刚(李小红家长)", text(book.getChildAt(2), R.id.child_name));
        // Flat position 2 is the second match, 李刚, which opens the same chat as tapping his
        // conversation.
        book.performItemClick(book.getChildAt(2), 2, 2);
        ChattingActivity chat = (ChattingActivity) next();
        assertEquals("李小红家长", text(chat.getWindow().getDecorView(), R.id.card_back_title));
        until(() -> messages(chat).contains("请问明天需要带什么材料？"));
    }

    @Test
    public void historyPagesToOlderMessages() throws Exception {
        // Adds four old parent messages for student 1001, dated one to four hours before five days
        // ago, so the oldest is 旧消息4.
        loginWith(seed -> {
            for (int i = 1; i <= 4; i++) {
                seed.getJSONArray("messages").add(JSON.parseObject("{\"id\":\"" + (900 + i) + "\",\"userId\":\"1\",\"studentId\":\"1001\",\"from\":\"parent\","
                        + "\"type\":\"1\",\"detail\":\"旧消息" + i + "\",\"addtime\":\"now-5d-" + i + "h\",\"read\":true}"));
            }
        });
        ChattingActivity chat = chat("1001", "13900000001", "张小明");
        // The first load holds the five newest messages, oldest first: 旧消息2 and 旧消息1, then the
        // three seeded ones. Pulling down adds 旧消息4 and 旧消息3, for seven in total.
        until(() -> messages(chat).size() == 5);
        assertEquals(Arrays.asList("旧消息1", "王老师好，孩子今天有点咳嗽。", "好的，我会多留意他。", "谢谢王老师！"), messages(chat).subList(1, 5));
        assertEquals(View.VISIBLE, line(chat, 3).findViewById(R.id.text2).getVisibility()); // the teacher's side
        pullDown(chat);
        until(() -> messages(chat).size() == 7);
        assertEquals(Arrays.asList("旧消息4", "旧消息3", "旧消息2", "旧消息1"), messages(chat).subList(0, 4));

        ChattingActivity empty = chat("1003", "13900000004", "王小华");
        settle();
        // Student 1003 has no messages, so pulling down finds nothing older and reports 暂无数据 by
        // toast.
        pullDown(empty);
        assertEquals("暂无数据", toast());
    }

    @Test
    public void sendTextsButNotAnEmptyOne() {
        login();
        ChattingActivity chat = chat("1002", "13900000003", "李小红");
        until(() -> messages(chat).size() == 1);
        // Asserted without waiting, so the empty send is refused locally.
        tap(chat, R.id.message_enter);
        assertEquals("发送内容不能为空", toast());
        for (String text : new String[]{"带水彩笔和画纸", "还有一件罩衣"}) {
            type(chat, R.id.edit_message, text);
            tap(chat, R.id.message_enter);
            // Each text is awaited before the next one is typed, so the list order matches the
            // send order.
            until(() -> messages(chat).contains(text));
        }
        assertEquals(Arrays.asList("请问明天需要带什么材料？", "带水彩笔和画纸", "还有一件罩衣"), messages(chat));
        // The input field is emptied after a successful send.
        assertEquals("", ((EditText) chat.findViewById(R.id.edit_message)).getText().toString());
        // A visible text2 puts the sent message on the teacher's side, as in the history test.
        assertEquals(View.VISIBLE, line(chat, 2).findViewById(R.id.text2).getVisibility());
    }

    @Test
    public void sendAPickedImageThenOpenItBigAndSaveIt() throws Exception {
        login();
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        // IMG_1 is dated a minute earlier, so the newer, 800-pixel IMG_2 is the one expected at
        // grid position 0.
        File big = image(new File(camera, "IMG_2.png"), 800);
        image(new File(camera, "IMG_1.png"), 40).setLastModified(big.lastModified() - 60000);
        ChattingActivity chat = chat("1001", "13900000001", "张小明");
        until(() -> messages(chat).size() == 3);
        tap(chat, R.id.shangchuan);
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        // The picker is built from the intent the chat screen started, and its result is passed
        // back with receiveResult, as the system would do after the picker finishes.
        ISListActivity picker = Robolectric.buildActivity(ISListActivity.class, pick).setup().get();
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        grid.performItemClick(null, 0, 0);
        // A second pick goes over the one-picture limit and is refused by toast.
        grid.performItemClick(null, 1, 1);
        assertEquals("最多选择1张图片", toast());
        find(picker.getWindow().getDecorView(), Button.class).performClick();
        shadowOf(chat).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        until(() -> messages(chat).size() == 4);
        XiaoxiModel sent = (XiaoxiModel) chatList(chat).getAdapter().getItem(3);
        // Type "2" marks a picture message; its detail is the file name that appears in the
        // big-picture URL.
        assertEquals("2", sent.getType());
        assertEquals(View.VISIBLE, line(chat, 3).findViewById(R.id.imagelayout2).getVisibility());

        // the image opens big and is saved to the gallery
        chatList(chat).performItemClick(line(chat, 3), 3, 3);
        BigPicActivity bigPic = (BigPicActivity) next();
        String url = bigPic.getIntent().getStringExtra("imgurl");
        assertTrue(url, url.endsWith("/files/" + sent.getDetail()));
        byte[] served = http(url, null, null);
        // Noise keeps the 800 px PNG large, so a smaller served file shows the picture was
        // re-encoded along the way.
        assertTrue(served.length > 0 && served.length < big.length());
        tap(bigPic, R.id.save_img);
        until(() -> "图片已保存到相册".equals(toast()));
        // ImgUtils writes one IMG_<millis>.jpg into Pictures, so exactly one non-empty .jpg is
        // expected there.
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles((d, n) -> n.endsWith(".jpg"));
        assertTrue(saved.length == 1 && saved[0].length() > 0);
        List<Intent> casts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent scan = casts.get(casts.size() - 1);
        // The last broadcast must be the media-scan request for that same file.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE + saved[0], scan.getAction() + scan.getData().getPath());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes as a device does: no picture in the bytes, no bitmap
    public void aPickedPictureThatIsNoImageIsReported() throws Exception {
        login();
        File camera = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        camera.mkdirs();
        Files.write(new File(camera, "IMG_3.jpg").toPath(), new byte[400 * 1024]); // a photo the camera never finished writing
        ChattingActivity chat = chat("1001", "13900000001", "张小明");
        until(() -> messages(chat).size() == 3);
        tap(chat, R.id.shangchuan);
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        ISListActivity picker = Robolectric.buildActivity(ISListActivity.class, pick).setup().get();
        find(picker.getWindow().getDecorView(), GridView.class).performItemClick(null, 0, 0);
        find(picker.getWindow().getDecorView(), Button.class).performClick();
        shadowOf(chat).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Bytes with no picture decode to no bitmap. The upload is reported as failed, the waiting
        // dialog closes, and no message is added.
        until(() -> "上传文件失败".equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, messages(chat).size());
    }

    // ---------------------------------------------------------------- helpers

    private static void tenMore(JSONObject seed) {
        // Ten activities, 601 to 610, in class 5, each an hour older than the one before
        // (now-3d-1h to now-3d-10h). The first two have verifyState 0 and the rest 1, and none has
        // been read.
        for (int i = 1; i <= 10; i++) {
            seed.getJSONArray("activities").add(JSON.parseObject("{\"id\":\"" + (600 + i) + "\",\"classId\":\"5\",\"title\":\"活动" + (600 + i)
                    + "\",\"author\":\"张伟\",\"addtime\":\"now-3d-" + i + "h\",\"verifyState\":\"" + (i <= 2 ? 0 : 1) + "\",\"readBy\":[]}"));
        }
    }
    /** 班级活动 from the work grid, once the first page of the own class is in. */
    private static BanjiHuoActivity activities(MainActivity main) {
        BanjiHuoActivity list = (BanjiHuoActivity) open(main, "29");
        // Waits for both the first rows and the class name in inter_banji, so later reads see a
        // fully loaded screen.
        until(() -> !titles(list).isEmpty() && text(list.getWindow().getDecorView(), R.id.inter_banji).length() > 0);
        return list;
    }

    /** The URL loaded by the screen's X5 WebView (the system WebView here). */
    private static String loaded(Activity a, int id) {
        return shadowOf(find(a.findViewById(id), android.webkit.WebView.class)).getLastLoadedUrl();
    }

    private static void tall(View v) {
        // Exact 480 by 5000 px measure and layout, tall enough for every row of these short lists
        // to be bound and found by position.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 5000);
    }

    /** Row i of a RecyclerView laid out whole, after its skip header rows. */
    private static View row(Activity a, int id, int skip, int i) {
        RecyclerView rv = a.findViewById(id);
        tall(rv);
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, which is
        // why tall() runs first.
        return rv.findViewHolderForAdapterPosition(i + skip).itemView;
    }

    private static TextView title(Activity list, int i) {
        return row(list, R.id.hudongrecyclerView, 1, i).findViewById(R.id.mainrv_title);
    }

    private static View badge(Activity list, int i) {
        return row(list, R.id.hudongrecyclerView, 1, i).findViewById(R.id.daishenhe);
    }

    private static List<String> titles(BanjiHuoActivity list) {
        List<String> out = new ArrayList<>();
        RecyclerView rv = list.findViewById(R.id.hudongrecyclerView);
        // Stops one short of getItemCount() because the adapter has one extra row besides the
        // activities; with no adapter the result is empty.
        for (int i = 0; rv.getAdapter() != null && i < rv.getAdapter().getItemCount() - 1; i++) out.add(title(list, i).getText().toString());
        return out;
    }

    /** A finger put down at (x, y) of v, moved by dy (< 0: up, to load more), lifted. */
    private static void drag(View v, float x, float y, float dy) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Five moves of dy/5, 10 ms apart, so the refresh layout sees a gradual drag; dy -300
        // moves the finger -60 px per step.
        for (int i = 1; i <= 5; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Idling the main looper runs whatever the gesture posted before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Taps the 互动 tab where a finger would (the unread badge wraps its indicator); returns its 消息 list. */
    private static RecyclerView chats(MainActivity main) {
        View decor = main.getWindow().getDecorView();
        tall(decor);
        // Child 0 of the tab widget is the tab that holds chat_recycle.
        View tab = ((TabHost) main.findViewById(android.R.id.tabhost)).getTabWidget().getChildAt(0);
        int[] xy = new int[2];
        tab.getLocationInWindow(xy);
        // A zero-length drag at the tab's centre acts as a tap sent through the decor view, so
        // whichever view is on top at that point receives it.
        drag(decor, xy[0] + tab.getWidth() / 2f, xy[1] + tab.getHeight() / 2f, 0);
        // Laid out again so the fragment that has just been shown has list rows.
        tall(decor);
        return main.findViewById(R.id.chat_recycle);
    }

    private static int count(RecyclerView rv) {
        // -1 separates not yet loaded (no adapter) from an empty list.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    private static View chatRow(RecyclerView rv, int i) {
        // The chat list has no header row, so skip is 0.
        return row((Activity) rv.getContext(), R.id.chat_recycle, 0, i);
    }

    /** ChattingActivity with the extras the 消息 and 家长 lists pass. */
    private static ChattingActivity chat(String studentId, String phone, String name) {
        return start(ChattingActivity.class, new Intent().putExtra("StudentId", studentId).putExtra("phone", phone).putExtra("name", name));
    }

    private static ListView chatList(Activity chat) {
        return chat.findViewById(R.id.chatting_recycle);
    }

    private static View line(ChattingActivity chat, int i) {
        ListView lv = chatList(chat);
        tall(lv);
        // getChildAt counts from the first visible row, so the adapter position is shifted by
        // getFirstVisiblePosition.
        return lv.getChildAt(i - lv.getFirstVisiblePosition());
    }

    /** The messages shown, oldest first: their text, or "" for a picture. */
    private static List<String> messages(ChattingActivity chat) {
        List<String> out = new ArrayList<>();
        for (int i = 0; chatList(chat).getAdapter() != null && i < chatList(chat).getAdapter().getCount(); i++) {
            // A row fills only one of text1 and text2, one per side, so joining them gives the
            // message whichever side sent it.
            out.add(text(line(chat, i), R.id.text1) + text(line(chat, i), R.id.text2));
        }
        return out;
    }

    private static void pullDown(ChattingActivity chat) {
        tall(chatList(chat));
        // A 300 px downward drag asks for older history.
        drag(chat.findViewById(R.id.refresh), 100, 100, 300);
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first search that checks root itself first and returns the first match, or null.
        if (type.isInstance(root)) return type.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T v = find(((ViewGroup) root).getChildAt(i), type);
            if (v != null) return v;
        }
        return null;
    }

    /** A noisy (so, big) PNG of side n. */
    private static File image(File f, int n) throws Exception {
        f.getParentFile().mkdirs();
        BufferedImage img = new BufferedImage(n, n, BufferedImage.TYPE_INT_RGB);
        // Seeded with n, so each size gives the same pixels on every run; the random colours keep
        // PNG compression from shrinking the file.
        Random r = new Random(n);
        for (int y = 0; y < n; y++) for (int x = 0; x < n; x++) img.setRGB(x, y, r.nextInt());
        ImageIO.write(img, "png", f);
        return f;
    }

    /** A call of the app's API by the same teacher on another device. */
    private static String api(String path) throws Exception {
        // Sends the access_token and uuid_token that the logged-in app stored, so the server
        // treats the call as coming from the same teacher.
        return new String(http("https://school-api.example:7081/api/" + path, null, null,
                "Authorization", "Bearer " + SPUtils.getString("access_token", ""), "uuid", SPUtils.getString("uuid_token", "")), StandardCharsets.UTF_8);
    }

    private static String page(String url) throws Exception {
        return new String(http(url, null, null), StandardCharsets.UTF_8);
    }

    /** Posts the publish form as its page does: multipart, with the hidden fields the form carries from its URL. */
    private static String submit(String formUrl, String title, String content) throws Exception {
        // A boundary made unique with nanoTime so it cannot collide with field values.
        String b = "--form" + System.nanoTime(), body = "";
        // The hidden fields come from the form URL's query, with title and content appended. split
        // with limit 2 keeps any '=' inside a value, and an empty title still yields a part with
        // an empty value.
        for (String kv : (formUrl.substring(formUrl.indexOf('?') + 1) + "&title=" + title + "&content=" + content).split("&")) {
            String[] p = kv.split("=", 2);
            body += "--" + b + "\r\nContent-Disposition: form-data; name=\"" + p[0] + "\"\r\n\r\n" + p[1] + "\r\n";
        }
        // Posted to the form URL without its query; the final boundary with trailing dashes closes
        // the body.
        return new String(http(formUrl.substring(0, formUrl.indexOf('?')), "multipart/form-data; boundary=" + b, body + "--" + b + "--\r\n"), StandardCharsets.UTF_8);
    }

    private static final byte[] BUF = new byte[65536];

    private static byte[] http(String url, String type, String body, String... headers) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // headers holds name and value pairs in turn.
        for (int i = 0; i < headers.length; i += 2) c.setRequestProperty(headers[i], headers[i + 1]);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Statuses of 400 and above are read from the error stream, so a refused request's body is
        // returned instead of getInputStream throwing.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            for (int n; (n = in.read(BUF)) > 0; ) out.write(BUF, 0, n);
        }
        return out.toByteArray();
    }
}
