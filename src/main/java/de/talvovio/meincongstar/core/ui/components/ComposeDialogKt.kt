/*
 * Shows caller content in a Dialog, inside a Box with a horizontal margin and a rounded background
 * whose colour and radius default to the theme surface colour and the default_card_radius
 * dimension. onDismissRequest goes to Dialog unchanged, so the caller decides when the dialog
 * leaves composition.
 */
package de.talvovio.meincongstar.core.ui.components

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

@Composable
fun ComposeDialog(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.surface,
    cornerRadius: Dp = dimensionResource(R.dimen.default_card_radius),
    onDismissRequest: () -> Unit,
    content: @Composable () -> Unit
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        Box(
            modifier = modifier
                .padding(horizontal = dimensionResource(R.dimen.default_horizontal_margin))
                .background(backgroundColor, RoundedCornerShape(cornerRadius))
        ) {
            content()
        }
    }
}
