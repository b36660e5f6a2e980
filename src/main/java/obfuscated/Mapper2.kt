package obfuscated

/**
 * Maps a [ClassToken] to a [MapResult].
 */
interface Mapper2<T> {
    fun map(token: ClassToken): MapResult

    /**
     * Empty companion, so extensions can be declared on Mapper2.Companion.
     */
    companion object
}
