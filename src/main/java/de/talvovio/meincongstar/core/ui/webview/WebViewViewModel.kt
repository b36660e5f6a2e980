/*
 * Works out which URL a web view should show and exposes it, together with a loading flag, as one
 * UI state stream. The URL from saved state first passes through tracking. When a web token is
 * required, it is replaced by the redirect URL that the token request returns. Any failure or
 * blank result gives an empty string. A one-shot flow produces that URL, and combining it with the
 * mutable loading flow gives uiState, which starts eagerly in viewModelScope.
 */
package de.talvovio.meincongstar.core.ui.webview

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.talvovio.meincongstar.core.models.webtoken.WebTokenModel
import de.talvovio.meincongstar.core.tracking.Tracking
import de.talvovio.meincongstar.core.util.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn

class WebViewViewModel(
    private val webTokenModel: WebTokenModel,
    private val viewAndEventTracking: Tracking,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    private val url: String = savedStateHandle.get<String>("argument_web_view_url")!!

    /**
     * A missing key falls back to false, whereas a missing URL above throws.
     */
    private val requiresWebToken: Boolean = savedStateHandle["argument_web_view_requires_web_token"] ?: false

    val loading = MutableStateFlow(true)

    private val urlFlow: Flow<String> = flow { emit(loadData()) }

    /**
     * combine emits only after both sources have emitted, so uiState holds InitialUiState until
     * loadData returns. After that, each change to loading yields a new UiState with the same
     * resolved URL.
     */
    val uiState = combine(
        loading,
        urlFlow,
        transform = { loading, url ->
            UiState(
                url = url,
                loading = loading,
            )
        }
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = InitialUiState,
    )

    val navigationTarget = MutableStateFlow<NavigationTarget>(NavigationTarget.None)

    // Any failure while resolving the URL results in an empty URL.
    private suspend fun loadData(): String {
        val urlToLoad = try {
            val tmpUrl = viewAndEventTracking.trackedUrl(url)
            if (requiresWebToken) {
                createAuthenticatedUrl(tmpUrl)
            } else {
                tmpUrl
            }
        } catch (applicationInconsistentException: Exception) {
            return ""
        }

        return try {
            if (urlToLoad.isNullOrBlank()) {
                ""
            } else {
                urlToLoad
            }
        } catch (applicationInconsistentException: java.lang.Exception) {
            ""
        }
    }

    private suspend fun createAuthenticatedUrl(urlToLoad: String): String? {
        val mSSOWebToken = webTokenModel
            .getWebToken(urlToLoad)
            .await()
        // A failed response or a missing body gives null, which loadData turns into an empty URL;
        // anything thrown here is caught in loadData.
        if (mSSOWebToken.response().isSuccessful) {
            val webToken = mSSOWebToken.response().body()
            return webToken?.redirectURL
        }
        return null
    }

    sealed class NavigationTarget {
        data object None : NavigationTarget()
        data class OpenDeepLink(val deepLink: Uri) : NavigationTarget()
    }
}
