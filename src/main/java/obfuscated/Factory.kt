package obfuscated

/**
 * Creates an [Interpolator] for a given [PagedList].
 */
fun interface Factory<T> {
    /**
     * Called once for each paged list; the interpolator's first type argument is left open.
     */
    fun create(
        pagedList: PagedList,
    ): Interpolator<*, T>
}
