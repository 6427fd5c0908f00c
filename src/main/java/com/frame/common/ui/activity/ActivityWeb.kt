/*
 * Shows either a remote page or inline HTML in a WebView, using the intent extras url, title and
 * content, with the title bar and back button always on. A non-empty url takes precedence over
 * content; when both are empty nothing is loaded. Links that are not http or https are handed to
 * the system through ACTION_VIEW, and a progress bar follows page loading until it reaches 100.
 */
package com.frame.common.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dorvilin.base.frame.viewbinding.viewBindings
import com.dorvilin.ui.factory.ViewTools
import com.frame.common.databinding.ActivityWebBinding

@Route(path = "/plank/web")
class ActivityWeb : ActivityCommon() {

    private var url: String = ""
    private var title: String = ""
    private var content: String = ""
    private val viewBinding: ActivityWebBinding by viewBindings<ActivityWebBinding>()

    override fun getIntentData(intent: Intent?) {
        super.getIntentData(intent)
        // Missing extras become "", which onInitStart treats as absent.
        url = intent?.getStringExtra("url") ?: ""
        title = intent?.getStringExtra("title") ?: ""
        content = intent?.getStringExtra("content") ?: ""
    }

    override fun bindRootView(): View {
        return viewBinding.root
    }

    override fun onInitStart() {
        super.onInitStart()
        // simpleTitleBar is null unless the bar is a SimpleTitleBar, and then the title is not
        // set.
        simpleTitleBar?.setCenterTitle(title)
        val webSettings = viewBinding.webView.settings
        webSettings.blockNetworkImage = false
        webSettings.javaScriptEnabled = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSettings.loadWithOverviewMode = true
        viewBinding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url == null) {
                    throw NullPointerException()
                } else if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    // 非http链接交给系统处理
                    try {
                        // For a link such as tel:123 the system is asked to open it; if no app
                        // can, the exception is swallowed, and returning true still stops the
                        // WebView from loading it.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (ignored: Exception) {
                    }
                    return true
                }
                // Returning false lets the WebView load http and https links itself.
                return false
            }
        }
        viewBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // At 100 the bar is hidden; below that it is shown with progress out of a maximum
                // of 100, so 40 shows as 40 percent.
                if (newProgress == 100) {
                    ViewTools.GONE(viewBinding.progressBar)
                } else {
                    ViewTools.VISIBLE(viewBinding.progressBar)
                    viewBinding.progressBar.progress = newProgress
                    viewBinding.progressBar.max = 100
                }
            }
        }

        if (Build.VERSION.SDK_INT >= 21) {
            // This blocks http resources inside https pages; the setting is only applied from API
            // 21 upward.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        if (url.isNotEmpty()) {
            viewBinding.webView.loadUrl(url)
        } else if (content.isNotEmpty()) {
            // The base URL is null, and the content is rendered as text/html decoded as utf-8.
            viewBinding.webView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null)
        }
    }

    override fun isShowTitleBar(): Boolean {
        // Forced on so the title set in onInitStart has a visible bar.
        return true
    }

    override fun isShowTitleBarBack(): Boolean {
        return true
    }
}
