/*
 * WebViewScreen takes the current screen from LocalScreen and creates a WebViewViewModel from the
 * URL arguments. It keeps one lifecycle observer on the activity while it is in the composition
 * and renders by state: a spinner for Loading, WebViewContent for Content, and an ErrorDialog for
 * Error. WebViewContent creates the WebView once in the AndroidView factory and wires the client
 * callbacks to the view model. It keeps a reference to the view, which it uses for going back and
 * hands to onDisposeWebView when leaving.
 */
@file:GeneratedMarker

package obfuscated

import android.content.Intent
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleEventObserver
import de.talvovio.meincongstar.core.ui.AbstractScreen
import de.talvovio.meincongstar.core.webview.WebViewError

@Composable
fun WebViewScreen(
    url: String,
    requiresWebToken: Boolean,
    closeWhenProcessFinished: Boolean = false,
    clearHistory: Boolean = false,
    trackingContentGroup: String?,
    callback: (Intent?, Int) -> Unit = { _, _ -> }
) {
    // Throws ClassCastException if the provided screen is not an AbstractScreen.
    val screen = LocalScreen.current as AbstractScreen
    val activity = screen.getActivity()
    val viewModel =
        screen.createViewModel(
            viewModelClass = WebViewViewModel::class,
            owner = null,
            argumentsProducer = {
                WebViewArguments(
                    url = url,
                    requiresWebToken = requiresWebToken,
                    closeWhenProcessFinished = closeWhenProcessFinished,
                    trackingContentGroup = trackingContentGroup,
                    safeArgs = screen
                )
            }
        )

    screen.observeEvents(screen.getViewLifecycleOwner()) { viewModel.value }

    // Remembered so that the same instance is added and later removed; a new instance on each
    // recomposition would leave the old one registered.
    val lifecycleObserver = remember {
        LifecycleEventObserver { _, event -> viewModel.value.onLifecycleEvent(activity, event) }
    }

    ScreenSetup()

    // Keyed on the view model instance, so onWebViewStarted runs again only if that instance
    // changes.
    LaunchedEffect(viewModel.value) { screen.onWebViewStarted(activity, lifecycleObserver, clearHistory) }

    // Keyed on Unit, so the observer is added once on entering the composition. On leaving, it is
    // removed first and then onScreenDisposed is called.
    DisposableEffect(Unit) {
        activity.lifecycle.addObserver(lifecycleObserver)
        onDispose {
            activity.lifecycle.removeObserver(lifecycleObserver)
            viewModel.value.onScreenDisposed(screen)
        }
    }

    // Every new state emission recomposes this screen.
    val state by viewModel.value.state.collectAsState()

    when (val currentState = state) {
        WebViewState.Loading -> LoadingIndicator()
        is WebViewState.Content -> WebViewContent(
            state = currentState,
            onInitialLoadingStart = viewModel.value::onInitialLoadingStart,
            onInitialLoadingFinish = viewModel.value::onInitialLoadingFinish,
            onDisposeWebView = viewModel.value::onDisposeWebView,
            handleWebViewClientShouldOverrideUrlLoading = { link -> viewModel.value.shouldOverrideUrlLoading(activity, link) },
            handleWebViewClientErrorResponse = { response -> viewModel.value.onErrorResponse(activity, response) },
            onDeeplinkDetected = { deeplink -> viewModel.value.onDeeplinkDetected(deeplink, callback) },
            onErrorReceive = viewModel.value::onErrorReceive
        )
        is WebViewState.Error -> ErrorDialog(
            { viewModel.value.onErrorConfirmed(currentState) },
            null,
            0,
            viewModel.value::handleCancellation
        )
    }
}

@Composable
fun WebViewContent(
    state: WebViewState.Content,
    onInitialLoadingStart: () -> Unit,
    onInitialLoadingFinish: () -> Unit,
    onDisposeWebView: (WebView) -> Unit,
    handleWebViewClientShouldOverrideUrlLoading: (String) -> Boolean,
    handleWebViewClientErrorResponse: (String) -> Unit,
    onDeeplinkDetected: (String) -> Unit,
    onErrorReceive: (WebViewError) -> Unit
) {
    // A plain local, not remembered; the factory sets it once and update points it again at the
    // live view.
    var webView: WebView? = null
    // Starts false and becomes true only through the client's onCloseButtonVisible callback.
    val isCloseButtonVisible = remember { mutableStateOf(false) }
    Box(modifier = Modifier.fillMaxSize()) {
        AndroidView(

            factory = { context ->
                WebView(context).apply {
                    webView = this
                    // Runs once when the view is created, before any page load starts.
                    onInitialLoadingStart()
                    webViewClient = WebViewClientImpl(
                        state = state,
                        shouldOverrideUrlLoading = handleWebViewClientShouldOverrideUrlLoading,
                        onPageFinished = onInitialLoadingFinish,
                        onReceivedError = onErrorReceive,
                        onErrorResponse = handleWebViewClientErrorResponse,
                        onDeeplinkDetected = onDeeplinkDetected,
                        onCloseButtonVisible = {
                            isCloseButtonVisible.value = true
                        }
                    )
                    // Loading starts only after the client is installed, so the first page already
                    // reaches these callbacks.
                    loadUrl(state.url)
                }
            },

            modifier = Modifier
                .fillMaxSize()
                .testTag("test tag talvovio web view"),
            update = { webView = it }
        )

        if (state.isCloseProcessButtonVisible) {
            // Drawn after the WebView in the Box, so the indicator covers it.
            LoadingIndicator()
        }

        DisposableEffect(Unit) {
            // Hands the view to onDisposeWebView when leaving the composition, and does nothing if
            // no view was set.
            onDispose { webView?.let(onDisposeWebView) }
        }

        CommonLoadingState(isCloseButtonVisible.value) {
            // Steps back in the WebView history; does nothing while no view is set.
            webView?.goBack()
        }
    }
}

/**
 * Fills its space with the theme background and centers a spinner, so it hides anything drawn
 * beneath it in the same Box.
 */
@Composable
fun LoadingIndicator() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(WebViewTheme.colors.background),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            color = WebViewTheme.colors.progressIndicator,
        )
    }
}
