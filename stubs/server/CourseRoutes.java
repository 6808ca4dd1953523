/*
 * Stand-in for the app's back-end server: online courses (sections unlocked step by step, their
 * questions and scores, content comments), timetables with booking and leave, leave requests
 * and their status, class videos, homework and its scoring (CourseApi, HomeApi.courseIndex,
 * LeaveApplyService, HomeworkApi).
 */
package server;

import server.Db.Row;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static server.Call.map;
import static server.Call.no;
import static server.Call.ok;

final class CourseRoutes {

    static void register(BackendServer s) {
        // ---- online courses
        s.open("api/c/kcd/course/index", c -> {
            String officeId = Db.first(c.s("officeId"), c.db.officeOfCompany(c.s("companyId")));
            List<Object> courses = c.db.where("courses", k -> k.is("online", "1") && (officeId == null || k.is("officeId", officeId)))
                    .stream().map(k -> map("courseId", k.s("courseId"), "courseName", k.s("courseName"), "courseImage", c.url(k.s("courseImage"))))
                    .collect(Collectors.toList());
            Map<String, Object> page = c.page(courses);
            List<Object> banners = new ArrayList<>();
            if (!"0".equals(c.s("needBanner")))
                for (Row b : c.db.where("banners", b -> b.is("kind", "kcd") && (officeId == null || b.is("officeId", officeId))))
                    banners.add(map("imageUrl", c.url(b.s("imageUrl")), "hrefUrl", b.s("hrefUrl")));
            page.put("data", map("bannerList", banners, "courseList", page.remove("list")));
            return page;
        });
        s.user("api/c/kcd/course/selectSection", c -> {
            Row course = c.db.course(c.need("courseId", "课程"));
            if (course == null) throw no("课程不存在");
            List<Object> groups = new ArrayList<>();
            Map<String, Object> group = null;
            int total = 0;
            for (Row x : c.db.where("sections", "courseId", course.s("courseId"))) {
                if (group == null || !Db.eq((String) group.get("sectionDate"), x.s("sectionDate"))) {
                    group = map("sectionDate", x.s("sectionDate"), "sectionList", new ArrayList<>());
                    groups.add(group);
                }
                Map<String, Object> v = FeedRoutes.section(c, x);
                int score = score(c.db, c.myId(), x.s("sectionId"));
                total += score;
                v.put("sectionScore", String.valueOf(score));
                ((List<Object>) group.get("sectionList")).add(v);
            }
            return ok(map("header", course.s("courseName"), "isHeader", false, "sectionCountScore", String.valueOf(total), "sortSectionList", groups));
        });
        s.user("api/c/kcd/course/contentList", c -> {
            Row section = section(c);
            List<Row> items = c.db.where("contents", "sectionId", section.s("sectionId"));
            Row p = progress(c, section);
            int unlocked = p.i("unlocked");
            List<Object> history = new ArrayList<>(), fresh = new ArrayList<>();
            if (!"2".equals(c.s("type"))) {
                for (int i = 0; i < unlocked; i++) history.add(content(c, items.get(i)));
            } else if (unlocked < items.size()) {
                Row last = items.get(unlocked - 1);
                if (last.is("needQuestion", "1") && answer(c.db, c.myId(), last.s("contentId")) == null) throw no("请先回答问题");
                fresh.add(content(c, items.get(unlocked)));
                unlock(c.db, p, items.size());
            }
            Map<String, Object> r = ok(map("historyList", history, "contentList", fresh));
            r.put("page", p.i("unlocked"));
            r.put("pageSize", items.size());
            return r;
        });
        s.user("api/c/kcd/course/answerQuestion", c -> {
            Row section = section(c);
            Row item = c.db.get("contents", "contentId", c.need("contentId", "题目"));
            List<Row> items = c.db.where("contents", "sectionId", section.s("sectionId"));
            Row p = progress(c, section);
            if (item == null || !items.contains(item) || items.indexOf(item) >= p.i("unlocked")) throw no("题目不存在");
            if (!item.is("needQuestion", "1")) throw no("该内容无需作答");
            if (answer(c.db, c.myId(), item.s("contentId")) != null) throw no("已作答");
            List<String> chosen = Call.split(c.need("answerIds", "答案"));
            List<String> right = new ArrayList<>();
            for (Object a : item.l("questionAnswerList")) if (((Row) a).is("right", "1")) right.add(((Row) a).s("answerId"));
            boolean correct = new HashSet<>(chosen).equals(new HashSet<>(right));
            c.db.add("answers", Db.row("userId", c.myId(), "contentId", item.s("contentId"), "sectionId", section.s("sectionId"),
                    "answerIds", chosen, "right", correct ? "1" : "0", "score", correct ? item.i("score") : 0, "createDate", c.db.now()));
            List<Object> fresh = new ArrayList<>();
            if (items.indexOf(item) == p.i("unlocked") - 1 && p.i("unlocked") < items.size()) {
                fresh.add(content(c, items.get(p.i("unlocked"))));
                unlock(c.db, p, items.size());
            }
            Map<String, Object> r = ok(map("historyList", new ArrayList<>(), "contentList", fresh, "right", correct ? "1" : "0"));
            r.put("page", p.i("unlocked"));
            r.put("pageSize", items.size());
            return r;
        });
        s.user("api/c/kcd/course/createContentComment", c -> {
            Row item = c.db.get("contents", "contentId", c.need("contentId", "内容"));
            if (item == null) throw no("内容不存在");
            String type = c.s("type", "101");
            if ("101".equals(type)) c.need("comment", "评论内容");
            else if (c.s("imageUrl") == null && c.s("comment") == null) throw no("上传失败");
            c.db.add("contentComments", Db.row("id", c.db.id(), "contentId", item.s("contentId"), "sectionId", item.s("sectionId"),
                    "userId", c.myId(), "type", type, "comment", c.s("comment"), "imageUrl", c.s("imageUrl"),
                    "imageWidth", c.s("imageWidth"), "imageHeight", c.s("imageHeight"), "createDate", c.db.now()));
            return ok(String.valueOf(c.db.count("contentComments", "contentId", item.s("contentId"))));
        });
        s.user("api/c/kcd/course/selectContentComment", c -> {
            String contentId = c.need("contentId", "内容");
            // Oldest first; with no page number the newest (last) page answers, and the app fetches older pages upward.
            List<Row> all = c.db.where("contentComments", "contentId", contentId);
            if (c.s("pageNo") == null) c.body.addProperty("pageNo", Math.max(1, (all.size() + Call.PAGE_SIZE - 1) / Call.PAGE_SIZE));
            return c.page(all.stream().map(r -> {
                Row u = c.db.user(r.s("userId"));
                return map("comment", r.is("type", "101") ? r.s("comment") : c.url(r.s("comment")), "type", r.s("type"), "imageUrl", c.url(r.s("imageUrl")),
                        "imageWidth", r.i("imageWidth"), "imageHeight", r.i("imageHeight"), "createDate", r.s("createDate"),
                        "createUserName", Db.name(u), "createUserAvatar", c.url(u == null ? null : u.s("avatar")), "isMine", r.is("userId", c.myId()) ? "1" : "0");
            }).collect(Collectors.toList()));
        });

        // ---- timetables and booking
        s.user("api/c/course/monthList", c -> {
            List<Object> l = new ArrayList<>();
            LocalDate today = c.db.today();
            for (LocalDate m = firstDay(c.db).withDayOfMonth(1); !m.isAfter(lastDay(c.db)); m = m.plusMonths(1))
                l.add(map("startDate", m.toString(), "endDate", m.plusMonths(1).minusDays(1).toString(),
                        "nowMonth", m.getYear() == today.getYear() && m.getMonth() == today.getMonth()));
            return Call.all(l);
        });
        s.user("api/c/course/weekList", c -> {
            List<Object> l = new ArrayList<>();
            LocalDate today = c.db.today();
            LocalDate first = firstDay(c.db);
            for (LocalDate w = first.minusDays(first.getDayOfWeek().getValue() - 1); !w.isAfter(lastDay(c.db)); w = w.plusWeeks(1))
                l.add(map("startDate", w.toString(), "endDate", w.plusDays(6).toString(), "nowWeek", !today.isBefore(w) && !today.isAfter(w.plusDays(6))));
            return Call.all(l);
        });
        s.user("api/c/course/scheduleList", c -> {
            Db db = c.db;
            String type = c.s("type", "3"), status = c.s("status"), from = c.s("startDate"), to = c.s("endDate"), companyId = c.s("companyId");
            String studentId = c.s("stuGroupId");
            boolean teacher = studentId == null && ("teacher".equals(c.s("roleEn")) || c.s("roleEn") == null && db.isTeacher(c.myId()));
            if (studentId == null && !teacher) studentId = c.myId();
            if (studentId != null && !studentId.equals(c.myId()) && !db.oversees(c.myId(), studentId)) throw no("无权查看该学员课表");
            List<String> classes = new ArrayList<>();
            for (Row k : teacher ? db.classesOfStaff(c.myId()) : db.classesOfStudent(studentId)) classes.add(k.s("classId"));
            if ("5".equals(type)) for (Row k : db.where("classes", "bookable", "1")) if (!classes.contains(k.s("classId"))) classes.add(k.s("classId"));
            List<Object> l = new ArrayList<>();
            for (Row sch : db.t("schedules")) {
                String d = sch.s("scheduleDate");
                if (!classes.contains(sch.s("classId")) || from != null && d.compareTo(from) < 0 || to != null && d.compareTo(to) > 0
                        || companyId != null && !sch.is("companyId", companyId)) continue;
                if ("5".equals(type) && !db.klass(sch.s("classId")).is("bookable", "1")) continue;
                boolean clocked = studentId != null && db.clock(studentId, sch.s("scheduleId")) != null;
                Row leave = studentId == null ? null : leave(db, studentId, sch.s("scheduleId"));
                if ("2".equals(type) && (past(db, sch) || clocked)) continue;
                if ("4".equals(type) && (teacher ? !past(db, sch) : !clocked)) continue;
                if (studentId != null && status != null) {
                    boolean onLeave = leave != null && leave.is("status", "1");
                    if ("1".equals(status) && (!past(db, sch) || clocked || onLeave) || "2".equals(status) && !onLeave || "3".equals(status) && !clocked) continue;
                }
                l.add(timetable(c, sch, studentId, "5".equals(type)));
            }
            return Call.all(l);
        });
        s.user("api/c/course/yueKe", c -> {
            Row sch = c.db.schedule(c.need("scheduleId", "课程"));
            if (sch == null || !c.db.klass(sch.s("classId")).is("bookable", "1")) throw no("该课程不可预约");
            if (past(c.db, sch)) throw no("该课程已开始");
            if (booking(c.db, c.myId(), sch.s("scheduleId")) != null) throw no("已预约该课程");
            if (LocalDate.parse(sch.s("scheduleDate")).isAfter(c.db.today().plusDays(7))) throw no("未到预约时间");
            if (c.db.where("cards", k -> k.is("userId", c.myId()) && k.is("companyId", sch.s("companyId")) && !k.is("isClose", "1")).isEmpty())
                throw no("请先购买课程卡");
            int capacity = c.db.klass(sch.s("classId")).i("capacity");
            if (capacity > 0 && c.db.count("bookings", "scheduleId", sch.s("scheduleId")) >= capacity) throw no("预约人数已满");
            c.db.add("bookings", Db.row("userId", c.myId(), "scheduleId", sch.s("scheduleId"), "createDate", c.db.now()));
            return ok("预约成功");
        });
        s.user("api/c/course/yueKeCancel", c -> {
            Row sch = c.db.schedule(c.need("scheduleId", "课程"));
            Row b = sch == null ? null : booking(c.db, c.myId(), sch.s("scheduleId"));
            if (b == null) throw no("未预约该课程");
            if (past(c.db, sch)) throw no("课程已开始，无法取消");
            c.db.t("bookings").remove(b);
            return ok("已取消预约");
        });
        s.user("api/c/course/videoList", c -> {
            String scheduleId = c.s("scheduleId"), date = c.s("scheduleDate");
            boolean teacher = "teacher".equals(c.s("roleEn")) || c.s("roleEn") == null && c.db.isTeacher(c.myId());
            List<String> classes = (teacher ? c.db.classesOfStaff(c.myId()) : c.db.classesOfStudent(c.myId())).stream().map(k -> k.s("classId")).collect(Collectors.toList());
            return c.page(Db.newestFirst(c.db.where("videos", v -> v.is("type", "103") && !v.is("deleted", "1") && c.db.schedule(v.s("scheduleId")) != null
                    && classes.contains(c.db.schedule(v.s("scheduleId")).s("classId")) && (scheduleId == null || v.is("scheduleId", scheduleId))
                    && (date == null || c.db.schedule(v.s("scheduleId")).is("scheduleDate", date))))
                    .stream().map(v -> FeedRoutes.video(c, v)).collect(Collectors.toList()));
        });

        // ---- leave requests
        s.user("api/c/studentLeave/doApply", c -> {
            Row sch = c.db.schedule(c.need("scheduleId", "请假课程"));
            if (sch == null || !c.db.studentsOf(sch.s("classId")).contains(c.myId())) throw no("只能为自己的课程请假");
            if (past(c.db, sch)) throw no("该课程已开始，不能请假");
            if (c.db.clock(c.myId(), sch.s("scheduleId")) != null) throw no("该课程已打卡");
            Row old = leave(c.db, c.myId(), sch.s("scheduleId"));
            if (old != null && (old.is("status", "0") || old.is("status", "1"))) throw no("该课程已请假");
            Row r = c.db.add("leaves", Db.row("leaveId", c.db.id(), "userId", c.myId(), "scheduleId", sch.s("scheduleId"), "classId", sch.s("classId"),
                    "companyId", sch.s("companyId"), "leaveDate", c.s("leaveDate", sch.s("scheduleDate")), "reason", c.need("reason", "请假原因"),
                    "status", "0", "createDate", c.db.now()));
            Row k = c.db.klass(sch.s("classId"));
            c.db.notice(k.s("teacherId"), "sys", c.myId(), "请假申请", Db.name(c.me()) + " 申请 " + sch.s("scheduleDate") + " " + c.db.courseName(k) + " " + k.s("className") + " 请假：" + r.s("reason"), "105", r.s("leaveId"));
            return ok(r.s("leaveId"));
        });
        s.user("api/c/studentLeave/cancel", c -> {
            Row r = c.db.get("leaves", "leaveId", c.need("leaveId", "请假申请"));
            if (r == null || !r.is("userId", c.myId())) throw no("请假申请不存在");
            if (!"0".equals(status(c.db, r))) throw no("该申请已处理，不能取消");
            r.put("status", "3");
            return ok();
        });
        s.user("api/c/studentLeave/list", c -> {
            boolean teacher = c.db.isTeacher(c.myId());
            List<String> classes = c.db.classesOfStaff(c.myId()).stream().map(k -> k.s("classId")).collect(Collectors.toList());
            List<Object> wait = new ArrayList<>(), done = new ArrayList<>();
            for (Row r : Db.newestFirst(c.db.t("leaves"))) {
                if (teacher ? !classes.contains(r.s("classId")) : !r.is("userId", c.myId())) continue;
                if (c.s("companyId") != null && !r.is("companyId", c.s("companyId"))) continue;
                String st = status(c.db, r);
                ("0".equals(st) || "-1".equals(st) ? wait : done).add(leaveView(c, r));
            }
            return ok(map("waitApplyList", wait, "applyList", done));
        });
        s.user("api/c/studentLeave/viewStudentLeave", c -> {
            Row r = c.db.get("leaves", "leaveId", c.need("leaveId", "请假申请"));
            if (r == null || !r.is("userId", c.myId()) && !c.db.classesOfStaff(c.myId()).contains(c.db.klass(r.s("classId")))) throw no("请假申请不存在");
            return ok(leaveView(c, r));
        });

        // ---- homework
        s.user("api/c/homework/list", c -> {
            boolean teacher = "teacher".equals(c.s("roleEn")) || c.s("roleEn") == null && c.db.isTeacher(c.myId());
            List<String> classes = c.db.classesOfStaff(c.myId()).stream().map(k -> k.s("classId")).collect(Collectors.toList());
            String pigai = c.s("pigai"), scheduleId = c.s("scheduleId"), date = c.s("scheduleDate"), companyId = c.s("companyId");
            return c.page(Db.newestFirst(c.db.where("homework", h -> (teacher ? classes.contains(h.s("classId")) : h.is("userId", c.myId()))
                    && (pigai == null || h.is("pigai", pigai)) && (scheduleId == null || h.is("scheduleId", scheduleId))
                    && (date == null || h.is("scheduleDate", date)) && (companyId == null || h.is("companyId", companyId))))
                    .stream().map(h -> FeedRoutes.video(c, h)).collect(Collectors.toList()));
        });
        s.user("api/c/homework/detail", c -> {
            Row h = c.db.get("homework", "homeworkId", c.need("objectId", "作业"));
            if (h == null || !h.is("userId", c.myId()) && !c.db.classesOfStaff(c.myId()).contains(c.db.klass(h.s("classId")))) throw no("作业不存在");
            return ok(FeedRoutes.video(c, h));
        });
        s.user("api/c/homework/submit", c -> {
            Row sch = c.db.schedule(c.need("scheduleId", "上课记录"));
            if (sch == null || !c.db.studentsOf(sch.s("classId")).contains(c.myId())) throw no("只能为自己的课程提交作业");
            String video = c.need("videoUrl", "作业视频");
            if (c.db.t("homework").stream().anyMatch(h -> h.is("userId", c.myId()) && h.is("scheduleId", sch.s("scheduleId")))) throw no("该课程已提交作业");
            Row h = c.db.add("homework", Db.row("homeworkId", c.db.id(), "userId", c.myId(), "scheduleId", sch.s("scheduleId"), "classId", sch.s("classId"),
                    "companyId", sch.s("companyId"), "scheduleDate", sch.s("scheduleDate"), "videoUrl", video, "videoImage", c.s("videoImage"),
                    "format", c.s("format"), "studentQuestion", c.s("studentQuestion"), "pigai", "0", "createDate", c.db.now()));
            Row k = c.db.klass(sch.s("classId"));
            c.db.notice(k.s("teacherId"), "sys", c.myId(), "作业提交", Db.name(c.me()) + " 提交了 " + sch.s("scheduleDate") + " 的作业", "104", h.s("homeworkId"));
            return ok(h.s("homeworkId"));
        });
        s.user("api/c/homework/pigai", c -> {
            Row h = c.db.get("homework", "homeworkId", c.need("homeworkId", "作业"));
            if (h == null) throw no("作业不存在");
            if (!c.db.klass(h.s("classId")).is("teacherId", c.myId())) throw no("只有任课老师可以批改");
            for (String f : new String[]{"star", "liliang", "lvdong", "xietiao", "yinyue", "other", "teacherAnswer"})
                if (c.s(f) != null) h.put(f, c.s(f));
            h.put("pigai", "1");
            h.put("teacherId", c.myId());
            h.put("pigaiDate", c.db.now());
            c.db.notice(h.s("userId"), "sys", c.myId(), "作业批改", "老师已批改你 " + h.s("scheduleDate") + " 的作业", "104", h.s("homeworkId"));
            return ok();
        });
    }

