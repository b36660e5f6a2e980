/*
 * Interface supplying a color scheme and typography; T appears in no member.
 */
package obfuscated

interface StyleProvider<T> {
    fun colorScheme(): ColorSchemeSpec
    fun typography(): TypographySpec
}
