/*
 * Shows an HTML article passed in the intent extras. The top bar takes the title, the content is
 * cleaned with Jsoup on a background thread, and the result is loaded into the web view on the UI
 * thread while a loading indicator covers the wait. A banner ad is also shown.
 */
package tai.cookbook.bizhi.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import tai.cookbook.bizhi.R;
import tai.cookbook.bizhi.ad.AdActivity;
import tai.cookbook.bizhi.view.ProgressWebView;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void init() {
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String content = getIntent().getStringExtra("content");
        String title = getIntent().getStringExtra("title");
        topBar.setTitle(title);
        loadContent(content);
        showBanner(bannerView);
    }

    /**
     * Images are forced to full width with automatic height, links lose their targets so taps go
     * nowhere, and elements with class reply-read are removed before the HTML is rebuilt.
     */
    private void loadContent(String content) {
        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                org.jsoup.nodes.Document document = Jsoup.parse(content);

                Elements imgs = document.getElementsByTag("img");
                for (Element ele : imgs) {
                    ele.removeAttr("style");
                    ele.attr("width", "100%").attr("height", "auto");
                }
                Elements ads = document.getElementsByTag("a");
                for (Element ele : ads) {
                    ele.removeAttr("href");
                }
                Elements adsRemove = document.getElementsByClass("reply-read");
                if (adsRemove != null) {
                    adsRemove.remove();
                }
                final String html = document.html();
                // Posted back through a view because the web view and the loading indicator must
                // be touched on the main thread.
                topBar.post(new Runnable() {
                    @Override public void run() {
                        hideLoading();
                        // With no base URL the page loads as about:blank, so relative image paths
                        // in the content have nothing to resolve against.
                        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                    }
                });
            }
        }.start();
    }

    /**
     * Entry point: the title and content extras set here are the ones init reads.
     */
    public static void start(Context context, String title, String content) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }
}
