/*
 * A File subclass whose protected constructor passes a null URI to File.
 */
package obfuscated

import java.io.File
import java.net.URI

@DataClassAnnotation
class ProtectedFile protected constructor() : File(null as URI?) {
    companion object {
        private const val serialVersionUID: Long = 3231730449178176295L
    }
}
