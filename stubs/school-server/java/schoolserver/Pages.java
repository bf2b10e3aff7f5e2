// Stand-in for the school's backend, which can't be had: the web pages the app opens (banners, notices, class activities and the publish-activity form).
package schoolserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

import static schoolserver.SchoolServer.arr;

/** Simple HTML pages built from the server's state. Callers hold the server's lock. */
class Pages {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    final SchoolServer s;
    final SchoolServer.Req r;
    final Api api;

    Pages(SchoolServer s, SchoolServer.Req r) {
        this.s = s;
        this.r = r;
        this.api = s.api;
    }

    static String esc(String t) {
        if (t == null) return "";
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static String time(String epochMs) {
        return epochMs == null ? "" : Instant.ofEpochMilli(Long.parseLong(epochMs)).atZone(ZoneId.systemDefault()).format(TIME);
    }

    static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + esc(title) + "</title><style>body{font-family:sans-serif;margin:16px;color:#333}h1{font-size:20px}"
                + ".meta{color:#888;font-size:13px}img{max-width:100%}label{display:block;margin-top:12px}"
                + "input[type=text],textarea{width:100%;box-sizing:border-box;padding:6px}button{margin-top:16px;padding:8px 24px}</style></head><body>"
                + "<h1>" + esc(title) + "</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }

    static SchoolServer.Reply ok(String title, String body) {
        return SchoolServer.Reply.of(200, "text/html; charset=utf-8", html(title, body));
    }

    static SchoolServer.Reply missing() {
        return SchoolServer.Reply.of(404, "text/html; charset=utf-8", html("内容不存在", "<p>该内容已删除或不存在。</p>"));
    }

    static String paragraphs(String text) {
        StringBuilder b = new StringBuilder();
        for (String line : (text == null ? "" : text).split("\n")) b.append("<p>").append(esc(line)).append("</p>");
        return b.toString();
    }

    /** A school item (banner, notice, principal notice) by id across schools. */
    JSONObject schoolItem(String list, String id) {
        for (Object sc : api.a("schools")) {
            JSONObject o = Api.find(arr((JSONObject) sc, list), "id", id);
            if (o != null) return o;
        }
        return null;
    }

    SchoolServer.Reply page(String name) throws IOException {
        String id = r.p("id");
        switch (name) {
            case "banner": {
                JSONObject b = schoolItem("banners", id);
                return b == null ? missing() : ok(b.getString("title"), "<img src=\"/img/" + esc(b.getString("imgPath")) + "\">" + paragraphs(b.getString("body")));
            }
            case "notice": {
                JSONObject n = schoolItem("notices", id);
                return n == null ? missing() : ok(n.getString("title"), "<p class=\"meta\">" + time(n.getString("addtime")) + "</p>" + paragraphs(n.getString("body")));
            }
            case "principal": {
                JSONObject n = schoolItem("principalNotices", id);
                return n == null ? missing() : ok(n.getString("title"), "<p class=\"meta\">校长 · " + time(n.getString("timeAdd")) + "</p>" + paragraphs(n.getString("body")));
            }
            case "huodong":
                return activity(id);
            case "huodong/publish":
                return "POST".equals(r.method) ? publish() : publishForm();
            default:
                return null;
        }
    }

    SchoolServer.Reply activity(String id) {
        JSONObject h = Api.find(api.a("activities"), "id", id);
        if (h == null) return missing();
        String state = "0".equals(h.getString("verifyState")) ? "待审核" : "1".equals(h.getString("verifyState")) ? "已通过" : "未通过";
        StringBuilder b = new StringBuilder();
        b.append("<p class=\"meta\">").append(esc(Api.label(api.cls(h.getString("classId"))))).append(" · ")
                .append(esc(h.getString("author"))).append(" · ").append(time(h.getString("addtime"))).append("</p>");
        b.append("<p class=\"meta\" id=\"state\">审核状态：").append(state);
        if (h.getString("reason") != null) b.append("（原因：").append(esc(h.getString("reason"))).append("）");
        b.append("</p>").append(paragraphs(h.getString("content")));
        for (Object img : arr(h, "images")) b.append("<img src=\"/files/").append(esc(img.toString())).append("\">");
        if ("true".equals(r.p("is_edit")) && "0".equals(h.getString("verifyState"))) {
            b.append("<p class=\"meta\">该活动等待班主任审核：返回列表后可确认活动或填写不通过原因。</p>");
        }
        return ok(h.getString("title"), b.toString());
    }

    SchoolServer.Reply publishForm() {
        String classId = r.p("classId");
        JSONObject c = api.cls(classId);
        if (c == null) return ok("发布班级活动", "<p>请先选择班级。</p>");
        return ok("发布班级活动", "<p class=\"meta\">" + esc(Api.label(c)) + "</p>"
                + "<form method=\"post\" enctype=\"multipart/form-data\" action=\"/pages/huodong/publish\">"
                + hidden("classId", classId) + hidden("schoolId", r.p("schoolId")) + hidden("phone", r.p("phone"))
                + "<label>活动标题<input type=\"text\" name=\"title\" maxlength=\"50\"></label>"
                + "<label>活动内容<textarea name=\"content\" rows=\"6\"></textarea></label>"
                + "<label>活动图片<input type=\"file\" name=\"image\" accept=\"image/*\"></label>"
                + "<button type=\"submit\">发布</button></form>");
    }

    static String hidden(String name, String value) {
        return "<input type=\"hidden\" name=\"" + name + "\" value=\"" + esc(value) + "\">";
    }

    /** The form's submission: a pending activity for that class, as a parent's or teacher's post would be. */
    SchoolServer.Reply publish() throws IOException {
        String classId = r.p("classId"), title = r.p("title"), content = r.p("content"), phone = r.p("phone");
        JSONObject c = api.cls(classId);
        if (c == null) return SchoolServer.Reply.of(400, "text/html; charset=utf-8", html("发布失败", "<p>班级不存在。</p>"));
        if (title == null || title.trim().isEmpty()) {
            return SchoolServer.Reply.of(400, "text/html; charset=utf-8", html("发布失败", "<p>请填写活动标题。</p><p><a href=\"javascript:history.back()\">返回</a></p>"));
        }
        JSONObject author = Api.find(api.a("users"), "phone", phone);
        JSONObject h = new JSONObject(true);
        h.put("id", s.newId());
        h.put("classId", classId);
        h.put("title", title.trim());
        h.put("content", content == null ? "" : content);
        h.put("author", author != null ? author.getString("name") : phone == null ? "" : phone);
        h.put("authorPhone", phone);
        h.put("addtime", String.valueOf(s.now()));
        h.put("verifyState", "0");
        JSONArray images = new JSONArray();
        SchoolServer.Upload img = r.uploads.get("image");
        if (img != null && img.data.length > 0) images.add(s.store(img));
        h.put("images", images);
        JSONArray readBy = new JSONArray();
        if (author != null) readBy.add(author.getString("u_id"));
        h.put("readBy", readBy);
        api.a("activities").add(h);
        if (author != null) api.points(author, "2");
        return ok("发布成功", "<p id=\"result\">活动“" + esc(title.trim()) + "”已提交，等待班主任审核。</p>");
    }
}
