package obfuscated

class FloatList(initialCapacity: Int) : FloatListBase() {
    init {
        // Zero capacity shares the empty array; the first add then grows it to size 1.
        content = if (initialCapacity == 0) EmptyFloatArray else FloatArray(initialCapacity)
    }

    constructor() : this(16)

    fun add(element: Float) {
        val newSize = size + 1
        val array = content
        // Grow by half when full, at least to the needed size
        if (array.size < newSize) {
            // Growth example: capacity 16 full, adding one gives max(17, 24) = 24.
            content = array.copyOf(maxOf(newSize, array.size * 3 / 2))
        }
        content[size] = element
        size += 1
    }
}
