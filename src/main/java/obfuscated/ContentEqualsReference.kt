/*
 * Function reference object that compares a snapshot's text with a character sequence by content.
 * It keeps no state, so it exposes one shared INSTANCE.
 */
package obfuscated

internal class ContentEqualsReference :
    FunctionReferenceBase(2, TextSnapshot::class.java, "contentEquals", "contentEquals(Ljava/lang/CharSequence;)Z", 0),
    TwoArgFunction<TextSnapshot, CharSequence, Boolean> {

    override fun invoke(p1: TextSnapshot, p2: CharSequence): Boolean {
        return StringUtils.contentEquals(p1.text, p2)
    }

    companion object {
        @JvmField
        val INSTANCE = ContentEqualsReference()
    }
}
