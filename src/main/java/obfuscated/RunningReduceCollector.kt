/*
 * Passes a running reduction of thisRunningReduce to po.e: the first element as is, then
 * operation(accumulator, next) for each later one, so 1, 2, 3 with addition gives 1, 3, 6; an
 * empty source makes no calls.
 */
package obfuscated

internal class RunningReduceCollector(
    private val thisRunningReduce: No7<Any?>,
    private val operation: oi3<Any?, Any?, Any?>,

) {
   suspend  fun invoke(po: Po7<Any?>) {
        val iterator = thisRunningReduce.iterator()
        if(iterator.hasNext()) {
            var accumulator = iterator.next()
            po.e(accumulator)
            while(iterator.hasNext()) {
                accumulator = operation.invoke(accumulator, iterator.next())
                po.e(accumulator)
            }
        } else return
    }
}
