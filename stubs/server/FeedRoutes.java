/*
 * Stand-in for the app's back-end server: videos and the home page, studios (offices), albums,
 * play history, moments (dynamics) and their visibility, comments and replies, praise, favorites
 * and reports (HomeApi, StudioApi, VideoApi, AlbumApi, TeacherApi's moments, CircleOfFriendsApi's
 * feeds, CommentApi, PraiseApi).
 */
package server;

import server.Db.Row;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static server.Call.map;
import static server.Call.no;
import static server.Call.ok;

/**
 * Binds each request path to a handler through `open` or `user`. Handlers read parameters from the
 * `Call`, look up and change rows through `Db`, and answer with `ok` or a page from `c.page`. They
 * reject a request by throwing `no` with a message. Shared builders turn rows into response maps:
 * `dynamic` for moments, `video` for videos, video moments and homework, and `object` choosing
 * between them. `dynamics` keeps only moments the viewer can see before applying the caller's
 * filter. The favorite and praise toggles first remove the viewer's rows for that object and then
 * add one back only when switching on, so one row or none remains for that pair.
 */
final class FeedRoutes {

    static void register(BackendServer s) {
        // ---- videos and the home page
        s.open("api/c/video/indexVideo", c -> {
            Db db = c.db;
            String officeId = Db.first(c.s("officeId"), db.officeOfCompany(c.s("companyId")));
            String kw = c.s("videoKeyword");
            List<Object> videos = Db.newestFirst(db.where("videos", v -> v.is("type", "101") && !v.is("deleted", "1")
                    && !"0".equals(v.s("videoPublic")) && (officeId == null || v.is("officeId", officeId))
                    && (kw == null || (v.s("videoName") + " " + v.s("videoExplain") + " " + v.s("videoTag")).contains(kw))))
                    .stream().map(v -> video(c, v)).collect(Collectors.toList());
            Map<String, Object> page = c.page(videos);
            Row office = db.get("offices", "officeId", officeId);
            String online = office == null ? "0" : Db.first(office.s("onlineCourseFlag"), "0");
            List<Object> banners = new ArrayList<>(), types = new ArrayList<>(), bought = new ArrayList<>();
            if (c.pageNo() == 1 && !"0".equals(c.s("needBanner")))
                for (Row b : db.where("banners", b -> b.is("kind", "home") && (officeId == null || b.is("officeId", officeId))))
                    banners.add(map("imageUrl", c.url(b.s("imageUrl")), "hrefUrl", b.s("hrefUrl")));
            for (Row t : db.where("courseTypes", t -> officeId == null || t.is("officeId", officeId)))
                types.add(map("courseTypeName", t.s("courseTypeName"), "courseUrl", t.s("courseUrl")));
            if (c.myId() != null)
                for (Row p : db.where("purchases", "userId", c.myId())) {
                    Row course = db.course(p.s("courseId"));
                    if (course == null || officeId != null && !course.is("officeId", officeId)) continue;
                    List<Row> sections = db.where("sections", "courseId", course.s("courseId"));
                    bought.add(map("courseId", course.s("courseId"), "courseName", course.s("courseName"), "courseLogo", c.url(Db.first(course.s("courseLogo"), course.s("courseImage"))),
                            "totalSection", String.valueOf(sections.size()), "firstSection", sections.isEmpty() ? null : section(c, sections.get(0))));
                }
            page.put("data", map("videoList", page.remove("list"), "bannerList", banners, "onlineCourseFlag", online,
                    "courseTypeList", types, "courseBuyList", bought));
            return page;
        });
        s.open("api/c/video/sectionList", c -> c.page(c.db.where("sections", "courseId", c.need("courseId", "课程"))
                .stream().map(x -> section(c, x)).collect(Collectors.toList())));
        s.open("api/c/video/getVideo", c -> {
            Row o = c.db.object(c.need("objectId", "视频"));
            if (o == null) throw no("该内容不存在或已删除");
            if (o.get("dynamicId") != null && !c.db.visible(o, c.myId())) throw no("无权查看该内容");
            o.put("videoClick", o.i("videoClick") + 1);
            if (c.myId() != null) {
                c.db.t("history").removeIf(h -> h.is("userId", c.myId()) && h.is("objectId", c.s("objectId")));
                c.db.add("history", Db.row("userId", c.myId(), "objectId", c.s("objectId"), "type", Db.first(c.s("type"), Db.objectType(o)), "createDate", c.db.now()));
            }
            return ok(video(c, o));
        });
        s.user("api/c/video/viewHistory", c -> {
            List<Object> l = new ArrayList<>();
            for (Row h : Db.newestFirst(c.db.where("history", "userId", c.myId()))) {
                Row o = c.db.object(h.s("objectId"));
                if (o == null) continue;
                Map<String, Object> v = video(c, o);
                l.add(map("objectId", h.s("objectId"), "type", h.s("type"), "imagePath", v.get("videoImage"),
                        "videoExplain", Db.first((String) v.get("videoExplain"), (String) v.get("videoName")), "videoName", v.get("videoName"),
                        "createDate", h.s("createDate"), "selected", false));
            }
            return c.page(l);
        });
        s.user("api/c/video/viewHistoryDel", c -> {
            List<String> ids = c.list("objectId");
            if (ids.isEmpty()) throw no("请选择要删除的记录");
            c.db.t("history").removeIf(h -> h.is("userId", c.myId()) && ids.contains(h.s("objectId")));
            return ok();
        });

        // ---- studios (offices) and albums
        s.open("api/c/find/office/getVideoList", c -> c.page(c.db.t("offices").stream().map(o -> map(
                "officeId", o.s("officeId"), "name", o.s("officeName"), "avatar", c.url(o.s("avatar")), "bg", c.url(o.s("bg")),
                "image", c.url(o.s("image")), "remarks", o.s("remarks"))).collect(Collectors.toList())));
        s.open("api/c/find/office/videolist", c -> {
            // userId is the viewer's, not a filter: a studio shows its public videos to everyone
            String officeId = c.s("officeId");
            return c.page(Db.newestFirst(c.db.where("videos", v -> !v.is("deleted", "1") && !"0".equals(v.s("videoPublic"))
                    && (officeId == null || v.is("officeId", officeId)) && v.is("type", "101")))
                    .stream().map(v -> video(c, v)).collect(Collectors.toList()));
        });
        s.user("api/c/home/album/getVideoList", c -> {
            List<String> offices = c.db.officesOf(c.myId());
            List<Object> l = new ArrayList<>();
            for (Row d : Db.newestFirst(c.db.t("dynamics")))
                if (offices.contains(d.s("officeId")) && c.db.visible(d, c.myId()))
                    for (String p : Call.split(d.s("dynamicPicture"))) l.add(map("url", c.url(p), "objectId", d.s("dynamicId")));
            for (Row a : c.db.t("albums")) if (offices.contains(a.s("officeId"))) l.add(map("url", c.url(a.s("url"))));
            return c.page(l);
        });

        // ---- moments
        s.user("api/c/dynamic/add", c -> {
            String type = c.s("dynamicType", "201");
            String words = c.s("dynamicWords"), pictures = c.s("dynamicPicture"), video = c.s("dynamicVideo");
            if ("201".equals(type) && words == null && c.s("hrefUrl") == null) throw no("请输入动态内容");
            if ("202".equals(type) && Call.split(pictures).isEmpty()) throw no("图片上传失败");
            if ("203".equals(type) && video == null) throw no("视频上传失败");
            String companyId = Db.first(c.s("companyId"), c.db.companiesOf(c.myId()).isEmpty() ? null : c.db.companiesOf(c.myId()).get(0));
            Row d = c.db.add("dynamics", Db.row("dynamicId", c.db.id(), "userId", c.myId(), "dynamicType", type, "dynamicWords", words,
                    "dynamicPicture", pictures, "dynamicVideo", video, "hrefUrl", c.s("hrefUrl"), "hrefname", c.s("hrefname"),
                    "visible", c.s("visible", "1"), "companyId", companyId, "officeId", Db.first(c.s("officeId"), c.db.officeOfCompany(companyId)),
                    "format", c.s("format"), "createDate", c.db.now()));
            return ok(d.s("dynamicId"));
        });
        s.user("api/c/dynamic/yyqList", c -> {
            String officeId = c.s("officeId"), kw = c.s("keyword"), userId = c.s("userId");
            return c.page(dynamics(c, d -> (officeId == null || d.is("officeId", officeId)) && (userId == null || d.is("userId", userId))
                    && (kw == null || (d.s("dynamicWords") + " " + Db.name(c.db.user(d.s("userId")))).contains(kw))));
        });
        s.user("api/c/dynamic/queryByUser", c -> {
            String userId = c.s("userId", c.myId()), officeId = c.s("officeId");
            return c.page(dynamics(c, d -> d.is("userId", userId) && (officeId == null || d.is("officeId", officeId))));
        });
        s.user("api/c/teacher/dynamic/getVideoList", c -> {
            String userId = c.s("userId");
            List<String> companies = c.db.companiesOf(c.myId());
            return c.page(dynamics(c, d -> userId != null ? d.is("userId", userId)
                    : c.db.isTeacher(d.s("userId")) && c.db.companiesOf(d.s("userId")).stream().anyMatch(companies::contains)));
        });
        s.user("api/c/dynamic/detail", c -> {
            Row d = c.db.get("dynamics", "dynamicId", c.need("dynamicId", "动态"));
            if (d == null || d.is("deleted", "1")) throw no("该动态已删除");
            if (!c.db.visible(d, c.myId())) throw no("无权查看该动态");
            return ok(dynamic(c, d));
        });
        s.user("api/c/dynamic/delete", c -> {
            Row d = c.db.get("dynamics", "dynamicId", Db.first(c.s("id"), c.s("dynamicId")));
            if (d == null || d.is("deleted", "1")) throw no("该动态已删除");
            if (!d.is("userId", c.myId())) throw no("只能删除自己的动态");
            d.put("deleted", "1");
            return ok();
        });
        s.user("api/c/favorite/list", c -> {
            List<Object> l = new ArrayList<>();
            for (Row f : Db.newestFirst(c.db.where("favorites", "userId", c.myId()))) {
                Row o = c.db.object(f.s("objectId"));
                if (o != null && o.get("dynamicId") != null && c.db.visible(o, c.myId())) l.add(dynamic(c, o));
            }
            return c.page(l);
        });
        s.user("api/c/favorite/click", c -> {
            Row o = c.db.object(c.need("objectId", "收藏对象"));
            if (o == null) throw no("该内容不存在或已删除");
            boolean on = !"0".equals(c.s("favorite", c.db.favorite(c.myId(), c.s("objectId")) ? "0" : "1"));
            c.db.t("favorites").removeIf(f -> f.is("userId", c.myId()) && f.is("objectId", c.s("objectId")));
            if (on) c.db.add("favorites", Db.row("userId", c.myId(), "objectId", c.s("objectId"), "type", Db.first(c.s("type"), Db.objectType(o)), "createDate", c.db.now()));
            return ok(on ? "1" : "0");
        });

        // ---- praise
        s.user("api/c/praise/click", c -> {
            Row o = c.db.object(c.need("objectId", "点赞对象"));
            if (o == null) throw no("该内容不存在或已删除");
            String praise = c.s("praise");
            boolean on = praise == null ? !c.db.praised(c.myId(), c.s("objectId")) : !"0".equals(praise);
            boolean had = c.db.t("praises").removeIf(p -> p.is("userId", c.myId()) && p.is("objectId", c.s("objectId")));
            if (on) {
                c.db.add("praises", Db.row("id", c.db.id(), "userId", c.myId(), "objectId", c.s("objectId"), "type", Db.first(c.s("type"), Db.objectType(o)), "createDate", c.db.now()));
                if (!had && o.get("dynamicId") != null)
                    c.db.notice(o.s("userId"), "moments", c.myId(), "点赞", "赞了你的动态", Db.objectType(o), c.s("objectId"));
            }
            return ok(String.valueOf(c.db.count("praises", "objectId", c.s("objectId"))));
        });
        s.user("api/c/praise/getVideoList", c -> {
            List<Object> l = new ArrayList<>();
            for (Row p : Db.newestFirst(c.db.where("praises", "userId", c.myId()))) {
                Row o = c.db.object(p.s("objectId"));
                if (o != null) l.add(map("id", p.s("id"), "praiseType", Db.objectType(o), "createDate", p.s("createDate"), "object", object(c, o)));
            }
            return c.page(l);
        });
        s.user("api/c/praise/queryByUser", c -> {
            String userId = c.s("userId", c.myId());
            List<Object> l = new ArrayList<>();
            for (Row p : Db.newestFirst(c.db.where("praises", "userId", userId))) {
                Row o = c.db.object(p.s("objectId"));
                if (o != null && o.get("dynamicId") != null && c.db.visible(o, c.myId())) l.add(dynamic(c, o));
            }
            return c.page(l);
        });

        // ---- comments, replies, reports
        s.user("api/c/comment/list", c -> {
            String objectId = c.need("objectId", "评论对象");
            return c.page(Db.newestFirst(c.db.where("comments", r -> r.is("objectId", objectId) && !c.db.blocks(c.myId(), r.s("userId"))))
                    .stream().map(r -> comment(c, r)).collect(Collectors.toList()));
        });
        s.user("api/c/comment/reply/list", c -> {
            String commentId = c.need("commentId", "评论");
            return c.page(c.db.where("replies", r -> r.is("commentId", commentId) && !c.db.blocks(c.myId(), r.s("userId")))
                    .stream().map(r -> reply(c, r)).collect(Collectors.toList()));
        });
        s.user("api/c/comment/add", c -> {
            Row o = c.db.object(c.need("objectId", "评论对象"));
            if (o == null) throw no("该内容不存在或已删除");
            String content = c.need("content", "评论内容");
            Row r = c.db.add("comments", Db.row("commentId", c.db.id(), "objectId", c.s("objectId"), "type", Db.first(c.s("type"), Db.objectType(o)),
                    "userId", c.myId(), "content", content, "createDate", c.db.now()));
            if (o.get("dynamicId") != null)
                c.db.notice(o.s("userId"), "moments", c.myId(), "评论", content, Db.objectType(o), c.s("objectId"));
            return ok(r.s("commentId"));
        });
        s.user("api/c/comment/reply/add", c -> {
            Row cm = c.db.get("comments", "commentId", c.need("commentId", "评论"));
            if (cm == null) throw no("该评论已删除");
            String to = c.s("replyUserId", cm.s("userId"));
            Row r = c.db.add("replies", Db.row("replyId", c.db.id(), "commentId", cm.s("commentId"), "objectId", cm.s("objectId"), "type", cm.s("type"),
                    "userId", c.myId(), "replyUserId", to, "content", c.need("replyContent", "回复内容"), "createDate", c.db.now()));
            Row o = c.db.object(cm.s("objectId"));
            if (o != null && o.get("dynamicId") != null)
                c.db.notice(to, "moments", c.myId(), "回复", r.s("content"), Db.objectType(o), cm.s("objectId"));
            return ok(r.s("replyId"));
        });
        s.user("api/c/comment/delete", c -> {
            String id = Db.first(c.s("id"), c.s("commentId"), c.s("replyId"));
            Row cm = c.db.get("comments", "commentId", id), rp = c.db.get("replies", "replyId", id);
            Row r = cm != null ? cm : rp;
            if (r == null) throw no("该评论已删除");
            Row o = c.db.object(r.s("objectId"));
            if (!r.is("userId", c.myId()) && (o == null || !o.is("userId", c.myId()))) throw no("只能删除自己的评论");
            if (cm != null) {
                c.db.t("comments").remove(cm);
                c.db.t("replies").removeIf(x -> x.is("commentId", id));
            } else c.db.t("replies").remove(rp);
            return ok();
        });
        s.user("api/c/comment/my/getVideoList", c -> {
            List<Row> mine = new ArrayList<>(c.db.where("comments", "userId", c.myId()));
            mine.addAll(c.db.where("replies", "userId", c.myId()));
            mine.sort((a, b) -> b.s("createDate").compareTo(a.s("createDate")));
            List<Object> l = new ArrayList<>();
            for (Row r : mine) {
                Row o = c.db.object(r.s("objectId"));
                if (o != null) l.add(map("commentId", Db.first(r.s("commentId")), "replyId", r.s("replyId"), "type", r.get("replyId") == null ? "comment" : "reply",
                        "commentType", Db.objectType(o), "content", r.s("content"), "createDate", r.s("createDate"), "object", object(c, o)));
            }
            return c.page(l);
        });
        s.user("api/c/report/add", c -> {
            String id = c.need("objectId", "举报对象");
            if (c.db.object(id) == null && c.db.get("comments", "commentId", id) == null && c.db.get("replies", "replyId", id) == null && c.db.user(id) == null)
                throw no("举报对象不存在");
            if (c.db.t("reports").stream().anyMatch(r -> r.is("userId", c.myId()) && r.is("objectId", id))) throw no("您已举报过");
            c.db.add("reports", Db.row("userId", c.myId(), "objectId", id, "type", c.s("type"), "createDate", c.db.now()));
            return ok("举报成功");
        });
    }

