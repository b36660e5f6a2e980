/*
 * Contract for types that expose a label string and can attach to a LabelTarget.
 */
package obfuscated

interface Labeled {
    val label: String

    public fun attach(target: LabelTarget)
}
