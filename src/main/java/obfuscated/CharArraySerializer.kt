// Extends the serialization library's internal array serializer base directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package obfuscated

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.CharArrayBuilder
import kotlinx.serialization.internal.PrimitiveArraySerializer

/**
 * Serializes CharArray values through the library's primitive array serializer, with
 * Char.serializer() handling each element; as an object, one instance serves every use.
 */
@PublishedApi
internal object `CharArraySerializer` : PrimitiveArraySerializer<Char, CharArray, CharArrayBuilder>(
        Char.serializer()
), KSerializer<CharArray>
