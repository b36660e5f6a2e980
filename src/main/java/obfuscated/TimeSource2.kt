/*
 * Supplies the current time as the owner's timestamp, read afresh on each call.
 */
package obfuscated

private class TimeSource2(
    val owner: BorderModifier,
) : TimeProvider {

    override fun getNowMillis(): Long = owner.timestamp
}
