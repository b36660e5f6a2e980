/*
 * Holds one shared ContractSelectionColors instance, created when the object is first accessed.
 */
package obfuscated

object ContractSelectionStyles {
    val styles: ContractSelectionColors = ContractSelectionColors()
}
