/*
 * Shows an exposed dropdown menu box whose open flag and current selection live in remembered
 * state. That state, the styling, the options and onSelected are handed to ExposedDropdownContent,
 * which draws the field and the list. The box itself only opens and closes through
 * onExpandedChange.
 */
package obfuscated

import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun DropdownField(
    modifier: Modifier = Modifier,
    selectedIndex: Int,
    label: String? = null,
    textStyle: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.SemiBold),
    colors: TextFieldColors = DropdownFieldDefaults.colors(
        ThemeColors.content,
        Color.Transparent,
        Color.Transparent,
        Color.Transparent,
        Color.Transparent,
        ThemeColors.content,
        ThemeColors.content,
        ThemeColors.content,
        ThemeColors.content
    ),
    options: List<Any>,
    onSelected: (Any) -> Unit
) {
    // Starts closed.
    val expanded = remember { mutableStateOf(false) }
    // selectedIndex must be a valid index into options, or this throws. The value is remembered
    // without keys, so later changes to selectedIndex or options do not reset it.
    val selected = remember { mutableStateOf(options[selectedIndex]) }

    ExposedDropdownMenuBox(
        expanded = expanded.value,
        onExpandedChange = { expanded.value = it },
        modifier = modifier
    ) {
        ExposedDropdownContent(modifier, textStyle, colors, expanded, selected, label, options, onSelected)
    }
}
