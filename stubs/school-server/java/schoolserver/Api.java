// Stand-in for the school's backend, which can't be had: the JSON endpoints the app calls, computed from the in-memory state.
package schoolserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import static schoolserver.SchoolServer.arr;

/** The /api endpoints and /OAuth/Token. Callers hold the server's lock. */
class Api {
    /** Endpoints the app calls while logged out (lower-cased paths after /api/). */
    static final Set<String> ANONYMOUS = new HashSet<>(Arrays.asList(
            "user/valicode", "user/chongzhipwd", "user/yangzheng", "user/addteacherzhuce"));
    static final String RESET_PASSWORD = "gdxx123";
    static final String[] SLOTS = {"tOne", "tTwo", "tThree"};

    final SchoolServer s;
    final JSONObject db;

    Api(SchoolServer s) {
        this.s = s;
        this.db = s.db;
    }

    // ---------------------------------------------------------------- replies

    static JSONObject ok() {
        JSONObject o = new JSONObject(true);
        o.put("resultCode", 0);
        return o;
    }

    static JSONObject ok(String message) {
        JSONObject o = ok();
        o.put("resultMessage", message);
        return o;
    }

    static JSONObject fail(String message) {
        JSONObject o = new JSONObject(true);
        o.put("resultCode", 1);
        o.put("resultMessage", message);
        return o;
    }

    static JSONObject datas(List<?> rows) {
        JSONObject o = ok();
        o.put("datas", rows);
        return o;
    }

    static JSONObject data(Object row) {
        JSONObject o = ok();
        o.put("data", row);
        return o;
    }

    // ---------------------------------------------------------------- state lookups

    /** A JSON body field, matched without case like the backend's binder did; null when absent or blank. */
    static String f(JSONObject body, String key) {
        for (Map.Entry<String, Object> e : body.entrySet()) {
            if (e.getKey().equalsIgnoreCase(key) && e.getValue() != null) {
                String v = e.getValue().toString().trim();
                return v.isEmpty() ? null : v;
            }
        }
        return null;
    }

