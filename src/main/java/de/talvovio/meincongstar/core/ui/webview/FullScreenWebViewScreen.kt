/*
 * Shows a full-screen Compose screen that reads a web URL and a web-token flag from its argument
 * Bundle. It passes both to TalvovioWebView, which sits in a themed Scaffold with a test tag.
 */
package de.talvovio.meincongstar.core.ui.webview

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

class FullScreenWebViewScreen(arguments: Bundle) : BaseScreen(arguments, false) {
    /**
     * The `!!` throws a NullPointerException when the Bundle lacks a URL, so callers must always
     * supply this argument.
     */
    private val url = arguments.getString("argument_web_view_url")!!
    /**
     * getBoolean returns false when the key is absent.
     */
    private val requiresWebToken = arguments.getBoolean("argument_web_view_requires_web_token")

    override fun createContentView(savedInstanceState: Bundle?): View {
        return createComposeView {
            FairThemeContainer {
                Scaffold(
                    modifier = Modifier
                        .fillMaxSize()
                        .testTag("test tag full screen talvovio web view")
                ) {
                    // Applying the Scaffold content padding keeps the web view clear of the
                    // Scaffold's insets.
                    Column(modifier = Modifier
                        .fillMaxSize()
                        .padding(it)
                    ) {
                        TalvovioWebView(url, requiresWebToken)
                    }
                }
            }
        }
    }
}
