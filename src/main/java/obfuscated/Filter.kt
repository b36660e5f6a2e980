/*
 * Predicate contract that decides whether one FilterItem passes.
 */
package obfuscated

interface Filter {
    fun matches(item: FilterItem): Boolean
}
