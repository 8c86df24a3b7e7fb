package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Comparator;

import static stubserver.AccountRoutes.member;
import static stubserver.AccountRoutes.mine;
import static stubserver.AccountRoutes.user;
import static stubserver.StubServer.*;

/**
 * The stand-in's answers for the community (posts, topics, comments, likes, follows) and for the
 * reviews and tips of malls and goods.
 */
final class CommunityRoutes {

    private CommunityRoutes() {
    }

    static String text(String base64) {
        try {
            return new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return base64;
        }
    }

    static JsonObject post(String id) {
        return find("posts", "id", id);
    }

    static JsonArray visiblePosts() {
        return sorted(where("posts", p -> count(p, "status") == 1), Comparator.comparing((JsonObject p) -> str(p, "createTime")).reversed());
    }

    static JsonObject commentView(JsonObject c) {
        JsonObject u = user(str(c, "memberId"));
        return with(c, "memberName", str(u, "nickName"), "memberIcon", str(u, "headicon"));
    }

    static JsonArray commentsOf(String postId) {
        return map(sorted(where("postComments", c -> postId.equals(str(c, "globalExposureId")) && count(c, "commentStatus") == 1),
                Comparator.comparing((JsonObject c) -> str(c, "commentTime")).reversed()), CommunityRoutes::commentView);
    }

    /** A post as every list and detail parses it (ArticleBean and its relatives). */
    static JsonObject article(JsonObject p, Req r) {
        JsonObject viewer = r.user();
        String id = str(p, "id");
        JsonObject author = user(str(p, "memberId"));
        JsonArray goods = new JsonArray();
        for (JsonElement g : p.getAsJsonArray("goodsIds")) {
            JsonObject x = ShopRoutes.goods(g.getAsString());
            if (x != null) {
                goods.add(ShopRoutes.goodBean(x, ""));
            }
        }
        JsonArray comments = commentsOf(id);
        JsonObject firstComments = page(comments, r.without("page", "pageNo").with("pageSize", "3"));
        return with(p, "userInfo", member(author, viewer), "managerType", str(author, "managerType"), "goodsList", goods, "commentList", firstComments,
                "commentCount", comments.size(), "praise", viewer != null && contains(list(viewer, "likes"), id),
                "favorite", viewer != null && contains(list(viewer, "favPosts"), id));
    }

    static JsonObject postPage(JsonArray posts, Req r) {
        JsonObject pg = page(posts, r);
        pg.add("data", map(pg.getAsJsonArray("data"), p -> article(p, r)));
        return pg;
    }

    static JsonArray ofMember(Req r, java.util.function.BiPredicate<JsonObject, JsonObject> test) {
        JsonObject m = r.has("memberId") ? user(r.s("memberId")) : r.user();
        return m == null ? null : filter(visiblePosts(), p -> test.test(m, p));
    }

    static JsonObject topicView(JsonObject t, Req r) {
        JsonObject u = r.user();
        String name = str(t, "name");
        return with(t, "attention", u != null && contains(list(u, "followTopics"), str(t, "id")),
                "useCount", filter(visiblePosts(), p -> str(p, "subnames").contains(name)).size());
    }

    /** Adds or removes the signed-in user's mark (like, favourite) on a post; returns the answer. */
    static Object mark(Req r, String field, String countField, boolean on, String okMessage) {
        JsonObject u = r.user();
        if (u == null) {
            return needLogin();
        }
        JsonObject p = post(r.s("infoId", "globalExposureId", "id"));
        if (p == null) {
            return unknown(r, "帖子不存在", "infoId", "globalExposureId");
        }
        String id = str(p, "id");
        boolean was = contains(list(u, field), id);
        boolean now = field.equals("likes") ? !was : on;
        toggle(u, field, id, now);
        if (was != now) {
            bump(p, countField, now ? 1 : -1);
            if (now && field.equals("likes") && !str(p, "memberId").equals(str(u, "id"))) {
                notify(5, str(p, "memberId"), str(u, "id"), "赞了你的晒单", id);
            }
        }
        return with(ok(null), "message", okMessage == null ? (now ? "点赞成功" : "已取消点赞") : okMessage);
    }

