package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import static stubserver.StubServer.*;

/**
 * The stand-in's answers for places, rates, malls, goods, coupons, search, home and statistics.
 */
final class ShopRoutes {

    private ShopRoutes() {
    }

    // ---- views ----

    static JsonObject country(String id) {
        JsonObject c = find("countries", "english", id);
        if (c == null) {
            c = find("countries", "abbreviation", id);
        }
        return c == null ? find("countries", "chinese", id) : c;
    }

    static JsonObject countryView(JsonObject c) {
        return with(pick(c, "english", "chinese", "abbreviation", "initial", "logo", "region", "currency", "taxrefundPolicyUrl", "picture", "englishName"),
                "hotCountry", c.get("hot"), "masterImage", c.get("picture"), "name", c.get("chinese"), "id", c.get("english"));
    }

    static String countryName(String id) {
        return str(country(id), "chinese");
    }

    static JsonObject currency(String code) {
        for (String k : new String[]{"currencyType", "abbreviation", "chinese"}) {
            JsonObject c = find("currencies", k, code);
            if (c != null) {
                return c;
            }
        }
        JsonObject country = country(code);
        return country == null ? null : find("currencies", "currencyType", str(country, "currency"));
    }

    static double rate(String currencyCode) {
        JsonObject c = currency(currencyCode);
        return c == null ? 1 : num(c, "rate");
    }

    static double toCny(String currencyCode, double amount) {
        return Math.round(amount * rate(currencyCode) * 100) / 100.0;
    }

    static JsonObject mall(String id) {
        return find("malls", "mallId", id);
    }

    static String mallCurrency(JsonObject m) {
        return str(country(str(m, "countryId")), "currency");
    }

    static JsonObject mallView(JsonObject m, Req r) {
        JsonObject u = r.user();
        String id = str(m, "mallId");
        return with(m, "countryName", countryName(str(m, "countryId")), "praise", u != null && contains(list(u, "praisedMalls"), id),
                "commentCount", where("mallComments", c -> id.equals(str(c, "mallId"))).size(),
                "discountCouponCount", where("coupons", c -> id.equals(str(c, "mallId")) && active(c)).size(),
                "mallConfig", obj("id", id, "androidOpenUrl", "", "androidDownloadUrl", "", "appId", "", "wechatId", "", "wechatUrl", ""));
    }

