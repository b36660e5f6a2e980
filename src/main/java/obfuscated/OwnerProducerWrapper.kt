/*
 * Wraps a settable ownerProducer lambda as a function that returns Owner. Calling it before
 * ownerProducer is assigned throws.
 */
package obfuscated

class OwnerProducerWrapper protected constructor() : () -> Owner {
    internal lateinit var ownerProducer: () -> Owner

    override operator fun invoke(): Owner = ownerProducer()
}
