/*
 * Robolectric tests that drive the bank-card screens against an in-process server whose state the
 * tests seed and then inspect. Each test makes its own user, and its own cards where needed, in
 * the shared server state while holding that state's lock. It logs in and opens each screen from
 * the Intent the previous screen started, idling the looper until the asynchronous answers arrive.
 * Activities built one by one are not linked, so a child screen's result is handed back to its
 * parent with returnResult. A bank settling is triggered directly through YueLifeActions, and the
 * tests assert on both the views and the server tables.
 */
package com.garlebex.qybenben;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.garlebex.qybenben.domain.yuelife.BankCardModel;
import com.garlebex.qybenben.ui.activitys.MainActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.bankcard.BankCardDetailActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.bankcard.BankCardListActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.bankcard.BindBankCardActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.bankcard.BindBankCardConfirmActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.bankcard.BindBankCardOrderStatusActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.me.SetPayPwdActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.State;
import standin.server.StandInServer;
import standin.server.YueLifeActions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J53 bank card list / set default / unbind, J54 bind a card (card info → SMS code → bank settles → status). */
@RunWith(RobolectricTestRunner.class)
public class BankCardJobsTest {

    /**
     * Lists two seeded cards, makes the second the default and unbinds the other. It then checks
     * that a user without a pay password is sent to set one before adding a card.
     */
    @Test
    public void j53_listSetDefaultAndUnbind() throws Exception {
        // The empty pay password means this user has none, which the last step of this test
        // depends on.
        newUser("13700053001", "");
        // The first card is the default (1) and its number starts with 622202, so addCard gives it
        // the first bank name. The second card gets the other bank name.
        addCard("13700053001", "6222020000053001", 1);
        addCard("13700053001", "6228480000053002", 0);
        TestSupport.login("13700053001");
        BankCardListActivity list = open(BankCardListActivity.class, openFromMe());
        ListView lv = list.findViewById(R.id.lv_bindbankcards_main_bankcardlist);
        // The list is filled by an asynchronous answer, so the test waits until both rows are
        // present before reading positions.
        TestSupport.idleUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 2);
        // The default card is expected at position 0.
        assertEquals("6222020000053001", card(lv, 0).mbb_bankCardNO);
        // The label is the bank name chosen by addCard for a number not starting with 622202,
        // joined with the card type.
        assertTrue(TestSupport.shows(lv, "中国农业银行—储蓄卡"));

        // set the second card as default: the detail screen answers RESULT_OK and the list reloads
        lv.performItemClick(null, 1, 1);
        // peek leaves the Intent on the started stack, so that returnResult can later pop it with
        // getNextStartedActivity and pair it with the detail screen's result.
        BankCardDetailActivity detail = open(BankCardDetailActivity.class, shadowOf(list).peekNextStartedActivity());
        assertTrue(TestSupport.shows(detail.getWindow().getDecorView(), "6228480000053002"));
        detail.findViewById(R.id.btn_bindbankcards_detail_setOrRemoveDefault).performClick();
        TestSupport.idleUntil(detail::isFinishing);
        // Only runs after the detail screen has finished, so its result code and result Intent are
        // already set.
        returnResult(list, detail);
        // After the reload the new default card comes first, so position 0 holds the second card.
        TestSupport.idleUntil(() -> "6228480000053002".equals(card(lv, 0).mbb_bankCardNO));

        // unbind the first card
        lv.performItemClick(null, 1, 1);
        detail = open(BankCardDetailActivity.class, shadowOf(list).peekNextStartedActivity());
        detail.findViewById(R.id.btn_bindbankcards_detail_removeBindBankCard).performClick();
        TestSupport.idleUntil(detail::isFinishing);
        assertEquals("解除成功", TestSupport.toast());
        returnResult(list, detail);
        TestSupport.idleUntil(() -> lv.getAdapter().getCount() == 1);
        // The server's state is also touched from the server's own threads, so it is read while
        // holding its lock.
        synchronized (TestSupport.server().state()) {
            assertNull(TestSupport.server().state().findBy("bank_cards", "mbb_bankCardNO", "6222020000053001"));
        }

