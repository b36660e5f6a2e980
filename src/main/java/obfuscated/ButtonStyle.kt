/*
 * Lists the two button appearances, Filled and Outlined, in declaration order.
 */
package obfuscated

enum class ButtonStyle{
    Filled,
    Outlined,
}
