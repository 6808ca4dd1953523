/*
 * Stand-in for the app's back-end server: its state. Tables of rows (JSON-like maps) loaded from
 * seed.json, plus the rules shared by the routes: accounts and tokens, SMS codes, roles, classes
 * and their schedules, clock-ins and course hours, notices, follows and blocks, the object store.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class Db {

    /** One record: a JSON object whose values are strings, numbers, booleans, lists or rows. */
    public static final class Row extends LinkedHashMap<String, Object> {
        public String s(String k) {
            Object v = get(k);
            if (v == null) return null;
            if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
            return String.valueOf(v);
        }

        public int i(String k) {
            String v = s(k);
            if (v == null || v.isEmpty()) return 0;
            try {
                return (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public double d(String k) {
            String v = s(k);
            try {
                return v == null ? 0 : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        @SuppressWarnings("unchecked")
        public List<Object> l(String k) {
            Object v = get(k);
            if (!(v instanceof List)) {
                v = new ArrayList<>();
                put(k, v);
            }
            return (List<Object>) v;
        }

        public List<String> strs(String k) {
            return l(k).stream().map(o -> o instanceof Double ? String.valueOf(((Double) o).longValue()) : String.valueOf(o)).collect(Collectors.toList());
        }

        public boolean is(String k, String v) {
            return v != null && v.equals(s(k));
        }

        public Row set(String k, Object v) {
            put(k, v);
            return this;
        }
    }

    public static Row row(Object... kv) {
        Row r = new Row();
        for (int i = 0; i + 1 < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    static final DateTimeFormatter DT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    final Map<String, List<Row>> tables = new LinkedHashMap<>();
    final Map<String, String> tokens = new LinkedHashMap<>();
    final Map<String, String[]> smsCodes = new LinkedHashMap<>();
    final Map<String, byte[]> objects = new LinkedHashMap<>();
    Clock clock = Clock.systemDefaultZone();
    private long seq = 100000;
    private final Random random = new Random(8060);

    // ---- tables

    public List<Row> t(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public Row get(String table, String key, String value) {
        if (value == null) return null;
        for (Row r : t(table)) if (value.equals(r.s(key))) return r;
        return null;
    }

    public List<Row> where(String table, Predicate<Row> p) {
        return t(table).stream().filter(p).collect(Collectors.toList());
    }

    public List<Row> where(String table, String key, String value) {
        return where(table, r -> value != null && value.equals(r.s(key)));
    }

    public Row add(String table, Row r) {
        t(table).add(r);
        return r;
    }

    public String id() {
        return String.valueOf(++seq);
    }

    public String now() {
        return LocalDateTime.now(clock).format(DT);
    }

    public LocalDate today() {
        return LocalDate.now(clock);
    }

    static String week(LocalDate d) {
        return WEEK[d.getDayOfWeek().getValue() - 1];
    }

    // ---- seed

    void load(InputStream in) {
        JsonObject root = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            for (JsonElement el : e.getValue().getAsJsonArray()) add(e.getKey(), (Row) value(el));
        }
        for (Row u : t("users")) {
            if (u.s("createDate") == null) u.put("createDate", now());
        }
        makeSchedules();
        seedHistory();
        for (Row v : t("versions")) {
            String key = "download/app-" + v.s("type") + "-" + v.s("appVersionCode") + ".apk";
            objects.put(key, ("app update " + v.s("appVersionCode") + " for type " + v.s("type") + "\n" + v.s("updateInfo")).getBytes(StandardCharsets.UTF_8));
            v.put("file", key);
        }
        long max = 0;
        for (List<Row> rows : tables.values())
            for (Row r : rows)
                for (Map.Entry<String, Object> f : r.entrySet())
                    if (f.getKey().endsWith("Id") && f.getValue() != null && f.getValue().toString().matches("\\d{1,9}"))
                        max = Math.max(max, Long.parseLong(f.getValue().toString()));
        seq = Math.max(seq, max);
    }

    static Object value(JsonElement el) {
        if (el == null || el.isJsonNull()) return null;
        if (el.isJsonObject()) {
            Row r = new Row();
            for (Map.Entry<String, JsonElement> e : el.getAsJsonObject().entrySet()) r.put(e.getKey(), value(e.getValue()));
            return r;
        }
        if (el.isJsonArray()) {
            List<Object> l = new ArrayList<>();
            for (JsonElement x : (JsonArray) el) l.add(value(x));
            return l;
        }
        JsonPrimitive p = el.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) {
            double d = p.getAsDouble();
            return d == Math.rint(d) && Math.abs(d) < 1e15 ? (Object) (long) d : (Object) d;
        }
        return p.getAsString();
    }

    /** Lessons of every class on its week days, from `scheduleWeeks` weeks back to as many ahead. */
    void makeSchedules() {
        int weeks = 4;
        for (Row s : t("settings")) if (s.get("scheduleWeeks") != null) weeks = s.i("scheduleWeeks");
        LocalDate monday = today().minusDays(today().getDayOfWeek().getValue() - 1);
        for (Row c : t("classes")) {
            for (LocalDate d = monday.minusWeeks(weeks); d.isBefore(monday.plusWeeks(weeks + 1)); d = d.plusDays(1)) {
                if (!c.strs("weekDays").contains(String.valueOf(d.getDayOfWeek().getValue()))) continue;
                String sid = c.s("classId") + d.toString().replace("-", "");
                if (get("schedules", "scheduleId", sid) != null) continue;
                add("schedules", row("scheduleId", sid, "classId", c.s("classId"), "companyId", c.s("companyId"),
                        "scheduleDate", d.toString(), "startTime", c.s("startTime"), "endTime", c.s("endTime"),
                        "room", c.s("room"), "kexiao", c.s("kexiao") == null ? "1" : c.s("kexiao")));
            }
        }
        t("schedules").sort((a, b) -> (a.s("scheduleDate") + a.s("startTime")).compareTo(b.s("scheduleDate") + b.s("startTime")));
    }

    /** With settings.clockPastLessons, the lessons before today were attended (each student misses some); class videos get their lesson. */
    void seedHistory() {
        if (t("settings").stream().anyMatch(s -> Boolean.TRUE.equals(s.get("clockPastLessons"))))
            for (Row sch : t("schedules")) {
                LocalDate d = LocalDate.parse(sch.s("scheduleDate"));
                if (!d.isBefore(today())) continue;
                for (String u : studentsOf(sch.s("classId"))) {
                    if (clock(u, sch.s("scheduleId")) != null || (d.getDayOfMonth() + u.hashCode()) % 5 == 0) continue;
                    Row card = cardFor(u, sch.s("classId"));
                    if (card != null) card.put("usedHours", card.d("usedHours") + sch.d("kexiao"));
                    add("clocks", row("clockId", id(), "userId", u, "scheduleId", sch.s("scheduleId"), "classId", sch.s("classId"),
                            "companyId", sch.s("companyId"), "way", "class", "teacherId", klass(sch.s("classId")).s("teacherId"),
                            "hours", sch.s("kexiao"), "createDate", sch.s("scheduleDate") + " " + sch.s("startTime") + ":00"));
                }
            }
        for (Row v : t("videos")) {
            if (v.get("scheduleId") != null || v.get("classId") == null) continue;
            for (Row sch : where("schedules", "classId", v.s("classId")))
                if (LocalDate.parse(sch.s("scheduleDate")).isBefore(today())) v.put("scheduleId", sch.s("scheduleId"));
        }
    }

    // ---- accounts, tokens, SMS codes

    public Row user(String id) {
        return get("users", "userId", id);
    }

    public Row userByMobile(String mobile) {
        return get("users", "mobile", mobile);
    }

    public Row userByToken(String token) {
        return token == null || token.isEmpty() ? null : user(tokens.get(token));
    }

    public String newToken(Row u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.s("userId"));
        return token;
    }

    public String issueSms(String mobile) {
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(mobile, new String[]{code, String.valueOf(clock.millis() + 10 * 60 * 1000)});
        return code;
    }

    public String smsCode(String mobile) {
        String[] c = smsCodes.get(mobile);
        return c == null ? null : c[0];
    }

    public boolean checkSms(String mobile, String code, boolean use) {
        String[] c = smsCodes.get(mobile);
        boolean ok = c != null && c[0].equals(code) && clock.millis() <= Long.parseLong(c[1]);
        if (ok && use) smsCodes.remove(mobile);
        return ok;
    }

    public Row newUser(String mobile, String name) {
        String id = id();
        return add("users", row("userId", id, "mobile", mobile, "name", name == null ? mobile : name,
                "nickname", name == null ? "用户" + mobile.substring(Math.max(0, mobile.length() - 4)) : name, "createDate", now()));
    }

    static String name(Row u) {
        return u == null ? null : u.s("name") != null ? u.s("name") : u.s("nickname");
    }

    // ---- roles, offices, classes

    public List<Row> roles(String userId) {
        return where("roles", "userId", userId);
    }

    public String role(String userId, String companyId) {
        for (Row r : roles(userId)) if (companyId == null || r.is("companyId", companyId)) return r.s("roleEnname");
        return null;
    }

    public boolean isTeacher(String userId) {
        return roles(userId).stream().anyMatch(r -> !r.is("roleEnname", "student"));
    }

    public List<String> companiesOf(String userId) {
        List<String> ids = new ArrayList<>();
        for (Row r : roles(userId)) if (!ids.contains(r.s("companyId"))) ids.add(r.s("companyId"));
        return ids;
    }

    public List<String> officesOf(String userId) {
        List<String> ids = new ArrayList<>();
        for (String c : companiesOf(userId)) {
            Row co = get("companies", "companyId", c);
            if (co != null && !ids.contains(co.s("officeId"))) ids.add(co.s("officeId"));
        }
        return ids;
    }

    public String officeOfCompany(String companyId) {
        Row co = get("companies", "companyId", companyId);
        return co == null ? null : co.s("officeId");
    }

    public Row klass(String id) {
        return get("classes", "classId", id);
    }

    public Row course(String id) {
        return get("courses", "courseId", id);
    }

    public Row schedule(String id) {
        return get("schedules", "scheduleId", id);
    }

    public List<String> studentsOf(String classId) {
        return where("classStudents", "classId", classId).stream().map(r -> r.s("userId")).collect(Collectors.toList());
    }

    public List<Row> classesOfStudent(String userId) {
        List<Row> l = new ArrayList<>();
        for (Row cs : where("classStudents", "userId", userId)) {
            Row c = klass(cs.s("classId"));
            if (c != null && !l.contains(c)) l.add(c);
        }
        return l;
    }

    public List<Row> classesOfTeacher(String userId) {
        return where("classes", "teacherId", userId);
    }

    /** The classes a staff member looks after: a teacher the ones they teach, a manager all of their companies'. */
    public List<Row> classesOfStaff(String userId) {
        List<Row> l = new ArrayList<>();
        for (Row r : roles(userId)) {
            if (r.is("roleEnname", "student")) continue;
            for (Row k : where("classes", "companyId", r.s("companyId")))
                if ((!r.is("roleEnname", "teacher") || k.is("teacherId", userId)) && !l.contains(k)) l.add(k);
        }
        return l;
    }

    /** A staff member oversees the students of the classes they look after. */
    public boolean oversees(String staffId, String studentId) {
        for (Row k : classesOfStaff(staffId)) if (studentsOf(k.s("classId")).contains(studentId)) return true;
        return false;
    }

    public Row clock(String userId, String scheduleId) {
        for (Row r : where("clocks", "scheduleId", scheduleId)) if (r.is("userId", userId)) return r;
        return null;
    }

    /** The student's card that pays for lessons of the class: open, started, with hours left. */
    public Row cardFor(String userId, String classId) {
        for (Row c : where("cards", "userId", userId))
            if (c.strs("classIds").contains(classId) && !c.is("isClose", "1")) return c;
        return null;
    }

    /** Clocks a student in for one lesson once, paying its course hours from the student's card. */
    public Row clockIn(String userId, Row schedule, String way, String byUserId) {
        if (LocalDate.parse(schedule.s("scheduleDate")).isAfter(today())) throw new Call.Fail(1, "课程还未到上课日期，不能打卡");
        if (clock(userId, schedule.s("scheduleId")) != null) return null;
        Row card = cardFor(userId, schedule.s("classId"));
        if (card != null) card.put("usedHours", card.d("usedHours") + schedule.d("kexiao"));
        Row r = add("clocks", row("clockId", id(), "userId", userId, "scheduleId", schedule.s("scheduleId"),
                "classId", schedule.s("classId"), "companyId", schedule.s("companyId"), "way", way,
                "teacherId", klass(schedule.s("classId")).s("teacherId"), "byUserId", byUserId,
                "hours", schedule.s("kexiao"), "createDate", now()));
        Row c = klass(schedule.s("classId"));
        notice(userId, "sys", byUserId, "上课打卡", name(user(userId)) + " 已于 " + now() + " 打卡：" + courseName(c) + " " + c.s("className"), null, null);
        return r;
    }

    public String courseName(Row klass) {
        Row co = klass == null ? null : course(klass.s("courseId"));
        return co == null ? null : co.s("courseName");
    }

    public String situation(Row card) {
        double total = card.d("hours"), used = card.d("usedHours");
        return "共" + fmt(total) + "课时，已上" + fmt(used) + "课时，剩余" + fmt(total - used) + "课时";
    }

    static String fmt(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    // ---- notices, follows, blocks

    public Row notice(String toUserId, String kind, String fromUserId, String title, String content, String moduleType, String moduleId) {
        if (toUserId == null || toUserId.equals(fromUserId) && !"sys".equals(kind)) return null;
        return add("notices", row("noticeId", id(), "userId", toUserId, "kind", kind, "sendUserId", fromUserId,
                "title", title, "content", content, "moduleType", moduleType, "moduleId", moduleId,
                "isRead", "0", "createDate", now()));
    }

    public boolean follows(String userId, String gzUserId) {
        return t("follows").stream().anyMatch(f -> f.is("userId", userId) && f.is("gzUserId", gzUserId));
    }

    public boolean blocks(String userId, String otherId) {
        return t("blocks").stream().anyMatch(f -> f.is("userId", userId) && f.is("blockUserId", otherId));
    }

    public int praisesOf(String userId) {
        int n = 0;
        for (Row p : t("praises")) {
            Row o = object(p.s("objectId"));
            if (o != null && o.is("userId", userId)) n++;
        }
        return n;
    }

    // ---- content objects: videos, moments (dynamics) and homework share one id space

    public Row object(String id) {
        Row r = get("videos", "videoId", id);
        if (r == null) r = get("dynamics", "dynamicId", id);
        if (r == null) r = get("homework", "homeworkId", id);
        return r == null || r.is("deleted", "1") ? null : r;
    }

    public static String objectType(Row o) {
        if (o.get("dynamicId") != null) return o.s("dynamicType");
        if (o.get("homeworkId") != null) return "104";
        return o.s("type");
    }

    public boolean praised(String userId, String objectId) {
        return t("praises").stream().anyMatch(p -> p.is("userId", userId) && p.is("objectId", objectId));
    }

    public boolean favorite(String userId, String objectId) {
        return t("favorites").stream().anyMatch(p -> p.is("userId", userId) && p.is("objectId", objectId));
    }

    public int count(String table, String key, String value) {
        return where(table, key, value).size();
    }

    /** Moments the viewer may see: public ones, the circle's own ones of the viewer's offices, and the viewer's. */
    public boolean visible(Row d, String viewerId) {
        if (d.is("deleted", "1")) return false;
        if (d.is("userId", viewerId)) return true;
        if (viewerId != null && blocks(viewerId, d.s("userId"))) return false;
        String v = d.s("visible") == null ? "1" : d.s("visible");
        if ("1".equals(v)) return true;
        return "2".equals(v) && viewerId != null && officesOf(viewerId).contains(d.s("officeId"));
    }

    public static <T> List<T> newestFirst(List<T> l) {
        List<T> c = new ArrayList<>(l);
        Collections.reverse(c);
        return c;
    }

    static String first(String... v) {
        for (String s : v) if (s != null && !s.isEmpty()) return s;
        return null;
    }

    static boolean eq(String a, String b) {
        return Objects.equals(a, b);
    }
}
