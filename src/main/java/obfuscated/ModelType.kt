package obfuscated

/** Marks a domain model type the app maps API data into; it carries no behaviour. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ModelType