    // ---- rules shared with the other routes

    static boolean past(Db db, Row sch) {
        LocalDate d = LocalDate.parse(sch.s("scheduleDate"));
        if (!d.equals(db.today())) return d.isBefore(db.today());
        return LocalTime.now(db.clock).isAfter(LocalTime.parse(sch.s("startTime")));
    }

    static Row leave(Db db, String userId, String scheduleId) {
        Row last = null;
        for (Row r : db.where("leaves", "scheduleId", scheduleId)) if (r.is("userId", userId)) last = r;
        return last;
    }

    /** A pending request whose lesson has begun is void (-1); others keep their status. */
    static String status(Db db, Row leave) {
        Row sch = db.schedule(leave.s("scheduleId"));
        return leave.is("status", "0") && sch != null && past(db, sch) ? "-1" : leave.s("status");
    }

    static boolean decide(Db db, String leaveId, String approverId, boolean approve) {
        Row r = db.get("leaves", "leaveId", leaveId);
        if (r == null || !"0".equals(status(db, r))) return false;
        r.put("status", approve ? "1" : "2");
        r.put("approveUserId", approverId);
        r.put("approveDateTime", db.now());
        db.notice(r.s("userId"), "sys", approverId, "请假审核", "你 " + r.s("leaveDate") + " 的请假申请" + (approve ? "已通过" : "被驳回"), "105", leaveId);
        return true;
    }

