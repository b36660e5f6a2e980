/*
 * Holds one public, insertion-ordered map from any key to any value, exposed as a Java field.
 */
package obfuscated

import java.util.LinkedHashMap

@ClassMarker
@DataClassAnnotation
class EntryRegistry {
    @JvmField
    val map = LinkedHashMap<Any, Any>()
}
