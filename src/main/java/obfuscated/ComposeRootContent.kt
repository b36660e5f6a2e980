/*
 * Lays out a screen's root as a full-size, vertically scrollable column on the theme's screen
 * background. The column holds a single wrap-content card with rounded corners, and the card's
 * content is SectionTitle. State and the event callback pass straight through to SectionTitle. The
 * only state held here is the remembered scroll position.
 */
package obfuscated

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import de.talvovio.meincongstar.core.ui.cardCornerRadius

@Composable
private fun ComposeRootContent(
    state: ScreenState,
    onAction: (PasswordScreenEvent) -> Unit
) {
    // Padding comes after verticalScroll, so it sits inside the scrolling area and scrolls with
    // the content. The test tag lets UI tests find this column.
    Column(
        modifier = Modifier
            .background(AppTheme.colors.screenBackground, RectangleShape)
            .fillMaxSize()
            .verticalScroll(rememberScrollState(), true)
            .testTag("esim activation root")
            .padding(AppTheme.dimensions.screenPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ContentCard(
            modifier = Modifier.wrapContentSize(),
            shape = cornerShape(cardCornerRadius())
        ) {
            SectionTitle(state, onAction)
        }
    }
}
