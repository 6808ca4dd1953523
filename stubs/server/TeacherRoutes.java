/*
 * Stand-in for the app's back-end server: the staff's jobs. Clock-ins by class, by student, by
 * phone and by face (a face is matched by a hash of its image), face records, enrolment with
 * course cards, registered (prospective) students and imports, students and teachers lists, course
 * hours and the teacher's wallet (ClockInApi, FaceClockInApi, EnrollApi, AddStudentApi,
 * TeacherWalletApi, StudentApi, TeacherApi's lists).
 */
package server;

import server.Db.Row;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static server.Call.map;
import static server.Call.no;
import static server.Call.ok;

final class TeacherRoutes {

    static void register(BackendServer s) {
        // ---- clock-in
        s.user("api/c/daka/today/courseList", c -> {
            String companyId = staff(c, c.s("companyId"));
            List<Object> l = new ArrayList<>();
            for (Row sch : c.db.where("schedules", "scheduleDate", c.db.today().toString())) {
                Row k = c.db.klass(sch.s("classId"));
                if (!sch.is("companyId", companyId) || !mayClock(c, k)) continue;
                List<String> students = c.db.studentsOf(k.s("classId"));
                long open = students.stream().filter(u -> c.db.clock(u, sch.s("scheduleId")) == null).count();
                l.add(map("scheduleId", sch.s("scheduleId"), "classId", k.s("classId"), "className", k.s("className"), "courseName", c.db.courseName(k),
                        "classStudentCount", String.valueOf(students.size()), "studyStartTime", sch.s("startTime"), "studyEndTime", sch.s("endTime"),
                        "enabled", open > 0, "selected", false));
            }
            return Call.all(l);
        });
        s.user("api/c/daka/studentList", c -> {
            Row sch = c.db.schedule(c.need("scheduleId", "课程"));
            if (sch == null || !mayClock(c, c.db.klass(sch.s("classId")))) throw no("无权为该课程打卡");
            List<Object> l = new ArrayList<>();
            for (String id : c.db.studentsOf(sch.s("classId"))) {
                Row u = c.db.user(id);
                Row leave = CourseRoutes.leave(c.db, id, sch.s("scheduleId"));
                l.add(map("studentId", id, "name", Db.name(u), "mobile", u.s("mobile"), "selected", false,
                        "enabled", c.db.clock(id, sch.s("scheduleId")) == null && (leave == null || !leave.is("status", "1"))));
            }
            return Call.all(l);
        });
        s.user("api/c/daka/clock", c -> {
            Row sch = c.db.schedule(c.need("scheduleId", "课程"));
            if (sch == null || !mayClock(c, c.db.klass(sch.s("classId")))) throw no("无权为该课程打卡");
            List<String> ids = c.list("studentIdList");
            if (ids.isEmpty()) throw no("请选择学员");
            int n = 0;
            for (String id : ids) {
                if (!c.db.studentsOf(sch.s("classId")).contains(id)) throw no(Db.name(c.db.user(id)) + " 不在该班级");
                if (c.db.clockIn(id, sch, "student", c.myId()) != null) n++;
            }
            return ok("打卡成功" + n + "人");
        });
        s.user("api/c/daka/classclock", c -> {
            staff(c, c.s("companyId"));
            int n = 0;
            List<com.google.gson.JsonObject> list = c.objects("dakaList");
            if (list.isEmpty()) throw no("请选择课程");
            for (com.google.gson.JsonObject d : list) {
                Row sch = c.db.schedule(d.has("scheduleId") ? d.get("scheduleId").getAsString() : null);
                if (sch == null || !mayClock(c, c.db.klass(sch.s("classId")))) throw no("无权为该课程打卡");
                for (String id : c.db.studentsOf(sch.s("classId"))) {
                    Row leave = CourseRoutes.leave(c.db, id, sch.s("scheduleId"));
                    if ((leave == null || !leave.is("status", "1")) && c.db.clockIn(id, sch, "class", c.myId()) != null) n++;
                }
            }
            return ok("打卡成功" + n + "人");
        });
        s.user("api/c/daka/historyList", c -> {
            String companyId = staff(c, c.s("companyId"));
            List<Object> l = new ArrayList<>();
            for (Row r : Db.newestFirst(c.db.where("clocks", "companyId", companyId))) {
                Row k = c.db.klass(r.s("classId"));
                if (!mayClock(c, k)) continue;
                Row sch = c.db.schedule(r.s("scheduleId"));
                l.add(map("name", Db.name(c.db.user(r.s("userId"))), "userId", r.s("userId"), "className", k.s("className"), "courseName", c.db.courseName(k),
                        "createDate", r.s("createDate"), "scheduleDate", sch.s("scheduleDate"), "way", r.s("way")));
            }
            return c.page(l);
        });
        s.user("api/c/daka/mobileQuery", c -> {
            String companyId = staff(c, c.s("companyId"));
            Row u = c.db.userByMobile(c.need("mobile", "手机号"));
            if (u == null || !"student".equals(c.db.role(u.s("userId"), companyId))) throw no("未找到该手机号的学员");
            String date = date(c, c.s("createDate"));
            List<Object> l = new ArrayList<>();
            for (Row k : c.db.classesOfStudent(u.s("userId")))
                for (Row sch : c.db.where("schedules", "classId", k.s("classId")))
                    if (sch.is("scheduleDate", date) && sch.is("companyId", companyId) && c.db.clock(u.s("userId"), sch.s("scheduleId")) == null)
                        l.add(map("scheduleId", sch.s("scheduleId"), "className", k.s("className"), "courseName", c.db.courseName(k),
                                "studyStartTime", sch.s("startTime"), "studyEndTime", sch.s("endTime"), "weekDay", Db.week(LocalDate.parse(date)), "selected", false));
            return ok(map("userName", Db.name(u), "userId", u.s("userId"), "scheduleList", l));
        });
        s.user("api/c/daka/mobileClock", c -> {
            String companyId = staff(c, c.s("companyId"));
            Row u = c.db.userByMobile(c.need("mobile", "手机号"));
            if (u == null || !"student".equals(c.db.role(u.s("userId"), companyId))) throw no("未找到该手机号的学员");
            List<String> ids = c.list("scheduleIdList");
            if (ids.isEmpty()) throw no("请选择课程");
            int n = 0;
            for (String id : ids) {
                Row sch = c.db.schedule(id);
                if (sch == null || !c.db.studentsOf(sch.s("classId")).contains(u.s("userId"))) throw no("该学员不在所选课程中");
                if (c.db.clockIn(u.s("userId"), sch, "mobile", c.myId()) != null) n++;
            }
            if (n == 0) throw no("已打卡，请勿重复打卡");
            return ok("打卡成功");
        });

        // ---- faces
        s.user("api/c/face/save", c -> {
            staff(c, c.s("companyId"));
            Row u = c.db.user(c.need("userId", "学员"));
            if (u == null) throw no("学员不存在");
            byte[] image = image(c);
            Row old = c.db.get("faces", "userId", u.s("userId"));
            if (old != null) {
                if (!"2".equals(c.s("type"))) throw no("该学员已录入人脸");
                if (!c.db.checkSms(u.s("mobile"), c.s("code"), true)) throw no("验证码错误或已过期");
                c.db.t("faces").remove(old);
            }
            String key = "face/" + u.s("userId") + "-" + c.db.id() + ".jpg";
            c.db.objects.put(key, image);
            c.db.add("faces", Db.row("userId", u.s("userId"), "feature", feature(image), "image", key, "createDate", c.db.now()));
            return ok("人脸录入成功");
        });
        s.user("api/c/face/clock", c -> {
            String companyId = staff(c, c.s("companyId"));
            List<String> ids = c.list("scheduleIdList");
            if (ids.isEmpty()) throw no("请选择课程");
            String f = feature(image(c));
            Row best = null;
            int bestDistance = Integer.MAX_VALUE;
            for (Row face : c.db.t("faces")) {
                if (!"student".equals(c.db.role(face.s("userId"), companyId))) continue;
                int d = distance(f, face.s("feature"));
                if (d < bestDistance) {
                    bestDistance = d;
                    best = face;
                }
            }
            if (best == null || bestDistance > 25) throw new Call.Fail(104, "未识别到学员，请重试");
            Row u = c.db.user(best.s("userId"));
            List<Object> l = new ArrayList<>();
            for (String id : ids) {
                Row sch = c.db.schedule(id);
                if (sch == null || !c.db.studentsOf(sch.s("classId")).contains(u.s("userId"))) continue;
                Row k = c.db.klass(sch.s("classId"));
                Row r = c.db.clockIn(u.s("userId"), sch, "face", c.myId());
                l.add(map("name", Db.name(u), "userId", u.s("userId"), "className", k.s("className"), "courseName", c.db.courseName(k),
                        "scheduleId", id, "repeat", r == null ? "1" : "0"));
            }
            if (l.isEmpty()) throw no(Db.name(u) + " 不在所选课程中");
            return c.page(l);
        });
        s.user("api/c/daka/scheduleClockList", c -> {
            Row sch = c.db.schedule(c.need("scheduleId", "课程"));
            if (sch == null) throw no("课程不存在");
            List<Object> l = new ArrayList<>();
            for (Row r : c.db.where("clocks", "scheduleId", sch.s("scheduleId")))
                l.add(map("name", Db.name(c.db.user(r.s("userId"))), "userId", r.s("userId"), "createDate", r.s("createDate")));
            return ok(map("clockCount", String.valueOf(l.size()), "stuCount", String.valueOf(c.db.studentsOf(sch.s("classId")).size()), "stuClockList", l));
        });

        // ---- enrolment
        s.user("api/c/newuser/baoming/init", c -> {
            String companyId = staff(c, c.s("companyId"));
            Map<String, Map<String, Object>> packages = new LinkedHashMap<>();
            for (Row t : c.db.where("cardTypes", "companyId", companyId)) {
                Map<String, Object> p = packages.computeIfAbsent(t.s("packageName"), k -> map("packageName", k, "cardList", new ArrayList<>()));
                ((List<Object>) p.get("cardList")).add(map("id", t.s("cardTypeId"), "name", t.s("name"), "price", t.s("price"), "hours", t.s("hours")));
            }
            return ok(map("cardTypeList", new ArrayList<>(packages.values()), "courseList", courses(c, companyId),
                    "discountList", c.db.where("discounts", "companyId", companyId).stream().map(d -> map("id", d.s("discountId"), "name", d.s("name"),
                            "type", d.s("type"), "discountValue", d.d("discountValue"))).collect(Collectors.toList()),
                    "payTypeList", c.db.t("payTypes").stream().map(p -> map("value", p.s("value"), "label", p.s("label"))).collect(Collectors.toList())));
        });
        s.user("api/c/newuser/baomingAdd", c -> {
            String companyId = staff(c, c.s("companyId"));
            Row type = c.db.get("cardTypes", "cardTypeId", c.need("cardId", "套餐"));
            if (type == null || !type.is("companyId", companyId)) throw no("套餐不存在");
            // no class ("暂不分班"): the card waits for one
            Row k = c.s("classId") == null ? null : c.db.klass(c.s("classId"));
            if (c.s("classId") != null && (k == null || !k.is("companyId", companyId))) throw no("班级不存在");
            Row u = c.s("userId") != null ? c.db.user(c.s("userId")) : person(c);
            if (u == null) throw no("学员不存在");
            Row discount = c.db.get("discounts", "discountId", c.s("discountId"));
            double price = type.d("price");
            double due = discount == null ? price : "1".equals(discount.s("type")) ? price - discount.d("discountValue") : price * discount.d("discountValue");
            LocalDate start = LocalDate.parse(date(c, Db.first(c.s("data"), c.s("startDate"))));
            Row card = c.db.add("cards", Db.row("cardId", c.db.id(), "userId", u.s("userId"), "companyId", companyId, "cardTypeId", type.s("cardTypeId"),
                    "cardName", type.s("name"), "classIds", k == null ? new ArrayList<>() : new ArrayList<>(java.util.Collections.singletonList(k.s("classId"))),
                    "hours", Db.first(c.s("clockCount"), type.s("hours")), "usedHours", 0, "startDate", start.toString(),
                    "endDate", start.plusMonths(Math.max(1, type.i("months"))).minusDays(1).toString(), "discountPrice", Db.fmt(price - Math.max(0, due)),
                    "totalPay", c.s("totalPay", Db.fmt(Math.max(0, due))), "payType", c.need("payType", "付款方式"), "isClose", "0",
                    "byUserId", c.myId(), "createDate", c.db.now()));
            if (c.db.role(u.s("userId"), companyId) == null)
                c.db.add("roles", Db.row("userId", u.s("userId"), "companyId", companyId, "roleId", "student", "roleEnname", "student", "roleName", "学员"));
            if (k != null && !c.db.studentsOf(k.s("classId")).contains(u.s("userId"))) c.db.add("classStudents", Db.row("classId", k.s("classId"), "userId", u.s("userId")));
            c.db.notice(u.s("userId"), "sys", c.myId(), "报名成功", "你已报名 " + (k == null ? c.s("courseName", "") : c.db.courseName(k) + " " + k.s("className")) + "，" + card.s("cardName"), null, null);
            // the new student's id: the success screen registers the face for it
            return ok(u.s("userId"));
        });
        s.user("api/c/newuser/baomingList", c -> {
            List<String> companies = staffCompanies(c);
            List<Row> students = new ArrayList<>();
            for (Row card : c.db.t("cards")) {
                Row u = c.db.user(card.s("userId"));
                if (companies.contains(card.s("companyId")) && !students.contains(u)) students.add(u);
            }
            return Call.all(byLetter(c, students));
        });
        s.user("api/c/newuser/baomingDetail", c -> {
            Row u = c.db.user(c.need("userId", "学员"));
            List<String> companies = staffCompanies(c);
            if (u == null || c.db.companiesOf(u.s("userId")).stream().noneMatch(companies::contains)) throw no("学员不存在");
            Row face = c.db.get("faces", "userId", u.s("userId"));
            List<Object> cards = new ArrayList<>();
            for (Row card : c.db.where("cards", "userId", u.s("userId")))
                if (companies.contains(card.s("companyId"))) cards.add(UserRoutes.card(c, card));
            return ok(map("userId", u.s("userId"), "name", Db.name(u), "mobile", u.s("mobile"), "sex", u.s("sex"), "birthDay", u.s("birthday"),
                    "createDate", u.s("createDate"), "dataFromStr", dataFrom(c, u.s("dataFrom")), "emergencyPhone", u.s("emergencyPhone"),
                    "remarks", u.s("remarks"), "facebaidu", face == null ? null : c.url(face.s("image")), "cardList", cards));
        });
        s.user("api/c/newuser/baoming/getUserList", c -> {
            String companyId = staff(c, c.s("companyId"));
            List<Row> users = new ArrayList<>();
            for (Row r : c.db.where("registrations", "companyId", companyId)) {
                Row u = c.db.user(r.s("userId"));
                if (c.db.where("cards", k -> k.is("userId", u.s("userId")) && k.is("companyId", companyId)).isEmpty() && !users.contains(u)) users.add(u);
            }
            return Call.all(byLetter(c, users));
        });

        // ---- registered (prospective) students
        s.user("api/c/newuser/dengji", c -> {
            String companyId = staff(c, c.s("companyId"));
            Row u = person(c);
            Row r = null;
            for (Row x : c.db.where("registrations", "userId", u.s("userId"))) if (x.is("companyId", companyId)) r = x;
            if (r == null) r = c.db.add("registrations", Db.row("id", c.db.id(), "userId", u.s("userId"), "companyId", companyId, "createDate", c.db.now()));
            r.put("byUserId", c.myId());
            r.put("remarks", Db.first(c.s("remarks"), r.s("remarks")));
            return ok();
        });
        s.user("api/c/newuser/dengjiUserList", c -> {
            String companyId = staff(c, c.s("companyId"));
            return c.page(Db.newestFirst(c.db.where("registrations", "companyId", companyId)).stream().map(r -> {
                Row u = c.db.user(r.s("userId"));
                return map("userId", u.s("userId"), "name", Db.name(u), "mobile", u.s("mobile"), "photo", c.url(u.s("avatar")),
                        "remarks", Db.first(r.s("remarks"), u.s("remarks")));
            }).collect(Collectors.toList()));
        });
        s.user("api/c/newuser/dengjiDetail", c -> {
            String companyId = staff(c, c.s("companyId"));
            Row u = c.db.user(c.need("userId", "学员"));
            if (u == null || c.db.where("registrations", r -> r.is("userId", u.s("userId")) && r.is("companyId", companyId)).isEmpty()
                    && c.db.role(u.s("userId"), companyId) == null) throw no("学员不存在");
            Map<String, Object> v = UserRoutes.view(c, u, false);
            v.put("mobile", u.s("mobile"));
            v.put("dataFromStr", dataFrom(c, u.s("dataFrom")));
            return ok(v);
        });
        s.user("api/c/newuser/courseList", c -> c.page(courses(c, staff(c, c.s("companyId")))));

        // ---- students, teachers, course hours, wallet
        s.user("api/c/student/getVideoList", c -> {
            boolean teacher = c.db.isTeacher(c.myId());
            List<Object> l = new ArrayList<>();
            for (Row k : teacher ? c.db.classesOfStaff(c.myId()) : c.db.classesOfStudent(c.myId())) {
                List<Object> students = c.db.studentsOf(k.s("classId")).stream().map(id -> student(c, c.db.user(id))).collect(Collectors.toList());
                l.add(map("classId", k.s("classId"), "className", k.s("className"), "courseName", c.db.courseName(k),
                        "pinyinFirst", letter(c.db.courseName(k)), "studentList", students));
            }
            return Call.all(l);
        });
        s.user("api/c/teacher/getVideoList", c -> {
            List<String> companies = c.db.companiesOf(c.myId());
            String only = c.s("userId");
            List<Object> l = new ArrayList<>();
            for (Row r : c.db.t("roles")) {
                if (!r.is("roleEnname", "teacher") || !companies.contains(r.s("companyId")) || only != null && !r.is("userId", only)) continue;
                Row u = c.db.user(r.s("userId"));
                if (l.stream().anyMatch(x -> u.s("userId").equals(((Map<?, ?>) x).get("userId")))) continue;
                Map<String, Object> v = UserRoutes.person(c, u);
                v.put("course", c.db.classesOfTeacher(u.s("userId")).stream().map(c.db::courseName).distinct().collect(Collectors.joining(" ")));
                l.add(v);
            }
            return c.page(l);
        });
        s.user("api/c/center/tcherCrsHourList", c -> {
            String teacherId = c.s("teacherId", c.myId()), classId = c.s("classId"), companyId = c.s("companyId");
            if (!teacherId.equals(c.myId())) staff(c, companyId);
            List<Object> l = new ArrayList<>();
            for (Row sch : Db.newestFirst(c.db.t("schedules"))) {
                Row k = c.db.klass(sch.s("classId"));
                if (!k.is("teacherId", teacherId) || classId != null && !k.is("classId", classId) || companyId != null && !k.is("companyId", companyId)
                        || !CourseRoutes.past(c.db, sch)) continue;
                int clocked = c.db.count("clocks", "scheduleId", sch.s("scheduleId"));
                l.add(map("scheduleId", sch.s("scheduleId"), "scheduleDate", sch.s("scheduleDate"), "weekDay", Db.week(LocalDate.parse(sch.s("scheduleDate"))),
                        "startTime", sch.s("startTime"), "endTime", sch.s("endTime"), "hour", sch.s("kexiao"),
                        "allStuCount", String.valueOf(c.db.studentsOf(k.s("classId")).size()), "clockStuCount", String.valueOf(clocked),
                        "totalFee", Db.fmt(clocked > 0 ? sch.d("kexiao") * k.d("hourPrice") : 0)));
            }
            return c.page(l);
        });
        s.user("api/c/center/teacherWallet", c -> {
            String companyId = c.s("companyId");
            LocalDate today = c.db.today();
            List<Object> classes = new ArrayList<>();
            double monthFee = 0, yearPaid = 0;
            for (Row k : c.db.classesOfTeacher(c.myId())) {
                if (companyId != null && !k.is("companyId", companyId)) continue;
                double month = 0, year = 0;
                for (Row sch : c.db.where("schedules", "classId", k.s("classId"))) {
                    LocalDate d = LocalDate.parse(sch.s("scheduleDate"));
                    if (d.getYear() != today.getYear() || !CourseRoutes.past(c.db, sch) || c.db.count("clocks", "scheduleId", sch.s("scheduleId")) == 0) continue;
                    year += sch.d("kexiao");
                    if (d.getMonth() == today.getMonth()) month += sch.d("kexiao");
                    else yearPaid += sch.d("kexiao") * k.d("hourPrice");
                }
                monthFee += month * k.d("hourPrice");
                classes.add(map("classId", k.s("classId"), "className", k.s("className"), "courseName", c.db.courseName(k), "hourPrice", k.s("hourPrice"),
                        "advanced", Db.first(k.s("advanced"), "0"), "courseMonthHour", Db.fmt(month), "courseYearHour", Db.fmt(year)));
            }
            double rate = 0.05, tc = 0;
            for (Row st : c.db.t("settings")) if (st.get("commissionRate") != null) rate = st.d("commissionRate");
            for (Row card : c.db.where("cards", "byUserId", c.myId())) {
                LocalDate d = LocalDate.parse(card.s("createDate").substring(0, 10));
                if (d.getYear() != today.getYear() || companyId != null && !card.is("companyId", companyId)) continue;
                if (d.getMonth() == today.getMonth()) tc += card.d("totalPay") * rate;
                else yearPaid += card.d("totalPay") * rate;
            }
            return ok(map("nowMonthKsf", Db.fmt(round(monthFee)), "nowMonthTc", Db.fmt(round(tc)), "monthNopaySalary", Db.fmt(round(monthFee + tc)),
                    "yearPaySalary", Db.fmt(round(yearPaid)), "courseClassList", classes));
        });
    }

