/*
 * Answers the app's account requests from in-memory JSON tables (users, cart, messages, posts,
 * feedback) and a config object, through the helpers imported from StubServer. add() registers
 * each handler under one or more paths, and mine() wraps a handler so that it answers needLogin()
 * when the session has no user. member() and profile() build a user's JSON as a given viewer sees
 * it, and profile() blanks the mobile number unless the viewer is that user. Session fields carry
 * state between calls: smsMobile from the SMS request, verifiedMobile from the code check for
 * registration, and withdrawAmount from step2 for the final withdrawal.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import static stubserver.StubServer.*;

/**
 * The stand-in's answers for the account: login, register, SMS codes, profile, settings, friends,
 * favourites, the shopping list, messages, membership and cashback.
 */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static JsonObject user(String id) {
        return find("users", "id", id);
    }

    /** How the viewer relates to u: "mutualconcern", "concern" or "noconcern". */
    static String relation(JsonObject viewer, JsonObject u) {
        if (viewer == null || u == null) {
            return "noconcern";
        }
        boolean mine = contains(list(viewer, "follows"), str(u, "id")), theirs = contains(list(u, "follows"), str(viewer, "id"));
        return mine ? (theirs ? "mutualconcern" : "concern") : "noconcern";
    }

    static int fans(JsonObject u) {
        return where("users", x -> contains(list(x, "follows"), str(u, "id"))).size();
    }

    /** A member as lists show one (AttentionResponse.DataBean, ArticleBean.UserInfoBean, ...). */
    static JsonObject member(JsonObject u, JsonObject viewer) {
        if (u == null) {
            return null;
        }
        String remark = viewer == null ? "" : str(viewer.getAsJsonObject("remarks"), str(u, "id"));
        return with(pick(u, "id", "headicon", "nickName", "address", "nameIndex", "mobile", "managerType"), "remarkName", remark,
                "attentionType", relation(viewer, u), "fansCount", fans(u), "globalCount", where("posts", p -> str(p, "memberId").equals(str(u, "id"))).size(),
                "isCancelAttention", false);
    }

    /** The whole profile (login, register, user info and profile-edit answers). */
    static JsonObject profile(JsonObject u, JsonObject viewer) {
        JsonObject p = with(member(u, viewer), "sex", u.get("sex"), "age", u.get("age"), "birthday", str(u, "birthday"), "signature", str(u, "signature"),
                "email", str(u, "email"), "status", str(u, "status"), "bcpwd", str(u, "bcpwd"), "appType", str(u, "appType"), "actualScore", u.get("actualScore"),
                "experiencePoints", u.get("experiencePoints"), "backGroundUrl", str(u, "backGroundUrl"), "compareCountryId", str(u, "compareCountryId"),
                "passPortInfo", u.get("passPortInfo"), "attentionCount", list(u, "follows").size(),
                "friendCount", where("users", x -> "mutualconcern".equals(relation(u, x))).size(),
                "noReadMsgCount", where("messages", m -> str(m, "receiverid").equals(str(u, "id")) && count(m, "isread") == 0).size(),
                "praiseTotalCount", sum(where("posts", x -> str(x, "memberId").equals(str(u, "id"))), "praiseCount"), "footprint", null, "commonConcernList", new JsonArray(), "allowBuy", true, "allowLogin", true);
        if (viewer == null || !str(viewer, "id").equals(str(u, "id"))) {
            p.addProperty("mobile", "");
        }
        return p;
    }

    static JsonObject signedIn(Req r, JsonObject u) {
        r.login(u);
        return with(ok(profile(u, u)), "id", r.session.get("id").getAsString(), "message", "登录成功");
    }

    /** Whether the SMS code is the one the stand-in sends (config smsCode). */
    static boolean smsOk(Req r, String key) {
        // Every code check compares against the one configured value, so codes here are neither
        // tied to the number they were requested for nor expire.
        return r.s(key).equals(db.getAsJsonObject("config").get("smsCode").getAsString());
    }

    /** The user whose account on the platform (wx, qq, wb, alipay) is openid: bound in 账号管理 or at a third-party login. */
    static JsonObject thirdUser(String platform, String openid) {
        JsonArray found = where("users", u -> !openid.isEmpty() && openid.equals(str(u.getAsJsonObject("third"), platform)));
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** Keeps the user's account id on the platform (null takes it off). */
    static void setThird(JsonObject u, String platform, String openid) {
        if (!u.has("third")) {
            u.add("third", new JsonObject());
        }
        if (openid == null) {
            u.getAsJsonObject("third").remove(platform);
        } else {
            u.getAsJsonObject("third").addProperty(platform, openid);
        }
    }

    static JsonObject cartRow(JsonObject c) {
        JsonObject g = ShopRoutes.goods(str(c, "goodsId"));
        return obj("infoId", str(c, "infoId"), "amount", c.get("amount"), "buyStatus", c.get("buyStatus"), "createDate", str(c, "createDate"),
                "goodName", str(g, "name"), "good", ShopRoutes.goodBean(g, str(c, "mallId")));
    }

    static JsonArray byStatus(JsonArray rows, Req r) {
        return r.has("buyStatus") ? filter(rows, c -> str(c, "buyStatus").equals(r.s("buyStatus"))) : rows;
    }

    static JsonArray favourites(JsonObject u) {
        return map(list(u, "favGoods"), f -> {
            JsonObject g = ShopRoutes.goods(str(f, "goodsId"));
            return obj("id", str(f, "id"), "createDate", str(f, "createDate"), "goodName", str(g, "name"), "good", ShopRoutes.goodBean(g, str(f, "mallId")));
        });
    }

    static JsonObject message(JsonObject m, JsonObject viewer) {
        return with(m, "userInfo", member(user(str(m, "senderid")), viewer), "type", str(m, "type"));
    }

    static String week(Date d) {
        return new String[]{"日", "一", "二", "三", "四", "五", "六"}[dayOfWeek(d)];
    }

    private static int dayOfWeek(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return c.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /** The membership level the user's experience has reached (config vipLevels, lowest first) and the next one, or null at the top. */
    static JsonObject[] level(JsonObject u) {
        JsonObject at = null, next = null;
        for (JsonElement e : db.getAsJsonObject("config").getAsJsonArray("vipLevels")) {
            if (count(u, "experiencePoints") >= count(e.getAsJsonObject(), "needExp")) {
                at = e.getAsJsonObject();
            } else if (next == null) {
                next = e.getAsJsonObject();
            }
        }
        return new JsonObject[]{at, next};
    }

    /** What is still needed for the next level ("" at the top). */
    static String toNext(JsonObject u) {
        JsonObject next = level(u)[1];
        return next == null ? "" : "再获得" + (count(next, "needExp") - count(u, "experiencePoints")) + "经验升级" + str(next, "title");
    }

    /** The calorie records the user sees: the sample ones (config) and the user's own, newest first. */
    static JsonArray calories(JsonObject u) {
        // The sample records come from config, so every user sees the same ones alongside their
        // own; deepCopy keeps the addAll below from adding to the config array.
        JsonArray all = db.getAsJsonObject("config").getAsJsonArray("calorieRecords").deepCopy();
        all.addAll(list(u, "calorieRecords"));
        return sorted(all, (a, b) -> str(b, "recordDate").compareTo(str(a, "recordDate")));
    }

    interface UserRoute {
        Object answer(Req r, JsonObject u);
    }

    /** A route that needs a signed-in user: without one it answers the app's "please log in". */
    static void mine(UserRoute route, String... paths) {
        route(r -> {
            JsonObject u = r.user();
            return u == null ? needLogin() : route.answer(r, u);
        }, paths);
    }

    static void add() {
        // ---- sign in and out ----
        route(r -> {
            String account = r.s("account", "mobile");
            if (account.isEmpty() || r.s("password").isEmpty()) {
                return fail("请输入手机号和密码");
            }
            JsonObject u = find("users", "mobile", account);
            if (u == null) {
                return fail("该手机号尚未注册");
            }
            if (!r.s("password").equals(str(u, "password"))) {
                return fail("账号或密码错误");
            }
            return signedIn(r, u);
        }, "/login/accountLogin.html");
        route(r -> {
            r.logout();
            return with(ok(null), "message", "已退出登录");
        }, "/login/loginOut.html");
        route(r -> {
            if (r.s("openid", "unionId").isEmpty()) {
                return missing("openid");
            }
            JsonObject u = thirdUser(r.s("loginType"), r.s("openid", "unionId"));
            if (u == null) {
                JsonObject f = fail("请绑定手机号");
                f.addProperty("reCode", 1001);
                return f;
            }
            return signedIn(r, u);
        }, "/login/thirdLogin.html");
        route(r -> {
            if (!smsOk(r, "smsCode")) {
                return fail("验证码错误");
            }
            JsonObject u = find("users", "mobile", r.s("mobile"));
            if (u == null) {
                u = obj("id", newId("u"), "mobile", r.s("mobile"), "password", "", "nickName", "用户" + r.s("mobile").replaceAll(".*(\\d{4})$", "$1"), "nameIndex", "Y",
                        "headicon", base + "img/avatar-new.png", "sex", 0, "age", 0, "status", "normal", "managerType", "user", "bcpwd", "0", "remarks", new JsonObject());
                table("users").add(u);
            }
            setThird(u, r.s("loginType"), r.s("openid", "unionId"));
            if (!u.has("bind")) {
                u.add("bind", obj("wxBind", "0", "qqBind", "0", "wbBind", "0", "alipayBind", "0"));
            }
            u.getAsJsonObject("bind").addProperty(r.s("loginType") + "Bind", "1");
            return signedIn(r, u);
        }, "/login/bindMobile.html");
        // A fixed string that carries no real signature, whatever the request contains.
        route(r -> ok("app_id=stand-in&method=alipay.user.info.auth&sign=stand-in"), "/alipay/sign.html");
        // ---- SMS codes and registration ----
        route(r -> {
            String mobile = r.s("mobile");
            JsonObject u = r.user();
            if (!mobile.matches("1\\d{10}") && u != null) {
                mobile = str(u, "mobile");
            }
            if (!mobile.matches("1\\d{10}")) {
                return fail("请输入11位手机号");
            }
            String type = r.s("optType");
            if ("regist".equals(type) && find("users", "mobile", mobile) != null) {
                return fail("该手机号已注册");
            }
            if ("pwd".equals(type) && find("users", "mobile", mobile) == null) {
                return fail("该手机号尚未注册");
            }
            if (r.p.containsKey("imgCode") && r.s("imgCode").isEmpty()) {
                return fail("请输入图形验证码");
            }
            // No message is sent: the number is only kept in the session, and validateSmsCode
            // later requires the same number together with the configured code.
            r.session.addProperty("smsMobile", mobile);
            return with(ok(null), "message", "验证码已发送");
        }, "/validateCode/smsCdoe.html");
        route(r -> {
            if (!r.s("mobile").equals(str(r.session, "smsMobile")) || !smsOk(r, "smsCode")) {
                return fail("验证码错误");
            }
            r.session.addProperty("verifiedMobile", r.s("mobile"));
            return ok(null);
        }, "/validateCode/validateSmsCode.html");
        route(r -> {
            String mobile = str(r.session, "verifiedMobile");
            if (mobile.isEmpty()) {
                return fail("请先验证手机号");
            }
            if (r.s("nickName").isEmpty() || r.s("password").length() < 6) {
                return fail(r.s("nickName").isEmpty() ? "请输入昵称" : "密码至少6位");
            }
            if (find("users", "mobile", mobile) != null) {
                return fail("该手机号已注册");
            }
            JsonObject u = obj("id", newId("u"), "mobile", mobile, "password", r.s("password"), "nickName", r.s("nickName"), "nameIndex", "Z",
                    "headicon", base + "img/avatar-new.png", "sex", 0, "age", 0, "birthday", "", "signature", "", "address", "", "email", "", "status", "normal",
                    "managerType", "user", "bcpwd", "1", "appType", "android", "actualScore", 0, "experiencePoints", 0, "compareCountryId", "", "kllVal", 0,
                    "remarks", new JsonObject(), "bind", obj("wxBind", "0", "qqBind", "0", "wbBind", "0", "alipayBind", "0"));
            table("users").add(u);
            r.session.remove("verifiedMobile");
            return with(signedIn(r, u), "message", "注册成功");
        }, "/member/regist.html");
        route(r -> {
            JsonObject u = find("users", "mobile", r.s("mobile"));
            if (u == null) {
                return fail("该手机号尚未注册");
            }
            if (!smsOk(r, "smsCode")) {
                return fail("验证码错误");
            }
            if (r.s("password").length() < 6) {
                return fail("密码至少6位");
            }
            u.addProperty("password", r.s("password"));
            return with(ok(null), "message", "密码已重置");
        }, "/member/retrievePassWord.html");
        // ---- profile ----
        route(r -> {
            JsonObject viewer = r.user();
            String id = r.s("memberId", "infoId");
            JsonObject u = id.isEmpty() ? viewer : user(id);
            if (u == null) {
                return id.isEmpty() ? needLogin() : fail("用户不存在");
            }
            return ok(profile(u, viewer));
        }, "/member/userInfo.html");
        mine((r, u) -> {
            for (String k : new String[]{"nickName", "signature", "sex", "birthday", "address", "email", "headicon", "backGroundUrl"}) {
                if (r.p.containsKey(k)) {
                    if (k.equals("nickName") && r.s(k).trim().isEmpty()) {
                        return fail("昵称不能为空");
                    }
                    // pictures are the stand-in's own (it keeps no uploads)
                    u.addProperty(k, k.equals("headicon") || k.equals("backGroundUrl") ? base + "img/avatar-new.png" : r.p.get(k));
                }
            }
            return ok(profile(u, u));
        }, "/member/editUserInfo.html");
        mine((r, u) -> {
            if (r.s("realname").isEmpty() || r.s("passport").isEmpty()) {
                return missing(r.s("realname").isEmpty() ? "realname" : "passport");
            }
            u.add("passPortInfo", obj("memberId", str(u, "id"), "realname", r.s("realname"), "passport", r.s("passport")));
            return ok(null);
        }, "/member/addPassPortInfo.html", "/member/editPassPortInfo.html");
        // Apart from the token from UploadRoutes.token(), the id and managerType, every field here
        // is a fixed value.
        mine((r, u) -> ok(obj("uploadToken", UploadRoutes.token(), "managerType", str(u, "managerType"), "duration", 60, "goodsLinkPermission", true,
                "tips", "", "button", "", "id", str(u, "id"))), "/uploadToken/getUploadToken.html", "/member/getUserInfo.html");
        mine((r, u) -> {
            if (!r.p.containsKey("countryIds")) {
                return missing("countryIds");
            }
            u.addProperty("compareCountryId", r.s("countryIds"));
            return ok(null);
        }, "/member/setCompareCountry.html");
        mine((r, u) -> {
            if (r.s("content").trim().isEmpty()) {
                return fail("请输入反馈内容");
            }
            table("feedback").add(obj("memberId", str(u, "id"), "type", r.s("type"), "content", r.s("content"), "time", now()));
            return with(ok(null), "message", "感谢您的反馈");
        }, "/feedBack/feedback.html");
        route(r -> ok(conf("closeClause")), "/my/closeAccount/clause.html");
        mine((r, u) -> {
            if (!smsOk(r, "smsCode")) {
                return fail("验证码错误");
            }
            remove("users", x -> str(x, "id").equals(str(u, "id")));
            remove("cart", c -> str(c, "memberId").equals(str(u, "id")));
            r.logout();
            return with(ok(null), "message", "账号已注销");
        }, "/my/closeAccount.html");
        mine((r, u) -> ok(with(u.getAsJsonObject("bind"), "mobile", str(u, "mobile"), "idCard", str(u, "idCard").isEmpty() ? "0" : "1", "closeAccount", "1")), "/my/bindInfo.html");
        mine((r, u) -> {
            String type = r.s("bindType");
            if (type.isEmpty()) {
                return missing("bindType");
            }
            u.getAsJsonObject("bind").addProperty(type + "Bind", "1");
            setThird(u, type, r.s("openid", "unionId"));
            return ok(null);
        }, "/my/bind.html");
        mine((r, u) -> {
            String type = r.s("bindType");
            if (type.isEmpty()) {
                return missing("bindType");
            }
            u.getAsJsonObject("bind").addProperty(type + "Bind", "0");
            setThird(u, type, null);
            return ok(null);
        }, "/my/unbind.html");
        mine((r, u) -> {
            if (r.s("realName").isEmpty() || r.s("idCard").isEmpty()) {
                return missing(r.s("realName").isEmpty() ? "realName" : "idCard");
            }
            u.addProperty("realName", r.s("realName"));
            u.addProperty("idCard", r.s("idCard"));
            return ok(null);
        }, "/my/bindIdCard.html");
        mine((r, u) -> {
            if (!smsOk(r, "smsCode")) {
                return fail("验证码错误");
            }
            u.addProperty("idCard", "");
            return ok(null);
        }, "/my/unbindIdCard.html");
        mine((r, u) -> {
            if (!smsOk(r, "smsCode")) {
                return fail("验证码错误");
            }
            if (find("users", "mobile", r.s("mobile")) != null) {
                return fail("该手机号已被绑定");
            }
            u.addProperty("mobile", r.s("mobile"));
            return ok(null);
        }, "/my/changeBindMobile.html");
        // ---- my tab, membership, cashback ----
        route(r -> ok(db.getAsJsonObject("config").getAsJsonArray("menu")), "/my/center.html");
        mine((r, u) -> {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            return ok(with(conf("vipCard"), "memberLevelName", str(level(u)[0], "title"), "color", str(level(u)[0], "color"), "content", toNext(u),
                    "kllVal", num(u, "kllVal"), "openCard", true, "sign", contains(list(u, "signDays"), today)));
        }, "/my/card.html");
        route(r -> ok(conf("memberCenter")), "/member/center.html");
        mine((r, u) -> {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            String today = f.format(new Date());
            if (!contains(list(u, "signDays"), today)) {
                list(u, "signDays").add(today);
                bump(u, "experiencePoints", 5);
            }
            JsonArray days = new JsonArray();
            for (int i = -3; i <= 3; i++) {
                Date d = new Date(System.currentTimeMillis() + i * 86400000L);
                days.add(obj("week", week(d), "day", f.format(d).substring(5), "sign", contains(list(u, "signDays"), f.format(d))));
            }
            int exp = count(u, "experiencePoints");
            JsonObject[] level = level(u);
            int total = level[1] == null ? exp : count(level[1], "needExp");
            // validPeriod and nextDayExp are fixed values rather than derived from the user;
            // signing in adds 5 experience only on the first call of each calendar day.
            return ok(obj("headicon", str(u, "headicon"), "memberIcon", conf("vipCard").get("icon"), "userName", str(u, "nickName"),
                    "memberLevelName", str(level[0], "title"), "validPeriod", "2099-12-31", "barColor", str(level[0], "barColor"), "totalExp", total, "currentExp", exp,
                    "content", toNext(u), "nextLevelName", str(level[1], "title"), "needExp", total - exp, "days", list(u, "signDays").size(),
                    "nextDayExp", 5, "dateTitle", today, "kllVal", num(u, "kllVal"), "signRecords", days));
        }, "/member/signRecord.html");
        mine((r, u) -> {
            int exp = count(u, "experiencePoints");
            // Each card reports a fixed totalExp of 500, whatever that level's needExp is.
            JsonArray cards = map(db.getAsJsonObject("config").getAsJsonArray("vipLevels"), l -> obj("cardId", l.get("cardId"), "img", str(l, "img"), "title", str(l, "title"),
                    "color", str(l, "color"), "barColor", str(l, "barColor"), "detail", obj("desc", str(l, "title"), "current", exp >= count(l, "needExp") && (count(l, "needExp") > 0 || exp < 500),
                            "expiration", "2099-12-31", "totalExp", 500, "currentExp", exp, "content", "")));
            JsonArray rights = map(db.getAsJsonObject("config").getAsJsonArray("vipLevels"), l -> obj("cardId", l.get("cardId"), "title", str(l, "title"),
                    "rights", db.getAsJsonObject("config").get("vipRights")));
            return ok(obj("cardList", cards, "rightsList", rights, "getExpList", obj("title", "如何获得经验", "experience", db.getAsJsonObject("config").get("vipExperience"))));
        }, "/member/rights.html");
        // The experience records come from config, so every user sees the same list.
        mine((r, u) -> ok(page(db.getAsJsonObject("config").getAsJsonArray("expRecords"), r).get("data")), "/memberExp/detail.html");
        mine((r, u) -> {
            double gain = 0, use = 0;
            for (JsonElement e : calories(u)) {
                double v = Double.parseDouble(str(e.getAsJsonObject(), "val"));
                if (v > 0) {
                    gain += v;
                } else {
                    use -= v;
                }
            }
            return ok(obj("kllVal", String.valueOf(num(u, "kllVal")), "gain", String.valueOf(gain), "use", String.valueOf(use), "pastDue", "0"));
        }, "/score/scoreDetail.html");
        mine((r, u) -> ok(db.getAsJsonObject("config").get("calorieSearch")), "/score/search.html");
        mine((r, u) -> {
            String type = r.s("searchVal", "type");
            JsonArray rows = filter(calories(u), c -> type.isEmpty()
                    || ("keyword".equals(r.s("searchType")) ? matches(c, type, "title", "cause") : type.equals(str(c, "type"))));
            return ok(page(map(rows, c -> with(c, "memberId", str(u, "id"))), r).get("data"));
        }, "/score/list.html");
        mine((r, u) -> {
            // Only one fixed code is accepted, and once per user through the redeemed flag; it
            // adds 500 experience.
            if (!r.s("code").equals("GOLD2023") || u.has("redeemed")) {
                return fail(r.s("code").isEmpty() ? "请输入兑换码" : "兑换码无效或已使用");
            }
            u.addProperty("redeemed", true);
            bump(u, "experiencePoints", 500);
            return with(ok(null), "message", "兑换成功");
        }, "/convertCode/convertLevel.html");
        // the accounts the user has bound in account settings
        mine((r, u) -> ok(with(conf("withdrawal"), "mobile", str(u, "mobile"), "kllVal", num(u, "kllVal"),
                "isBindAlipay", "1".equals(str(u.getAsJsonObject("bind"), "alipayBind")),
                "isBindWecaht", "1".equals(str(u.getAsJsonObject("bind"), "wxBind")))), "/consumer/step1.html");
        mine((r, u) -> {
            double amount = r.has("amount") ? Double.parseDouble(r.s("amount")) : 0;
            if (amount < num(conf("withdrawal"), "minQuota") || amount > num(u, "kllVal")) {
                return fail(amount > num(u, "kllVal") ? "卡路里余额不足" : "最低提现" + (int) num(conf("withdrawal"), "minQuota") + "元");
            }
            r.session.addProperty("withdrawAmount", amount);
            r.session.addProperty("withdrawType", r.s("type"));
            return with(ok(obj("text", "将提现" + amount + "元", "mobile", str(u, "mobile"), "amount", String.valueOf(amount))), "isAli", !"wx".equals(r.s("type")));
        }, "/consumer/step2.html");
        mine((r, u) -> {
            if (!smsOk(r, "smsCode")) {
                return fail("验证码错误");
            }
            double amount = r.has("amount") ? Double.parseDouble(r.s("amount")) : num(r.session, "withdrawAmount");
            if (amount <= 0 || amount > num(u, "kllVal")) {
                return fail("卡路里余额不足");
            }
            // Nothing is paid out: the balance is reduced and rounded to cents, and a pending
            // record is added. For example, 12.5 minus 2.3 becomes round(1020.0…)/100 = 10.2.
            u.addProperty("kllVal", Math.round((num(u, "kllVal") - amount) * 100) / 100.0);
            // the app puts "+" before gains itself; a withdrawal is listed as its negative amount
            list(u, "calorieRecords").add(obj("id", Integer.parseInt(newId("")), "title", "提现", "val", String.valueOf(-amount).replaceAll("\\.0$", ""), "status", 2,
                    "cause", "wx".equals(r.s("type")) ? "提现到微信" : "提现到支付宝", "recordDate", now(), "scoreExplain", "审核中", "type", "use"));
            return ok(obj("withdrawalAccount", r.s("account").isEmpty() ? str(u, "mobile") : r.s("account"), "successTips", "提现申请已提交",
                    "errorTips", "", "withdrawalAmount", amount));
        }, "/consumer/kllVal.html");
        mine((r, u) -> ok(obj("actualScore", u.get("actualScore"), "totalScore", u.get("actualScore"), "userType", str(level(u)[0], "title"), "userTypeVal", str(level(u)[0], "title"),
                "scoreDetilList", page(db.getAsJsonObject("config").getAsJsonArray("scoreRecords"), r))), "/member/scoreCenter.html");
        mine((r, u) -> ok(page(db.getAsJsonObject("config").getAsJsonArray("scoreRecords"), r)), "/member/scoreList.html");
        route(r -> ok(db.getAsJsonObject("config").get("business")), "/contactUs/list.html");
        route(r -> ok(db.getAsJsonObject("config").get("customers")), "/customer/customerList.html");
        // ---- frequent travellers and payout records ----
        mine((r, u) -> ok(list(u, "travellers")), "/appUserActivity/list.html");
        mine((r, u) -> {
            JsonArray t = filter(list(u, "travellers"), x -> str(x, "id").equals(r.s("id")));
            return t.size() == 0 ? unknown(r, "记录不存在", "id") : ok(t.get(0));
        }, "/appUserActivity/getAppUserActivity.html");
        mine((r, u) -> {
            JsonObject t = obj("id", newId("a"));
            return saveTraveller(r, u, t, true);
        }, "/appUserActivity/addAppUserActivity.html");
        mine((r, u) -> {
            JsonArray t = filter(list(u, "travellers"), x -> str(x, "id").equals(r.s("id")));
            return t.size() == 0 ? unknown(r, "记录不存在", "id") : saveTraveller(r, u, t.get(0).getAsJsonObject(), false);
        }, "/appUserActivity/editAppUserActivity.html");
        mine((r, u) -> {
            JsonArray all = list(u, "travellers");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (str(all.get(i).getAsJsonObject(), "id").equals(r.s("id"))) {
                    all.remove(i);
                    return ok(null);
                }
            }
            return unknown(r, "记录不存在", "id");
        }, "/appUserActivity/deleteAppUserActivity.html");
        // ---- favourites ----
        mine((r, u) -> {
            JsonObject g = ShopRoutes.goods(r.s("skuId", "spuId", "goodsId"));
            if (g == null) {
                return unknown(r, "商品不存在", "skuId");
            }
            if (filter(list(u, "favGoods"), f -> str(f, "goodsId").equals(str(g, "id"))).size() == 0) {
                list(u, "favGoods").add(obj("id", newId("f"), "goodsId", str(g, "id"), "mallId", r.s("mallId"), "createDate", now()));
            }
            return with(ok(page(favourites(u), r)), "message", "收藏成功");
        }, "/favorite/addGoodsFavorite.html");
        mine((r, u) -> {
            String id = r.s("skuId", "spuId", "goodsId", "id").split("@")[0]; // a mall page's skuId also names the mall ("g1@m1")
            JsonArray favs = list(u, "favGoods");
            int before = favs.size();
            for (int i = favs.size() - 1; i >= 0; i--) {
                JsonObject f = favs.get(i).getAsJsonObject();
                if (id.equals(str(f, "goodsId")) || id.equals(str(f, "id"))) {
                    favs.remove(i);
                }
            }
            return id.isEmpty() ? missing("skuId") : before == favs.size() ? fail("未收藏该商品") : with(ok(null), "message", "已取消收藏");
        }, "/favorite/delGoodsFavorite.html");
        mine((r, u) -> ok(page(favourites(u), r)), "/favorite/favoriteGoodsList.html");
        // ---- shopping list and entrusts ----
        mine((r, u) -> {
            JsonObject g = ShopRoutes.goods(r.s("skuId", "spuId", "goodsId"));
            if (g == null) {
                return unknown(r, "商品不存在", "skuId");
            }
            String friend = r.s("friendId");
            if (!friend.isEmpty() && user(friend) == null) {
                return fail("好友不存在");
            }
            int amount = Math.max(1, r.i("buyCount", 1));
            String buyer = friend.isEmpty() ? str(u, "id") : friend, asker = friend.isEmpty() ? "" : str(u, "id");
            JsonArray same = where("cart", c -> str(c, "memberId").equals(buyer) && str(c, "askerId").equals(asker) && str(c, "goodsId").equals(str(g, "id")));
            if (same.size() > 0) {
                bump(same.get(0).getAsJsonObject(), "amount", amount);
            } else {
                String infoId = newId("c");
                table("cart").add(obj("infoId", infoId, "memberId", buyer, "askerId", asker, "goodsId", str(g, "id"), "mallId", r.s("mallId"),
                        "amount", amount, "buyStatus", friend.isEmpty() ? 0 : 2, "createDate", now()));
                if (!friend.isEmpty()) {
                    table("messages").add(obj("id", newId("msg"), "type", 2, "receiverid", friend, "senderid", str(u, "id"), "content", "请帮我带" + str(g, "name"),
                            "createtime", now(), "isread", 0, "relevanceid", infoId, "goodId", str(g, "id"), "mallId", r.s("mallId"), "amount", amount, "isaccept", null));
                }
            }
            return with(ok(null), "message", friend.isEmpty() ? "已加入购物清单" : "已委托好友代购");
        }, "/travelshopping/addShoppingList.html");
        mine((r, u) -> ok(map(byStatus(where("cart", c -> str(c, "memberId").equals(str(u, "id")) && str(c, "askerId").isEmpty()), r), AccountRoutes::cartRow)),
                "/travelshopping/myShoppingList.html");
        mine((r, u) -> {
            boolean mineAsked = "myEntrust".equals(r.s("entrustType"));
            String me = str(u, "id");
            JsonArray rows = byStatus(where("cart", c -> mineAsked ? str(c, "askerId").equals(me) : str(c, "memberId").equals(me) && !str(c, "askerId").isEmpty()), r);
            Map<String, JsonArray> byFriend = new LinkedHashMap<>();
            for (JsonElement e : rows) {
                JsonObject c = e.getAsJsonObject();
                byFriend.computeIfAbsent(mineAsked ? str(c, "memberId") : str(c, "askerId"), k -> new JsonArray()).add(cartRow(c));
            }
            JsonArray out = new JsonArray();
            byFriend.forEach((friend, goods) -> out.add(obj("userInfo", member(user(friend), u), "travelShoppingGoodsVoList", goods)));
            return ok(out);
        }, "/travelshopping/entrustShoppingList.html");
        mine((r, u) -> {
            String me = str(u, "id");
            if (!r.has("infoId")) {
                return missing("infoId");
            }
            return remove("cart", c -> str(c, "infoId").equals(r.s("infoId")) && (str(c, "memberId").equals(me) || str(c, "askerId").equals(me)))
                    ? with(ok(null), "message", "删除成功") : fail("清单记录不存在");
        }, "/travelshopping/delete.html");
        mine((r, u) -> {
            JsonObject c = cartItem(r, u);
            if (c == null) {
                return unknown(r, "清单记录不存在", "infoId");
            }
            c.addProperty("buyStatus", r.has("buyStatus") ? r.i("buyStatus", 0) : 1);
            return ok(null);
        }, "/travelshopping/changeStatus.html");
        mine((r, u) -> {
            JsonObject c = cartItem(r, u);
            if (c == null) {
                return unknown(r, "清单记录不存在", "infoId");
            }
            if (r.i("buyCount", 0) < 1) {
                return fail("数量至少为1");
            }
            c.addProperty("amount", r.i("buyCount", 1));
            return ok(null);
        }, "/travelshopping/changeBuyCount.html");
        // ---- friends ----
        route(r -> {
            JsonObject viewer = r.user();
            String word = r.s("searchWord");
            if (word.isEmpty()) {
                return missing("searchWord");
            }
            return ok(with(page(map(where("users", u -> (viewer == null || !str(u, "id").equals(str(viewer, "id")))
                    && (matches(u, word, "nickName") || word.equals(str(u, "mobile")))), u -> member(u, viewer)), r), "nameIndex", ""));
        }, "/member/searchMemeber.html");
        route(r -> {
            JsonObject viewer = r.user();
            JsonObject of = r.has("memberId") ? user(r.s("memberId")) : viewer;
            if (of == null) {
                return r.has("memberId") ? fail("用户不存在") : needLogin();
            }
            String type = r.s("friendType", "attentionType"), word = r.s("searchWord");
            JsonArray people = where("users", u -> {
                boolean follows = contains(list(of, "follows"), str(u, "id")), fan = contains(list(u, "follows"), str(of, "id"));
                return !str(u, "id").equals(str(of, "id")) && matches(u, word, "nickName", "nameIndex")
                        && (type.equals("fans") ? fan : type.equals("mutualattention") ? follows && fan : type.isEmpty() || follows);
            });
            return ok(with(page(map(people, u -> member(u, viewer)), r), "nameIndex", ""));
        }, "/member/memberListByType.html");
        mine((r, u) -> {
            JsonObject other = user(r.s("memberId", "infoId", "friendId"));
            if (other == null) {
                return unknown(r, "用户不存在", "memberId", "infoId");
            }
            if (str(other, "id").equals(str(u, "id"))) {
                return fail("不能关注自己");
            }
            toggle(u, "follows", str(other, "id"), true);
            if (r.has("remarkName")) {
                u.getAsJsonObject("remarks").addProperty(str(other, "id"), r.s("remarkName"));
            }
            return with(ok(null), "message", "关注成功");
        }, "/member/addAttention.html");
        mine((r, u) -> {
            JsonObject other = user(r.s("memberId", "infoId", "friendId"));
            if (other == null) {
                return unknown(r, "用户不存在", "memberId", "infoId");
            }
            toggle(u, "follows", str(other, "id"), false);
            return with(ok(null), "message", "已取消关注");
        }, "/member/cancelAttention.html");
        mine((r, u) -> {
            Map<String, JsonArray> byIndex = new LinkedHashMap<>();
            for (String entry : r.s("linkPeoples").split(",")) {
                String phone = entry.contains("|") ? entry.substring(entry.indexOf('|') + 1) : entry;
                JsonObject other = phone.isEmpty() ? null : find("users", "mobile", phone);
                if (other != null && !str(other, "id").equals(str(u, "id"))) {
                    byIndex.computeIfAbsent(str(other, "nameIndex"), k -> new JsonArray()).add(with(member(other, u), "mobile", phone));
                }
            }
            JsonArray out = new JsonArray();
            byIndex.forEach((k, v) -> out.add(obj("nameIndex", k, "linkPeopleList", v)));
            return ok(out);
        }, "/member/checkLinkPeople.html");
        // The theme list is the config value's JSON text with brackets and quotes stripped and
        // split on commas.
        mine((r, u) -> ok(page(arr((Object[]) db.getAsJsonObject("config").get("themes").toString().replaceAll("[\\[\\]\"]", "").split(",")), r)), "/member/themeList.html");
        // ---- messages ----
        mine((r, u) -> {
            String me = str(u, "id");
            String[][] kinds = {{"1", "杰西卡通知"}, {"3", "购物通知"}, {"4", "评论"}, {"5", "赞"}, {"2", "购物请求"}, {"6", "已关注用户通知"}};
            JsonArray out = new JsonArray();
            for (String[] k : kinds) {
                JsonArray ms = sortedByTime(where("messages", m -> str(m, "receiverid").equals(me) && str(m, "type").equals(k[0])));
                JsonObject last = ms.size() == 0 ? null : ms.get(0).getAsJsonObject();
                out.add(obj("typeName", k[1], "messageType", Integer.parseInt(k[0]), "messageCount", filter(ms, m -> count(m, "isread") == 0).size(),
                        "messageTime", str(last, "createtime"), "messageContent", last == null ? null
                        : "6".equals(k[0]) ? CommunityRoutes.text(str(last, "content")) : str(last, "content")));
            }
            return ok(out);
        }, "/messages/center.html");
        messageList("/messages/systemList.html", 1);
        messageList("/messages/praiseList.html", 5);
        messageList("/messages/newCommentList.html", 4);
        mine((r, u) -> ok(page(map(sortedByTime(where("messages", m -> str(m, "receiverid").equals(str(u, "id")) && count(m, "type") == 2)), m -> {
            JsonObject g = ShopRoutes.goods(str(m, "goodId"));
            return obj("userInfo", member(user(str(m, "senderid")), u), "goodName", str(g, "name"), "goodsInfo", ShopRoutes.goodBean(g, str(m, "mallId")),
                    "messageInfo", with(m, "mall", str(m, "mallId"), "receiverdel", 0, "senderdel", 0, "sendtime", str(m, "createtime"), "createTime", str(m, "createtime")));
        }), r)), "/messages/shoppingList.html");
        mine((r, u) -> {
            String me = str(u, "id");
            JsonArray ms = where("messages", m -> str(m, "receiverid").equals(me) && (r.has("msgId") ? str(m, "id").equals(r.s("msgId"))
                    : !r.has("msgType") || str(m, "type").equals(r.s("msgType"))));
            ms.forEach(m -> m.getAsJsonObject().addProperty("isread", 1));
            return ms.size() == 0 && r.has("msgId") ? fail("消息不存在") : ok(null);
        }, "/messages/read.html");
        mine((r, u) -> {
            String me = str(u, "id");
            if (!r.has("msgId") && !r.has("msgType")) {
                return missing("msgId");
            }
            boolean gone = remove("messages", m -> str(m, "receiverid").equals(me) && (r.has("msgId") ? str(m, "id").equals(r.s("msgId")) : str(m, "type").equals(r.s("msgType"))));
            return gone ? with(ok(null), "message", "删除成功") : fail("消息不存在");
        }, "/messages/delete.html");
        mine((r, u) -> {
            JsonObject m = find("messages", "id", r.s("msgId"));
            if (m == null || !str(m, "receiverid").equals(str(u, "id"))) {
                return unknown(r, "消息不存在", "msgId");
            }
            boolean accept = "1".equals(r.s("accOrRef")) || "acc".equals(r.s("accOrRef"));
            m.addProperty("isaccept", accept ? "1" : "0");
            m.addProperty("isread", 1);
            if (!accept) {
                remove("cart", c -> str(c, "infoId").equals(str(m, "relevanceid")));
            } else {
                // 委托中 (2) becomes 未购买 (0) once the friend takes it on
                where("cart", c -> str(c, "infoId").equals(str(m, "relevanceid")) && count(c, "buyStatus") == 2).forEach(c -> c.getAsJsonObject().addProperty("buyStatus", 0));
            }
            return with(ok(null), "message", accept ? "已接受" : "已拒绝");
        }, "/messages/accOrRef.html");
        mine((r, u) -> ok(page(map(sortedByTime(where("messages", m -> str(m, "receiverid").equals(str(u, "id")) && count(m, "type") == 6)), m -> {
            JsonObject s = user(str(m, "senderid"));
            return with(pick(s, "id", "headicon", "mobile", "nickName"), "fansCount", fans(s), "globalCount", where("posts", p -> str(p, "memberId").equals(str(s, "id"))).size(),
                    "message", with(m, "type", 6, "receiverdel", 0, "senderdel", 0, "sendtime", str(m, "createtime"), "createTime", str(m, "createtime"), "mall", null));
        }), r)), "/messages/attentionUserNotify.html");
    }

    static JsonObject cartItem(Req r, JsonObject u) {
        String me = str(u, "id");
        JsonArray c = where("cart", x -> str(x, "infoId").equals(r.s("infoId")) && (str(x, "memberId").equals(me) || str(x, "askerId").equals(me)));
        return c.size() == 0 ? null : c.get(0).getAsJsonObject();
    }

    static JsonArray sortedByTime(JsonArray ms) {
        return sorted(ms, (a, b) -> str(b, "createtime").compareTo(str(a, "createtime")));
    }

    static void messageList(String path, int type) {
        mine((r, u) -> ok(page(map(sortedByTime(where("messages", m -> str(m, "receiverid").equals(str(u, "id")) && count(m, "type") == type)), m -> {
            JsonObject p = find("posts", "id", str(m, "globalExposureId"));
            JsonObject pic = p == null || p.getAsJsonArray("picInfoList").size() == 0 ? null : p.getAsJsonArray("picInfoList").get(0).getAsJsonObject();
            return with(message(m, u), "picUrl", pic == null ? null : pick(pic, "picUrl", "picW", "picH"));
        }), r)), path);
    }

    static Object saveTraveller(Req r, JsonObject u, JsonObject t, boolean add) {
        if (r.s("mobile").isEmpty() && r.s("email").isEmpty() && r.s("passportNo").isEmpty() && r.s("bankCardNumber").isEmpty()
                && r.s("alipaynumber").isEmpty() && r.s("wxnumber").isEmpty()) {
            return fail("请至少填写一项信息");
        }
        for (String k : new String[]{"mobile", "mobile2", "email", "passportNo", "bankCardName", "bankCardNumber", "alipayName", "alipaynumber", "wxnumber"}) {
            t.addProperty(k, r.s(k));
        }
        boolean dflt = "true".equals(r.s("defaultSetting")) || "1".equals(r.s("defaultSetting"));
        if (dflt) {
            list(u, "travellers").forEach(x -> x.getAsJsonObject().addProperty("defaultSetting", false));
        }
        t.addProperty("defaultSetting", dflt);
        if (add) {
            list(u, "travellers").add(t);
        }
        return with(ok(null), "id", str(t, "id"));
    }
}
