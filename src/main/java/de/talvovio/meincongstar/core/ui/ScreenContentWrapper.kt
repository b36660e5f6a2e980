/*
 * Wraps screen content so that every descendant sees a fresh ContentPadding and a ripple
 * indication with a transparent color.
 */
package de.talvovio.meincongstar.core.ui

import androidx.compose.foundation.LocalIndication
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import obfuscated.ColorValue
import obfuscated.ContentPadding
import obfuscated.ripple

internal class ScreenContentWrapper(
    val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        CompositionLocalProvider(
            localContentPadding provides ContentPadding(),
            LocalIndication provides ripple(color = ColorValue.Transparent),
        ) {
            content()
        }
    }
}
