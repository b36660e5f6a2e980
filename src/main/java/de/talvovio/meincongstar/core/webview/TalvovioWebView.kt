/*
 * Shows a web page inside Compose through an Android WebView, driven by a view model whose UI
 * state moves from loading to content carrying the URL. TalvovioWebView gets the view model from
 * the enclosing BaseScreen, passing its arguments in a bundle, then collects both the UI state and
 * one-shot navigation targets. Deep-link targets are opened in a separate activity and then
 * cleared. WebViewContent builds the WebView once and sends client callbacks to the view model and
 * the caller. It overlays the loader while showLoading is set and sends the system back button
 * into web history.
 */
package de.talvovio.meincongstar.core.webview

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.runtime.collectAsState
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.LocalScreen
import de.talvovio.meincongstar.core.webview.WebViewViewModel.NavigationTarget.DeepLinkTarget
import de.talvovio.meincongstar.core.webview.WebViewViewModel.NavigationTarget.NoTarget

@Composable
fun TalvovioWebView(
    url: String,
    requiresWebToken: Boolean = false,
    closeWhenProcessIsFinished: Boolean = false,
    onUrlChange: (url: String?, isMainDocument: Boolean) -> Unit = { _, _ -> }
) {
    // The cast throws ClassCastException if the current screen is not a BaseScreen.
    val baseScreen = LocalScreen.current as BaseScreen
    // The URL and both flags reach the view model through this bundle under these keys.
    val viewModel: WebViewViewModel by baseScreen.viewModels {
        Bundle().apply {
            putString("argument_web_view_url", url)
            putBoolean("argument_web_view_requires_web_token", requiresWebToken)
            putBoolean("argument_web_view_close_when_process_is_finished", closeWhenProcessIsFinished)
        }
    }
    val state by viewModel.uiState.collectAsState()
    val activity = baseScreen.activity

    // Keyed on the view model, so collection starts once and restarts only if a different instance
    // is returned.
    LaunchedEffect(viewModel) {
        viewModel.navigationTarget.collect { navigationTarget ->
            if (navigationTarget is DeepLinkTarget) {
                val parseUri = navigationTarget.deepLink
                val uri = Intent(Intent.ACTION_VIEW, parseUri)
                // The target is named by class, so the intent is explicit and addressed to this
                // app's package rather than resolved by intent filters.
                uri.setClassName(activity,"de.talvovio.meincongstar.core.deeplink.activity.DeepLinkActivity")
                activity.startActivity(uri)
            }
            // Every emission, including deep links, is reset to NoTarget afterwards, so a given
            // deep link is acted on once.
            viewModel.navigationTarget.value = NoTarget
        }
    }

    // States other than Loading and Content render nothing.
    when (state) {
        WebViewUiState.Loading -> LoadingView()
        is WebViewUiState.Content -> {
            // state is a delegated property, so it cannot be smart-cast and is cast explicitly
            // here.
            WebViewContent(
                state = state as WebViewUiState.Content,
                onInitialLoadingFinish = viewModel::onInitialLoadingFinish,
                onUrlChange = onUrlChange,
                onDeeplinkReceive = viewModel::handleDeeplink,
            )
        }

        else -> {}
    }
}

@Suppress("LongMethod")
@Composable
internal fun WebViewContent(
    state: WebViewUiState.Content,
    onInitialLoadingFinish: () -> Unit,
    onUrlChange: (url: String?, isMainDocument: Boolean) -> Unit = { _, _ -> },
    onDeeplinkReceive: (Uri) -> Unit = {},
) {
    // Set on each page load by the client, and it enables the BackHandler below.
    var canGoBackOnWeb by remember { mutableStateOf(false) }

    var webView: WebView? = null
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        AndroidView(
            factory = { context ->
                WebView((context)).apply {
                    clipToOutline = true
                    this.webViewClient = TalvovioWebViewClient(
                        onInitialLoadingFinish = onInitialLoadingFinish,
                        onPageLoaded = { _canGoBackOnWeb, url ->
                            onUrlChange(url, !_canGoBackOnWeb)
                            canGoBackOnWeb = _canGoBackOnWeb
                        },
                        onDeeplinkReceive = onDeeplinkReceive,
                        resources = resources,
                    )
                    settings.javaScriptEnabled = true
                    // This runs only when the view is created, so a later change to state.url does
                    // not reload the page.
                    loadUrl(state.url)
                    webView = this
                }
            },
            modifier = Modifier
                .fillMaxSize()
                .testTag("test tag talvovio web view"),
            update = { view ->
                webView = view
            }
        )

        // Drawn after the AndroidView, so the loader covers the web content while it is shown.
        if (state.showLoading) {
            LoadingView()
        }

        // When disabled, the back press passes to the next enabled handler instead of the web
        // history.
        BackHandler(enabled = canGoBackOnWeb) {
            webView?.goBack()
        }
    }
}

@Composable
internal fun LoadingView() {
    val colors = LoadingViewDefaults.colors
    Box(
        modifier = Modifier.fillMaxSize().background(colors.background),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = colors.indicator)
    }
}
