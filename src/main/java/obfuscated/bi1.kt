/*
 * Supplies a stateless function that returns null for every LabelItem given.
 */
package obfuscated

internal object NullLabelFunction : LambdaBase<CharSequence?>(1), Function1<LabelItem, CharSequence?> {
    override fun invoke(item: LabelItem): CharSequence? = null
}
