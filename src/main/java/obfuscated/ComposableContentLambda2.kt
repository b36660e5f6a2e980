package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// Wraps the given content in a Column with default arrangement and alignment.
internal fun composableContentLambda(content: @Composable ColumnScope.() -> Unit): @Composable () -> Unit = {
    Column {
        // Runs the caller's content inside the Column, so it receives ColumnScope for weight and
        // alignment modifiers.
        content()
    }
}
