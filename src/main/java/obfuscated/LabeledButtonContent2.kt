package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Renders a labeled item; the resolved label must not be blank.
internal fun labeledButtonContent(
    labelProvider: @Composable () -> String,
    modifier: Modifier,
    content: Function3<*, *, *, *>,
    onClick: () -> Unit
): @Composable (MenuItemStyle) -> Unit = { style ->
    val label = labelProvider()
    if (label.isBlank()) {
        // Checked each time the lambda runs, because labelProvider is called afresh and may return
        // another string.
        Failures.invalidValue("Label must not be blank")
    }
    LabeledItem(
        label, style, modifier,
        content,
        onClick
    )
}
