/*
 * Shows a titled web page loaded either from a URL or from an HTML string passed in the intent
 * extras, and takes over every navigation inside it. initView reads the extras and loads the
 * content through AppUtils. initEvent installs a WebViewClient that sends "qysw" links to the
 * WeChat or Alipay payment screens or to shop detail, ignores a few app schemes, and loads any
 * other link in the same view. The back view and the back key step back through WebView history
 * before closing the screen, and the finish view appears once there is history to step back
 * through.
 */
package com.garlebex.qybenben.ui.activitys;

import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseActivity;
import com.garlebex.qybenben.ui.activitys.yuelife.order.YueLifeAliPayActivity;
import com.garlebex.qybenben.utils.AppUtils;
import com.garlebex.qybenben.utils.UserSession;
import com.garlebex.qybenben.widget.ProgressWebView;
import com.garlebex.qybenben.wxapi.WXPayEntryActivity;

import org.apache.commons.lang3.StringUtils;

/**
 * 自定义WebView封装
 */
public class ProgressWebViewActivity extends BaseActivity {
    private static final String TAG = ProgressWebViewActivity.class.getSimpleName();

    @BindView(R.id.tv_webview_title)
    TextView tv_title;
    @BindView(R.id.tv_webview_finish)
    TextView tv_finish;
    @BindView(R.id.web_webview_content)
    ProgressWebView webview;

    private Bundle extras;
    /**
     * A null value from the extras is taken as URL mode; htmlContent is read only when a type was
     * passed.
     */
    private OperWebViewType webViewType;
    private String url;
    private String title;
    private String htmlContent;

    public static enum OperWebViewType {URL, HTML}

    @Override
    protected boolean toggleOverridePendingTransition() {
        return true;
    }

    @Override
    protected TransitionMode getOverridePendingTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected int getLayout() {
        return R.layout.qy_webview;
    }

    @Override
    protected void initView() {
        extras = getIntent().getExtras();
        // Needs the starting intent to carry extras, because getExtras returns null when there are
        // none.
        url = extras.getString("URL");
        title = extras.getString("Title");
        webViewType = (OperWebViewType) extras.getSerializable("operType");
        // Example: with no "operType" the page loads "URL". With operType HTML it loads "htmlStr".
        // With operType URL, "htmlStr" is read but not used.
        if (null == webViewType) {
            webViewType = OperWebViewType.URL;
        } else {
            htmlContent = extras.getString("htmlStr");
        }

        tv_title.setText(title);
        if (webViewType == OperWebViewType.URL) {
            AppUtils.setupWebView(this, webview, url);
        } else if (webViewType == OperWebViewType.HTML) {
            AppUtils.setupWebViewWithData(this, webview, htmlContent);
        }
    }