    static List<Object> dynamics(Call c, java.util.function.Predicate<Row> p) {
        return Db.newestFirst(c.db.where("dynamics", d -> c.db.visible(d, c.myId()) && p.test(d)))
                .stream().map(d -> dynamic(c, d)).collect(Collectors.toList());
    }

    /** A moment as DynamicEntity (also UserLikeListEntity). */
    static Map<String, Object> dynamic(Call c, Row d) {
        Db db = c.db;
        Map<String, Object> v = UserRoutes.person(c, db.user(d.s("userId")));
        List<Object> pictures = Call.split(d.s("dynamicPicture")).stream().map(p -> map("img", c.url(p))).collect(Collectors.toList());
        v.putAll(map("dynamicId", d.s("dynamicId"), "dynamicType", d.s("dynamicType"), "dynamicWords", d.s("dynamicWords"),
                "dynamicPictureList", pictures, "dynamicVideo", c.url(d.s("dynamicVideo")), "hrefUrl", d.s("hrefUrl"), "hrefname", d.s("hrefname"),
                "visible", d.s("visible"), "officeId", d.s("officeId"), "createDate", d.s("createDate"),
                "commentNum", String.valueOf(db.count("comments", "objectId", d.s("dynamicId"))),
                "praiseNum", String.valueOf(db.count("praises", "objectId", d.s("dynamicId"))),
                "isPraise", db.praised(c.myId(), d.s("dynamicId")) ? "1" : "0", "isFavorite", db.favorite(c.myId(), d.s("dynamicId")) ? "1" : "0",
                "shareUrl", "http://" + c.host + "/share/" + d.s("dynamicId")));
        return v;
    }

