/*
 * Invoking it as a composable renders the held activity's MainContent.
 */
package de.talvovio.meincongstar.core.ui

import androidx.compose.runtime.Composable

internal class ActivityContent(
    val activity: MainActivity
) {

    @Composable
    operator fun invoke() {
        activity.MainContent()
    }
}
