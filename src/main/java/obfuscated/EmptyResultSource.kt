/*
 * StateSource of ResultHolder values whose descriptor is always null.
 */
package obfuscated

class EmptyResultSource<T> : StateSource<ResultHolder<T>> {

    override fun descriptor(): SourceDescriptor? = null
}
