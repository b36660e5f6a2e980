/*
 * TimedTask whose length() throws NullPointerException and whose createSource() returns null, so
 * it reports no media type.
 */
package obfuscated

import okio.BufferedSink

class NoOpDelayedTask : TimedTask() {
    override fun length(): Long = throw NullPointerException()

    override fun createSource(): MediaTypeInfo? = null

    override fun bind(sink: BufferedSink) {
        (null).toBinary().use { sink.writeAll(it) }
    }
}