    /** Every mall price of a goods item: mall, country, currency, local and CNY price. */
    static JsonArray offers(JsonObject g) {
        JsonArray out = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("prices")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject m = mall(str(p, "mallId"));
            String cur = mallCurrency(m);
            out.add(obj("mallId", str(m, "mallId"), "mallName", str(m, "mallName"), "mallLogo", str(m, "mallLogo"), "countryId", str(m, "countryId"),
                    "countryName", countryName(str(m, "countryId")), "currencyType", cur, "sellPrice", num(p, "price"), "originalPrice", num(p, "originalPrice"),
                    "ratioPrice", toCny(cur, num(p, "price"))));
        }
        return sorted(out, Comparator.comparingDouble(o -> num(o, "ratioPrice")));
    }

    /** The offer in the mall asked for, else the cheapest. */
    static JsonObject offer(JsonObject g, String mallId) {
        JsonArray all = offers(g);
        for (JsonElement e : all) {
            if (str(e.getAsJsonObject(), "mallId").equals(mallId)) {
                return e.getAsJsonObject();
            }
        }
        return all.size() == 0 ? null : all.get(0).getAsJsonObject();
    }

    static JsonObject brand(String id) {
        return find("brands", "brandId", id);
    }

    /** Title, text, picture and page (or "") of what a share names by contentType and infoId; null when the stand-in holds no such thing. */
    static String[] shared(String type, String id) {
        JsonObject t;
        switch (type) {
            case "goods":
                t = goods(id);
                return t == null ? null : new String[]{str(t, "name"), str(t, "description"), str(t, "masterImage"), ""};
            case "destinationMallIndex":
            case "destinationMallCoupon":
                t = mall(id);
                return t == null ? null : new String[]{str(t, "mallName") + ("destinationMallIndex".equals(type) ? "" : "优惠券"), str(t, "description"), str(t, "mallLogo"), ""};
            case "destinationCouponArea":
                t = country(id);
                return t == null ? null : new String[]{str(t, "chinese") + "优惠券", str(t, "region") + " · " + str(t, "englishName"), str(t, "picture"), ""};
            case "brandGoodsList":
            case "brand":
                t = brand(id);
                return t == null ? null : new String[]{str(t, "name"), str(t, "englishName"), str(t, "brandPicUrl"), ""};
            case "discountCoupon":
                t = find("coupons", "couponId", id);
                return t == null ? null : new String[]{str(t, "couponName"), str(t, "conditionValue") + "，" + str(t, "scopeValue"), str(t, "couponPicUrl"), ""};
            case "exchangeRate":
                String[] pair = (id + ",").split(",");
                JsonObject from = currency(pair[0]), to = currency(pair[1]);
                return from == null || to == null ? null : new String[]{str(from, "chinese") + "兑" + str(to, "chinese") + "汇率",
                        "1" + str(from, "currencyType") + " = " + Math.round(rate(pair[0]) / rate(pair[1]) * 10000) / 10000.0 + str(to, "currencyType"), str(from, "countryLogo"), ""};
            case "globalExposure":
                t = find("posts", "id", id);
                JsonArray pics = t == null ? new JsonArray() : list(t, "picInfoList");
                return t == null ? null : new String[]{unb64(str(t, "titleName")), unb64(str(t, "content")), pics.size() == 0 ? "" : str(pics.get(0).getAsJsonObject(), "picUrl"), ""};
            case "goodCommentDetail":
                t = find("goodsComments", "id", id);
                JsonObject g = t == null ? null : find("goods", "id", str(t, "spuId"));
                return g == null ? null : new String[]{str(t, "memberName") + "评" + str(g, "name"), unb64(str(t, "comment")), str(g, "masterImage"), ""};
            case "topicList":
                t = find("topics", "id", id);
                return t == null ? null : new String[]{"#" + str(t, "name") + "#", str(t, "name"), str(t, "picUrl"), ""};
            case "recommendedDaily":
            case "countryActivity":
                JsonArray a = filter(confArray("countryActivities"), x -> id.equals(str(x, "id")));
                t = a.size() == 0 ? null : a.get(0).getAsJsonObject();
                return t == null ? null : new String[]{str(t, "activitiesName"), countryName(str(t, "country")), str(t, "activitiesPic"), str(t, "activitiesLink")};
            default:
                return null;
        }
    }

    static String unb64(String text) {
        return new String(java.util.Base64.getDecoder().decode(text), java.nio.charset.StandardCharsets.UTF_8);
    }

    static JsonObject priceLine(JsonObject o) {
        return obj("priceTypeName", "售价", "originalPrice", num(o, "sellPrice"), "inLandPrice", num(o, "ratioPrice"), "currencyType", str(o, "currencyType"),
                "comparePrice", true, "showPosition", "1", "priceStepInfoVo", new JsonArray());
    }

    /** A goods row of the global lists (GoodsListResponse.DataBean). */
    static JsonObject goodsItem(JsonObject g) {
        JsonObject best = offer(g, "");
        return obj("id", str(g, "id"), "name", str(g, "name"), "masterImage", str(g, "masterImage"), "sellPrice", num(best, "ratioPrice"),
                "lowestPrice", num(best, "ratioPrice"), "recommend", g.get("recommend"), "allowLowPrice", true, "listAdapterType", 0,
                "brandName", str(brand(str(g, "brandId")), "name"));
    }

    /** A goods row in one mall (mall goods, lowest-price lists, home cells); its id names the mall, which the app's detail request leaves out. */
    static JsonObject goodsR(JsonObject g, JsonObject o) {
        return obj("id", str(g, "id") + "@" + str(o, "mallId"), "skuId", str(g, "id") + "@" + str(o, "mallId"), "naturalId", str(g, "id"), "name", str(g, "name"), "masterImage", str(g, "masterImage"),
                "brandName", str(brand(str(g, "brandId")), "name"), "mallId", str(o, "mallId"), "mallName", str(o, "mallName"), "countryId", str(o, "countryId"),
                "countryName", str(o, "countryName"), "currencyType", str(o, "currencyType"), "sellPrice", num(o, "sellPrice"), "displayPrice", num(o, "sellPrice"),
                "ratioPrice", num(o, "ratioPrice"), "orderField", num(o, "ratioPrice"), "score", 4.5, "goodsScore", 4.5, "type", "spu", "recommend", g.get("recommend"),
                "description", str(g, "description"), "createTime", str(g, "createTime"), "salesState", "on_shelf", "favoriteCount", g.get("favoriteCount"),
                "priceList", arr(priceLine(o)));
    }

    /** The goods summary the favourites, shopping list and posts carry (GoodBean); with a mall, its id names it as a mall row's does. */
    static JsonObject goodBean(JsonObject g, String mallId) {
        return obj("id", mallId.isEmpty() ? str(g, "id") : str(g, "id") + "@" + mallId, "name", str(g, "name"), "brandName", str(brand(str(g, "brandId")), "name"), "brandId", str(g, "brandId"),
                "masterImage", str(g, "masterImage"), "mallId", mallId, "goodType", "spu", "goodsStatus", "1");
    }

    /** The goods an id names; a mall row's id also names its mall ("g1@m1": g1 in m1). */
    static JsonObject goods(String id) {
        return find("goods", "id", id.split("@")[0]);
    }

    /** The mall the first of these goods ids that names one names, else "". */
    static String mallIn(String... ids) {
        for (String id : ids) {
            if (id.contains("@")) {
                return id.substring(id.indexOf('@') + 1);
            }
        }
        return "";
    }

    static boolean inCategory(JsonObject g, String categoryId) {
        String c = str(g, "categoryId");
        return c.equals(categoryId) || str(find("categories", "categoryId", c), "parentId").equals(categoryId);
    }

    /** Goods that pass the request's brand, category, country, mall, keyword, hot and price filters, in its order. */
    static JsonArray goodsFor(Req r) {
        String brand = r.s("brandId", "leftBrandId"), cat = r.s("categoryId", "rightCategoryId", "leftCategoryId"), country = r.s("countryId");
        String mallId = r.s("mallId"), word = r.s("searchWord", "keyWord", "searchWorld");
        boolean hot = "1".equals(r.s("hot")) || "true".equals(r.s("hot"));
        double min = r.has("minPrice") ? Double.parseDouble(r.s("minPrice")) : -1, max = r.has("maxPrice") ? Double.parseDouble(r.s("maxPrice")) : -1;
        JsonArray found = where("goods", g -> (brand.isEmpty() || oneOf(brand, str(g, "brandId")))
                && (cat.isEmpty() || inCategory(g, cat))
                && (word.isEmpty() || matches(g, word, "name", "code") || matches(brand(str(g, "brandId")), word, "name", "englishName"))
                && (!hot || g.get("hot").getAsBoolean())
                && inRange(listed(g, r), min, max));
        String order = r.s("orderValue").toLowerCase();
        Comparator<JsonObject> by = order.contains("price") ? Comparator.comparingDouble(g -> num(offer(g, mallId), "ratioPrice"))
                : order.contains("attention") || order.contains("favorite") ? Comparator.comparingDouble(g -> num(g, "favoriteCount"))
                : order.contains("time") ? Comparator.comparing(g -> str(g, "createTime")) : null;
        if (by != null) {
            found = sorted(found, "DESC".equalsIgnoreCase(r.s("orderType")) ? by.reversed() : by);
        }
        return found;
    }

    /** The offer a list row shows for the goods under the request's country and mall: the highest for the "highest" list, else the cheapest; null if none. */
    static JsonObject listed(JsonObject g, Req r) {
        String country = r.s("countryId"), mallId = r.s("mallId");
        JsonArray here = filter(offers(g), o -> (country.isEmpty() || country.equals(str(o, "countryId"))) && (mallId.isEmpty() || oneOf(mallId, str(o, "mallId"))));
        boolean highest = r.s("type").toLowerCase().startsWith("h") || "2".equals(r.s("type"));
        return here.size() == 0 ? null : here.get(highest ? here.size() - 1 : 0).getAsJsonObject();
    }

    /** A filter value may join several ids with commas ("m1,m2"). */
    static boolean oneOf(String ids, String id) {
        return Arrays.asList(ids.split(",")).contains(id);
    }

    static boolean inRange(JsonObject o, double min, double max) {
        return o != null && (min < 0 || num(o, "ratioPrice") >= min) && (max < 0 || num(o, "ratioPrice") <= max);
    }

    static boolean active(JsonObject c) {
        return str(c, "endTime").compareTo(now()) >= 0;
    }

    static JsonObject couponView(JsonObject c, JsonObject user) {
        JsonObject m = mall(str(c, "mallId"));
        String id = str(c, "couponId");
        boolean have = user != null && filter(list(user, "coupons"), x -> id.equals(str(x, "couponId"))).size() > 0;
        return with(c, "mallName", str(m, "mallName"), "mallLogo", str(m, "mallLogo"), "mallLink", str(m, "mallLink"),
                "countryName", countryName(str(c, "countryId")), "haveReceived", have, "status", active(c) ? 1 : 3);
    }

    static JsonArray couponViews(JsonArray coupons, JsonObject user) {
        return map(coupons, c -> couponView(c, user));
    }

    /** Coupons grouped country, then mall (CouponAreaResBean.obj). */
    static JsonObject couponArea(JsonArray coupons, JsonObject user) {
        Map<String, Map<String, JsonArray>> byCountry = new LinkedHashMap<>();
        for (JsonElement e : coupons) {
            JsonObject c = e.getAsJsonObject();
            byCountry.computeIfAbsent(str(c, "countryId"), k -> new LinkedHashMap<>())
                    .computeIfAbsent(str(c, "mallId"), k -> new JsonArray()).add(couponView(c, user));
        }
        JsonArray countries = new JsonArray();
        byCountry.forEach((country, malls) -> {
            JsonArray mallList = new JsonArray();
            malls.forEach((mallId, list) -> mallList.add(obj("mallName", str(mall(mallId), "mallName"),
                    "mallCouponTypeList", arr(obj("mallCouponType", "", "couponVoList", list)))));
            countries.add(obj("countryId", country, "countryName", countryName(country), "couponMallVoList", mallList));
        });
        return obj("countryCouponAreaVoList", countries, "couponBannerList", confAny("couponBanners"), "discountCouponList", couponViews(coupons, null));
    }

    /** Countries with their cities, grouped by region (CouponCountryResBean.obj). */
    static JsonArray countriesByRegion() {
        Map<String, JsonArray> byRegion = new LinkedHashMap<>();
        for (JsonElement e : table("countries")) {
            JsonObject c = e.getAsJsonObject();
            JsonArray cities = map(c.getAsJsonArray("cities"), city -> with(city, "countryId", str(c, "english"), "valid", true));
            byRegion.computeIfAbsent(str(c, "region"), k -> new JsonArray()).add(with(countryView(c), "cityList", cities));
        }
        JsonArray out = new JsonArray();
        byRegion.forEach((region, list) -> out.add(obj("areaName", region, "couponCountryVoList", list)));
        return out;
    }

    static JsonArray rateLines(String from, String to, double money) {
        double rate = rate(from) / rate(to);
        return map(table("rateTypes"), t -> obj("type", str(t, "type"), "pic", str(t, "pic"), "lineColor", str(t, "lineColor"), "time", now(), "upDown", 1,
                "rate", Math.round(rate * num(t, "spread") * 10000) / 10000.0, "result", Math.round(money * rate * num(t, "spread") * 100) / 100.0));
    }

    static JsonObject rateHead(String from, String to) {
        JsonObject f = currency(from), t = currency(to);
        return obj("originalCurrency", str(f, "currencyType"), "targetCurrency", str(t, "currencyType"), "originalAbbreviation", str(f, "abbreviation"),
                "targetAbbreviation", str(t, "abbreviation"), "originalCountryLogo", str(f, "countryLogo"), "targetCountryLogo", str(t, "countryLogo"));
    }

    static JsonArray brandViews(JsonArray brands, Req r) {
        return map(brands, b -> with(b, "goodsCount", goodsFor(r.with("brandId", str(b, "brandId"))).size(), "id", str(b, "brandId"),
                "logoUrl", str(b, "brandPicUrl"), "english", str(b, "englishName"), "chinese", str(b, "chineseName"), "brandName", str(b, "name")));
    }

    /** Brands that have goods passing the request's other filters. */
    static JsonArray brandsFor(Req r) {
        JsonArray goods = goodsFor(r.without("brandId", "leftBrandId"));
        return brandViews(where("brands", b -> filter(goods, g -> str(g, "brandId").equals(str(b, "brandId"))).size() > 0), r);
    }

    static JsonArray categoriesOf(JsonArray goods) {
        return where("categories", c -> str(c, "parentId").isEmpty() && filter(goods, g -> inCategory(g, str(c, "categoryId"))).size() > 0);
    }

    static JsonArray children(String parentId) {
        return where("categories", c -> parentId.equals(str(c, "parentId")));
    }

    static JsonObject goodsDetail(Req r) {
        JsonObject g = goods(r.s("spuId", "skuId", "goodsId", "id", "infoId"));
        if (g == null && r.has("supplierCode")) {
            g = find("goods", "code", r.s("supplierCode"));
        }
        if (g == null) {
            return unknown(r, "商品不存在", "spuId", "skuId", "goodsId", "supplierCode");
        }
        JsonObject u = r.user();
        String id = str(g, "id"), mallId = r.has("mallId") ? r.s("mallId") : mallIn(r.s("spuId"), r.s("skuId"), r.s("goodsId"), r.s("id"));
        JsonObject o = offer(g, mallId);
        // a page asked for one mall keeps it in its sku id, which the app sends back as skuId on every reload
        String skuId = mallId.isEmpty() ? id : id + "@" + str(o, "mallId");
        JsonArray all = offers(g);
        JsonObject m = mall(str(o, "mallId"));
        Map<String, JsonArray> byCountry = new LinkedHashMap<>();
        double total = 0;
        for (JsonElement e : all) {
            JsonObject x = e.getAsJsonObject();
            total += num(x, "ratioPrice");
            byCountry.computeIfAbsent(str(x, "countryId"), k -> new JsonArray()).add(with(x, "id", id + "@" + str(x, "mallId"), "priceList", arr(priceLine(x)), "goodsType", "spu",
                    "couponSale", where("coupons", c -> str(c, "mallId").equals(str(x, "mallId"))).size() > 0, "getCoupons", false));
        }
        JsonArray relevancy = new JsonArray();
        byCountry.forEach((cid, malls) -> {
            JsonObject c = country(cid), cheapest = malls.get(0).getAsJsonObject();
            relevancy.add(obj("countryId", cid, "countryLogo", str(c, "logo"), "currencyType", str(c, "currency"), "ratioPrice", num(cheapest, "ratioPrice"),
                    "sellPrice", num(cheapest, "sellPrice"), "salesState", "on_shelf", "chineseName", str(c, "chinese"), "englishName", str(c, "english"), "innerMallList", malls));
        });
        JsonObject b = brand(str(g, "brandId"));
        // 国内参考价 (sellPrice on the all-malls page, inLandPrice on a mall's page): the reported domestic price, else the offer's price in CNY;
        // no domestic site (websiteName) is known; 平均 (averagePrice) is the mean of the offers' CNY prices
        double domestic = g.has("domesticPrice") ? num(g, "domesticPrice") : num(o, "ratioPrice");
        JsonObject sku = obj("id", skuId, "spuId", id, "name", str(g, "name"), "code", str(g, "code"), "supplierCode", str(g, "supplierCode"), "brandName", str(b, "name"),
                "brandId", str(g, "brandId"), "description", str(g, "description"), "priceDescription", "价格仅供参考", "priceMainTitle", "全球比价",
                "sellPrice", domestic, "averagePrice", Math.round(total / all.size() * 100) / 100.0, "type", "spu", "priceStepDesc", new JsonObject(),
                "originalPrice", num(o, "originalPrice"), "inLandPrice", domestic, "currencyType", str(o, "currencyType"),
                "priceList", arr(priceLine(o)), "allowLowPrice", true, "goBuyUrl", "", "country", str(o, "countryName"), "mallId", str(o, "mallId"),
                "websiteName", "", "mallConfig", mallView(m, r).get("mallConfig"), "countryId", str(o, "countryId"), "countryName", str(o, "countryName"),
                "lowestPrice", num(all.get(0).getAsJsonObject(), "ratioPrice"), "highestPrice", num(all.get(all.size() - 1).getAsJsonObject(), "ratioPrice"),
                "reserve", false, "coupons", where("coupons", c -> str(c, "mallId").equals(str(o, "mallId"))).size() > 0, "relevancyGoodList", relevancy,
                "propertys", arr(obj("name", "条码", "code", "upc", "value", str(g, "code"))), "url", "", "describImages", "", "rotateImages", arr(str(g, "masterImage")),
                "masterImage", str(g, "masterImage"), "score", 4.5, "priceCommissioner", "true".equals(str(u, "priceCommissioner")), "ratioPrice", num(o, "ratioPrice"), "mallName", str(o, "mallName"),
                "salesState", "on_shelf", "favorite", u != null && filter(list(u, "favGoods"), f -> id.equals(str(f, "goodsId"))).size() > 0,
                "commentCount", where("goodsComments", c -> id.equals(str(c, "spuId"))).size());
        JsonArray tips = where("goodTips", t -> id.equals(str(t, "spuId")));
        JsonArray comments = map(sorted(where("goodsComments", c -> id.equals(str(c, "spuId"))), Comparator.comparing((JsonObject c) -> str(c, "commentTime")).reversed()),
                CommunityRoutes::goodsCommentView);
        return ok(obj("skuDetial", sku, "addTips", u != null, "goodTipsList", tips,
                "skuList", arr(obj("id", skuId, "name", str(g, "name"), "code", str(g, "code"), "masterImage", str(g, "masterImage"), "currencyType", str(o, "currencyType"),
                        "lowestPrice", num(o, "ratioPrice"), "lowestCountry", str(o, "countryName"), "priceList", arr(priceLine(o)))),
                "detailPics", confAny("detailPics"), "comparePriceCountry", u == null ? new JsonArray() : arr((Object[]) str(u, "compareCountryId").split(",")),
                "goodsComment", comments, "userType", str(u, "userType"),
                "couponList", map(where("coupons", c -> str(c, "mallId").equals(str(o, "mallId")) && active(c)),
                        c -> pick(c, "id", "typeValue", "sourceType", "trialObjectValue"))));
    }

    static void add() {
        // each coupon takes the fields it leaves out from couponDefaults
        for (JsonElement e : table("coupons")) {
            JsonObject c = e.getAsJsonObject();
            db.getAsJsonObject("couponDefaults").entrySet().forEach(d -> {
                if (!c.has(d.getKey())) {
                    c.add(d.getKey(), d.getValue().deepCopy());
                }
            });
            c.addProperty("id", str(c, "couponId"));
            c.addProperty("originalId", str(c, "couponId"));
        }
        // ---- start, home, statistics, share ----
        route(r -> ok(conf("start")), "/login/v3/checkAppVersionInfo.html");
        route(r -> ok(null), "/statistics/exposure.html", "/statistics/click.html", "/startPic/updateStartPicCount.html", "/messages/sendNearbyMessage.html");
        route(r -> PNG, "/validateCode/imgCode.html");
        route(r -> {
            // the thing the screen shares (contentType, infoId), else the app's own share; thirdShareType is the shareType the board sent
            String type = r.s("contentType"), id = r.s("infoId");
            String[] t = shared(type, id);
            JsonObject s = with(conf("share"), "shareUrl", base + "html/share.html?type=" + type + "&id=" + id, "thirdShareType", r.s("shareType"));
            return ok(t == null ? s : with(s, "shareTitle", t[0], "shareContent", t[1], "shareImgUrl", t[2], "shareUrl", t[3].isEmpty() ? str(s, "shareUrl") : t[3]));
        }, "/share/shareInfo.html");
        route(r -> ok(obj("url", base + "html/link.html?key=" + r.s("infoId"), "title", "活动", "infoId", r.s("infoId"), "contentType", r.s("contentType"), "shareable", true)),
                "/share/getGoValue.html");
        route(r -> {
            JsonArray banners = map(confArray("banners"),
                    b -> obj("title", str(b, "title"), "text", str(b, "title"), "image", str(b, "pic"), "goType", str(b, "goType"), "goValue", str(b, "goValue"),
                            "businessId", str(b, "id"), "monitoringUrl", str(b, "monitoringUrl"), "shareable", b.get("shareable")));
            JsonArray rates = new JsonArray(), pinned = r.user() == null ? new JsonArray() : list(r.user(), "homeRates");
            for (JsonElement p : pinned.size() > 0 ? pinned : arr("JPY,CNY", "KRW,CNY", "EUR,CNY")) {
                String[] pair = p.getAsString().split(",");
                rates.add(with(rateHead(pair[0], pair[1]), "voList", rateLines(pair[0], pair[1], 100), "monitoringUrl", ""));
            }
            JsonArray goodsCells = map(where("goods", g -> g.get("hot").getAsBoolean()), g -> obj("type", "GoodLItemViewCell", "itemData", goodsItem(g)));
            return obj("success", true, "message", "操作成功", "reCode", 200, "obj", arr(
                    obj("type", "container-oneColumn", "items", arr(obj("type", "BannerViewCell", "itemData", banners))),
                    obj("type", "container-oneColumn", "items", arr(obj("type", "RateViewCell", "itemData", rates))),
                    obj("type", "container-oneColumn", "items", arr(obj("type", "TabLayoutCell", "itemData", confAny("homeTabs")))),
                    obj("type", "container-oneColumn", "items", arr(obj("type", "TitleTextViewCell", "itemData", arr(obj("text", "热门好物"), obj("text", "更多", "goType", "213", "goValue", "免税"))))),
                    obj("type", "container-twoColumn", "items", goodsCells),
                    obj("type", "container-oneColumn", "items", arr(obj("type", "HomeToTopCell")))));
        }, "/index/newIndex.html");
        route(r -> ok(filter(db.getAsJsonObject("config").getAsJsonArray("banners"), b -> !r.has("countryId") || r.s("countryId").equals(str(b, "countryId")))),
                "/index/banners.html");
        route(r -> ok(page(confArray("fashion"), r)), "/recommended/recommendedDailyList.html");
        route(r -> {
            JsonObject s = r.session;
            return s.has("guideClosed") ? ok(null) : ok(conf("guide"));
        }, "/index/get/guide.html");
        route(r -> {
            r.session.addProperty("guideClosed", true);
            return ok(null);
        }, "/index/close/guide.html");
        // ---- search words ----
        route(r -> ok(conf("searchWord")), "/search/setting.html");
        routes.put("/goods/leftHotSearchKeyWord.html", r -> {
            JsonArray out = new JsonArray();
            confArray("goodsHotWords").forEach(w -> out.add(obj("searchWord", w.getAsString())));
            return ok(out);
        });
        route(r -> ok(confArray("mallHotWords")), "/mall/hotSearchWords.html");
        route(r -> ok(confArray("couponHotWords")), "/discountCoupon/hotSearchWords.html");
        routes.put("/globalExposure/hotWordList.html", r -> {
            JsonArray out = new JsonArray();
            confArray("postHotWords").forEach(w -> out.add(obj("keyWord", w.getAsString())));
            return ok(out);
        });
        // ---- countries and rates ----
        route(r -> {
            JsonArray all = map(where("countries", c -> true), ShopRoutes::countryView);
            JsonObject u = r.user();
            JsonArray history = u == null ? new JsonArray() : map(where("countries", c -> str(u, "compareCountryId").contains(str(c, "english"))), ShopRoutes::countryView);
            return ok(obj("countryRatioVo", null, "countryPresent", "", "hotCountryList", filter(all, c -> c.get("hotCountry").getAsBoolean()),
                    "historyCountryList", history, "countryList", all));
        }, "/country/list.html");
        route(r -> ok(map(where("countries", c -> matches(c, r.s("searchWorld", "searchWord"), "chinese", "english", "abbreviation")), ShopRoutes::countryView)),
                "/country/searchCountry.html");
        route(r -> ok(countriesByRegion()), "/country/findCountryCity.html", "/country/findMallRankingCountryCity.html");
        route(r -> {
            JsonObject c = country(r.s("countryId"));
            if (c == null) {
                return unknown(r, "国家不存在", "countryId");
            }
            String id = str(c, "english");
            JsonArray malls = where("malls", m -> id.equals(str(m, "countryId")));
            Map<String, JsonArray> byType = new LinkedHashMap<>();
            for (JsonElement e : malls) {
                byType.computeIfAbsent(str(e.getAsJsonObject(), "mallType"), k -> new JsonArray()).add(mallView(e.getAsJsonObject(), r));
            }
            JsonArray groups = new JsonArray();
            byType.forEach((k, v) -> groups.add(obj("laleName", k, "mallVoList", v)));
            JsonObject head = rateHead(str(c, "currency"), "CNY");
            JsonArray goods = goodsFor(r.with("countryId", id));
            return ok(obj("countryName", str(c, "chinese"), "abbreviation", str(c, "abbreviation"), "countryPicUrl", str(c, "picture"),
                    "ratioThirdRateVo", with(head, "voList", rateLines(str(c, "currency"), "CNY", 100)),
                    "brandList", brandViews(brandsFor(r.with("countryId", id)), r),
                    "countryActivitiesList", filter(confArray("countryActivities"), a -> id.equals(str(a, "country"))),
                    "countryPromptVoList", c.get("prompts"), "startPicDestination", new JsonArray(),
                    "couponList", couponViews(where("coupons", x -> id.equals(str(x, "countryId")) && active(x)), r.user()),
                    "categoryMallVoList", groups, "buyActivityList", filter(confArray("buyActivities"), a -> id.equals(str(a, "country"))),
                    "goodsVoList", map(goods, g -> goodsR(g, offer(g, "")))));
        }, "/country/newIndexInfo.html");
        route(r -> ok(filter(confArray("buyActivities"), a -> !r.has("countryId") || r.s("countryId").equals(str(a, "country")))), "/country/buyActivitys.html");
        route(r -> {
            JsonObject home = currency(r.s("homeSelectCurrency").isEmpty() ? "CNY" : r.s("homeSelectCurrency"));
            JsonArray list = map(where("currencies", c -> !"CNY".equals(str(c, "currencyType"))), c -> with(pick(c, "currencyType", "countryLogo", "abbreviation", "ratioIndex"),
                    "rateList", rateLines(str(c, "currencyType"), "CNY", 100)));
            return ok(obj("countryRatioVo", pick(home, "currencyType", "abbreviation", "chinese", "english"), "ratioIndex", "H,M,O,R",
                    "voList", list, "historyRatioList", new JsonArray()));
        }, "/ratio/ratioList.html");
        Route calculate = r -> {
            String from = r.s("originalCurrency", "currencyType"), to = r.s("targetCurrency");
            if (from.isEmpty() || to.isEmpty()) {
                return missing("originalCurrency/targetCurrency");
            }
            if (currency(from) == null || currency(to) == null) {
                return fail("不支持的币种");
            }
            double money = r.has("money") ? Double.parseDouble(r.s("money")) : 100;
            JsonObject u = r.user();
            JsonArray lines = rateLines(from, to, money);
            return ok(with(rateHead(from, to), "isIndex", u != null && contains(list(u, "homeRates"), from + "," + to), "voList", lines,
                    "rateNewVos", map(table("rateTypes"), t -> obj("recommend", 1, "lowestRatio", lines.get(0).getAsJsonObject().get("rate"), "name", str(t, "type"),
                            "logo", str(t, "pic"), "rateVos", lines))));
        };
        route(calculate, "/thirdExchangeRate/calculateRate.html", "/thirdExchangeRate/newCalculateRate.html");
        route(r -> ok(true), "/thirdExchangeRate/version.html");
        route(r -> {
            String from = r.s("originalCurrency"), to = r.s("targetCurrency");
            if (currency(from) == null || currency(to) == null) {
                return from.isEmpty() ? missing("originalCurrency") : fail("不支持的币种");
            }
            JsonArray history = new JsonArray();
            for (JsonElement e : table("rateTypes")) {
                JsonObject t = e.getAsJsonObject();
                JsonArray days = new JsonArray();
                double rate = rate(from) / rate(to) * num(t, "spread");
                for (int d = 29; d >= 0; d--) {
                    days.add(obj("type", str(t, "type"), "time", String.valueOf(System.currentTimeMillis() / 86400000L * 86400000L - d * 86400000L),
                            "rate", Math.round(rate * (1 + 0.002 * Math.sin(d)) * 10000) / 10000.0));
                }
                history.add(obj("typeName", str(t, "type"), "lineColor", str(t, "lineColor"), "voList", days));
            }
            return ok(obj("ratioThirdRateVo", with(rateHead(from, to), "voList", rateLines(from, to, 100), "rateNewVos", new JsonArray()), "historyVoList", history));
        }, "/thirdExchangeRate/thirtyDayRateHistory.html", "/thirdExchangeRate/newThirtyDayRateHistory.html");
        route(r -> ok(confArray("rateBanners")), "/rateAd/list.html");
        route(r -> {
            JsonObject u = r.user();
            if (u == null) {
                return needLogin();
            }
            String pair = r.s("originalCurrency", "currencyType") + "," + (r.has("targetCurrency") ? r.s("targetCurrency") : "CNY");
            return ok(toggle(u, "homeRates", pair, !contains(list(u, "homeRates"), pair)));
        }, "/ratio/indexShow.html");
        // ---- malls ----
        route(r -> ok(map(where("malls", m -> (!r.has("countryId") || r.s("countryId").equals(str(m, "countryId")))
                && matches(m, r.s("mallName", "searchWord"), "mallName", "englishName", "originalName")), m -> mallView(m, r))), "/mall/searchMall.html");
        route(r -> {
            JsonArray goods = goodsFor(r);
            return ok(page(map(where("malls", m -> (!r.has("countryId") || r.s("countryId").equals(str(m, "countryId")))
                    && filter(goods, g -> filter(offers(g), o -> str(o, "mallId").equals(str(m, "mallId"))).size() > 0).size() > 0), m -> mallView(m, r)), r));
        }, "/mall/getMallByCountryAndBrank.html");
        route(r -> ok(page(map(where("malls", m -> r.s("parameter").isEmpty() || matches(m, r.s("parameter"), "mallType", "mallLable", "countryId", "cityId")),
                m -> mallView(m, r)), r).getAsJsonArray("data")), "/mall/getMallsByParameter.html");
        route(r -> {
            JsonObject u = r.user(), m = mall(r.s("mallId"));
            if (u == null) {
                return needLogin();
            }
            if (m == null) {
                return unknown(r, "商场不存在", "mallId");
            }
            boolean praise = !contains(list(u, "praisedMalls"), str(m, "mallId"));
            toggle(u, "praisedMalls", str(m, "mallId"), praise);
            bump(m, "praiseCount", praise ? 1 : -1);
            return with(ok(null), "message", praise ? "点赞成功" : "已取消点赞");
        }, "/mall/praise.html");
        route(r -> {
            JsonObject m = mall(r.s("mallId"));
            if (m == null) {
                return unknown(r, "商场不存在", "mallId");
            }
            JsonArray goods = goodsFor(r.with("mallId", str(m, "mallId")));
            JsonArray brands = brandsFor(r.with("mallId", str(m, "mallId")));
            return ok(obj("mallInfo", mallView(m, r), "lowestGoodsCount", goods.size(), "hightestGoodsCount", goods.size(),
                    "categoryList", map(categoriesOf(goods), c -> pick(c, "categoryId", "categoryName", "name")),
                    "hotbrands", map(brands, b -> with(b, "mallId", str(m, "mallId"), "countryId", str(m, "countryId")))));
        }, "/mall/mallIndex.html");
        route(r -> {
            JsonObject m = mall(r.s("mallId"));
            return m == null ? unknown(r, "商场不存在", "mallId") : ok(mallView(m, r));
        }, "/mall/detial.html");
        route(r -> {
            String mallId = r.s("mallId");
            if (mallId.isEmpty()) {
                return missing("mallId");
            }
            Map<String, JsonArray> byCity = new LinkedHashMap<>();
            for (JsonElement e : where("stores", s -> mallId.equals(str(s, "mallId")))) {
                JsonObject s = e.getAsJsonObject();
                byCity.computeIfAbsent(str(s, "city"), k -> new JsonArray()).add(with(pick(s, "id", "shopsName", "shopsChinesename", "shopsAddress", "shopsChineseaddress",
                        "hotline", "x", "y"), "language", "zh", "range", "1.2km"));
            }
            JsonArray out = new JsonArray();
            byCity.forEach((city, shops) -> out.add(obj("cityName", city, "cityMapCode", city, "actualshops", shops)));
            return ok(out);
        }, "/actualShops/list.html");
        route(r -> {
            JsonObject s = find("stores", "id", r.s("id", "infoId"));
            return s == null ? unknown(r, "门店不存在", "id") : ok(with(s, "mallName", str(mall(str(s, "mallId")), "mallName"), "shopsLable", null));
        }, "/actualShops/detial.html");
        route(r -> {
            String countries = r.s("countryIds", "countryId"), city = r.s("cityId");
            // ranked by price score (1 = best); ASC lists from rank 1, DESC from the last
            JsonArray malls = sorted(where("malls", m -> (countries.isEmpty() || countries.contains(str(m, "countryId"))) && (city.isEmpty() || city.equals(str(m, "cityId")))),
                    Comparator.comparingDouble((JsonObject m) -> num(m, "priceScore")).reversed());
            JsonArray ranked = new JsonArray();
            // the row shows score as its number and mallgrade (an int in the app) as its stars; price scores are whole numbers
            malls.forEach(m -> ranked.add(with(mallView(m.getAsJsonObject(), r), "mallRanking", ranked.size() + 1, "score", num(m.getAsJsonObject(), "priceScore"),
                    "mallgrade", num(m.getAsJsonObject(), "priceScore"))));
            return ok(obj("pageData", page("DESC".equalsIgnoreCase(r.s("orderType")) ? sorted(ranked, Comparator.comparingInt(m -> -count(m, "mallRanking"))) : ranked, r),
                    "priceDescription", "按价格评分排序", "priceMainTitle", "商场排行", "priceSecondaryTitle", "价格评分"));
        }, "/mall/mallRanking.html");
        // ---- categories and brands ----
        route(r -> ok(map(r.has("categoryId") ? children(r.s("categoryId")) : where("categories", c -> str(c, "parentId").isEmpty()
                && (!"1".equals(r.s("hot")) || c.get("hot").getAsBoolean())), c -> pick(c, "categoryId", "categoryName", "categorypicUrl", "name"))), "/categoryBrand/globalCategoryList.html");
        route(r -> with(ok(brandsFor(r)), "index", "B,K,L,S,X"), "/categoryBrand/brandList.html");
        route(r -> {
            JsonArray goods = goodsFor(r);
            JsonArray tops = r.has("brandId") || r.has("leftBrandId") ? categoriesOf(goods) : where("categories", c -> str(c, "parentId").isEmpty());
            return ok(map(tops, c -> with(pick(c, "name", "categorypicUrl", "categoryName", "categoryId"), "categoryTreeVo",
                    map(children(str(c, "categoryId")), k -> with(pick(k, "categorypicUrl", "categoryName", "categoryId"), "categoryTreeVo", new JsonArray())))));
        }, "/categoryBrand/categoryList.html", "/categoryBrand/categoryTreeList.html");
        route(r -> {
            JsonArray goods = goodsFor(r);
            return ok(map(categoriesOf(goods), c -> with(pick(c, "categoryId", "categoryName", "parentId"), "secondCategoryList",
                    map(filter(children(str(c, "categoryId")), k -> filter(goods, g -> inCategory(g, str(k, "categoryId"))).size() > 0),
                            k -> with(pick(k, "categoryId", "categoryName", "parentId"), "secondCategoryList", new JsonArray())))));
        }, "/categoryBrandR/categoryTree.html");
        route(r -> {
            JsonArray brands = brandsFor(r);
            JsonArray index = new JsonArray();
            brands.forEach(b -> {
                if (!contains(index, str(b.getAsJsonObject(), "brandIndex"))) {
                    index.add(str(b.getAsJsonObject(), "brandIndex"));
                }
            });
            return ok(obj("brandIndex", "", "brandIndexGroup", index, "hotBrandList", filter(brands, b -> "1".equals(str(b, "recommend"))),
                    "brandList", brands, "mainLandBrandList", new JsonArray()));
        }, "/categoryBrandR/allBrandList.html");
        route(r -> {
            String from = r.s("startIndex").isEmpty() ? "A" : r.s("startIndex"), to = r.s("endIndex").isEmpty() ? "Z" : r.s("endIndex");
            return ok(filter(brandsFor(r), b -> str(b, "brandIndex").compareTo(from) >= 0 && str(b, "brandIndex").compareTo(to) <= 0));
        }, "/categoryBrandR/brandListByIndex.html");
        // ---- goods ----
        Route goodsList = r -> {
            JsonObject pg = page(map(goodsFor(r), ShopRoutes::goodsItem), r);
            JsonObject b = brand(r.s("brandId", "leftBrandId"));
            if (b != null) {
                pg.add("dateObj", obj("shareable", true, "brandId", str(b, "brandId"), "chineseName", str(b, "chineseName"), "englishName", str(b, "englishName"),
                        "describePic", str(b, "brandPicUrl"), "showAd", false, "content", "", "brandPic", null, "describe", str(b, "name") + "品牌专区", "htmlUrl", ""));
            }
            return ok(pg);
        };
        route(goodsList, "/goods/pageList.html", "/goods/searchPageList.html");
        route(r -> ok(page(map(goodsFor(r.with("hot", "1")), ShopRoutes::goodsItem), r)), "/goods/hotGoodsList.html");
        route(r -> ok(confArray("leftAds")), "/ad/category/goods.html");
        route(r -> {
            JsonArray goods = goodsFor(r);
            return ok(obj("categoryTreeVoList", map(categoriesOf(goods), c -> pick(c, "categoryId", "name", "categoryName", "categorypicUrl")),
                    "hotBrandList", brandsFor(r), "lowestGoodsCountryList", map(where("countries", c -> true), ShopRoutes::countryView)));
        }, "/goods/goodSeachCondition.html");
        Route mallGoods = r -> {
            String mallId = r.s("mallId");
            JsonArray rows = new JsonArray();
            for (JsonElement e : goodsFor(r)) {
                JsonObject g = e.getAsJsonObject();
                for (JsonElement o : offers(g)) {
                    if (mallId.isEmpty() || mallId.equals(str(o.getAsJsonObject(), "mallId"))) {
                        rows.add(goodsR(g, o.getAsJsonObject()));
                    }
                }
            }
            return ok(page(rows, r));
        };
        route(mallGoods, "/goodsR/pageList.html", "/goodsR/searchPageList.html");
        route(r -> {
            JsonArray goods = goodsFor(r);
            JsonArray brands = brandsFor(r);
            JsonArray index = new JsonArray();
            brands.forEach(b -> index.add(str(b.getAsJsonObject(), "brandIndex")));
            return ok(obj("lowestGoodsCount", goods.size(), "categoryVoList", map(categoriesOf(goods), c -> pick(c, "categoryId", "name", "categoryName", "categorypicUrl")),
                    "brandAndHotVo", obj("brandIndexGroup", index, "brandList", brands, "hotBrandList", filter(brands, b -> "1".equals(str(b, "recommend"))),
                            "mainLandBrandList", new JsonArray())));
        }, "/goodsR/goodRSeachCondition.html");
        route(r -> {
            JsonArray rows = map(goodsFor(r), g -> goodsR(g, listed(g, r)));
            JsonArray brands = map(brandsFor(r), b -> pick(b, "goodsCount", "chineseName", "brandId"));
            return ok(obj("pdata", page(rows, r), "lowestGoodsBrandVolist", brands));
        }, "/lowestGoods/newList.html");
        route(r -> {
            JsonArray goods = goodsFor(r);
            String country = r.s("countryId");
            return ok(obj("lowestGoodsCategory", map(categoriesOf(goods), c -> pick(c, "categoryId", "name", "categoryName", "categorypicUrl")),
                    "lowestGoodsMall", map(where("malls", m -> country.isEmpty() || country.equals(str(m, "countryId"))),
                            m -> pick(m, "mallId", "mallName", "originalName", "englishName", "mallType", "mallLogo", "mallPic", "mallLink")),
                    "lowestGoodsBrand", brandsFor(r)));
        }, "/lowestGoods/lowestGoodSeachCondition.html");
        route(ShopRoutes::goodsDetail, "/goods/detail.html", "/goodsR/detail.html");
        route(r -> {
            JsonObject g = goods(r.s("skuId", "spuId", "goodsId"));
            if (g == null) {
                return unknown(r, "商品不存在", "skuId");
            }
            if (r.s("supplierCode").isEmpty()) {
                return missing("supplierCode");
            }
            g.addProperty("supplierCode", r.s("supplierCode"));
            g.addProperty("code", r.s("supplierCode"));
            return ok(null);
        }, "/goods/updateGoodsSupplierCode.html");
        route(r -> {
            // a price commissioner's report of the domestic price seen, shown as the detail's 国内参考价
            JsonObject g = goods(r.s("skuId", "spuId", "goodsId"));
            if (g == null) {
                return unknown(r, "商品不存在", "skuId");
            }
            if (r.s("price").isEmpty()) {
                return missing("price");
            }
            g.addProperty("domesticPrice", Double.parseDouble(r.s("price")));
            return ok(null);
        }, "/marketPrice/addGoodR.html");
        // ---- coupons ----
        route(r -> {
            String countries = r.s("countryIds", "countryId"), city = r.s("cityId"), word = r.s("searchWord");
            return ok(couponArea(where("coupons", c -> active(c) && "mall".equals(str(c, "sourceType")) && (countries.isEmpty() || countries.contains(str(c, "countryId")))
                    && (city.isEmpty() || city.equals(str(c, "cityId"))) && (word.isEmpty() || matches(c, word, "couponName", "typeValue", "scopeValue")
                    || matches(mall(str(c, "mallId")), word, "mallName"))), r.user()));
        }, "/discountCoupon/couponArea.html", "/discountCoupon/newCountryCouponArea.html");
        route(r -> {
            String mallId = r.s("mallId");
            JsonObject g = goods(r.s("goodsId", "skuId"));
            if (mallId.isEmpty() && g == null) {
                return missing("mallId");
            }
            return ok(couponViews(where("coupons", c -> active(c) && (mallId.isEmpty() ? filter(offers(g), o -> str(o, "mallId").equals(str(c, "mallId"))).size() > 0
                    : mallId.equals(str(c, "mallId")))), r.user()));
        }, "/discountCoupon/newMallCouponList.html");
        route(r -> {
            JsonObject c = find("coupons", "couponId", r.s("couponId", "infoId"));
            if (c == null) {
                return unknown(r, "优惠券不存在", "couponId", "infoId");
            }
            String group = str(c, "groupId");
            return ok(couponViews(group.isEmpty() ? arr(c) : where("coupons", x -> group.equals(str(x, "groupId"))), r.user()));
        }, "/discountCoupon/groupCouponDetial.html");
        route(r -> {
            JsonObject c = find("coupons", "couponId", r.s("couponId", "infoId"));
            if (c == null) {
                return unknown(r, "优惠券不存在", "couponId", "infoId");
            }
            JsonObject u = r.user();
            String id = str(c, "couponId");
            JsonArray codes = u == null ? new JsonArray() : map(filter(list(u, "coupons"), x -> id.equals(str(x, "couponId"))),
                    x -> obj("receiveId", str(x, "receiveId"), "code", str(x, "code"), "used", x.get("used"), "mobile", str(u, "mobile"), "privateTime", 0,
                            "barImgByte", codeImage(str(x, "code"), BarcodeFormat.CODE_128, 600, 160), "qcImgByte", codeImage(str(x, "code"), BarcodeFormat.QR_CODE, 300, 300)));
            JsonArray stores = storesOf(c);
            JsonArray union = "unionpay".equals(str(c, "sourceType")) ? map(codes, x -> with(pick(c, "couponId", "countryId", "scopeValue", "couponSource", "scopeLogo",
                    "conditionValue", "trialObjectValue", "advertisementPicUrl", "typeValue", "rebateUnionUrl", "rebateUnionDetailUrl"), "receiveId", str(x, "receiveId"),
                    "thirdCouponCode", str(x, "code"), "countryName", countryName(str(c, "countryId")), "validStartDate", str(c, "startTime"), "validEndDate", str(c, "endTime"),
                    "status", x.get("used").getAsBoolean() ? 1 : active(c) ? 0 : 2, "couponReceiveCount", c.get("couponReceiveCount"),
                    "barImgByte", x.get("barImgByte"), "qcImgByte", x.get("qcImgByte"))) : new JsonArray();
            return ok(with(couponView(c, u), "receiveCodeList", codes, "storeInfoVoList", stores, "myUnionPayCouponVoList", union,
                    "canReceive", active(c) && codes.size() == 0));
        }, "/discountCoupon/detial.html");
        route(r -> {
            JsonObject u = r.user();
            if (u == null) {
                return needLogin();
            }
            JsonObject c = find("coupons", "couponId", r.s("couponId", "infoId"));
            if (c == null) {
                return unknown(r, "优惠券不存在", "couponId");
            }
            if (!active(c)) {
                return fail("优惠券已过期");
            }
            String id = str(c, "couponId");
            if (filter(list(u, "coupons"), x -> id.equals(str(x, "couponId"))).size() > 0) {
                return fail("您已领取过该优惠券");
            }
            String receiveId = newId("r");
            list(u, "coupons").add(obj("receiveId", receiveId, "couponId", id, "code", id.toUpperCase() + "-" + receiveId, "used", false, "receiveTime", now()));
            bump(c, "couponReceiveCount", 1);
            return with(ok(null), "id", receiveId, "message", "领取成功");
        }, "/discountCoupon/addCoupon.html");
        route(r -> {
            JsonObject u = r.user();
            if (u == null) {
                return needLogin();
            }
            JsonArray mine = filter(list(u, "coupons"), x -> str(x, "receiveId").equals(r.s("receiveId")) || !r.has("receiveId") && str(x, "couponId").equals(r.s("couponId")));
            if (mine.size() == 0) {
                return fail("未领取该优惠券");
            }
            JsonObject x = mine.get(0).getAsJsonObject();
            if (x.get("used").getAsBoolean()) {
                return fail("优惠券已使用");
            }
            // a coupon with isConfirmationCode is used only with the code the till gives (confirmationCodes, never sent to the app)
            String code = r.s("confirmationCode");
            if (num(find("coupons", "couponId", str(x, "couponId")), "isConfirmationCode") != 0
                    && !str(db.getAsJsonObject("confirmationCodes"), str(x, "couponId")).equals(code)) {
                return fail(code.isEmpty() ? "请输入确认码" : "确认码错误");
            }
            x.addProperty("used", true);
            return ok(null);
        }, "/discountCoupon/useCoupon.html");
        route(r -> {
            JsonObject c = find("coupons", "couponId", r.s("couponId"));
            if (c == null) {
                return unknown(r, "优惠券不存在", "couponId");
            }
            return ok(storesOf(c));
        }, "/discountCoupon/getStoreInfoVo.html");
        route(r -> {
            JsonObject g = goods(r.s("goodsId", "skuId", "spuId"));
            String mallId = r.s("mallId");
            JsonObject o = g == null ? null : offer(g, mallId.isEmpty() ? mallIn(r.s("goodsId", "skuId", "spuId")) : mallId);
            JsonArray coupons = couponViews(where("coupons", c -> active(c) && (mallId.isEmpty() ? o != null && str(o, "mallId").equals(str(c, "mallId"))
                    : mallId.equals(str(c, "mallId")))), r.user());
            return ok(obj("inLandPrice", num(o, "ratioPrice"), "drawableId", 0, "title", "优惠活动", "h5ActivityList", new JsonArray(), "priceStepInfoVo", new JsonArray(),
                    "stepList", new JsonArray(), "promotionsInfoList", new JsonArray(), "couponList", coupons, "noH5ActivityList", new JsonArray(),
                    "noStepList", new JsonArray(), "noPromotionsInfoList", new JsonArray(), "noCouponList", new JsonArray()));
        }, "/discountCoupon/activityList.html");
        route(r -> ok(with(couponPage("unionpay"), "couponVoList", couponViews(where("coupons", c -> "unionpay".equals(str(c, "sourceType")) && active(c)), r.user()),
                "countryUnionPayCouponVoList", null)), "/discountCoupon/unionPayCouponList.html");
        route(r -> ok(byCountryPage("unionpay", r)), "/discountCoupon/newUnionPayCouponList.html");
        route(r -> ok(byCountryPage("pernod", r)), "/discountCoupon/pernodRicardCouponList.html");
        route(r -> {
            JsonObject u = r.user();
            if (u == null) {
                return needLogin();
            }
            boolean hide = u.has("hideExpired") && u.get("hideExpired").getAsBoolean();
            JsonArray out = new JsonArray();
            for (JsonElement e : list(u, "coupons")) {
                JsonObject x = e.getAsJsonObject(), c = find("coupons", "couponId", str(x, "couponId"));
                if (c != null && (!hide || active(c)) && !"unionpay".equals(str(c, "sourceType"))) {
                    out.add(with(couponView(c, u), "receiveId", str(x, "receiveId"), "status", x.get("used").getAsBoolean() ? 2 : active(c) ? 1 : 3));
                }
            }
            return ok(out);
        }, "/discountCoupon/myCouponList.html");
        route(r -> {
            JsonObject u = r.user();
            if (u == null) {
                return needLogin();
            }
            JsonArray unused = new JsonArray(), used = new JsonArray();
            for (JsonElement e : list(u, "coupons")) {
                JsonObject x = e.getAsJsonObject(), c = find("coupons", "couponId", str(x, "couponId"));
                if (c != null && "unionpay".equals(str(c, "sourceType"))) {
                    (x.get("used").getAsBoolean() ? used : unused).add(with(couponView(c, u), "receiveId", str(x, "receiveId")));
                }
            }
            return ok(obj("noUseCouponVoList", unused, "useCouponVoList", used));
        }, "/discountCoupon/myUnionPayCouponList.html");
        route(r -> {
            JsonObject u = r.user();
            if (u == null) {
                return needLogin();
            }
            String ids = r.s("couponIds", "receiveId", "couponId", "memberCouponId");
            if (ids.isEmpty()) {
                return missing("couponIds");
            }
            JsonArray mine = list(u, "coupons");
            int before = mine.size();
            for (String id : ids.split(",")) {
                for (int i = mine.size() - 1; i >= 0; i--) {
                    JsonObject x = mine.get(i).getAsJsonObject();
                    if (id.equals(str(x, "receiveId")) || id.equals(str(x, "couponId"))) {
                        mine.remove(i);
                    }
                }
            }
            return before == mine.size() ? fail("优惠券不存在") : with(ok(null), "message", "删除成功");
        }, "/discountCoupon/delCoupon.html");
        route(r -> {
            JsonObject u = r.user();
            if (u == null) {
                return needLogin();
            }
            JsonArray mine = list(u, "coupons");
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject x = mine.get(i).getAsJsonObject(), c = find("coupons", "couponId", str(x, "couponId"));
                if (c == null || !active(c) || x.get("used").getAsBoolean()) {
                    mine.remove(i);
                }
            }
            return ok(null);
        }, "/discountCoupon/delInvalidCoupon.html");
        route(r -> {
            JsonObject u = r.user();
            return u == null ? needLogin() : ok(obj("couponStatus", u.has("hideExpired") && u.get("hideExpired").getAsBoolean() ? 1 : 0, "id", str(u, "id"), "memberId", str(u, "id")));
        }, "/member/getExpiredCoupons.html");
        route(r -> {
            JsonObject u = r.user();
            if (u == null) {
                return needLogin();
            }
            u.addProperty("hideExpired", !(u.has("hideExpired") && u.get("hideExpired").getAsBoolean()));
            return ok(null);
        }, "/member/setExpiredCoupons.html");
    }

    /** A barcode or QR code of the text as a PNG, in the bracketed decimal bytes the app parses ("[-119, 80, 78, ...]"). */
    static String codeImage(String text, BarcodeFormat format, int width, int height) {
        try {
            BitMatrix m = new MultiFormatWriter().encode(text, format, width, height);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_BYTE_GRAY);
            for (int y = 0; y < m.getHeight(); y++) {
                for (int x = 0; x < m.getWidth(); x++) {
                    img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return Arrays.toString(out.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The stores where a coupon can be used (its mall's). */
    static JsonArray storesOf(JsonObject c) {
        return map(where("stores", s -> str(s, "mallId").equals(str(c, "mallId"))), s -> obj("address", str(s, "shopsChineseaddress"),
                "storeInfoName", str(s, "shopsChinesename"), "mobileNumber", str(s, "hotline"), "mallBrandName", str(mall(str(s, "mallId")), "mallName")));
    }

    static JsonArray confArray(String name) {
        return db.getAsJsonObject("config").getAsJsonArray(name);
    }

    static JsonObject couponPage(String source) {
        return db.getAsJsonObject("couponPages").getAsJsonObject(source).deepCopy();
    }

    /** A coupon page whose coupons of one source are grouped by country (PernodRicardCouponListResponse.obj). */
    static JsonObject byCountryPage(String source, Req r) {
        Map<String, JsonArray> byCountry = new LinkedHashMap<>();
        for (JsonElement e : where("coupons", c -> source.equals(str(c, "sourceType")) && active(c))) {
            JsonObject c = couponView(e.getAsJsonObject(), r.user());
            byCountry.computeIfAbsent(str(c, "countryName"), k -> new JsonArray()).add(c);
        }
        JsonArray groups = new JsonArray();
        byCountry.forEach((k, v) -> groups.add(obj("countryName", k, "couponVoList", v)));
        return with(couponPage(source), "couponVoList", null, "countryUnionPayCouponVoList", groups);
    }
}
