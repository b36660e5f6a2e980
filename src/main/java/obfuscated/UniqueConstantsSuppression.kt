/*
 * Source-retained annotation whose own declaration has UniqueConstants lint warnings suppressed.
 */
package obfuscated

import android.annotation.SuppressLint
import kotlin.annotation.AnnotationRetention.SOURCE

@SuppressLint("UniqueConstants")
@ScopeMarker
@ConstantGroupMarker
@Retention(SOURCE)
annotation class UniqueConstantsSuppression
