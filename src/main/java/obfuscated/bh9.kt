/*
 * Declares a contract turning a ClassToken into a BaseViewModel, plus an empty nested class.
 */
package obfuscated

interface ConditionFactory {
    fun create(token: ClassToken): BaseViewModel

    class EmptyNested
}