    // ---- helpers

    static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    static List<String> staffCompanies(Call c) {
        return c.db.roles(c.myId()).stream().filter(r -> !r.is("roleEnname", "student")).map(r -> r.s("companyId")).collect(Collectors.toList());
    }

    /** The company the staff member acts in (the given one, else the first): refused to students and strangers. */
    static String staff(Call c, String companyId) {
        List<String> mine = staffCompanies(c);
        if (mine.isEmpty() || companyId != null && !mine.contains(companyId)) throw no("无权操作");
        return companyId == null ? mine.get(0) : companyId;
    }

    /** Teachers clock their own classes; other staff (managers) every class of their companies. */
    static boolean mayClock(Call c, Row k) {
        if (k == null) return false;
        String role = c.db.role(c.myId(), k.s("companyId"));
        return "teacher".equals(role) ? k.is("teacherId", c.myId()) : role != null && !"student".equals(role);
    }

    /** The student a registration or enrolment is about: new, or an existing account confirmed with its SMS code (errCode 103 asks). */
    static Row person(Call c) {
        String mobile = c.need("mobile", "手机号");
        Row u = c.db.userByMobile(mobile);
        if (u != null) {
            if (!"1".equals(c.s("twiceSure"))) throw new Call.Fail(103, "该手机号已注册（" + Db.name(u) + "），请向学员获取验证码确认");
            if (!c.db.checkSms(mobile, c.s("smsCode"), true)) throw no("验证码错误或已过期");
        } else {
            u = c.db.newUser(mobile, c.need("name", "姓名"));
        }
        for (String f : new String[]{"sex", "area", "remarks", "emergencyPhone", "dataFrom", "age", "intentCourse"})
            if (c.s(f) != null) u.put(f, c.s(f));
        if (c.s("name") != null) u.put("name", c.s("name"));
        if (c.s("birthday") != null) u.put("birthday", date(c, c.s("birthday")));
        return u;
    }

