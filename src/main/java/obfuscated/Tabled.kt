/*
 * Interface exposing a MainDispatcher table and a count, plus an empty Holder class.
 */
package obfuscated

@StableApi
interface Tabled {
    fun getTable(): MainDispatcher

    fun getCount(): Int

    class Holder

}
