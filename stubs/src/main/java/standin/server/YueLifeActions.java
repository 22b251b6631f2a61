// Stand-in for the YueLife backend (app_csmh.php): shops, products, cart, orders, payment, bank cards, ...
// This file: business types, shops, catalogues, products, comments, areas, coupons, shop stored value (lists),
// addresses and bank cards. Cart, orders, payment, instead-pay and annual fee are in YueLifeShop.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Registers the YueLife catalogue and account-data handlers over State tables, then hands the
 * Registry to YueLifeShop for the rest. Handlers read fields with the lenient s, i and d helpers,
 * which turn missing or null values into empty text or zero. Results are paged from page 1, with a
 * default page size of 20. Shop lists hold only approved shops (sh_status 1), sorted nearest first
 * by haversine distance when both coordinates are given. Bank-card binding moves a
 * bank_bind_orders row from sms to processing, then to done or failed, with settleBankCardBind
 * standing in for the bank's answer.
 */
public class YueLifeActions {
    // (member/* is registered by UserActions.)
    public static void register(Registry r) {
        // business types and shops
        r.add("iog", "og_shop_trade", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject t : rows(c.state, "business_types"))
                if (i(t, "tr_parentId") == 0)
                    list.add(t);
            return Call.env(list);
        });
        r.add("iog", "og_shop_list", c -> Call.env(shopList(c, 0, c.num("pageSize"))));
        r.add("icatalog", "youloveshop", c -> Call.env(shopList(c, c.num("sh_id"), c.num("pagesize"))));
        r.add("icatalog", "shopdetail", c -> {
            JsonObject shop = c.state.find("shops", "sh_id", c.num("sh_id"));
            if (shop == null || i(shop, "sh_status") != 1) {
                JsonObject o = Call.ok("商家不存在");
                o.addProperty("code", 2);
                return o;
            }
            JsonObject detail = shop.deepCopy();
            detail.addProperty("distance", distance(shop, c.dbl("lati"), c.dbl("longi")));
            JsonObject o = Call.ok("");
            JsonArray catalog = new JsonArray();
            catalog.add(detail);
            o.add("catalog", catalog);
            return o;
        });
        r.add("icatalog", "myshoplist", c -> {
            JsonObject shop = c.state.find("shops", "sh_id", c.num("sh_id"));
            String city = c.str("sh_citycode2");
            JsonArray list = new JsonArray();
            if (shop != null && i(shop, "co_id") != 0)
                for (JsonObject o : rows(c.state, "shops"))
                    if (i(o, "co_id") == i(shop, "co_id") && i(o, "sh_id") != i(shop, "sh_id") && i(o, "sh_status") == 1
                            && inCity(o, city))
                        list.add(listShop(o, null, null));
            return Call.env(list);
        });

        // catalogues, products, comments
        r.add("icatalog", "get_canyin_catalog", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : rows(c.state, "shop_catalogs"))
                if (i(o, "sh_id") == c.num("sh_id") && i(o, "scc_parentId") == 0) {
                    JsonObject item = new JsonObject();
                    item.add("scc_id", o.get("scc_id"));
                    item.add("scc_level", o.get("scc_level"));
                    item.add("scc_name", o.get("scc_name"));
                    list.add(item);
                }
            return Call.env(list);
        });
        r.add("iproduct", "getcustomcatalog", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject o : rows(c.state, "shop_catalogs"))
                if (i(o, "sh_id") == c.num("sh_id") && i(o, "scc_parentId") == 0) {
                    JsonObject item = o.deepCopy();
                    JsonArray children = new JsonArray();
                    for (JsonObject ch : rows(c.state, "shop_catalogs"))
                        if (i(ch, "scc_parentId") == i(o, "scc_id"))
                            children.add(ch);
                    item.add("list", children);
                    list.add(item);
                }
            return Call.env(list);
        });
        r.add("iproduct_new", "list", c -> {
            int type = c.num("type");
            int value = c.num("typevalue");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : products(c.state, c.num("sh_id"))) {
                if (type == 2 && value != 0 && !inCatalog(c.state, i(p, "scc_id"), value))
                    continue;
                if (type == 3 && (value == 1 && s(p, "gold_price").isEmpty() || value == 2 && s(p, "silver_price").isEmpty()))
                    continue;
                found.add(p);
            }
            if (type == 1 && value == 1)
                found.sort(Comparator.comparingInt((JsonObject p) -> i(p, "pd_salesNum")).reversed());
            else if (type == 1 && value == 2)
                found.sort(Comparator.comparing((JsonObject p) -> s(p, "sku_createTime")).reversed());
            else if (type == 1 && value == 3)
                found.sort(Comparator.comparingDouble((JsonObject p) -> d(p, "normal_price")));
            JsonArray items = new JsonArray();
            for (JsonElement e : page(found, c.num("page"), c.num("pagesize"))) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty("sku_pic", firstPic(item));
                items.add(item);
            }
            JsonObject group = new JsonObject();
            group.add("product", items);
            JsonArray data = new JsonArray();
            data.add(group);
            return Call.env(data);
        });
        r.add("iproduct_new", "get_canyin_product_list", c -> {
            JsonObject u = c.user();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : products(c.state, c.num("sh_id")))
                if (c.num("scc_id") == 0 || i(p, "scc_id") == c.num("scc_id"))
                    found.add(p);
            JsonArray list = new JsonArray();
            for (JsonElement e : page(found, c.num("page"), c.num("pagesize"))) {
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.addProperty("sku_pic", firstPic(item));
                item.addProperty("sht_num", u == null ? 0 : YueLifeShop.cartNum(c.state, i(u, "me_id"), i(item, "sku_id")));
                list.add(item);
            }
            return Call.env(list);
        });
        r.add("iproduct", "detail", c -> {
            JsonObject p = c.state.find("products", "sku_id", c.num("sku_id"));
            if (p == null || i(p, "sku_status") != 1)
                throw new Fail("商品不存在");
            JsonArray list = new JsonArray();
            list.add(p);
            return Call.env(list);
        });
        r.add("icomment", "getcommentlist", c -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : rows(c.state, "comments"))
                if (i(o, "sh_id") == c.num("sh_id") && (c.num("pd_id") == 0 || i(o, "pd_id") == c.num("pd_id"))
                        && (c.num("com_type") == 1 || i(o, "com_type") == c.num("com_type")))
                    found.add(o);
            found.sort(Comparator.comparing((JsonObject o) -> s(o, "com_createtime")).reversed());
            return Call.env(page(found, c.num("page"), c.num("pagesize")));
        });

        // areas
        r.add("iarea_partition", "arealist", c -> {
            String parent = c.str("ap_code");
            JsonArray list = new JsonArray();
            for (JsonObject a : rows(c.state, "areas"))
                if ("0".equals(parent) || parent.isEmpty() ? i(a, "ap_level") == 1 : s(a, "ap_parent_code").equals(parent))
                    list.add(a);
            return Call.env(list);
        });
        r.add("iarea_partition", "get_arealist", c -> {
            List<JsonObject> cities = new ArrayList<>();
            for (JsonObject a : rows(c.state, "areas"))
                if (i(a, "ap_level") == 2)
                    cities.add(a);
            cities.sort(Comparator.comparing((JsonObject a) -> s(a, "ap_name_py")));
            JsonArray hot = new JsonArray();
            for (JsonElement code : c.state.table("area_hot"))
                hot.add(c.state.findBy("areas", "ap_code", code.getAsString()));
            JsonObject o = new JsonObject();
            o.add("ver", c.state.db.get("area_ver"));
            o.add("list", page(cities, 1, cities.size()));
            o.add("hotlist", hot);
            return Call.env(o);
        });
        r.add("iarea_partition", "get_area_use_keywords", c -> {
            String key = c.str("keywords").trim().toLowerCase(Locale.ROOT);
            JsonArray list = new JsonArray();
            if (!key.isEmpty())
                for (JsonObject a : rows(c.state, "areas"))
                    if (s(a, "ap_name").contains(key) || s(a, "ap_keywords").toLowerCase(Locale.ROOT).contains(key))
                        list.add(a);
            return Call.env(list);
        });
        r.add("iarea_partition", "get_area_use_citycode", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject a : rows(c.state, "areas"))
                if (s(a, "ap_parent_code").equals(c.str("ap_code")))
                    list.add(a);
            JsonObject self = c.state.findBy("areas", "ap_code", c.str("ap_code"));
            if (list.size() == 0 && self != null)
                list.add(self);
            return Call.env(list);
        });
        r.add("iarea_partition", "get_areacode", c -> {
            String name = trimSuffix(c.str("ap_name").trim());
            for (JsonObject a : rows(c.state, "areas"))
                if (!name.isEmpty() && trimSuffix(s(a, "ap_name")).equals(name) && (c.num("ap_level") == 0 || i(a, "ap_level") == c.num("ap_level"))) {
                    JsonObject o = a.deepCopy();
                    o.addProperty("code", 1);
                    o.addProperty("msg", "");
                    return o;
                }
            throw new Fail("未找到该地区");
        });

        // shop coupons
        r.add("icoupon", "shopcoupon", c -> {
            JsonObject u = c.user();
            JsonArray list = new JsonArray();
            for (JsonObject cp : rows(c.state, "coupons"))
                if (i(cp, "sh_id") == c.num("sh_id") && (i(cp, "spc_isLimitTime") != 1 || within(cp, "spc_begin", "spc_end"))) {
                    JsonObject item = cp.deepCopy();
                    item.addProperty("isGeted", u != null && claimed(c.state, i(u, "me_id"), i(cp, "spc_id")));
                    list.add(item);
                }
            return Call.env(list);
        });
        r.add("icoupon", "getcoupon", c -> {
            JsonObject u = c.requireUser();
            JsonObject cp = c.state.find("coupons", "spc_id", c.num("spc_id"));
            if (cp == null)
                throw new Fail("优惠券不存在");
            if (i(cp, "spc_isLimitTime") == 1 && !within(cp, "spc_begin", "spc_end")
                    || i(cp, "spc_isLimitCouponTime") == 1 && today().compareTo(s(cp, "spc_couponEnd")) > 0)
                throw new Fail("不在领取时间内");
            if (i(cp, "spc_isLimitGetNumber") == 1 && claimed(c.state, i(u, "me_id"), i(cp, "spc_id")))
                throw new Fail("您已领取过该优惠券");
            if (i(cp, "spc_isLimitNumber") == 1) {
                if (i(cp, "spc_number") <= 0)
                    throw new Fail("优惠券已领完");
                cp.addProperty("spc_number", i(cp, "spc_number") - 1);
            }
            JsonObject mc = new JsonObject();
            mc.addProperty("mc_id", c.state.nextId("member_coupons", "mc_id"));
            mc.addProperty("me_id", i(u, "me_id"));
            mc.addProperty("spc_id", i(cp, "spc_id"));
            mc.addProperty("mc_used", 0);
            mc.addProperty("mc_getTime", State.now());
            c.state.table("member_coupons").add(mc);
            return Call.ok("领取成功");
        });

        // shop stored value: plans and balances (buying is YueLifeShop's istored/add_order)
        r.add("istored", "shopstored", c -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject p : rows(c.state, "stored_plans"))
                if (i(p, "sh_id") == c.num("sh_id") && storedPlanOpen(p))
                    found.add(p);
            return Call.env(page(found, c.num("page"), c.num("pagesize")));
        });
        r.add("istored", "get_member_stored_info", c -> {
            JsonObject u = c.requireUser();
            JsonArray list = new JsonArray();
            JsonObject ms = memberStored(c.state, i(u, "me_id"), c.num("sh_id"));
            if (ms != null)
                list.add(ms);
            return Call.env(list);
        });
        r.add("istored", "get_member_stored", c -> {
            JsonObject u = c.requireUser();
            JsonArray list = new JsonArray();
            for (JsonObject ms : rows(c.state, "member_stored"))
                if (i(ms, "me_id") == i(u, "me_id"))
                    list.add(ms);
            return Call.env(list);
        });

        // delivery addresses
        r.add("member_post", "show", c -> {
            JsonObject u = c.requireUser();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : rows(c.state, "addresses"))
                if (i(a, "me_id") == i(u, "me_id"))
                    found.add(a);
            found.sort(Comparator.comparing((JsonObject a) -> s(a, "mp_updateTime")).thenComparingInt(a -> i(a, "mp_id")).reversed());
            return Call.env(page(found, 1, found.size()));
        });
        r.add("member_post", "add", c -> {
            JsonObject u = c.requireUser();
            JsonObject a = new JsonObject();
            a.addProperty("mp_id", c.state.nextId("addresses", "mp_id"));
            a.addProperty("me_id", i(u, "me_id"));
            a.addProperty("mp_citycode4", "");
            a.addProperty("mp_cityname4", "");
            fillAddress(c, a);
            c.state.table("addresses").add(a);
            return Call.ok("添加成功");
        });
        r.add("member_post", "update", c -> {
            fillAddress(c, myAddress(c));
            return Call.ok("修改成功");
        });
        r.add("member_post", "delete", c -> {
            c.state.table("addresses").remove(myAddress(c));
            return Call.ok("删除成功");
        });

        // bank cards
        r.add("imember_bank", "get_bindlist", c -> {
            JsonObject u = c.requireUser();
            List<JsonObject> found = myCards(c.state, i(u, "me_id"));
            found.sort(Comparator.comparingInt((JsonObject b) -> i(b, "mbb_isDefaultPay")).reversed());
            return Call.env(page(found, 1, found.size()));
        });
        r.add("imember_bank", "get_bankinfo", c -> {
            c.requireUser();
            JsonObject bin = bin(c.state, c.need("mbb_bankCardNO", "请输入您要绑定的银行卡号"));
            JsonObject o = new JsonObject();
            o.add("bank_ico", bin.get("bank_ico"));
            o.add("mbb_bankName", bin.get("mbb_bankName"));
            o.add("mbb_bankCardType", bin.get("mbb_bankCardType"));
            return Call.env(o);
        });
        r.add("imember_bank", "bindbankno_req", c -> {
            JsonObject u = c.requireUser();
            String no = c.need("mbb_bankCardNO", "请输入您要绑定的银行卡号").replace(" ", "");
            String name = c.need("mbb_bankCardUserName", "姓名不能为空");
            String idNo = c.need("mbb_bankCardSFZID", "身份证号不能为空");
            String phone = c.need("mbb_bankCardPhoneNO", "银行预留手机号不能为空");
            JsonObject bin = bin(c.state, no);
            if ("信用卡".equals(s(bin, "mbb_bankCardType"))) {
                c.need("bankcard_date", "有效期不能为空");
                c.need("bankcard_cvv2", "CVV2不能为空");
            }
            for (JsonObject b : myCards(c.state, i(u, "me_id")))
                if (s(b, "mbb_bankCardNO").equals(no))
                    throw new Fail("该银行卡已绑定");
            JsonObject bo = new JsonObject();
            int id = c.state.nextId("bank_bind_orders", "bbo_id");
            bo.addProperty("bbo_id", id);
            bo.addProperty("mbb_orderNO", "BB" + stamp() + id);
            bo.addProperty("me_id", i(u, "me_id"));
            bo.addProperty("mbb_bankCardNO", no);
            bo.addProperty("mbb_bankCardType", s(bin, "mbb_bankCardType"));
            bo.addProperty("mbb_bankName", s(bin, "mbb_bankName"));
            bo.addProperty("bank_ico", s(bin, "bank_ico"));
            bo.addProperty("mbb_bankCardPhoneNO", phone);
            bo.addProperty("mbb_bankCardUserName", name);
            bo.addProperty("mbb_bankCardSFZID", idNo);
            bo.addProperty("bbo_state", "sms");
            c.state.table("bank_bind_orders").add(bo);
            c.state.issueSms(phone, "bindcard");
            JsonObject data = new JsonObject();
            data.add("mbb_orderNO", bo.get("mbb_orderNO"));
            JsonObject o = Call.env(data);
            o.addProperty("msg", "验证码已成功发送");
            return o;
        });
        r.add("imember_bank", "bindbankno_confirm", c -> {
            JsonObject bo = myBindOrder(c);
            String code = c.need("smcode", "验证码不能为空");
            if (!"sms".equals(s(bo, "bbo_state")))
                throw new Fail("绑定申请已提交，请勿重复操作");
            if (!c.state.checkSms(s(bo, "mbb_bankCardPhoneNO"), "bindcard", code))
                throw new Fail("验证码错误");
            // No bank is contacted here: the order stays processing, and bindbankno_getresult
            // keeps answering code 3, until a test calls settleBankCardBind.
            bo.addProperty("bbo_state", "processing");
            return Call.ok("绑定申请已提交银行处理");
        });
        r.add("imember_bank", "bindbankno_getresult", c -> {
            JsonObject bo = myBindOrder(c);
            switch (s(bo, "bbo_state")) {
                case "done":
                    return Call.ok("银行卡绑定成功");
                case "processing":
                    JsonObject o = Call.ok("银行处理中，请稍候");
                    o.addProperty("code", 3);
                    return o;
                case "failed":
                    throw new Fail(s(bo, "bbo_failMsg"));
                default:
                    throw new Fail("请先完成短信验证");
            }
        });
        r.add("imember_bank", "unbind_bankno", c -> {
            JsonObject card = myCard(c);
            c.state.table("bank_cards").remove(card);
            List<JsonObject> rest = myCards(c.state, i(card, "me_id"));
            if (i(card, "mbb_isDefaultPay") == 1 && !rest.isEmpty())
                rest.get(0).addProperty("mbb_isDefaultPay", 1);
            return Call.ok("解除成功");
        });
        r.add("imember_bank", "set_default_pay", c -> {
            JsonObject card = myCard(c);
            boolean wasDefault = i(card, "mbb_isDefaultPay") == 1;
            for (JsonObject b : myCards(c.state, i(card, "me_id")))
                b.addProperty("mbb_isDefaultPay", 0);
            card.addProperty("mbb_isDefaultPay", wasDefault ? 0 : 1);
            return Call.ok("设置成功");
        });

        YueLifeShop.register(r);
    }

    /**
     * Test hook: the bank answers a bind order that passed its SMS step ("processing"). On success the card is
     * bound (the default when it is the user's first); otherwise bindbankno_getresult fails with the bank's reason.
     */
    public static void settleBankCardBind(StandInServer server, String mbbOrderNO, boolean success) {
        State st = server.state();
        synchronized (st) {
            JsonObject bo = st.findBy("bank_bind_orders", "mbb_orderNO", mbbOrderNO);
            if (bo == null || !"processing".equals(s(bo, "bbo_state")))
                throw new IllegalStateException("no bind order waiting for the bank: " + mbbOrderNO);
            if (!success) {
                bo.addProperty("bbo_state", "failed");
                bo.addProperty("bbo_failMsg", "银行卡绑定失败，请联系发卡银行");
                return;
            }
            JsonObject card = new JsonObject();
            card.addProperty("mbb_id", st.nextId("bank_cards", "mbb_id"));
            card.addProperty("me_id", i(bo, "me_id"));
            for (String k : new String[]{"mbb_bankCardNO", "mbb_bankCardType", "mbb_bankName", "bank_ico", "mbb_bankCardPhoneNO", "mbb_bankCardUserName"})
                card.add(k, bo.get(k));
            card.addProperty("mbb_isDefaultPay", myCards(st, i(bo, "me_id")).isEmpty() ? 1 : 0);
            st.table("bank_cards").add(card);
            bo.addProperty("bbo_state", "done");
        }
    }

    // ---- shops

    /** og_shop_list / youloveshop: approved shops of the type and city, without excludeId, nearest first */
    private static JsonArray shopList(Call c, int excludeId, int pageSize) {
        int trId = c.num("tr_id");
        String city = c.str("sh_citycode2");
        Double lat = c.dbl("lati");
        Double lng = c.dbl("longi");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : rows(c.state, "shops"))
            if (i(o, "sh_status") == 1 && (trId == 0 || i(o, "tr_id") == trId) && inCity(o, city) && i(o, "sh_id") != excludeId)
                found.add(listShop(o, lat, lng));
        if (lat != null && lng != null)
            found.sort(Comparator.comparingDouble((JsonObject o) -> d(o, "distance")));
        return page(found, c.num("page"), pageSize);
    }

    /** a shop row as a ShopModel list item (sh_image is one URL there) */
    private static JsonObject listShop(JsonObject shop, Double lat, Double lng) {
        JsonObject o = shop.deepCopy();
        JsonArray images = shop.getAsJsonArray("sh_image");
        o.addProperty("sh_image", images != null && images.size() > 0 ? s(images.get(0).getAsJsonObject(), "sh_image") : "");
        o.remove("shop_server_time");
        o.remove("shop_server_area");
        o.remove("shop_freight");
        o.addProperty("distance", distance(shop, lat, lng));
        return o;
    }

    private static boolean inCity(JsonObject shop, String code) {
        return code.isEmpty() || s(shop, "sh_citycode2").equals(code) || s(shop, "sh_citycode3").equals(code);
    }

    /** km from (lat, lng) to the shop as "1.25", or "" when no position is known */
    private static String distance(JsonObject shop, Double lat, Double lng) {
        if (lat == null || lng == null)
            return "";
        double la1 = Math.toRadians(lat), la2 = Math.toRadians(d(shop, "sh_latitude"));
        double dLa = la2 - la1, dLo = Math.toRadians(d(shop, "sh_longitude") - lng);
        double h = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        return State.money(6371 * 2 * Math.asin(Math.sqrt(h)));
    }

    // ---- products

    private static List<JsonObject> products(State st, int shId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : rows(st, "products"))
            if (i(p, "sh_id") == shId && i(p, "sku_status") == 1)
                found.add(p);
        return found;
    }

    /** true when catalogue sccId is catalogue wanted or one of its children */
    private static boolean inCatalog(State st, int sccId, int wanted) {
        JsonObject cat = st.find("shop_catalogs", "scc_id", sccId);
        return sccId == wanted || cat != null && i(cat, "scc_parentId") == wanted;
    }

    /** the first of the comma-separated sku_pic URLs */
    static String firstPic(JsonObject product) {
        return s(product, "sku_pic").split(",")[0];
    }

    // ---- coupons, stored value

    private static boolean claimed(State st, int meId, int spcId) {
        for (JsonObject mc : rows(st, "member_coupons"))
            if (i(mc, "me_id") == meId && i(mc, "spc_id") == spcId)
                return true;
        return false;
    }

    static boolean storedPlanOpen(JsonObject plan) {
        return i(plan, "spst_state") == 1 && (i(plan, "spst_isLimitTime") != 1 || within(plan, "spst_begin", "spst_end"));
    }

    /** the user's stored-value balance row at a shop, or null */
    static JsonObject memberStored(State st, int meId, int shId) {
        for (JsonObject ms : rows(st, "member_stored"))
            if (i(ms, "me_id") == meId && i(ms, "sh_id") == shId)
                return ms;
        return null;
    }

    // ---- addresses

    private static void fillAddress(Call c, JsonObject a) throws Fail {
        a.addProperty("mp_name", c.need("mp_name", "请输入收货人姓名"));
        a.addProperty("mp_phone", c.need("mp_phone", "请输入收货人电话"));
        a.addProperty("mp_citycode1", c.need("mp_citycode1", "请选择省市县"));
        a.addProperty("mp_addr", c.need("mp_addr", "请填写收货人详细地址"));
        a.addProperty("mp_postcode", c.str("mp_postcode"));
        a.addProperty("mp_area", c.str("mp_area"));
        for (String k : new String[]{"mp_cityname1", "mp_citycode2", "mp_cityname2", "mp_citycode3", "mp_cityname3"})
            a.addProperty(k, c.str(k));
        a.addProperty("mp_updateTime", State.now());
    }

    private static JsonObject myAddress(Call c) throws Fail {
        JsonObject u = c.requireUser();
        JsonObject a = c.state.find("addresses", "mp_id", c.num("mp_id"));
        if (a == null || i(a, "me_id") != i(u, "me_id"))
            throw new Fail("收货地址不存在");
        return a;
    }

    // ---- bank cards

    static List<JsonObject> myCards(State st, int meId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject b : rows(st, "bank_cards"))
            if (i(b, "me_id") == meId)
                found.add(b);
        return found;
    }

    private static JsonObject myCard(Call c) throws Fail {
        JsonObject u = c.requireUser();
        JsonObject card = c.state.find("bank_cards", "mbb_id", c.num("mbb_id"));
        if (card == null || i(card, "me_id") != i(u, "me_id"))
            throw new Fail("银行卡不存在");
        return card;
    }

    private static JsonObject bin(State st, String cardNo) throws Fail {
        String no = cardNo.replace(" ", "");
        for (JsonObject b : rows(st, "bank_bins"))
            if (no.length() >= 12 && no.startsWith(s(b, "prefix")))
                return b;
        throw new Fail("暂不支持该银行卡");
    }

    private static JsonObject myBindOrder(Call c) throws Fail {
        JsonObject u = c.requireUser();
        JsonObject bo = c.state.findBy("bank_bind_orders", "mbb_orderNO", c.str("mbb_orderNO"));
        if (bo == null || i(bo, "me_id") != i(u, "me_id"))
            throw new Fail("绑定订单不存在");
        return bo;
    }

    // ---- shared helpers (also used by YueLifeShop)

    static List<JsonObject> rows(State st, String table) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : st.table(table))
            list.add(e.getAsJsonObject());
        return list;
    }

    /** page (from 1) of size rows as a JSON array; size 0 means 20 */
    static JsonArray page(List<JsonObject> rows, int page, int size) {
        if (size <= 0)
            size = 20;
        JsonArray a = new JsonArray();
        for (int k = (Math.max(page, 1) - 1) * size; k < rows.size() && a.size() < size; k++)
            a.add(rows.get(k));
        return a;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String k) {
        String v = s(o, k).trim();
        return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }

    static double d(JsonObject o, String k) {
        String v = s(o, k).trim();
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** yyyyMMddHHmmss of now, for order numbers */
    static String stamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    /** true when today lies in the row's [beginKey, endKey] dates (yyyy-MM-dd) */
    static boolean within(JsonObject o, String beginKey, String endKey) {
        String t = today();
        return t.compareTo(s(o, beginKey)) >= 0 && t.compareTo(s(o, endKey)) <= 0;
    }

    /** removes the rows of table that match */
    static void removeIf(State st, String table, java.util.function.Predicate<JsonObject> match) {
        for (Iterator<JsonElement> it = st.table(table).iterator(); it.hasNext(); )
            if (match.test(it.next().getAsJsonObject()))
                it.remove();
    }

    private static String trimSuffix(String name) {
        return name.length() > 1 && "省市区县".indexOf(name.charAt(name.length() - 1)) >= 0 ? name.substring(0, name.length() - 1) : name;
    }
}
