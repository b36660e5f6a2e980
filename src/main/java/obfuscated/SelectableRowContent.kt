/*
 * Composable body for a selectable row. It hands the modifier, the selected flag, the interaction
 * source, the enabled flag, a selectable role and onClick to a selection helper. It then creates
 * or reuses a layout node whose measure policy comes from a vertical alignment. The measure
 * policy, local map, key hash and modifier setters run after the node is created or reused and
 * before content is invoked inside it.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

@GeneratedMarker
internal class SelectableRowContent(val modifier: Modifier, val selected: Boolean, val interactionSource: InteractionHandle, val enabled: Boolean, val onClick: () -> Unit, val content: ComposableLambda) : Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, i: Int) {
        // (i and 3) != 2 is true unless the low two bits are exactly 2. For example, i = 2 gives
        // false, while 0 or 3 give true.
        if (composer.F(i and 1, (i and 3) != 2)) {
            val roleValue = RoleType.selectableRole
            val role = RoleType(roleValue)
            val source = this.interactionSource
            val onClick = this.onClick
            val modifier0 = androidx.compose.foundation.layout.o0.d(androidx.compose.foundation.selection.b.a(this.modifier, this.selected, null, source, this.enabled, role, onClick), 1.0f)
            val verticalAlignment = Alignment.rowVerticalAlignment
            val measurePolicy = androidx.compose.foundation.layout.o.a(androidx.compose.foundation.layout.e.f, verticalAlignment, composer, 54)
            val keyHash = composer.I()
            val localMap = composer.C()
            val modifier1 = androidx.compose.ui.f.c(composer, modifier0)
            val factory = ComposeNode.factory
            // A null result calls InvalidApplierThrower.fail and then throws, so no node is
            // created.
            if (composer.w() == null) {
                InvalidApplierThrower.fail()
                throw NullPointerException()
            } else {
                composer.t()
                if (composer.o()) {
                    composer.x(factory)
                } else {
                    composer.E()
                }
                NodeUpdater.set(composer, measurePolicy, ComposeNode.measurePolicySetter)
                NodeUpdater.set(composer, localMap, ComposeNode.localMapSetter)
                val keyHashSetter = ComposeNode.keyHashSetter
                // The key hash is written only when composer.o returns true or composer.h differs
                // from keyHash.
                if (composer.o() || composer.h() != keyHash) {
                    unnamed.KeyHashUpdater.apply(keyHash, composer, keyHash, keyHashSetter)
                }
                NodeUpdater.set(composer, modifier1, ComposeNode.modifierSetter)
                // content receives AnimatedEntryScope as its scope and 6 as its flag value.
                this.content.invoke(AnimatedEntryScope, composer, 6)
                composer.M()
            }
        } else {
            composer.y()
        }
    }
}
