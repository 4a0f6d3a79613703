/*
 * Shows the page whose URL arrives in the navigation arguments in a JavaScript-enabled WebView,
 * with a back button and a loader that is hidden once a page finishes. Each time the screen
 * resumes, it posts a ShowNavBar event on RxBus with the showTabBar argument.
 */
package com.obrarex.shopy.ui.view.webview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obrarex.shopy.R
import com.obrarex.shopy.internal.rxbus.RxBus
import com.obrarex.shopy.internal.rxbus.events.RxEvent
import com.obrarex.shopy.ui.view.base.ScopedFragment

/**
 * Shows a web page (terms, help, WhatsApp, tracking...) inside the app; showTabBar keeps or hides
 * the bottom navigation while it is open.
 */
class WebViewFragment : ScopedFragment() {

    private val args: WebViewFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_web_view, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back pops this screen off the navigation stack; it does not step through the WebView's
        // own page history.
        view.findViewById<ImageView>(R.id.iv_back).setOnClickListener { findNavController().navigateUp() }
        val progress = view.findViewById<ProgressBar>(R.id.pb_loader)
        view.findViewById<WebView>(R.id.web_view).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    // Only hides the loader; nothing here shows it again when a later page starts
                    // loading.
                    progress.visibility = View.GONE
                }
            }
            loadUrl(args.url)
        }
    }

    override fun onResume() {
        super.onResume()
        // Posted in onResume, so the bar state is applied again each time this screen returns to
        // the front.
        RxBus.post(RxEvent.ShowNavBar(args.showTabBar))
    }
}
