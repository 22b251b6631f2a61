// Stand-in for the BenBen backend (app.php): oil cards, recharge, instalments, stations, hot picks.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BenBenActions {
    private static final String CARDS = "oil_cards";
    private static final String VALUES = "oil_values";
    private static final String STORED = "oil_stored_orders";
    private static final String RECHARGE = "oil_recharge_orders";
    /** pay attempts of recharge orders: {bpoa_order, bdo_id, paytype} */
    private static final String PAYS = "oil_recharge_pays";
    private static final String ITEMS = "installment_items";
    private static final String INSTALMENTS = "installments";
    private static final String ACTIVATIONS = "installment_activations";

    // (imember/* is registered by UserActions.)
    public static void register(Registry r) {
        // ---- oil cards: mod iucard ----
        r.add("iucard", "member_ucard_list", c -> {
            JsonObject u = c.requireUser();
            return Call.env(page(mine(c.state, CARDS, u), c.num("page"), c.num("pagesize")));
        });
        r.add("iucard", "member_ucard_add", c -> {
            JsonObject u = c.requireUser();
            String no = cardNo(c);
            String name = c.need("mu_userName", "持卡人姓名不能为空");
            String phone = c.need("mu_phoneNO", "手机号不能为空");
            if (cardByNo(c.state, u, no) != null)
                throw new Fail("该油卡已添加");
            JsonObject card = new JsonObject();
            card.addProperty("mu_id", c.state.nextId(CARDS, "mu_id"));
            card.addProperty("me_id", meId(u));
            card.addProperty("mu_cardType", no.startsWith("100011") ? 1 : 2);
            card.addProperty("mu_cardNO", no);
            card.addProperty("mu_phoneNO", phone);
            card.addProperty("mu_userName", name);
            card.addProperty("mu_state", "1");
            card.addProperty("mu_totalValue", "0.00");
            c.state.table(CARDS).add(card);
            return Call.ok("添加成功");
        });
        r.add("iucard", "member_ucard_edit", c -> {
            JsonObject u = c.requireUser();
            JsonObject card = card(c, u);
            String no = cardNo(c);
            String name = c.need("mu_userName", "持卡人姓名不能为空");
            String phone = c.need("mu_phoneNO", "手机号不能为空");
            JsonObject same = cardByNo(c.state, u, no);
            if (same != null && same != card)
                throw new Fail("该油卡已添加");
            card.addProperty("mu_cardType", no.startsWith("100011") ? 1 : 2);
            card.addProperty("mu_cardNO", no);
            card.addProperty("mu_phoneNO", phone);
            card.addProperty("mu_userName", name);
            return Call.ok("修改成功");
        });
        r.add("iucard", "member_ucard_del", c -> {
            JsonObject u = c.requireUser();
            c.state.table(CARDS).remove(card(c, u));
            return Call.ok("删除成功");
        });

        // ---- recharge: mod iucard_recharge ----
        r.add("iucard_recharge", "ucard_direct_item_list", c -> Call.env(c.state.table(VALUES)));

        // stored value: paid from the account balance me_availableValue
        r.add("iucard_recharge", "create_ucard_stored_order", c -> {
            JsonObject u = c.requireUser();
            JsonObject card = card(c, u);
            JsonObject value = value(c);
            int id = c.state.nextId(STORED, "muro_id");
            JsonObject o = new JsonObject();
            o.addProperty("muro_id", id);
            o.addProperty("muro_order", orderNo("MURO", id));
            o.addProperty("muro_passageway", "余额支付");
            o.addProperty("muro_proid", value.get("udi_id").getAsString());
            o.addProperty("muro_money", value.get("udi_ucardvalue").getAsString());
            o.addProperty("muro_remark", "");
            o.addProperty("muro_state", 1);
            o.addProperty("muroa_id", 0);
            o.addProperty("me_id", meId(u));
            o.addProperty("muro_createTime", State.now());
            snapshot(o, card);
            c.state.table(STORED).add(o);
            return orderInfo(o);
        });
        r.add("iucard_recharge", "confirm_ucard_stored_order", c -> {
            JsonObject u = c.requireUser();
            JsonObject o = mineById(c.state, STORED, "muro_id", c.num("muro_id"), u);
            if (o.get("muro_state").getAsInt() != 1)
                throw new Fail("订单已处理");
            double cost = Double.parseDouble(c.state.find(VALUES, "udi_id", o.get("muro_proid").getAsInt())
                    .get("udi_payment").getAsString());
            double balance = Double.parseDouble(u.get("me_availableValue").getAsString());
            if (balance < cost) {
                o.addProperty("muro_state", 3);
                o.addProperty("muro_remark", "可用油卡余额不足");
                throw new Fail("可用油卡余额不足");
            }
            u.addProperty("me_availableValue", State.money(balance - cost));
            o.addProperty("muro_state", 2);
            addValue(c.state.find(CARDS, "mu_id", o.get("mu_id").getAsInt()), o.get("muro_money").getAsString());
            return Call.ok("充值成功");
        });
        r.add("iucard_recharge", "cancle_ucard_stored_order", c -> {
            JsonObject u = c.requireUser();
            JsonObject o = mineById(c.state, STORED, "muro_id", c.num("muro_id"), u);
            if (o.get("muro_state").getAsInt() != 1)
                throw new Fail("订单已处理，不能取消");
            o.addProperty("muro_state", 4);
            return Call.ok("订单已取消");
        });
        r.add("iucard_recharge", "ucard_stored_order_info", c ->
                orderInfo(mineById(c.state, STORED, "muro_id", c.num("muro_id"), c.requireUser())));
        r.add("iucard_recharge", "ucard_stored_order_list", c -> {
            JsonObject u = c.requireUser();
            return Call.env(page(mine(c.state, STORED, u), c.num("page"), c.num("pagesize")));
        });

        // direct recharge: paid through Alipay / WeChat, settled only by markPaid
        r.add("iucard_recharge", "create_ucard_recharge_order", c -> {
            JsonObject u = c.requireUser();
            JsonObject card = card(c, u);
            JsonObject value = value(c);
            int id = c.state.nextId(RECHARGE, "bdo_id");
            JsonObject o = new JsonObject();
            o.addProperty("bdo_id", id);
            o.addProperty("bdo_order", orderNo("BDO", id));
            o.addProperty("bdo_payType", 0);
            o.addProperty("bdo_payment", value.get("udi_payment").getAsString());
            o.addProperty("bdo_ucarvalue", value.get("udi_ucardvalue").getAsString());
            o.addProperty("bdo_rechargestate", 0);
            o.addProperty("bdo_state", 1);
            o.addProperty("bdo_createTime", State.now());
            o.addProperty("bdo_payresult", "");
            o.addProperty("bdo_rechargefinishTime", "");
            o.addProperty("bdo_cancelReason", "");
            o.addProperty("me_id", meId(u));
            snapshot(o, card);
            c.state.table(RECHARGE).add(o);
            return orderInfo(o);
        });
        r.add("iucard_recharge", "confirm_ucard_recharge_order", c -> {
            JsonObject u = c.requireUser();
            JsonObject o = c.state.findBy(RECHARGE, "bdo_order", c.need("bdo_order", "订单号不能为空"));
            if (o == null || o.get("me_id").getAsInt() != meId(u))
                throw new Fail("订单不存在");
            if (o.get("bdo_state").getAsInt() != 1)
                throw new Fail("订单已支付");
            String payType = payType(c);
            JsonObject pay = new JsonObject();
            pay.addProperty("bpoa_order", orderNo("BPOA", c.state.table(PAYS).size() + 1));
            pay.addProperty("bdo_id", o.get("bdo_id").getAsInt());
            pay.addProperty("paytype", payType);
            c.state.table(PAYS).add(pay);
            return prepay(o, pay);
        });
        r.add("iucard_recharge", "pay_now", c -> {
            JsonObject u = c.requireUser();
            JsonObject pay = c.state.findBy(PAYS, "bpoa_order", c.need("bpoa_order", "订单号不能为空"));
            JsonObject o = pay == null ? null : c.state.find(RECHARGE, "bdo_id", pay.get("bdo_id").getAsInt());
            if (o == null || o.get("me_id").getAsInt() != meId(u))
                throw new Fail("订单不存在");
            if (o.get("bdo_state").getAsInt() != 1)
                throw new Fail("订单已支付");
            pay.addProperty("paytype", payType(c));
            return prepay(o, pay);
        });
        r.add("iucard_recharge", "ucard_recharge_order_info", c ->
                orderInfo(mineById(c.state, RECHARGE, "bdo_id", c.num("bdo_id"), c.requireUser())));
        r.add("iucard_recharge", "ucard_recharge_order_list", c -> {
            JsonObject u = c.requireUser();
            return Call.env(page(mine(c.state, RECHARGE, u), c.num("page"), c.num("pagesize")));
        });

        // ---- instalment packages: mod iinstallment ----
        r.add("iinstallment", "ucaritem_list", c -> {
            JsonArray on = new JsonArray();
            for (JsonElement e : c.state.table(ITEMS))
                if (e.getAsJsonObject().get("ui_state").getAsInt() == 1)
                    on.add(e);
            return Call.env(page(on, c.num("page"), c.num("pagesize")));
        });
        r.add("iinstallment", "create_order", c -> {
            JsonObject u = c.requireUser();
            JsonObject item = c.state.find(ITEMS, "ui_id", c.num("ui_id"));
            if (item == null || item.get("ui_state").getAsInt() != 1)
                throw new Fail("请选择套餐");
            String name = c.need("username", "姓名不能为空");
            String idCard = c.need("idcard", "身份证号不能为空");
            String creditCard = c.need("creditcard", "信用卡号不能为空");
            String phone = c.need("phoneno", "手机号不能为空");
            int id = c.state.nextId(INSTALMENTS, "mi_id");
            JsonObject m = new JsonObject();
            m.addProperty("mi_id", id);
            m.addProperty("mib_id", id);
            m.addProperty("me_id", meId(u));
            m.addProperty("io_id", id);
            m.addProperty("io_order", orderNo("IO", id));
            m.addProperty("mi_managementFee", item.get("ui_managementFee").getAsString());
            m.addProperty("mi_ucardValue", item.get("ui_ucardValue").getAsString());
            m.addProperty("mi_periodTotal", item.get("ui_periodNum").getAsString());
            m.addProperty("mi_repayment", item.get("ui_repayment").getAsString());
            m.addProperty("mi_repaymentSystem", "0.00");
            m.addProperty("mi_repaymentday", "");
            m.addProperty("mi_state", 1);
            m.addProperty("mi_remark", item.get("ui_remark").getAsString());
            m.addProperty("mi_createTime", State.now());
            m.addProperty("mi_updateTime", State.now());
            m.addProperty("mi_installment", "0");
            m.addProperty("mi_installmentFee", item.get("ui_installmentFee").getAsString());
            m.addProperty("mi_ucardPerValue", item.get("ui_ucardPerValue").getAsString());
            m.addProperty("mib_bankCardNO", creditCard);
            c.state.table(INSTALMENTS).add(m);
            JsonObject o = Call.ok("订单已提交");
            o.addProperty("html", "<html><head><meta charset=\"utf-8\"></head><body><h3>分期订单已提交</h3>"
                    + "<p>订单号：" + m.get("io_order").getAsString() + "</p>"
                    + "<p>套餐：" + html(item.get("ui_remark").getAsString()) + "</p>"
                    + "<p>每期还款：" + item.get("ui_repayment").getAsString() + "元</p>"
                    + "<p>申请人：" + html(name) + "（" + html(phone) + "）</p>"
                    + "<p>身份证号：" + html(idCard) + "</p></body></html>");
            return o;
        });
        r.add("iinstallment", "member_installment_list", c -> {
            JsonObject u = c.requireUser();
            return Call.env(page(mine(c.state, INSTALMENTS, u), c.num("page"), c.num("pagesize")));
        });
        r.add("iinstallment", "member_system_activation_list", c -> {
            JsonObject u = c.requireUser();
            return Call.env(page(mine(c.state, ACTIVATIONS, u), c.num("page"), c.num("pagesize")));
        });

        // ---- petrol stations, nearest first, distance in metres ----
        r.add("ipetrolstation", "petrol_station_list", c -> {
            String[] at = c.need("location", "定位失败").split(",");
            double lat = Double.parseDouble(at[0].trim());
            double lon = Double.parseDouble(at[1].trim());
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : c.state.table("stations")) {
                JsonObject s = e.getAsJsonObject().deepCopy();
                s.addProperty("distance", Math.round(metres(lat, lon, s.get("lat").getAsDouble(), s.get("lon").getAsDouble())));
                list.add(s);
            }
            list.sort((a, b) -> Double.compare(a.get("distance").getAsDouble(), b.get("distance").getAsDouble()));
            JsonArray sorted = new JsonArray();
            for (JsonObject s : list)
                sorted.add(s);
            return Call.env(page(sorted, c.num("pagenumber"), c.num("pagesize")));
        });

        // ---- hot picks (/cardservice/app.php, plain JSON): pagesize goods cycling through the list ----
        r.add("icargoods", "cargoods_hot_recommend", c -> {
            JsonArray goods = c.state.table("hot_goods");
            int size = c.num("pagesize") > 0 ? c.num("pagesize") : 4;
            int from = Math.max(c.num("pageindex") - 1, 0) * size;
            JsonArray out = new JsonArray();
            for (int i = 0; i < size && goods.size() > 0; i++)
                out.add(goods.get((from + i) % goods.size()));
            return Call.env(out);
        });
    }

    /**
     * Test hook standing in for the Alipay / WeChat payment notice: settles the recharge order
     * with that bdo_order, or the one behind that bpoa_order. The order becomes paid
     * (bdo_state 2, bdo_payType 1 Alipay / 2 WeChat) and recharged (bdo_rechargestate 1), and the
     * card's mu_totalValue grows by the face value. Returns false for an unknown or already paid order.
     */
    public static boolean markPaid(State state, String orderNo) {
        // Alipay and WeChat Pay payment notices are signed and state the amount paid, while this
        // hook takes only an order number and settles the full face value with no signature or
        // amount check.
        synchronized (state) {
            JsonObject pay = state.findBy(PAYS, "bpoa_order", orderNo);
            JsonObject o = pay != null ? state.find(RECHARGE, "bdo_id", pay.get("bdo_id").getAsInt())
                    : state.findBy(RECHARGE, "bdo_order", orderNo);
            if (o == null || o.get("bdo_state").getAsInt() != 1)
                return false;
            if (pay == null)
                for (JsonElement e : state.table(PAYS))
                    if (e.getAsJsonObject().get("bdo_id").getAsInt() == o.get("bdo_id").getAsInt())
                        pay = e.getAsJsonObject();
            o.addProperty("bdo_state", 2);
            o.addProperty("bdo_payType", pay != null && "weixinpay".equals(pay.get("paytype").getAsString()) ? 2 : 1);
            o.addProperty("bdo_payresult", "支付成功");
            o.addProperty("bdo_rechargestate", 1);
            o.addProperty("bdo_rechargefinishTime", State.now());
            addValue(state.find(CARDS, "mu_id", o.get("mu_id").getAsInt()), o.get("bdo_ucarvalue").getAsString());
            return true;
        }
    }

    public static boolean markPaid(StandInServer server, String orderNo) {
        return markPaid(server.state(), orderNo);
    }

    private static int meId(JsonObject user) {
        return user.get("me_id").getAsInt();
    }

    /** the user's rows of a table, newest first */
    private static JsonArray mine(State s, String table, JsonObject user) {
        JsonArray rows = s.table(table);
        JsonArray out = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--)
            if (rows.get(i).getAsJsonObject().get("me_id").getAsInt() == meId(user))
                out.add(rows.get(i));
        return out;
    }

    private static JsonObject mineById(State s, String table, String idKey, int id, JsonObject user) throws Fail {
        JsonObject o = s.find(table, idKey, id);
        if (o == null || o.get("me_id").getAsInt() != meId(user))
            throw new Fail("订单不存在");
        return o;
    }

    /** page from 1; a missing page or size means the first page / 20 rows */
    private static JsonArray page(JsonArray rows, int page, int size) {
        int p = Math.max(page, 1);
        int n = size > 0 ? size : 20;
        JsonArray out = new JsonArray();
        for (int i = (p - 1) * n; i < rows.size() && i < p * n; i++)
            out.add(rows.get(i));
        return out;
    }

    /** the caller's card named by mu_id */
    private static JsonObject card(Call c, JsonObject user) throws Fail {
        JsonObject card = c.state.find(CARDS, "mu_id", c.num("mu_id"));
        if (card == null || card.get("me_id").getAsInt() != meId(user))
            throw new Fail(c.num("mu_id") == 0 ? "请先添加加油卡" : "油卡不存在");
        return card;
    }

    private static JsonObject cardByNo(State s, JsonObject user, String no) {
        for (JsonElement e : mine(s, CARDS, user))
            if (e.getAsJsonObject().get("mu_cardNO").getAsString().equals(no))
                return e.getAsJsonObject();
        return null;
    }

    private static String cardNo(Call c) throws Fail {
        return c.need("mu_cardNO", "油卡卡号不能为空");
    }

    /** the face value named by udi_id, which must be in stock */
    private static JsonObject value(Call c) throws Fail {
        JsonObject v = c.state.find(VALUES, "udi_id", c.num("udi_id"));
        if (v == null)
            throw new Fail("请选择充值金额");
        if (v.get("udi_state").getAsInt() != 1)
            throw new Fail("当前充值金额缺货，请选择其他金额");
        return v;
    }

    private static String payType(Call c) throws Fail {
        String t = c.str("paytype");
        if (!t.equals("alipay") && !t.equals("weixinpay"))
            throw new Fail("请选择支付方式");
        return t;
    }

    private static void snapshot(JsonObject order, JsonObject card) {
        for (String k : new String[]{"mu_id", "mu_cardNO", "mu_userName", "mu_phoneNO", "mu_cardType"})
            order.add(k, card.get(k));
    }

    private static void addValue(JsonObject card, String value) {
        if (card != null)
            card.addProperty("mu_totalValue", State.money(
                    Double.parseDouble(card.get("mu_totalValue").getAsString()) + Double.parseDouble(value)));
    }

    /** the flat {code,msg,order_info} answer */
    private static JsonObject orderInfo(JsonObject order) {
        JsonObject o = Call.ok("");
        o.add("order_info", order);
        return o;
    }

    /**
     * The pay parameters of a pay attempt. Nothing is charged: the app's gateway stand-ins answer
     * unpaid, and only markPaid settles the order.
     */
    private static JsonObject prepay(JsonObject order, JsonObject pay) {
        JsonObject o = Call.ok("");
        String bpoa = pay.get("bpoa_order").getAsString();
        o.add("bdo_order", order.get("bdo_order"));
        o.addProperty("bpoa_order", bpoa);
        if ("alipay".equals(pay.get("paytype").getAsString())) {
            // Alipay's app-pay order string also carries the app id, method and charset,
            // URL-encodes its values and ends with an RSA signature; this stub sends only
            // out_trade_no, total_amount and subject, unencoded and unsigned.
            o.addProperty("PayInfo", "out_trade_no=" + bpoa + "&total_amount=" + order.get("bdo_payment").getAsString()
                    + "&subject=油卡充值" + order.get("bdo_ucarvalue").getAsString() + "元");
        } else {
            String time = String.valueOf(System.currentTimeMillis() / 1000);
            // WeChat Pay issues prepayid from its unified-order call and partnerid is the merchant
            // number; here prepayid is only "wx" plus the bpoa_order and partnerid is fixed text.
            o.addProperty("prepayid", "wx" + bpoa);
            o.addProperty("partnerid", "standin");
            // WeChat Pay expects noncestr to be a fresh random string, but here it is the hex hash
            // of bpoa_order, so every pay_now for one attempt repeats the same nonce.
            o.addProperty("noncestr", Integer.toHexString(bpoa.hashCode()));
            o.addProperty("timestamp", time);
            o.addProperty("package", "Sign=WXPay");
            // WeChat Pay's sign is an MD5 or HMAC-SHA256 digest over all the pay parameters keyed
            // with the merchant's API key; this stub uses the Java string hash of bpoa_order plus
            // timestamp in upper-case hex.
            o.addProperty("sign", Integer.toHexString((bpoa + time).hashCode()).toUpperCase(Locale.US));
        }
        return o;
    }

    private static String orderNo(String prefix, int id) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + String.format("%04d", id);
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** great-circle distance in metres */
    private static double metres(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
