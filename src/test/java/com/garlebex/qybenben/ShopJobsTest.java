/*
 * Drives the app's home, shop-list, shop-detail, product, in-shop payment, stored-value and coupon
 * screens under Robolectric, against a local server whose shared State the tests also seed and
 * read directly. Each test builds an activity from an Intent, lets the clock idle until expected
 * texts show, taps views or fires item clicks, then drains the queue of started activities to
 * check where the app went and with which extras. setUp clears static location fields, fakes a
 * position and grants permissions, then drains leftover starts so each test sees only its own.
 * Helpers find views by their visible text and climb to a clickable ancestor or RecyclerView item,
 * and every State access is wrapped in synchronized(state).
 */
package com.garlebex.qybenben;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.garlebex.qybenben.base.Constants;
import com.garlebex.qybenben.domain.yuelife.MyCouponModel;
import com.garlebex.qybenben.ui.activitys.LoginActivity;
import com.garlebex.qybenben.ui.activitys.MainActivity;
import com.garlebex.qybenben.ui.activitys.ProgressWebViewActivity;
import com.garlebex.qybenben.ui.activitys.album.AlbumActivity;
import com.garlebex.qybenben.ui.activitys.baidumap.LocationMapActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.order.DirectBuyOrderActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.order.PayTypeActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.order.ShoppingCartActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.order.YueLifeAliPayActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.shop.food.ShopFoodDetailActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.shop.normal.ShopDetailActiivty;
import com.garlebex.qybenben.ui.activitys.yuelife.shop.normal.ShopDetailV2Activity;
import com.garlebex.qybenben.ui.activitys.yuelife.shop.others.GetCouponListActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.shop.others.ProductDetailActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.shop.others.ShopFenDianListActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.shop.others.ShopPromotionListActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.shop.others.ShopStoredActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.shop.others.ShopStoredListActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.shop.others.ShopUseMyCouponListActivity;
import com.garlebex.qybenben.utils.UserSession;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yanzhenjie.permission.Permission;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import standin.server.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, shops and products (J29, J31, J33–J41) and the EventBus tag delivery the food cart rests on (the city choice's: MapJobsTest j30). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class ShopJobsTest {

    /**
     * Phone of the user that loginShopper creates once (me_id 1808), so this class's cart rows
     * never mix with those of other seeded users.
     */
    private static final String SHOPPER = "13700137008";

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        // Every test starts signed out; tests that need a user call loginShopper or
        // TestSupport.login themselves, which is what makes the LoginActivity checks in j33 and
        // j39 hold.
        TestSupport.logout();
        Constants.selectedArea = null;
        Constants.baiduLocation = null;
        // The district set here is the text j29 expects on the home view.
        LocationClient.setLocation(34.7745, 113.742, 30, "郑州市", "金水区");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.LOCATION);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.STORAGE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.PHONE);
        // With null nothing matches, so this call only empties the started-activity queue of
        // whatever earlier setup or tests left in it.
        started(null);
    }

    @After
    public void tearDown() {
        // Resets the same statics as setUp so a following test, in this class or another, does not
        // inherit a chosen area or a fake position.
        Constants.selectedArea = null;
        Constants.baiduLocation = null;
        LocationClient.clearLocation();
    }

    @Test
    public void j29HomeShowsHotGoodsAndNearbyShops() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View home = main.findViewById(R.id.fg_home_view);
        waitFor(home, "便民生活超市");
        assertTrue(TestSupport.shows(home, "金水区"));
        AdapterView<?> hot = home.findViewById(R.id.gv_home_tujianlist);
        until(() -> hot.getAdapter() != null); // the hot goods come in an answer of their own
        // Four is the number of hot goods the server's data answers with; the count is read only
        // once the adapter is set.
        assertEquals(4, hot.getAdapter().getCount());
        // Passing a null view fires the item listener for position 0 without needing a laid-out
        // child.
        hot.performItemClick(null, 0, 0);
        assertEquals("爆品推荐", started(ProgressWebViewActivity.class).getStringExtra("Title"));
        click(home, "便民生活超市");
        assertEquals(2003, started(ShopDetailV2Activity.class).getIntExtra("sh_id", 0));
    }

    @Test
    public void j31YueLifeTabListsShopsOfEachBusinessType() throws Exception {
        MainActivity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Child 2 of the tab bar's RadioGroup is the tab that shows the business-type indicator.
        tap(((RadioGroup) main.findViewById(R.id.rg_tabbar)).getChildAt(2));
        View indicator = main.findViewById(R.id.magic_yuelife_indicator);
        waitFor(indicator, "汽车服务");
        assertTrue(TestSupport.shows(indicator, "全部"));
        click(indicator, "汽车服务");
        ViewPager pages = main.findViewById(R.id.vp_yuelife_content);
        // Clicking the business-type label must move the pager to that type's page, item 3.
        assertEquals(3, pages.getCurrentItem());
        View page = currentPage(pages); // not the whole pager: the "全部" page, kept until the jump ends, lists this shop too
        waitFor(page, "速洁洗车美容");
        // A shop of another business type must not appear on this page, which proves the list is
        // filtered.
        assertFalse(TestSupport.shows(page, "老郑州烩面馆"));
        click(page, "速洁洗车美容");
        Intent shop = started(ShopDetailV2Activity.class);
        assertEquals(2004, shop.getIntExtra("sh_id", 0));
    }

    @Test
    public void j33RetailShopShowsProductGridAndAddsToCart() throws Exception {
        // With these arguments the helper starts ShopDetailV2Activity, which the next line picks
        // up from the queue and launches.
        UserSession.openShopDetail(RuntimeEnvironment.getApplication(), 2003, 2, 0);
        ShopDetailV2Activity shop = launch(ShopDetailV2Activity.class, started(ShopDetailV2Activity.class));
        View root = shop.findViewById(android.R.id.content);
        waitFor(root, "便民生活超市", "薯片");
        View addChips = item(root, "薯片").findViewById(R.id.iv_shop_lingshou_businessinfo_productlist_gvitem_addShoppingCart);
        // Signed out, adding to the cart must open LoginActivity instead of adding anything.
        tap(addChips);
        assertNotNull(started(LoginActivity.class));

        loginShopper();
        // Same button, now signed in: the add goes through to the server and the badge turns
        // visible with the new count.
        tap(addChips);
        TextView badge = shop.findViewById(R.id.tv_shopfooddetail_buyCountNum);
        until(() -> "1".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE);
        // Checks the server row too, so a badge updated only on screen would fail.
        assertEquals(1, cartNum(5101));
        click(root, "薯片");
        assertEquals(5101, started(ProductDetailActivity.class).getIntExtra("sku_id", 0));
        tap(shop.findViewById(R.id.fl_shopfooddetail_shoppingCart));
        assertEquals(2003, started(ShoppingCartActivity.class).getIntExtra("sh_id", 0));
    }

    @Test
    public void j34TabbedShopDetailShowsShopProductsAndRecommendations() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopDetailActiivty.class);
        // tr_model 1 together with this shop id opens the tabbed detail whose pages list branches
        // and a recommended shop.
        intent.putExtra("sh_id", 2001);
        intent.putExtra("tr_model", 1);
        ShopDetailActiivty shop = launch(ShopDetailActiivty.class, intent);
        ViewPager pages = shop.findViewById(R.id.vp_shopdetail_content);
        waitFor(pages, "老郑州烩面馆", "查看全部1家分店", "便民生活超市");
        // The recommended shop opens in another ShopDetailActiivty, not the V2 screen j33 reaches.
        click(pages, "便民生活超市");
        assertEquals(2003, started(ShopDetailActiivty.class).getIntExtra("sh_id", 0));
        // Switching the indicator to the products tab must load the category list and its dishes
        // into the pager.
        click(shop.findViewById(R.id.magic_shopdetail_indicator), "商品");
        waitFor(pages, "全部分类", "红烧肉");
    }

    @Test
    public void j35FoodShopMenuAddsDishesToMiniCart() throws Exception {
        // Signed in from the start, so the buy and add taps below never detour to LoginActivity.
        loginShopper();
        UserSession.openShopDetail(RuntimeEnvironment.getApplication(), 2001, 1, 1);
        ShopFoodDetailActivity shop = launch(ShopFoodDetailActivity.class, started(ShopFoodDetailActivity.class));
        View root = shop.findViewById(android.R.id.content);
        waitFor(root, "老郑州烩面馆", "烩面");
        // Empty cart: buying must only toast.
        tap(shop.findViewById(R.id.tv_shopfooddetail_buyNow));
        assertEquals("您尚未选择任何菜品", TestSupport.toast());

        AdapterView<?> menu = shop.findViewById(R.id.lv_shopfooddetail_left);
        // the first dishes' next page (empty) is answered before another category is asked for, else it empties that one
        waitFor(shop.findViewById(R.id.erv_shopfooddetail_right), "没有更多了");
        // Position 2 selects the third category of the left menu, the one holding the drink below.
        menu.performItemClick(null, 2, 0);
        waitFor(root, "酸梅汤");
        touch(shop.findViewById(R.id.erv_shopfooddetail_right), item(root, "酸梅汤").findViewById(R.id.iv_business_food_listview_item_addCount));
        TextView count = shop.findViewById(R.id.tv_shopfooddetail_buyCountNum);
        TextView total = shop.findViewById(R.id.tv_shopfooddetail_totleMoney);
        until(() -> "1".equals(count.getText().toString()) && count.getVisibility() == View.VISIBLE);
        // One item at 8 yuan gives the total "￥8.0", while the sheet below formats the same sum as
        // "￥8.00".
        assertEquals("￥8.0", total.getText().toString());
        assertEquals(1, cartNum(5005));

        tap(shop.findViewById(R.id.tv_shopfooddetail_shoppingCart));
        // Opening the cart sheet is waited on until its list view exists before its texts are
        // read.
        TestSupport.idleUntil(() -> shop.findViewById(R.id.lv_shoppingcart_list) != null);
        View sheet = shop.findViewById(R.id.bottomSheet_shopfooddetail);
        assertTrue(TestSupport.shows(sheet, "￥8.00"));
        // Clearing the sheet must empty the server cart and hide the count badge; both are
        // checked.
        tap(shop.findViewById(R.id.tv_shoppingcart_clear));
        TestSupport.idleUntil(() -> count.getVisibility() == View.GONE);
        assertEquals(0, cartNum(5005));
        tap(shop.findViewById(R.id.tv_shopfooddetail_buyNow));
        // Buying with the cleared cart must not finish the shop screen.
        assertFalse(shop.isFinishing());
    }

    @Test
    public void j36ProductDetailShowsCommentsAddsToCartAndBuysDirectly() throws Exception {
        // sku 9999 is absent from the server, so the screen only toasts and keeps no product data.
        ProductDetailActivity missing = launch(ProductDetailActivity.class, productIntent(9999));
        TestSupport.idleUntil(() -> "商品不存在".equals(TestSupport.toast()));
        loginShopper();
        // Buying directly without loaded product data must toast rather than open an order.
        tap(missing.findViewById(R.id.rl_shop_lingshou_goodsinfo_buyDirect));
        assertEquals("该商品数据未加载成功", TestSupport.toast());

        ProductDetailActivity product = launch(ProductDetailActivity.class, productIntent(5101));
        View root = product.findViewById(android.R.id.content);
        waitFor(root, "薯片", "很满意，下次再来");
        // The product page also shows a count of coupons for the item, read as its plain text.
        assertTrue(TestSupport.shows(root, "2张"));
        tap(product.findViewById(R.id.rl_shop_lingshou_goodsinfo_addShoppingCart));
        TextView badge = product.findViewById(R.id.tv_shop_lingshou_goodsinfo_buyCountNum);
        // Adding from the product page updates its own badge, separate from the shop screen's.
        TestSupport.idleUntil(() -> "1".equals(badge.getText().toString()) && badge.getVisibility() == View.VISIBLE);
        tap(product.findViewById(R.id.tv_shop_lingshou_goodsinfo_introduce));
        assertEquals("图文详情", started(ProgressWebViewActivity.class).getStringExtra("Title"));
        tap(product.findViewById(R.id.rl_shop_lingshou_goodsinfo_buyDirect));
        Intent buy = started(DirectBuyOrderActivity.class);
        assertEquals(5101, buy.getIntExtra("sku_id", 0));
        assertEquals("薯片", buy.getStringExtra("sku_name"));
        // The price goes to the order screen as the formatted string "6.50", not as a number.
        assertEquals("6.50", buy.getStringExtra("sku_price"));
        tap(product.findViewById(R.id.tv_shop_lingshou_goodsinfo_chat));
        assertEquals("正在加紧研发，近期上线", TestSupport.toast());
    }

    @Test
    public void j37ShopSideInformation() throws Exception {
        UserSession.openShopDetail(RuntimeEnvironment.getApplication(), 2001, 1, 1);
        // Signed out: none of the shop-side pages checked here need a user.
        ShopFoodDetailActivity shop = launch(ShopFoodDetailActivity.class, started(ShopFoodDetailActivity.class));
        View root = shop.findViewById(android.R.id.content);
        waitFor(root, "老郑州烩面馆");
        tap(shop.findViewById(R.id.tv_shopdetail_address));
        assertEquals("老郑州烩面馆", started(LocationMapActivity.class).getStringExtra("targetName"));
        tap(shop.findViewById(R.id.ll_shopdetail_phone));
        // The dial intent has no component, so started matches it by its action instead of a class
        // name.
        assertEquals(Intent.ACTION_DIAL, started(Intent.ACTION_DIAL).getAction());
        tap(shop.findViewById(R.id.iv_shopfooddetail_logo));
        assertFalse(started(AlbumActivity.class).getStringArrayListExtra("imageList").isEmpty());

        click(shop.findViewById(R.id.magic_shopdefoodtail_indicator), "店铺");
        ViewPager pages = shop.findViewById(R.id.vp_shopdefoodtail_content);
        waitFor(pages, "便民生活超市");
        click(pages, "便民生活超市");
        assertEquals(2003, started(ShopDetailActiivty.class).getIntExtra("sh_id", 0));
        // The claim, promotion and branch rows below belong to the shop tab inside the pager, so
        // they are looked up there after the tab switch.
        tap(pages.findViewById(R.id.rl_shopdetail_claimBusiness));
        assertEquals("申领商家", started(ProgressWebViewActivity.class).getStringExtra("Title"));
        tap(pages.findViewById(R.id.rl_shopdetail_promotion));
        // The promotion list is built from the started intent, while the shop activity stays alive
        // for the taps that follow.
        ShopPromotionListActivity promotions = launch(ShopPromotionListActivity.class, started(ShopPromotionListActivity.class));
        assertTrue(TestSupport.shows(promotions.findViewById(android.R.id.content), "秒杀"));
        tap(pages.findViewById(R.id.rl_shopdetail_fendian));
        ShopFenDianListActivity branches = launch(ShopFenDianListActivity.class, started(ShopFenDianListActivity.class));
        View list = branches.findViewById(android.R.id.content);
        waitFor(list, "老郑州烩面馆(二七店)");
        click(list, "老郑州烩面馆(二七店)");
        // The second branch of the same food shop opens its own food detail screen with its id.
        assertEquals(2002, started(ShopFoodDetailActivity.class).getIntExtra("sh_id", 0));
    }

    @Test
    public void j38PayTheShopViaH5() throws Exception {
        loginShopper();
        UserSession.openShopDetail(RuntimeEnvironment.getApplication(), 2003, 2, 0);
        ShopDetailV2Activity shop = launch(ShopDetailV2Activity.class, started(ShopDetailV2Activity.class));
        View root = shop.findViewById(android.R.id.content);
        waitFor(root, "便民生活超市");
        tap(shop.findViewById(R.id.btn_shopdetail_buyNow));
        Intent page = started(ProgressWebViewActivity.class);
        assertEquals("我要买单", page.getStringExtra("Title"));
        // The page URL carries the shop id and the signed-in user's phone, so the H5 payment knows
        // both.
        assertTrue(page.getStringExtra("URL").contains("mod=pay_s1&shid=2003&phone=" + SHOPPER));

        ProgressWebViewActivity web = launch(ProgressWebViewActivity.class, page);
        WebView webView = findWebView(web.findViewById(android.R.id.content));
        // The client comes from the shadow so the test can feed it URLs as the page itself would.
        WebViewClient client = shadowOf(webView).getWebViewClient();
        client.shouldOverrideUrlLoading(webView, "tmall://item?id=1");
        assertNull(started(null));
        // A qysw start-business URL must route to the food shop screen for its sh_id.
        client.shouldOverrideUrlLoading(webView, "qysw://qyswStartBusinessInfo?sh_id=2001&tr_id=1&tr_mode=1");
        assertEquals(2001, started(ShopFoodDetailActivity.class).getIntExtra("sh_id", 0));
        // A qysw pay URL must open the in-app pay screen, marked as coming from the web view, with
        // the job code taken from the URL.
        client.shouldOverrideUrlLoading(webView, "qysw://qyswPay?payType=alipay&pj_code=PJ1&insteadpay=0&return_url=");
        Intent pay = started(YueLifeAliPayActivity.class);
        assertEquals("webView", pay.getStringExtra("From"));
        assertEquals("PJ1", pay.getStringExtra("pj_code"));
        // The same URL without insteadpay must still open the pay screen.
        client.shouldOverrideUrlLoading(webView, "qysw://qyswPay?payType=alipay&pj_code=PJ2&return_url=");
        assertEquals("PJ2", started(YueLifeAliPayActivity.class).getStringExtra("pj_code"));
    }

    @Test
    public void j39BuyShopStoredValue() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopStoredListActivity.class);
        intent.putExtra("sh_id", 2001);
        ShopStoredListActivity plans = launch(ShopStoredListActivity.class, intent);
        View list = plans.findViewById(android.R.id.content);
        // The plan text is built by the app from the plan's recharge and bonus amounts.
        waitFor(list, "充值100.00赠送20.00");
        click(list, "充值100.00赠送20.00");
        ShopStoredActivity plan = launch(ShopStoredActivity.class, started(ShopStoredActivity.class));
        View root = plan.findViewById(android.R.id.content);
        assertTrue(TestSupport.shows(root, "充值100.00赠送20.00") && TestSupport.shows(root, "不限量"));
        tap(plan.findViewById(R.id.btn_shop_shopstored_pay));
        // Signed out, paying must go to LoginActivity first.
        assertNotNull(started(LoginActivity.class));

        loginShopper();
        tap(plan.findViewById(R.id.btn_shop_shopstored_pay));
        // The pay job is created by a server round trip, so the test idles until some start is
        // queued before draining.
        TestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent pay = started(PayTypeActivity.class);
        assertEquals("ShopStored", pay.getStringExtra("sourcePage"));
        // 254 is the tr_model the pay screen receives for stored-value purchases from this page.
        assertEquals(254, pay.getIntExtra("tr_model", 0));
        assertEquals("100.00", pay.getStringExtra("totalMoney"));
        State state = TestSupport.server().state();
        synchronized (state) {
            // The job the server created is found by the code the pay screen got and must point to
            // the chosen plan, 8001.
            JsonObject job = state.findBy("pay_jobs", "pj_code", pay.getStringExtra("pj_code"));
            assertEquals(8001, job.get("spst_id").getAsInt());
        }
    }

    @Test
    public void j40ClaimShopCoupons() throws Exception {
        // Seeds coupons 7901 and 7902 of shop 2005 if this server has not got them yet.
        addCoupons();
        TestSupport.login("13800138000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GetCouponListActivity.class);
        intent.putExtra("sh_id", 2005);
        GetCouponListActivity coupons = launch(GetCouponListActivity.class, intent);
        AdapterView<?> list = coupons.findViewById(R.id.lv_getcouponlist_list);
        // The text of coupon 7901, whose threshold addCoupons sets to 20.00.
        waitFor(list, "订单满20.00可用");
        list.performItemClick(null, 0, 0);
        // The claimed mark on the first row shows the claim answer came back.
        until(() -> list.getChildAt(0).findViewById(R.id.iv_shop_coupon_getcouponlist_alreadyCoupon).getVisibility() == View.VISIBLE);
        // The claim is checked in member_coupons for me_id 1001.
        assertTrue(claimed(1001, 7901));
        list.performItemClick(null, 0, 0);
        // A second claim of the same coupon must be refused with a toast.
        TestSupport.idleUntil(() -> "您已领取过该优惠券".equals(TestSupport.toast()));
    }

    @Test
    public void j41ChooseCouponForOrder() throws Exception {
        addCoupons();
        State state = TestSupport.server().state();
        synchronized (state) {
            // Guarded so that a second run on the same server does not add duplicate rows for
            // me_id 1002; claimed re-enters the monitor already held, which Java allows.
            if (!claimed(1002, 7901)) {
                for (int spcId : new int[]{7901, 7902}) {
                    JsonObject mc = new JsonObject();
                    mc.addProperty("mc_id", state.nextId("member_coupons", "mc_id"));
                    mc.addProperty("me_id", 1002);
                    mc.addProperty("spc_id", spcId);
                    mc.addProperty("mc_used", 0);
                    mc.addProperty("mc_getTime", State.now());
                    state.table("member_coupons").add(mc);
                }
            }
        }
        TestSupport.login("13900139000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopUseMyCouponListActivity.class);
        intent.putExtra("sh_id", 2005);
        // With an order of 60, coupon 7901 (needs 20.00) is usable and 7902 (needs 100.00) is not,
        // hence one of each in the counts waited for below.
        intent.putExtra("or_price", "60");
        intent.putExtra("sku_id", 0);
        intent.putIntegerArrayListExtra("sht_idList", new ArrayList<Integer>());
        intent.putIntegerArrayListExtra("mc_idList", new ArrayList<Integer>());
        ShopUseMyCouponListActivity choose = launch(ShopUseMyCouponListActivity.class, intent);
        View root = choose.findViewById(android.R.id.content);
        waitFor(root, "可用优惠券(1)", "不可用优惠券(1)");
        tap(choose.findViewById(R.id.tv_shop_mycouponlist_getCoupon));
        assertEquals(2005, started(GetCouponListActivity.class).getIntExtra("sh_id", 0));
        AdapterView<?> list = choose.findViewById(R.id.lv_shopusemycouponlist_list);
        // The unavailable tab's list now shows 7902, marked unusable.
        tap(choose.findViewById(R.id.ll_shop_mycouponlist_unavai));
        assertTrue(TestSupport.shows(list, "不可用"));
        list.performItemClick(null, 0, 0);
        // Picking an unusable coupon must leave the screen open.
        assertFalse(choose.isFinishing());
        tap(choose.findViewById(R.id.ll_shop_mycouponlist_avai));
        list.performItemClick(null, 0, 0);
        // Picking the usable one finishes the screen with RESULT_OK and hands back the coupon as a
        // parcelable.
        assertTrue(choose.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        MyCouponModel picked = shadowOf(choose).getResultIntent().getParcelableExtra("MyCouponModel");
        assertEquals(7901, picked.spc_id);
    }

    /** Idles until the root shows all these texts; fails with the texts it does show. */
    private static void waitFor(View root, String... texts) throws Exception {
        // until throws AssertionError when its wait runs out; the catch replaces it with the
        // visible texts and the last toast, which show why the screen differs.
        try {
            until(() -> {
                for (String text : texts) if (!TestSupport.shows(root, text)) return false;
                return true;
            });
        } catch (AssertionError e) {
            StringBuilder shown = new StringBuilder();
            texts(root, shown);
            throw new AssertionError("shows " + shown + "; toast " + TestSupport.toast());
        }
    }

    /**
     * Walks the tree depth first, skips invisible views with their whole subtree, and appends each
     * visible TextView's text in brackets.
     */
    private static void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.append('[').append(((TextView) v).getText()).append(']');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * Asserting the intent first turns a start the app never made into a failure naming the class,
     * instead of a null passed to Robolectric.
     */
    private static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        assertNotNull("started " + cls.getSimpleName(), intent);
        // setup() drives the activity through create, start and resume, so its views exist and its
        // first requests are sent when this returns.
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        return activity;
    }

    /** The last started activity of this class (or with this action), after draining all started intents. */
    private static Intent started(Object what) {
        Intent found = null;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Explicit intents are named by their component class, implicit ones such as
            // ACTION_DIAL by their action; what is compared as a class name or as the given
            // string.
            String name = next.getComponent() != null ? next.getComponent().getClassName() : next.getAction();
            if (what != null && (what instanceof Class ? ((Class<?>) what).getName() : what).equals(name)) {
                found = next;
            }
        }
        return found;
    }

    /** Clicks the shown text (or the list item holding it), then idles. */
    private static void click(View root, String text) {
        // The first visible TextView whose text equals the given one, found depth first.
        View v = find(root, text);
        assertNotNull("shows " + text, v);
        // Climbs to the nearest ancestor with a click listener, since the text is often inside a
        // list row or a layout that carries the listener; if none has one, it stops at the top
        // view.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** Clicks, then lets the clock run for the debounced ButterKnife clicks and the layout pass. */
    private static void tap(View v) {
        // performClick calls the listener without any touch events, so views that react only to
        // touches are driven through touch instead.
        v.performClick();
        TestSupport.idleFor(100);
    }

    /** Taps v as a finger does, by touch events sent to the list that holds it: a view with no width gets none. */
    private static void touch(View list, View v) {
        int[] at = new int[2];
        int[] origin = new int[2];
        v.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // Aims at v's centre in the list's coordinates; for example v at window x 300 and 40 wide
        // inside a list at window x 100 gives x = 200 + 20 = 220.
        float x = at[0] - origin[0] + v.getWidth() / 2f;
        float y = at[1] - origin[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up land on the same point 50 ms apart, which the list reads as a tap and passes
        // on to the child under that point.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        TestSupport.idleFor(100);
    }

    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // ViewPager lays pages side by side one width apart and its child order need not
            // follow item order, so the current page is the child whose left edge is item × width,
            // e.g. item 3 at width 1080 gives left 3240.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page " + pager.getCurrentItem());
    }

    /** The RecyclerView item that shows this text. */
    private static View item(View root, String text) {
        // Same text search as click, then climbs until the parent is the RecyclerView, so the
        // row's own child views can be looked up by id.
        View v = find(root, text);
        assertNotNull("shows " + text, v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View find(View v, String text) {
        // An invisible view hides its whole subtree, so text kept in hidden pages or rows never
        // matches.
        if (v.getVisibility() != View.VISIBLE) return null;
        // Matching is on the exact full text; a label that only contains the text is not found.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Unlike find, this search ignores visibility and returns the first WebView met depth first.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Idles until the condition holds, letting the clock run for layout passes and animations. */
    private static void until(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        TestSupport.idleUntil(() -> {
            // Each check first lets the clock run 50 ms, so layout passes, animations and posted
            // answers move on between checks.
            TestSupport.idleFor(50);
            return condition.call();
        });
    }

    private static Intent productIntent(int skuId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        intent.putExtra("sku_id", skuId);
        // All product screens launched here belong to shop 2003, the same retail shop j33 opens.
        intent.putExtra("sh_id", 2003);
        intent.putExtra("tr_model", 0);
        intent.putExtra("tr_id", 0);
        intent.putExtra("sht_model", 1);
        intent.putExtra("sht_origin", "normal");
        return intent;
    }

    /** Logs in this class's own user, with an empty cart. */
    private static void loginShopper() throws Exception {
        State state = TestSupport.server().state();
        synchronized (state) {
            // The user is made only once per server, by copying another seeded user's row and
            // giving it its own id and phone.
            if (state.userByPhone(SHOPPER) == null) {
                JsonObject user = state.userByPhone("13900139000").deepCopy();
                user.addProperty("me_id", 1808);
                user.addProperty("me_phone", SHOPPER);
                user.addProperty("me_userno", SHOPPER);
                state.table("users").add(user);
            }
            JsonArray cart = state.table("cart");
            // Walks backwards so removing a row does not shift the rows still to be checked; this
            // leaves the user an empty cart at the start of each test.
            for (int i = cart.size() - 1; i >= 0; i--) {
                if (cart.get(i).getAsJsonObject().get("me_id").getAsInt() == 1808) cart.remove(i);
            }
        }
        TestSupport.login(SHOPPER);
    }

    private static int cartNum(int skuId) throws Exception {
        State state = TestSupport.server().state();
        synchronized (state) {
            for (JsonElement e : state.table("cart")) {
                JsonObject line = e.getAsJsonObject();
                // Returns the quantity of the first matching row for this class's user; 0 means no
                // row at all, which j35 relies on after clearing.
                if (line.get("me_id").getAsInt() == 1808 && line.get("sku_id").getAsInt() == skuId) {
                    return line.get("sht_num").getAsInt();
                }
            }
        }
        return 0;
    }

    /** Two coupons of shop 2005 that no other test uses: 满20减2 and 满100减10. */
    private static void addCoupons() throws Exception {
        State state = TestSupport.server().state();
        synchronized (state) {
            // Coupon 7901 marks the pair as already made, so repeated calls on one server add
            // nothing.
            if (state.find("coupons", "spc_id", 7901) != null) return;
            for (int spcId : new int[]{7901, 7902}) {
                // Each new coupon copies every field of seeded coupon 7001 and changes only id,
                // shop, discount and threshold.
                JsonObject coupon = state.find("coupons", "spc_id", 7001).deepCopy();
                coupon.addProperty("spc_id", spcId);
                coupon.addProperty("sh_id", 2005);
                coupon.addProperty("spc_cutMoney", spcId == 7901 ? "2.00" : "10.00");
                coupon.addProperty("spc_orderMoney", spcId == 7901 ? "20.00" : "100.00");
                state.table("coupons").add(coupon);
            }
        }
    }

    private static boolean claimed(int meId, int spcId) throws Exception {
        State state = TestSupport.server().state();
        synchronized (state) {
            for (JsonElement e : state.table("member_coupons")) {
                JsonObject mc = e.getAsJsonObject();
                // Any row for this member and coupon counts as claimed, whether used or not.
                if (mc.get("me_id").getAsInt() == meId && mc.get("spc_id").getAsInt() == spcId) return true;
            }
        }
        return false;
    }
}
