/*
 * Holds the secondary button's fixed design values in nested objects that callers read directly;
 * nothing is computed at run time.
 */
package obfuscated

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The SecondaryButton's tokens: text and icon colours per style, its height and label style.
 */
object ButtonColors {
    object Colors {
        /**
         * Each style's text and icon use the same ARGB value, so changing one style's colour means
         * editing both entries.
         */
        val primaryText: Color = Color(0xFFE6007E)
        val secondaryText: Color = Color(0xFF1E0A3C)
        val primaryIcon: Color = Color(0xFFE6007E)
        val secondaryIcon: Color = Color(0xFF1E0A3C)
    }

    object Dimensions {
        val height: Dp = 40.dp
    }

    object Typography {
        val textStyle: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}
