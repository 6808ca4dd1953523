/*
 * Stand-in for the app's back-end server (and the chatbot's): notices and their read state,
 * moments messages, praise and comment messages, contacts, fans, IM accounts and groups, and the
 * chatbot's answer (MessageApi, CircleOfFriendsApi's notices, WelcomeApi.getNoticeCount,
 * UserApi.addFriendAuto, TulingApi).
 */
package server;

import server.Db.Row;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static server.Call.map;
import static server.Call.no;
import static server.Call.ok;

final class MessageRoutes {

    static void register(BackendServer s) {
        // ---- notices
        s.user("api/c/notice/count", c -> ok(String.valueOf(c.db.where("notices", n -> n.is("userId", c.myId()) && n.is("isRead", "0")).size())));
        s.user("api/c/notice/momentsNotRead", c -> {
            List<Row> unread = moments(c, true);
            Row last = unread.isEmpty() ? null : c.db.user(unread.get(unread.size() - 1).s("sendUserId"));
            return ok(map("notReadCount", unread.isEmpty() ? null : String.valueOf(unread.size()), "topPhoto", last == null ? null : c.url(last.s("avatar"))));
        });
        s.user("api/c/notice/momentsList", c -> c.page(Db.newestFirst(moments(c, false)).stream().map(n -> moment(c, n)).collect(Collectors.toList())));
        s.user("api/c/notice/momentsNotReadDetails", c -> {
            List<Row> unread = Db.newestFirst(moments(c, true));
            List<Object> l = unread.stream().map(n -> moment(c, n)).collect(Collectors.toList());
            for (Row n : unread) n.put("isRead", "1");
            return c.page(l);
        });
        s.user("api/c/notice/momentsEmpty", c -> {
            c.db.t("notices").removeAll(moments(c, false));
            return ok();
        });
        s.user("api/c/notice/sysList", c -> {
            String only = c.s("noticeId");
            List<Object> l = new ArrayList<>();
            for (Row n : Db.newestFirst(c.db.where("notices", n -> n.is("userId", c.myId()) && n.is("kind", "sys") && (only == null || n.is("noticeId", only))))) {
                Row from = c.db.user(n.s("sendUserId"));
                Row o = c.db.object(n.s("moduleId"));
                Map<String, Object> v = map("noticeId", n.s("noticeId"), "title", n.s("title"), "content", n.s("content"), "createDate", n.s("createDate"),
                        "isRead", n.s("isRead"), "moduleType", n.s("moduleType"), "moduleId", n.s("moduleId"), "sendUserId", n.s("sendUserId"),
                        "sendUserPhoto", from == null ? null : c.url(from.s("avatar")), "photo", from == null ? null : c.url(from.s("avatar")));
                if (o != null) {
                    Map<String, Object> ov = FeedRoutes.object(c, o);
                    v.put("videoImg", ov.get("imagePath"));
                    v.put("videoName", ov.get("title"));
                }
                l.add(v);
            }
            return c.page(l);
        });
        s.user("api/c/notice/read", c -> {
            Row n = c.db.get("notices", "noticeId", c.need("noticeId", "消息"));
            if (n == null || !n.is("userId", c.myId())) throw no("消息不存在");
            n.put("isRead", "1");
            return ok();
        });
        s.user("api/c/notice/praiseList", c -> {
            String userId = c.s("userId", c.myId());
            List<Object> l = new ArrayList<>();
            for (Row p : Db.newestFirst(c.db.t("praises"))) {
                Row o = c.db.object(p.s("objectId"));
                if (o == null || !o.is("userId", userId) || p.is("userId", userId)) continue;
                Row from = c.db.user(p.s("userId"));
                l.add(map("praiseUserId", from.s("userId"), "praiseUserName", Db.name(from), "praiseUserPhoto", c.url(from.s("avatar")),
                        "praiseType", Db.objectType(o), "createDate", p.s("createDate"), "object", FeedRoutes.object(c, o)));
            }
            return c.page(l);
        });
        s.user("api/c/notice/commentList", c -> {
            List<Row> rows = new ArrayList<>();
            for (Row r : c.db.t("comments")) {
                Row o = c.db.object(r.s("objectId"));
                if (o != null && o.is("userId", c.myId()) && !r.is("userId", c.myId())) rows.add(r);
            }
            for (Row r : c.db.t("replies")) if (r.is("replyUserId", c.myId()) && !r.is("userId", c.myId())) rows.add(r);
            rows.sort((a, b) -> b.s("createDate").compareTo(a.s("createDate")));
            List<Object> l = new ArrayList<>();
            for (Row r : rows) {
                Row o = c.db.object(r.s("objectId"));
                Row from = c.db.user(r.s("userId"));
                if (o == null) continue;
                l.add(map("commentId", Db.first(r.s("commentId")), "replyId", r.s("replyId"), "content", r.s("content"), "createDate", r.s("createDate"),
                        "commentType", Db.objectType(o), "commentUserId", from.s("userId"), "commentUserName", Db.name(from),
                        "commentUserPhoto", c.url(from.s("avatar")), "object", FeedRoutes.object(c, o)));
            }
            return c.page(l);
        });

        // ---- contacts and fans
        s.user("api/c/contacts/classmateList", c -> {
            String userId = c.s("userId", c.myId());
            List<Row> l = new ArrayList<>();
            for (Row k : c.db.classesOfStudent(userId))
                for (String id : c.db.studentsOf(k.s("classId"))) add(c, l, id, userId);
            return c.page(contacts(c, l));
        });
        s.user("api/c/contacts/teacherList", c -> c.page(contacts(c, teachers(c, c.s("userId", c.myId()), null))));
        s.user("api/c/contacts/chaocheTeacherList", c -> c.page(contacts(c, teachers(c, c.s("userId", c.myId()), c.s("officeId")))));
        s.user("api/c/contacts/studentList", c -> {
            List<Row> l = new ArrayList<>();
            for (Row k : c.db.classesOfStaff(c.myId()))
                for (String id : c.db.studentsOf(k.s("classId"))) add(c, l, id, c.myId());
            return c.page(contacts(c, l));
        });
        s.user("api/c/guanzhu/list", c -> {
            String userId = c.s("userId", c.myId());
            List<Row> l = new ArrayList<>();
            for (Row f : Db.newestFirst(c.db.where("follows", "userId", userId))) add(c, l, f.s("gzUserId"), null);
            return c.page(contacts(c, l));
        });
        s.user("api/c/guanzhu/fansList", c -> {
            String userId = c.s("userId", c.myId());
            if (userId.equals(c.myId()))
                for (Row n : c.db.where("notices", n -> n.is("userId", c.myId()) && n.is("kind", "fans"))) n.put("isRead", "1");
            List<Object> l = new ArrayList<>();
            for (Row f : Db.newestFirst(c.db.where("follows", "gzUserId", userId))) {
                Row fan = c.db.user(f.s("userId"));
                l.add(map("id", f.s("id"), "createDate", f.s("createDate"), "gzUserId", fan.s("userId"), "gzUserName", Db.name(fan),
                        "gzUserNickName", Db.first(fan.s("nickname"), Db.name(fan)), "gzUserPhoto", c.url(fan.s("avatar")),
                        "isGuanzhu", c.db.follows(c.myId(), fan.s("userId")) ? "1" : "0", "msg", Db.name(fan) + " 关注了" + (userId.equals(c.myId()) ? "你" : "TA")));
            }
            return c.page(l);
        });

        // ---- IM
        s.user("api/imServer/userInfo", c -> ok(map("accid", c.myId(), "token", hash("im:" + c.myId() + ":" + c.me().s("createDate")))));
        s.user("api/imServer/contactsList", c -> {
            Row group = c.db.get("groups", "groupId", c.s("groupId"));
            List<Row> people = new ArrayList<>();
            for (Row r : c.db.t("roles"))
                if (c.db.companiesOf(c.myId()).contains(r.s("companyId")) && (c.s("companyId") == null || r.is("companyId", c.s("companyId")))
                        && (group == null || !group.strs("members").contains(r.s("userId")))) add(c, people, r.s("userId"), c.myId());
            return Call.all(letters(c, people, "userList", u -> map("userId", u.s("userId"), "itemId", u.s("userId"), "userName", Db.name(u),
                    "photo", c.url(u.s("avatar")), "selected", false)));
        });
        s.user("api/imServer/studentList", c -> {
            List<Row> people = new ArrayList<>();
            boolean teacher = c.db.isTeacher(c.myId());
            for (Row k : teacher ? c.db.classesOfStaff(c.myId()) : c.db.classesOfStudent(c.myId()))
                if (c.s("companyId") == null || k.is("companyId", c.s("companyId")))
                    for (String id : c.db.studentsOf(k.s("classId"))) add(c, people, id, c.myId());
            return Call.all(letters(c, people, "studentList", u -> TeacherRoutes.student(c, u)));
        });
        s.user("api/imServer/createGroup", c -> {
            List<String> ids = c.list("userIds");
            if (ids.isEmpty()) throw no("请选择联系人");
            List<Object> members = new ArrayList<>();
            members.add(c.myId());
            for (String id : ids) if (c.db.user(id) != null && !members.contains(id)) members.add(id);
            Row g = c.db.add("groups", Db.row("groupId", c.db.id(), "groupName", c.need("groupName", "群名称"), "ownerId", c.myId(),
                    "members", members, "createDate", c.db.now()));
            return ok(map("groupId", g.s("groupId"), "tid", g.s("groupId"), "groupName", g.s("groupName")));
        });
        s.user("api/imServer/joinGroup", c -> {
            Row g = c.db.get("groups", "groupId", c.need("groupId", "群"));
            if (g == null || !g.strs("members").contains(c.myId())) throw no("群不存在");
            int skipped = 0;
            for (String id : c.list("userIds")) {
                if (c.db.user(id) == null || g.strs("members").contains(id)) skipped++;
                else g.l("members").add(id);
            }
            if (skipped > 0) throw new Call.Fail(101, skipped + "位联系人未能加入（已在群中或不存在）");
            return ok();
        });
        s.user("api/imServer/groupList", c -> Call.all(c.db.where("groups", g -> g.strs("members").contains(c.myId())).stream().map(g -> {
            Row owner = c.db.user(g.s("ownerId"));
            return map("groupId", g.s("groupId"), "tid", g.s("groupId"), "groupName", g.s("groupName"), "photo", c.url(owner == null ? null : owner.s("avatar")),
                    "memberCount", String.valueOf(g.l("members").size()));
        }).collect(Collectors.toList())));
        s.user("api/imServer/addFriendAuto", c -> {
            String other = c.need("userId", "好友");
            if (c.db.user(other) == null || other.equals(c.myId())) throw no("用户不存在");
            if (c.db.t("friends").stream().noneMatch(f -> f.is("userId", c.myId()) && f.is("friendId", other))) {
                c.db.add("friends", Db.row("userId", c.myId(), "friendId", other, "createDate", c.db.now()));
                c.db.add("friends", Db.row("userId", other, "friendId", c.myId(), "createDate", c.db.now()));
            }
            return ok();
        });

        // ---- the chatbot
        s.open("api/imServer/tuling", c -> {
            String q = Db.first(c.s("text"), c.s("info"), c.s("question"), c.s("content"), c.s("msg"));
            String name = c.me() == null ? "你" : Db.name(c.me());
            // The reply comes from one of four fixed templates: a greeting when no text is sent, a
            // pointer to the timetable when the text contains 课, a request for more detail when it
            // ends in a question mark, and an acknowledgement otherwise. A real chatbot service
            // composes its own answer instead.
            String answer = q == null ? "你好，" + name + "！想问点什么？"
                    : q.contains("课") ? "关于“" + q + "”：可以在课表里查看上课时间，也可以在首页的课程里继续学习。"
                    : q.endsWith("?") || q.endsWith("？") ? "你问的是“" + q + "”，这个问题我记下了，" + name + "可以再说得具体一点吗？"
                    : "收到：“" + q + "”。" + name + "，还有什么想聊的？";
            return ok(map("code", "100000", "text", answer, "question", q));
        });
    }

