/*
 * Caches an integer computed on first read from a provider, with -1 marking the unset state.
 */
package obfuscated

internal class LazyInt(tag: String, defaultProvider: () -> Int) : ValueHolder5<Int> {
    val defaultProvider: () -> Int
    val tag: String

    // -1 marks a value that has not been computed yet
    var cachedValue: Int

    init {
        this.defaultProvider = defaultProvider
        this.tag = tag
        cachedValue = -1
    }

    override fun hasValue(): Boolean {
        return cachedValue != -1
    }

    /**
     * If the provider returns -1, the value stays unset and this read throws IllegalStateException
     * with the tag. The next read calls the provider again.
     */
    override fun getValue(): Int {
        if (this.cachedValue == -1) {
            this.cachedValue = defaultProvider.invoke()
        }
        val cachedValue = this.cachedValue
        if (cachedValue == -1) {
            throw IllegalStateException(tag)
        }
        return cachedValue
    }

    /**
     * While unset this prints the tag, so toString never calls the provider.
     */
    override fun toString(): String {
        if (hasValue()) {
            return getValue().toString()
        }
        return tag
    }

    companion object Sentinel
}
