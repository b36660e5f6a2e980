/*
 * Contract extending BaseContract that exposes a nullable result of any type.
 */
package obfuscated

interface ResultSupplier : BaseContract {
    val result: Any?

}
