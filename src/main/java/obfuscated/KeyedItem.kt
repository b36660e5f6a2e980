/*
 * Pairs a key function with composable content and exposes the key through KeyProvider.
 */
package obfuscated

@DataClassAnnotation
class KeyedItem(@JvmField val key: Function1<Int?, Any>, @JvmField val content: ComposableFunction4) :
    KeyProvider {
    public override fun getKey(): Function1<Int?, Any> {
        return this.key
    }
}
