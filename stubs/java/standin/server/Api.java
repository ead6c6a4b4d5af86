// Stand-in for the app's servers: the JSON endpoints of ApiService (index/mina, recruit/..., my/..., user/...,
// userCheckIn/..., aliyun/sts ...), worked on the in-memory state StandInServer seeded from data.json.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

class Api {

    static final String[] USER_FIELDS = {"id", "gender", "avatar", "avatarFrame", "nickname", "fullname", "mobile",
            "birthday", "height", "weight", "bwh", "shoe", "openid", "region", "motto", "wxid"};
    static final String[] PROFILE_KEYS = {"nickname", "fullname", "mobile", "wxid", "gender", "region", "avatar",
            "height", "weight", "bwh", "birthday", "shoe", "motto"};
    static final String[] STATUS_NAMES = {"0", "待审核", "1", "入选", "-1", "淘汰", "5", "已评价", "10", "已提款"};

    private final StandInServer server;
    final JsonObject state;

    Api(StandInServer server, JsonObject state) {
        this.server = server;
        this.state = state;
    }

    /** One endpoint: the caller (token owner), the form fields, and the last path segment for paths ending in an id. */
    private interface Route {
        JsonObject answer(JsonObject me, Map<String, String> f, String arg);
    }

    private final Map<String, Route> routes = new HashMap<>();

    {
        routes.put("index/mina", (me, f, arg) -> home());
        routes.put("recruit2/index", (me, f, arg) -> noticeList(text(f, "id")));
        routes.put("post/caseShow", (me, f, arg) -> caseList(text(f, "id")));
        routes.put("recruit2/view/*", (me, f, arg) -> noticeDetails(me, arg));
        routes.put("assets/shareUser/*", (me, f, arg) -> sharePoster(arg.replaceFirst("\\.json$", ""), text(f, "recruitId"), text(f, "jobId")));
        routes.put("recruit/enter", (me, f, arg) -> enter(me, text(f, "recruitId"), text(f, "jobId"), text(f, "drawMoney")));
        routes.put("recruit/getRecruit/*", (me, f, arg) -> recruitForm(me, arg));
        routes.put("recruit/publish", (me, f, arg) -> publish(me, f));
        routes.put("user/gallery", (me, f, arg) -> gallery(me, text(f, "id"), f.containsKey("limit") ? toInt(text(f, "limit")) : 0));
        routes.put("user/like", (me, f, arg) -> like(me, text(f, "id"), true));
        routes.put("user/dislike", (me, f, arg) -> like(me, text(f, "id"), false));
        routes.put("user/profile", (me, f, arg) -> userProfile(me, text(f, "id")));
        routes.put("my/profile", (me, f, arg) -> ok("resume", resume(me), "userInfo", userInfo(me)));
        routes.put("my/resume", (me, f, arg) -> ok("resume", pick(me.getAsJsonObject("resume"), "intro", "video", "media")));
        routes.put("my/modifyResume", (me, f, arg) -> modifyResume(me, f));
        routes.put("my/updateProfile", (me, f, arg) -> updateProfile(me, f));
        routes.put("my/entry", (me, f, arg) -> myEntries(me, text(f, "id")));
        routes.put("my/recruit", (me, f, arg) -> myRecruits(me, text(f, "id")));
        routes.put("my/likes", (me, f, arg) -> likes(me, text(f, "id"), "uid", "target"));
        routes.put("my/fans", (me, f, arg) -> likes(me, text(f, "id"), "target", "uid"));
        routes.put("my/recruitEntry/*", (me, f, arg) -> recruitEntries(me, arg, text(f, "id")));
        routes.put("recruit/judge", (me, f, arg) -> judge(me, text(f, "id"), text(f, "status")));
        routes.put("recruit/viewWxId", (me, f, arg) -> viewWxId(me, text(f, "id"), text(f, "uid")));
        routes.put("recruit/drawInfo", (me, f, arg) -> drawInfo(me, text(f, "entryId")));
        routes.put("recruit/drawMoney", (me, f, arg) -> drawMoney(me, f));
        routes.put("userCheckIn/dailyInfo", (me, f, arg) -> checkIn(me, false));
        routes.put("userCheckIn/getReward", (me, f, arg) -> checkIn(me, true));
        routes.put("enquiry/submit", (me, f, arg) -> enquiry(me, f));
        routes.put("user/getAudit", (me, f, arg) -> ok("audit", audit(me)));
        routes.put("user/audit", (me, f, arg) -> submitAudit(me, f));
        routes.put("aliyun/sts", (me, f, arg) -> sts(me));
    }

