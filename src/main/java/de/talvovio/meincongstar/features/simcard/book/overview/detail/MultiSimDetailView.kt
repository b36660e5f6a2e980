/*
 * Renders a full-screen, vertically scrollable detail view that shows caller-supplied HTML text
 * followed by a fixed warning message from string resources. The theme wraps a Scaffold whose top
 * bar comes from a shared lambda held in MultiSimDetailViewSingletons. Test tags on the column,
 * the HTML text and the warning let UI tests locate each part separately.
 */
package de.talvovio.meincongstar.features.simcard.book.overview.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp

import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.WarningIconTextView as IconTextView
import de.talvovio.meincongstar.shared.ui.MainTheme as mainTheme
import de.talvovio.meincongstar.core.util.html.Html as HtmlCompatText
import de.talvovio.meincongstar.core.util.html.defaultHtmlConfig as htmlCompatOptions

@Composable
fun MultiSimDetailView(text: String) {
    // Resolved once and applied on every side of both the HTML text and the warning, so the two
    // blocks stay aligned with each other.
    val contentPadding = dimensionResource(id = R.dimen.default_horizontal_margin)

    mainTheme {
        Scaffold(
            topBar = MultiSimDetailViewSingletons.multiSimDetailViewLambda,
        ) { _ ->

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .background(MaterialTheme.colors.surface)
                    .testTag("multi sim more detail dialog"),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Starts from the default HTML configuration and overrides only the bullet size
                // and bullet color, so list bullets match the onSurface text color.
                HtmlCompatText(
                    text = text,
                    modifier = Modifier
                        .padding(contentPadding)
                        .testTag("multi sim more detail dialog description"),
                    style = MaterialTheme.typography.body1.copy(
                        color = MaterialTheme.colors.onSurface
                    ),
                    config = htmlCompatOptions().copy(
                        bulletSize = 2.sp,
                        bulletColor = MaterialTheme.colors.onSurface
                    )
                )
                // Shown below the HTML text whatever text is passed in, because its message comes
                // from a fixed string resource rather than from the parameter.
                IconTextView(
                    text = stringResource(id = R.string.book_multisim_smartwatch_not_supported),
                    modifier = Modifier
                        .padding(contentPadding),
                    testTag = "multi sim more detail dialog warning"
                )
            }
        }
    }
}
