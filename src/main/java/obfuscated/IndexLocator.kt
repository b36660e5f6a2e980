/*
 * Maps a value to an index; NotFoundLocator answers -1 for every input.
 */
package obfuscated

interface IndexLocator {

    fun indexOf(value: Any?): Int

    object NotFoundLocator : IndexLocator {

        override fun indexOf(value: Any?): Int = -1
    }
}
