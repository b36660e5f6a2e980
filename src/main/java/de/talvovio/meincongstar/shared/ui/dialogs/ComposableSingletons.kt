/*
 * Holds one shared composable lambda that draws a progress dialog's body: a padded box with a test
 * tag, holding a rounded surface-colored row with a spinner and a localized message. The lambda is
 * stored in a val on an object, so every caller that passes it as dialog content reuses the same
 * instance.
 */
package de.talvovio.meincongstar.shared.ui.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.ui.components.spacerRow

internal object ComposableSingletons {

    object ComposeProgressDialogKt {
        // Dialog content: a progress indicator next to the progress message.
        val progressDialogContent: @Composable () -> Unit = {
            Box(
                Modifier.padding(16.dp).testTag("progress dialog"),
                contentAlignment = Alignment.Center
            ) {
                // The background is applied before the padding, so the 24dp and 16dp inset falls
                // inside the colored area and the row still fills the box's width.
                Row(
                    modifier = Modifier
                        .background(
                            MaterialTheme.colors.surface,
                            RoundedCornerShape(2.dp)
                        )
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each child centers itself vertically, which overrides the row's top
                    // alignment and keeps the spinner level with a message of any line count.
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        color = MaterialTheme.colors.primary
                    )
                    spacerRow(24.dp)
                    // The message comes from string resources, so its text follows the device
                    // locale.
                    Text(
                        modifier = Modifier.align(Alignment.CenterVertically),
                        text = stringResource(R.string.progress_dialog_message),
                        color = MaterialTheme.colors.onSurface,
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }
    }
}
