/*
 * Composable lambda that opens a Column and throws NullPointerException inside it.
 */
package obfuscated

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

internal val ScaffoldSlotContent: @Composable () -> Unit = {
    Column {
        throw NullPointerException()
    }
}
