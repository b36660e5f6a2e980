/*
 * Builds a single descriptor once from the list's serial name and returns it from d().
 */
package obfuscated

@WR7
object CharSequenceListSerializer : W54<List<CharSequence>> {
    val descriptor: Pp7 = Vp7.b(
        "kotlin.collections.List<kotlin.CharSequence>"
    )

    override fun d(): Np7 = descriptor
}
