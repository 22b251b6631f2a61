// Stand-in for the YueLife backend (app_csmh.php), second part: cart, checkout, orders, payment jobs (bank card,
// Alipay, WeChat, shop stored value, super money), someone-else-pays bills, shop stored value and annual fee buying.
// The gateways (bank, Alipay, WeChat) never pay by themselves: a job they started stays unpaid until a test calls markPaid.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static standin.server.YueLifeActions.d;
import static standin.server.YueLifeActions.i;
import static standin.server.YueLifeActions.page;
import static standin.server.YueLifeActions.rows;
import static standin.server.YueLifeActions.s;

/**
 * Registers request handlers that read and change tables in the shared State. Checkout turns the
 * selected cart lines into one unpaid order (state 10) per shop, plus one pay job that covers all
 * of them. The payment handlers find a job by pj_code through payable or visibleJob. settle then
 * marks the job paid once: it moves its orders to 30 and cuts stock, credits stored value, or
 * raises the owner's level. markPaid is the only entry that settles a job a gateway started.
 */
public class YueLifeShop {
    private static final String[] PAY_TYPE_NAMES = {"未支付", "门店储值", "银行卡", "支付宝", "微信", "银行卡", "POS", "超级A"};

    static void register(Registry r) {
        // cart (per user, shop and sht_model)
        r.add("itrolley", "addcar", c -> {
            JsonObject u = c.requireUser();
            JsonObject p = c.state.find("products", "sku_id", c.num("sku_id"));
            if (p == null || i(p, "sku_status") != 1)
                throw new Fail("商品不存在");
            int model = c.num("sht_model");
            JsonObject line = null;
            for (JsonObject l : cart(c.state, i(u, "me_id"), i(p, "sh_id"), model))
                if (i(l, "sku_id") == i(p, "sku_id"))
                    line = l;
            int num = (line == null ? 0 : i(line, "sht_num")) + c.num("sht_num");
            if (c.num("sht_num") > 0 && num > i(p, "sku_stock"))
                throw new Fail("库存不足");
            if (line == null && num > 0) {
                line = new JsonObject();
                line.addProperty("sht_id", c.state.nextId("cart", "sht_id"));
                line.addProperty("me_id", i(u, "me_id"));
                line.add("sh_id", p.get("sh_id"));
                line.addProperty("sh_name", s(c.state.find("shops", "sh_id", i(p, "sh_id")), "sh_name"));
                line.add("sku_id", p.get("sku_id"));
                line.add("sku_name", p.get("sku_name"));
                line.add("pd_id", p.get("pd_id"));
                line.addProperty("sku_pic", YueLifeActions.firstPic(p));
                line.addProperty("sht_price", s(p, "normal_price").isEmpty() ? s(p, "sku_price") : s(p, "normal_price"));
                line.addProperty("sht_selected", 1);
                line.addProperty("sht_model", model);
                line.addProperty("sht_origin", c.str("sht_origin"));
                line.addProperty("sht_createTime", State.now());
                c.state.table("cart").add(line);
            }
            if (line != null && num <= 0)
                c.state.table("cart").remove(line);
            else if (line != null) {
                line.addProperty("sht_num", num);
                line.addProperty("sht_updateTime", State.now());
            }
            return Call.env(count(c.state, i(u, "me_id"), i(p, "sh_id"), model));
        });
        r.add("itrolley", "delcar", c -> {
            JsonObject u = c.requireUser();
            List<Integer> ids = ints(c.arr("sht_id"));
            YueLifeActions.removeIf(c.state, "cart", l -> i(l, "me_id") == i(u, "me_id") && i(l, "sh_id") == c.num("sh_id")
                    && i(l, "sht_model") == c.num("sht_model") && ids.contains(i(l, "sht_id")));
            return Call.ok("购物车已清空");
        });
        r.add("itrolley", "showcar", c -> {
            JsonObject u = c.requireUser();
            List<JsonObject> lines = cart(c.state, i(u, "me_id"), c.num("sh_id"), c.num("sht_model"));
            JsonArray data = new JsonArray();
            if (!lines.isEmpty()) {
                JsonObject group = new JsonObject();
                group.addProperty("sh_id", c.num("sh_id"));
                group.addProperty("sh_name", s(lines.get(0), "sh_name"));
                group.add("list", page(lines, 1, lines.size()));
                data.add(group);
            }
            return Call.env(data);
        });
        r.add("itrolley", "countcar", c -> {
            JsonObject u = c.requireUser();
            return Call.env(count(c.state, i(u, "me_id"), c.num("sh_id"), c.num("sht_model")));
        });
        r.add("itrolley", "confirm", c -> Call.env(checkout(c, c.requireUser()).info));
        r.add("itrolley", "carturnorder", c -> {
            JsonObject u = c.requireUser();
            Checkout co = checkout(c, u);
            if (co.delivery && co.address == null)
                throw new Fail("请选择收货地址");
            JsonArray orIds = new JsonArray();
            for (Map.Entry<Integer, List<JsonObject>> e : co.byShop.entrySet())
                orIds.add(newOrder(c, u, co, e.getKey(), e.getValue()));
            for (JsonObject mc : co.coupons)
                mc.addProperty("mc_used", 1);
            for (JsonObject l : co.lines)
                c.state.table("cart").remove(l);
            JsonObject job = newJob(c.state, i(u, "me_id"), "orders", co.byShop.keySet().iterator().next(), s(co.info, "order_price"));
            job.add("or_ids", orIds);
            job.addProperty("pj_order", s(c.state.find("orders", "or_id", orIds.get(0).getAsInt()), "or_code"));
            return Call.env(pjCode(job));
        });

        // annual fee
        r.add("itrolley", "vip_price", c -> {
            JsonObject o = Call.ok("");
            o.add("data", c.state.db.get("annual_fee"));
            return o;
        });
        r.add("itrolley", "vip_buy", c -> {
            JsonObject u = c.requireUser();
            String sign = c.need("vipsign", "请选择年费类型");
            for (Map.Entry<String, JsonElement> level : c.state.db.getAsJsonObject("annual_fee").entrySet())
                for (JsonElement row : level.getValue().getAsJsonObject().getAsJsonArray("list"))
                    if (sign.equals(row.getAsJsonArray().get(2).getAsString())) {
                        JsonObject job = newJob(c.state, i(u, "me_id"), "annualfee", 0, row.getAsJsonArray().get(1).getAsString());
                        job.addProperty("vipsign", sign);
                        job.addProperty("vip_level", Integer.parseInt(level.getKey().substring(1)));
                        job.addProperty("pj_payTitle", s(level.getValue().getAsJsonObject(), "name") + "年费" + row.getAsJsonArray().get(0).getAsString());
                        JsonObject o = Call.ok("");
                        o.add("pj_code", job.get("pj_code"));
                        return o;
                    }
            throw new Fail("年费类型不存在");
        });

        // shop stored value: buying a plan
        r.add("istored", "add_order", c -> {
            JsonObject u = c.requireUser();
            JsonObject plan = c.state.find("stored_plans", "spst_id", c.num("spst_id"));
            if (plan == null || !YueLifeActions.storedPlanOpen(plan))
                throw new Fail("该储值活动已结束");
            int limit = i(plan, "spst_isLimitBuyNumber");
            if (limit >= 0) {
                List<Integer> buyers = new ArrayList<>();
                for (JsonObject j : rows(c.state, "pay_jobs"))
                    if (i(j, "spst_id") == i(plan, "spst_id") && i(j, "pj_payStatus") == 1 && !buyers.contains(i(j, "me_id")))
                        buyers.add(i(j, "me_id"));
                if (buyers.size() >= limit && !buyers.contains(i(u, "me_id")))
                    throw new Fail("该储值活动名额已满");
            }
            JsonObject job = newJob(c.state, i(u, "me_id"), "stored", i(plan, "sh_id"), s(plan, "spst_payMoney"));
            job.add("spst_id", plan.get("spst_id"));
            job.addProperty("pj_payTitle", "门店储值：充值" + s(plan, "spst_payMoney") + "赠送" + s(plan, "spst_giveMoney"));
            return Call.env(pjCode(job));
        });

        // coupons for checkout
        r.add("icoupon", "mycoupon_for_order", c -> {
            JsonObject u = c.requireUser();
            JsonObject shop = c.state.find("shops", "sh_id", c.num("sh_id"));
            double price = c.str("or_price").trim().isEmpty() ? 0 : Double.parseDouble(c.str("or_price").trim());
            JsonArray avai = new JsonArray();
            JsonArray unavai = new JsonArray();
            for (JsonObject mc : rows(c.state, "member_coupons")) {
                JsonObject cp = c.state.find("coupons", "spc_id", i(mc, "spc_id"));
                if (i(mc, "me_id") != i(u, "me_id") || i(mc, "mc_used") != 0 || shop == null || i(cp, "sh_id") != c.num("sh_id"))
                    continue;
                JsonObject item = cp.deepCopy();
                item.add("mc_id", mc.get("mc_id"));
                item.add("me_id", mc.get("me_id"));
                item.add("sh_name", shop.get("sh_name"));
                item.add("tr_model", shop.get("tr_model"));
                item.add("tr_id", shop.get("tr_id"));
                int disabled = couponDisabled(cp, price);
                item.addProperty("disabled", disabled);
                item.addProperty("spc_tips", disabled == -2 ? "优惠券已过期" : disabled == -1 && price < d(cp, "spc_orderMoney")
                        ? "订单满" + s(cp, "spc_orderMoney") + "可用" : disabled == -1 ? "未到使用时间" : "");
                (disabled == 0 ? avai : unavai).add(item);
            }
            JsonObject o = Call.ok("");
            o.add("avai_data", avai);
            o.add("unavai_data", unavai);
            return o;
        });

        // orders
        r.add("iorder", "orderlist", c -> {
            JsonObject u = c.requireUser();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : rows(c.state, "orders"))
                if (i(o, "me_id") == i(u, "me_id") && i(o, "or_deleted") == 0 && (c.num("or_state") == 0 || i(o, "or_state") == c.num("or_state")))
                    found.add(o);
            found.sort(Comparator.comparingInt((JsonObject o) -> i(o, "or_id")).reversed());
            return Call.env(page(found, c.num("page"), c.num("pagesize")));
        });
        r.add("iorder", "ordershow", c -> Call.env(myOrder(c, c.num("or_id"))));
        r.add("iorder", "delete_order", c -> {
            JsonObject o = myOrder(c, c.num("or_id"));
            if (i(o, "or_state") == 10) {
                for (JsonElement mc : o.has("mc_ids") ? o.getAsJsonArray("mc_ids") : new JsonArray())
                    c.state.find("member_coupons", "mc_id", mc.getAsInt()).addProperty("mc_used", 0);
                voidJobsOf(c.state, i(o, "or_id"));
                o.addProperty("or_deleteReason", c.str("or_deleteReason"));
                o.addProperty("or_deleted", 1);
                return Call.ok("订单已取消");
            }
            if (i(o, "or_state") != 99)
                throw new Fail("当前订单状态不能删除");
            o.addProperty("or_deleted", 1);
            return Call.ok("订单已删除");
        });
        r.add("iorder", "finishorder", c -> {
            JsonObject o = myOrder(c, c.num("or_id"));
            if (i(o, "or_state") != 30)
                throw new Fail("当前订单状态不能确认收货");
            o.addProperty("or_state", 99);
            o.addProperty("or_finishTime", State.now());
            return Call.ok("确认收货成功");
        });
        r.add("iorder", "orderturnpayment", c -> {
            JsonObject u = c.requireUser();
            List<Integer> ids = ints(c.arr("or_id_list"));
            if (ids.isEmpty())
                throw new Fail("请选择要支付的订单");
            double sum = 0;
            for (int id : ids) {
                JsonObject o = myOrder(c, id);
                if (i(o, "or_state") != 10)
                    throw new Fail("订单状态已改变，请刷新");
                sum += d(o, "or_payment");
            }
            for (JsonObject j : rows(c.state, "pay_jobs"))
                if (i(j, "pj_payStatus") == 0 && i(j, "pj_void") == 0 && j.has("or_ids") && ints(j.getAsJsonArray("or_ids")).equals(ids))
                    return Call.env(pjCode(j));
            for (int id : ids)
                voidJobsOf(c.state, id);
            JsonObject first = c.state.find("orders", "or_id", ids.get(0));
            JsonObject job = newJob(c.state, i(u, "me_id"), "orders", i(first, "sh_id"), State.money(sum));
            JsonArray orIds = new JsonArray();
            for (int id : ids)
                orIds.add(id);
            job.add("or_ids", orIds);
            job.add("pj_order", first.get("or_code"));
            return Call.env(pjCode(job));
        });