    static Row booking(Db db, String userId, String scheduleId) {
        for (Row b : db.where("bookings", "scheduleId", scheduleId)) if (b.is("userId", userId)) return b;
        return null;
    }

    static Map<String, Object> leaveView(Call c, Row r) {
        Row sch = c.db.schedule(r.s("scheduleId"));
        Row k = c.db.klass(r.s("classId"));
        Row u = c.db.user(r.s("userId"));
        return map("id", r.s("leaveId"), "scheduleId", r.s("scheduleId"), "leaveDate", r.s("leaveDate"), "reason", r.s("reason"),
                "status", status(c.db, r), "createDate", r.s("createDate"), "className", k.s("className"), "courseName", c.db.courseName(k),
                "weekDay", Db.week(LocalDate.parse(sch.s("scheduleDate"))), "leaveTime", sch.s("startTime") + "-" + sch.s("endTime"),
                "leaveCourseHour", sch.s("kexiao"), "userName", Db.name(u), "userAvatar", c.url(u.s("avatar")),
                "approveUserName", Db.name(c.db.user(r.s("approveUserId"))), "approveDateTime", r.s("approveDateTime"));
    }

    static Map<String, Object> timetable(Call c, Row sch, String studentId, boolean booking) {
        Db db = c.db;
        Row k = db.klass(sch.s("classId"));
        boolean past = past(db, sch);
        String videoId = null;
        for (Row v : db.where("videos", "scheduleId", sch.s("scheduleId"))) if (v.is("type", "103") && !v.is("deleted", "1")) videoId = v.s("videoId");
        Map<String, Object> v = map("scheduleId", sch.s("scheduleId"), "scheduleDate", sch.s("scheduleDate"), "startTime", sch.s("startTime"),
                "endTime", sch.s("endTime"), "room", sch.s("room"), "kexiao", sch.s("kexiao"), "week", Db.week(LocalDate.parse(sch.s("scheduleDate"))),
                "className", k.s("className"), "courseName", db.courseName(k), "classId", k.s("classId"), "videoId", videoId, "leaveStatus", "-1");
        if (studentId == null) {
            int n = db.studentsOf(k.s("classId")).size(), done = db.count("clocks", "scheduleId", sch.s("scheduleId"));
            v.put("shangke", past ? "已上课 " + done + "/" + n : "未开始");
            return v;
        }
        boolean clocked = db.clock(studentId, sch.s("scheduleId")) != null;
        Row leave = leave(db, studentId, sch.s("scheduleId"));
        String ls = leave == null ? null : status(db, leave);
        v.put("shangke", clocked ? "已上课" : "1".equals(ls) ? "请假" : past ? "未到" : "未开始");
        if (!past && !clocked && db.studentsOf(k.s("classId")).contains(studentId)) {
            v.put("leaveStatus", ls == null || "3".equals(ls) ? "4" : "2".equals(ls) ? "3" : ls);
            if (leave != null) v.put("leaveId", leave.s("leaveId"));
        }
        if (booking) {
            boolean booked = booking(db, studentId, sch.s("scheduleId")) != null;
            v.put("yueStatus", past ? (clocked ? "3" : booked ? "4" : null) : booked ? "2"
                    : LocalDate.parse(sch.s("scheduleDate")).isAfter(db.today().plusDays(7)) ? "5" : "1");
        }
        return v;
    }

