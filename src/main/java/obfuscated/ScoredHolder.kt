/*
 * Abstract base that holds an optional score and an owner that can be reassigned.
 */
package obfuscated

@DataClassAnnotation
abstract class ScoredHolder<T>(
        val score: Float?,

        var owner: HolderOwner?
)
