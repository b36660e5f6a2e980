/*
 * Draws a pill-shaped hex color field. The background shows the parsed color when the text is
 * valid, the text color is picked for contrast, and the row ends in either a copy-to-clipboard
 * button or an error icon. The hex string is owned by the caller. Edits pass through
 * HexColorInputHandler, which reports text and color changes back. A LaunchedEffect runs
 * HexColorInputEffect with the shared states, and that effect may update hexTextState, the small
 * label drawn over the field.
 */
package obfuscated

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Error
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun HexColorInputContent(
    modifier: Modifier = Modifier,
    hexString: String,
    onTextChange: (String) -> Unit,
    onColorChange: (ColorValue) -> Unit,
) {
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    val inputController = rememberInputController()
    // Wrapping hexString in updated state lets the long-running effect read the latest value
    // without being restarted.
    val hexState = rememberUpdatedState(hexString)
    val hexTextState = remember { mutableStateOf("") }

    val hexRegex = HexColorPatterns.hexRegex
    // The validity check runs on every composition against the newest string.
    val isHex = hexRegex.matches(hexState.value)
    // The state holder is the same object on every composition, so this remember never resets.
    // derivedStateOf parses again only when the string changes.
    val color = remember(hexState) { derivedStateOf { hexToColor(hexState.value) } }

    // Lightness component of the current color
    val effectiveLuminance = ColorToHsl.toFloatRgb(color.value.value)[2]

    // Determine text color based on luminance threshold
    val textColor = if (color.value == ColorValue.Unspecified) {
        // An Unspecified color, meaning nothing was parsed, gets black text.
        ColorValue.Black
    } else {
        // Text turns white below a lightness of 0.6. For example, 0.3 gives white text and 0.8
        // gives black.
        if (effectiveLuminance < 0.6f) ColorValue.White else ColorValue.Black
    }

    // Keyed on inputController, so the effect starts once per controller. It does not restart on
    // each keystroke.
    LaunchedEffect(inputController) {
        HexColorInputEffect(
            hexString = hexState,
            isValid = isHex,
            hexRegex = hexRegex,
            inputController = inputController,
            color = color,
            displayText = hexTextState,
        )
    }

    // Valid input shows the parsed color as background
    val rowModifier = if (isHex) {
        // Both branches share the shadow and padding and differ only in the background: the parsed
        // color here, white otherwise.
        modifier
            .shadow(2.dp, RoundedCornerShape(50))
            .background(color.value, RectangleShape)
            .padding(start = 20.dp, top = 4.dp, end = 4.dp, bottom = 4.dp)
    } else {
        modifier
            .shadow(2.dp, RoundedCornerShape(50))
            .background(ColorValue.White, RectangleShape)
            .padding(start = 20.dp, top = 4.dp, end = 4.dp, bottom = 4.dp)
    }

    Row(modifier = rowModifier, verticalAlignment = Alignment.CenterVertically) {
        Box {
            Text(
                modifier = Modifier.padding(2.dp),
                text = hexTextState.value,
                color = textColor,
                fontSize = 10.sp
            )
            // The field edits the digits without the leading "#". HexColorVisualTransformation,
            // created with false, controls how they are displayed.
            BasicTextField(
                value = hexString.removePrefix("#"),
                onValueChange = HexColorInputHandler(
                    onTextChange = onTextChange,
                    hexRegex = hexRegex,
                    onColorChange = onColorChange
                ),
                modifier = Modifier
                    .width(140.dp)
                    .wrapContentHeight()
                    .padding(top = 12.dp, bottom = 10.dp),
                textStyle = TextStyle(
                    color = textColor,
                    fontSize = 20.sp,
                ),
                visualTransformation = HexColorVisualTransformation(false),
                cursorBrush = SolidColor(textColor)
            )
        }

        // Copying is offered only for a valid hex string. An invalid one shows a red error icon
        // instead.
        if (isHex) {
            IconButton(
                onClick = CopyHexToClipboardAction(
                    context = context,
                    hexString = hexString,
                    clipboardManager = clipboardManager
                )
            ) {
                HexColorPreviewContent(color = textColor, isValid = isHex)
            }
        } else {
            Icon(
                Icons.Filled.Error,
                "error",
                Modifier.padding(12.dp),
                tint = ColorValue.Red
            )
        }
    }
}
