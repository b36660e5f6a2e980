package obfuscated

/**
 * [Iterable] of [Short] whose iterator always fails.
 */
class ShortIterableStub : Iterable<Short> {
    override fun iterator(): Iterator<Short> = IteratorStub.fail()
}
