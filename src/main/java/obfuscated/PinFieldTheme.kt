package obfuscated

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The code field's digit cells: their corners and border, and colours (an error turns the border red). */
object PinFieldTheme {
    val dimens = Dimens()
    val colors = Colors()

    class Dimens internal constructor() {
        val cornerRadius: Dp = 8.dp
        val borderWidth: Dp = 2.dp
    }

    class Colors internal constructor() {
        val error: Color = Color(0xFFD0021B)
        val border: Color = Color(0xFFB3B3B3)
        val background: Color = Color(0xFFF2F2F2)
        val content: Color = Color(0xFF1A1A1A)
    }
}

/** The text input's styles. */
object TextFieldTheme {
    val styles = Styles()

    class Styles internal constructor() {
        val input: TextStyle = TextStyle(fontSize = 16.sp)
    }
}