    /** A date sent as yyyy-MM-dd or as epoch milliseconds; none means today. */
    static String date(Call c, String v) {
        if (v == null) return c.db.today().toString();
        if (v.matches("\\d{9,}")) return Instant.ofEpochMilli(Long.parseLong(v)).atZone(ZoneId.systemDefault()).toLocalDate().toString();
        return v.length() > 10 ? v.substring(0, 10) : v;
    }

    static String dataFrom(Call c, String value) {
        Row r = c.db.get("dataFroms", "value", value);
        return r == null ? value : r.s("label");
    }

    static List<Object> courses(Call c, String companyId) {
        return c.db.where("courses", k -> k.is("companyId", companyId) && !k.is("online", "1")).stream().map(k -> map("id", k.s("courseId"), "name", k.s("courseName"),
                "classList", c.db.where("classes", "courseId", k.s("courseId")).stream().map(x -> map("id", x.s("classId"), "name", x.s("className")))
                        .collect(Collectors.toList()))).collect(Collectors.toList());
    }

    static Map<String, Object> student(Call c, Row u) {
        Map<String, Object> v = UserRoutes.person(c, u);
        v.put("mobile", u.s("mobile"));
        v.put("remarks", u.s("remarks"));
        v.put("isGuanzhu", c.db.follows(c.myId(), u.s("userId")) ? "1" : "0");
        return v;
    }

