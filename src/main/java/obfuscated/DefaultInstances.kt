package obfuscated

/**
 * Holds a shared [InstanceHolder].
 */
@DataClassAnnotation
object DefaultInstances {

    /**
     * Created once when the object is first used and shared by every caller.
     */
    val defaultInstance: InstanceHolder = InstanceHolder()
}
