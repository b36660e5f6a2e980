/*
 * Shows caller content in a platform dialog that the caller sizes through the modifier, inset by
 * the horizontal margin and drawn on a rounded background. The background defaults to the theme's
 * surface color and the corners to defaultCardRadius.
 */
package de.talvovio.meincongstar.shared.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.shared.ui.defaultCardRadius

/**
 * A dialog showing [content] on a rounded background.
 *
 * @param onDismissRequest Executed when the user tries to dismiss the dialog.
 * @param content The content of the dialog itself
 */
@Composable
fun ComposeDialog(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.surface,
    cornerRadius: Dp = defaultCardRadius(),
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit
){

    // With usePlatformDefaultWidth false, the platform's default dialog width no longer applies,
    // so the width comes from the modifier and content.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {

        // The caller's modifier comes first, so its effects sit outside the margin. The padding
        // comes before background, so the margin stays unpainted and only the inner area gets the
        // rounded color.
        Box(
            modifier = modifier
                .padding(horizontal = dimensionResource(R.dimen.default_horizontal_margin))
                .background(backgroundColor, RoundedCornerShape(cornerRadius))
        ) {
            content()
        }

    }

}
