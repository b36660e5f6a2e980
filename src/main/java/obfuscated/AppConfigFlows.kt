/*
 * Holds four StyleDefaults values, read from AppTheme.styles each time an instance is constructed.
 */
package obfuscated

@DataClassAnnotation
class AppConfigFlows {
    val primaryFlow: StyleDefaults = AppTheme.styles.primary
    val secondaryFlow: StyleDefaults = AppTheme.styles.secondary
    val tertiaryFlow: StyleDefaults = AppTheme.styles.tertiary
    val quaternaryFlow: StyleDefaults = AppTheme.styles.quaternary
}