        // no pay password yet: adding a card asks for one first
        TestSupport.idle();
        list.findViewById(R.id.ll_bindbankcards_main_addBank).performClick();
        // With an empty pay password the add entry shows this message instead of opening the bind
        // screen.
        assertEquals("为了您的账户安全，绑定银行卡之前需要设置消费密码", TestSupport.toast());
        assertEquals(SetPayPwdActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Binds a new card in steps: card data, then the SMS code, then the order status screen. That
     * screen keeps polling until the test settles the bind on the server side.
     */
    @Test
    public void j54_bindCardWithSmsCodeUntilTheBankSettles() throws Exception {
        // This user has a pay password, so the add entry opens the bind screen directly.
        newUser("13700054001", "123456");
        TestSupport.login("13700054001");
        BankCardListActivity list = open(BankCardListActivity.class, openFromMe());
        // With no cards, the list container becomes GONE once the answer has arrived.
        TestSupport.idleUntil(() -> list.findViewById(R.id.ll_bindbankcards_main_bankcardlist).getVisibility() == View.GONE);
        list.findViewById(R.id.ll_bindbankcards_main_addBank).performClick();
        BindBankCardActivity bind = open(BindBankCardActivity.class, shadowOf(list).getNextStartedActivity());

        // An empty card number is refused locally, with a toast and no screen change.
        bind.findViewById(R.id.btn_bank_bindbankcard_confirm).performClick();
        assertEquals("请输入您要绑定的银行卡号", TestSupport.toast());
        EditText cardNo = bind.findViewById(R.id.et_bank_bindbankcard_bankCardNO);
        cardNo.requestFocus();
        cardNo.setText("6222020000054001");
        type(bind, R.id.et_bank_bindbankcard_userName, "王五");
        // Moving focus away from the card number field is followed by the bank label for that
        // number appearing, and the next line waits for that label.
        bind.findViewById(R.id.et_bank_bindbankcard_userName).requestFocus();
        TestSupport.idleUntil(() -> TestSupport.shows(bind.getWindow().getDecorView(), "中国工商银行—储蓄卡"));
        type(bind, R.id.et_bank_bindbankcard_idCard, "410105199001010011");
        type(bind, R.id.et_bank_bindbankcard_phone, "13700054001");
        TestSupport.idle();
        bind.findViewById(R.id.btn_bank_bindbankcard_confirm).performClick();
        // Submitting goes to the server, so the test waits until the confirm screen has been
        // started.
        TestSupport.idleUntil(() -> shadowOf(bind).peekNextStartedActivity() != null);
        BindBankCardConfirmActivity confirm = open(BindBankCardConfirmActivity.class, shadowOf(bind).getNextStartedActivity());

        // An empty code is refused before anything is sent.
        confirm.findViewById(R.id.btn_bank_bindbankcard_confirm).performClick();
        assertEquals("验证码不能为空", TestSupport.toast());
        // lastSmsCode returns the code the server recorded for this phone number, so the test
        // types the real code.
        type(confirm, R.id.et_bindbankcards_confirm_codeNO, StandInServer.lastSmsCode("13700054001"));
        TestSupport.idle();
        confirm.findViewById(R.id.btn_bank_bindbankcard_confirm).performClick();
        TestSupport.idleUntil(confirm::isFinishing);
        Intent toStatus = shadowOf(confirm).getNextStartedActivity();
        // The order number in the status Intent is what settleBankCardBind needs to find the
        // pending bind.
        String orderNo = toStatus.getStringExtra("OrderNO");
        BindBankCardOrderStatusActivity status = open(BindBankCardOrderStatusActivity.class, toStatus);

        // the bank has not answered: the screen keeps polling
        Thread.sleep(300);
        TestSupport.idle();
        assertEquals(View.VISIBLE, status.findViewById(R.id.ll_bindbankcards_orderstatus_step2_loading).getVisibility());
        assertEquals(View.GONE, status.findViewById(R.id.rl_bindbankcards_orderstatus_step2_ok).getVisibility());
        // true settles the bind as a success and adds the card row, which is checked at the end.
        YueLifeActions.settleBankCardBind(TestSupport.server(), orderNo, true);
        // the next poll goes out 2 s after the pending answer, on the looper's clock
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            TestSupport.idle();
        }
        // Real sleeps do not move the looper's clock, so the 2 s delay before the next poll has
        // not passed yet and the panel is still hidden.
        assertEquals(View.GONE, status.findViewById(R.id.rl_bindbankcards_orderstatus_step2_ok).getVisibility());
        // the success panel shows for 3 s before both screens close
        TestSupport.idleUntil(() -> status.findViewById(R.id.rl_bindbankcards_orderstatus_step2_ok).getVisibility() == View.VISIBLE, 1000);
        assertFalse(status.isFinishing());
        // Idles past the 3 s the success panel stays up, after which both the status screen and
        // the bind screen have finished.
        TestSupport.idleFor(3000);
        assertTrue(status.isFinishing());
        assertTrue(bind.isFinishing());
        synchronized (TestSupport.server().state()) {
            assertNotNull(TestSupport.server().state().findBy("bank_cards", "mbb_bankCardNO", "6222020000054001"));
        }
    }

