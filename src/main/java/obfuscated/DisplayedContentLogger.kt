/*
 * Builds an update log message from parent's logTag; parent must be assigned before invoke.
 */
package obfuscated

internal class DisplayedContentLogger protected constructor() : LambdaBase<String>(0), () -> String {
    lateinit var parent: ParentSizeAwareLayout
    override fun invoke(): String {
        return "onUpdate: displayed content ${parent.logTag}"
    }
}
