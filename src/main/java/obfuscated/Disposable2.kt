/*
 * Interface with one no-argument method, dispose, that returns nothing.
 */
package obfuscated

interface Disposable2 {
    fun dispose()
}
