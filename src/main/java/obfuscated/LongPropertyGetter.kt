/*
 * Function object that reads longValue() from a ProtoWriter.
 */
package obfuscated

internal class LongPropertyGetter : Function1<ProtoWriter, Long> {

    override fun invoke(obj: ProtoWriter): Long {

        return obj.longValue()
    }
}
