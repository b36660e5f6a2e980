/*
 * Lazily yields the input elements in random order, each exactly once.
 */
package obfuscated

import kotlin.random.Random
import kotlin.sequences.SequenceScope

private suspend fun SequenceScope<Any?>.ShuffledSequenceCoroutine(
    shuffled: Sequence<Any?>,
    random: Random
) {
    val list = shuffled.toMutableList()

    while (list.isNotEmpty()) {
        val randomIndex = random.nextInt(list.size)
        val lastElement = list.removeLast()
        // Take the list [a,b,c] with nextInt(3)=0. Removing c leaves [a,b], and since 0<2, set
        // puts c in slot 0 and returns a, which is yielded. With nextInt(3)=2 instead, 2<2 is
        // false, so c itself is yielded.
        val resultElement: Any? = if (randomIndex < list.size) {
            list.set(randomIndex, lastElement)
        } else {
            lastElement
        }
        yield(resultElement)
    }
}
