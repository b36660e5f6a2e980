/*
 * TextFormatter that renders each message as its own toString result.
 */
package obfuscated

private class QueueBuffer<T> : TextFormatter<T> {

    override fun format(msg: T): String {

        return msg.toString()
    }
}
