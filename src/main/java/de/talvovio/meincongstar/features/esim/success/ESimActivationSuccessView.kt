/*
 * Builds the eSIM activation success UI as a stateless content composable plus a thin wrapper that
 * connects it to the view model. The content fills the screen with a scrollable, padded column on
 * the theme background, centred horizontally, holding one card with a full-width continue button.
 * A click on that button sends ESimActivationSuccessEvent.Continue through the onEvent callback.
 * The wrapper supplies viewModel::handleEvent as that callback, so the view model receives every
 * user event.
 */
package de.talvovio.meincongstar.features.esim.success

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R
import obfuscated.AppCard
import obfuscated.AppTheme
import obfuscated.BasicScreen
import obfuscated.cardShape
import obfuscated.localShapes

/**
 * Holds no state of its own, and its only output is the event it hands to onEvent.
 */
@Composable
fun ESimActivationSuccessContent(onEvent: (ESimActivationSuccessEvent) -> Unit) {
    BasicScreen {
        // Modifier order matters: the background is drawn before padding, so it covers the padded
        // edge too, and padding follows verticalScroll, so the inset scrolls along with the
        // content; the test tag marks the root for UI tests.
        Column(
            modifier = Modifier
                .background(AppTheme.colors.background, RectangleShape)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .testTag("esim activation success root")
                .padding(AppTheme.sizes.content),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The card wraps its content, and the button inside stretches to the card's width.
            AppCard(
                modifier = Modifier.wrapContentSize(),
                shape = cardShape(localShapes()),
            ) {
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.cta_continue),
                    onClick = { onEvent(ESimActivationSuccessEvent.Continue) },
                    content = {
                        Icon(
                            modifier = Modifier.size(20.dp),
                            imageVector = ImageVector.vectorResource(id = R.drawable.ic_arrow_right),
                            contentDescription = null,
                            tint = colorResource(id = R.color.neutral_05)
                        )
                    }
                )
            }
        }
    }
}

@Composable
fun ESimActivationSuccessView(viewModel: ESimActivationSuccessViewModel) {
    ESimActivationSuccessContent(viewModel::handleEvent)
}
