package obfuscated

import androidx.compose.ui.graphics.Color

/** Background and text colours of the labels (partner card, promotion, specification). */
object LabelColors {
    val partnerCard = Label(Color(0xFF1E0A3C), Color(0xFFFFFFFF))
    val promotion = Label(Color(0xFFE6007E), Color(0xFFFFFFFF))
    val specification = Label(Color(0xFFF2F2F2), Color(0xFF1E0A3C))

    data class Label(val background: Color, val text: Color)
}