    static String letter(String name) {
        if (name == null || name.isEmpty()) return "#";
        char ch = Character.toUpperCase(name.charAt(0));
        return ch >= 'A' && ch <= 'Z' ? String.valueOf(ch) : "#";
    }

    /** Users grouped by the first letter of their pinyin (or name), as the app's index bar wants. */
    static List<Object> byLetter(Call c, List<Row> users) {
        return MessageRoutes.letters(c, users, "studentList", u -> student(c, u));
    }

    // ---- faces: the feature of an image is its 16x16 average hash (matched in any quarter turn or
    // mirror); of other bytes their SHA-256

    static byte[] image(Call c) {
        String b64 = c.need("base64Image", "人脸照片");
        if (b64.contains(",")) b64 = b64.substring(b64.indexOf(',') + 1);
        try {
            return Base64.getMimeDecoder().decode(b64);
        } catch (IllegalArgumentException e) {
            throw no("照片格式不正确");
        }
    }

    static String feature(byte[] bytes) {
        try {
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
            if (img != null) {
                int n = 16;
                double[] g = new double[n * n];
                double sum = 0;
                for (int y = 0; y < n; y++)
                    for (int x = 0; x < n; x++) {
                        int rgb = img.getRGB(x * img.getWidth() / n, y * img.getHeight() / n);
                        g[y * n + x] = 0.299 * (rgb >> 16 & 255) + 0.587 * (rgb >> 8 & 255) + 0.114 * (rgb & 255);
                        sum += g[y * n + x];
                    }
                StringBuilder bits = new StringBuilder("a:");
                for (double v : g) bits.append(v > sum / g.length ? '1' : '0');
                return bits.toString();
            }
        } catch (Exception ignored) {
            // not an image the JDK reads: fall back to the bytes' hash
        }
        try {
            return "h:" + new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(bytes)).toString(16);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static int distance(String a, String b) {
        if (a == null || b == null || a.length() != b.length() || !a.startsWith("a:") || !b.startsWith("a:")) return a != null && a.equals(b) ? 0 : Integer.MAX_VALUE;
        // the app saves a face upright but clocks in with the camera's frame (a quarter turn, and
        // mirrored on the front camera), so the grids are compared in every turn and mirror
        int n = 16, best = Integer.MAX_VALUE;
        for (int t = 0; t < 8; t++) {
            int d = 0;
            for (int y = 0; y < n; y++)
                for (int x = 0; x < n; x++) {
                    int u = (t & 1) == 0 ? x : n - 1 - x, v = (t & 2) == 0 ? y : n - 1 - y;
                    if (a.charAt(2 + y * n + x) != b.charAt(2 + ((t & 4) == 0 ? v * n + u : u * n + v))) d++;
                }
            best = Math.min(best, d);
        }
        return best;
    }
}
