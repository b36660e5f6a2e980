/*
 * Singleton holding one shared easing curve and one default spring configuration.
 */
package obfuscated

object SharedTokens {

    val primaryEasing: EasingCurve = EasingCurve()

    val defaultSpring: SpringConfig = SpringConfig()
}
