package obfuscated

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The list cards' insets (rows and title share them, edge to edge clickable) and arrow colour. */
object CardDimens {
    val contentPadding = ContentPadding()
    val arrow = Arrow()

    class ContentPadding internal constructor() {
        val start: Dp = 16.dp
        val end: Dp = 16.dp
        val bottom: Dp = 8.dp
    }

    class Arrow internal constructor() {
        val tint: Color = Color(0xFF1E0A3C)
    }
}
