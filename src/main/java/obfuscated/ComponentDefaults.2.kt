package obfuscated

import androidx.compose.runtime.Stable

/**
 * Both holders are created once, when the object is first used.
 */
@Stable
object ComponentDefaults {
    @JvmField
    val timings: DefaultTimings = DefaultTimings()

    @JvmField
    val spacing: SpacingHolder2 = SpacingHolder2()
}
