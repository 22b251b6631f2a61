/*
 * Drives MainActivity against the local test server through three flows. A newer app version shows
 * an update dialog whose confirm downloads an APK and opens the package installer, while the
 * default version shows none. The home QR button starts a scanner for a result, and the scanned
 * text comes back as a toast. The fourth tab loads the mall page in a WebView, keeps app-scheme
 * links from loading, and shows a back bar only off the start page.
 */
package com.garlebex.qybenben;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.RadioGroup;

import com.flyco.dialog.widget.NormalDialog;
import com.garlebex.qybenben.ui.activitys.MainActivity;
import com.garlebex.qybenben.widget.ProgressWebView;
import com.uuzuche.lib_zxing.activity.BarCodeActivity;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.yanzhenjie.permission.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

import standin.server.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J02 app update check and APK download, J04 QR scan from the home tab, J32 the car-supermarket web mall tab. */
@RunWith(RobolectricTestRunner.class)
public class UpdateScanMallTest {

    /**
     * The first page the mall tab loads, and the page the back bar returns to.
     */
    private static final String MALL = "http://mall.example/cargoods.php?mod=index";

    @Test
    public void j02_newerVersionShowsTheUpdateDialogWhoseConfirmSavesTheApk() throws Exception {
        TestSupport.server();
        // The version is static server state shared by every test in the JVM, so the finally block
        // puts back "1.0"; without it later tests would also get the dialog.
        StandInServer.setAppVersion("9.9");
        try {
            MainActivity main = startMain();
            // The version check answers from a background thread, so the looper is polled until
            // the dialog appears.
            TestSupport.idleUntil(() -> updateDialog() != null);
            View dialog = updateDialog().getWindow().getDecorView();
            assertTrue(TestSupport.shows(dialog, "修复已知问题"));
            click(dialog, "更新");
            TestSupport.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
            Intent install = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The install intent must point at a file holding all 65536 bytes, so a partial
            // download fails here.
            assertEquals(65536, new File(install.getData().getPath()).length());
        } finally {
            StandInServer.setAppVersion("1.0");
        }
    }

    @Test
    public void j02_equalVersionShowsNoDialog() throws Exception {
        TestSupport.server();
        startMain();
        // With nothing to wait for, it sleeps and idles 25 times at 40 ms, about 1 s, giving the
        // version check time to answer before checking that no dialog appeared.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(40);
            TestSupport.idle();
        }
        assertNull(updateDialog());
    }

    @Test
    public void j04_scannedCodeIsShown() throws Exception {
        TestSupport.server();
        // Set before the scanner is built at 256, so that activity finishes with this result code
        // and text.
        BarCodeActivity.setScanResult(CodeUtils.RESULT_SUCCESS, "QY-CODE-0042");
        MainActivity main = startMain();
        main.findViewById(R.id.iv_home_qrcode).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1001, scan.requestCode);
        BarCodeActivity scanner = Robolectric.buildActivity(BarCodeActivity.class, scan.intent).setup().get();
        // Robolectric does not pass results between activities, so the scanner's result code and
        // intent are handed to MainActivity by hand under the same intent.
        shadowOf(main).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("QY-CODE-0042", TestSupport.toast());
    }

    @Test
    public void j32_mallTabLoadsItsPageKeepsShopLinksAndGoesBackHome() throws Exception {
        TestSupport.server();
        MainActivity main = startMain();
        ((RadioGroup) main.findViewById(R.id.rg_tabbar)).getChildAt(3).performClick();
        TestSupport.idle();
        ProgressWebView web = main.findViewById(R.id.web_supermarket_content);
        assertEquals(MALL, shadowOf(web).getLastLoadedUrl());

        // the host's WebView loads nothing: each load the page would make is entered in its history by hand
        shadowOf(web).pushEntryToHistory(MALL);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // An app-scheme link must be refused without a load, so the last loaded URL is still MALL.
        client.shouldOverrideUrlLoading(web, "taobao://item.taobao.com/item.htm?id=1");
        assertEquals(MALL, shadowOf(web).getLastLoadedUrl());
        String goods = "http://mall.example/cargoods.php?mod=goods&id=7";
        // A mall http link is loaded in the same WebView.
        client.shouldOverrideUrlLoading(web, goods);
        assertEquals(goods, shadowOf(web).getLastLoadedUrl());
        // The back bar's visibility is decided when a page finishes, so the test reports each load
        // itself.
        loaded(web, goods);
        View back = main.findViewById(R.id.ll_supermarket_back);
        assertEquals(View.VISIBLE, back.getVisibility());
        // The back click must make MALL the last loaded URL.
        back.performClick();
        assertEquals(MALL, shadowOf(web).getLastLoadedUrl());
        loaded(web, MALL);
        assertEquals(View.GONE, back.getVisibility());
    }

    private static void loaded(ProgressWebView web, String url) {
        shadowOf(web).pushEntryToHistory(url);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
    }

    /** MainActivity as the splash opens it, with the storage permission its update check asks for. */
    private static MainActivity startMain() {
        // Granted up front so the update check goes ahead without asking for storage permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.idle();
        return main;
    }

    private static Dialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Dismissed dialogs stay in the shown list, so isShowing filters them out.
            if (d instanceof NormalDialog && d.isShowing()) return d;
        }
        return null;
    }

    private static void click(View v, String text) {
        ArrayList<View> found = new ArrayList<>();
        v.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first view with that text; with no match get(0) throws
        // IndexOutOfBoundsException.
        found.get(0).performClick();
    }
}
