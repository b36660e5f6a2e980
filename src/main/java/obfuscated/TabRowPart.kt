/*
 * Enumerates three constants, Tabs, Divider and Indicator, in that order.
 */
package obfuscated

internal enum class TabRowPart {
    Tabs,
    Divider,
    Indicator
}
