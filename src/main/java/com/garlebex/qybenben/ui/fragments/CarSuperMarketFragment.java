/*
 * Shows a shopping web page in a ProgressWebView, keeps link navigation inside that view, and
 * shows a back bar only while there is history to return through. initView sets the page up and
 * records its start address in homeUrl. The WebViewClient callbacks then track currentUrl, clear
 * history whenever the home page finishes loading, and toggle the back bar. onClick goes home by
 * loading homeUrl, which triggers the same history reset.
 */
package com.garlebex.qybenben.ui.fragments;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.garlebex.qybenben.R;
import com.garlebex.qybenben.base.BaseFragment;
import com.garlebex.qybenben.utils.AppUtils;
import com.garlebex.qybenben.widget.ProgressWebView;

public class CarSuperMarketFragment extends BaseFragment {


    @BindView(R.id.ll_supermarket_back)
    LinearLayout ll_back;
    @BindView(R.id.web_supermarket_content)
    ProgressWebView webview;

    /**
     * Start address; each intercepted link overwrites it, so afterwards it holds the last URL the
     * page tried to open.
     */
    private String currentUrl = "http://mall.example/cargoods.php?mod=index";
    private String homeUrl;

    @Override
    protected int getLayout() {
        return R.layout.fragment_carsupmarket;
    }


    @Override
    protected void initView(LayoutInflater inflater) {
        super.initView(inflater);
        AppUtils.setupWebView(getActivity(), webview, currentUrl);
        // Captured right after setup so it keeps the first address while currentUrl moves on.
        homeUrl = currentUrl;
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                currentUrl = url;

                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                String host = uri.getHost();

                if (scheme.equals("qysw")) {
                    if (host.equals("qyswShareUrl")) {
                    }
                } else if (!scheme.equals("tmall") && !scheme.equals("taobao") && !scheme.equals("tbopen")) {
                    view.loadUrl(url);
                }
                // Returning true stops the WebView from navigating by itself, so pages load only
                // through the explicit loadUrl above; links with the qysw scheme or one of the
                // three listed app schemes are swallowed without loading.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Reaching home wipes the back stack, so canGoBack below turns false and the bar
                // hides. For example, open two product pages, tap back, and home loads, its
                // history clears and the bar disappears.
                if (url.equals(homeUrl)) {
                    webview.clearHistory();
                }

                //返回按钮是否显示
                if (webview.canGoBack()) {
                    ll_back.setVisibility(View.VISIBLE);
                } else {
                    ll_back.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.ll_supermarket_back})
    public void onClick(View view) {
        long id = view.getId();
        if (id == R.id.ll_supermarket_back) {
            if (webview.canGoBack()) {
                // Loads home instead of stepping back one page; when it finishes, onPageFinished
                // clears the history and hides the bar.
                webview.loadUrl(homeUrl);
            }

        }
    }

}
