/*
 * Static helpers: the app's version name, opening a URL in the built-in web page, a shared WebView
 * setup followed by loading a URL or an HTML string, and reading phone contacts. openUrlPage goes
 * through ActivityNavigator, so it also works from a context that has no Activity.
 */
package com.garlebex.qybenben.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.garlebex.qybenben.domain.yuelife.ContactModel;
import com.garlebex.qybenben.ui.activitys.ProgressWebViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用相关工具
 */
public class AppUtils {

    /**
     * 当前应用的版本名，取不到时返回 ""
     */
    public static String getVersionName(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // versionName can be null when the manifest sets none, so "" is returned instead.
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 用内置浏览器（ProgressWebViewActivity）打开网页
     */
    public static void openUrlPage(Context context, String url, String title) {
        Bundle bundle = new Bundle();
        // The web page reads the URL and the title under these exact keys, "URL" and "Title".
        bundle.putString("URL", url);
        bundle.putString("Title", title);
        ActivityNavigator.getInstance(context).startActivity(ProgressWebViewActivity.class, bundle);
    }

    public static void setupWebView(Activity activity, WebView webView, String url) {
        configWebView(webView);
        webView.loadUrl(url);
    }

    public static void setupWebViewWithData(Activity activity, WebView webView, String html) {
        configWebView(webView);
        // A null base URL and no history URL; the string is loaded as UTF-8 HTML.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    private static void configWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are on, the wide viewport and overview mode fit the page to
        // the screen width, and pinch zoom works with the on-screen controls hidden.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
    }

    /**
     * 读取通讯录中的联系人（姓名、电话），没有时返回空列表
     */
    public static List<ContactModel> getContacts(Activity activity) {
        List<ContactModel> contacts = new ArrayList<>();
        // Queries phone data rows, one row per number, sorted by display name, so a contact with
        // two numbers gives two entries; without the READ_CONTACTS permission the query throws
        // SecurityException.
        Cursor cursor = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        if (cursor == null) {
            return contacts;
        }
        try {
            while (cursor.moveToNext()) {
                ContactModel contact = new ContactModel();
                // Indexes 0 and 1 follow the order of the projection: name, then number.
                contact.name = cursor.getString(0);
                String phone = cursor.getString(1);
                // Example: "123-456 7890" becomes "1234567890"; a null number becomes "".
                contact.phone = phone == null ? "" : phone.replace(" ", "").replace("-", "");
                contacts.add(contact);
            }
        } finally {
            // The cursor is closed even if reading a row throws.
            cursor.close();
        }
        return contacts;
    }
}
