/*
 * Hosts a web view as a full-screen page, reading its URL and two flags from the argument bundle
 * and passing them unchanged to TalvovioWebView. The fields are read once at construction, so the
 * bundle must carry the URL before the screen is built. onCreate then wraps the web view in the
 * theme container, a tagged Scaffold and a padded Column.
 */
package de.talvovio.meincongstar.core.webview

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import de.talvovio.meincongstar.core.ui.BaseScreen
import de.talvovio.meincongstar.core.ui.fairtheme.FairThemeContainer

class FullScreenWebViewScreen(arguments: Bundle) : BaseScreen(arguments = arguments) {

    /**
     * The !! makes construction throw when the URL key is absent, while the two booleans below
     * fall back to false instead.
     */
    val webViewUrl: String = arguments.getString("argument_web_view_url")!!
    val requiresWebToken = arguments.getBoolean("argument_web_view_requires_web_token")
    val closeWhenProcessFinished =
        arguments.getBoolean("argument_web_view_close_when_process_is_finished")

    override fun onCreate(savedInstanceState: Bundle?): View = composeView {
        FairThemeContainer {
            Scaffold(modifier = Modifier
                .fillMaxSize()
                .testTag("test tag full screen talvovio web view")) { innerPadding ->
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                ) {
                    TalvovioWebView(
                        url = webViewUrl,
                        requiresWebToken = requiresWebToken,
                        closeWhenProcessFinished = closeWhenProcessFinished
                    )
                }
            }
        }
    }
}
