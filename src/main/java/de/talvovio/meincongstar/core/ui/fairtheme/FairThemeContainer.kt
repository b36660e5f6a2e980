/*
 * Wraps any composable content in the app's shared setup. MaterialTheme takes FairTheme's
 * onPrimary color, one Debouncer is provided through ComposeMainThemeVariableProvider, ripple is
 * the default indication, and test tags are exposed as resource ids.
 */
package de.talvovio.meincongstar.core.ui.fairtheme

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import de.talvovio.meincongstar.core.ui.ComposeMainThemeVariableProvider
import obfuscated.Debouncer
import obfuscated.FairTheme

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun FairThemeContainer(
    content: @Composable () -> Unit,
) {
    // Only onPrimary is overridden. All other colors come from MaterialTheme.colors.
    MaterialTheme(
        colors = MaterialTheme.colors.copy(
            onPrimary = FairTheme.colors.onPrimary,
        ),
    ) {
        // Thanks to remember, every descendant reading the provider gets the same Debouncer across
        // recompositions.
        CompositionLocalProvider(
            ComposeMainThemeVariableProvider provides remember { Debouncer() },
            LocalIndication provides ripple(),
        ) {
            // Turning on testTagsAsResourceId here makes testTag values inside the content visible
            // as resource ids to UI tooling outside Compose.
            Box(
                modifier = Modifier.semantics { testTagsAsResourceId = true },
            ) {
                content()
            }
        }
    }
}