    /** A video, a video moment or a homework as VideoEntity. */
    static Map<String, Object> video(Call c, Row o) {
        Db db = c.db;
        String id, name, explain, url, image, type;
        if (o.get("dynamicId") != null) {
            id = o.s("dynamicId");
            name = explain = o.s("dynamicWords");
            url = o.s("dynamicVideo");
            image = Db.first(o.s("videoImage"), Call.split(o.s("dynamicPicture")).stream().findFirst().orElse(null));
            type = o.s("dynamicType");
        } else if (o.get("homeworkId") != null) {
            id = o.s("homeworkId");
            Row k = db.klass(db.schedule(o.s("scheduleId")) == null ? null : db.schedule(o.s("scheduleId")).s("classId"));
            name = (k == null ? "" : db.courseName(k) + " " + k.s("className") + " ") + o.s("scheduleDate");
            explain = Db.first(o.s("studentQuestion"), name);
            url = o.s("videoUrl");
            image = o.s("videoImage");
            type = "104";
        } else {
            id = o.s("videoId");
            name = o.s("videoName");
            explain = Db.first(o.s("videoExplain"), name);
            url = o.s("videoUrl");
            image = o.s("videoImage");
            type = o.s("type");
        }
        Row owner = db.user(o.s("userId"));
        Map<String, Object> v = UserRoutes.person(c, owner);
        Row office = db.get("offices", "officeId", Db.first(o.s("officeId"), db.officeOfCompany(o.s("companyId"))));
        Row company = db.get("companies", "companyId", o.s("companyId"));
        v.putAll(map("objectId", id, "videoId", id, "type", type, "videoName", name, "videoExplain", explain,
                "videoUrl", c.url(url), "videoCCID", Db.first(o.s("videoCCID"), url == null ? null : id), "videoImage", c.url(image),
                "videoType", Db.first(o.s("videoType"), o.s("format"), "1"), "videoTag", o.s("videoTag"), "videoSize", o.s("videoSize"),
                "videoPublic", Db.first(o.s("videoPublic"), "1"), "videoClick", String.valueOf(o.i("videoClick")),
                "videoLikenum", String.valueOf(db.count("praises", "objectId", id)), "videoUploadtime", Db.first(o.s("videoUploadtime"), o.s("createDate")),
                "isPraise", db.praised(c.myId(), id) ? 1 : 0, "isGuanzhu", c.myId() != null && db.follows(c.myId(), o.s("userId")) ? "1" : "0",
                "hasPerm", "1", "userVideoCount", String.valueOf(db.count("videos", "userId", o.s("userId"))),
                "officeName", office == null ? null : office.s("officeName"), "companyName", company == null ? null : company.s("companyName"),
                "shareUrl", "http://" + c.host + "/share/" + id, "nodata", false));
        if (o.get("homeworkId") != null) {
            v.putAll(map("homeworkId", id, "pigai", Db.first(o.s("pigai"), "0"), "studentQuestion", o.s("studentQuestion"),
                    "teacherAnswer", o.s("teacherAnswer"), "star", o.s("star"), "other", o.s("other"), "analysis", o.s("analysis"),
                    "liliang", o.s("liliang"), "lvdong", o.s("lvdong"), "xietiao", o.s("xietiao"), "yinyue", o.s("yinyue"),
                    "scheduleId", o.s("scheduleId"), "scheduleDate", o.s("scheduleDate"),
                    "hasPerm", db.klass(o.s("classId")).is("teacherId", c.myId()) ? "1" : "0"));
        }
        return v;
    }

