/*
 * Builds a log message on demand that appends the bulk response's string form.
 */
package obfuscated

import kotlin.jvm.internal.Lambda

internal class BulkFinishedLogMessage(private val `$response`: ResultHolder2<Unit>) : Lambda<String>(0),
        Function0<String> {
    override fun invoke(): String {
        return "Bulk finished with response " + `$response`
    }
}
