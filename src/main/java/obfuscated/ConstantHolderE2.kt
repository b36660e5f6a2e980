@file:JvmName("ConstantHolderE2")

package obfuscated

import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Exposed as a plain static field for Java callers.
 */
@JvmField
val initialValue: Int = 0

// Composition local whose value is not read here; only its creation remains.
private val localDefault = staticCompositionLocalOf<Any?> { null }