    /** Answers one form POST; null when no endpoint has this path. Every call but three needs a known token. */
    JsonObject call(String path, Map<String, String> f) {
        if (path.equals("version/android")) return version();
        if (path.equals("login/android")) return login(text(f, "code"), text(f, "pushId"));
        if (path.equals("user/logout")) return logout(text(f, "token"));
        String arg = path.substring(path.lastIndexOf('/') + 1);
        Route route = routes.containsKey(path) ? routes.get(path) : routes.get(path.substring(0, path.length() - arg.length()) + "*");
        if (route == null) return null;
        JsonObject me = userByToken(f.get("token"));
        return me == null ? fail(1002, "身份验证过期，请重新登录") : route.answer(me, f, arg);
    }

    // ---- login, version, logout

    private JsonObject version() {
        JsonObject r = ok();
        for (Map.Entry<String, JsonElement> e : state.getAsJsonObject("version").entrySet()) r.add(e.getKey(), e.getValue().deepCopy());
        return r;
    }

    private JsonObject login(String code, String pushId) {
        if (code.isEmpty()) return fail(1, "登录失败");
        JsonObject u = find("users", "code", code);
        boolean isNew = u == null;
        if (isNew) {
            u = new JsonObject();
            u.addProperty("id", newId());
            u.addProperty("code", code);
            for (String k : USER_FIELDS) if (!u.has(k) && !k.equals("openid")) u.addProperty(k, "");
            JsonObject defaults = state.getAsJsonObject("newUser");
            u.addProperty("nickname", text(defaults, "nickname") + text(u, "id"));
            u.addProperty("avatar", text(defaults, "avatar"));
            u.addProperty("points", 0);
            JsonObject checkIn = new JsonObject();
            checkIn.addProperty("lastDate", "");
            checkIn.addProperty("days", 0);
            u.add("checkIn", checkIn);
            JsonObject resume = new JsonObject();
            for (String k : new String[]{"id", "intro", "video", "weight", "sort", "updateTs"}) resume.addProperty(k, "");
            resume.add("media", new JsonArray());
            u.add("resume", resume);
            state.getAsJsonArray("users").add(u);
        }
        u.addProperty("pushId", pushId);
        String token = UUID.randomUUID().toString().replace("-", "");
        state.getAsJsonObject("tokens").addProperty(token, text(u, "id"));
        JsonObject info = userInfo(u);
        info.addProperty("token", token);
        return ok("userInfo", info, "isNew", isNew ? 1 : 0, "fee", state.get("fee").deepCopy());
    }

    private JsonObject logout(String token) {
        JsonElement uid = state.getAsJsonObject("tokens").remove(token);
        JsonObject u = uid == null ? null : find("users", "id", uid.getAsString());
        if (u != null) u.addProperty("pushId", "");
        return ok();
    }

    JsonObject userByToken(String token) {
        JsonElement uid = token == null ? null : state.getAsJsonObject("tokens").get(token);
        return uid == null ? null : find("users", "id", uid.getAsString());
    }

    // ---- home, lists of notices and cases

    private JsonObject home() {
        JsonObject r = ok();
        r.add("almanac", state.get("almanac").deepCopy());
        r.add("banners", state.get("banners").deepCopy());
        JsonArray list = new JsonArray();
        for (JsonObject rc : page(publicRecruits(), "0", toInt(text(state, "homeNotices")), false)) list.add(noticeRow(rc));
        r.add("list", list);
        JsonArray models = new JsonArray();
        for (JsonObject u : page(galleryUsers(), "0", 6, false))
            models.add(pick(u, "id", "nickname", "avatar", "avatarFrame", "bwh", "height", "weight"));
        r.add("models", models);
        JsonArray cases = new JsonArray();
        for (JsonObject c : newestFirst("cases")) cases.add(pick(c, "id", "title", "thumb", "company", "link"));
        r.add("cases", cases);
        return r;
    }

    private JsonObject noticeList(String cursor) {
        JsonArray list = new JsonArray();
        for (JsonObject rc : page(publicRecruits(), cursor, pageSize(), false)) list.add(noticeRow(rc));
        return ok("list", list);
    }

    private JsonObject caseList(String cursor) {
        JsonArray list = new JsonArray();
        for (JsonObject c : page(newestFirst("cases"), cursor, pageSize(), false)) list.add(pick(c, "id", "title", "company", "thumb", "link"));
        return ok("list", list);
    }

    private JsonObject noticeRow(JsonObject rc) {
        JsonObject row = pick(rc, "id", "title", "city", "employer", "descr", "dueDate", "status", "startDay", "endDay", "lv", "uid");
        row.addProperty("type", label("types", text(rc, "type")));
        row.addProperty("interview", label("interviews", text(rc, "interview")));
        JsonArray jobs = rc.getAsJsonArray("jobs");
        row.add("jobs", jobs.size() > 0 ? jobs.get(0).deepCopy() : new JsonObject());
        return row;
    }

