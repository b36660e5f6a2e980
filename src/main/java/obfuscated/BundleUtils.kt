/*
 * Turns key/value pairs into an Android Bundle, choosing the typed put method from each value's
 * runtime type. The checks run top to bottom and the first match wins. So a Bundle is stored with
 * putBundle rather than the Parcelable branch, and a String is stored with putCharSequence rather
 * than putSerializable. Any value that no branch accepts throws IllegalArgumentException naming
 * the type and the key.
 */
package obfuscated

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import android.util.Size
import android.util.SizeF
import java.io.Serializable

object BundleUtils {
    /**
     * The Bundle is presized to the pair count. If a key repeats, the later pair overwrites the
     * earlier value.
     */
    fun toBundle(vararg ks: SerializablePair<String, Any?>): Bundle {
        return Bundle(ks.size).apply {
            ks.forEach { k ->
                when (val o = k.second) {
                    // A null value still creates the key, stored with putString as a null string.
                    null -> putString(k.first, null)
                    is Boolean -> putBoolean(k.first, o)
                    is BooleanArray -> putBooleanArray(k.first, o)
                    is Byte -> putByte(k.first, o)
                    is ByteArray -> putByteArray(k.first, o)
                    is Char -> putChar(k.first, o)
                    is CharArray -> putCharArray(k.first, o)
                    is CharSequence -> putCharSequence(k.first, o)
                    is Short -> putShort(k.first, o)
                    is ShortArray -> putShortArray(k.first, o)
                    is Int -> putInt(k.first, o)
                    is IntArray -> putIntArray(k.first, o)
                    is Long -> putLong(k.first, o)
                    is LongArray -> putLongArray(k.first, o)
                    is Float -> putFloat(k.first, o)
                    is FloatArray -> putFloatArray(k.first, o)
                    is Double -> putDouble(k.first, o)
                    is DoubleArray -> putDoubleArray(k.first, o)
                    is Bundle -> putBundle(k.first, o)
                    is Parcelable -> putParcelable(k.first, o)
                    is Array<*> -> {
                        // Safe to force because every Array<*> instance has a component type. For
                        // example, Array<String> gives String, and arrayOf(1, 2) gives Integer.
                        val componentType = o::class.java.componentType!!
                        when {
                            // String is tested before CharSequence so string arrays get the
                            // specific putStringArray. An Integer array matches none of the first
                            // three branches and is stored whole through putSerializable.
                            Parcelable::class.java.isAssignableFrom(componentType) ->
                                putParcelableArray(k.first, o as Array<Parcelable>)

                            String::class.java.isAssignableFrom(componentType) ->
                                putStringArray(k.first, o as Array<String>)

                            CharSequence::class.java.isAssignableFrom(componentType) ->
                                putCharSequenceArray(k.first, o as Array<CharSequence>)

                            Serializable::class.java.isAssignableFrom(componentType) ->
                                putSerializable(k.first, o as Serializable)

                            else -> throw IllegalArgumentException(
                                "Illegal value array type ${componentType.canonicalName} " +
                                    "for key \"${k.first}\""
                            )
                        }
                    }
                    is Serializable -> putSerializable(k.first, o)
                    is IBinder -> putBinder(k.first, o)
                    is Size -> putSize(k.first, o)
                    is SizeF -> putSizeF(k.first, o)
                    else -> throw IllegalArgumentException(
                        "Illegal value type ${o::class.java.canonicalName} for key \"${k.first}\""
                    )
                }
            }
        }
    }
}