    @Override
    protected void initEvent() {
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Qualified because the parameter hides the field; each intercepted link replaces
                // the URL taken from the extras.
                ProgressWebViewActivity.this.url = url;
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                String host = uri.getHost();
                if (scheme.equals("qysw")) {
                    if (host.equals("qyswPay")) {
                        handleQyswPay(uri);
                    }
                    else if (host.equals("bbucarPay")) {
                        handleBbucarPay(uri);
                    }
                    else if (host.equals("qyswStartBusinessInfo")) {
                        handleBusinessInfo(uri);
                    }
                }  else if (scheme.equals("tmall") ||
                        scheme.equals("taobao") ||
                        scheme.equals("tbopen")||
                        scheme.equals("baidumap"))
                {
                    //这些链接不在WebView中加载

                } else {
                    // Loading here and returning true keeps the link in this WebView instead of
                    // passing it to another app.
                    view.loadUrl(url);
                }
                // Returning true for every link means the WebView never navigates by itself; all
                // navigation goes through this method.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The finish view is only ever made visible here, never hidden again.
                if (webview != null && webview.canGoBack()) {
                    tv_finish.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Reads the order and payment options from the link, decodes return_url, and opens the WeChat
     * or Alipay screen. The web page is then closed, even when payType matches neither and no
     * screen is opened.
     */
    private void handleQyswPay(Uri uri) {
        String payType = uri.getQueryParameter("payType");
        String pj_code = uri.getQueryParameter("pj_code");
        String insteadpay = uri.getQueryParameter("insteadpay");
        String encodedUrl = uri.getQueryParameter("return_url");
        String returnUrl = encodedUrl;
        if (StringUtils.isNotEmpty(encodedUrl)) {
            // Base64.decode throws IllegalArgumentException on malformed input; the bytes become a
            // String in the platform default charset.
            returnUrl = new String(Base64.decode(encodedUrl.getBytes(), Base64.DEFAULT));
        }

        Bundle extras = new Bundle();
        extras.putString("pj_code", pj_code);
        extras.putString("sourcePage", "ShoppingCart");
        if (StringUtils.isNotEmpty(insteadpay)) {
            // When the parameter is absent or empty the key is left out; a non-numeric value
            // throws NumberFormatException.
            extras.putInt("insteadpay", Integer.parseInt(insteadpay));
        }
        extras.putString("return_url", returnUrl);
        extras.putString("From", "webView");
        if ("weixinpay".equals(payType)) {
            startActivity(WXPayEntryActivity.class, extras);
        } else if ("alipay".equals(payType)) {
            startActivity(YueLifeAliPayActivity.class, extras);
        }
        finish();
    }

    /**
     * Same flow as handleQyswPay for the bpoa_order payment, but with BenBenAliPayActivity for
     * Alipay and without sourcePage or insteadpay.
     */
    private void handleBbucarPay(Uri uri) {
        String payType = uri.getQueryParameter("payType");
        String bpoa_order = uri.getQueryParameter("bpoa_order");
        String encodedUrl = uri.getQueryParameter("return_url");
        String returnUrl = encodedUrl;
        if (StringUtils.isNotEmpty(encodedUrl)) {
            returnUrl = new String(Base64.decode(encodedUrl.getBytes(), Base64.DEFAULT));
        }

        Bundle extras = new Bundle();
        extras.putString("bpoa_order", bpoa_order);
        extras.putString("return_url", returnUrl);
        extras.putString("From", "webView_iUcardPay");
        if ("weixinpay".equals(payType)) {
            startActivity(WXPayEntryActivity.class, extras);
        } else if ("alipay".equals(payType)) {
            startActivity(BenBenAliPayActivity.class, extras);
        }
        finish();
    }

    /**
     * 跳转店铺信息
     */
    protected void handleBusinessInfo(Uri uri) {
        String sh_id = uri.getQueryParameter("sh_id");
        String sh_name = uri.getQueryParameter("sh_name");
        String tr_id = uri.getQueryParameter("tr_id");
        String tr_mode = uri.getQueryParameter("tr_mode");
        // Each missing or empty id defaults to "0" before parsing. Example: sh_id=12 with no tr_id
        // or tr_mode gives openShopDetail(this, 12, 0, 0). A non-numeric value throws
        // NumberFormatException.
        sh_id = StringUtils.isNotEmpty(sh_id) ? sh_id : "0";
        int shId = Integer.parseInt(sh_id);
        tr_id = StringUtils.isNotEmpty(tr_id) ? tr_id : "0";
        int trId = Integer.parseInt(tr_id);
        tr_mode = StringUtils.isNotEmpty(tr_mode) ? tr_mode : "0";
        int trMode = Integer.parseInt(tr_mode);

        // Unlike the payment handlers this does not finish, so the web page stays open underneath.
        UserSession.openShopDetail(this, shId, trId, trMode);
    }

    @OnClick({R.id.ll_webview_back, R.id.tv_webview_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_webview_back:
                // Same rule as the back key: step back through history first, and close only when
                // there is none.
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.tv_webview_finish:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key other than back returns false, so it gets the default handling.
        if (webview.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webview.goBack();//返回上一页面
            return true;
        } else if (!webview.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }
}
