package obfuscated

/**
 * A marker the dependency graph's classes carry (CommunicationSettingsRepository); it has no
 * effect at run time.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class BindingMarker
