package obfuscated

/**
 * Yields [initial] first, then each accumulated value of [operation] applied with the element's index.
 */
fun<T> Sequence<T>.runningFoldIndexed(initial : T , operation :(index : Int , acc : T , t : T) -> T , ) : Sequence<T> = sequence {
    // Yielded before any element, so an empty sequence still produces exactly one value.
    yield(initial)
    var accumulator = initial
    this@runningFoldIndexed.forEachIndexed { index, element ->
        accumulator = operation(index , accumulator , element)
        yield(accumulator)
    }
}
