/*
 * Drives the oil card, recharge, oil package, payment and card password screens under Robolectric,
 * opening each entry the way the app does: a fresh MainActivity on a tab, a click on the entry,
 * and then the started intent launched by the test. Screens never start each other directly here;
 * the helpers take the next started intent from the shadow application and build the target
 * activity with it, and activity results are passed back by hand with receiveResult. Test data
 * lives in the server's State as JSON tables, which every read and write here touches inside
 * synchronized(state). The @Before step gives this class its own user with a balance of 300.00 and
 * exactly one card, so the tests can run in any order.
 */
package com.garlebex.qybenben;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.domain.UCcardRechargeOrderInfoModel;
import com.garlebex.qybenben.domain.UcardRechargeOrderAliPayModel;
import com.garlebex.qybenben.ui.activitys.AddOilCardActivity;
import com.garlebex.qybenben.ui.activitys.AddUserMsgActivity;
import com.garlebex.qybenben.ui.activitys.BenBenAliPayActivity;
import com.garlebex.qybenben.ui.activitys.ChooseOilPackageActivity;
import com.garlebex.qybenben.ui.activitys.LoginActivity;
import com.garlebex.qybenben.ui.activitys.MainActivity;
import com.garlebex.qybenben.ui.activitys.OilCardListActivity;
import com.garlebex.qybenben.ui.activitys.OilPackageHistoryActivity;
import com.garlebex.qybenben.ui.activitys.OilRecharge_ConfirmOrderActivity;
import com.garlebex.qybenben.ui.activitys.OilStored_ConfirmOrderActivity;
import com.garlebex.qybenben.ui.activitys.ProgressWebViewActivity;
import com.garlebex.qybenben.ui.activitys.RechargeHistoryActivity;
import com.garlebex.qybenben.ui.activitys.RechargeHistoryDetailActivity;
import com.garlebex.qybenben.ui.activitys.RechargeOilCardChooseQuotaActivity;
import com.garlebex.qybenben.ui.activitys.RequestOilCardActivity;
import com.garlebex.qybenben.ui.activitys.StoredHistoryDetailActivity;
import com.garlebex.qybenben.ui.activitys.TempAddOilCardPassWordActivity;
import com.garlebex.qybenben.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uuzuche.lib_zxing.activity.BarCodeActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import standin.server.BenBenActions;
import standin.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14–J25: oil cards, recharge and their payments, each screen opened as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class OilCardJobsTest {

    /** this class's own user, added to the shared stand-in server; each test starts with its one card (mu_id card) */
    private static final String PHONE = "13600136006";
    /**
     * me_id of this class's user; every row that add() writes carries it, and the card cleanup in
     * login() matches on it.
     */
    private static final int ME = 1606;
    /**
     * mu_id of the card created in each setup; add() copies this card's fields into new rows that
     * lack them.
     */
    private static int card;

    @Before
    public void login() throws Exception {
        State s = TestSupport.server().state();
        synchronized (s) {
            // The user is created only once per server lifetime; deepCopy keeps the copied
            // 13800138000 row untouched when id, user number and phone are overridden.
            if (s.userByPhone(PHONE) == null) {
                JsonObject u = s.userByPhone("13800138000").deepCopy();
                u.addProperty("me_id", ME);
                u.addProperty("me_userno", PHONE);
                u.addProperty("me_phone", PHONE);
                s.table("users").add(u);
            }
            // The balance is reset on every run because j18 spends from it and checks the amount
            // that remains.
            s.userByPhone(PHONE).addProperty("me_availableValue", "300.00");
            // Walking backwards lets remove(i) drop rows without skipping the row that would slide
            // into index i.
            for (int i = s.table("oil_cards").size() - 1; i >= 0; i--)
                if (s.table("oil_cards").get(i).getAsJsonObject().get("me_id").getAsInt() == ME)
                    s.table("oil_cards").remove(i);
            // A fresh mu_id on each run, kept in the static field so add() and the tests can refer
            // to the current card.
            card = s.nextId("oil_cards", "mu_id");
            s.table("oil_cards").add(json("{mu_id:" + card + ",me_id:" + ME + ",mu_cardType:2,mu_cardNO:'9000106000000000606',"
                    + "mu_phoneNO:'" + PHONE + "',mu_userName:'王五',mu_state:'1',mu_totalValue:'0.00'}"));
        }
        // Logging in after the data is in place means the first screens load this state.
        TestSupport.login(PHONE);
        // Location and storage permissions are granted up front, so screens that check them find
        // them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void j14_myOilCardsListAndPick() throws Exception {
        // Tab 4's header opens the card list in Edit mode, and the other entry on the same tab
        // opens the same list; in Edit mode an item click starts AddOilCardActivity.
        Intent edit = open(4, R.id.iv_headerview_managerOilCard);
        assertEquals(OilCardListActivity.OperOilCardType.Edit, edit.getSerializableExtra("operType"));
        assertEquals(OilCardListActivity.class.getName(), open(4, R.id.tv_me_view_oilcards).getComponent().getClassName());
        OilCardListActivity list = launch(OilCardListActivity.class, edit);
        TestSupport.idleUntil(() -> TestSupport.shows(list.getWindow().getDecorView(), "9000106000000000606"));
        itemClick(list, R.id.lv_doilcardlist_list, 0);
        Intent editCard = started();
        assertEquals(AddOilCardActivity.class.getName(), editCard.getComponent().getClassName());

        // pick: the recharge screen shows the newest card, asks the list for another and shows the one picked
        add("oil_cards", "mu_id", "{mu_cardNO:'1000113100000000616',mu_state:'1',mu_totalValue:'0.00'}");
        // A second card is added first, so the recharge screen shows 1000113100000000616, and
        // picking position 1 in the list must bring back the setup card.
        RechargeOilCardChooseQuotaActivity quota = launch(RechargeOilCardChooseQuotaActivity.class, new Intent().putExtra(
                "operType", RechargeOilCardChooseQuotaActivity.OperRechargeOilCardType.Recharge));
        TestSupport.idleUntil(() -> "1000113100000000616".equals(text(quota, R.id.tv_rechargeOilCardChooseQuota_ucardNO)));
        click(quota, R.id.rl_rechargeOilCardChooseQuota_ucard);
        Intent select = started();
        assertEquals(OilCardListActivity.OperOilCardType.Select, select.getSerializableExtra("operType"));
        OilCardListActivity picker = launch(OilCardListActivity.class, select);
        TestSupport.idleUntil(() -> TestSupport.shows(picker.getWindow().getDecorView(), "9000106000000000606"));
        // In Select mode an item click finishes the list with RESULT_OK; its result intent is
        // handed to the quota screen by hand, since nothing here delivers it.
        itemClick(picker, R.id.lv_doilcardlist_list, 1);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(quota).receiveResult(select, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("9000106000000000606", text(quota, R.id.tv_rechargeOilCardChooseQuota_ucardNO));
    }

    @Test
    public void j15_addEditDeleteOilCard() throws Exception {
        OilCardListActivity list = launch(OilCardListActivity.class, open(4, R.id.tv_me_view_oilcards));
        click(list, R.id.btn_doilcardlist_add);
        AddOilCardActivity add = launch(AddOilCardActivity.class, started());
        // The empty form is rejected with a toast; the filled form is saved, and the row is then
        // checked on the server side as well as through the toast.
        click(add, R.id.btn_addoilcard_ok);
        assertEquals("油卡卡号不能为空", TestSupport.toast());
        type(add, R.id.et_addoilcard_cardNO, "1000113100000000615");
        type(add, R.id.et_addoilcard_userName, "王五");
        type(add, R.id.et_addoilcard_phoneNO, PHONE);
        click(add, R.id.btn_addoilcard_ok);
        TestSupport.idleUntil(add::isFinishing);
        assertEquals("添加成功", TestSupport.toast());
        JsonObject row = cardRow("1000113100000000615");
        assertEquals(1, row.get("mu_cardType").getAsInt());

        // edit: the list opens the card with its data
        OilCardListActivity list2 = launch(OilCardListActivity.class, list.getIntent());
        TestSupport.idleUntil(() -> TestSupport.shows(list2.getWindow().getDecorView(), "1000113100000000615"));
        itemClick(list2, R.id.lv_doilcardlist_list, 0);
        AddOilCardActivity edit = launch(AddOilCardActivity.class, started());
        assertEquals("1000113100000000615", text(edit, R.id.et_addoilcard_cardNO));
        type(edit, R.id.et_addoilcard_userName, "赵六");
        click(edit, R.id.btn_addoilcard_ok);
        TestSupport.idleUntil(edit::isFinishing);
        assertEquals("修改成功", TestSupport.toast());
        assertEquals("赵六", cardRow("1000113100000000615").get("mu_userName").getAsString());

        // The edit screen's intent is reused so the delete button acts on the same card; once the
        // row is gone, cardRow returns null.
        AddOilCardActivity del = launch(AddOilCardActivity.class, edit.getIntent());
        click(del, R.id.btn_addoilcard_delete);
        TestSupport.idleUntil(del::isFinishing);
        assertEquals("删除成功", TestSupport.toast());
        assertNull(cardRow("1000113100000000615"));
    }

    @Test
    public void j16_directRechargeCreatesOrder() throws Exception {
        // Home tab 0 opens the quota screen in Recharge mode; the wait covers both the price list
        // and the default card having loaded.
        Intent intent = open(0, R.id.ll_home_directRechargeOilCard);
        assertEquals(RechargeOilCardChooseQuotaActivity.OperRechargeOilCardType.Recharge, intent.getSerializableExtra("operType"));
        RechargeOilCardChooseQuotaActivity quota = launch(RechargeOilCardChooseQuotaActivity.class, intent);
        assertEquals("油卡直充", quota.getTitle().toString());
        TestSupport.idleUntil(() -> TestSupport.shows(quota.getWindow().getDecorView(), "售价99.00元")
                && "9000106000000000606".equals(text(quota, R.id.tv_rechargeOilCardChooseQuota_ucardNO)));
        // Three cases in order: nothing picked, position 4, which is refused as out of stock, and
        // position 1, which creates an order and moves on to the confirm screen.
        click(quota, R.id.btn_rechargeOilCardChooseQuota_next);
        assertEquals("请选择充值金额", TestSupport.toast());
        itemClick(quota, R.id.gv_rechargeOilCardChooseQuota_cardValuelist, 4);
        click(quota, R.id.btn_rechargeOilCardChooseQuota_next);
        assertEquals("当前充值金额缺货，请选择其他金额", TestSupport.toast());
        itemClick(quota, R.id.gv_rechargeOilCardChooseQuota_cardValuelist, 1);
        click(quota, R.id.btn_rechargeOilCardChooseQuota_next);
        TestSupport.idleUntil(quota::isFinishing);
        OilRecharge_ConfirmOrderActivity confirm = launch(OilRecharge_ConfirmOrderActivity.class, started());
        // newest() gives the order just made: state 1, card value 200, and a pay amount of 198.00
        // shown on screen; the setup card's mu_cardType 2 is shown as 中石油.
        JsonObject order = newest("oil_recharge_orders");
        assertEquals(1, order.get("bdo_state").getAsInt());
        assertEquals("200", order.get("bdo_ucarvalue").getAsString());
        assertEquals("订单号：" + order.get("bdo_order").getAsString(), text(confirm, R.id.tv_oilRecharge_confirmorder_orderNO));
        assertEquals("支付金额：198.00", text(confirm, R.id.tv_oilRecharge_confirmorder_payMoney));
        assertEquals("油卡类型：中石油", text(confirm, R.id.tv_oilRecharge_confirmorder_cardType));
    }

    @Test
    public void j17_payRechargeOrderByAlipayAndWeChat() throws Exception {
        JsonObject order = rechargeOrder();
        Bundle b = new Bundle();
        b.putParcelable("UCcardRechargeOrderInfoModel", Parcels.wrap(new Gson().fromJson(order, UCcardRechargeOrderInfoModel.class)));
        // The order reaches the confirm screen as a Parcels-wrapped UCcardRechargeOrderInfoModel
        // under the key the screen reads.
        OilRecharge_ConfirmOrderActivity confirm = launch(OilRecharge_ConfirmOrderActivity.class, new Intent().putExtras(b));

        // The WeChat path goes through WXPayEntryActivity, whose answer arrives by newIntent with
        // the next started intent; here it shows a failure.
        click(confirm, R.id.rl_oilRecharge_confirmorder_weixinPay);
        Intent wx = started();
        assertEquals("OilCard", wx.getStringExtra("From"));
        ActivityController<WXPayEntryActivity> wxc = Robolectric.buildActivity(WXPayEntryActivity.class, wx).setup();
        // Waiting with peek() leaves the pay answer's intent in place until started() takes it for
        // newIntent.
        TestSupport.idleUntil(() -> peek() != null);
        wxc.newIntent(started());
        assertEquals("支付失败", text(wxc.get(), R.id.tv_wxpay_payState));

        // The Alipay path starts BenBenAliPayActivity with From=APP; its first attempt fails, and
        // bdo_state stays 1.
        click(confirm, R.id.rl_oilRecharge_confirmorder_alipay);
        TestSupport.idleUntil(() -> peek() != null);
        Intent ali = started();
        assertEquals("APP", ali.getStringExtra("From"));
        BenBenAliPayActivity pay = launch(BenBenAliPayActivity.class, ali);
        TestSupport.idleUntil(() -> "支付失败，重新支付".equals(text(pay, R.id.tv_alipay_payState)));
        assertEquals(1, row("oil_recharge_orders", "bdo_id", order.get("bdo_id").getAsInt()).get("bdo_state").getAsInt());

        // The pay record number comes from the model the app sent, and markPaid sets it paid on
        // the server, so the detail screen then shows paid, recharged and the Alipay method.
        String bpoa = ((UcardRechargeOrderAliPayModel) ali.getParcelableExtra("UcardRechargeOrderAliPayModel")).bpoa_order;
        assertTrue(BenBenActions.markPaid(TestSupport.server(), bpoa));
        Bundle id = new Bundle();
        id.putInt("bdo_id", order.get("bdo_id").getAsInt());
        RechargeHistoryDetailActivity detail = launch(RechargeHistoryDetailActivity.class, new Intent().putExtras(id));
        TestSupport.idleUntil(() -> "支付成功".equals(text(detail, R.id.tv_rechargehistorydetail_payState)));
        assertEquals("充值成功", text(detail, R.id.tv_rechargehistorydetail_rechargeState));
        assertEquals("支付方式：支付宝支付", text(detail, R.id.tv_rechargehistorydetail_payType));
        // paying a paid order again
        click(confirm, R.id.rl_oilRecharge_confirmorder_alipay);
        // A second attempt on the paid order is refused by the server with this toast.
        TestSupport.idleUntil(() -> "订单已支付".equals(TestSupport.toast()));
    }

    @Test
    public void j18_rechargeFromBalanceConfirmOrCancel() throws Exception {
        // Stored mode spends the 300.00 balance: the option costing 495.00 is refused, while
        // position 0 costs 99.00.
        Intent intent = open(4, R.id.iv_headerview_storedOilCard);
        assertEquals(RechargeOilCardChooseQuotaActivity.OperRechargeOilCardType.Stored, intent.getSerializableExtra("operType"));
        RechargeOilCardChooseQuotaActivity quota = launch(RechargeOilCardChooseQuotaActivity.class, intent);
        assertEquals("油卡充值", quota.getTitle().toString());
        TestSupport.idleUntil(() -> "300.00".equals(text(quota, R.id.tv_rechargeOilCardChooseQuota_me_availableValue))
                && TestSupport.shows(quota.getWindow().getDecorView(), "扣余额495.00元")
                && "9000106000000000606".equals(text(quota, R.id.tv_rechargeOilCardChooseQuota_ucardNO)));
        itemClick(quota, R.id.gv_rechargeOilCardChooseQuota_cardValuelist, 2);
        click(quota, R.id.btn_rechargeOilCardChooseQuota_next);
        assertEquals("可用油卡余额不足", TestSupport.toast());
        itemClick(quota, R.id.gv_rechargeOilCardChooseQuota_cardValuelist, 0);
        click(quota, R.id.btn_rechargeOilCardChooseQuota_next);
        TestSupport.idleUntil(quota::isFinishing);
        Intent confirmIntent = started();
        OilStored_ConfirmOrderActivity cancel = launch(OilStored_ConfirmOrderActivity.class, confirmIntent);
        JsonObject order = newest("oil_stored_orders");
        assertEquals("订单号：" + order.get("muro_order").getAsString(), text(cancel, R.id.tv_oilstored_confirmorder_orderNO));
        click(cancel, R.id.btn_oilstored_confirmorder_cancel);
        TestSupport.idleUntil(cancel::isFinishing);
        // newest() returned the row object held in the server table, so muro_state read here shows
        // the server's change to 4 without a fresh lookup.
        assertEquals(4, order.get("muro_state").getAsInt());
        // Confirming the cancelled order through the same intent is refused with a toast.
        OilStored_ConfirmOrderActivity again = launch(OilStored_ConfirmOrderActivity.class, confirmIntent);
        click(again, R.id.btn_oilstored_confirmorder_confirm);
        TestSupport.idleUntil(() -> "订单已处理".equals(TestSupport.toast()));

        // A second order from a fresh quota screen is confirmed and finishes into
        // RechargeHistoryActivity; the balance becomes 300.00 − 99.00 = 201.00 and the newest
        // stored order has state 2.
        RechargeOilCardChooseQuotaActivity quota2 = launch(RechargeOilCardChooseQuotaActivity.class, intent);
        TestSupport.idleUntil(() -> "300.00".equals(text(quota2, R.id.tv_rechargeOilCardChooseQuota_me_availableValue))
                && TestSupport.shows(quota2.getWindow().getDecorView(), "扣余额99.00元")
                && "9000106000000000606".equals(text(quota2, R.id.tv_rechargeOilCardChooseQuota_ucardNO)));
        itemClick(quota2, R.id.gv_rechargeOilCardChooseQuota_cardValuelist, 0);
        click(quota2, R.id.btn_rechargeOilCardChooseQuota_next);
        TestSupport.idleUntil(quota2::isFinishing);
        OilStored_ConfirmOrderActivity confirm = launch(OilStored_ConfirmOrderActivity.class, started());
        click(confirm, R.id.btn_oilstored_confirmorder_confirm);
        TestSupport.idleUntil(confirm::isFinishing);
        assertEquals(RechargeHistoryActivity.class.getName(), started().getComponent().getClassName());
        synchronized (TestSupport.server().state()) {
            assertEquals("201.00", TestSupport.server().state().userByPhone(PHONE).get("me_availableValue").getAsString());
            assertEquals(2, newest("oil_stored_orders").get("muro_state").getAsInt());
        }
    }

    @Test
    public void j19_rechargeHistoryAndDetails() throws Exception {
        // Seeds a stored order of 100 and an unpaid direct-recharge order, then checks the history
        // list and both detail screens.
        JsonObject stored = add("oil_stored_orders", "muro_id", "{muro_order:'MURO606',muro_passageway:'余额支付',muro_proid:'9001',"
                + "muro_money:'100',muro_remark:'',muro_state:2,muroa_id:0,muro_createTime:'2024-10-01 09:00:00'}");
        JsonObject recharge = rechargeOrder();
        RechargeHistoryActivity history = launch(RechargeHistoryActivity.class, open(4, R.id.tv_me_view_recharge_history));
        View root = history.getWindow().getDecorView();
        TestSupport.idleUntil(() -> TestSupport.shows(root, "订单号：MURO606") && TestSupport.shows(root, "300.00"));
        // A row click starts the stored detail with the row's muro_id, the id that add() gave it.
        clickText(root, "订单号：MURO606");
        Intent si = started();
        assertEquals(stored.get("muro_id").getAsInt(), si.getIntExtra("muro_id", 0));
        StoredHistoryDetailActivity sd = launch(StoredHistoryDetailActivity.class, si);
        TestSupport.idleUntil(() -> "充值成功".equals(text(sd, R.id.tv_rechargehistorydetail_rechargeState)));
        assertEquals("充值金额：100", text(sd, R.id.tv_rechargehistorydetail_money));

        // The more menu switches the list from stored orders to direct-recharge records.
        click(history, R.id.iv_common_more);
        clickText(root, "油卡直充");
        String no = "订单号：" + recharge.get("bdo_order").getAsString();
        TestSupport.idleUntil(() -> TestSupport.shows(root, no));
        clickText(root, no);
        RechargeHistoryDetailActivity rd = launch(RechargeHistoryDetailActivity.class, started());
        TestSupport.idleUntil(() -> "待支付".equals(text(rd, R.id.tv_rechargehistorydetail_payState)));
        assertEquals("支付方式：暂未支付", text(rd, R.id.tv_rechargehistorydetail_payType));

        // switched to 油卡直充 while the stored records are still on their way: their late answer crashes nothing
        Throwable[] crash = new Throwable[1];
        // An uncaught exception on this thread is recorded in crash[0] during the switch; the
        // handler is cleared before the assertion.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        RechargeHistoryActivity switched;
        // Holding the state's lock while the screen launches and switches is what keeps the stored
        // records' answer from arriving before the switch, as the comment above describes.
        synchronized (TestSupport.server().state()) {
            switched = launch(RechargeHistoryActivity.class, history.getIntent());
            click(switched, R.id.iv_common_more);
            clickText(switched.getWindow().getDecorView(), "油卡直充");
        }
        TestSupport.idleUntil(() -> TestSupport.shows(switched.getWindow().getDecorView(), no));
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertNull(crash[0]);
    }

    @Test
    public void j20_buyOilPackageOnInstalments() throws Exception {
        ChooseOilPackageActivity choose = launch(ChooseOilPackageActivity.class, open(0, R.id.ll_home_oilPackage));
        // Three packages load; confirm stays disabled until the agreement box is ticked, then asks
        // for a pick, and position 1 passes ui_id 2 on.
        TestSupport.idleUntil(() -> ((AdapterView<?>) choose.findViewById(R.id.lv_chooseOilPackage_list)).getCount() == 3);
        assertFalse(choose.findViewById(R.id.btn_chooseoilpackage_comfirm).isEnabled());
        choose.findViewById(R.id.cb_chooseoilpackage_aggrement).performClick();
        click(choose, R.id.btn_chooseoilpackage_comfirm);
        assertEquals("请选择套餐", TestSupport.toast());
        itemClick(choose, R.id.lv_chooseOilPackage_list, 1);
        click(choose, R.id.btn_chooseoilpackage_comfirm);
        Intent next = started();
        assertEquals(2, next.getIntExtra("ui_id", 0));

        // An empty name is rejected; a full submit creates an instalment row for this user with
        // card value 3000 and the entered bank card, and its io_order is embedded in the htmlStr
        // given to the web screen.
        AddUserMsgActivity msg = launch(AddUserMsgActivity.class, next);
        click(msg, R.id.btn_addusermsg_submit);
        assertEquals("姓名不能为空", TestSupport.toast());
        type(msg, R.id.et_addusermsg_userName, "王五");
        type(msg, R.id.et_addusermsg_idCard, "410101199001010606");
        type(msg, R.id.et_addusermsg_creditCard, "6225880000000606");
        type(msg, R.id.et_addusermsg_phoneNO, PHONE);
        click(msg, R.id.btn_addusermsg_submit);
        TestSupport.idleUntil(msg::isFinishing);
        Intent web = started();
        JsonObject m = newest("installments");
        assertEquals(ME, m.get("me_id").getAsInt());
        assertEquals("3000", m.get("mi_ucardValue").getAsString());
        assertEquals("6225880000000606", m.get("mib_bankCardNO").getAsString());
        assertTrue(web.getStringExtra("htmlStr").contains(m.get("io_order").getAsString()));
        launch(ProgressWebViewActivity.class, web);
    }

    @Test
    public void j21_myInstalmentOrders() throws Exception {
        // The seeded instalment must show as IO606 with progress 3/12, built from mi_installment
        // and mi_periodTotal.
        add("installments", "mi_id", "{io_order:'IO606',mi_ucardValue:'1200',mi_periodTotal:'12',"
                + "mi_installment:'3',mi_state:1,mi_remark:'',mi_repayment:'95.00'}");
        Intent intent = open(4, R.id.tv_me_view_package_history);
        OilPackageHistoryActivity history = launch(OilPackageHistoryActivity.class, intent);
        View root = history.getWindow().getDecorView();
        TestSupport.idleUntil(() -> TestSupport.shows(root, "IO606") && TestSupport.shows(root, "3/12"));

        // a lapsed session shows the list's error view; a tap on it after logging in again reloads
        synchronized (TestSupport.server().state()) {
            // Dropping the session makes the next list load fail; after logging in again, a tap on
            // the same screen's error view reloads the list.
            TestSupport.server().state().dropSession(Constants.sessionId);
        }
        OilPackageHistoryActivity lapsed = launch(OilPackageHistoryActivity.class, intent);
        View root2 = lapsed.getWindow().getDecorView();
        TestSupport.idleUntil(() -> TestSupport.shows(root2, "加载失败，点击重试"));
        assertFalse(TestSupport.shows(root2, "IO606"));
        TestSupport.login(PHONE);
        clickText(root2, "加载失败，点击重试");
        TestSupport.idleUntil(() -> TestSupport.shows(root2, "IO606"));
    }

    @Test
    public void j22_h5RechargePackagesPayFromWebPage() throws Exception {
        // The package page opens with the session id in its URL, and the WebView must have loaded
        // exactly that URL.
        Intent intent = open(0, R.id.ll_home_zhichongtaocan);
        assertEquals("直充套餐", intent.getStringExtra("Title"));
        assertTrue(intent.getStringExtra("URL").contains("sessionid=" + Constants.sessionId));
        ProgressWebViewActivity web = launch(ProgressWebViewActivity.class, intent);
        WebView view = web.findViewById(R.id.web_webview_content);
        assertEquals(intent.getStringExtra("URL"), shadowOf(view).getLastLoadedUrl());

        // the page made a pay attempt for one of its orders and links to the app
        JsonObject order = rechargeOrder();
        // The pay record is written straight into oil_recharge_pays, as the page would have done;
        // its bpoa_order ties it to the order's bdo_id.
        String bpoa = "BPOA606" + order.get("bdo_id").getAsInt();
        synchronized (TestSupport.server().state()) {
            TestSupport.server().state().table("oil_recharge_pays").add(json("{bpoa_order:'" + bpoa + "',bdo_id:"
                    + order.get("bdo_id").getAsInt() + ",paytype:'alipay'}"));
        }
        String back = "http://127.0.0.1/back.html";
        // The link carries the pay type, the record number and the return URL in Base64 without
        // line breaks; calling shouldOverrideUrlLoading directly makes the page's WebViewClient
        // handle it, finishing the web screen and starting Alipay with From=webView_iUcardPay.
        String link = "qysw://bbucarPay?payType=alipay&bpoa_order=" + bpoa + "&return_url="
                + Base64.encodeToString(back.getBytes(), Base64.NO_WRAP);
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, link);
        assertTrue(web.isFinishing());
        Intent ali = started();
        assertEquals("webView_iUcardPay", ali.getStringExtra("From"));
        BenBenAliPayActivity pay = launch(BenBenAliPayActivity.class, ali);
        TestSupport.idleUntil(() -> "支付失败，重新支付".equals(text(pay, R.id.tv_alipay_payState)));
        // The next Alipay result is set to 9000, after which the pay screen opens the decoded
        // return URL under the same title.
        PayTask.setNextResultStatus("9000");
        click(pay, R.id.btn_alipay_pay);
        TestSupport.idleUntil(() -> peek() != null);
        Intent done = started();
        assertEquals(back, done.getStringExtra("URL"));
        assertEquals("直充套餐", done.getStringExtra("Title"));

        // the same link with WeChat: its answer "paid" (the test's own call) opens the return page too
        ProgressWebViewActivity web2 = launch(ProgressWebViewActivity.class, intent);
        WebView view2 = web2.findViewById(R.id.web_webview_content);
        // Only payType changes in the link; paytype reading weixinpay at the end shows the WeChat
        // attempt was recorded against the same bdo_id.
        shadowOf(view2).getWebViewClient().shouldOverrideUrlLoading(view2, link.replace("alipay", "weixinpay"));
        // Error code 0 is the paid answer, so WXPayEntryActivity opens the return URL too.
        WXAPIFactory.setNextPayErrCode(0);
        ActivityController<WXPayEntryActivity> wx = Robolectric.buildActivity(WXPayEntryActivity.class, started()).setup();
        TestSupport.idleUntil(() -> peek() != null);
        wx.newIntent(started());
        assertEquals(back, started().getStringExtra("URL"));
        assertEquals("weixinpay", row("oil_recharge_pays", "bdo_id", order.get("bdo_id").getAsInt()).get("paytype").getAsString());
    }

    @Test
    public void j23_carServicePage() throws Exception {
        // The car service entry builds a URL with accountNo set to this user's me_id; once logged
        // out, the same entry starts LoginActivity instead.
        Intent intent = open(0, R.id.ll_home_myOilCard);
        assertEquals("犇犇车保", intent.getStringExtra("Title"));
        assertTrue(intent.getStringExtra("URL").contains("accountNo=" + ME + "&"));
        ProgressWebViewActivity web = launch(ProgressWebViewActivity.class, intent);
        assertEquals("犇犇车保", text(web, R.id.tv_webview_title));
        TestSupport.logout();
        assertEquals(LoginActivity.class.getName(), open(0, R.id.ll_home_myOilCard).getComponent().getClassName());
    }

    @Test
    public void j24_oilCardPasswordFromBarcode() throws Exception {
        TempAddOilCardPassWordActivity temp = launch(TempAddOilCardPassWordActivity.class, open(4, R.id.tv_me_view_oilcard_password));
        // An empty password is rejected; a scan that returns an empty string gives an error toast,
        // and a scan that returns digits fills the password view.
        click(temp, R.id.btn_temp_addoilcardpassword_ok);
        assertEquals("油卡密码不能为空", TestSupport.toast());
        BarCodeActivity.setScanResult(CodeUtils.RESULT_SUCCESS, "");
        scan(temp);
        assertEquals("解析条形码为空", TestSupport.toast());
        BarCodeActivity.setScanResult(CodeUtils.RESULT_SUCCESS, "606606606606");
        scan(temp);
        assertEquals("读取到的密码为：606606606606", text(temp, R.id.tv_temp_addoilcardpassword_pwd));
        // The card type and the 500 value are picked before saving; the gascards row must then
        // hold the scanned code, 中石油 and 500.
        temp.findViewById(R.id.rb_manageoilcard_zhongshiyou).performClick();
        temp.findViewById(R.id.rbv_directRechargeOilCard_price500).performClick();
        click(temp, R.id.btn_temp_addoilcardpassword_ok);
        TestSupport.idleUntil(() -> "添加成功".equals(text(temp, R.id.tv_temp_addoilcardpassword_pwd)));
        JsonObject row = newest("gascards");
        assertEquals("606606606606", row.get("gg_secretcode").getAsString());
        assertEquals("中石油", row.get("gg_type").getAsString());
        assertEquals("500", row.get("gg_value").getAsString());
    }

    @Test
    public void j25_requestOilCard() throws Exception {
        RequestOilCardActivity request = launch(RequestOilCardActivity.class, open(4, R.id.tv_me_view_request_oilcard));
        // Tapping the code button must start no activity and leave the screen open.
        click(request, R.id.ll_requestOilCard_getMsgCode);
        assertNull(peek());
        assertFalse(request.isFinishing());
    }

    // ---- helpers ----

    /** the app from its start: MainActivity on tab `tab`, then a click on the entry `id`; returns the started intent */
    private static Intent open(int tab, int id) throws Exception {
        // MainActivity is built afresh on each call; the tab is switched by clicking the
        // RadioGroup child at that index.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        ((RadioGroup) main.findViewById(R.id.rg_tabbar)).getChildAt(tab).performClick();
        TestSupport.idle();
        // Cleared after the tab switch, so an intent started by MainActivity or the tab is not
        // mistaken for the entry's.
        app().clearNextStartedActivities();
        main.findViewById(id).performClick();
        TestSupport.idle();
        return started();
    }

    private static <T extends Activity> T launch(Class<T> c, Intent intent) {
        // Clearing first means started() afterwards returns only what this activity starts.
        app().clearNextStartedActivities();
        T a = Robolectric.buildActivity(c, intent).setup().get();
        TestSupport.idle();
        return a;
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    private static Intent started() {
        // getNextStartedActivity removes the intent it returns, while peek() leaves it in place;
        // waits therefore use peek() and then take the intent with started().
        return app().getNextStartedActivity();
    }

    private static Intent peek() {
        return app().peekNextStartedActivity();
    }

    private static void click(Activity a, int id) {
        // Lets 1000 ms of scheduled work run before each click, then idles so the click's effects
        // can be checked.
        TestSupport.idleFor(1000);
        a.findViewById(id).performClick();
        TestSupport.idle();
    }

    private static void itemClick(Activity a, int id, int position) {
        AdapterView<?> list = a.findViewById(id);
        // performItemClick with a null view and id 0 calls the list's item listener for that
        // position, as a tap would.
        list.performItemClick(null, position, 0);
        TestSupport.idle();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** clicks the clickable view holding the shown text (a list row, a menu item) */
    private static void clickText(View root, String s) {
        // find returns the first view whose text matches s; the loop then climbs to the nearest
        // clickable ancestor, such as a list row or menu item.
        View v = find(root, s);
        while (!v.isClickable()) v = (View) v.getParent();
        TestSupport.idleFor(1000);
        v.performClick();
        TestSupport.idle();
    }

    private static View find(View v, String s) {
        // Depth-first in child order; the whole text must equal s, so a partial match does not
        // count.
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), s);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** the barcode button, the scanner screen and its answer back to the screen */
    private static void scan(Activity a) {
        // BarCodeActivity.setScanResult must be called beforehand to set what the scanner returns;
        // its result code and intent are then fed back to the screen with receiveResult.
        click(a, R.id.btn_temp_addoilcardpassword_barCode);
        Intent scan = started();
        ActivityController<BarCodeActivity> c = Robolectric.buildActivity(BarCodeActivity.class, scan).setup();
        shadowOf(a).receiveResult(scan, shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
    }

    private static JsonObject json(String s) {
        // Gson's fromJson on a String reads leniently, which is what lets the rows here use
        // unquoted keys and single-quoted values.
        return new Gson().fromJson(s, JsonObject.class);
    }

    /** adds a row of this user (with its card's fields where the row has none) to a server table under the next id */
    private static JsonObject add(String table, String idKey, String s) throws Exception {
        State st = TestSupport.server().state();
        synchronized (st) {
            JsonObject row = json(s);
            // nextId gives the table's next id under idKey, and me_id is always set to this
            // class's user.
            row.addProperty(idKey, st.nextId(table, idKey));
            row.addProperty("me_id", ME);
            // Card fields are copied from the current setup card only where the JSON leaves them
            // out; in j14 the second card keeps its own mu_cardNO but takes the other four fields.
            for (String k : new String[]{"mu_id", "mu_cardNO", "mu_userName", "mu_phoneNO", "mu_cardType"})
                if (!row.has(k)) row.add(k, st.find("oil_cards", "mu_id", card).get(k));
            // The returned object is the one stored in the table, so later changes the server
            // makes to it show through.
            st.table(table).add(row);
            return row;
        }
    }

    /** an unpaid direct-recharge order of 200 on this user's card */
    private static JsonObject rechargeOrder() throws Exception {
        synchronized (TestSupport.server().state()) {
                // Monitors are reentrant, so add() can take the same lock again. The order number
                // is set after insertion because it embeds the new id: a bdo_id of 7 gives
                // BDO6067.
                JsonObject o = add("oil_recharge_orders", "bdo_id", "{bdo_payType:0,bdo_payment:'198.00',bdo_ucarvalue:'200',"
                    + "bdo_rechargestate:0,bdo_state:1,bdo_createTime:'2024-10-02 10:00:00',bdo_payresult:'',"
                    + "bdo_rechargefinishTime:'',bdo_cancelReason:''}");
            o.addProperty("bdo_order", "BDO606" + o.get("bdo_id").getAsInt());
            return o;
        }
    }

    private static JsonObject row(String table, String idKey, int id) throws Exception {
        synchronized (TestSupport.server().state()) {
            return TestSupport.server().state().find(table, idKey, id);
        }
    }

    private static JsonObject newest(String table) throws Exception {
        synchronized (TestSupport.server().state()) {
            // Returns the last row in table order, or null for an empty table; tests use it for
            // the row just appended.
            JsonObject last = null;
            for (JsonElement e : TestSupport.server().state().table(table))
                last = e.getAsJsonObject();
            return last;
        }
    }

    private static JsonObject cardRow(String no) throws Exception {
        synchronized (TestSupport.server().state()) {
            // Looks the card up by number; j15 expects null once the card has been deleted.
            return TestSupport.server().state().findBy("oil_cards", "mu_cardNO", no);
        }
    }
}
