/*
 * Backs a web view screen: on creation it records a view event and builds the page URL from
 * saved-state arguments, adding query flags, tracking ids, the consent state and, when needed, a
 * web token. Four state flows for loading, page readiness, URL and error are merged into one
 * uiState for the screen. createUrl can be called again as an authorization retry, which forces a
 * token and navigates up once the allowed retries are spent. openPdf downloads and opens a linked
 * file under the same loading flag, and clearing the view model wipes the WebView cookie store.
 */
package de.talvovio.meincongstar.core.webview

import android.net.Uri
import android.webkit.CookieManager
import androidx.lifecycle.SavedStateHandle
import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.download.DownloadAndShowFileRepository
import de.talvovio.meincongstar.core.models.webtoken.WebTokenRepository
import de.talvovio.meincongstar.core.ui.components.fairtheme.notification.NotificationHandler
import de.talvovio.meincongstar.core.util.withProgress
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import android.webkit.ValueCallback
import obfuscated.UrlLauncher
import javax.inject.Inject
import obfuscated.Logger
import obfuscated.UrlUtil
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.core.tracking.Tracking

internal class WebViewViewModel @Inject constructor(
    private val webTokenRepository: WebTokenRepository,
    private val viewAndEventTracking: Tracking,
    private val navController: NavController,
    private val urlLauncher: UrlLauncher,
    savedStateHandle: SavedStateHandle,
    private val downloadAndShowFileRepository: DownloadAndShowFileRepository,
    private val notificationHandler: NotificationHandler,
) : ViewModel() {

    /**
     * Counts authorization retries and is compared against INITIAL_RETRY_COUNT + 1 in createUrl.
     */
    private var retryCount = 0
    /**
     * Holds the latest PDF download so that a new openPdf call can cancel one still running.
     */
    private var pdfJob: Job? = null

    /**
     * This argument is required: the double-bang throws if the screen was opened without a URL.
     */
    private val url = savedStateHandle.get<String>("argument_web_view_url")!!
    private val requiresWebToken =
        savedStateHandle.get<Boolean>("argument_web_view_requires_web_token") ?: false
    private val closeWhenFinished =
        savedStateHandle.get<Boolean>("argument_web_view_close_when_process_is_finished") ?: false

    private val isLoading = MutableStateFlow(true)
    private val isPageReady = MutableStateFlow(true)
    private val errorState = MutableStateFlow<WebViewUiState.Error?>(null)
    private val urlState = MutableStateFlow<String?>(null)
    private val isAuthorizing = MutableStateFlow(true)

    init {

        // The view event always has the content groups webview and meincongstar, plus the caller's
        // group when that argument is present.
        val contentGroups = buildList {
            add("webview")
            add("meincongstar")
            savedStateHandle.get<String>("argument_web_view_tracking_content_group")
                ?.let(::add)
        }
        viewAndEventTracking.trackViewEvent(contentGroups, emptyMap())

        // Runs in init, so the URL request starts as soon as the view model exists and fetches a
        // token only if the argument asks for one.
        createUrl(isAuthorizationRetry = false)
    }

    /**
     * The order of the when sets precedence: an error beats loading, and a null or blank URL still
     * maps to Loading after loading ends, so Content is only emitted with a usable URL; Eagerly
     * starts collecting at creation.
     */
    val uiState = combine(
        isLoading,
        isPageReady,
        urlState,
        errorState
    ) { isLoading, ok, url, error ->
        when {
            error != null -> {
                error
            }

            isLoading -> {
                WebViewUiState.Loading
            }

            url.isNullOrBlank() -> {
                WebViewUiState.Loading
            }

            else -> {
                WebViewUiState.Content(url, ok)
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, WebViewUiState.Loading)

    fun createUrl(isAuthorizationRetry: Boolean) {
        if (isAuthorizationRetry) {
            // With INITIAL_RETRY_COUNT at 0 the limit is 1: the first retry raises retryCount to 1
            // and rebuilds the URL, and the second finds 1 >= 1 and leaves the screen instead.
            if (retryCount >= INITIAL_RETRY_COUNT + 1) {
                navController.navigateUp()
                return
            } else {
                retryCount++
            }
        }

        // Builds the final url and requests a web token for it when needed
        isLoading.withProgress {
            // The query grows in a fixed order: close_on_back, then close_on_finish if requested,
            // then the tracking ids, then the consent flag read at call time.
            val urlWithCloseOnBack = UrlUtil.appendQuery(url, "close_on_back=true")
            val urlWithAppendedInfo = if (closeWhenFinished) {
                UrlUtil.appendQuery(urlWithCloseOnBack, "close_on_finish=true")
            } else {
                urlWithCloseOnBack
            }

            val consentInfo = "isAnalyticsConsentGiven=${viewAndEventTracking.isTrackingEnabled()}"
            val urlWithTracking = viewAndEventTracking.appendTealiumIds(urlWithAppendedInfo)
            val urlWithConsentInfo = UrlUtil.appendQuery(urlWithTracking, consentInfo)
            // A retry always fetches a token, even when the argument said none was required; the
            // URL to load is taken from the token response.
            val authorizedUrl = if (requiresWebToken || isAuthorizationRetry) {
                webTokenRepository.generateWebToken(urlWithConsentInfo).url
            } else {
                urlWithConsentInfo
            }
            urlState.value = authorizedUrl
            // Clears an earlier error, so after a successful retry uiState can move past the Error
            // branch.
            errorState.value = null
        }.apply {
            // Any failure in the block, including the token request, becomes an Error carrying
            // CreateWebToken.
            onError = {
                Logger.e(it, "Failed to create authenticated url via webToken endpoint")
                errorState.value = WebViewUiState.Error(Action.CreateWebToken)
            }
        }.launchIn(viewModelScope, false)
    }

    fun openPdf(
        uri: Uri,
        authorization: String?,
    ) {
        isLoading.withProgress {
            // coroutineScope waits for the launched download, so the download runs inside the
            // progress block, and a failure in the child propagates out to onError below.
            coroutineScope {
                // Only the newest download runs, because one still in flight is cancelled first.
                pdfJob?.cancel()
                // Takes the last path segment as the file name, so /docs/bill.pdf gives bill.pdf;
                // a URI with no path falls back to temp.pdf.
                val fileName = uri.path?.substringAfterLast('/') ?: "temp.pdf"
                pdfJob = launch {
                    downloadAndShowFileRepository.downloadAndOpenFile(uri.toString(), fileName)
                }
            }
        }.apply {
            onError = {
                Logger.e(it, "Failed to download pdf")
                val message = it.message
                if (message != null) {
                    // Shows the exception's own message when it has one, and otherwise the generic
                    // error string.
                    notificationHandler.showErrorNotificationWithMessage(message, null)
                } else {
                    notificationHandler.showErrorNotification(R.string.error_generic_msg, null)
                }
            }
        }.launchIn(viewModelScope, false)
    }

    override fun onCleared() {
        // Empties the app-wide WebView cookie store when the screen goes away, so cookies set
        // while this page was open do not reach later web views.
        CookieManager.getInstance()?.apply {
            if (hasCookies()) {
                removeAllCookies(ValueCallback<Boolean> {})
            }
        }
    }

    /** Where the web view asks to go next; TalvovioWebView consumes it and resets it to NoTarget. */
    val navigationTarget = MutableStateFlow<NavigationTarget>(NavigationTarget.NoTarget)

    /** The first page has finished loading: the loading overlay over the web view goes away. */
    fun onInitialLoadingFinish() {
        isPageReady.value = false
    }

    /** A link into the app, met inside the page, is handed on as a deep link target. */
    fun handleDeeplink(uri: Uri) {
        navigationTarget.value = NavigationTarget.DeepLinkTarget(uri)
    }

    /**
     * NoTarget is the idle value, and DeepLinkTarget carries the URI passed to handleDeeplink.
     */
    sealed class NavigationTarget {
        data object NoTarget : NavigationTarget()
        data class DeepLinkTarget(val deepLink: Uri) : NavigationTarget()
    }

    sealed class Action {
        data object CreateWebToken : Action()
    }

    companion object {
        /**
         * createUrl allows this many authorization retries plus one.
         */
        const val INITIAL_RETRY_COUNT = 0
    }
}
