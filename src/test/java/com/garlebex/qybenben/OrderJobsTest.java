/*
 * Robolectric tests for the cart, order confirmation, payment, someone-else-pays bills, order
 * lists, annual fee, address and stored-value screens, run against an in-process server. setUp
 * seeds a buyer and a friend once, copying rows of user 1001, and clears the buyer's cart lines
 * before every test. Tests add cart lines, bills and state changes straight into server tables
 * under the state lock. Screens are chained by taking the Intent each one starts (next, waitNext)
 * and building it with start. Settlement is triggered with YueLifeShop.markPaid, and helpers find
 * views by text and rows by key to check both the UI and the stored data.
 */
package com.garlebex.qybenben;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.garlebex.qybenben.domain.yuelife.MyCouponModel;
import com.garlebex.qybenben.domain.yuelife.ShopUserAddressModel;
import com.garlebex.qybenben.ui.activitys.LoginActivity;
import com.garlebex.qybenben.ui.activitys.MainActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.annualfee.AnnualFeeActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.annualfee.AnnualFeeBuyDetailActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.me.AddUserAddressActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.me.MyShopStoredListActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.me.ShopUserAddressListActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.order.BillListActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.order.BillMyRequestOtherPersonPayInfoActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.order.BillOtherPersonPayInfoActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.order.ConfirmOrderActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.order.OrderDetailActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.order.OrderListActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.order.OrderStatusActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.order.PayShopStoredTypeActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.order.PayTypeActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.order.RequestOtherPersonPayActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.order.ShoppingCartActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.order.StartPaymentActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.order.YueLifeAliPayActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.shop.food.ShopFoodDetailActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.shop.others.ShopUseMyCouponListActivity;
import com.garlebex.qybenben.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import standin.server.State;
import standin.server.YueLifeShop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J42–J52, J58, J59: cart, confirm order, payment, someone-else-pays bills, orders, annual fee, addresses, stored value. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * Phone numbers are the keys the helpers use to find these users' rows and me_ids.
     */
    private static final String BUYER = "13600136001";
    private static final String FRIEND = "13600136002";

    /**
     * Server state outlives a single test, so seeding is guarded by the buyer's absence and runs
     * only once. Clearing the cart runs every time, which keeps earlier tests' lines out of totals
     * and out of the empty-cart check.
     */
    @Before
    public void setUp() throws Exception {
        State st = TestSupport.server().state();
        synchronized (st) {
            if (st.userByPhone(BUYER) == null) {
                user(st, BUYER, "下单用户");
                user(st, FRIEND, "代付朋友");
                JsonObject me = st.userByPhone(BUYER);
                // The buyer gets copies of user 1001's first address, bank card, stored-value and
                // coupon rows. The address is renamed 王五 and the stored balance is set to 500.00.
                row(st, "addresses", "mp_id", me).addProperty("mp_name", "王五");
                row(st, "bank_cards", "mbb_id", me);
                row(st, "member_stored", "ms_id", me).addProperty("ms_money", "500.00");
                row(st, "member_coupons", "mc_id", me);
            }
            // Walks the cart backwards, so removing index i never shifts a row that has not been
            // visited yet.
            int me = st.userByPhone(BUYER).get("me_id").getAsInt();
            for (int i = st.table("cart").size() - 1; i >= 0; i--)
                if (st.table("cart").get(i).getAsJsonObject().get("me_id").getAsInt() == me)
                    st.table("cart").remove(i);
        }
        TestSupport.login(BUYER);
    }

    /** J42: the cart lists the shop's lines, + adds one, buying opens the confirm screen; an empty cart is refused. */
    @Test
    public void j42CartAddsOneAndBuys() throws Exception {
        // Two of sku 5101 at shop 2003 total ￥13.0, which means 6.50 each. After + the sum should
        // be 3 × 6.50 = ￥19.5.
        int line = cartLine(BUYER, 5101, 2);
        ShoppingCartActivity cart = start(ShoppingCartActivity.class, shopExtras(2003, 0));
        waitShown(cart, "￥13.0");
        ListView list = cart.findViewById(R.id.lv_shoppingcart_list);
        // Clicking needs the first row's view, which arrives after the total.
        TestSupport.idleUntil(() -> list.getChildAt(0) != null); // the lines come in an answer of their own, not the sum's
        list.getChildAt(0).findViewById(R.id.iv_shoppingcart_item_addCount).performClick();
        // Idles 600 ms so the count change and the reload triggered by + can run before the new
        // sum is checked.
        TestSupport.idleFor(600);
        waitShown(cart, "￥19.5");
        assertEquals(3, find("cart", "sht_id", line).get("sht_num").getAsInt());
        cart.findViewById(R.id.tv_shoppingcart_buy).performClick();
        Intent confirm = next(cart, ConfirmOrderActivity.class);
        // The confirm screen receives exactly the id of the one cart line.
        assertEquals(Arrays.asList(line), confirm.getIntegerArrayListExtra("sht_idList"));

        // Shop 2004 has no lines for the buyer, because setUp cleared the cart, so buying is
        // refused.
        ShoppingCartActivity empty = start(ShoppingCartActivity.class, shopExtras(2004, 0));
        click(empty, R.id.tv_shoppingcart_buy);
        assertEquals("购物车为空", TestSupport.toast());
    }

    /** J43: the confirm screen shows the prices; a coupon reprices it, delivery shows the first address; confirming opens the pay type. */
    @Test
    public void j43ConfirmOrderWithDeliveryAndCoupon() throws Exception {
        // Two of sku 5103 give ￥50.00, or 25.00 each. A coupon that takes off 5.00 should leave
        // ￥45.00.
        ConfirmOrderActivity confirm = confirm(2003, 0, cartLine(BUYER, 5103, 2));
        waitShown(confirm, "￥50.00");
        click(confirm, R.id.rl_payset_coupon);
        Intent pick = next(confirm, ShopUseMyCouponListActivity.class);
        // Instead of driving the coupon list, a picked coupon is built by hand with the buyer's
        // own mc_id and returned as the result Intent.
        MyCouponModel coupon = new MyCouponModel();
        coupon.mc_id = mine("member_coupons").get("mc_id").getAsInt();
        coupon.sh_id = 2003;
        coupon.spc_cutMoney = "5.00";
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("MyCouponModel", Parcels.wrap(coupon)));
        waitShown(confirm, "￥45.00");
        // Choosing delivery fills in the buyer's first address, the 王五 row made in setUp.
        click(confirm, R.id.ll_shop_shoppingcart_confirm_peisong);
        waitShown(confirm, "王五");
        Intent payType = buy(confirm, PayTypeActivity.class);
        assertEquals("45.00", payType.getStringExtra("totalMoney"));
        JsonObject order = order(payType.getStringExtra("pj_code"));
        // or_shipment 2 is what this delivery order is stored with, and or_address2 comes from the
        // address row copied from user 1001.
        assertEquals(2, order.get("or_shipment").getAsInt());
        assertEquals("金水路100号", order.get("or_address2").getAsString());

        // a delivery with no address of one's own is refused
        TestSupport.login(FRIEND);
        ConfirmOrderActivity noAddress = confirm(2003, 0, cartLine(FRIEND, 5103, 1));
        click(noAddress, R.id.ll_shop_shoppingcart_confirm_peisong);
        noAddress.findViewById(R.id.btn_shop_buyconfirm_confirmBuy).performClick();
        waitToast("请选择收货地址");
    }

    /** J44: a bound bank card pays after the right pay password; the status screen polls until the bank settles. */
    @Test
    public void j44BankCardPayWithPayPassword() throws Exception {
        // Four of sku 5104, paid by bank card. The card list shows exactly the one card copied in
        // setUp.
        Intent payType = placeOrder(5104, 4);
        String pj = payType.getStringExtra("pj_code");
        PayTypeActivity choose = start(PayTypeActivity.class, payType);
        click(choose, R.id.btn_shop_paytype_ok);
        StartPaymentActivity pay = start(StartPaymentActivity.class, next(choose, StartPaymentActivity.class));
        ListView cards = pay.findViewById(R.id.lv_shop_selectpaytype_list);
        TestSupport.idleUntil(() -> cards.getCount() == 1);
        ((EditText) pay.findViewById(R.id.et_shop_shoppingcart_startpayment_pwd)).setText("654321");
        click(pay, R.id.btn_shop_shoppingcart_startpayment_ok);
        // The wrong password is refused before any status screen is started.
        waitToast("支付密码错误");
        ((EditText) pay.findViewById(R.id.et_shop_shoppingcart_startpayment_pwd)).setText("123456");
        pay.findViewById(R.id.btn_shop_shoppingcart_startpayment_ok).performClick();
        OrderStatusActivity status = start(OrderStatusActivity.class, waitNext(pay, OrderStatusActivity.class));
        // The real sleep lets the first status query be answered, and or_state 10 shows the order
        // is still unpaid at that point.
        Thread.sleep(300);
        TestSupport.idle();
        assertEquals(10, order(pj).get("or_state").getAsInt());
        YueLifeShop.markPaid(TestSupport.server(), pj);
        // the next query goes out 2 s after the pending answer, on the looper's clock
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            TestSupport.idle();
        }
        View ok = status.findViewById(R.id.rl_shop_shoppingcart_orderstatus_step2_ok);
        // The looper's clock has not passed the 2 s wait, so the next query has not run and
        // success is not shown yet.
        assertEquals(View.GONE, ok.getVisibility());
        // the success view shows for 2 s before the order list opens
        TestSupport.idleUntil(() -> ok.getVisibility() == View.VISIBLE, 1000);
        // During the success view's 2 s nothing has been started yet. Idling 2000 then opens the
        // order list.
        assertNull(shadowOf(status).peekNextStartedActivity());
        TestSupport.idleFor(2000);
        next(status, OrderListActivity.class);
        // or_state 30 after markPaid, and or_paymentType 2 records the bank card as the way of
        // paying.
        assertEquals(30, order(pj).get("or_state").getAsInt());
        assertEquals(2, order(pj).get("or_paymentType").getAsInt());
    }

    /** J45: Alipay answers unpaid until the gateway settles; paying again then waits for the server and opens the orders. */
    @Test
    public void j45AlipayPay() throws Exception {
        Intent payType = placeOrder(5104, 2);
        String pj = payType.getStringExtra("pj_code");
        PayTypeActivity choose = start(PayTypeActivity.class, payType);
        click(choose, R.id.rl_shop_shoppingcart_confirm_payType_aliPay);
        click(choose, R.id.btn_shop_paytype_ok);
        YueLifeAliPayActivity ali = start(YueLifeAliPayActivity.class, next(choose, YueLifeAliPayActivity.class));
        // The first Alipay attempt comes back unpaid and shows the fail panel.
        TestSupport.idleUntil(() -> ali.findViewById(R.id.ll_wxpay_pay_fail).getVisibility() == View.VISIBLE);
        // Makes the next PayTask answer the success status, so pay-again goes on to ask the
        // server.
        PayTask.setNextResultStatus("9000");
        click(ali, R.id.btn_wxpay_payAgain);
        TestSupport.idleUntil(() -> progressShows("支付查询..."));
        assertEquals(10, order(pj).get("or_state").getAsInt());
        YueLifeShop.markPaid(TestSupport.server(), pj);
        waitNext(ali, OrderListActivity.class);
        // or_paymentType 3 is stored for Alipay.
        assertEquals(3, order(pj).get("or_paymentType").getAsInt());
    }

    /** J46: WeChat pay; a cancelled payment shows pay-again, a paid one is confirmed with the server. */
    @Test
    public void j46WeChatPay() throws Exception {
        Intent payType = placeOrder(5104, 3);
        String pj = payType.getStringExtra("pj_code");
        PayTypeActivity choose = start(PayTypeActivity.class, payType);
        click(choose, R.id.rl_shop_shoppingcart_confirm_payType_weixin);
        click(choose, R.id.btn_shop_paytype_ok);
        // The controller is kept so that newIntent can hand the Intent this screen started back to
        // the same activity, which is how the pay result arrives here.
        ActivityController<WXPayEntryActivity> wx = Robolectric.buildActivity(WXPayEntryActivity.class,
                next(choose, WXPayEntryActivity.class)).setup();
        wx.newIntent(waitNext(wx.get(), WXPayEntryActivity.class));
        waitShown(wx.get(), "支付失败");
        // Error code 0 makes the next pay call succeed, so the screen moves on to confirming with
        // the server.
        WXAPIFactory.setNextPayErrCode(0);
        click(wx.get(), R.id.btn_wxpay_payAgain);
        wx.newIntent(waitNext(wx.get(), WXPayEntryActivity.class));
        waitShown(wx.get(), "支付结果确认中...");
        TestSupport.idleUntil(() -> !progressShows("支付查询...")); // the server answered: not paid yet
        YueLifeShop.markPaid(TestSupport.server(), pj);
        // After markPaid, idling 2000 lets the next query find the order paid and open the order
        // list. or_paymentType 4 is stored for WeChat.
        TestSupport.idleFor(2000);
        waitNext(wx.get(), OrderListActivity.class);
        assertEquals(4, order(pj).get("or_paymentType").getAsInt());
    }

    /** J47: pay type 超级A (the member's balance) after the pay password, and a dine-in order paid with the shop's stored value. */
    @Test
    public void j47PayWithMemberBalanceOrShopStoredValue() throws Exception {
        // One of sku 5105 costs 3.00, so the member balance must drop by exactly 3. Confirming
        // without a password only shows a toast.
        PayTypeActivity choose = start(PayTypeActivity.class, placeOrder(5105, 1));
        click(choose, R.id.rl_shop_paytype_superA);
        click(choose, R.id.btn_shop_paytype_ok);
        assertEquals("请输入支付密码", TestSupport.toast());
        ((EditText) choose.findViewById(R.id.et_shop_paytype_pwd)).setText("123456");
        double money = user(BUYER).get("me_money").getAsDouble();
        click(choose, R.id.btn_shop_paytype_ok);
        waitStatus(start(OrderStatusActivity.class, waitNext(choose, OrderStatusActivity.class)), OrderListActivity.class);
        assertEquals(money - 3, user(BUYER).get("me_money").getAsDouble(), 0.001);

        // Shop 2001 with tr_model 1 is a dine-in order. One of sku 5001 gives ￥18.00.
        ConfirmOrderActivity confirm = confirm(2001, 1, cartLine(BUYER, 5001, 1));
        waitShown(confirm, "￥18.00");
        // The stored-value option is enabled only once the buyer's stored row has loaded.
        TestSupport.idleUntil(() -> confirm.findViewById(R.id.cb_payset_shopStored).isEnabled());
        ((EditText) confirm.findViewById(R.id.et_shop_foods_shoppingcartorder_confirm_userMark)).setText("8");
        click(confirm, R.id.rl_payset_shopStored);
        Intent stored = buy(confirm, PayShopStoredTypeActivity.class);
        String pj = stored.getStringExtra("pj_code");
        assertEquals("桌号/房间号：8", order(pj).get("or_memo").getAsString());
        // The balance is read before paying, so the check below expects before − 18, for example
        // 500.00 − 18 = 482.00 on a first run.
        String before = mine("member_stored").get("ms_money").getAsString();
        PayShopStoredTypeActivity pay = start(PayShopStoredTypeActivity.class, stored);
        waitShown(pay, "门店储值余额：￥" + before);
        ((EditText) pay.findViewById(R.id.et_shop_payshopstored_pwd)).setText("000000");
        click(pay, R.id.btn_shop_payshopstored_ok);
        waitToast("支付密码错误");
        ((EditText) pay.findViewById(R.id.et_shop_payshopstored_pwd)).setText("123456");
        pay.findViewById(R.id.btn_shop_payshopstored_ok).performClick();
        waitStatus(start(OrderStatusActivity.class, waitNext(pay, OrderStatusActivity.class)), OrderListActivity.class);
        assertEquals(Double.parseDouble(before) - 18, mine("member_stored").get("ms_money").getAsDouble(), 0.001);
        // or_paymentType 1 is stored for shop stored value.
        assertEquals(1, order(pj).get("or_paymentType").getAsInt());
    }

    /** J48: asking a friend to pay needs the friend's phone; the request then shows in the bills. */
    @Test
    public void j48AskSomeoneElseToPay() throws Exception {
        // Two of sku 5105 give ￥6.00. The requester line shows the buyer's nickname and masked
        // phone.
        ConfirmOrderActivity confirm = confirm(2003, 0, cartLine(BUYER, 5105, 2));
        waitShown(confirm, "￥6.00");
        click(confirm, R.id.rl_payset_otherPay);
        RequestOtherPersonPayActivity ask = start(RequestOtherPersonPayActivity.class, buy(confirm, RequestOtherPersonPayActivity.class));
        waitShown(ask, "代付申请人：下单用户(136****6001)");
        click(ask, R.id.btn_otherpersonpay_ok);
        assertEquals("请输入代付人手机号", TestSupport.toast());
        ((EditText) ask.findViewById(R.id.et_otherpersonpay_phoneNO)).setText(FRIEND);
        ((EditText) ask.findViewById(R.id.et_otherpersonpay_message)).setText("帮我付一下");
        ask.findViewById(R.id.btn_otherpersonpay_ok).performClick();
        waitNext(ask, BillListActivity.class);
        assertEquals("代付申请已发成功提交", TestSupport.toast());
        // The newest insteadpays row is the request just sent. Its payee_id must be the friend's
        // me_id, found through the phone number.
        JsonObject pip = last("insteadpays");
        assertEquals("帮我付一下", pip.get("pip_insteadpayRequest").getAsString());
        assertEquals(user(FRIEND).get("me_id"), pip.get("payee_id"));
    }

    /** J49: the requester cancels a bill; the friend opens the next one and may pay or refuse, unless it was withdrawn. */
    @Test
    public void j49ManageSomeoneElsePaysBills() throws Exception {
        // askFriend writes the bill straight into the table with state 1, which the screens show
        // as 待代付.
        int first = askFriend(placeOrder(5101, 1).getStringExtra("pj_code"));
        BillListActivity bills = start(BillListActivity.class, fromMe(R.id.tv_me_view_bills, BillListActivity.class));
        waitShown(bills, "代付朋友");
        itemClick(bills, 0);
        Intent mine = next(bills, BillMyRequestOtherPersonPayInfoActivity.class);
        assertEquals(first, mine.getIntExtra("pip_id", 0));
        BillMyRequestOtherPersonPayInfoActivity info = start(BillMyRequestOtherPersonPayInfoActivity.class, mine);
        waitShown(info, "待代付");
        click(info, R.id.btn_myrequest_cancel);
        waitShown(info, "代付已取消");
        // Cancelling on the requester's side sets pip_state to 5.
        assertEquals(5, find("insteadpays", "pip_id", first).get("pip_state").getAsInt());

        // The second bill is opened by the friend, whose own-requests list is empty, so the
        // recycler is hidden until the friends tab is chosen.
        int second = askFriend(placeOrder(5101, 1).getStringExtra("pj_code"));
        TestSupport.login(FRIEND);
        BillListActivity friends = start(BillListActivity.class, new Intent());
        TestSupport.idleUntil(() -> !recycler(friends.getWindow().getDecorView()).isShown()); // own requests: none
        click(friends, R.id.ll_shop_billlist_friends);
        waitShown(friends, "下单用户");
        itemClick(friends, 0);
        BillOtherPersonPayInfoActivity other = start(BillOtherPersonPayInfoActivity.class, next(friends, BillOtherPersonPayInfoActivity.class));
        waitShown(other, "待代付");
        click(other, R.id.btn_otherRequest_pay);
        Intent pay = next(other, PayTypeActivity.class);
        // Paying from the friend's side opens the pay type screen with insteadpay set to 1.
        assertEquals(1, pay.getIntExtra("insteadpay", 0));
        set(find("insteadpays", "pip_id", second), "pip_state", 5);
        click(other, R.id.btn_otherRequest_refuse);
        waitToast("该代付申请已处理");
    }

    /** J50: the order tabs filter by state; cancelling asks for a reason and can be called off. */
    @Test
    public void j50MyOrdersByStateAndCancel() throws Exception {
        // Makes one paid order and one unpaid order. Only the unpaid one's or_id is kept, for the
        // cancel checks.
        YueLifeShop.markPaid(TestSupport.server(), placeOrder(5106, 1).getStringExtra("pj_code"));
        int unpaid = order(placeOrder(5106, 1).getStringExtra("pj_code")).get("or_id").getAsInt();
        OrderListActivity orders = start(OrderListActivity.class, fromMe(R.id.tv_me_view_orders, OrderListActivity.class));
        waitRow(orders, 0, "待付款");
        click(orders, R.id.ll_shop_finishorder_waittingReceive);
        waitRow(orders, 0, "待收货");
        click(orders, R.id.ll_shop_finishorder_waittingPay);
        waitRow(orders, 0, "待付款");
        row(orders, 0).findViewById(R.id.ll_shop_finishorder_item_del).performClick();
        assertTrue(TestSupport.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "请选择取消订单理由"));
        // Cancelling the dialog leaves the order undeleted.
        clickDialog("取消");
        assertEquals(0, find("orders", "or_id", unpaid).get("or_deleted").getAsInt());
        row(orders, 0).findViewById(R.id.ll_shop_finishorder_item_del).performClick();
        // Confirming with the preselected reason sets or_deleted to 1 and stores 我不想买了 as
        // or_deleteReason.
        clickDialog("确定");
        TestSupport.idleUntil(() -> find("orders", "or_id", unpaid).get("or_deleted").getAsInt() == 1);
        assertEquals("我不想买了", find("orders", "or_id", unpaid).get("or_deleteReason").getAsString());
    }

    /** J51: an unpaid order's detail pays through the chosen way; once paid, the pay part is gone and paying again is refused. */
    @Test
    public void j51OrderDetailPaysAnUnpaidOrder() throws Exception {
        String pj = placeOrder(5102, 1).getStringExtra("pj_code");
        Intent detail = new Intent().putExtra("or_id", order(pj).get("or_id").getAsInt());
        OrderDetailActivity unpaid = start(OrderDetailActivity.class, detail);
        waitShown(unpaid, "待付款");
        waitShown(unpaid, "订单号：" + order(pj).get("or_code").getAsString());
        // Choosing the bank card and paying opens StartPaymentActivity for the same pay job.
        click(unpaid, R.id.rl_shop_shoppingcart_confirm_payType_bankCard);
        click(unpaid, R.id.btn_shop_finishorderdetail_pay);
        assertEquals(pj, waitNext(unpaid, StartPaymentActivity.class).getStringExtra("pj_code"));
        // A fresh detail screen is used for the stored-value way. That path passes the order's
        // sh_id on to the pay screen.
        OrderDetailActivity stored = start(OrderDetailActivity.class, detail);
        waitShown(stored, "待付款");
        click(stored, R.id.rl_shop_shoppingcart_confirm_payType_memberCard);
        click(stored, R.id.btn_shop_finishorderdetail_pay);
        Intent storedPay = waitNext(stored, PayShopStoredTypeActivity.class);
        assertEquals(pj, storedPay.getStringExtra("pj_code"));
        assertEquals(order(pj).get("sh_id").getAsInt(), storedPay.getIntExtra("sh_id", 0));

        // Once paid, a new detail screen shows 待收货 and the bank card as payment, and hides the pay
        // section.
        YueLifeShop.markPaid(TestSupport.server(), pj);
        OrderDetailActivity paid = start(OrderDetailActivity.class, detail);
        waitShown(paid, "待收货");
        assertTrue(TestSupport.shows(paid.getWindow().getDecorView(), "支付方式：银行卡支付"));
        assertEquals(View.GONE, paid.findViewById(R.id.ll_shop_finishorderdetail_pay).getVisibility());
        // The first detail screen still shows the order unpaid, and the server refuses its pay
        // request with the state-changed message.
        click(unpaid, R.id.btn_shop_finishorderdetail_pay);
        waitToast("订单状态已改变，请刷新");
    }

    /** J52: the annual fee from the user centre: pick the tier and a term, confirm, pay by bank card. */
    @Test
    public void j52BuyTheAnnualFee() throws Exception {
        AnnualFeeActivity fee = start(AnnualFeeActivity.class, fromMe(R.id.tv_me_view_annualfee, AnnualFeeActivity.class));
        waitShown(fee, "¥99.00");
        // Picks tier v1, then the second term in the year list, which shows ¥188.00 and becomes 2年
        // on the next screen.
        click(fee, R.id.rl_card_annualfee_v1);
        click(fee, ((ViewGroup) fee.findViewById(R.id.ll_card_annualfee_yearList)).getChildAt(1));
        waitShown(fee, "¥188.00");
        click(fee, R.id.btn_card_annualfee_confirm);
        AnnualFeeBuyDetailActivity buy = start(AnnualFeeBuyDetailActivity.class, next(fee, AnnualFeeBuyDetailActivity.class));
        waitShown(buy, "2年");
        click(buy, R.id.btn_annualfee_buy_byBankDetail_confirm);
        StartPaymentActivity pay = start(StartPaymentActivity.class, waitNext(buy, StartPaymentActivity.class));
        String pj = pay.getIntent().getStringExtra("pj_code");
        // The pay job written for the fee carries 188.00 as pj_amount.
        assertEquals("188.00", find("pay_jobs", "pj_code", pj).get("pj_amount").getAsString());
        TestSupport.idleUntil(() -> ((ListView) pay.findViewById(R.id.lv_shop_selectpaytype_list)).getCount() == 1);
        click(pay, R.id.btn_shop_shoppingcart_startpayment_ok);
        assertEquals("请输入支付密码", TestSupport.toast());
        ((EditText) pay.findViewById(R.id.et_shop_shoppingcart_startpayment_pwd)).setText("123456");
        pay.findViewById(R.id.btn_shop_shoppingcart_startpayment_ok).performClick();
        Intent status = waitNext(pay, OrderStatusActivity.class);
        // The pay job is settled before the status screen is built, so its first query already
        // finds it paid and the screen finishes within the bounded wait.
        YueLifeShop.markPaid(TestSupport.server(), pj);
        OrderStatusActivity done = start(OrderStatusActivity.class, status);
        TestSupport.idleUntil(done::isFinishing, 1000);
        // After paying, the buyer's me_level is 3.
        assertEquals(3, user(BUYER).get("me_level").getAsInt());
    }

    /** J58: the address list adds (the name is required), edits and, opened for a result, picks an address. */
    @Test
    public void j58ShippingAddresses() throws Exception {
        // The list shows the 王五 address from setUp. Adding one requires a name, a phone, an area
        // chosen from the popup, a detail line and a zip code.
        ShopUserAddressListActivity list = start(ShopUserAddressListActivity.class, fromMe(R.id.tv_me_view_addresses, ShopUserAddressListActivity.class));
        waitShown(list, "王五");
        click(list, R.id.btn_useraddresslist_add);
        Intent addIntent = next(list, AddUserAddressActivity.class);
        AddUserAddressActivity add = start(AddUserAddressActivity.class, addIntent);
        click(add, R.id.btn_shop_useraddress_add_submit);
        assertEquals("请输入收货人姓名", TestSupport.toast());
        ((EditText) add.findViewById(R.id.et_shop_useraddress_add_userName)).setText("赵六");
        ((EditText) add.findViewById(R.id.et_shop_useraddress_add_userPhone)).setText("13700000000");
        click(add, R.id.ll_shop_useraddress_add_province);
        TestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        ListView provinces = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.qy_lv_pca_list);
        // Picking the first province is enough to fill the area text, which the next line waits
        // for.
        provinces.performItemClick(provinces.getChildAt(0), 0, 0);
        TestSupport.idleUntil(() -> !"".equals(((TextView) add.findViewById(R.id.tv_shop_useraddress_add_area)).getText().toString()));
        ((EditText) add.findViewById(R.id.et_shop_useraddress_add_detailAddress)).setText("花园路1号");
        ((EditText) add.findViewById(R.id.et_shop_useraddress_add_zipCode)).setText("450001");
        click(add, R.id.btn_shop_useraddress_add_submit);
        TestSupport.idleUntil(add::isFinishing);
        assertEquals("您的收货地址添加成功", TestSupport.toast());
        // Result code 100 is delivered by hand, and after it the list shows the new address.
        shadowOf(list).receiveResult(addIntent, 100, null);
        waitShown(list, "赵六");

        // The ForResult extra makes a row tap return the address and finish, instead of opening
        // anything.
        Intent pickIntent = new Intent().putExtra("ForResult", "ForResult");
        ShopUserAddressListActivity pick = start(ShopUserAddressListActivity.class, pickIntent);
        waitShown(pick, "赵六");
        ListView rows = pick.findViewById(R.id.lv_useraddresslist_list);
        // Row 0 is the new 赵六 address. Its edit entry opens the same add screen, which saves under
        // the same mp_id.
        rows.getChildAt(0).findViewById(R.id.tv_useraddress_item_edit).performClick();
        AddUserAddressActivity edit = start(AddUserAddressActivity.class, next(pick, AddUserAddressActivity.class));
        ((EditText) edit.findViewById(R.id.et_shop_useraddress_add_userName)).setText("赵七");
        click(edit, R.id.btn_shop_useraddress_add_submit);
        waitToast("您的收货地址修改成功");
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        assertTrue(pick.isFinishing());
        // The returned model is matched to its table row by mp_id, to confirm the rename to 赵七 was
        // stored.
        ShopUserAddressModel picked = shadowOf(pick).getResultIntent().getParcelableExtra("ShopUserAddressModel");
        assertEquals("花园路1号", picked.mp_addr);
        assertEquals("赵七", find("addresses", "mp_id", picked.mp_id).get("mp_name").getAsString());
    }

    /** J59: my stored-value cards from the user centre (login required), each opening its shop. */
    @Test
    public void j59MyShopStoredValueCards() throws Exception {
        // Logged out, the stored-value entry opens LoginActivity. After login it opens the list.
        TestSupport.logout();
        fromMe(R.id.tv_me_view_stored, LoginActivity.class);
        TestSupport.login(BUYER);
        MyShopStoredListActivity stored = start(MyShopStoredListActivity.class, fromMe(R.id.tv_me_view_stored, MyShopStoredListActivity.class));
        waitShown(stored, "余额：" + mine("member_stored").get("ms_money").getAsString());
        itemClick(stored, 0);
        // The buyer's stored row was copied from user 1001's, and its shop is 2001.
        assertEquals(2001, next(stored, ShopFoodDetailActivity.class).getIntExtra("sh_id", 0));
    }

    /** The order state rules: each state offers its actions; receipt finishes a paid order; a cancelled order can't be paid. */
    @Test
    @Config(qualifiers = "h1200dp")
    public void orderStateRulesCancelReceiveAndPay() throws Exception {
        // The tall h1200dp screen lets all four orders be laid out as RecyclerView children, which
        // row needs. The loop leaves order 0 unpaid, order 1 at state 20, order 2 paid through
        // markPaid and order 3 at state 99.
        int[] ids = new int[4];
        for (int i = 0; i < 4; i++) {
            String pj = placeOrder(5108, 1).getStringExtra("pj_code");
            ids[i] = order(pj).get("or_id").getAsInt();
            if (i == 2)
                YueLifeShop.markPaid(TestSupport.server(), pj);
            else if (i > 0)
                set(order(pj), "or_state", i == 1 ? 20 : 99);
        }
        // Opened before order 0 is cancelled, so its later pay attempt hits an order the server no
        // longer finds.
        OrderDetailActivity detail = start(OrderDetailActivity.class, new Intent().putExtra("or_id", ids[0]));
        OrderListActivity orders = start(OrderListActivity.class, new Intent());
        // The list shows the newest first: row 0 is order 3, row 1 order 2, row 2 order 1 and row
        // 3 order 0.
        waitRow(orders, 3, "待付款");
        assertEquals("完成||删除", actions(row(orders, 0)));
        assertEquals("待收货|确认收货|", actions(row(orders, 1)));
        assertEquals("待配送||", actions(row(orders, 2)));
        assertEquals("待付款|付款|取消订单", actions(row(orders, 3)));

        // Confirming receipt on the paid order sets its or_state to 99 and its row becomes
        // finished with only delete.
        row(orders, 1).findViewById(R.id.ll_shop_finishorder_item_pay).performClick();
        clickDialog("确定");
        TestSupport.idleUntil(() -> "完成||删除".equals(actions(row(orders, 1))));
        assertEquals(99, find("orders", "or_id", ids[2]).get("or_state").getAsInt());
        row(orders, 1).findViewById(R.id.ll_shop_finishorder_item_del).performClick();
        clickDialog("确定");
        TestSupport.idleUntil(() -> find("orders", "or_id", ids[2]).get("or_deleted").getAsInt() == 1);

        // After the deletion the list holds three rows, so order 0 moves up to row 2.
        waitRow(orders, 2, "待付款");
        row(orders, 2).findViewById(R.id.ll_shop_finishorder_item_del).performClick();
        clickDialog("确定");
        TestSupport.idleUntil(() -> find("orders", "or_id", ids[0]).get("or_deleted").getAsInt() == 1);
        waitShown(detail, "待付款");
        click(detail, R.id.btn_shop_finishorderdetail_pay);
        waitToast("订单不存在");
    }

    // ---- helpers

    private static Intent shopExtras(int shId, int trModel) {
        // sht_model 1 matches the value cartLine writes on every line.
        return new Intent().putExtra("sh_id", shId).putExtra("tr_model", trModel).putExtra("sht_model", 1);
    }

    /** the confirm screen as the cart opens it, for the buyer's cart lines of one shop, with its prices loaded */
    private static ConfirmOrderActivity confirm(int shId, int trModel, int line) throws Exception {
        // Waits until the order price text starts with ￥, which means the prices have loaded.
        ConfirmOrderActivity confirm = start(ConfirmOrderActivity.class,
                shopExtras(shId, trModel).putIntegerArrayListExtra("sht_idList", new ArrayList<>(Arrays.asList(line))));
        TestSupport.idleUntil(() -> text(confirm, R.id.tv_shop_buyconfirm_orderPrice).startsWith("￥"));
        return confirm;
    }

    /** confirms the order and returns the pay screen it opens */
    private static Intent buy(ConfirmOrderActivity confirm, Class<?> payScreen) throws Exception {
        // Runs pending work first, so the confirm click sees the choices made before it.
        TestSupport.idle();
        confirm.findViewById(R.id.btn_shop_buyconfirm_confirmBuy).performClick();
        return waitNext(confirm, payScreen);
    }

    /** a pick-up order of the buyer at 便民生活超市, up to the pay type screen */
    private static Intent placeOrder(int skuId, int num) throws Exception {
        // Shop 2003 with tr_model 0, the pick-up case.
        return buy(confirm(2003, 0, cartLine(BUYER, skuId, num)), PayTypeActivity.class);
    }

    /**
     * Writes a pending bill (state 1) from the buyer to the friend for pay job pj and returns its
     * new pip_id.
     */
    private static int askFriend(String pj) throws Exception {
        State st = TestSupport.server().state();
        synchronized (st) {
            JsonObject pip = new JsonObject();
            pip.addProperty("pip_id", st.nextId("insteadpays", "pip_id"));
            pip.addProperty("pj_code", pj);
            pip.add("requester_id", st.userByPhone(BUYER).get("me_id"));
            pip.add("payee_id", st.userByPhone(FRIEND).get("me_id"));
            pip.addProperty("pip_insteadpayRequest", "请帮我付");
            pip.addProperty("pip_state", 1);
            pip.addProperty("pip_createTime", State.now());
            st.table("insteadpays").add(pip);
            return pip.get("pip_id").getAsInt();
        }
    }

    /**
     * Clones user 1001 with a fresh me_id and the given phone and nickname. The caller must hold
     * the state lock, as setUp does.
     */
    private static void user(State st, String phone, String nickname) {
        JsonObject u = st.user(1001).deepCopy();
        u.addProperty("me_id", st.nextId("users", "me_id"));
        u.addProperty("me_userno", phone);
        u.addProperty("me_phone", phone);
        u.addProperty("me_nickname", nickname);
        st.table("users").add(u);
    }

    /** a copy of user 1001's first row of table, owned by user me */
    private static JsonObject row(State st, String table, String idKey, JsonObject me) {
        // Scans from index 0 until it meets a row owned by 1001, so the table must hold one. The
        // copy gets a fresh id under idKey and the new owner's me_id.
        JsonObject r = null;
        for (int i = 0; r == null; i++)
            if (st.table(table).get(i).getAsJsonObject().get("me_id").getAsInt() == 1001)
                r = st.table(table).get(i).getAsJsonObject().deepCopy();
        r.addProperty(idKey, st.nextId(table, idKey));
        r.add("me_id", me.get("me_id"));
        st.table(table).add(r);
        return r;
    }

    /**
     * Copies shop, sku, name and normal price from the product row into a new line for the user's
     * me_id, and returns its sht_id.
     */
    private static int cartLine(String phone, int skuId, int num) throws Exception {
        State st = TestSupport.server().state();
        synchronized (st) {
            JsonObject p = st.find("products", "sku_id", skuId);
            JsonObject l = new JsonObject();
            l.addProperty("sht_id", st.nextId("cart", "sht_id"));
            l.add("me_id", st.userByPhone(phone).get("me_id"));
            for (String k : new String[]{"sh_id", "sku_id", "sku_name"})
                l.add(k, p.get(k));
            l.add("sht_price", p.get("normal_price"));
            l.addProperty("sht_num", num);
            l.addProperty("sht_model", 1);
            st.table("cart").add(l);
            return l.get("sht_id").getAsInt();
        }
    }

    private static JsonObject find(String table, String key, Object value) throws Exception {
        State st = TestSupport.server().state();
        synchronized (st) {
            // The value is turned into a string, so ints and JsonElements such as an or_ids entry
            // can both be used as keys.
            return st.findBy(table, key, String.valueOf(value));
        }
    }

    /**
     * Changes a live table row under the state lock, so the server never sees a half-made change.
     */
    private static void set(JsonObject row, String key, int value) throws Exception {
        synchronized (TestSupport.server().state()) {
            row.addProperty(key, value);
        }
    }

    private static JsonObject user(String phone) throws Exception {
        return find("users", "me_phone", phone);
    }

    /** the buyer's first row of table */
    private static JsonObject mine(String table) throws Exception {
        // Returns the buyer's first row by table order, or null when the buyer owns none.
        State st = TestSupport.server().state();
        synchronized (st) {
            int me = st.userByPhone(BUYER).get("me_id").getAsInt();
            for (int i = 0; i < st.table(table).size(); i++) {
                JsonObject r = st.table(table).get(i).getAsJsonObject();
                if (r.get("me_id").getAsInt() == me)
                    return r;
            }
            return null;
        }
    }

    private static JsonObject last(String table) throws Exception {
        State st = TestSupport.server().state();
        synchronized (st) {
            return st.table(table).get(st.table(table).size() - 1).getAsJsonObject();
        }
    }

    /** the first order of the pay job pj */
    private static JsonObject order(String pj) throws Exception {
        // Follows the pay job's or_ids array to its first order.
        return find("orders", "or_id", find("pay_jobs", "pj_code", pj).getAsJsonArray("or_ids").get(0));
    }

    /** opens the Me tab from the app's start and taps one of its entries; returns the screen it opens */
    private static Intent fromMe(int entry, Class<?> cls) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        ((ViewGroup) main.findViewById(R.id.rg_tabbar)).getChildAt(4).performClick();
        TestSupport.idle();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        main.findViewById(entry).performClick();
        return next(main, cls);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String actions(View row) {
        // Builds state|pay|delete from the row, with an empty slot for a hidden button. An unpaid
        // row gives 待付款|付款|取消订单, a pending-delivery row 待配送||.
        String s = ((TextView) row.findViewById(R.id.tv_shop_finishorder_item_or_state)).getText().toString();
        int[][] parts = {{R.id.ll_shop_finishorder_item_pay, R.id.tv_shop_finishorder_item_pay},
                {R.id.ll_shop_finishorder_item_del, R.id.tv_shop_finishorder_item_del}};
        for (int[] p : parts)
            s += "|" + (row.findViewById(p[0]).getVisibility() == View.VISIBLE ? ((TextView) row.findViewById(p[1])).getText() : "");
        return s;
    }

    /** row i of the activity's EasyRecyclerView list */
    private static View row(Activity a, int i) {
        // Only laid-out children are returned, so a row off screen comes back null.
        return recycler(a.getWindow().getDecorView()).getChildAt(i);
    }

    private static void waitRow(Activity a, int i, String text) throws Exception {
        TestSupport.idleUntil(() -> row(a, i) != null && TestSupport.shows(row(a, i), text));
    }

    private static void itemClick(Activity a, int i) throws Exception {
        TestSupport.idleUntil(() -> row(a, i) != null);
        row(a, i).performClick();
    }

    /**
     * Depth-first search that returns the first RecyclerView in the tree, or null.
     */
    private static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView)
            return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
            if (r != null)
                return r;
        }
        return null;
    }

    private static void click(Activity a, int id) {
        click(a, a.findViewById(id));
    }

    private static void click(Activity a, View v) {
        v.performClick();
        TestSupport.idle();
    }

    /**
     * Clicks the view in the latest dialog whose text equals button exactly, then idles so the
     * action's request runs.
     */
    private static void clickDialog(String button) {
        Dialog d = ShadowDialog.getLatestDialog();
        find(d.getWindow().getDecorView(), button).performClick();
        TestSupport.idle();
    }

    private static View find(View v, String text) {
        // Depth-first search for the first TextView whose whole text equals text, or null.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
            return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null)
                return f;
        }
        return null;
    }

    private static boolean progressShows(String label) {
        Dialog d = ShadowDialog.getLatestDialog();
        // True only while the latest dialog is showing and contains label.
        return d != null && d.isShowing() && TestSupport.shows(d.getWindow().getDecorView(), label);
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // Unlike click, this does not idle, so callers wait for the loaded content with waitShown
        // or idleUntil.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** the activity a started last, which must be of class cls */
    private static Intent next(Activity a, Class<?> cls) {
        // Pops the oldest Intent a started that is still on the stack and asserts its target
        // class.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static Intent waitNext(Activity a, Class<?> cls) throws Exception {
        // Peeks first so nothing is popped while waiting.
        TestSupport.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return next(a, cls);
    }

    /** The status screen asks again 2 s after a pending answer and leaves 2 s after success. */
    private static Intent waitStatus(OrderStatusActivity status, Class<?> cls) throws Exception {
        // The 1000 bound on the wait has to cover the 2 s retry and the 2 s success delay
        // described above.
        TestSupport.idleUntil(() -> shadowOf(status).peekNextStartedActivity() != null, 1000);
        return next(status, cls);
    }

    private static void waitShown(Activity a, String text) throws Exception {
        // Polls the looper until text appears anywhere in the activity's view tree.
        TestSupport.idleUntil(() -> TestSupport.shows(a.getWindow().getDecorView(), text));
    }

    private static void waitToast(String text) throws Exception {
        // Waits until the latest toast's text equals text exactly.
        TestSupport.idleUntil(() -> text.equals(TestSupport.toast()));
    }
}
