/*
 * Declares suspend fetches for data passes and bookable data passes, both returning untyped,
 * nullable results.
 */
package obfuscated

internal interface CoroutineDataPassSource : BaseSource {
    suspend fun fetchDataPasses(): Any?
    suspend fun fetchBookableDataPasses(): Any?

    class Marker
}
