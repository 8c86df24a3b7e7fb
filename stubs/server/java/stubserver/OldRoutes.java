/*
 * Registers handlers for paths of the form /json/<name>.html and answers them from the tables that
 * StubServer helpers such as find, where and table reach, renaming fields to the keys these
 * screens read. open wraps a plain route, and mine hands a handler that takes a request and a user
 * to AccountRoutes.mine. friend, row and shopRow build the person, goods and cart rows that
 * several handlers share. Many handlers branch on a connector, optType or entrustType parameter,
 * and the sign-up flow keeps smsMobile and verifiedMobile in the session from one step to the
 * next.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import static stubserver.AccountRoutes.user;
import static stubserver.StubServer.*;

/**
 * The stand-in's answers for the older generation (utils/net/NetHttpClient, /json/*.html): the same
 * store under that generation's field names. Its screens read "message" texts such as "删除成功！",
 * so those are answered word for word.
 */
final class OldRoutes {

    private OldRoutes() {
    }

    static JsonObject friend(JsonObject u, JsonObject viewer) {
        String remark = viewer == null ? "" : str(viewer.getAsJsonObject("remarks"), str(u, "id"));
        return obj("userId", str(u, "id"), "userName", str(u, "nickName"), "headIcon", str(u, "headicon"), "sex", str(u, "sex"), "age", str(u, "age"),
                "signature", str(u, "signature"), "footPrint", str(u, "address"), "remark", remark.isEmpty() ? str(u, "nickName") : remark, "nameIndex", str(u, "nameIndex"));
    }

    /** A goods row of the older lists (upper-case keys as that generation's screens read them). */
    static JsonObject row(JsonObject g) {
        JsonObject o = ShopRoutes.offer(g, "");
        return obj("NO", str(g, "id"), "NAME", str(g, "name"), "GOODS_PICTURE", str(g, "masterImage"), "SELL_PRICE", num(o, "ratioPrice"),
                "LOWESTPRICE", num(o, "ratioPrice"), "ATTENTION_COUNT", g.get("favoriteCount"), "goodsStatus", "1");
    }

    static JsonObject shopRow(JsonObject c) {
        JsonObject g = ShopRoutes.goods(str(c, "goodsId"));
        JsonObject o = ShopRoutes.offer(g, str(c, "mallId"));
        return obj("infoId", str(c, "infoId"), "amount", str(c, "amount"), "buyStatus", str(c, "buyStatus"), "createDate", str(c, "createDate"),
                "goodsNo", str(g, "id"), "goodsName", str(g, "name"), "goodsPic", str(g, "masterImage"), "brandName", str(ShopRoutes.brand(str(g, "brandId")), "name"),
                "goodsSellPrice", num(o, "sellPrice"), "goodsSellCnyPrice", num(o, "ratioPrice"), "goodsThirdDomain", str(o, "mallId"), "goodsStatus", "1");
    }

    static JsonObject share() {
        return pick(conf("share"), "shareTitle", "shareUrl", "shareImgUrl", "shareContent");
    }

    static void mine(AccountRoutes.UserRoute route, String path) {
        AccountRoutes.mine(route, "/json/" + path + ".html");
    }

    static void open(Route route, String path) {
        route(route, "/json/" + path + ".html");
    }

