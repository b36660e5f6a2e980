package obfuscated

/**
 * Singleton holding one SharedComponent, created when the object is initialized.
 */
@DataClassAnnotation
object SharedInstances {

    val component = SharedComponent()
}
