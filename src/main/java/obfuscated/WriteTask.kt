/*
 * Named counter task that calls the owner's writer.updateStream with its stream id and offset. An
 * IOException fails the owner, and both paths return -1.
 */
package obfuscated

import java.io.IOException

@GeneratedMarker
class WriteTask(
    name: String,
    val owner: StreamConnection,
    val streamId: Int,
    val offset: Long
) : NamedCounter(name, true) {
    override fun currentValue(): Long {
        var result: Long
        try {
            this.owner.writer.updateStream(this.streamId, this.offset)
            result = -1
        } catch (e: IOException) {
            this.owner.fail(e)
            result = -1
        }
        return result
    }
}
