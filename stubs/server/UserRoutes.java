/*
 * Stand-in for the app's back-end server: accounts (password and SMS login, registration by SMS,
 * password reset and change, profile), follows and blocks, a user's home page, packages (course
 * cards), feedback, countries for SMS and the app version (UserApi, WelcomeApi.getAppVersion).
 */
package server;

import server.Db.Row;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static server.Call.map;
import static server.Call.no;
import static server.Call.ok;

final class UserRoutes {

    static void register(BackendServer s) {
        s.open("api/user/c/login", c -> {
            Row u = c.db.userByMobile(c.need("mobile", "手机号"));
            if (u == null) throw no("该手机号未注册");
            if (u.s("password") == null || !u.s("password").equals(c.s("password"))) throw no("手机号或密码错误");
            return ok(login(c, u));
        });
        s.open("api/user/sendSms", c -> {
            String mobile = c.need("mobile", "手机号");
            if (!mobile.matches("\\d{5,15}")) throw no("手机号格式不正确");
            // the code's MD5 comes back, for the app's code box to check what is typed against
            return ok(md5(c.db.issueSms(mobile)));
        });
        s.open("api/user/checkSmsCode", c -> {
            if (!c.db.checkSms(c.need("mobile", "手机号"), c.s("code"), false)) throw no("验证码错误或已过期");
            return ok();
        });
        s.open("api/user/c/smsLogin", c -> {
            String mobile = c.need("mobile", "手机号");
            if (!c.db.checkSms(mobile, c.s("code"), true)) throw no("验证码错误或已过期");
            Row u = c.db.userByMobile(mobile);
            if (u == null) u = c.db.newUser(mobile, null).set("area", c.s("area"));
            return ok(login(c, u));
        });
        s.open("api/user/editPassword", c -> {
            String mobile = c.myId() != null && c.s("mobile") == null ? c.me().s("mobile") : c.need("mobile", "手机号");
            String pwd = c.need("password", "新密码");
            if (c.s("password2") != null && !pwd.equals(c.s("password2"))) throw no("两次输入的密码不一致");
            if (pwd.length() < 6) throw no("密码至少6位");
            Row u = c.db.userByMobile(mobile);
            if (u == null) throw no("该手机号未注册");
            if (!c.db.checkSms(mobile, c.s("code"), true)) throw no("验证码错误或已过期");
            u.put("password", pwd);
            c.db.tokens.values().removeIf(id -> id.equals(u.s("userId")) && (c.me() == null || !c.me().is("userId", id)));
            return ok("密码修改成功");
        });
        s.open("api/user/smsCountry", c -> {
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (Row r : c.db.t("countries")) {
                String letter = Db.first(r.s("firstLetter"), r.s("nicename").substring(0, 1).toUpperCase());
                Map<String, Object> g = groups.computeIfAbsent(letter, k -> map("firstLetter", k, "smsCountryList", new ArrayList<>()));
                ((List<Object>) g.get("smsCountryList")).add(map("iso", r.s("iso"), "nameZh", r.s("nameZh"), "nicename", r.s("nicename"), "phonecode", r.s("phonecode")));
            }
            List<Map<String, Object>> l = new ArrayList<>(groups.values());
            l.sort((a, b) -> a.get("firstLetter").toString().compareTo(b.get("firstLetter").toString()));
            // the app shows the first group as its common ones ("常用"), above the lettered groups
            List<Object> common = new ArrayList<>();
            for (Row r : c.db.where("countries", "common", "1"))
                common.add(map("iso", r.s("iso"), "nameZh", r.s("nameZh"), "nicename", r.s("nicename"), "phonecode", r.s("phonecode")));
            l.add(0, map("firstLetter", "常用", "smsCountryList", common));
            return Call.all(l);
        });
        s.open("api/user/appversion", c -> {
            Row latest = null;
            for (Row v : c.db.where("versions", "type", c.s("type", "4")))
                if (latest == null || v.i("appVersionCode") > latest.i("appVersionCode")) latest = v;
            if (latest == null) return ok();
            return ok(map("appVersionCode", latest.s("appVersionCode"), "forceUpdate", Db.first(latest.s("forceUpdate"), "0"),
                    "updateInfo", latest.s("updateInfo"), "appAddress", "http://" + c.host + "/" + BackendServer.PREFIX + latest.s("file")));
        });

        s.user("api/user/c/userInfo", c -> ok(view(c, c.me(), true)));
        s.user("api/user/exit", c -> {
            c.db.tokens.remove(c.token);
            return ok();
        });
        s.user("api/user/editUser", c -> {
            Row u = c.me();
            if (c.s("userFullname") != null) u.put("name", c.s("userFullname"));
            if (c.s("userAvatar") != null) u.put("avatar", c.s("userAvatar"));
            if (c.s("sex") != null) u.put("sex", c.s("sex"));
            if (c.s("birthday") != null) u.put("birthday", TeacherRoutes.date(c, c.s("birthday")));
            return ok(view(c, u, true));
        });
        s.user("api/user/feedback", c -> {
            c.db.add("feedback", Db.row("id", c.db.id(), "userId", c.myId(), "content", c.need("content", "反馈内容"), "createDate", c.db.now()));
            return ok("感谢您的反馈");
        });
        s.user("api/user/saveBaiduChannel", c -> {
            c.me().put("channelId", c.s("channelId"));
            return ok();
        });
        s.user("api/c/guanzhu/add", c -> {
            Row other = c.db.user(c.need("gzUserId", "关注的用户"));
            if (other == null) throw no("用户不存在");
            if (other.is("userId", c.myId())) throw no("不能关注自己");
            if (c.db.follows(c.myId(), other.s("userId"))) throw no("已关注");
            c.db.add("follows", Db.row("id", c.db.id(), "userId", c.myId(), "gzUserId", other.s("userId"), "createDate", c.db.now()));
            c.db.notice(other.s("userId"), "fans", c.myId(), "新的关注", Db.name(c.me()) + " 关注了你", null, c.myId());
            return ok();
        });
        s.user("api/c/guanzhu/cancel", c -> {
            String gz = c.need("gzUserId", "取消关注的用户");
            if (!c.db.t("follows").removeIf(f -> f.is("userId", c.myId()) && f.is("gzUserId", gz))) throw no("未关注该用户");
            return ok();
        });
        s.user("api/c/userindex/info", c -> {
            Row u = c.db.user(c.s("userId", c.myId()));
            if (u == null) throw no("用户不存在");
            return ok(view(c, u, u == c.me()));
        });
        s.user("api/c/userindex/pingbi", c -> {
            String other = c.need("userId", "用户");
            if (c.db.user(other) == null || other.equals(c.myId())) throw no("无法屏蔽该用户");
            c.db.t("blocks").removeIf(b -> b.is("userId", c.myId()) && b.is("blockUserId", other));
            if ("1".equals(c.s("isPinbi", "1")))
                c.db.add("blocks", Db.row("userId", c.myId(), "blockUserId", other, "createDate", c.db.now()));
            return ok();
        });
        s.user("api/c/center/taocan", c -> {
            List<Object> l = new ArrayList<>();
            for (Row card : Db.newestFirst(c.db.where("cards", "userId", c.myId())))
                if (c.s("companyId") == null || card.is("companyId", c.s("companyId"))) l.add(card(c, card));
            return c.page(l);
        });
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, Object> login(Call c, Row u) {
        Map<String, Object> v = view(c, u, true);
        v.put("token", c.db.newToken(u));
        return v;
    }

    /** The user as the app's UserEntity: profile, counts, relation to the viewer, offices with companies and roles. */
    static Map<String, Object> view(Call c, Row u, boolean self) {
        Db db = c.db;
        String id = u.s("userId");
        Map<String, Object> v = person(c, u);
        v.put("mobile", self || c.myId() != null && db.isTeacher(c.myId()) ? u.s("mobile") : null);
        v.put("sex", u.s("sex"));
        v.put("birthday", u.s("birthday"));
        v.put("age", u.s("age"));
        v.put("area", u.s("area"));
        v.put("remarks", u.s("remarks"));
        v.put("emergencyPhone", u.s("emergencyPhone"));
        v.put("intentCourse", u.s("intentCourse"));
        v.put("dataFromStr", TeacherRoutes.dataFrom(c, u.s("dataFrom")));
        v.put("createDate", u.s("createDate"));
        v.put("img", c.url(Db.first(u.s("bg"), u.s("avatar"))));
        v.put("hasPwd", u.s("password") == null ? "0" : "1");
        v.put("isRegiste", db.roles(id).isEmpty() ? "1" : "0");
        v.put("fansCount", String.valueOf(db.count("follows", "gzUserId", id)));
        v.put("guanzhuCount", String.valueOf(db.count("follows", "userId", id)));
        v.put("praiseCount", String.valueOf(db.praisesOf(id)));
        v.put("isGuanzhu", c.myId() != null && db.follows(c.myId(), id) ? "1" : "0");
        v.put("isPingbi", c.myId() != null && db.blocks(c.myId(), id) ? "1" : "0");
        List<Object> offices = new ArrayList<>();
        for (String officeId : db.officesOf(id)) {
            Row o = db.get("offices", "officeId", officeId);
            List<Object> companies = new ArrayList<>();
            for (String companyId : db.companiesOf(id)) {
                if (!officeId.equals(db.officeOfCompany(companyId))) continue;
                List<Object> roles = new ArrayList<>();
                for (Row r : db.roles(id))
                    if (r.is("companyId", companyId))
                        roles.add(map("roleId", Db.first(r.s("roleId"), r.s("roleEnname")), "roleEnname", r.s("roleEnname"), "roleName", r.s("roleName")));
                companies.add(map("companyId", companyId, "companyName", db.get("companies", "companyId", companyId).s("companyName"), "userRoleList", roles));
            }
            boolean expired = true, closed = true;
            for (Row card : db.where("cards", "userId", id)) {
                if (!officeId.equals(db.officeOfCompany(card.s("companyId")))) continue;
                closed &= card.is("isClose", "1");
                expired &= card.s("endDate") != null && card.s("endDate").compareTo(db.today().toString()) < 0;
            }
            boolean student = db.roles(id).stream().allMatch(r -> r.is("roleEnname", "student"));
            offices.add(map("officeId", officeId, "officeName", o.s("officeName"), "isChaoche", Db.first(o.s("isChaoche"), "0"),
                    "isClose", student && closed ? "1" : "0", "isExpire", student && expired ? "1" : "0", "stuGroupId", id,
                    "companyList", companies, "globalConfigVO", flags(o)));
        }
        v.put("userOfficeList", offices);
        // the app stores the user it gets back about itself, token included
        if (u == c.me()) v.put("token", c.token);
        return v;
    }

    /** Name and picture of a user, under every name the app's entities read them by. */
    static Map<String, Object> person(Call c, Row u) {
        Map<String, Object> v = new LinkedHashMap<>();
        if (u == null) return v;
        String avatar = c.url(u.s("avatar"));
        v.put("userId", u.s("userId"));
        v.put("name", Db.name(u));
        v.put("userFullName", Db.name(u));
        v.put("nickname", Db.first(u.s("nickname"), Db.name(u)));
        v.put("userNickname", Db.first(u.s("nickname"), Db.name(u)));
        v.put("userNickName", Db.first(u.s("nickname"), Db.name(u)));
        v.put("userAvatar", avatar);
        v.put("userPhoto", avatar);
        v.put("photo", avatar);
        v.put("userIntroduction", u.s("introduction"));
        return v;
    }

    static Map<String, Object> flags(Row o) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String f : new String[]{"chatFlag", "classVideoFlag", "homeWorkFlag", "leaveFlag", "reserveFlag", "noticeFlag"})
            m.put(f, Db.first(o.s(f), "1"));
        return m;
    }

    /** A course card (package) as MyTaocanListEntity: hours, money, its classes and their weekly lessons. */
    static Map<String, Object> card(Call c, Row card) {
        Db db = c.db;
        List<Object> classes = new ArrayList<>(), lessons = new ArrayList<>();
        for (String classId : card.strs("classIds")) {
            Row k = db.klass(classId);
            if (k == null) continue;
            classes.add(map("classId", classId, "className", k.s("className"), "courseName", db.courseName(k)));
            for (String d : k.strs("weekDays"))
                lessons.add(map("className", k.s("className"), "courseName", db.courseName(k), "room", k.s("room"),
                        "startTime", k.s("startTime"), "endTime", k.s("endTime"), "week", Db.WEEK[Integer.parseInt(d) - 1]));
        }
        Row co = db.get("companies", "companyId", card.s("companyId"));
        Row office = co == null ? null : db.get("offices", "officeId", co.s("officeId"));
        boolean expired = card.s("endDate") != null && card.s("endDate").compareTo(db.today().toString()) < 0;
        Row payType = db.get("payTypes", "value", card.s("payType"));
        return map("cardId", card.s("cardId"), "cardName", card.s("cardName"), "balance", Db.fmt(card.d("hours") - card.d("usedHours")),
                "courseSituation", db.situation(card), "discountPrice", card.s("discountPrice"), "totalPay", card.s("totalPay"),
                "payType", payType == null ? card.s("payType") : payType.s("label"), "startDate", card.s("startDate"), "endDate", card.s("endDate"),
                "isClose", Db.first(card.s("isClose"), "0"), "isExpire", expired ? "1" : "0",
                "officeName", office == null ? null : office.s("officeName") + (co == null ? "" : " " + co.s("companyName")),
                "stuGroupId", card.s("userId"), "classStuList", classes, "scheduleList", lessons);
    }
}