    static void add() {
        open(r -> {
            JsonObject u;
            if ("1".equals(r.s("loginType")) || r.has("msisdn")) {
                u = find("users", "mobile", r.s("msisdn"));
                if (u == null || !r.s("password").equals(str(u, "password"))) {
                    return fail(u == null ? "该手机号尚未注册" : "账号或密码错误");
                }
            } else {
                u = AccountRoutes.thirdUser(r.s("loginType"), r.s("openid"));
                if (u == null) {
                    return fail("请先使用手机号注册并绑定");
                }
            }
            r.login(u);
            return with(ok(obj("userId", str(u, "id"))), "id", r.session.get("id").getAsString(), "message", "登录成功");
        }, "memberLoginJson");
        open(r -> {
            r.logout();
            return with(ok(null), "message", "退出成功");
        }, "menberLoginOutJson");
        open(r -> {
            String connector = r.s("connector");
            if ("1".equals(connector)) {
                if (!r.s("msisdn").matches("1\\d{10}")) {
                    return fail("请输入11位手机号");
                }
                boolean known = find("users", "mobile", r.s("msisdn")) != null;
                if ("reg".equals(r.s("optType")) && known || "pwd".equals(r.s("optType")) && !known) {
                    return fail(known ? "该手机号已注册" : "该手机号尚未注册");
                }
                r.session.addProperty("smsMobile", r.s("msisdn"));
                return with(ok(null), "message", "验证码已发送");
            }
            if ("2".equals(connector)) {
                if (!r.s("msisdn").equals(str(r.session, "smsMobile")) || !r.s("valCode").equals(db.getAsJsonObject("config").get("smsCode").getAsString())) {
                    return fail("验证码错误");
                }
                r.session.addProperty("verifiedMobile", r.s("msisdn"));
                return ok(null);
            }
            if ("3".equals(connector)) {
                String mobile = str(r.session, "verifiedMobile");
                if (mobile.isEmpty()) {
                    return fail("请先验证手机号");
                }
                if (r.s("password").length() < 6) {
                    return fail("密码至少6位");
                }
                JsonObject u = find("users", "mobile", mobile);
                if ("reg".equals(r.s("optType"))) {
                    if (u != null) {
                        return fail("该手机号已注册");
                    }
                    u = obj("id", newId("u"), "mobile", mobile, "password", r.s("password"), "nickName", r.s("username").isEmpty() ? mobile : r.s("username"),
                            "nameIndex", "Z", "headicon", base + "img/avatar-new.png", "sex", 0, "age", 0, "status", "normal", "managerType", "user", "bcpwd", "1",
                            "remarks", new JsonObject(), "bind", obj("wxBind", "0", "qqBind", "0", "wbBind", "0", "alipayBind", "0"));
                    table("users").add(u);
                    r.login(u);
                    return with(ok(obj("userId", str(u, "id"))), "id", r.session.get("id").getAsString(), "message", "注册成功");
                }
                if (u == null) {
                    return fail("该手机号尚未注册");
                }
                u.addProperty("password", r.s("password"));
                return with(ok(null), "message", "密码修改成功");
            }
            return missing("connector");
        }, "regOrPwdJson");
        mine((r, u) -> ok(with(friend(u, u), "birthday", str(u, "birthday"), "friendsCount", list(u, "follows").size(),
                "noReadeMessageCount", where("messages", m -> str(m, "receiverid").equals(str(u, "id")) && count(m, "isread") == 0).size())), "getUserInfoJson");
        mine((r, u) -> {
            String type = r.s("optType");
            String field = "username".equals(type) ? "nickName" : "headIcon".equals(type) ? "headicon" : type;
            if (type.isEmpty() || !r.p.containsKey(type)) {
                return missing(type.isEmpty() ? "optType" : type);
            }
            u.addProperty(field, "headicon".equals(field) ? base + "img/avatar-u1.png" : r.s(type));
            return with(ok(null), "message", "修改成功");
        }, "editUserInfoJson");
        open(r -> ok(null), "checkEquipmentInfo");
        open(r -> ok(share()), "shareInfo");
        route(r -> with(share(), "success", true, "message", "", "reCode", "200", "obj", null), "/json/getShareTopicInfoJson.html");
        // ---- goods ----
        open(r -> {
            String connector = r.s("connector");
            if ("2".equals(connector)) {
                JsonObject g = ShopRoutes.goods(r.s("goodsNo"));
                if (g == null) {
                    return unknown(r, "信息不存在！", "goodsNo");
                }
                JsonObject u = r.user();
                Map<String, JsonArray> byCountry = new LinkedHashMap<>();
                for (JsonElement e : ShopRoutes.offers(g)) {
                    JsonObject o = e.getAsJsonObject();
                    byCountry.computeIfAbsent(str(o, "countryId"), k -> new JsonArray()).add(obj("id", str(o, "mallId"), "mall", str(o, "mallName"),
                            "city", str(o, "countryName"), "third_domain", str(o, "mallId"), "currency_type", str(o, "currencyType"),
                            "sell_price", num(o, "sellPrice"), "rateio_price", num(o, "ratioPrice"), "goodsStatus", "1"));
                }
                JsonArray deputy = new JsonArray();
                byCountry.forEach((c, malls) -> {
                    JsonObject first = malls.get(0).getAsJsonObject();
                    deputy.add(obj("country", ShopRoutes.countryName(c), "country_index", str(ShopRoutes.country(c), "initial"), "currency_type", str(first, "currency_type"),
                            "sell_price", first.get("sell_price"), "rateio_price", first.get("rateio_price"), "goodsStatus", "1", "innerMallList", malls));
                });
                JsonObject best = ShopRoutes.offer(g, "");
                boolean fav = u != null && filter(list(u, "favGoods"), f -> str(f, "goodsId").equals(str(g, "id"))).size() > 0;
                return ok(obj("goodsNo", str(g, "id"), "goodsName", str(g, "name"), "goodsDesc", str(g, "description"), "goodsPicture", str(g, "masterImage"),
                        "sellPrice", num(best, "ratioPrice"), "lowestPrice", num(best, "ratioPrice"), "lowestCountry", str(best, "countryName"), "relevancyCount", "0",
                        "attentionCount", str(g, "favoriteCount"), "isFavorite", fav ? "1" : "0", "sunrise", "1", "deputyGoods", deputy,
                        "goodsProp", arr(obj("id", "1", "goodsNo", str(g, "id"), "propItemNo", "upc", "propItemName", "条码", "propItemValue", str(g, "code")))));
            }
            JsonArray goods = ShopRoutes.goodsFor(r.with("categoryId", r.s("categoryNo", "categoryId")).with("brandId", r.s("brandNo", "brandId")));
            JsonObject pg = page(goods, r);
            pg.add("data", map(pg.getAsJsonArray("data"), OldRoutes::row));
            pg.addProperty("rowCount", goods.size());
            return ok(pg);
        }, "globalPriceComparisonJson");
        open(r -> {
            String parent = r.s("parentNo", "categoryNo");
            JsonArray cats = parent.isEmpty() ? where("categories", c -> str(c, "parentId").isEmpty()) : ShopRoutes.children(parent);
            return ok(obj("categoryList", map(cats, c -> obj("categoryNo", str(c, "categoryId"), "categoryName", str(c, "categoryName"), "categoryPicUrl", str(c, "categorypicUrl")))));
        }, "getCategoryList");
        open(r -> {
            JsonArray brands = ShopRoutes.brandsFor(r.with("categoryId", r.s("categoryNo", "parentNo")));
            Map<String, JsonArray> byIndex = new LinkedHashMap<>();
            JsonArray hot = new JsonArray();
            for (JsonElement e : brands) {
                JsonObject b = e.getAsJsonObject();
                JsonObject v = obj("brandNo", str(b, "brandId"), "no", str(b, "brandId"), "brandName", str(b, "englishName"), "chineseName", str(b, "chineseName"),
                        "brandPicUrl", str(b, "brandPicUrl"), "showField", str(b, "chineseName"), "brandIndex", str(b, "brandIndex"));
                byIndex.computeIfAbsent(str(b, "brandIndex"), k -> new JsonArray()).add(v);
                if ("1".equals(str(b, "recommend"))) {
                    hot.add(v);
                }
            }
            JsonArray groups = new JsonArray();
            byIndex.forEach((k, v) -> groups.add(obj("brandIndex", k, "brandList", v)));
            return ok(obj("hotBrandList", hot, "brandListInfo", groups));
        }, "getBrandInfoList");
        mine((r, u) -> {
            String connector = r.s("connector");
            if ("1".equals(connector)) {
                JsonObject pg = page(list(u, "favGoods"), r);
                pg.add("data", map(pg.getAsJsonArray("data"), f -> {
                    JsonObject g = ShopRoutes.goods(str(f, "goodsId"));
                    JsonObject o = ShopRoutes.offer(g, str(f, "mallId"));
                    return obj("id", str(f, "id"), "userId", str(u, "id"), "goodsNo", str(g, "id"), "goodsName", str(g, "name"), "goodsPic", str(g, "masterImage"),
                            "brandNo", str(g, "brandId"), "brandName", str(ShopRoutes.brand(str(g, "brandId")), "name"), "sellPrice", num(o, "ratioPrice"),
                            "mall", str(o, "mallName"), "goodsStatus", "1");
                }));
                return ok(pg);
            }
            JsonObject g = ShopRoutes.goods(r.s("goodsNo"));
            if (g == null) {
                return unknown(r, "信息不存在！", "goodsNo");
            }
            JsonArray favs = list(u, "favGoods");
            if ("3".equals(connector)) {
                if (filter(favs, f -> str(f, "goodsId").equals(str(g, "id"))).size() == 0) {
                    favs.add(obj("id", newId("f"), "goodsId", str(g, "id"), "mallId", r.s("thirdDomain"), "createDate", now()));
                }
                return with(ok(null), "message", "收藏成功！");
            }
            for (int i = favs.size() - 1; i >= 0; i--) {
                if (str(favs.get(i).getAsJsonObject(), "goodsId").equals(str(g, "id"))) {
                    favs.remove(i);
                }
            }
            return with(ok(null), "message", "收藏删除成功！");
        }, "myFavoritesJson");
        mine((r, u) -> {
            JsonObject g = ShopRoutes.goods(r.s("goodsNo"));
            if (g == null) {
                return unknown(r, "信息不存在！", "goodsNo");
            }
            String friend = r.s("friendId");
            if (!friend.isEmpty() && user(friend) == null) {
                return fail("好友不存在");
            }
            table("cart").add(obj("infoId", newId("c"), "memberId", friend.isEmpty() ? str(u, "id") : friend, "askerId", friend.isEmpty() ? "" : str(u, "id"),
                    "goodsId", str(g, "id"), "mallId", r.s("thirdDomain", "mall"), "amount", Math.max(1, r.i("buyCount", 1)), "buyStatus", 0, "createDate", now()));
            return with(ok(null), "message", friend.isEmpty() ? "添加成功！" : "委托成功！");
        }, "addTravelShoppingList");
        mine((r, u) -> {
            if (ShopRoutes.goods(r.s("goodsNo")) == null || r.s("price").isEmpty()) {
                return r.has("goodsNo") && !r.s("price").isEmpty() ? fail("信息不存在！") : missing(r.has("goodsNo") ? "price" : "goodsNo");
            }
            table("priceReports").add(obj("memberId", str(u, "id"), "goodsId", r.s("goodsNo"), "price", r.s("price"), "time", now()));
            return with(ok(null), "message", "报价成功，感谢您的分享！");
        }, "addSunRisegoodsInfo");
        // ---- shopping list ----
        mine((r, u) -> {
            String me = str(u, "id"), type = r.s("entrustType");
            JsonArray rows = where("cart", c -> ("0".equals(type) || type.isEmpty() ? str(c, "memberId").equals(me) && str(c, "askerId").isEmpty()
                    : "1".equals(type) ? str(c, "askerId").equals(me) : str(c, "memberId").equals(me) && !str(c, "askerId").isEmpty())
                    && (!r.has("buyStatus") || r.s("buyStatus").equals(str(c, "buyStatus"))));
            if ("0".equals(type) || type.isEmpty()) {
                return ok(map(rows, OldRoutes::shopRow));
            }
            Map<String, JsonArray> byFriend = new LinkedHashMap<>();
            for (JsonElement e : rows) {
                JsonObject c = e.getAsJsonObject();
                byFriend.computeIfAbsent("1".equals(type) ? str(c, "memberId") : str(c, "askerId"), k -> new JsonArray()).add(shopRow(c));
            }
            JsonArray out = new JsonArray();
            byFriend.forEach((f, list) -> out.add(with(friend(user(f), u), "travelShoppingGoodsVoList", list)));
            return ok(out);
        }, "queryTravelShoppingList");
        mine((r, u) -> {
            JsonObject c = AccountRoutes.cartItem(r, u);
            if (c == null) {
                return unknown(r, "信息不存在！", "infoId");
            }
            // the app only marks rows bought, and counts an empty message as done
            c.addProperty("buyStatus", 1);
            return with(ok(null), "message", "");
        }, "changeTravelShoppingListStatus");
        mine((r, u) -> {
            JsonObject c = AccountRoutes.cartItem(r, u);
            if (c == null) {
                return unknown(r, "信息不存在！", "infoId");
            }
            remove("cart", x -> x == c);
            return with(ok(null), "message", "删除成功！");
        }, "removeTravelShoppingList");
        mine((r, u) -> {
            JsonObject c = AccountRoutes.cartItem(r, u);
            if (c == null) {
                return unknown(r, "信息不存在！", "infoId");
            }
            if (r.i("buyCount", 0) < 1) {
                return fail("数量至少为1");
            }
            c.addProperty("amount", r.i("buyCount", 1));
            return with(ok(null), "message", "修改成功");
        }, "editMyTravelShoppingList");
        // ---- friends and messages ----
        mine((r, u) -> {
            boolean black = "-1".equals(r.s("friendType"));
            JsonArray people = where("users", x -> !str(x, "id").equals(str(u, "id")) && (black ? contains(list(u, "blocked"), str(x, "id"))
                    : contains(list(u, "follows"), str(x, "id")) && !contains(list(u, "blocked"), str(x, "id"))));
            Map<String, JsonArray> byIndex = new LinkedHashMap<>();
            for (JsonElement e : people) {
                byIndex.computeIfAbsent(str(e.getAsJsonObject(), "nameIndex"), k -> new JsonArray()).add(friend(e.getAsJsonObject(), u));
            }
            JsonArray out = new JsonArray();
            byIndex.forEach((k, v) -> out.add(obj("nameIndex", k, "friendList", v)));
            return ok(out);
        }, "getFriendsJson");
        mine((r, u) -> {
            JsonObject f = user(r.s("friendId"));
            if (f == null) {
                return unknown(r, "好友不存在", "friendId");
            }
            String type = r.s("optType");
            if ("0".equals(type)) {
                u.getAsJsonObject("remarks").addProperty(str(f, "id"), r.s("friendNoteName"));
                return with(ok(null), "message", "修改成功！");
            }
            toggle(u, "blocked", str(f, "id"), "1".equals(type));
            return with(ok(null), "message", "1".equals(type) ? "屏蔽成功" : "恢复成功");
        }, "recoverOrShieldFriend");
        mine((r, u) -> {
            if ("2".equals(r.s("connector"))) {
                JsonObject m = find("messages", "id", r.s("msgId"));
                if (m == null || !str(m, "receiverid").equals(str(u, "id"))) {
                    return unknown(r, "信息不存在！", "msgId");
                }
                m.addProperty("isread", 1);
                if (r.has("accOrRef")) {
                    m.addProperty("isaccept", r.s("accOrRef"));
                }
                return with(ok(null), "message", "操作成功");
            }
            boolean shop = "shop".equals(r.s("msgType"));
            JsonArray ms = AccountRoutes.sortedByTime(where("messages", m -> str(m, "receiverid").equals(str(u, "id")) && (shop ? count(m, "type") == 2 : count(m, "type") == 1)));
            JsonObject pg = page(ms, r);
            pg.add("data", map(pg.getAsJsonArray("data"), m -> {
                JsonObject g = ShopRoutes.goods(str(m, "goodId")), s = user(str(m, "senderid"));
                return obj("friendInfo", s == null ? null : friend(s, u), "goodsInfo", g == null ? null : obj("goodsNo", str(g, "id"), "goodsPic", str(g, "masterImage"),
                        "goodsName", str(g, "name"), "mall", str(m, "mallId")), "messageInfo", obj("msgId", str(m, "id"), "content", str(m, "content"),
                        "amount", str(m, "amount"), "createTime", str(m, "createtime"), "sendTime", str(m, "createtime"), "receiverId", str(m, "receiverid"),
                        "senderId", str(m, "senderid"), "sendStatus", "1", "msgType", shop ? "shop" : "sys", "isAccept", str(m, "isaccept"),
                        "isRead", str(m, "isread"), "mall", str(m, "mallId")));
            }));
            return ok(pg);
        }, "msgOperateJson");
        // ---- destinations ----
        open(r -> ok(map(where("countries", c -> true), c -> obj("id", str(c, "english"), "chineseName", str(c, "chinese"), "englistName", str(c, "english")))),
                "selectOnlineCountryList");
        open(r -> {
            String country = r.s("countryId");
            if (ShopRoutes.country(country) == null) {
                return country.isEmpty() ? missing("countryId") : fail("信息不存在！");
            }
            JsonArray malls = map(where("malls", m -> country.equals(str(m, "countryId"))), m -> obj("mallEn", str(m, "mallId"), "mallName", str(m, "mallName"),
                    "mallPic", str(m, "mallPic"), "popularPic", str(m, "popularPic"), "mallLable", str(m, "mallLable"), "activeDescribe", str(m, "activeDescribe"),
                    "isPopular", count(m, "mallgrade") >= 10 ? "1" : "0"));
            JsonArray top = new JsonArray();
            for (JsonElement e : ShopRoutes.goodsFor(r)) {
                JsonObject g = e.getAsJsonObject(), o = filter(ShopRoutes.offers(g), x -> country.equals(str(x, "countryId"))).get(0).getAsJsonObject();
                top.add(obj("goodsNo", str(g, "id"), "goodsName", str(g, "name"), "goodsPic", str(g, "masterImage"), "mallEn", str(o, "mallId"), "activitiesLabel", "热卖"));
            }
            return ok(obj("mallList", malls, "topGoodsList", top));
        }, "queryTargetMarketInfoList");
    }
}