    /** What a praise, comment or notice is about: {id, title, imagePath, content, type}. */
    static Map<String, Object> object(Call c, Row o) {
        Map<String, Object> v = o.get("dynamicId") != null ? dynamic(c, o) : video(c, o);
        String image = o.get("dynamicId") != null ? (((List<?>) v.get("dynamicPictureList")).isEmpty() ? (String) v.get("userAvatar")
                : (String) ((Map<?, ?>) ((List<?>) v.get("dynamicPictureList")).get(0)).get("img")) : (String) v.get("videoImage");
        String title = o.get("dynamicId") != null ? Db.first(o.s("dynamicWords"), o.s("hrefname"), "") : (String) v.get("videoExplain");
        return map("id", Db.first(o.s("dynamicId"), o.s("homeworkId"), o.s("videoId")), "title", title, "imagePath", image,
                "content", o.get("dynamicId") != null ? v.get("dynamicVideo") : v.get("videoUrl"), "type", Db.objectType(o),
                "videoType", v.get("videoType"));
    }

    static Map<String, Object> section(Call c, Row x) {
        Row video = c.db.get("videos", "videoId", x.s("videoId"));
        boolean done = c.myId() != null && c.db.t("progress").stream().anyMatch(p -> p.is("userId", c.myId()) && p.is("sectionId", x.s("sectionId")) && p.is("complete", "1"));
        return map("sectionId", x.s("sectionId"), "sectionName", x.s("sectionName"), "sectionTeacher", x.s("sectionTeacher"),
                "teacherAvatar", c.url(x.s("teacherAvatar")), "sectionScore", x.s("sectionScore"), "sectionDate", x.s("sectionDate"),
                "totalTime", x.s("totalTime"), "videoId", x.s("videoId"), "type", video == null ? "102" : video.s("type"),
                "videoName", video == null ? x.s("sectionName") : video.s("videoName"), "videoImage", c.url(video == null ? null : video.s("videoImage")),
                "complete", done ? "1" : "0", "header", x.s("sectionDate"));
    }

    static Map<String, Object> comment(Call c, Row r) {
        List<Row> replies = c.db.where("replies", "commentId", r.s("commentId"));
        return map("commentId", r.s("commentId"), "commentContent", r.s("content"), "createDate", r.s("createDate"),
                "replyCount", replies.size(), "user", UserRoutes.person(c, c.db.user(r.s("userId"))),
                "replyList", replies.stream().limit(2).map(x -> reply(c, x)).collect(Collectors.toList()));
    }

    static Map<String, Object> reply(Call c, Row r) {
        return map("replyId", r.s("replyId"), "commentId", r.s("commentId"), "replyContent", r.s("content"), "createDate", r.s("createDate"),
                "user", UserRoutes.person(c, c.db.user(r.s("userId"))), "replyUser", UserRoutes.person(c, c.db.user(r.s("replyUserId"))));
    }
}
