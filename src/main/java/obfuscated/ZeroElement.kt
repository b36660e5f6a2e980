package obfuscated

import androidx.compose.ui.MotionDurationScale

/**
 * A motion duration scale with a scale factor of zero.
 */
internal object ZeroElement : MotionDurationScale {

    /**
     * A factor of zero makes animations complete with no duration.
     */
    override val scaleFactor: Float
        get() = 0.0f
}