    static JSONObject find(JSONArray a, String key, String value) {
        if (value == null) return null;
        for (Object o : a) if (value.equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        return null;
    }

    static List<JSONObject> where(JSONArray a, Predicate<JSONObject> p) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : a) if (p.test((JSONObject) o)) out.add((JSONObject) o);
        return out;
    }

    static Comparator<JSONObject> newestFirst(String key) {
        return (a, b) -> Long.compare(a.getLongValue(key), b.getLongValue(key)) * -1;
    }

    static List<String> idList(String commaList) {
        List<String> ids = new ArrayList<>();
        if (commaList != null) for (String id : commaList.split(",")) if (!id.trim().isEmpty() && !ids.contains(id.trim())) ids.add(id.trim());
        return ids;
    }

    JSONArray a(String key) {
        return arr(db, key);
    }

    JSONObject user(String uid) {
        return find(a("users"), "u_id", uid);
    }

    JSONObject school(String id) {
        return find(a("schools"), "id", id);
    }

    JSONObject schoolOf(JSONObject user) {
        return school(user.getString("schoolId"));
    }

    JSONObject cls(String id) {
        for (Object sc : a("schools")) {
            JSONObject c = find(arr((JSONObject) sc, "classes"), "id", id);
            if (c != null) return c;
        }
        return null;
    }

    JSONObject course(String id) {
        for (Object sc : a("schools")) {
            JSONObject c = find(arr((JSONObject) sc, "courses"), "id", id);
            if (c != null) return c;
        }
        return null;
    }

    static String label(JSONObject cls) {
        return cls == null ? "" : cls.getString("enrollYear") + "级" + cls.getString("name");
    }

    JSONObject student(String id) {
        return find(a("students"), "id", id);
    }

    List<JSONObject> studentsOf(String classId) {
        return where(a("students"), st -> st.getString("classId").equals(classId));
    }

    /** The tutor class first, then the taught classes. */
    List<String> classIds(JSONObject user) {
        Set<String> ids = new LinkedHashSet<>();
        if (user.getString("tutorClassId") != null) ids.add(user.getString("tutorClassId"));
        for (Object id : arr(user, "teachClassIds")) ids.add(id.toString());
        return new ArrayList<>(ids);
    }

    static boolean contains(String text, String part) {
        return part == null || (text != null && text.contains(part));
    }

    /** Adds a ledger row of the given type, worth what the seed's points rules say. */
    void points(JSONObject user, String type) {
        int n = db.getJSONObject("pointsRules").getIntValue(type);
        if (n == 0) return;
        JSONObject row = new JSONObject(true);
        row.put("userId", user.getString("u_id"));
        row.put("type", type);
        row.put("number", String.valueOf(n));
        row.put("addtime", String.valueOf(s.now()));
        a("points").add(row);
    }

    JSONObject classRow(String id) {
        JSONObject c = cls(id), row = new JSONObject(true);
        row.put("classid", id);
        row.put("EnrollYear", c == null ? "" : c.getString("enrollYear"));
        row.put("name", c == null ? "" : c.getString("name"));
        return row;
    }

    JSONObject studentRow(JSONObject st) {
        JSONObject c = cls(st.getString("classId")), row = new JSONObject(true);
        for (String k : new String[]{"id", "sname", "sno", "sex", "stype", "birthday", "classId"}) row.put(k, st.getString(k));
        row.put("EnrollYear", c == null ? "" : c.getString("enrollYear"));
        row.put("name", c == null ? "" : c.getString("name"));
        row.put("parents", arr(st, "parents"));
        return row;
    }

    static long parseLong(String v, long dflt) {
        try {
            return v == null ? dflt : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    /** Applies isbefore/count/cursor to rows sorted newest first by timeKey. */
    static List<JSONObject> page(List<JSONObject> rows, String timeKey, SchoolServer.Req r, String cursorKey) {
        rows.sort(newestFirst(timeKey));
        boolean before = "1".equals(r.p("isbefore"));
        long cursor = parseLong(r.p(cursorKey), 0);
        int count = (int) parseLong(r.p("count"), 10);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : rows) {
            if (before && cursor > 0 && row.getLongValue(timeKey) >= cursor) continue;
            if (out.size() >= count) break;
            out.add(row);
        }
        return out;
    }

    // ---------------------------------------------------------------- token

    SchoolServer.Reply token(SchoolServer.Req r) {
        if (!"POST".equals(r.method)) return SchoolServer.Reply.json(405, oauthError("invalid_request", "请使用POST"));
        if (!"password".equals(r.p("grant_type"))) return SchoolServer.Reply.json(400, oauthError("unsupported_grant_type", "不支持的授权方式"));
        JSONObject u = find(a("users"), "phone", r.p("username"));
        if (u == null || r.p("password") == null || !r.p("password").equals(u.getString("password"))) {
            return SchoolServer.Reply.json(400, oauthError("invalid_grant", "用户名或密码不正确"));
        }
        String token = SchoolServer.newToken();
        s.tokens.put(token, u.getString("u_id"));
        u.put("uuid", r.p("uuid") != null ? r.p("uuid") : r.uuid);
        JSONObject o = new JSONObject(true);
        o.put("access_token", token);
        o.put("token_type", "bearer");
        o.put("expires_in", "1209599");
        o.put("refresh_token", SchoolServer.newToken());
        o.put("resultCode", 0);
        return SchoolServer.Reply.json(200, o);
    }

    static JSONObject oauthError(String error, String description) {
        JSONObject o = new JSONObject(true);
        o.put("error", error);
        o.put("error_description", description);
        o.put("resultCode", 1);
        o.put("resultMessage", description);
        return o;
    }

    // ---------------------------------------------------------------- dispatch

    /** Answers one /api call; null when there is no such endpoint. */
    JSONObject call(String name, SchoolServer.Req r) throws IOException {
        try {
            return dispatch(name, r);
        } catch (JSONException | ClassCastException e) {
            return fail("请求数据格式不正确");
        }
    }

    /** The JSON object body, empty when none was sent. */
    static JSONObject obj(SchoolServer.Req r) {
        JSONObject o = JSON.parseObject(r.bodyText());
        return o == null ? new JSONObject() : o;
    }

    /** The JSON array body, empty when none was sent. */
    static JSONArray list(SchoolServer.Req r) {
        JSONArray a = JSON.parseArray(r.bodyText());
        return a == null ? new JSONArray() : a;
    }

    JSONObject dispatch(String name, SchoolServer.Req r) throws IOException {
        JSONObject u = r.user;
        switch (name) {
            // ---- account
            case "user/userinfo": return userinfo(u);
            case "user/valicode": return valicode(r.p("phone"));
            case "user/chongzhipwd": return chongzhipwd(r);
            case "user/upadatepwd": return updatePassword(u, r.form.get("pwd")); // the new password comes in the POST body only
            case "user/yangzheng": return yangzheng(r.p("yaoqingma"));
            case "user/addteacherzhuce": return register(obj(r));
            case "user/upadateuser": return updateUser(u, r);
            case "user/jifeng": return jifeng(u);
            case "user/jifenginfo": return jifengInfo(u);
            case "user/qiandao": return qiandao(u);
            case "user/isqiandao": return signedToday(u) ? resultCode(1, "今天已签到") : ok("今天还没有签到");
            case "user/userper": return userper(u);
            case "user/gclass": return gclass(u);
            case "user/postappuserecord": return useRecords(u, r);
            case "app/version": return version(r);
            // ---- work tab
            case "index/bannerbysid": return banners(u, r);
            case "index/newtongzhi": return newNotice(u, r);
            case "index/isalertinfonotice": return alert(u);
            case "index/liulanteacher": return alertViewed(u, r.p("id"));
            case "index/isvideoalert": return videoAlert(u);
            case "index/xiaozhangtongzhilist": return principalNotices(u, r);
            case "index/chakantongzhi": return principalNoticeRead(u, r.p("id"));
            // ---- chat
            case "index/commcount": return commCount(u);
            case "index/comxiaoxiliebiaoinfo": return conversations(u);
            case "index/deletecom": return deleteConversation(u, r.p("studentid"));
            case "index/xiaoxiinfo": return messages(u, r);
            case "index/addcom": return addMessage(u, r);
            case "image/comunicimg":
            case "image/comimg": return upload(r);
            case "index/studentcontact": return contacts(u, null);
            case "index/studentcontactbyname": return contacts(u, r.p("name"));
            // ---- students
            case "index/course": return courses(u);
            case "student/pover": return pover(u);
            case "student/studentinfos": return students(r.p("classid"), null);
            case "student/studentinfosbyname": return students(r.p("classid"), r.p("name"));
            case "student/addstudentnew": return saveStudent(u, obj(r), false);
            case "student/baocunstudentnew": return saveStudent(u, obj(r), true);
            case "student/deletestudent": return deleteStudent(u, r.p("studentid"));
            case "student/studentinfobyid": return studentById(r.p("studentid"));
            case "student/yearsbystudentid": return years(r);
            case "student/lichengbystudentid": return milestones(r);
            case "student/inoutstudentbyname": return inout(r);
            case "student/getusertemperature": return temperatures(r);
            case "student/updatetemperature": return updateTemperature(u, r);
            case "student/gettechtemperature": return teacherTemperature(u, r);
            // ---- scores, comments, homework
            case "index/score": return scoreSheets(r.p("classid"));
            case "index/scoredetail": return scoreDetail(r.p("scoreid"));
            case "index/baocunscore": return saveScores(r.p("scoreid"), list(r));
            case "index/studentbyclassid": return roster(r.p("classid"));
            case "index/addscore": return addScoreSheet(u, r, list(r));
            case "index/scommentnew": return comments(r.p("classid"));
            case "index/addscomment": return addComment(u, r);
            case "index/homework": return homework(r);
            case "index/addhomework": return addHomework(u, obj(r));
            case "index/deletehomework": return deleteHomework(r.p("id"));
            // ---- class activities
            case "index/banjihuodong": return activities(u, r);
            case "index/updatebanjinotice": return activityRead(u, r.p("id"));
            case "index/banjihuodongtongguo": return review(u, r.p("id"), "1", null);
            case "index/butongguobanjihuodong": return review(u, r.p("id"), "2", r.p("yuanyin"));
            case "index/fabubanjihuodong": return publishFormUrl(r);
            // ---- leave
            case "student/teacherleaves": return teacherLeaves(u);
            case "student/addteacherleave": return saveTeacherLeave(u, obj(r), false);
            case "student/baocunteacherleave": return saveTeacherLeave(u, obj(r), true);
            case "student/chexiaoteacherleave": return withdrawTeacherLeave(u, r.p("id"));
            case "student/updateteacherleave": return teacherLeavesSeen(u);
            case "index/leavetime": return leaveTimes(u);
            case "index/addleave": return addStudentLeave(u, obj(r));
            case "index/studentleave": return studentLeaves(r.p("classid"));
            default: return null;
        }
    }

    static JSONObject resultCode(int code, String message) {
        JSONObject o = new JSONObject(true);
        o.put("resultCode", code);
        o.put("resultMessage", message);
        return o;
    }

    // ---------------------------------------------------------------- account

    JSONObject userinfo(JSONObject u) {
        JSONObject school = schoolOf(u), d = new JSONObject(true);
        d.put("u_id", u.getString("u_id"));
        d.put("u_icId", u.getString("schoolId"));
        d.put("u_account", u.getString("phone"));
        d.put("name", u.getString("name"));
        d.put("schoolname", school == null ? "" : school.getString("name"));
        List<String> labels = new ArrayList<>();
        for (String id : classIds(u)) labels.add(label(cls(id)));
        d.put("teachclassname", u.getString("tutorClassId") != null ? label(cls(u.getString("tutorClassId"))) : String.join(" ", labels));
        d.put("teacherId", u.getString("teacherId"));
        d.put("birthday", u.getString("birthday"));
        d.put("sex", u.getString("sex"));
        return data(d);
    }

    JSONObject valicode(String phone) {
        if (phone == null) return fail("请输入手机号");
        if (find(a("users"), "phone", phone) == null) return fail("该手机号未注册");
        String code = s.newCode(), ticket = "sms-" + s.randomHex(8);
        s.smsCodes.put(phone, new String[]{code, ticket, String.valueOf(System.currentTimeMillis() + 10 * 60000L)});
        s.lastCodes.put(phone, code);
        SchoolServer.log("SMS to " + phone + ": 您的验证码是" + code + "，10分钟内有效。");
        return ok(ticket);
    }

    JSONObject chongzhipwd(SchoolServer.Req r) {
        String phone = r.p("phone"), code = r.p("yanzhangma"), ticket = r.p("yanzhengmamessage");
        JSONObject u = find(a("users"), "phone", phone);
        if (u == null) return fail("该手机号未注册");
        String[] sent = s.smsCodes.get(phone);
        if (sent == null || System.currentTimeMillis() > Long.parseLong(sent[2])) return fail("请先获取验证码");
        if (!sent[0].equals(code) || (ticket != null && !sent[1].equals(ticket))) return fail("验证码不正确");
        s.smsCodes.remove(phone);
        u.put("password", RESET_PASSWORD);
        s.tokens.values().removeIf(id -> id.equals(u.getString("u_id")));
        return ok("重置成功，初始密码为" + RESET_PASSWORD);
    }

    JSONObject updatePassword(JSONObject u, String pwd) {
        if (pwd == null || pwd.trim().isEmpty()) return fail("新密码不能为空");
        if (pwd.length() > 32 || pwd.contains(" ")) return fail("密码格式不正确");
        u.put("password", pwd);
        s.tokens.values().removeIf(id -> id.equals(u.getString("u_id")));
        return ok("修改成功，请重新登录");
    }

    JSONObject yangzheng(String code) {
        JSONObject school = null;
        for (Object o : a("schools")) {
            if (code != null && code.trim().equalsIgnoreCase(((JSONObject) o).getString("invitationCode"))) school = (JSONObject) o;
        }
        if (school == null) return fail("邀请码不正确");
        JSONObject d = new JSONObject(true);
        d.put("schoolid", school.getString("id"));
        d.put("schoolname", school.getString("name"));
        JSONArray kemus = new JSONArray(), banjis = new JSONArray();
        for (Object o : arr(school, "courses")) {
            JSONObject k = new JSONObject(true);
            k.put("id", ((JSONObject) o).getString("id"));
            k.put("name", ((JSONObject) o).getString("name"));
            kemus.add(k);
        }
        for (Object o : arr(school, "classes")) {
            JSONObject b = new JSONObject(true);
            b.put("id", ((JSONObject) o).getString("id"));
            b.put("EnrollYear", label((JSONObject) o));
            banjis.add(b);
        }
        d.put("kemus", kemus);
        d.put("banjis", banjis);
        return data(d);
    }

    JSONObject register(JSONObject b) {
        String name = f(b, "name"), phone = f(b, "phone"), sid = f(b, "sid");
        JSONObject school = school(sid);
        if (school == null) return fail("学校不存在，请重新填写邀请码");
        if (name == null) return fail("请输入老师姓名");
        if (phone == null || !phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
        if (find(a("users"), "phone", phone) != null) return fail("该手机号已注册");
        List<String> courses = idList(f(b, "courseId"));
        if (courses.isEmpty()) return fail("请选择科目");
        for (String c : courses) if (find(arr(school, "courses"), "id", c) == null) return fail("科目不存在: " + c);
        String tutor = f(b, "tutorclassId");
        List<String> taught = idList(f(b, "teachclass"));
        taught.remove(tutor);
        for (String c : taught) if (find(arr(school, "classes"), "id", c) == null) return fail("班级不存在: " + c);
        if (tutor != null && find(arr(school, "classes"), "id", tutor) == null) return fail("班级不存在: " + tutor);
        JSONObject u = new JSONObject(true);
        u.put("u_id", s.newId());
        u.put("teacherId", "T" + u.getString("u_id"));
        u.put("phone", phone);
        u.put("password", RESET_PASSWORD);
        u.put("name", name);
        u.put("sex", "1".equals(f(b, "sex")) ? "1" : "0");
        u.put("birthday", f(b, "birthday"));
        u.put("schoolId", sid);
        u.put("tutorClassId", tutor);
        u.put("teachClassIds", taught);
        u.put("courseIds", courses);
        u.put("permissions", new JSONArray(new ArrayList<>(arr(db, "newTeacherPermissions"))));
        u.put("canEditStudents", tutor != null);
        a("users").add(u);
        return ok("注册成功，初始密码为" + RESET_PASSWORD);
    }

    JSONObject updateUser(JSONObject u, SchoolServer.Req r) {
        if (r.p("name") == null) return fail("姓名不能为空");
        String birthday = r.p("birthday");
        if (birthday != null) {
            try {
                LocalDate.parse(birthday);
            } catch (DateTimeParseException e) {
                return fail("生日格式不正确");
            }
        }
        u.put("name", r.p("name"));
        if (r.p("sex") != null) u.put("sex", "1".equals(r.p("sex")) ? "1" : "0");
        if (birthday != null) u.put("birthday", birthday);
        return ok("保存成功");
    }

    List<JSONObject> ledger(JSONObject u) {
        List<JSONObject> rows = where(a("points"), p -> u.getString("u_id").equals(p.getString("userId")));
        rows.sort(newestFirst("addtime"));
        return rows;
    }

    JSONObject jifeng(JSONObject u) {
        int total = 0;
        for (JSONObject p : ledger(u)) total += p.getIntValue("number");
        JSONObject o = ok();
        o.put("resultDate1", String.valueOf(total));
        return o;
    }

    JSONObject jifengInfo(JSONObject u) {
        JSONArray rows = new JSONArray();
        for (JSONObject p : ledger(u)) {
            JSONObject row = new JSONObject(true);
            row.put("type", p.getString("type"));
            row.put("number", p.getString("number"));
            row.put("addtime", p.getString("addtime"));
            rows.add(row);
        }
        return datas(rows);
    }

    boolean signedToday(JSONObject u) {
        return !where(a("signIns"), x -> u.getString("u_id").equals(x.getString("userId")) && SchoolServer.today().equals(x.getString("date"))).isEmpty();
    }

    JSONObject qiandao(JSONObject u) {
        if (signedToday(u)) return fail("今天已经签到过了");
        JSONObject row = new JSONObject(true);
        row.put("userId", u.getString("u_id"));
        row.put("date", SchoolServer.today());
        a("signIns").add(row);
        points(u, "1");
        return ok("签到成功");
    }

    JSONObject userper(JSONObject u) {
        JSONObject names = db.getJSONObject("permissionNames");
        JSONArray rows = new JSONArray();
        for (Object id : arr(u, "permissions")) {
            String perid = id.toString();
            int n = 0;
            if ("1".equals(perid)) {
                n = where(arr(schoolOf(u), "principalNotices"), x -> !arr(x, "readBy").contains(u.getString("u_id"))).size();
            } else if ("29".equals(perid)) {
                List<String> mine = classIds(u);
                n = where(a("activities"), x -> mine.contains(x.getString("classId")) && !arr(x, "readBy").contains(u.getString("u_id"))).size();
            } else if ("48".equals(perid)) {
                n = where(a("teacherLeaves"), x -> u.getString("u_id").equals(x.getString("userId"))
                        && !"待审批".equals(x.getString("verifyStatus")) && !x.getBooleanValue("seen")).size();
            }
            JSONObject row = new JSONObject(true);
            row.put("perid", perid);
            row.put("pername", names.getString(perid) == null ? "" : names.getString(perid));
            row.put("number", String.valueOf(n));
            rows.add(row);
        }
        return datas(rows);
    }

    JSONObject gclass(JSONObject u) {
        JSONArray d1 = new JSONArray(), d2 = new JSONArray();
        String tutor = u.getString("tutorClassId");
        if (tutor != null) d1.add(classRow(tutor));
        for (Object id : arr(u, "teachClassIds")) if (!id.toString().equals(tutor)) d2.add(classRow(id.toString()));
        JSONObject o = ok();
        o.put("datas1", d1);
        o.put("datas2", d2);
        return o;
    }

    JSONObject useRecords(JSONObject u, SchoolServer.Req r) {
        JSONArray rows = list(r);
        for (Object o : rows) {
            JSONObject rec = (JSONObject) o;
            rec.put("receivedFor", u.getString("u_id"));
            a("usageRecords").add(rec);
        }
        return ok("已记录" + rows.size() + "条");
    }

    JSONObject version(SchoolServer.Req r) {
        JSONObject app = db.getJSONObject("app"), d = new JSONObject(true);
        d.put("V", app.getIntValue("version"));
        d.put("ApkAddress", r.base() + "/download/teachers-" + app.getString("versionName") + ".apk");
        d.put("ApkVName", app.getString("versionName"));
        d.put("force", app.getBooleanValue("force") ? "true" : "false");
        return data(d);
    }

    // ---------------------------------------------------------------- work tab

    JSONObject schoolParam(JSONObject u, String id) {
        JSONObject sc = school(id);
        return sc != null ? sc : schoolOf(u);
    }

    JSONObject banners(JSONObject u, SchoolServer.Req r) {
        JSONArray rows = new JSONArray();
        for (Object o : arr(schoolParam(u, r.p("u_icId")), "banners")) {
            JSONObject b = (JSONObject) o, row = new JSONObject(true);
            row.put("imgPath", b.getString("imgPath"));
            row.put("hyperLink", r.base() + "/pages/banner?id=" + b.getString("id"));
            rows.add(row);
        }
        JSONObject out = datas(rows);
        out.put("resultDate1", r.base() + "/img/");
        return out;
    }

    JSONObject newNotice(JSONObject u, SchoolServer.Req r) {
        List<JSONObject> notices = where(arr(schoolParam(u, r.p("sid")), "notices"), x -> true);
        if (notices.isEmpty()) return data(null);
        notices.sort(newestFirst("addtime"));
        JSONObject n = notices.get(0), d = new JSONObject(true);
        d.put("id", n.getString("id"));
        d.put("title", n.getString("title"));
        d.put("htmladd", r.base() + "/pages/notice?id=" + n.getString("id"));
        return data(d);
    }

    JSONObject alert(JSONObject u) {
        for (Object o : arr(schoolOf(u), "alerts")) {
            JSONObject al = (JSONObject) o;
            if (arr(al, "viewedBy").contains(u.getString("u_id"))) continue;
            JSONObject out = ok(al.getString("title"));
            out.put("resultDate1", "<b>" + Pages.esc(al.getString("title")) + "</b>");
            out.put("resultDate2", Pages.esc(al.getString("body")));
            out.put("resultDate3", al.getString("id"));
            return out;
        }
        return fail("暂无公告");
    }

    JSONObject alertViewed(JSONObject u, String id) {
        JSONObject al = find(arr(schoolOf(u), "alerts"), "id", id);
        if (al == null) return fail("公告不存在");
        if (!arr(al, "viewedBy").contains(u.getString("u_id"))) arr(al, "viewedBy").add(u.getString("u_id"));
        return ok();
    }

    JSONObject videoAlert(JSONObject u) {
        String text = schoolOf(u).getString("videoAlert");
        return text == null || text.isEmpty() ? fail("暂无视频提醒") : ok(text);
    }

    JSONObject principalNotices(JSONObject u, SchoolServer.Req r) {
        List<JSONObject> list = where(arr(schoolOf(u), "principalNotices"), x -> true);
        list.sort(newestFirst("timeAdd"));
        JSONArray rows = new JSONArray();
        for (JSONObject n : list) {
            JSONObject row = new JSONObject(true);
            row.put("id", n.getString("id"));
            row.put("title", n.getString("title"));
            row.put("isloke", arr(n, "readBy").contains(u.getString("u_id")) ? "1" : "0");
            row.put("timeAdd", n.getString("timeAdd"));
            row.put("addhtml", r.base() + "/pages/principal?id=" + n.getString("id"));
            rows.add(row);
        }
        return datas(rows);
    }

    JSONObject principalNoticeRead(JSONObject u, String id) {
        JSONObject n = find(arr(schoolOf(u), "principalNotices"), "id", id);
        if (n == null) return fail("通知不存在");
        if (!arr(n, "readBy").contains(u.getString("u_id"))) arr(n, "readBy").add(u.getString("u_id"));
        return ok();
    }

    // ---------------------------------------------------------------- chat

    JSONObject conversation(JSONObject u, String studentId) {
        for (Object o : a("conversations")) {
            JSONObject c = (JSONObject) o;
            if (u.getString("u_id").equals(c.getString("userId")) && c.getString("studentId").equals(studentId)) return c;
        }
        return null;
    }

    List<JSONObject> thread(JSONObject u, String studentId) {
        return where(a("messages"), m -> u.getString("u_id").equals(m.getString("userId")) && m.getString("studentId").equals(studentId));
    }

    static int unread(List<JSONObject> thread) {
        int n = 0;
        for (JSONObject m : thread) if ("parent".equals(m.getString("from")) && !m.getBooleanValue("read")) n++;
        return n;
    }

    List<JSONObject> openConversations(JSONObject u) {
        return where(a("conversations"), c -> u.getString("u_id").equals(c.getString("userId"))
                && !c.getBooleanValue("deleted") && student(c.getString("studentId")) != null
                && !thread(u, c.getString("studentId")).isEmpty());
    }

    JSONObject commCount(JSONObject u) {
        int n = 0;
        for (JSONObject c : openConversations(u)) n += unread(thread(u, c.getString("studentId")));
        return ok(String.valueOf(n));
    }

    JSONObject conversations(JSONObject u) {
        JSONArray rows = new JSONArray();
        for (JSONObject c : openConversations(u)) {
            JSONObject st = student(c.getString("studentId"));
            List<JSONObject> msgs = thread(u, c.getString("studentId"));
            msgs.sort(newestFirst("addtime"));
            JSONObject parent = find(arr(st, "parents"), "contactsPhone", c.getString("contactsPhone"));
            if (parent == null && !arr(st, "parents").isEmpty()) parent = arr(st, "parents").getJSONObject(0);
            JSONObject row = new JSONObject(true);
            row.put("studentId", st.getString("id"));
            row.put("sname", st.getString("sname"));
            row.put("contactsName", parent == null ? "" : parent.getString("contactsName"));
            row.put("contactsPhone", parent == null ? c.getString("contactsPhone") : parent.getString("contactsPhone"));
            row.put("detail", msgs.get(0).getString("detail"));
            row.put("addtime", msgs.get(0).getString("addtime"));
            row.put("num", String.valueOf(unread(msgs)));
            rows.add(row);
        }
        return datas(rows);
    }

    JSONObject deleteConversation(JSONObject u, String studentId) {
        JSONObject c = conversation(u, studentId);
        if (c == null || c.getBooleanValue("deleted")) return fail("会话不存在");
        c.put("deleted", true);
        for (JSONObject m : thread(u, studentId)) m.put("read", true);
        return ok("删除成功");
    }

    JSONObject messages(JSONObject u, SchoolServer.Req r) {
        String studentId = r.p("studentid");
        if (student(studentId) == null) return fail("学生不存在");
        List<JSONObject> all = thread(u, studentId);
        if (!"1".equals(r.p("isbefore"))) for (JSONObject m : all) m.put("read", true);
        JSONArray rows = new JSONArray();
        for (JSONObject m : page(all, "addtime", r, "addtime")) {
            JSONObject row = new JSONObject(true);
            row.put("type", m.getString("type"));
            row.put("stype", "parent".equals(m.getString("from")) ? "1" : "2");
            row.put("detail", m.getString("detail"));
            row.put("addtime", m.getString("addtime"));
            rows.add(row);
        }
        JSONObject out = datas(rows);
        out.put("resultDate1", s.filesBase(r));
        return out;
    }

    JSONObject addMessage(JSONObject u, SchoolServer.Req r) {
        String studentId = r.p("studentid"), detail = r.p("detail"), type = "2".equals(r.p("type")) ? "2" : "1";
        JSONObject st = student(studentId);
        if (st == null) return fail("学生不存在");
        if (!classIds(u).contains(st.getString("classId"))) return fail("不是您班级的学生");
        if (detail == null) return fail("发送内容不能为空");
        JSONObject c = conversation(u, studentId);
        if (c == null) {
            c = new JSONObject(true);
            c.put("userId", u.getString("u_id"));
            c.put("studentId", studentId);
            a("conversations").add(c);
        }
        c.put("deleted", false);
        if (r.p("phone") != null) c.put("contactsPhone", r.p("phone"));
        JSONObject m = new JSONObject(true);
        m.put("id", s.newId());
        m.put("userId", u.getString("u_id"));
        m.put("studentId", studentId);
        m.put("from", "teacher");
        m.put("type", type);
        m.put("detail", detail);
        m.put("addtime", String.valueOf(s.now()));
        m.put("read", true);
        a("messages").add(m);
        return ok("发送成功");
    }

    JSONObject upload(SchoolServer.Req r) throws IOException {
        SchoolServer.Upload up = r.uploads.get("port");
        if (up == null) return fail("没有收到文件");
        return ok(s.store(up));
    }

    JSONObject contacts(JSONObject u, String name) {
        JSONArray groups = new JSONArray();
        for (String classId : classIds(u)) {
            JSONArray rows = new JSONArray();
            for (JSONObject st : studentsOf(classId)) {
                List<Object> parents = new ArrayList<>(arr(st, "parents"));
                if (parents.isEmpty()) parents.add(new JSONObject());
                for (Object p : parents) {
                    JSONObject pa = (JSONObject) p;
                    if (name != null && !contains(st.getString("sname"), name) && !contains(pa.getString("contactsName"), name)
                            && !contains(pa.getString("contactsPhone"), name)) continue;
                    JSONObject row = new JSONObject(true);
                    row.put("studentId", st.getString("id"));
                    row.put("sname", st.getString("sname"));
                    row.put("contactsName", pa.getString("contactsName") == null ? "" : pa.getString("contactsName"));
                    row.put("contactsPhone", pa.getString("contactsPhone") == null ? "" : pa.getString("contactsPhone"));
                    rows.add(row);
                }
            }
            if (name != null && rows.isEmpty()) continue;
            JSONObject g = new JSONObject(true);
            g.put("classid", classId);
            g.put("name", label(cls(classId)));
            g.put("studentcontacts", rows);
            groups.add(g);
        }
        return datas(groups);
    }

    // ---------------------------------------------------------------- students

    JSONObject courses(JSONObject u) {
        return datas(arr(schoolOf(u), "courses"));
    }

    JSONObject pover(JSONObject u) {
        JSONObject o = ok();
        o.put("resultDate1", u.getBooleanValue("canEditStudents") ? "1" : "0");
        return o;
    }

    JSONObject students(String classId, String name) {
        JSONArray rows = new JSONArray();
        for (JSONObject st : studentsOf(classId)) if (contains(st.getString("sname"), name)) rows.add(studentRow(st));
        return datas(rows);
    }

    JSONObject saveStudent(JSONObject u, JSONObject b, boolean edit) {
        if (!u.getBooleanValue("canEditStudents")) return fail("您没有编辑学生的权限");
        JSONObject st = edit ? student(f(b, "id")) : new JSONObject(true);
        if (st == null) return fail("学生不存在");
        String sname = f(b, "sname"), sno = f(b, "sno"), classId = f(b, "classId"), birthday = f(b, "birthday");
        if (sname == null) return fail("请输入学生姓名");
        if (sno == null) return fail("请输入身份证号码");
        for (Object o : a("students")) {
            if (o != st && sno.equals(((JSONObject) o).getString("sno"))) return fail("该身份证号码已存在");
        }
        if (find(arr(schoolOf(u), "classes"), "id", classId) == null) return fail("请选择班级");
        if (birthday != null) {
            try {
                LocalDate.parse(birthday);
            } catch (DateTimeParseException e) {
                return fail("生日格式不正确");
            }
        }
        JSONArray parents = null;
        for (Map.Entry<String, Object> e : b.entrySet()) if (e.getKey().equalsIgnoreCase("jiazhang")) parents = (JSONArray) e.getValue();
        if (parents != null) {
            JSONArray clean = new JSONArray();
            for (Object o : parents) {
                JSONObject p = (JSONObject) o, row = new JSONObject(true);
                row.put("contactsName", f(p, "contactsName"));
                row.put("contactsCall", f(p, "contactsCall"));
                row.put("contactsPhone", f(p, "contactsPhone"));
                if (row.getString("contactsName") != null || row.getString("contactsPhone") != null) clean.add(row);
            }
            parents = clean;
        }
        if (parents == null ? !edit : parents.isEmpty()) return fail("请添加家长信息");
        if (!edit) {
            st.put("id", s.newId());
            st.put("cardno", "C" + st.getString("id"));
            a("students").add(st);
            points(u, "5");
        }
        st.put("sname", sname);
        st.put("sno", sno);
        st.put("sex", "1".equals(f(b, "sex")) ? "1" : "0");
        st.put("stype", "1".equals(f(b, "stype")) ? "1" : "0");
        if (birthday != null || !edit) st.put("birthday", birthday);
        st.put("classId", classId);
        if (parents != null) st.put("parents", parents);
        return ok(edit ? "保存成功" : "添加学生成功");
    }

    JSONObject deleteStudent(JSONObject u, String id) {
        if (!u.getBooleanValue("canEditStudents")) return fail("您没有删除学生的权限");
        JSONObject st = student(id);
        if (st == null) return fail("学生不存在");
        a("students").remove(st);
        for (String key : new String[]{"inout", "temperatures", "comments", "studentLeaves", "conversations", "messages"}) {
            a(key).removeIf(o -> id.equals(((JSONObject) o).getString("studentId")));
        }
        for (Object sheet : a("scores")) arr((JSONObject) sheet, "details").removeIf(o -> id.equals(((JSONObject) o).getString("studentId")));
        return ok("删除成功");
    }

    JSONObject studentById(String id) {
        JSONObject st = student(id);
        return st == null ? fail("学生不存在") : data(studentRow(st));
    }

    /** Growth milestones of a student, built from scores, leaves, comments and approved class activities. */
    List<JSONObject> growth(JSONObject st, String base) {
        String id = st.getString("id");
        List<JSONObject> out = new ArrayList<>();
        for (Object o : a("scores")) {
            JSONObject sheet = (JSONObject) o, d = find(arr(sheet, "details"), "studentId", id);
            if (d == null || d.getString("score") == null) continue;
            JSONObject c = course(sheet.getString("courseId"));
            out.add(milestone("1", sheet.getString("addtime"), sheet.getString("shijian") + " " + sheet.getString("name") + " "
                    + (c == null ? "" : c.getString("name")) + " " + d.getString("score") + "分", "", ""));
        }
        for (JSONObject l : where(a("studentLeaves"), x -> id.equals(x.getString("studentId")))) {
            JSONObject sc = school(schoolOfClass(st.getString("classId")));
            JSONObject slot = sc == null ? null : find(arr(sc, "leaveTimes"), "id", l.getString("timeSlotid"));
            out.add(milestone("2", l.getString("addtime"), "请假 " + l.getString("starttime")
                    + (slot == null ? "" : " " + slot.getString("startTime") + "-" + slot.getString("endTime")) + " " + l.getString("leaveReason"), "", ""));
        }
        for (JSONObject c : where(a("comments"), x -> id.equals(x.getString("studentId")))) {
            out.add(milestone("3", c.getString("ctime"), c.getString("name") + "老师的评语：" + c.getString("comment"), "", ""));
        }
        for (JSONObject h : where(a("activities"), x -> st.getString("classId").equals(x.getString("classId")) && "1".equals(x.getString("verifyState")))) {
            JSONArray images = arr(h, "images");
            out.add(milestone("4", h.getString("addtime"), h.getString("title"),
                    images.isEmpty() ? "" : base + "/files/" + images.getString(0), base + "/pages/huodong?id=" + h.getString("id")));
        }
        out.sort(newestFirst("addtime"));
        return out;
    }

    String schoolOfClass(String classId) {
        for (Object sc : a("schools")) if (find(arr((JSONObject) sc, "classes"), "id", classId) != null) return ((JSONObject) sc).getString("id");
        return null;
    }

    static JSONObject milestone(String type, String addtime, String title, String image, String html) {
        JSONObject m = new JSONObject(true);
        m.put("type", type);
        m.put("addtime", addtime);
        m.put("title", title);
        m.put("imageaddress", image);
        m.put("htmlladdress", html);
        return m;
    }

    static String year(String epochMs) {
        return String.valueOf(Instant.ofEpochMilli(Long.parseLong(epochMs)).atZone(ZoneId.systemDefault()).getYear());
    }

    JSONObject years(SchoolServer.Req r) {
        JSONObject st = student(r.p("studentid"));
        if (st == null) return fail("学生不存在");
        Set<String> ys = new LinkedHashSet<>();
        for (JSONObject m : growth(st, r.base())) ys.add(year(m.getString("addtime")));
        JSONArray rows = new JSONArray();
        for (String y : ys) {
            JSONObject row = new JSONObject(true);
            row.put("years", y);
            rows.add(row);
        }
        return datas(rows);
    }

    JSONObject milestones(SchoolServer.Req r) {
        JSONObject st = student(r.p("studentid"));
        if (st == null) return fail("学生不存在");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : growth(st, r.base())) if (year(m.getString("addtime")).equals(r.p("year"))) rows.add(m);
        return datas(rows);
    }

    JSONObject inout(SchoolServer.Req r) {
        String classId = r.p("classid"), name = r.p("name");
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : a("inout")) {
            JSONObject rec = (JSONObject) o, st = student(rec.getString("studentId"));
            if (st == null || !st.getString("classId").equals(classId) || !contains(st.getString("sname"), name)) continue;
            JSONObject row = new JSONObject(true);
            row.put("studentId", st.getString("id"));
            row.put("sname", st.getString("sname"));
            row.put("cardno", st.getString("cardno"));
            row.put("rState", rec.getString("rState"));
            JSONObject school = school(schoolOfClass(classId));
            row.put("schoolname", school == null ? "" : school.getString("name"));
            row.put("recordtime", rec.getString("recordtime"));
            rows.add(row);
        }
        return datas(page(rows, "recordtime", r, "recordtime"));
    }

    JSONObject reading(String key, String value) {
        for (Object o : a("temperatures")) {
            JSONObject t = (JSONObject) o;
            if (value.equals(t.getString(key)) && SchoolServer.today().equals(t.getString("date"))) return t;
        }
        return null;
    }

    JSONObject temperatures(SchoolServer.Req r) {
        JSONArray rows = new JSONArray();
        int count = (int) parseLong(r.p("count"), 100);
        for (JSONObject st : studentsOf(r.p("classid"))) {
            if (!contains(st.getString("sname"), r.p("name")) || rows.size() >= count) continue;
            JSONObject t = reading("studentId", st.getString("id")), row = new JSONObject(true);
            row.put("sno", st.getString("sno"));
            row.put("sName", st.getString("sname"));
            for (String slot : SLOTS) row.put(slot, t == null ? null : t.getString(slot));
            rows.add(row);
        }
        return datas(rows);
    }

    JSONObject updateTemperature(JSONObject u, SchoolServer.Req r) {
        String value = r.p("temperature"), slotText = r.p("timeSlot");
        double t;
        try {
            t = Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            return fail("体温格式不正确");
        }
        if (t < 32 || t >= 45) return fail("体温不正常，请重新输入");
        int slot = (int) parseLong(slotText, -1);
        if (slot < 0 || slot > 2) return fail("请选择测温时段");
        String key, id;
        if ("1".equals(r.p("roleType"))) {
            if (!u.getString("teacherId").equals(r.p("tId"))) return fail("教师不存在");
            key = "teacherId";
            id = u.getString("teacherId");
        } else {
            JSONObject st = find(a("students"), "sno", r.p("sno"));
            if (st == null) return fail("学生不存在");
            key = "studentId";
            id = st.getString("id");
        }
        JSONObject row = reading(key, id);
        if (row == null) {
            row = new JSONObject(true);
            row.put(key, id);
            row.put("date", SchoolServer.today());
            a("temperatures").add(row);
        }
        row.put(SLOTS[slot], value);
        return ok("体温录入成功");
    }

    JSONObject teacherTemperature(JSONObject u, SchoolServer.Req r) {
        String teacherId = r.p("teacherId") == null ? u.getString("teacherId") : r.p("teacherId");
        JSONObject teacher = find(a("users"), "teacherId", teacherId), t = reading("teacherId", teacherId);
        JSONArray rows = new JSONArray();
        if (teacher != null && t != null) {
            JSONObject row = new JSONObject(true);
            row.put("sno", "");
            row.put("sName", teacher.getString("name"));
            for (String slot : SLOTS) row.put(slot, t.getString(slot));
            rows.add(row);
        }
        return datas(rows);
    }

    // ---------------------------------------------------------------- scores, comments, homework

    JSONObject scoreSheets(String classId) {
        List<JSONObject> sheets = where(a("scores"), x -> x.getString("classId").equals(classId));
        sheets.sort(newestFirst("addtime"));
        JSONArray rows = new JSONArray();
        JSONObject c = cls(classId);
        for (JSONObject sh : sheets) {
            JSONObject course = course(sh.getString("courseId")), row = new JSONObject(true);
            row.put("id", sh.getString("id"));
            row.put("name", sh.getString("name"));
            row.put("cname", course == null ? "" : course.getString("name"));
            row.put("shijian", sh.getString("shijian"));
            row.put("EnrollYear", c.getString("enrollYear"));
            row.put("gname", c.getString("name"));
            rows.add(row);
        }
        return datas(rows);
    }

    JSONObject scoreDetail(String id) {
        JSONObject sheet = find(a("scores"), "id", id);
        if (sheet == null) return fail("成绩单不存在");
        JSONArray rows = new JSONArray();
        for (Object o : arr(sheet, "details")) {
            JSONObject d = (JSONObject) o, st = student(d.getString("studentId"));
            if (st == null) continue;
            JSONObject row = new JSONObject(true);
            row.put("studentId", st.getString("id"));
            row.put("sname", st.getString("sname"));
            row.put("score", d.getString("score"));
            rows.add(row);
        }
        return datas(rows);
    }

    JSONObject saveScores(String id, JSONArray body) {
        JSONObject sheet = find(a("scores"), "id", id);
        if (sheet == null) return fail("成绩单不存在");
        for (Object o : body) {
            JSONObject in = (JSONObject) o;
            String sid = f(in, "studentId");
            if (student(sid) == null) continue;
            JSONObject d = find(arr(sheet, "details"), "studentId", sid);
            if (d == null) {
                d = new JSONObject(true);
                d.put("studentId", sid);
                arr(sheet, "details").add(d);
            }
            d.put("score", f(in, "score"));
        }
        return ok("保存成功");
    }

    JSONObject roster(String classId) {
        JSONArray rows = new JSONArray();
        for (JSONObject st : studentsOf(classId)) {
            JSONObject row = new JSONObject(true);
            row.put("studentId", st.getString("id"));
            row.put("sname", st.getString("sname"));
            rows.add(row);
        }
        return datas(rows);
    }

    JSONObject addScoreSheet(JSONObject u, SchoolServer.Req r, JSONArray body) {
        String name = r.p("name"), courseId = r.p("courseId"), classId = r.p("classId"), shijian = r.p("shijian");
        if (name == null) return fail("请输入考试名称");
        if (course(courseId) == null) return fail("请选择科目");
        if (cls(classId) == null) return fail("请选择班级");
        if (body.isEmpty()) return fail("没有学生成绩");
        JSONObject sheet = new JSONObject(true);
        sheet.put("id", s.newId());
        sheet.put("name", name);
        sheet.put("courseId", courseId);
        sheet.put("classId", classId);
        sheet.put("shijian", shijian == null ? SchoolServer.today() : shijian);
        sheet.put("addtime", String.valueOf(s.now()));
        sheet.put("userId", u.getString("u_id"));
        JSONArray details = new JSONArray();
        for (Object o : body) {
            JSONObject in = (JSONObject) o, d = new JSONObject(true);
            if (student(f(in, "studentId")) == null) continue;
            d.put("studentId", f(in, "studentId"));
            d.put("score", f(in, "score"));
            details.add(d);
        }
        sheet.put("details", details);
        a("scores").add(sheet);
        points(u, "6");
        return ok("发布成功");
    }

    JSONObject comments(String classId) {
        List<JSONObject> groups = new ArrayList<>();
        for (JSONObject st : studentsOf(classId)) {
            List<JSONObject> mine = where(a("comments"), c -> st.getString("id").equals(c.getString("studentId")));
            if (mine.isEmpty()) continue;
            mine.sort(newestFirst("ctime"));
            JSONArray pingYus = new JSONArray();
            for (JSONObject c : mine) {
                JSONObject row = new JSONObject(true);
                row.put("comment", c.getString("comment"));
                row.put("name", c.getString("name"));
                row.put("ctime", c.getString("ctime"));
                pingYus.add(row);
            }
            JSONObject g = new JSONObject(true);
            g.put("studentId", st.getString("id"));
            g.put("sname", st.getString("sname"));
            g.put("pingYus", pingYus);
            g.put("latest", mine.get(0).getString("ctime"));
            groups.add(g);
        }
        groups.sort(newestFirst("latest"));
        for (JSONObject g : groups) g.remove("latest");
        return datas(groups);
    }

    JSONObject addComment(JSONObject u, SchoolServer.Req r) {
        JSONObject st = student(r.p("studentid"));
        if (st == null) return fail("请选择学生");
        if (r.p("neirong") == null) return fail("请输入评语");
        JSONObject c = new JSONObject(true);
        c.put("id", s.newId());
        c.put("studentId", st.getString("id"));
        c.put("userId", u.getString("u_id"));
        c.put("name", u.getString("name"));
        c.put("comment", r.p("neirong"));
        c.put("ctime", String.valueOf(s.now()));
        a("comments").add(c);
        points(u, "9");
        return ok("发布成功");
    }

    JSONObject homework(SchoolServer.Req r) {
        String classId = r.p("classId");
        List<JSONObject> list = where(a("homework"), h -> h.getString("classId").equals(classId));
        list.sort(newestFirst("addtime"));
        JSONArray rows = new JSONArray();
        for (JSONObject h : list) {
            JSONObject c = cls(classId), row = new JSONObject(true);
            for (String k : new String[]{"id", "title", "detail", "addtime", "imgPath"}) row.put(k, h.getString(k));
            row.put("EnrollYear", c.getString("enrollYear"));
            row.put("name", c.getString("name"));
            rows.add(row);
        }
        JSONObject out = datas(rows);
        out.put("resultDate1", s.filesBase(r));
        return out;
    }

    JSONObject addHomework(JSONObject u, JSONObject b) {
        List<String> classes = idList(f(b, "classId"));
        if (classes.isEmpty()) return fail("请选择班级");
        for (String c : classes) if (cls(c) == null) return fail("班级不存在: " + c);
        if (f(b, "title") == null) return fail("请输入标题");
        if (f(b, "detail") == null) return fail("请输入作业内容");
        String imgPath = f(b, "imgPath") == null ? "[]" : f(b, "imgPath");
        try {
            JSON.parseArray(imgPath);
        } catch (RuntimeException e) {
            return fail("附件格式不正确");
        }
        for (String c : classes) {
            JSONObject h = new JSONObject(true);
            h.put("id", s.newId());
            h.put("classId", c);
            h.put("title", f(b, "title"));
            h.put("detail", f(b, "detail"));
            h.put("imgPath", imgPath);
            h.put("addtime", String.valueOf(s.now()));
            h.put("userId", u.getString("u_id"));
            a("homework").add(h);
        }
        points(u, "8");
        return ok("发布作业成功");
    }

    JSONObject deleteHomework(String id) {
        JSONObject h = find(a("homework"), "id", id);
        if (h == null) return fail("作业不存在");
        a("homework").remove(h);
        return ok("删除成功");
    }

    // ---------------------------------------------------------------- class activities

    JSONObject activities(JSONObject u, SchoolServer.Req r) {
        String classId = r.p("classid");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject h : where(a("activities"), x -> x.getString("classId").equals(classId))) {
            JSONObject row = new JSONObject(true);
            row.put("id", h.getString("id"));
            row.put("title", h.getString("title"));
            row.put("addtime", h.getString("addtime"));
            row.put("verifyState", h.getString("verifyState"));
            row.put("bRead", arr(h, "readBy").contains(u.getString("u_id")) ? "1" : "0");
            rows.add(row);
        }
        JSONObject out = datas(page(rows, "addtime", r, "addtime"));
        out.put("resultDate1", r.base() + "/pages/huodong");
        return out;
    }

    JSONObject activityRead(JSONObject u, String id) {
        JSONObject h = find(a("activities"), "id", id);
        if (h == null) return fail("活动不存在");
        if (!arr(h, "readBy").contains(u.getString("u_id"))) arr(h, "readBy").add(u.getString("u_id"));
        return ok();
    }

    JSONObject review(JSONObject u, String id, String state, String reason) {
        JSONObject h = find(a("activities"), "id", id);
        if (h == null) return fail("活动不存在");
        if (!classIds(u).contains(h.getString("classId"))) return fail("不是您班级的活动");
        if (!"0".equals(h.getString("verifyState"))) return fail("该活动已审核");
        if ("2".equals(state) && reason == null) return fail("请填写原因");
        h.put("verifyState", state);
        h.put("reviewedBy", u.getString("u_id"));
        if (reason != null) h.put("reason", reason);
        if (!arr(h, "readBy").contains(u.getString("u_id"))) arr(h, "readBy").add(u.getString("u_id"));
        return ok("1".equals(state) ? "确认成功" : "已退回");
    }

    JSONObject publishFormUrl(SchoolServer.Req r) {
        JSONObject o = ok();
        o.put("resultDate1", r.base() + "/pages/huodong/publish");
        return o;
    }

    // ---------------------------------------------------------------- leave

    JSONObject teacherLeaves(JSONObject u) {
        List<JSONObject> list = where(a("teacherLeaves"), l -> u.getString("u_id").equals(l.getString("userId")));
        list.sort(newestFirst("addtime"));
        JSONArray rows = new JSONArray();
        for (JSONObject l : list) {
            JSONObject row = new JSONObject(true);
            row.put("leaveId", l.getString("leaveId"));
            row.put("teacherId", u.getString("teacherId"));
            row.put("startDate", String.valueOf(SchoolServer.dayStart(l.getString("startDate"))));
            row.put("endDate", String.valueOf(SchoolServer.dayStart(l.getString("endDate"))));
            row.put("leaveDay", l.getString("leaveDay"));
            row.put("leaveReason", l.getString("leaveReason"));
            row.put("verifyStatus", l.getString("verifyStatus"));
            rows.add(row);
        }
        return datas(rows);
    }

    JSONObject saveTeacherLeave(JSONObject u, JSONObject b, boolean edit) {
        JSONObject l = edit ? find(a("teacherLeaves"), "leaveId", f(b, "leaveId")) : new JSONObject(true);
        if (l == null || (edit && !u.getString("u_id").equals(l.getString("userId")))) return fail("请假记录不存在");
        if (edit && !"待审批".equals(l.getString("verifyStatus"))) return fail("只能修改待审批的请假");
        LocalDate start, end;
        try {
            start = LocalDate.parse(f(b, "startDate"));
            end = LocalDate.parse(f(b, "endDate"));
        } catch (DateTimeParseException | NullPointerException e) {
            return fail("请选择请假时间");
        }
        if (end.isBefore(start)) return fail("结束时间不能早于开始时间");
        if (f(b, "leaveReason") == null) return fail("请填写请假事由");
        if (!edit) {
            l.put("leaveId", s.newId());
            l.put("userId", u.getString("u_id"));
            l.put("verifyStatus", "待审批");
            l.put("addtime", String.valueOf(s.now()));
            a("teacherLeaves").add(l);
            points(u, "10");
        }
        l.put("startDate", start.toString());
        l.put("endDate", end.toString());
        l.put("leaveDay", f(b, "leaveDay"));
        l.put("leaveReason", f(b, "leaveReason"));
        l.put("seen", true);
        return ok("提交成功");
    }

    JSONObject withdrawTeacherLeave(JSONObject u, String id) {
        JSONObject l = find(a("teacherLeaves"), "leaveId", id);
        if (l == null || !u.getString("u_id").equals(l.getString("userId"))) return fail("请假记录不存在");
        if (!"待审批".equals(l.getString("verifyStatus"))) return fail("只能撤销待审批的请假");
        l.put("verifyStatus", "已撤销");
        l.put("seen", true);
        return ok("撤销成功");
    }

    JSONObject teacherLeavesSeen(JSONObject u) {
        for (JSONObject l : where(a("teacherLeaves"), x -> u.getString("u_id").equals(x.getString("userId")))) l.put("seen", true);
        return ok();
    }

    JSONObject leaveTimes(JSONObject u) {
        return datas(arr(schoolOf(u), "leaveTimes"));
    }

    JSONObject addStudentLeave(JSONObject u, JSONObject b) {
        JSONObject st = student(f(b, "studentId"));
        if (st == null) return fail("请选择学生");
        JSONObject slot = find(arr(schoolOf(u), "leaveTimes"), "id", f(b, "timeSlotid"));
        if (slot == null) return fail("请选择请假时段");
        try {
            LocalDate.parse(f(b, "starttime"));
        } catch (DateTimeParseException | NullPointerException e) {
            return fail("请选择请假日期");
        }
        if (f(b, "leaveReason") == null) return fail("请填写请假事由");
        JSONObject l = new JSONObject(true);
        l.put("id", s.newId());
        l.put("studentId", st.getString("id"));
        l.put("starttime", f(b, "starttime"));
        l.put("timeSlotid", slot.getString("id"));
        l.put("numbers", f(b, "numbers"));
        l.put("leaveReason", f(b, "leaveReason"));
        l.put("addtime", String.valueOf(s.now()));
        l.put("pconfirm", "0");
        l.put("confirmtime", "");
        a("studentLeaves").add(l);
        points(u, "7");
        return ok("发布成功");
    }

    JSONObject studentLeaves(String classId) {
        List<JSONObject> list = where(a("studentLeaves"), l -> student(l.getString("studentId")) != null
                && student(l.getString("studentId")).getString("classId").equals(classId));
        list.sort(newestFirst("addtime"));
        JSONObject school = school(schoolOfClass(classId));
        JSONArray rows = new JSONArray();
        for (JSONObject l : list) {
            JSONObject slot = school == null ? null : find(arr(school, "leaveTimes"), "id", l.getString("timeSlotid"));
            JSONObject row = new JSONObject(true);
            row.put("id", l.getString("id"));
            row.put("studentId", l.getString("studentId"));
            row.put("sname", student(l.getString("studentId")).getString("sname"));
            row.put("starttime", l.getString("starttime"));
            row.put("timekaishi", slot == null ? "" : slot.getString("startTime"));
            row.put("timejieshu", slot == null ? "" : slot.getString("endTime"));
            row.put("endtime", l.getString("starttime"));
            row.put("TimeSlotid", l.getString("timeSlotid"));
            row.put("numbers", l.getString("numbers"));
            row.put("addtime", l.getString("addtime"));
            row.put("leaveReason", l.getString("leaveReason"));
            row.put("pconfirm", l.getString("pconfirm"));
            row.put("confirmtime", l.getString("confirmtime"));
            rows.add(row);
        }
        return datas(rows);
    }
}
