package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// Lays the given content out in a column with the default arrangement and alignment.
internal fun columnContent(
    content: @Composable ColumnScope.() -> Unit,
): @Composable () -> Unit = {
    Column {
        // Runs with the Column's ColumnScope as receiver, so column-only modifiers work inside the
        // content.
        content()
    }
}