    static List<Row> moments(Call c, boolean unreadOnly) {
        String officeId = c.s("officeId");
        return c.db.where("notices", n -> n.is("userId", c.myId()) && n.is("kind", "moments") && (!unreadOnly || n.is("isRead", "0"))
                && (officeId == null || c.db.object(n.s("moduleId")) == null || Db.eq(officeId, c.db.object(n.s("moduleId")).s("officeId"))));
    }

    static Map<String, Object> moment(Call c, Row n) {
        Row from = c.db.user(n.s("sendUserId"));
        Row d = c.db.get("dynamics", "dynamicId", n.s("moduleId"));
        return map("noticeId", n.s("noticeId"), "content", n.s("content"), "createDate", n.s("createDate"), "moduleId", n.s("moduleId"),
                "moduleType", n.s("moduleType"), "isDel", d == null || d.is("deleted", "1") ? "1" : "0",
                "isGuanzhu", c.db.follows(c.myId(), n.s("sendUserId")) ? "1" : "0", "sendUserId", n.s("sendUserId"),
                "sendUserName", Db.name(from), "photo", from == null ? null : c.url(from.s("avatar")), "isRead", n.s("isRead"));
    }

    static void add(Call c, List<Row> l, String userId, String except) {
        Row u = c.db.user(userId);
        if (u != null && !userId.equals(except) && !l.contains(u)) l.add(u);
    }

