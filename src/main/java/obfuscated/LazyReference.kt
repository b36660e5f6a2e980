/*
 * resolve ignores the map and returns the value LazyFactory builds from initializer.
 */
package obfuscated

@DataClassAnnotation
class LazyReference<T>(initializer: Function0<T>) : ValueResolver<T> {

    val lazyValue: ValueHolder5<T> = LazyFactory.createLazy(initializer)

    override fun resolve(map: LocalValueMap): T = lazyValue.value
}
