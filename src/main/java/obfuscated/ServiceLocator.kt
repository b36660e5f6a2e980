/*
 * Singleton of shared instances; LocatorSetup runs after themeColors and before locatorEntry, in
 * declaration order.
 */
package obfuscated

@DataClassAnnotation
object ServiceLocator {
    @JvmField
    val themeColors: ThemeColors2 = ThemeColors2()

    init {
        LocatorSetup()
    }

    @JvmField
    val locatorEntry: LocatorEntry = LocatorEntry()
}
