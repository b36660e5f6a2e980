/*
 * Shows a full-screen web view inside a themed Compose scaffold, driven by the view model's state.
 * When the view is created and no URL is set yet, the screen asks getWebViewArguments for
 * arguments and stores them in argumentsState. If that also returns null, it shows a long toast
 * with an unknown-error message and navigates up. The composable then collects uiState and renders
 * the web view only while a URL exists.
 */
package de.talvovio.meincongstar.core.webview.screens

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.fairtheme.FairThemeContainer
import de.talvovio.meincongstar.core.webview.TalvovioWebView

open class FullScreenWebViewScreen(arguments: Bundle) : BaseScreen(arguments = arguments) {

    /**
     * Lazy, so the instance comes from viewModel() once, including any subclass override, and
     * every later use shares it.
     */
    private val _viewModel by lazy { viewModel() }

    open val testTag: String
        get() = "test tag full screen talvovio web view"

    /**
     * Open so a subclass can return a different view model; the default obtains it through the
     * viewModels() delegate.
     */
    open fun viewModel(): FullScreenWebViewViewModel {
        val viewModel: FullScreenWebViewViewModel by viewModels()
        return viewModel
    }

    override fun onCreateView(savedInstanceState: Bundle?): View {

        // The default getWebViewArguments returns this same state value, so when it is null the
        // toast-and-navigate-up branch runs unless a subclass supplies arguments.
        if (_viewModel.argumentsState.value?.url == null) {
            val arguments = _viewModel.getWebViewArguments()
            if (arguments != null) {
                _viewModel.argumentsState.value = arguments
            } else {
                val context = _viewModel.application
                _viewModel.talvovioToast.show(
                    context,
                    context.getString(R.string.deep_link_unknown_error_message),
                    Toast.LENGTH_LONG
                )
                // The compose view below is still built and returned; with the URL still null it
                // stays empty.
                _viewModel.navController.navigateUp()
            }
        }

        return createComposeView {
            FairThemeContainer {
                androidx.compose.material.Scaffold(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag(testTag)

                ) {
                    androidx.compose.foundation.layout.Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(it),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Collecting the state recomposes this column whenever argumentsState
                        // changes, since uiState derives from it.
                        val uiState = _viewModel.uiState.collectAsState().value
                        val webUrl = uiState.url

                        // A null URL, such as after the navigate-up branch, leaves the column
                        // blank.
                        if (webUrl != null) {
                            TalvovioWebView(
                                url = webUrl,
                                requiresWebToken = uiState.requiresWebToken,
                                closeWhenProcessIsFinished = uiState.closeWhenProcessIsFinished
                            )
                        }
                    }
                }
            }
        }
    }
}
