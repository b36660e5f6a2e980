/*
 * Composable lambda that emits a button row's contents in order: an optional leading icon, the
 * label, then an optional trailing icon. Each part is wrapped in a provider that sets the local
 * content color from colors, choosing the enabled or disabled variant by enabled.
 */
package obfuscated

import androidx.compose.runtime.Composer

internal class ButtonContentLambda2(
    val leadingIcon: TwoArgFunction<Composer, Int, Unit>?,
    val colors: ContentColorSet, val enabled: Boolean, val trailingIcon: TwoArgFunction<Composer, Int, Unit>?, thisRow: ModifierFactory4, val text: TwoArgFunction<Composer, Int, Unit>) : LambdaBase<Unit>(0x2), TwoArgFunction<Composer, Int, Unit> {
    val thisRow: HorizontalScope = thisRow

    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 0x2 and composer.u() returns true, only
        // composer.y() runs and none of the three parts is emitted.
        if ((changed and 0x3) == 0x2 && composer.u()) {
            composer.y()
        } else {
            // The O and G calls enclose only the leading-icon block, the part that appears only
            // when leadingIcon is non-null.
            composer.O(1264683960)
            val leadingIcon = this.leadingIcon
            if (leadingIcon != null) {
                val localColor = ContentColorLocals.localContentColor
                val rd = this.colors
                androidx.compose.runtime.g.a(CommonUtils.provides(if (this.enabled) rd.leadingIconColor else rd.disabledLeadingIconColor, localColor),
                    ComposableLambdaFactory.create(2035552199, composer, LeadingIconContent(leadingIcon)),
                    composer, 0x38)
            }
            composer.G()
            val localColor = ContentColorLocals.localContentColor
            val rd = this.colors
            // The label content also receives the row scope and both icons, not only the text.
            androidx.compose.runtime.g.a(CommonUtils.provides(if (this.enabled) rd.contentColor else rd.disabledContentColor, localColor),
                ComposableLambdaFactory.create(-1728894036, composer, LabelContent(this.thisRow, this.leadingIcon, this.trailingIcon, this.text)),
                composer, 0x38)
            val trailingIcon = this.trailingIcon
            if (trailingIcon != null) {
                val rd4 = this.colors
                // Reuses localColor from the label block, which is the same
                // ContentColorLocals.localContentColor key.
                androidx.compose.runtime.g.a(CommonUtils.provides(if (this.enabled) rd4.trailingIconColor else rd4.disabledTrailingIconColor, localColor),
                    ComposableLambdaFactory.create(580312062, composer, TrailingIconContent(trailingIcon)),
                    composer, 0x38)
            }
        }
    }
}
