/*
 * Applies a fixed set of WebView settings and copies power-user cookies into the shared
 * CookieManager. configure turns on JavaScript, DOM storage and multiple windows, keeps file
 * access off, and hands downloads to navigation as an OpenUriAction. syncCookies writes to the
 * process-wide cookie store, which the WebView uses on later loads.
 */
package com.teldevo.ui.screens.browser.components

import app.actions.OpenUriAction
import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebView
import app.di.PowerUserCookies
import app.format.EnvironmentSettings
import navigation.routes.RouteLifecycle

class WebViewConfigurator(
    private val navigation: RouteLifecycle,
    private val powerUser: PowerUserCookies,
    private val environmentSettings: EnvironmentSettings,
) {
    @SuppressLint("SetJavaScriptEnabled")
    fun configure(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.allowFileAccess = false
        webView.settings.domStorageEnabled = true
        webView.settings.setSupportMultipleWindows(true)
        webView.settings.javaScriptCanOpenWindowsAutomatically = true

        // Null or empty download URLs are ignored. Others are opened through navigation instead of
        // inside the WebView.
        webView.setDownloadListener { url, _, _, _, _ ->
            if (!url.isNullOrEmpty()) {
                navigation.navigate(OpenUriAction(Uri.parse(url)))
            }
        }
    }

    fun syncCookies() {
        // When power-user cookies are disabled, the cookie store is left untouched, including any
        // existing session cookies.
        if (powerUser.disabled) return

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Session cookies are cleared before re-adding, so each sync starts again from the
        // power-user set. flush then persists the result.
        cookieManager.removeSessionCookies(null)

        // Every cookie is set against the market's base URL.
        val baseUrl = environmentSettings.marketUrl
        for (cookie in powerUser.getCookies()) {
            cookieManager.setCookie(baseUrl, cookie.toCookieString())
        }
        cookieManager.flush()
    }
}