    private List<JsonObject> publicRecruits() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rc : newestFirst("recruits")) if (isPublic(rc)) out.add(rc);
        return out;
    }

    private static boolean isPublic(JsonObject rc) {
        return text(rc, "status").equals("1") || text(rc, "status").equals("2");
    }

    // ---- one notice: details, apply, share poster, form, publish

    private JsonObject noticeDetails(JsonObject me, String id) {
        JsonObject rc = find("recruits", "id", id);
        if (rc == null || !(isPublic(rc) || owns(me, rc))) return fail(1, "通告不存在");
        JsonObject form = pick(rc, "uid", "title", "employer", "startDay", "endDay", "city", "descr");
        form.add("id", number(text(rc, "id")));
        form.addProperty("status", toInt(text(rc, "status")));
        form.addProperty("lv", toInt(text(rc, "lv")));
        form.addProperty("type", label("types", text(rc, "type")));
        form.addProperty("interview", label("interviews", text(rc, "interview")));
        form.add("jobs", rc.get("jobs").deepCopy());
        JsonObject entry = new JsonObject();
        for (JsonObject e : objects("entries"))
            if (text(e, "uid").equals(text(me, "id")) && text(e, "recruitId").equals(id)) entry.addProperty(text(e, "jobId"), text(e, "id"));
        return ok("form", form, "entry", entry);
    }

    private JsonObject enter(JsonObject me, String recruitId, String jobId, String drawMoney) {
        JsonObject rc = find("recruits", "id", recruitId);
        if (rc == null || !text(rc, "status").equals("1") || job(rc, jobId) == null) return fail(1, "通告已结束或不存在");
        if (owns(me, rc)) return fail(1, "不能报名自己发布的通告");
        for (JsonObject e : objects("entries"))
            if (text(e, "uid").equals(text(me, "id")) && text(e, "jobId").equals(jobId)) return ok();
        JsonObject e = new JsonObject();
        e.addProperty("id", newId());
        e.addProperty("uid", text(me, "id"));
        e.addProperty("recruitId", recruitId);
        e.addProperty("jobId", jobId);
        e.addProperty("status", "0");
        e.addProperty("drawMoney", drawMoney);
        for (String k : new String[]{"payMoney", "money", "rate", "rateTxt", "day", "judgeUid", "drawAt"}) e.addProperty(k, "");
        e.addProperty("createdAt", now());
        state.getAsJsonArray("entries").add(e);
        return ok();
    }

    private JsonObject sharePoster(String userId, String recruitId, String jobId) {
        JsonObject rc = find("recruits", "id", recruitId);
        if (rc == null || job(rc, jobId) == null) return fail(1, "通告不存在");
        String key = "poster/" + userId + "_" + recruitId + "_" + jobId + ".png";
        server.store(key, StandInServer.png(240, 320, key.hashCode()), "image/png");
        return ok("image", text(state, "cdn") + key);
    }

    private JsonObject recruitForm(JsonObject me, String id) {
        JsonObject recruit = new JsonObject();
        JsonArray jobs = new JsonArray();
        JsonObject rc = find("recruits", "id", id);
        if (!id.equals("0")) {
            if (rc == null || !owns(me, rc)) return fail(1, "通告不存在");
            recruit = pick(rc, "title", "city", "employer", "type", "interview", "startDay", "endDay", "descr");
            for (JsonObject j : objectsOf(rc.getAsJsonArray("jobs"))) jobs.add(pick(j, "name", "num", "price", "unit"));
        } else {
            for (String k : new String[]{"title", "city", "employer", "type", "interview", "startDay", "endDay", "descr"}) recruit.addProperty(k, "");
        }
        recruit.add("jobs", jobs);
        return ok("recruit", recruit, "types", state.get("types").deepCopy(),
                "interviews", state.get("interviews").deepCopy(), "units", state.get("units").deepCopy());
    }

    private static final String[] RECRUIT_KEYS = {"title", "city", "employer", "startDay", "endDay", "descr", "type", "interview"};
    private static final String[] JOB_KEYS = {"name", "price", "num", "unit"};

    private JsonObject publish(JsonObject me, Map<String, String> f) {
        JsonElement audit = audit(me);
        if (!audit.isJsonObject() || toInt(text(audit.getAsJsonObject(), "status")) == -1) return fail(1, "请先通过实名认证");
        for (String k : RECRUIT_KEYS) if (text(f, k).isEmpty()) return fail(1, "请填写完整的通告信息");
        for (String k : JOB_KEYS) if (text(f, k).isEmpty()) return fail(1, "请填写完整的通告信息");
        if (!state.getAsJsonObject("types").has(text(f, "type")) || !state.getAsJsonObject("interviews").has(text(f, "interview"))
                || !state.getAsJsonObject("units").has(text(f, "unit"))) return fail(1, "类型、面试或单位无效");
        String id = text(f, "id").isEmpty() ? "0" : text(f, "id");
        JsonObject rc;
        if (id.equals("0")) {
            for (JsonObject mine : newestFirst("recruits")) {
                if (owns(me, mine)) {
                    if (text(mine, "status").equals("0") && sameForm(mine, f)) return ok();   // a retried create
                    break;
                }
            }
            rc = new JsonObject();
            rc.addProperty("id", newId());
            rc.addProperty("uid", text(me, "id"));
            rc.addProperty("lv", "0");
            rc.addProperty("viewNum", toInt(text(state, "viewNum")));
            rc.add("wxViewed", new JsonArray());
            rc.addProperty("createdAt", now());
            JsonObject job = new JsonObject();
            job.addProperty("id", newId());
            JsonArray jobs = new JsonArray();
            jobs.add(job);
            rc.add("jobs", jobs);
            state.getAsJsonArray("recruits").add(rc);
        } else {
            rc = find("recruits", "id", id);
            if (rc == null || !owns(me, rc)) return fail(1, "通告不存在");
            if (!text(rc, "status").equals("0") && !text(rc, "status").equals("-1")) return fail(1, "通告已审核，不能修改");
        }
        for (String k : RECRUIT_KEYS) rc.addProperty(k, text(f, k));
        JsonObject job = rc.getAsJsonArray("jobs").get(0).getAsJsonObject();
        for (String k : JOB_KEYS) job.addProperty(k, text(f, k));
        rc.addProperty("status", "0");
        return ok();
    }

    private static boolean sameForm(JsonObject rc, Map<String, String> f) {
        for (String k : RECRUIT_KEYS) if (!text(rc, k).equals(text(f, k))) return false;
        JsonObject job = rc.getAsJsonArray("jobs").get(0).getAsJsonObject();
        for (String k : JOB_KEYS) if (!text(job, k).equals(text(f, k))) return false;
        return true;
    }

    // ---- users: gallery, likes, profiles, resume

    private JsonObject gallery(JsonObject me, String cursor, int limit) {
        JsonArray list = new JsonArray();
        JsonObject users = new JsonObject();
        for (JsonObject u : page(galleryUsers(), cursor, limit > 0 ? limit : pageSize(), limit > 0)) {
            JsonObject resume = u.getAsJsonObject("resume");
            JsonObject row = pick(resume, "intro", "video");
            row.addProperty("id", text(u, "id"));
            JsonArray media = new JsonArray();
            for (JsonElement m : resume.getAsJsonArray("media")) media.add(m.getAsJsonArray().get(0).deepCopy());
            row.add("media", media);
            list.add(row);
            JsonObject user = pick(u, "nickname", "avatar", "avatarFrame", "bwh");
            user.addProperty("height", String.valueOf(toInt(text(u, "height"))));   // numeric text: RecommendModel reads ints
            user.addProperty("weight", String.valueOf(toInt(text(u, "weight"))));
            users.add(text(u, "id"), one(user));
        }
        JsonObject likes = new JsonObject();
        for (JsonObject l : objects("likes")) if (text(l, "uid").equals(text(me, "id"))) likes.addProperty(text(l, "target"), "1");
        return ok("likes", likes, "list", list, "users", users);
    }

    private List<JsonObject> galleryUsers() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : newestFirst("users")) if (u.getAsJsonObject("resume").getAsJsonArray("media").size() > 0) out.add(u);
        return out;
    }

    private JsonObject like(JsonObject me, String target, boolean on) {
        if (find("users", "id", target) == null) return fail(1, "用户不存在");
        if (target.equals(text(me, "id"))) return fail(1, "不能喜欢自己");
        JsonArray likes = state.getAsJsonArray("likes");
        for (int i = 0; i < likes.size(); i++) {
            JsonObject l = likes.get(i).getAsJsonObject();
            if (text(l, "uid").equals(text(me, "id")) && text(l, "target").equals(target)) {
                if (!on) likes.remove(i);
                return ok();
            }
        }
        if (on) {
            JsonObject l = new JsonObject();
            l.addProperty("id", newId());
            l.addProperty("uid", text(me, "id"));
            l.addProperty("target", target);
            likes.add(l);
        }
        return ok();
    }

    private JsonObject userProfile(JsonObject me, String id) {
        JsonObject u = find("users", "id", id);
        if (u == null) return fail(1, "用户不存在");
        JsonObject base = userInfo(u);
        for (String k : new String[]{"mobile", "fullname", "wxid", "openid"}) base.addProperty(k, "");   // revealed only by viewWxId
        String like = "0";
        for (JsonObject l : objects("likes")) if (text(l, "uid").equals(text(me, "id")) && text(l, "target").equals(id)) like = "1";
        return ok("baseInfo", base, "like", like, "resume", resume(u));
    }

    private JsonObject modifyResume(JsonObject me, Map<String, String> f) {
        JsonObject resume = me.getAsJsonObject("resume");
        if (f.containsKey("media")) {
            JsonElement media;
            try {
                media = JsonParser.parseString(f.get("media"));
                for (JsonElement m : media.getAsJsonArray()) m.getAsJsonArray().get(0).getAsString();
            } catch (RuntimeException e) {
                return fail(1, "图片格式错误");
            }
            resume.add("media", media);
        }
        if (f.containsKey("intro")) resume.addProperty("intro", f.get("intro"));
        if (f.containsKey("video")) resume.addProperty("video", f.get("video"));
        if (text(resume, "id").isEmpty()) resume.addProperty("id", newId());
        resume.addProperty("updateTs", now());
        return ok();
    }

    private JsonObject updateProfile(JsonObject me, Map<String, String> f) {
        for (String k : PROFILE_KEYS) if (f.containsKey(k)) me.addProperty(k, f.get(k));
        return ok();
    }

    private JsonObject likes(JsonObject me, String cursor, String mine, String other) {
        List<JsonObject> rel = new ArrayList<>();
        for (JsonObject l : newestFirst("likes")) if (text(l, mine).equals(text(me, "id"))) rel.add(l);
        JsonArray list = new JsonArray();
        JsonObject users = new JsonObject();
        for (JsonObject l : page(rel, cursor, pageSize(), false)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", text(l, "id"));
            row.addProperty("uid", text(l, other));
            list.add(row);
            JsonObject u = find("users", "id", text(l, other));
            users.add(text(l, other), one(pick(u, "nickname", "bwh", "height", "weight", "avatar", "region", "avatarFrame")));
        }
        return ok("list", list, "users", users);
    }

    // ---- my applications and my notices

    private JsonObject myEntries(JsonObject me, String cursor) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject e : newestFirst("entries")) if (text(e, "uid").equals(text(me, "id"))) mine.add(e);
        JsonArray list = new JsonArray();
        JsonArray recruits = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject e : page(mine, cursor, pageSize(), false)) {
            list.add(pick(e, "id", "recruitId", "jobId", "status", "rate"));
            if (seen.contains(text(e, "recruitId"))) continue;
            seen.add(text(e, "recruitId"));
            JsonObject rc = find("recruits", "id", text(e, "recruitId"));
            JsonObject row = pick(rc, "id", "title", "city");
            row.addProperty("type", label("types", text(rc, "type")));
            row.add("jobs", rc.get("jobs").deepCopy());
            recruits.add(row);
        }
        return ok("list", list, "recruit", recruits);
    }

    private JsonObject myRecruits(JsonObject me, String cursor) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject rc : newestFirst("recruits")) if (owns(me, rc)) mine.add(rc);
        JsonArray list = new JsonArray();
        JsonObject entryNum = new JsonObject(), newEntryNum = new JsonObject();
        for (JsonObject rc : page(mine, cursor, pageSize(), false)) {
            JsonObject row = pick(rc, "id", "title", "city", "status");
            row.addProperty("type", label("types", text(rc, "type")));
            list.add(row);
            int all = 0, fresh = 0;
            for (JsonObject e : objects("entries")) {
                if (!text(e, "recruitId").equals(text(rc, "id"))) continue;
                all++;
                if (text(e, "status").equals("0")) fresh++;
            }
            entryNum.addProperty(text(rc, "id"), String.valueOf(all));
            newEntryNum.addProperty(text(rc, "id"), String.valueOf(fresh));
        }
        return ok("list", list, "entryNum", entryNum, "newEntryNum", newEntryNum);
    }

    private JsonObject recruitEntries(JsonObject me, String recruitId, String cursor) {
        JsonObject rc = find("recruits", "id", recruitId);
        if (rc == null || !owns(me, rc)) return fail(1, "通告不存在");
        List<JsonObject> applied = new ArrayList<>();
        for (JsonObject e : newestFirst("entries")) if (text(e, "recruitId").equals(recruitId)) applied.add(e);
        JsonArray list = new JsonArray();
        JsonObject users = new JsonObject();
        for (JsonObject e : page(applied, cursor, pageSize(), false)) {
            JsonObject row = pick(e, "status", "uid", "id", "drawMoney", "payMoney", "jobId", "judgeUid");
            row.addProperty("statusName", statusName(text(e, "status")));
            list.add(row);
            JsonObject u = find("users", "id", text(e, "uid"));
            users.add(text(e, "uid"), one(pick(u, "fullname", "nickname", "mobile", "avatar", "weight", "height", "bwh")));
        }
        return ok("employer", text(rc, "employer"), "title", text(rc, "title"), "viewNum", String.valueOf(toInt(text(rc, "viewNum"))),
                "users", users, "list", list, "jobs", rc.get("jobs").deepCopy());
    }

    private JsonObject judge(JsonObject me, String entryId, String status) {
        JsonObject e = find("entries", "id", entryId);
        JsonObject rc = e == null ? null : find("recruits", "id", text(e, "recruitId"));
        if (rc == null || !owns(me, rc)) return fail(1, "报名不存在");
        if (!status.equals("1") && !status.equals("-1")) return fail(1, "状态无效");
        if (text(e, "status").equals(status)) return ok();
        if (!text(e, "status").equals("0")) return fail(1, "该报名已处理");
        e.addProperty("status", status);
        e.addProperty("judgeUid", text(me, "id"));
        return ok();
    }

    private JsonObject viewWxId(JsonObject me, String recruitId, String uid) {
        JsonObject rc = find("recruits", "id", recruitId);
        if (rc == null || !owns(me, rc)) return fail(1, "通告不存在");
        JsonObject applicant = find("users", "id", uid);
        boolean selected = false;
        for (JsonObject e : objects("entries"))
            if (text(e, "recruitId").equals(recruitId) && text(e, "uid").equals(uid)
                    && (text(e, "status").equals("1") || text(e, "status").equals("5") || text(e, "status").equals("10"))) selected = true;
        if (applicant == null || !selected) return fail(1, "只能查看入选者的微信号");
        JsonArray viewed = rc.getAsJsonArray("wxViewed");
        int sub = 0;
        if (!viewed.contains(new JsonPrimitive(uid))) {
            int left = toInt(text(rc, "viewNum"));
            if (left <= 0) return fail(1, "查看次数不足，转发通告可增加次数");
            rc.addProperty("viewNum", left - 1);
            viewed.add(uid);
            sub = 1;
        }
        return ok("wxid", text(applicant, "wxid"), "sub", sub);
    }

    // ---- earnings: rating shown, withdrawal

    private JsonObject drawInfo(JsonObject me, String entryId) {
        JsonObject e = find("entries", "id", entryId);
        if (e == null || !text(e, "uid").equals(text(me, "id"))) return fail(1, "报名不存在");
        if (!text(e, "status").equals("5") && !text(e, "status").equals("10")) return fail(1, "尚未评价");
        JsonObject job = job(find("recruits", "id", text(e, "recruitId")), text(e, "jobId"));
        boolean paid = text(e, "status").equals("10");
        JsonObject bank = me.has("bankAccount") ? me.getAsJsonObject("bankAccount").deepCopy() : null;
        if (bank == null) {
            bank = new JsonObject();
            for (String k : new String[]{"id", "bankId", "account"}) bank.addProperty(k, "");
            bank.addProperty("fullname", text(me, "fullname"));
        }
        JsonObject r = ok();
        r.addProperty("price", unitPrice(e, job));
        r.addProperty("moneyRate", String.valueOf(feeRate()));
        r.addProperty("money", paid ? text(e, "money") : String.valueOf(money(e, job)));
        r.addProperty("payMoney", paid ? text(e, "payMoney") : String.valueOf(money(e, job) * (100 - feeRate()) / 100));
        r.addProperty("rate", text(e, "rate"));
        r.addProperty("rateTxt", text(e, "rateTxt"));
        r.addProperty("day", text(e, "day"));
        r.addProperty("unit", text(job, "unit"));
        r.addProperty("dueDate", "");
        r.add("bankAccount", bank);
        r.add("banks", state.get("banks").deepCopy());
        r.addProperty("drawAt", text(e, "drawAt"));
        return r;
    }

    private JsonObject drawMoney(JsonObject me, Map<String, String> f) {
        JsonObject e = find("entries", "id", text(f, "entryId"));
        if (e == null || !text(e, "uid").equals(text(me, "id"))) return fail(1, "报名不存在");
        if (text(e, "status").equals("10")) return ok();
        if (!text(e, "status").equals("5")) return fail(1, "尚未评价，不能提款");
        if (text(f, "account").isEmpty() || text(f, "fullname").isEmpty() || !state.getAsJsonObject("banks").has(text(f, "bankId")))
            return fail(1, "请填写完整的收款信息");
        JsonObject job = job(find("recruits", "id", text(e, "recruitId")), text(e, "jobId"));
        int money = money(e, job);
        JsonObject bank = me.has("bankAccount") ? me.getAsJsonObject("bankAccount") : new JsonObject();
        if (text(bank, "id").isEmpty()) bank.addProperty("id", newId());
        for (String k : new String[]{"bankId", "account", "fullname"}) bank.addProperty(k, text(f, k));
        me.add("bankAccount", bank);
        e.addProperty("status", "10");
        e.addProperty("money", String.valueOf(money));
        e.addProperty("payMoney", String.valueOf(money * (100 - feeRate()) / 100));
        e.addProperty("drawAt", now().substring(0, 16));
        JsonObject w = pick(e, "money", "payMoney");
        w.addProperty("id", newId());
        w.addProperty("uid", text(me, "id"));
        w.addProperty("entryId", text(e, "id"));
        for (String k : new String[]{"bankId", "account", "fullname"}) w.addProperty(k, text(f, k));
        w.addProperty("createdAt", now());
        state.getAsJsonArray("withdrawals").add(w);
        return ok();
    }

    /** The day price: the job's price, or the applicant's own quote when the job says "0" (自报价格). */
    private static String unitPrice(JsonObject e, JsonObject job) {
        return text(job, "price").equals("0") ? text(e, "drawMoney") : text(job, "price");
    }

    private static int money(JsonObject e, JsonObject job) {
        return toInt(unitPrice(e, job)) * toInt(text(e, "day"));
    }

    private int feeRate() {
        int sum = 0;
        for (JsonElement fee : state.getAsJsonArray("fee")) sum += toInt(fee.getAsString());
        return sum;
    }

    // ---- check-in, enquiry, audit, OSS credentials

    private JsonObject checkIn(JsonObject me, boolean claim) {
        JsonObject c = me.getAsJsonObject("checkIn");
        String today = LocalDate.now().toString(), yesterday = LocalDate.now().minusDays(1).toString();
        String last = text(c, "lastDate");
        int days = last.equals(today) || last.equals(yesterday) ? toInt(text(c, "days")) : 0;
        JsonArray rewards = state.getAsJsonArray("checkInRewards");
        String msg = "";
        if (claim && last.equals(today)) {
            msg = "今日已签到";
        } else if (claim) {
            days = days % rewards.size() + 1;
            int num = toInt(text(rewards.get(days - 1).getAsJsonObject(), "num"));
            me.addProperty("points", toInt(text(me, "points")) + num);
            c.addProperty("lastDate", today);
            c.addProperty("days", days);
            last = today;
            msg = "签到成功，获得" + num + "积分";
        }
        JsonObject out = new JsonObject();
        out.addProperty("date", last);
        out.addProperty("date_num", days);
        out.addProperty("total_reward", String.valueOf(toInt(text(me, "points"))));
        out.addProperty("today_drawn", last.equals(today) ? "1" : "0");
        out.addProperty("today", today);
        out.add("rewards", rewards.deepCopy());
        out.addProperty("msg", msg);
        return ok("checkIn", out);
    }

    private JsonObject enquiry(JsonObject me, Map<String, String> f) {
        if (text(f, "contact").isEmpty() || text(f, "tel").isEmpty() || text(f, "descr").isEmpty()) return fail(1, "请填写完整的需求");
        JsonObject q = new JsonObject();
        q.addProperty("id", newId());
        q.addProperty("uid", text(me, "id"));
        for (String k : new String[]{"contact", "tel", "descr"}) q.addProperty(k, text(f, k));
        q.addProperty("createdAt", now());
        state.getAsJsonArray("enquiries").add(q);
        return ok();
    }

    private JsonElement audit(JsonObject me) {
        JsonObject a = find("audits", "uid", text(me, "id"));
        return a == null ? JsonNull.INSTANCE : a.deepCopy();
    }

    private JsonObject submitAudit(JsonObject me, Map<String, String> f) {
        String[] keys = {"fullname", "mobile", "id_no", "id_card1", "id_card2"};
        for (String k : keys) if (text(f, k).isEmpty()) return fail(1, "请填写完整的认证信息");
        JsonObject a = find("audits", "uid", text(me, "id"));
        if (a == null) {
            a = new JsonObject();
            a.addProperty("id", Integer.parseInt(newId()));
            a.addProperty("uid", text(me, "id"));
            state.getAsJsonArray("audits").add(a);
        }
        for (String k : keys) a.addProperty(k, text(f, k));
        a.addProperty("status", 0);
        a.addProperty("createdAt", now());
        return ok("audit", a.deepCopy());
    }

    /**
     * The credentials are made up on the spot: a random secret and token, one hour to expiry, and
     * this server's own URL as the endpoint, where stsBySecurityToken later checks them. Aliyun
     * STS instead issues credentials itself, for use against Aliyun OSS.
     */
    private JsonObject sts(JsonObject me) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject c = new JsonObject();
        c.addProperty("AccessKeyId", "STS.standin" + newId());
        c.addProperty("AccessKeySecret", UUID.randomUUID().toString().replace("-", ""));
        c.addProperty("Expiration", iso.format(new Date(System.currentTimeMillis() + 3600_000L)));
        c.addProperty("SecurityToken", UUID.randomUUID().toString().replace("-", ""));
        c.addProperty("uid", text(me, "id"));
        state.getAsJsonArray("sts").add(c);
        JsonObject r = ok();
        for (String k : new String[]{"AccessKeyId", "AccessKeySecret", "Expiration", "SecurityToken"}) r.addProperty(k, text(c, k));
        r.addProperty("bucket", text(state.getAsJsonObject("oss"), "bucket"));
        r.addProperty("endpoint", server.url());
        return r;
    }

    /** The credentials an OSS request signs with, if this server issued them. */
    JsonObject stsBySecurityToken(String token) {
        return token == null ? null : find("sts", "SecurityToken", token);
    }

    // ---- helpers

    private JsonObject userInfo(JsonObject u) {
        JsonObject info = pick(u, USER_FIELDS);
        info.addProperty("openid", text(u, "code"));
        return info;
    }

    private static JsonObject resume(JsonObject u) {
        return pick(u.getAsJsonObject("resume"), "id", "intro", "video", "weight", "sort", "updateTs", "media");
    }

    private static boolean owns(JsonObject me, JsonObject rc) {
        return text(rc, "uid").equals(text(me, "id"));
    }

    private static JsonObject job(JsonObject rc, String jobId) {
        if (rc == null) return null;
        for (JsonObject j : objectsOf(rc.getAsJsonArray("jobs"))) if (text(j, "id").equals(jobId)) return j;
        return null;
    }

    private String label(String map, String key) {
        JsonObject m = state.getAsJsonObject(map);
        return m.has(key) ? m.get(key).getAsString() : key;
    }

    private static String statusName(String status) {
        for (int i = 0; i < STATUS_NAMES.length; i += 2) if (STATUS_NAMES[i].equals(status)) return STATUS_NAMES[i + 1];
        return "";
    }

    private int pageSize() {
        return toInt(text(state, "pageSize"));
    }

    /** §0.4 paging: the first n items for cursor "0", else the n after the item whose id is the cursor (wrapping if asked). */
    private static List<JsonObject> page(List<JsonObject> items, String cursor, int n, boolean wrap) {
        int from = 0;
        if (!cursor.isEmpty() && !cursor.equals("0")) {
            from = items.size();
            for (int i = 0; i < items.size(); i++) if (text(items.get(i), "id").equals(cursor)) from = i + 1;
        }
        List<JsonObject> out = new ArrayList<>();
        for (int i = from; out.size() < Math.min(n, items.size()); i++) {
            if (i < items.size()) out.add(items.get(i));
            else if (wrap) i = -1;
            else break;
        }
        return out;
    }

    private List<JsonObject> newestFirst(String collection) {
        List<JsonObject> out = objects(collection);
        out.sort((a, b) -> Long.compare(Long.parseLong(text(b, "id")), Long.parseLong(text(a, "id"))));
        return out;
    }

    private List<JsonObject> objects(String collection) {
        return objectsOf(state.getAsJsonArray(collection));
    }

    private static List<JsonObject> objectsOf(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject find(String collection, String key, String value) {
        for (JsonObject o : objects(collection)) if (text(o, key).equals(value)) return o;
        return null;
    }

    private String newId() {
        int id = state.get("nextId").getAsInt();
        state.addProperty("nextId", id + 1);
        return String.valueOf(id);
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) {
            JsonElement v = src == null ? null : src.get(k);
            out.add(k, v == null || v.isJsonNull() ? new JsonPrimitive("") : v.deepCopy());
        }
        return out;
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private static JsonElement number(String id) {
        try {
            return new JsonPrimitive(Long.parseLong(id));
        } catch (NumberFormatException e) {
            return new JsonPrimitive(id);
        }
    }

    static String text(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String text(Map<String, String> f, String k) {
        String v = f.get(k);
        return v == null ? "" : v;
    }

    static int toInt(String v) {
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The BaseJson envelope (errcode 0, errmsg) with the payload given as key, value pairs. */
    static JsonObject ok(Object... payload) {
        JsonObject o = fail(0, "ok");
        for (int i = 0; i < payload.length; i += 2) {
            Object v = payload[i + 1];
            o.add((String) payload[i], v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", msg);
        return o;
    }
}
