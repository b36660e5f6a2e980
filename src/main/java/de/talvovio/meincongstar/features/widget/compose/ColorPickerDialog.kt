/*
 * Shows a full-screen dialog where the user picks a color on a ColorPickerCircle and confirms it
 * with a primary button. The caller owns the openDialog state: the dialog is composed only while
 * it is true, and both dismissal and confirmation set it back to false. The picked color lives in
 * local state and is passed to onButtonClick as an ARGB Int only on confirm, so dismissing
 * discards it.
 */
package de.talvovio.meincongstar.features.widget.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.ComposeMainTheme
import de.talvovio.meincongstar.core.ui.components.fairtheme.button.PrimaryButton

@Composable
fun ColorPickerDialog(
    currentColor: Color,
    backgroundColor: Color = Color.Black,
    openDialog: MutableState<Boolean>,
    title: String,
    onButtonClick: (selectedColor: Int) -> Unit,
) {
    // Remembered per opening of the dialog, so a later change to currentColor does not reset a
    // pick the user has already made while the dialog stays open.
    val newColor = remember(openDialog.value) { mutableStateOf(currentColor) }
    // While the flag is false nothing is composed, but newColor is still remembered above, so
    // setting the flag to true creates a fresh state seeded from currentColor.
    if (openDialog.value) {
        ComposeMainTheme {
            AlertDialog(
                modifier = Modifier.fillMaxSize(),
                onDismissRequest = { openDialog.value = false },
                confirmButton = {
                    PrimaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = R.string.data_consumption_widget_finish_color_picker,
                        testTag = "data consumption color picker config",
                    ) {
                        // The callback runs before the dialog closes. If the user never touched
                        // the picker, newColor still holds currentColor, so confirming reports the
                        // starting color unchanged.
                        onButtonClick(newColor.value.toArgb())
                        openDialog.value = false
                    }
                },
                text = {
                    Column(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.End,
                    ) {
                        // The circle below is seeded with currentColor, and its changes flow only
                        // into newColor. android.graphics.Color.parseColor throws
                        // IllegalArgumentException if a string cannot be parsed.
                        Text(title, style = MaterialTheme.typography.h4)
                        // Color Picker
                        ColorPickerCircle(
                            modifier = Modifier
                                .background(backgroundColor)
                                .heightIn(0.dp, 400.dp)
                                .padding(top = 42.dp, bottom = 42.dp),
                            color = currentColor,
                            onColorChanged = { _, string ->
                                // the picker reports the chosen color as a hex string
                                newColor.value = Color(android.graphics.Color.parseColor(string))
                            },
                        )
                    }
                },
                containerColor = backgroundColor,
            )
        }
    }
}
