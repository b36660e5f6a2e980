/*
 * Declares a contract that builds a T from a class token and argument list.
 */
package obfuscated

interface Resolver<T> {

    fun resolve(token: ClassToken<out T>, arguments: ArrayList<Any?>): T

    class Default
}