    static void notify(int type, String to, String from, String content, String postId) {
        table("messages").add(obj("id", newId("msg"), "type", type, "receiverid", to, "senderid", from, "content", content, "createtime", now(),
                "isread", 0, "globalExposureId", postId, "goodId", "", "mallId", ""));
    }

    static JsonArray pictures(Req r) {
        JsonArray out = new JsonArray();
        if (!r.has("picInfoList")) {
            return out;
        }
        for (JsonElement e : new JsonParser().parse(r.s("picInfoList")).getAsJsonArray()) {
            JsonObject p = e.isJsonObject() ? e.getAsJsonObject() : obj("picUrl", e.getAsString());
            String url = str(p, "picUrl");
            String video = str(p, "videoUrl");
            // a file that is not on the stand-in (uploaded to it or one of its images) shows its placeholder
            out.add(obj("picUrl", url.startsWith(base) ? url : base + "img/upload.png", "picW", p.has("picW") ? p.get("picW") : 750,
                    "picH", p.has("picH") ? p.get("picH") : 750, "picRealH", p.has("picH") ? p.get("picH") : 750, "longPic", false,
                    "videoUrl", video.isEmpty() || video.startsWith(base) ? video : base + "img/upload.png", "postVideo", p.has("postVideo") && p.get("postVideo").getAsBoolean(), "label", p.has("label") ? p.get("label") : new JsonArray()));
        }
        return out;
    }

    static JsonArray ids(String base64List) {
        JsonArray out = new JsonArray();
        for (String id : text(base64List).split(",")) {
            if (!id.trim().isEmpty()) {
                out.add(id.trim().replaceFirst("^(sku|spu)=", "").split("@")[0]); // the app sends linked goods as sku=<id> or spu=<id> (picked in its goods search), a mall page's id naming its mall too (g1@m1)
            }
        }
        return out;
    }

    static Object savePost(Req r, JsonObject u, JsonObject p) {
        if (r.s("content").isEmpty() && r.s("titleName").isEmpty()) {
            return fail("请输入内容");
        }
        if (wordsIn(text(r.s("titleName")) + text(r.s("content"))).size() > 0) {
            return fail("内容包含敏感词");
        }
        p.addProperty("titleName", r.s("titleName"));
        p.addProperty("content", r.s("content"));
        p.addProperty("subnames", r.s("subname"));
        p.addProperty("lableNames", r.s("lableName"));
        p.addProperty("position", r.s("position"));
        p.addProperty("positionAddress", r.s("positionAddress"));
        p.addProperty("thirdUrl", r.s("thirdUrl"));
        p.addProperty("buttonName", r.s("buttonName"));
        p.add("picInfoList", pictures(r));
        p.add("goodsIds", ids(r.s("goodsIds")));
        p.add("mallIds", ids(r.s("mallIds")));
        return with(ok(null), "id", str(p, "id"));
    }

    static JsonArray wordsIn(String text) {
        JsonArray out = new JsonArray();
        for (JsonElement w : db.getAsJsonObject("config").getAsJsonArray("sensitiveWords")) {
            if (text.contains(w.getAsString())) {
                out.add(w.getAsString());
            }
        }
        return out;
    }

    static JsonObject mallCommentView(JsonObject c) {
        JsonObject u = user(str(c, "memberId"));
        JsonArray replies = map(list(c, "replies"), x -> with(commentUser(x), "mallId", str(c, "mallId"), "originalId", str(c, "id")));
        return with(c, "memberName", str(u, "nickName"), "memberIcon", str(u, "headicon"), "commentVoList", replies);
    }

    static JsonObject commentUser(JsonObject c) {
        JsonObject u = user(str(c, "memberId"));
        return with(c, "memberName", str(u, "nickName"), "memberIcon", str(u, "headicon"));
    }

    static JsonObject goodsCommentView(JsonObject c) {
        JsonObject u = user(str(c, "memberId"));
        return with(c, "memberName", str(u, "nickName"), "memberIcon", str(u, "headicon"));
    }

