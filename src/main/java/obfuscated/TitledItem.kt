/*
 * Contract for items that expose a title and a subtitle as strings.
 */
package obfuscated

interface TitledItem {
    val title: String
    val subtitle: String
}
