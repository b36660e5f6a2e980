package obfuscated

import de.talvovio.meincongstar.R

/**
 * The attribute sets of the app's custom views, read with obtainStyledAttributes.
 */
object Styleables {
    /** TopUpCashCodeView's: compact (boolean) at index 0. */
    val cashCode: IntArray get() = R.styleable.TopUpCashCodeView
}