    static void add() {
        // ---- post lists ----
        route(r -> ok(postPage(visiblePosts(), r)), "/globalExposure/pageList.html");
        route(r -> {
            String word = r.s("searchWord", "keyWord");
            return ok(postPage(filter(visiblePosts(), p -> word.isEmpty() || text(str(p, "titleName")).contains(word) || text(str(p, "content")).contains(word)
                    || str(p, "subnames").contains(word) || str(p, "lableNames").contains(word)), r));
        }, "/globalExposure/searchPageList.html");
        route(r -> {
            JsonArray posts = ofMember(r, (m, p) -> str(p, "memberId").equals(str(m, "id")) && (r.s("lableNames").isEmpty() || str(p, "lableNames").contains(r.s("lableNames"))));
            return posts == null ? needLogin() : ok(postPage(posts, r));
        }, "/globalExposure/pageListByMemeberId.html", "/globalExposure/searchPageListByMemberId.html");
        route(r -> {
            JsonArray posts = ofMember(r, (m, p) -> contains(list(m, "favPosts"), str(p, "id")));
            return posts == null ? needLogin() : ok(postPage(posts, r));
        }, "/favorite/favouriteGlobalExposureListByMemberId.html", "/favorite/favouriteGlobalExposureList.html");
        route(r -> ok(db.getAsJsonObject("config").get("postActivities")), "/globalExposure/activityList.html");
        route(r -> {
            JsonArray posts = ofMember(r, (m, p) -> str(p, "memberId").equals(str(m, "id")));
            return posts == null ? needLogin() : ok(obj("total", posts.size(), "globalExposureList", postPage(posts, r)));
        }, "/globalExposure/personalDynamic.html");
        route(r -> {
            JsonArray posts = ofMember(r, (m, p) -> contains(list(m, "favPosts"), str(p, "id")));
            return posts == null ? needLogin() : ok(obj("total", posts.size(), "globalExposureList", postPage(posts, r)));
        }, "/favorite/personalFavourite.html");
        route(r -> {
            JsonArray posts = ofMember(r, (m, p) -> contains(list(m, "likes"), str(p, "id")));
            return posts == null ? needLogin() : ok(obj("total", posts.size(), "globalExposureList", postPage(posts, r)));
        }, "/globalExposure/personalPraiseList.html");
        route(r -> {
            JsonObject u = r.user();
            JsonArray follows = u == null ? new JsonArray() : list(u, "follows");
            JsonArray people = map(where("users", x -> u == null || !str(x, "id").equals(str(u, "id")) && !contains(follows, str(x, "id"))), x -> member(x, u));
            return ok(obj("iAmConcerned", follows.size() > 0, "globalExposureList", postPage(filter(visiblePosts(), p -> contains(follows, str(p, "memberId"))), r),
                    "recommendMemberList", people));
        }, "/globalExposure/recommendMembers.html");
        // ---- a post ----
        route(r -> {
            JsonObject p = post(r.s("infoId", "globalExposureId", "id"));
            if (p == null || count(p, "status") != 1) {
                return unknown(r, "帖子不存在或已删除", "infoId", "globalExposureId");
            }
            bump(p, "clickCount", 1);
            JsonObject a = article(p, r);
            JsonObject u = r.user();
            a.addProperty("isShieldRights", u != null && "communityAdmin".equals(str(u, "managerType")) ? 1 : 0);
            return with(ok(a), "id", str(p, "id"));
        }, "/globalExposure/detial.html");
        route(r -> {
            JsonObject p = post(r.s("infoId", "globalExposureId"));
            return p == null ? unknown(r, "帖子不存在", "infoId") : ok(page(commentsOf(str(p, "id")), r));
        }, "/globalExposure/pageCommentList.html");
        mine((r, u) -> {
            JsonObject p = post(r.s("infoId", "globalExposureId"));
            if (p == null) {
                return unknown(r, "帖子不存在", "infoId");
            }
            if (r.s("commentContent").isEmpty()) {
                return fail("请输入评论内容");
            }
            JsonObject replied = r.has("replyedId") ? user(r.s("replyedId")) : null;
            JsonObject c = obj("id", newId("pc"), "globalExposureId", str(p, "id"), "memberId", str(u, "id"), "commentContent", r.s("commentContent"),
                    "commentStatus", 1, "commentTime", now(), "originalId", r.s("originalId"), "replyedId", r.s("replyedId"), "replayedName", str(replied, "nickName"),
                    "picInfoList", pictures(r));
            table("postComments").add(c);
            if (!str(p, "memberId").equals(str(u, "id"))) {
                notify(4, str(p, "memberId"), str(u, "id"), r.s("commentContent"), str(p, "id"));
            }
            return with(ok(commentView(c)), "message", "评论成功");
        }, "/globalExposure/comment.html");
        mine((r, u) -> {
            JsonObject c = find("postComments", "id", r.s("infoId", "commentId", "id"));
            if (c == null) {
                return unknown(r, "评论不存在", "commentId", "infoId");
            }
            JsonObject p = post(str(c, "globalExposureId"));
            if (!str(c, "memberId").equals(str(u, "id")) && !str(p, "memberId").equals(str(u, "id"))) {
                return fail("只能删除自己的评论");
            }
            remove("postComments", x -> x == c);
            return with(ok(null), "message", "删除成功");
        }, "/globalExposure/delComment.html");
        mine((r, u) -> {
            JsonObject c = find("postComments", "id", r.s("infoId", "commentId", "id"));
            if (c == null) {
                return unknown(r, "评论不存在", "commentId", "infoId");
            }
            c.addProperty("commentStatus", 0);
            return with(ok(null), "message", "已屏蔽");
        }, "/globalExposure/shieldGlobalExposureComment.html");
        mine((r, u) -> {
            JsonObject p = post(r.s("infoId", "globalExposureId"));
            if (p == null) {
                return unknown(r, "帖子不存在", "infoId");
            }
            p.addProperty("status", 0);
            return with(ok(null), "message", "已屏蔽");
        }, "/globalExposure/shieldGlobalExposure.html");
        mine((r, u) -> {
            JsonObject p = post(r.s("infoId", "globalExposureId"));
            if (p == null) {
                return unknown(r, "帖子不存在", "infoId");
            }
            if (!str(p, "memberId").equals(str(u, "id"))) {
                return fail("只能删除自己的帖子");
            }
            remove("posts", x -> x == p);
            remove("postComments", c -> str(c, "globalExposureId").equals(str(p, "id")));
            return with(ok(null), "message", "删除成功");
        }, "/globalExposure/delglobalExposure.html");
        mine((r, u) -> {
            if (r.s("commentId", "infoId", "globalExposureId", "id").isEmpty()) {
                return missing("id");
            }
            table("reports").add(obj("memberId", str(u, "id"), "target", r.s("commentId", "infoId", "globalExposureId", "id"), "reason", r.s("reportReason"), "time", now()));
            return with(ok(null), "message", "举报成功");
        }, "/globalExposure/report.html", "/globalExposure/commentReport.html", "/globalExposure/commentReport.html.html", "/mall/commentReport.html");
        mine((r, u) -> {
            JsonObject p = obj("id", newId("p"), "memberId", str(u, "id"), "createTime", now(), "clickCount", 0, "collectCount", 0, "praiseCount", 0,
                    "status", 1, "auditStatus", 1, "isShieldRights", 0, "weight", 0, "userType", "");
            Object answer = savePost(r, u, p);
            if (((JsonObject) answer).get("success").getAsBoolean()) {
                table("posts").add(p);
                bump(u, "kllVal", 10);
            }
            return answer;
        }, "/globalExposure/add.html");
        mine((r, u) -> {
            JsonObject p = post(r.s("id", "infoId"));
            if (p == null) {
                return unknown(r, "帖子不存在", "id");
            }
            if (!str(p, "memberId").equals(str(u, "id"))) {
                return fail("只能编辑自己的帖子");
            }
            return savePost(r, u, p);
        }, "/globalExposure/edit.html");
        route(r -> ok(wordsIn(r.s("content"))), "/globalExposure/findSensitiveWord.html");
        route(r -> mark(r, "likes", "praiseCount", true, null), "/globalExposure/addOrCancelPraise.html");
        route(r -> mark(r, "favPosts", "collectCount", true, "收藏成功"), "/favorite/addGlobalExposureFavorite.html");
        route(r -> mark(r, "favPosts", "collectCount", false, "已取消收藏"), "/favorite/delGlobalExposureFavorite.html");
        // ---- topics ----
        for (boolean follow : new boolean[]{true, false}) {
            mine((r, u) -> {
                JsonObject t = find("topics", "id", r.s("infoId", "id"));
                if (t == null) {
                    t = find("topics", "name", r.s("infoId", "name"));
                }
                if (t == null) {
                    return unknown(r, "话题不存在", "infoId");
                }
                toggle(u, "followTopics", str(t, "id"), follow);
                return with(ok(null), "message", follow ? "关注成功" : "已取消关注");
            }, follow ? "/globalExposure/addGlobalAttention.html" : "/globalExposure/cancleGlobalAttention.html");
        }
        mine((r, u) -> ok(page(map(where("topics", t -> contains(list(u, "followTopics"), str(t, "id"))), t -> with(topicView(t, r), "globalExposureList", null)), r)),
                "/globalExposure/myFocusByTypeList.html");
        route(r -> ok(page(map(where("topics", t -> true), t -> topicView(t, r)), r)), "/globalExposure/topicList.html");
        route(r -> {
            JsonObject t = find("topics", "name", r.s("name", "infoId"));
            if (t == null) {
                t = find("topics", "id", r.s("infoId", "name"));
            }
            if (t == null) {
                return unknown(r, "话题不存在", "name");
            }
            bump(t, "clickCount", 1);
            String name = str(t, "name");
            return ok(with(topicView(t, r), "globalExposureList", postPage(filter(visiblePosts(), p -> str(p, "subnames").contains(name)), r)));
        }, "/globalExposure/topicListDetail.html");
        route(r -> {
            JsonArray posts = visiblePosts();
            JsonObject g = ShopRoutes.goods("g1");
            return ok(obj("goodReview", obj("picUrl", str(g, "masterImage"), "name", "好物点评"), "globalExposureList", postPage(posts, r),
                    "themeLableInfoList", map(where("topics", t -> true), t -> pick(t, "picUrl", "id", "name"))));
        }, "/globalExposure/indexTopic.html");
        route(r -> ok(map(where("topics", t -> true), t -> topicView(t, r))), "/globalExposure/subNameList.html");
        route(r -> ok(map(where("topics", t -> matches(t, r.s("searchWord"), "name")), t -> topicView(t, r))), "/globalExposure/searchTopic.html");
        route(r -> {
            String word = r.s("searchWord"), type = r.s("searchType");
            JsonArray goods = map(where("goods", g -> matches(g, word, "name")), g -> pick(g, "id", "name"));
            JsonArray brands = map(where("brands", b -> matches(b, word, "name", "englishName")), b -> obj("brandId", str(b, "brandId"), "brandName", str(b, "name")));
            return ok(obj("goodsVoList", obj("data", "brand".equals(type) ? new JsonArray() : goods), "brandList", obj("data", "goods".equals(type) ? new JsonArray() : brands)));
        }, "/globalExposure/searchTagByType.html");
        // ---- goods reviews (posts that link goods) ----
        route(r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : table("goods")) {
                JsonObject g = e.getAsJsonObject();
                int uses = filter(visiblePosts(), p -> contains(p.getAsJsonArray("goodsIds"), str(g, "id"))).size();
                if (uses > 0) {
                    rows.add(obj("id", str(g, "id"), "useCount", uses, "baseGood", ShopRoutes.goodBean(g, "")));
                }
            }
            return ok(page(rows, r));
        }, "/globalExposure/goodCommentPraiseList.html");
        route(r -> {
            JsonObject g = ShopRoutes.goods(r.s("globalGoodsCommentId", "infoId", "id"));
            if (g == null) {
                return unknown(r, "商品不存在", "globalGoodsCommentId");
            }
            JsonArray posts = filter(visiblePosts(), p -> contains(p.getAsJsonArray("goodsIds"), str(g, "id")));
            return ok(obj("useCount", posts.size(), "clickCount", g.get("favoriteCount"), "baseGood", ShopRoutes.goodBean(g, ""), "globalExposureList", postPage(posts, r)));
        }, "/globalExposure/goodCommentPraiseDetial.html");
        route(r -> {
            JsonArray rows = new JsonArray();
            int i = 0;
            for (JsonElement e : sorted(table("goodsComments"), Comparator.comparing((JsonObject c) -> str(c, "commentTime")).reversed())) {
                JsonObject c = goodsCommentView(e.getAsJsonObject()), g = ShopRoutes.goods(str(c, "spuId"));
                rows.add(with(c, "goodsId", str(g, "id"), "goodsName", str(g, "name"), "goodsPic", str(g, "masterImage"), "brandName", str(ShopRoutes.brand(str(g, "brandId")), "name"),
                        "commentCount", where("goodsComments", x -> str(x, "spuId").equals(str(g, "id"))).size(), "index", i++, "userType", "",
                        "goodCommentPraiseList", null, "pageListCommonVoList", null));
            }
            return ok(page(rows, r));
        }, "/globalExposure/newPageListCommon.html");
        // ---- goods comments and tips ----
        route(r -> {
            String spu = r.s("spuId", "skuId", "goodsId");
            if (spu.isEmpty()) {
                return missing("spuId");
            }
            return ok(page(map(sorted(where("goodsComments", c -> spu.equals(str(c, "spuId"))),
                    Comparator.comparing((JsonObject c) -> str(c, "commentTime")).reversed()), CommunityRoutes::goodsCommentView), r));
        }, "/goodsComment/commentList.html");
        mine((r, u) -> {
            String spu = r.s("spuId", "skuId");
            if (ShopRoutes.goods(spu) == null) {
                return spu.isEmpty() ? missing("spuId") : fail("商品不存在");
            }
            if (r.s("comment").trim().isEmpty()) {
                return fail("请输入评论内容");
            }
            // the app sends its own id as replayedId for a plain comment too: only a comment with an originalId is a reply
            String to = r.s("originalId").isEmpty() ? "" : r.s("replayedId");
            JsonObject replied = user(to);
            table("goodsComments").add(obj("id", Integer.parseInt(newId("")), "spuId", spu, "mallId", r.s("mallId"), "memberId", str(u, "id"),
                    "comment", r.s("comment").trim(), "commentState", 1, "commentTime", now(), "replayedId", to, "replayedName", str(replied, "nickName"), "score", 5));
            return with(ok(null), "message", "评论成功");
        }, "/goodsComment/addComment.html");
        mine((r, u) -> {
            String id = r.s("commentId", "id");
            JsonObject c = find("goodsComments", "id", id);
            if (c == null) {
                return id.isEmpty() ? missing("commentId") : fail("评论不存在");
            }
            if (!str(c, "memberId").equals(str(u, "id"))) {
                return fail("只能删除自己的评论");
            }
            remove("goodsComments", x -> x == c);
            return with(ok(null), "message", "删除成功");
        }, "/goodsComment/delComment.html");
        mine((r, u) -> {
            String id = r.s("commentId", "id");
            JsonObject c = find("goodsComments", "id", id);
            if (c == null) {
                return id.isEmpty() ? missing("commentId") : fail("评论不存在");
            }
            c.addProperty("commentState", 0);
            return with(ok(null), "message", "已屏蔽");
        }, "/goodsComment/shieldComment.html");
        mine((r, u) -> {
            JsonObject g = ShopRoutes.goods(r.s("spuId", "skuId"));
            if (g == null) {
                return unknown(r, "商品不存在", "spuId");
            }
            if (r.s("text").trim().isEmpty()) {
                return fail("请输入内容");
            }
            JsonObject m = ShopRoutes.mall(r.s("mallId"));
            table("goodTips").add(obj("id", newId("t"), "spuId", str(g, "id"), "mallId", r.s("mallId"), "text", r.s("text").trim(), "type", "1",
                    "memberId", str(u, "id"), "headicon", str(u, "headicon"), "countryName", ShopRoutes.countryName(str(m, "countryId")), "status", "1",
                    "praiseCount", 0, "outcryCount", 0));
            return ok(null);
        }, "/goodTips/addGoodTips.html");
        mine((r, u) -> {
            JsonObject t = find("goodTips", "id", r.s("id"));
            if (t == null) {
                return unknown(r, "内容不存在", "id");
            }
            if (!str(t, "memberId").equals(str(u, "id"))) {
                return fail("只能修改自己的内容");
            }
            if (r.s("text").trim().isEmpty()) {
                return fail("请输入内容");
            }
            t.addProperty("text", r.s("text").trim());
            return ok(null);
        }, "/goodTips/updateGoodTips.html");
        mine((r, u) -> {
            JsonObject t = find("goodTips", "id", r.s("id"));
            if (t == null) {
                return unknown(r, "内容不存在", "id");
            }
            String key = "tip:" + str(t, "id");
            if (contains(list(u, "tipVotes"), key)) {
                return fail("您已评价过");
            }
            toggle(u, "tipVotes", key, true);
            bump(t, "2".equals(r.s("type")) || r.s("type").toLowerCase().contains("outcry") ? "outcryCount" : "praiseCount", 1);
            return ok(null);
        }, "/goodTips/goodTipsPraiseOrOutcry.html");
        // ---- mall reviews ----
        route(r -> {
            JsonObject m = ShopRoutes.mall(r.s("mallId"));
            if (m == null) {
                return unknown(r, "商场不存在", "mallId");
            }
            JsonArray all = where("mallComments", c -> str(c, "mallId").equals(str(m, "mallId")));
            String type = r.s("type");
            // scores are stars x 2 (4-5 stars 好评, 1-2 差评); appraising 1 marks a 优质 (essence) review
            java.util.function.Predicate<JsonObject> good = c -> count(c, "comprehensiveScore") >= 8, bad = c -> count(c, "comprehensiveScore") <= 4,
                    great = c -> count(c, "appraising") == 1, havePic = c -> c.getAsJsonArray("picInfoList").size() > 0;
            JsonArray shown = filter(all, "good".equals(type) ? good : "bad".equals(type) ? bad : "great".equals(type) ? great : "havePic".equals(type) ? havePic : c -> true);
            JsonObject info = with(ShopRoutes.mallView(m, r), "commentInfo", "");
            return ok(obj("goodCount", filter(all, good).size(), "greatCount", filter(all, great).size(),
                    "badCount", filter(all, bad).size(), "havePicCount", filter(all, havePic).size(),
                    "marketCommentInfoList", page(map(sorted(shown, Comparator.comparing((JsonObject c) -> str(c, "commentTime")).reversed()), CommunityRoutes::mallCommentView), r),
                    "mallInfo", info));
        }, "/mall/commentList.html");
        mine((r, u) -> {
            if (r.s("commentContent").isEmpty()) {
                return fail("请输入评价内容");
            }
            if (r.has("originalId")) {
                JsonObject c = find("mallComments", "id", r.s("originalId"));
                if (c == null) {
                    return fail("评价不存在");
                }
                JsonObject to = user(str(c, "memberId"));
                list(c, "replies").add(obj("id", newId("mr"), "memberId", str(u, "id"), "commentInfo", r.s("commentContent"), "replayedName", str(to, "nickName")));
                return with(ok(null), "message", "回复成功");
            }
            JsonObject m = ShopRoutes.mall(r.s("mallId"));
            if (m == null) {
                return unknown(r, "商场不存在", "mallId");
            }
            int score = Math.max(2, Math.min(10, r.i("comprehensiveScore", 10)));
            table("mallComments").add(obj("id", newId("mc"), "mallId", str(m, "mallId"), "memberId", str(u, "id"), "commentInfo", r.s("commentContent"),
                    "appraising", 0, "comprehensiveScore", score, "serviceScore", r.i("serviceScore", score),
                    "priceScore", r.i("priceScore", score), "environmentScore", r.i("environmentScore", score), "commentTime", now(), "originalId", "",
                    "replayedName", "", "picInfoList", pictures(r), "replies", new JsonArray()));
            return with(ok(null), "message", "评价成功");
        }, "/mall/comment.html");
        mine((r, u) -> {
            String id = r.s("id", "commentId");
            JsonObject c = find("mallComments", "id", id);
            if (c == null) {
                for (JsonElement e : table("mallComments")) {
                    JsonArray replies = list(e.getAsJsonObject(), "replies");
                    for (int i = 0; i < replies.size(); i++) {
                        JsonObject x = replies.get(i).getAsJsonObject();
                        if (str(x, "id").equals(id) && str(x, "memberId").equals(str(u, "id"))) {
                            replies.remove(i);
                            return with(ok(null), "message", "删除成功");
                        }
                    }
                }
                return id.isEmpty() ? missing("id") : fail("评价不存在");
            }
            if (!str(c, "memberId").equals(str(u, "id"))) {
                return fail("只能删除自己的评价");
            }
            remove("mallComments", x -> x == c);
            return with(ok(null), "message", "删除成功");
        }, "/mall/delComment.html");
    }
}