    static LocalDate firstDay(Db db) {
        return db.t("schedules").isEmpty() ? db.today() : LocalDate.parse(db.t("schedules").get(0).s("scheduleDate"));
    }

    static LocalDate lastDay(Db db) {
        List<Row> l = db.t("schedules");
        return l.isEmpty() ? db.today() : LocalDate.parse(l.get(l.size() - 1).s("scheduleDate"));
    }

    // ---- online course progress

    static Row section(Call c) {
        Row x = c.db.get("sections", "sectionId", c.need("sectionId", "章节"));
        if (x == null) throw no("章节不存在");
        return x;
    }

    static Row progress(Call c, Row section) {
        for (Row p : c.db.where("progress", "sectionId", section.s("sectionId"))) if (p.is("userId", c.myId())) return p;
        Row p = c.db.add("progress", Db.row("userId", c.myId(), "sectionId", section.s("sectionId"), "unlocked", 0, "complete", "0"));
        unlock(c.db, p, c.db.count("contents", "sectionId", section.s("sectionId")));
        return p;
    }

    static void unlock(Db db, Row p, int total) {
        if (p.i("unlocked") < total) p.put("unlocked", p.i("unlocked") + 1);
        if (p.i("unlocked") >= total) p.put("complete", "1");
    }

    static Row answer(Db db, String userId, String contentId) {
        for (Row a : db.where("answers", "contentId", contentId)) if (a.is("userId", userId)) return a;
        return null;
    }