        // payment
        r.add("ipayment", "verifypaymentV2", c -> {
            Pay p = payable(c);
            JsonObject card = c.state.find("bank_cards", "mbb_id", c.num("mbb_id"));
            if (card == null || i(card, "me_id") != i(p.payer, "me_id"))
                throw new Fail("请选择支付银行卡");
            checkPayPassword(c, p.payer);
            start(p, "bank");
            return Call.ok("支付请求已提交，等待银行处理");
        });
        r.add("ipayment", "startpayment_usememberstored", c -> {
            Pay p = payable(c);
            if (!"orders".equals(s(p.job, "pj_kind")))
                throw new Fail("该订单不支持门店储值支付");
            checkPayPassword(c, p.payer);
            JsonObject ms = YueLifeActions.memberStored(c.state, i(p.payer, "me_id"), i(p.job, "sh_id"));
            if (ms == null || d(ms, "ms_money") < d(p.job, "pj_amount"))
                throw new Fail("门店储值余额不足");
            ms.addProperty("ms_money", State.money(d(ms, "ms_money") - d(p.job, "pj_amount")));
            settle(c.state, p.job, 1, i(p.payer, "me_id"));
            return Call.ok("支付成功");
        });
        r.add("ipayment", "startpayment_usemember_supermoney", c -> {
            Pay p = payable(c);
            checkPayPassword(c, p.payer);
            if (d(p.payer, "me_money") < d(p.job, "pj_amount"))
                throw new Fail("超级A余额不足");
            p.payer.addProperty("me_money", State.money(d(p.payer, "me_money") - d(p.job, "pj_amount")));
            settle(c.state, p.job, 7, i(p.payer, "me_id"));
            return Call.ok("支付成功");
        });
        Action wait = c -> {
            JsonObject job = visibleJob(c);
            if (i(job, "pj_payStatus") == 1) {
                JsonObject o = Call.ok("支付成功");
                JsonArray orders = new JsonArray();
                for (int id : ints(job.has("or_ids") ? job.getAsJsonArray("or_ids") : new JsonArray())) {
                    JsonObject or = c.state.find("orders", "or_id", id);
                    JsonObject item = new JsonObject();
                    item.add("or_id", or.get("or_id"));
                    item.add("or_code", or.get("or_code"));
                    item.add("tr_model", or.get("tr_model"));
                    item.add("sh_name", or.get("sh_name"));
                    item.addProperty("tr_model_name", i(or, "tr_model") == 1 ? "餐饮" : "商品");
                    orders.add(item);
                }
                o.add("order", orders);
                return o;
            }
            if (i(job, "pj_void") == 1)
                throw new Fail("订单已取消");
            JsonObject o = Call.ok("支付处理中");
            o.addProperty("code", 3);
            o.add("order", new JsonArray());
            return o;
        };
        r.add("ipayment", "waitfinishpayment", wait);
        r.add("ipayment", "get_usememberstored_paystate", wait);
        r.add("ipayment", "get_usemember_supermoney_paystate", wait);
        r.add("ipayment", "alipay", c -> {
            Pay p = payable(c);
            start(p, "alipay");
            JsonObject o = Call.ok("");
            // The string carries only app_id, method, out_trade_no and total_amount, with a fixed
            // app id and no signature. A real Alipay app-pay order string is signed and carries
            // the trade number and amount inside biz_content.
            o.addProperty("PayInfo", "app_id=standin&method=alipay.trade.app.pay&out_trade_no=" + s(p.job, "pj_code")
                    + "&total_amount=" + s(p.job, "pj_amount"));
            o.add("pj_code", p.job.get("pj_code"));
            return o;
        });
        r.add("ipayment", "wxpay", c -> {
            Pay p = payable(c);
            start(p, "wxpay");
            JsonObject o = Call.ok("");
            o.addProperty("appid", "standin");
            o.addProperty("partnerid", "standin");
            o.addProperty("prepayid", "wx" + s(p.job, "pj_code"));
            o.addProperty("package", "Sign=WXPay");
            o.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            o.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The appid, partnerid and sign are fixed text here, whereas WeChat Pay's app payment
            // uses a sign computed over the other fields with the merchant key.
            o.addProperty("sign", "standin");
            o.add("pj_code", p.job.get("pj_code"));
            return o;
        });
        Action gatewayWait = c -> {
            JsonObject job = visibleJob(c);
            if (i(job, "pj_payStatus") == 1)
                return Call.ok("支付成功");
            if (i(job, "pj_void") == 1)
                throw new Fail("订单已取消");
            JsonObject o = Call.ok("支付结果确认中");
            o.addProperty("code", 3);
            return o;
        };
        r.add("ipayment", "alipaywaitfinish", gatewayWait);
        r.add("ipayment", "wxpaywaitfinish", gatewayWait);

