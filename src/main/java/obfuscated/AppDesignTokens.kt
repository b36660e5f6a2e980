/*
 * Exposes fixed design tokens: both colour fields hold ServiceSuperclass.defaultColor, and the
 * typography fields hold WeightToken.primaryWeight and secondaryWeight.
 */
package obfuscated

/**
 * Colour and weight tokens.
 */
@DataClassAnnotation
public object AppDesignTokens {

    public val primaryColor: ColorToken = ServiceSuperclass.defaultColor

    public val secondaryColor: ColorToken = primaryColor

    public val primaryTypography: WeightToken = WeightToken.primaryWeight

    public val secondaryTypography: WeightToken = WeightToken.secondaryWeight
}