    static int score(Db db, String userId, String sectionId) {
        int n = 0;
        for (Row a : db.where("answers", "sectionId", sectionId)) if (a.is("userId", userId)) n += a.i("score");
        return n;
    }

    static Map<String, Object> content(Call c, Row x) {
        Row teacher = c.db.user(x.s("sendUserId"));
        Row mine = answer(c.db, c.myId(), x.s("contentId"));
        List<String> chosen = mine == null ? new ArrayList<>() : mine.strs("answerIds");
        List<Object> answers = new ArrayList<>();
        for (Object o : x.l("questionAnswerList")) {
            Row a = (Row) o;
            answers.add(map("answerId", a.s("answerId"), "answer", a.s("answer"), "userIsChecked", chosen.contains(a.s("answerId")) ? "1" : "0"));
        }
        String type = x.s("type");
        return map("contentId", x.s("contentId"), "type", type, "content", "106".equals(type) || "107".equals(type) || "108".equals(type) ? c.url(x.s("content")) : x.s("content"),
                "href", x.s("href"), "hreflable", x.s("hreflable"), "fileimgHref", c.url(x.s("fileimgHref")), "videologo", c.url(x.s("videologo")),
                "sendTime", x.s("sendTime"), "sendUserId", x.s("sendUserId"), "sendUserName", Db.name(teacher),
                "sendUserPhoto", c.url(teacher == null ? null : teacher.s("avatar")), "commentCount", String.valueOf(c.db.count("contentComments", "contentId", x.s("contentId"))),
                "isReply", Db.first(x.s("isReply"), "1"), "needQuestion", Db.first(x.s("needQuestion"), "0"), "questionType", x.s("questionType"),
                "questionIsCheck", mine == null ? "0" : "1", "questionAnswerList", answers);
    }
}
