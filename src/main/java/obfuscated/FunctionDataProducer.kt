/*
 * Produces the replacement value by passing the corruption exception to the held function.
 */
package obfuscated

class FunctionDataProducer<T>(
    val produceNewData: (DataCorruptionException) -> T,
) : ResultProducer<T> {
    override fun produce(exception: DataCorruptionException): T = produceNewData(exception)
}