        // someone else pays
        r.add("ipayment_insteadpay", "apply_insteadpay", c -> {
            JsonObject u = c.requireUser();
            String phone = c.need("me_username", "请输入代付人手机号");
            JsonObject job = c.state.findBy("pay_jobs", "pj_code", c.str("pj_code"));
            if (job == null || i(job, "me_id") != i(u, "me_id"))
                throw new Fail("支付单不存在");
            if (i(job, "pj_payStatus") == 1 || i(job, "pj_void") == 1)
                throw new Fail("该订单已支付或已取消");
            JsonObject payee = c.state.userByPhone(phone);
            if (payee == null)
                throw new Fail("代付人未注册");
            if (i(payee, "me_id") == i(u, "me_id"))
                throw new Fail("不能向自己申请代付");
            for (JsonObject pip : rows(c.state, "insteadpays"))
                if (s(pip, "pj_code").equals(s(job, "pj_code")) && i(pip, "pip_state") == 1)
                    throw new Fail("该订单已有待处理的代付申请");
            JsonObject pip = new JsonObject();
            pip.addProperty("pip_id", c.state.nextId("insteadpays", "pip_id"));
            pip.add("pj_code", job.get("pj_code"));
            pip.addProperty("requester_id", i(u, "me_id"));
            pip.addProperty("payee_id", i(payee, "me_id"));
            pip.addProperty("pip_insteadpayRequest", c.str("say_a_word"));
            pip.addProperty("pip_state", 1);
            pip.addProperty("pip_createTime", State.now());
            c.state.table("insteadpays").add(pip);
            return Call.ok("代付申请已发成功提交");
        });
        r.add("ipayment_insteadpay", "get_insteadpay_list", c -> {
            JsonObject u = c.requireUser();
            String who = c.num("pip_type") == 2 ? "payee_id" : "requester_id";
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject pip : rows(c.state, "insteadpays"))
                if (i(pip, who) == i(u, "me_id"))
                    found.add(pip);
            found.sort(Comparator.comparingInt((JsonObject pip) -> i(pip, "pip_id")).reversed());
            JsonArray list = new JsonArray();
            for (JsonElement e : page(found, c.num("page"), c.num("pagesize")))
                list.add(insteadPayView(c.state, e.getAsJsonObject(), u));
            return Call.env(list);
        });
        r.add("ipayment_insteadpay", "get_insteadpay_info", c -> {
            JsonObject u = c.requireUser();
            JsonArray list = new JsonArray();
            list.add(insteadPayView(c.state, myInsteadPay(c, u, null), u));
            return Call.env(list);
        });
        r.add("ipayment_insteadpay", "cancel_insteadpay", c -> {
            JsonObject pip = myInsteadPay(c, c.requireUser(), "requester_id");
            pip.addProperty("pip_state", 5);
            return Call.ok("您的代付申请已经取消");
        });
        r.add("ipayment_insteadpay", "refuse_insteadpay", c -> {
            JsonObject pip = myInsteadPay(c, c.requireUser(), "payee_id");
            pip.addProperty("pip_state", 3);
            return Call.ok("代付已经拒绝");
        });
    }

    /**
     * Test hook: the gateway (bank, Alipay or WeChat) reports a job paid. code is a pj_code or an order's or_code.
     * The job is settled with the payment type and payer of the payment last started on it (bank card if none).
     */
    public static void markPaid(StandInServer server, String code) {
        State st = server.state();
        synchronized (st) {
            JsonObject job = st.findBy("pay_jobs", "pj_code", code);
            JsonObject order = st.findBy("orders", "or_code", code);
            if (job == null && order != null)
                for (JsonObject j : rows(st, "pay_jobs"))
                    if (i(j, "pj_void") == 0 && j.has("or_ids") && ints(j.getAsJsonArray("or_ids")).contains(i(order, "or_id")))
                        job = j;
            if (job == null || i(job, "pj_void") == 1)
                throw new IllegalStateException("no payable job for " + code);
            String gateway = s(job, "pj_pending");
            settle(st, job, "alipay".equals(gateway) ? 3 : "wxpay".equals(gateway) ? 4 : 2,
                    i(job, "pj_payer") != 0 ? i(job, "pj_payer") : i(job, "me_id"));
        }
    }

    /** the quantity of sku in the user's cart (sht_model 1), for the food menu */
    static int cartNum(State st, int meId, int skuId) {
        for (JsonObject l : rows(st, "cart"))
            if (i(l, "me_id") == meId && i(l, "sku_id") == skuId && i(l, "sht_model") == 1)
                return i(l, "sht_num");
        return 0;
    }

    // ---- cart and checkout

    private static List<JsonObject> cart(State st, int meId, int shId, int model) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject l : rows(st, "cart"))
            if (i(l, "me_id") == meId && i(l, "sh_id") == shId && i(l, "sht_model") == model)
                found.add(l);
        return found;
    }

    private static JsonObject count(State st, int meId, int shId, int model) {
        int n = 0;
        double sku = 0, sht = 0;
        for (JsonObject l : cart(st, meId, shId, model)) {
            n += i(l, "sht_num");
            sku += d(st.find("products", "sku_id", i(l, "sku_id")), "sku_price") * i(l, "sht_num");
            sht += d(l, "sht_price") * i(l, "sht_num");
        }
        JsonObject o = new JsonObject();
        o.addProperty("count", n);
        o.addProperty("count_selected", n);
        o.addProperty("sku_price_sum", Math.round(sku * 100) / 100.0);
        o.addProperty("sht_price_sum", Math.round(sht * 100) / 100.0);
        return o;
    }

    /** the priced cart lines of a confirm / carturnorder request */
    private static class Checkout {
        List<JsonObject> lines = new ArrayList<>();
        Map<Integer, List<JsonObject>> byShop = new LinkedHashMap<>();
        Map<Integer, Double> freight = new LinkedHashMap<>();
        List<JsonObject> coupons = new ArrayList<>();
        JsonObject address;
        boolean delivery;
        JsonObject info = new JsonObject();
    }

    private static Checkout checkout(Call c, JsonObject u) throws Fail {
        Checkout co = new Checkout();
        for (int id : ints(c.arr("sht_id"))) {
            JsonObject l = c.state.find("cart", "sht_id", id);
            if (l != null && i(l, "me_id") == i(u, "me_id")) {
                co.lines.add(l);
                co.byShop.computeIfAbsent(i(l, "sh_id"), k -> new ArrayList<>()).add(l);
            }
        }
        if (co.lines.isEmpty())
            throw new Fail("购物车为空");
        co.delivery = c.num("or_shipment") == 1 || c.num("or_shipment") == 2;
        if (c.num("mp_id") != 0) {
            co.address = c.state.find("addresses", "mp_id", c.num("mp_id"));
            if (co.address == null || i(co.address, "me_id") != i(u, "me_id"))
                throw new Fail("收货地址不存在");
        }
        double sku = 0, sht = 0, cut = 0, freight = 0;
        int num = 0;
        for (Map.Entry<Integer, List<JsonObject>> e : co.byShop.entrySet()) {
            double shopSum = 0;
            for (JsonObject l : e.getValue()) {
                sku += d(c.state.find("products", "sku_id", i(l, "sku_id")), "sku_price") * i(l, "sht_num");
                shopSum += d(l, "sht_price") * i(l, "sht_num");
                num += i(l, "sht_num");
            }
            sht += shopSum;
            JsonObject shop = c.state.find("shops", "sh_id", e.getKey());
            JsonArray fr = shop.getAsJsonArray("shop_freight");
            double f = co.delivery && fr != null && fr.size() > 0 && shopSum < d(fr.get(0).getAsJsonObject(), "sf_orderFeeFree")
                    ? d(fr.get(0).getAsJsonObject(), "sf_freighFee") : 0;
            co.freight.put(e.getKey(), f);
            freight += f;
        }
        for (int mcId : ints(c.arr("mc_id"))) {
            JsonObject mc = c.state.find("member_coupons", "mc_id", mcId);
            JsonObject cp = mc == null ? null : c.state.find("coupons", "spc_id", i(mc, "spc_id"));
            if (cp == null || i(mc, "me_id") != i(u, "me_id") || i(mc, "mc_used") != 0 || !co.byShop.containsKey(i(cp, "sh_id"))
                    || couponDisabled(cp, shopSum(co.byShop.get(i(cp, "sh_id")))) != 0)
                throw new Fail("优惠券不可用");
            co.coupons.add(mc);
            cut += d(cp, "spc_cutMoney");
        }
        double price = Math.max(0, sht - cut) + freight;
        int shId = co.byShop.keySet().iterator().next();
        JsonObject ms = YueLifeActions.memberStored(c.state, i(u, "me_id"), shId);
        JsonObject info = co.info;
        info.add("list", page(co.lines, 1, co.lines.size()));
        info.addProperty("sku_price_sum", State.money(sku));
        info.addProperty("sht_price_sum", State.money(sht));
        info.addProperty("sht_count", String.valueOf(num));
        boolean storedOk = ms != null && d(ms, "ms_money") >= price;
        info.addProperty("memberstored_available", storedOk ? 1 : 0);
        info.addProperty("memberstored_available_tip", storedOk ? "" : "门店储值余额不足");
        boolean superOk = d(u, "me_money") >= price;
        info.addProperty("supermoney_available", superOk ? 1 : 0);
        info.addProperty("supermoney_available_tip", superOk ? "" : "超级A余额不足");
        info.addProperty("available_shipment", i(c.state.find("shops", "sh_id", shId), "isSend"));
        info.addProperty("or_freight_sum", State.money(freight));
        info.addProperty("order_price", State.money(price));
        return co;
    }

    private static double shopSum(List<JsonObject> lines) {
        double sum = 0;
        for (JsonObject l : lines)
            sum += d(l, "sht_price") * i(l, "sht_num");
        return sum;
    }

    /** 0 = usable for an order of price; -2 expired; -1 not yet valid or the order is too small */
    private static int couponDisabled(JsonObject cp, double price) {
        String today = YueLifeActions.today();
        if (i(cp, "spc_isLimitCouponTime") == 1 && today.compareTo(s(cp, "spc_couponEnd")) > 0)
            return -2;
        if (i(cp, "spc_isLimitCouponTime") == 1 && today.compareTo(s(cp, "spc_couponBegin")) < 0 || price < d(cp, "spc_orderMoney"))
            return -1;
        return 0;
    }

    /** one order (state 10) for the lines of one shop; returns its or_id */
    private static int newOrder(Call c, JsonObject u, Checkout co, int shId, List<JsonObject> lines) {
        JsonObject shop = c.state.find("shops", "sh_id", shId);
        double sum = shopSum(lines), cut = 0;
        JsonArray mcIds = new JsonArray();
        for (JsonObject mc : co.coupons) {
            JsonObject cp = c.state.find("coupons", "spc_id", i(mc, "spc_id"));
            if (i(cp, "sh_id") == shId) {
                cut += d(cp, "spc_cutMoney");
                mcIds.add(mc.get("mc_id"));
            }
        }
        JsonObject o = new JsonObject();
        int id = c.state.nextId("orders", "or_id");
        o.addProperty("or_id", id);
        o.addProperty("or_code", "OR" + YueLifeActions.stamp() + id);
        o.addProperty("me_id", i(u, "me_id"));
        o.addProperty("ou_id", 0);
        o.addProperty("sh_id", shId);
        o.add("sh_name", shop.get("sh_name"));
        o.add("tr_model", shop.get("tr_model"));
        o.add("show_waiter", shop.get("show_waiter"));
        o.addProperty("or_createTime", State.now());
        o.addProperty("or_price", State.money(sum));
        o.addProperty("or_payment", State.money(Math.max(0, sum - cut) + co.freight.get(shId)));
        o.addProperty("or_memo", c.str("or_memo"));
        o.addProperty("or_state", 10);
        o.addProperty("or_shipment", c.num("or_shipment"));
        o.addProperty("or_paymentFlag", c.num("or_paymentFlag"));
        o.addProperty("or_paymentType", 0);
        JsonObject a = co.address;
        o.addProperty("or_forname", a == null ? s(u, "me_realname") : s(a, "mp_name"));
        o.addProperty("or_postname", a == null ? s(u, "me_realname") : s(a, "mp_name"));
        o.addProperty("or_phone", a == null ? s(u, "me_phone") : s(a, "mp_phone"));
        o.addProperty("or_mobile", a == null ? s(u, "me_phone") : s(a, "mp_phone"));
        o.addProperty("or_address1", a == null ? "" : s(a, "mp_cityname1") + s(a, "mp_cityname2") + s(a, "mp_cityname3"));
        o.addProperty("or_address2", a == null ? "" : s(a, "mp_addr"));
        o.addProperty("or_postcode", a == null ? "" : s(a, "mp_postcode"));
        o.addProperty("or_finishTime", "");
        o.addProperty("or_deleted", 0);
        o.add("mc_ids", mcIds);
        JsonArray items = new JsonArray();
        for (JsonObject l : lines) {
            JsonObject it = new JsonObject();
            it.add("sku_id", l.get("sku_id"));
            it.add("sku_name", l.get("sku_name"));
            it.addProperty("ori_num", s(l, "sht_num"));
            it.add("ori_price", l.get("sht_price"));
            it.addProperty("ori_promotion", "");
            items.add(it);
        }
        o.add("item", items);
        c.state.table("orders").add(o);
        return id;
    }

    private static JsonObject myOrder(Call c, int orId) throws Fail {
        JsonObject u = c.requireUser();
        JsonObject o = c.state.find("orders", "or_id", orId);
        if (o == null || i(o, "me_id") != i(u, "me_id") || i(o, "or_deleted") == 1)
            throw new Fail("订单不存在");
        return o;
    }

    // ---- payment jobs

    private static JsonObject newJob(State st, int meId, String kind, int shId, String amount) {
        JsonObject j = new JsonObject();
        int id = st.nextId("pay_jobs", "pj_id");
        j.addProperty("pj_id", id);
        j.addProperty("pj_code", "PJ" + YueLifeActions.stamp() + id);
        j.addProperty("pj_order", "PJ" + YueLifeActions.stamp() + id);
        j.addProperty("me_id", meId);
        j.addProperty("pj_kind", kind);
        j.addProperty("sh_id", shId);
        j.addProperty("pj_amount", amount);
        j.addProperty("pj_payTitle", shId == 0 ? "年费" : s(st.find("shops", "sh_id", shId), "sh_name"));
        j.addProperty("pj_payDesc", "");
        j.addProperty("pj_payStatus", 0);
        j.addProperty("pj_paymentType", 0);
        j.addProperty("pj_void", 0);
        j.addProperty("pj_pending", "");
        j.addProperty("pj_payer", 0);
        j.addProperty("pj_createTime", State.now());
        st.table("pay_jobs").add(j);
        return j;
    }

    private static JsonObject pjCode(JsonObject job) {
        JsonObject o = new JsonObject();
        o.add("pj_code", job.get("pj_code"));
        return o;
    }

    /** a job and the user who pays it: its owner (insteadpay 0) or the payee of its pending request (insteadpay 1) */
    private static class Pay {
        JsonObject job;
        JsonObject payer;
    }

    private static Pay payable(Call c) throws Fail {
        Pay p = new Pay();
        p.payer = c.requireUser();
        p.job = c.state.findBy("pay_jobs", "pj_code", c.str("pj_code"));
        if (p.job == null)
            throw new Fail("支付单不存在");
        if (c.num("insteadpay") == 1 ? pendingRequest(c.state, p.job, i(p.payer, "me_id")) == null : i(p.job, "me_id") != i(p.payer, "me_id"))
            throw new Fail("支付单不存在");
        if (i(p.job, "pj_void") == 1)
            throw new Fail("订单已取消");
        if (i(p.job, "pj_payStatus") == 1)
            throw new Fail("该订单已支付");
        return p;
    }

    /** the job of pj_code when the caller owns it or is asked to pay it */
    private static JsonObject visibleJob(Call c) throws Fail {
        JsonObject u = c.requireUser();
        JsonObject job = c.state.findBy("pay_jobs", "pj_code", c.str("pj_code"));
        if (job == null)
            throw new Fail("支付单不存在");
        if (i(job, "me_id") == i(u, "me_id"))
            return job;
        for (JsonObject pip : rows(c.state, "insteadpays"))
            if (s(pip, "pj_code").equals(s(job, "pj_code")) && i(pip, "payee_id") == i(u, "me_id"))
                return job;
        throw new Fail("支付单不存在");
    }

    private static JsonObject pendingRequest(State st, JsonObject job, int payeeId) {
        for (JsonObject pip : rows(st, "insteadpays"))
            if (s(pip, "pj_code").equals(s(job, "pj_code")) && i(pip, "pip_state") == 1 && i(pip, "payee_id") == payeeId)
                return pip;
        return null;
    }

    private static void checkPayPassword(Call c, JsonObject payer) throws Fail {
        String pwd = UserActions.payPassword(payer);
        if (pwd.isEmpty())
            throw new Fail("请先设置支付密码");
        if (c.str("paypassword").isEmpty())
            throw new Fail("请输入支付密码");
        if (!pwd.equals(c.str("paypassword")))
            throw new Fail("支付密码错误");
    }

    /** a gateway payment was started: the job stays unpaid until markPaid */
    private static void start(Pay p, String gateway) {
        p.job.addProperty("pj_pending", gateway);
        p.job.addProperty("pj_payer", i(p.payer, "me_id"));
    }

    /** pays the job once: orders go to 30, stored value is credited, the annual fee upgrades the owner */
    private static void settle(State st, JsonObject job, int payType, int payerId) {
        if (i(job, "pj_payStatus") == 1)
            return;
        job.addProperty("pj_payStatus", 1);
        job.addProperty("pj_paymentType", payType);
        job.addProperty("pj_payer", payerId);
        String kind = s(job, "pj_kind");
        if ("orders".equals(kind)) {
            for (int id : ints(job.getAsJsonArray("or_ids"))) {
                JsonObject o = st.find("orders", "or_id", id);
                if (i(o, "or_state") != 10)
                    continue;
                o.addProperty("or_state", 30);
                o.addProperty("or_paymentType", payType);
                for (JsonElement e : o.getAsJsonArray("item")) {
                    JsonObject p = st.find("products", "sku_id", i(e.getAsJsonObject(), "sku_id"));
                    int n = i(e.getAsJsonObject(), "ori_num");
                    p.addProperty("pd_salesNum", i(p, "pd_salesNum") + n);
                    p.addProperty("sku_stock", i(p, "sku_stock") - n);
                }
            }
        } else if ("stored".equals(kind)) {
            JsonObject plan = st.find("stored_plans", "spst_id", i(job, "spst_id"));
            JsonObject ms = YueLifeActions.memberStored(st, i(job, "me_id"), i(job, "sh_id"));
            if (ms == null) {
                JsonObject shop = st.find("shops", "sh_id", i(job, "sh_id"));
                ms = new JsonObject();
                ms.addProperty("ms_id", st.nextId("member_stored", "ms_id"));
                ms.add("me_id", job.get("me_id"));
                ms.addProperty("ms_name", s(shop, "sh_name") + "储值");
                ms.addProperty("ms_money", "0.00");
                ms.addProperty("ms_createTime", State.now());
                for (String k : new String[]{"sh_id", "sh_name", "sh_pic", "tr_model", "tr_id", "co_id"})
                    ms.add(k, shop.get(k));
                st.table("member_stored").add(ms);
            }
            ms.addProperty("ms_money", State.money(d(ms, "ms_money") + d(plan, "spst_allMoney")));
        } else {
            JsonObject owner = st.user(i(job, "me_id"));
            owner.addProperty("me_point", i(job, "vip_level"));
            owner.addProperty("me_level", i(job, "vip_level"));
        }
        for (JsonObject pip : rows(st, "insteadpays"))
            if (s(pip, "pj_code").equals(s(job, "pj_code")) && i(pip, "pip_state") == 1)
                pip.addProperty("pip_state", i(pip, "payee_id") == payerId ? 2 : 5);
    }

    /** voids the unpaid jobs that cover the order, and their pending requests */
    private static void voidJobsOf(State st, int orId) {
        for (JsonObject j : rows(st, "pay_jobs"))
            if (i(j, "pj_payStatus") == 0 && j.has("or_ids") && ints(j.getAsJsonArray("or_ids")).contains(orId)) {
                j.addProperty("pj_void", 1);
                for (JsonObject pip : rows(st, "insteadpays"))
                    if (s(pip, "pj_code").equals(s(j, "pj_code")) && i(pip, "pip_state") == 1)
                        pip.addProperty("pip_state", 5);
            }
    }

    // ---- instead-pay

    /** a request the caller is a party to (as whoKey when given) and that is still pending when whoKey is given */
    private static JsonObject myInsteadPay(Call c, JsonObject u, String whoKey) throws Fail {
        JsonObject pip = c.state.find("insteadpays", "pip_id", c.num("pip_id"));
        if (pip == null || (whoKey != null ? i(pip, whoKey) != i(u, "me_id")
                : i(pip, "requester_id") != i(u, "me_id") && i(pip, "payee_id") != i(u, "me_id")))
            throw new Fail("代付申请不存在");
        if (whoKey != null && i(pip, "pip_state") != 1)
            throw new Fail("该代付申请已处理");
        return pip;
    }

    private static JsonObject insteadPayView(State st, JsonObject pip, JsonObject me) {
        String[] stateNames = {"", "待代付", "已代付", "已拒绝", "已过期", "已取消"};
        JsonObject job = st.findBy("pay_jobs", "pj_code", s(pip, "pj_code"));
        JsonObject other = st.user(i(pip, i(pip, "requester_id") == i(me, "me_id") ? "payee_id" : "requester_id"));
        JsonObject payee = st.user(i(pip, "payee_id"));
        JsonObject o = new JsonObject();
        o.add("pip_id", pip.get("pip_id"));
        o.add("pip_insteadpayRequest", pip.get("pip_insteadpayRequest"));
        o.add("pip_state", pip.get("pip_state"));
        o.addProperty("pip_state_name", stateNames[i(pip, "pip_state")]);
        o.add("pip_createTime", pip.get("pip_createTime"));
        o.add("me_username", other.get("me_phone"));
        o.add("me_nickname", other.get("me_nickname"));
        o.add("me_head", other.get("me_headpic"));
        for (String k : new String[]{"pj_code", "pj_order", "pj_amount", "pj_payTitle", "pj_payDesc", "pj_payStatus", "pj_paymentType"})
            o.add(k, job.get(k));
        o.addProperty("pj_payStatus_name", i(job, "pj_payStatus") == 1 ? "已支付" : "未支付");
        o.addProperty("pj_paymentType_name", PAY_TYPE_NAMES[i(job, "pj_paymentType")]);
        JsonObject ms = YueLifeActions.memberStored(st, i(payee, "me_id"), i(job, "sh_id"));
        boolean storedOk = "orders".equals(s(job, "pj_kind")) && ms != null && d(ms, "ms_money") >= d(job, "pj_amount");
        o.addProperty("memberstored_available", storedOk ? 1 : 0);
        o.addProperty("memberstored_available_tip", storedOk ? "" : "门店储值余额不足");
        boolean superOk = d(payee, "me_money") >= d(job, "pj_amount");
        o.addProperty("supermoney_available", superOk ? 1 : 0);
        o.addProperty("supermoney_available_tip", superOk ? "" : "超级A余额不足");
        return o;
    }

    private static List<Integer> ints(JsonArray a) {
        List<Integer> list = new ArrayList<>();
        for (JsonElement e : a)
            list.add(e.getAsInt());
        return list;
    }
}