    /** A student's teachers; a staff member's colleagues (of one office when given). */
    static List<Row> teachers(Call c, String userId, String officeId) {
        List<Row> l = new ArrayList<>();
        if (!c.db.isTeacher(userId)) {
            for (Row k : c.db.classesOfStudent(userId))
                if (officeId == null || officeId.equals(c.db.officeOfCompany(k.s("companyId")))) add(c, l, k.s("teacherId"), userId);
            return l;
        }
        List<String> companies = c.db.companiesOf(userId);
        for (Row r : c.db.t("roles"))
            if (!r.is("roleEnname", "student") && companies.contains(r.s("companyId")) && (officeId == null || officeId.equals(c.db.officeOfCompany(r.s("companyId")))))
                add(c, l, r.s("userId"), userId);
        return l;
    }

    static List<Object> contacts(Call c, List<Row> users) {
        return users.stream().map(u -> {
            Map<String, Object> v = UserRoutes.person(c, u);
            String id = u.s("userId");
            v.putAll(map("gzUserId", id, "gzUserName", Db.name(u), "gzUserPhoto", c.url(u.s("avatar")), "sex", u.s("sex"),
                    "mobile", c.db.isTeacher(c.myId()) ? u.s("mobile") : null, "isGuanzhu", c.db.follows(c.myId(), id) ? "1" : "0",
                    "fansCount", String.valueOf(c.db.count("follows", "gzUserId", id)), "guanzhuCount", String.valueOf(c.db.count("follows", "userId", id)),
                    "praiseCount", String.valueOf(c.db.praisesOf(id))));
            return v;
        }).collect(Collectors.toList());
    }

    static List<Object> letters(Call c, List<Row> users, String listKey, java.util.function.Function<Row, Map<String, Object>> view) {
        Map<String, Map<String, Object>> groups = new java.util.TreeMap<>();
        for (Row u : users) {
            String l = TeacherRoutes.letter(Db.first(u.s("pinyin"), Db.name(u)));
            groups.computeIfAbsent(l, k -> map("pinyinFirst", k, listKey, new ArrayList<>()));
            ((List<Object>) groups.get(l).get(listKey)).add(view.apply(u));
        }
        return new ArrayList<>(groups.values());
    }

    static String hash(String s) {
        try {
            return new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))).toString(16);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
