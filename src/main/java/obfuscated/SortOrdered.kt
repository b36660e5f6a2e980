/*
 * Annotation kept in compiled output but not visible at runtime, containing a nested SortDirection
 * enum with the values ASC and DESC.
 */
package obfuscated

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.BINARY)
@Target()
@AnnotationMarker
@RetentionMarker
annotation class SortOrdered {
    enum class SortDirection {
        ASC,
        DESC
    }
}
