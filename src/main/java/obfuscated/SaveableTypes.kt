/*
 * Decides whether a value can be saved. A state holder passes only under three given policies, and
 * then only if its value is null or itself passes. A function that is also Serializable is
 * rejected. Anything else must be an instance of one of seven listed classes.
 */
package obfuscated

import android.os.Binder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import android.util.SparseArray
import java.io.Serializable

@GeneratedMarker
object SaveableTypes {

    fun isSavable(savable: Any?): Boolean {
        when {
            savable is PolicyMutableState -> {
                val policy = savable.policy
                // Only the policies returned by C.h, C.n and C.k qualify, and any other policy
                // returns false.
                return if (policy === androidx.compose.runtime.C.h() ||
                    policy === androidx.compose.runtime.C.n() ||
                    policy === androidx.compose.runtime.C.k()
                ) {
                    val value = savable.value
                    value == null || isSavable(value)
                } else {
                    false
                }
            }
            // This check runs before the type list, so a Serializable lambda is rejected even
            // though Serializable is listed.
            savable is Function<*> && savable is Serializable -> return false
            else -> {
                // The bound 7 matches the array size. A String matches the third entry and returns
                // true, while a null value matches none and returns false.
                for (others in 0 until 7) {
                    if (PARCELABLE_TYPES[others].isInstance(savable)) {
                        return true
                    }
                }
                return false
            }
        }
    }

    val PARCELABLE_TYPES: Array<Class<*>>

    init {
        PARCELABLE_TYPES =
            arrayOf(
                Serializable::class.java,
                Parcelable::class.java,
                String::class.java,
                SparseArray::class.java,
                Binder::class.java,
                Size::class.java,
                SizeF::class.java
            )
    }
}