    /**
     * Seeds a bind order that is already processing, opens only the status screen and rejects the
     * bind. The screen then shows the failure reason and stays open.
     */
    @Test
    public void j54_bankRejectsTheBindAndTheStatusScreenShowsWhy() throws Exception {
        // newUser returns the inserted row, and its me_id ties the seeded order to this user.
        JsonObject user = newUser("13700054002", "123456");
        TestSupport.login("13700054002");
        State state = TestSupport.server().state();
        // The order is written straight into bank_bind_orders under the state lock, which skips
        // the bind screens.
        synchronized (state) {
            JsonObject order = new JsonObject();
            order.addProperty("mbb_orderNO", "BB54002");
            order.add("me_id", user.get("me_id"));
            order.addProperty("bbo_state", "processing");
            state.table("bank_bind_orders").add(order);
        }
        // The status screen needs only the OrderNO extra to start polling.
        Intent intent = new Intent().putExtra("OrderNO", "BB54002");
        BindBankCardOrderStatusActivity status = open(BindBankCardOrderStatusActivity.class, intent);
        // false settles the bind as rejected, so the next poll's answer switches the screen to the
        // failure panel.
        YueLifeActions.settleBankCardBind(TestSupport.server(), "BB54002", false);
        TestSupport.idleUntil(() -> status.findViewById(R.id.rl_bindbankcards_orderstatus_step2_wrong).getVisibility() == View.VISIBLE, 1000);
        assertTrue(TestSupport.shows(status.getWindow().getDecorView(), "失败原因：\n银行卡绑定失败，请联系发卡银行"));
        // A rejected bind leaves the status screen open, unlike the success case.
        assertFalse(status.isFinishing());
    }

    /** The Me tab's "my bank cards" entry, clicked in MainActivity: the Intent it starts (and no other screen is left started). */
    private static Intent openFromMe() throws Exception {
        // setup runs the lifecycle through resume on a fresh main screen. Tab index 4 of the tab
        // bar is the Me tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_tabbar)).getChildAt(4).performClick();
        TestSupport.idle();
        // the tab opened the gesture-lock guide (no gesture set): drop it, the started screens are a stack shared by all
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.tv_me_view_bankcards).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Fails the test if the entry started any screen other than the card list.
        assertEquals(BankCardListActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * setup drives create, start and resume. The idle that follows runs the work these posted,
     * such as the first server request.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        TestSupport.idle();
        return activity;
    }

    /**
     * Pops the Intent that list last started, which was only peeked, and delivers the detail
     * screen's result code and Intent to list's onActivityResult.
     */
    private static void returnResult(Activity list, Activity detail) {
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivity(),
                shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
    }

    private static BankCardModel card(ListView lv, int position) {
        // The list's adapter items are BankCardModel objects, so position 0 is whatever the
        // adapter sorted first.
        return (BankCardModel) lv.getAdapter().getItem(position);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A user of this test's own (no other test touches it), with that pay password ("" = none). */
    private static JsonObject newUser(String phone, String payPassword) throws Exception {
        // Clones an existing seeded user's row with deepCopy, so the template row is not changed.
        // It then gives the clone a new me_id from nextId and this test's phone and pay password.
        State state = TestSupport.server().state();
        synchronized (state) {
            JsonObject user = state.userByPhone("13800138000").deepCopy();
            user.addProperty("me_id", state.nextId("users", "me_id"));
            user.addProperty("me_userno", phone);
            user.addProperty("me_phone", phone);
            user.addProperty("me_paypassword", payPassword);
            state.table("users").add(user);
            return user;
        }
    }

    /**
     * Looks the owner up by phone, so the user must be added first. The bank name is picked only
     * from the 622202 prefix, and the card type is always 储蓄卡.
     */
    private static void addCard(String phone, String cardNo, int isDefault) throws Exception {
        State state = TestSupport.server().state();
        synchronized (state) {
            JsonObject card = new JsonObject();
            card.addProperty("mbb_id", state.nextId("bank_cards", "mbb_id"));
            card.add("me_id", state.userByPhone(phone).get("me_id"));
            card.addProperty("mbb_bankCardNO", cardNo);
            card.addProperty("mbb_bankName", cardNo.startsWith("622202") ? "中国工商银行" : "中国农业银行");
            card.addProperty("mbb_bankCardType", "储蓄卡");
            card.addProperty("mbb_isDefaultPay", isDefault);
            state.table("bank_cards").add(card);
        }
    }
}
