/*
 * Forwards each received value into the shared holder, replacing the previous value.
 */
package obfuscated

public class StateSink(@JvmField public val holder: ValueHolder) : ValueReceiver {
    public override fun receive(value: ReceivedValue) {
        holder.value = value
    }
}
