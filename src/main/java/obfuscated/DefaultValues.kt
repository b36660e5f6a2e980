package obfuscated

@DataClassAnnotation
object DefaultValues {

    /**
     * Single shared instances, created when the object is first used.
     */
    val timeout = DefaultTimeout()

    val padding = DefaultPadding()
}
