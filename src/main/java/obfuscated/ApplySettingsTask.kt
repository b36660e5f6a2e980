/*
 * Applies a peer's settings frame to its connection. It merges the frame over the current remote
 * settings, stores the result, queues a SettingsTask for it and writes it through the connection
 * writer. The writer lock is taken before the connection lock and held across both steps, so no
 * other code locking the writer runs between the settings swap and the write. Afterward, outside
 * those locks, each affected stream has its write window adjusted under the stream's own lock.
 */
package obfuscated

import java.io.IOException

@GeneratedMarker
class ApplySettingsTask(
    s: String?,
    val peerSettings: StreamConnection.Reader,
    val reader: SettingsFrame
) : NamedCounter(s, true) {
    public override fun currentValue(): Long {
        val peerSettings = peerSettings
        val reader = reader
        val result = ObjectHolder<SettingsFrame>()
        val connection = peerSettings.connection
        var delta = 0L
        var setStreams: Array<DataStream>? = null
        synchronized(connection.writer) {
            synchronized(connection) {
                val previous = connection.remoteSettings
                // Copy previous values for settings not a part of the reader.
                val merged = SettingsFrame()
                merged.merge(previous)
                // Applied second, so any setting present in reader overrides the previous value.
                merged.merge(reader)
                result.element = merged

                // Example: a previous initial window of 65535 and a merged one of 100000 give a
                // delta of 34465; a smaller new size gives a negative delta.
                delta = result.element.initialWindowSize().toLong() - previous.initialWindowSize()
                // Streams are snapshotted only when the window size changed and at least one
                // stream is open.
                setStreams = if (delta != 0L && connection.streams.isEmpty()
                        .not()
                ) connection.streams.values.toTypedArray() else null

                connection.remoteSettings = result.element
                connection.settingsQueue.schedule(SettingsTask(connection.connectionName + " onSettings", connection, result), 0L)
            }

            try {
                connection.writer.applySettings(result.element)
            } catch (e: IOException) {
                connection.failConnection(e)
            }
        }

        val streams = setStreams
        if (streams != null) {
            for (stream in streams) {
                synchronized(stream) {
                    stream.writeWindow += delta
                    // Only a grown window wakes threads waiting on the stream's monitor; a shrink
                    // just lowers the window.
                    if (delta > 0L) {
                        (stream as java.lang.Object).notifyAll()
                    }
                }
            }
        }

        return -1L
    }
}
