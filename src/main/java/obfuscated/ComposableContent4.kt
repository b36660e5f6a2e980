/*
 * Draws a form screen inside one padded, scrollable layout node and fills it from screenState in a
 * fixed order: header, actions, fields, then three inputs. The modifier, measure policy, locals
 * and key hash are set on the node before any section is emitted. Seven focus requesters are
 * remembered together and passed to the sections, and onEvent reaches every section that takes a
 * callback.
 */
package obfuscated

import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import unnamed.NodeKeyUpdater

@ClassMarker()
internal class ComposableContent(
    @JvmField val context: Context,
    @JvmField val onEvent: (Any?) -> Unit,
    @JvmField val screenState: FormScreenState,
    @JvmField val scrollPosition: ScrollPosition,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Masking with 0xb keeps bits 0, 1 and 3, so changed values 2 or 6 both give 2; if
        // composer.u() is also true, only composer.y() runs and nothing below is emitted.
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.y()
        } else {
            val fill: FillElement = androidx.compose.foundation.layout.o0.c
            Modifier.W(fill)
            val dimensions = AppDimensions.current
            val horizontalPadding = dimensions.horizontalPadding
            // The fill element gets horizontalPadding at start and end, no top padding and
            // bottomPadding below, and is then made scrollable with scrollPosition.
            val modifier = ScrollModifiers.scroll(
                androidx.compose.foundation.layout.g0.j(
                    fill,
                    horizontalPadding,
                    0.0f,
                    horizontalPadding,
                    dimensions.bottomPadding,
                    2
                ),
                scrollPosition,
                true
            )
            val arrangement = androidx.compose.foundation.layout.e.d
            val measurePolicy = androidx.compose.foundation.layout.o.a(
                arrangement,
                AlignmentValues.Defaults.columnStart,
                composer,
                0
            )
            val keyHash = composer.z().hashCode()
            val locals = composer.C()
            val materialized = androidx.compose.ui.f.c(composer, modifier)
            val factory = UiNodeOps.Setters.factory
            // If w() returns null, ComposeChecks.invalidApplier runs first and a
            // NullPointerException is then thrown, so nothing is emitted.
            if (composer.w() == null) {
                ComposeChecks.invalidApplier()
                throw NullPointerException()
            }
            composer.t()
            if (composer.o()) {
                composer.x(factory)
            } else {
                composer.E()
            }
            NodeUpdater.set(composer, measurePolicy, UiNodeOps.Setters.setMeasurePolicy)
            NodeUpdater.set(composer, locals, UiNodeOps.Setters.setLocals)
            val setKeyHash = UiNodeOps.Setters.setKeyHash
            // The key hash is written only when o() is true or the stored h() differs from it.
            if (composer.o() || composer.h() != keyHash) {
                NodeKeyUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materialized, UiNodeOps.Setters.setModifier)
            // The requesters are handed out by position: the first four go to fields and the
            // fifth, sixth and seventh go to the three inputs, so reordering them changes which
            // input gets which.
            val requesters = FocusRequesters.rememberGroup(androidx.compose.ui.focus.u.b, composer)
            val first = requesters.first.value as androidx.compose.ui.focus.u
            val second = requesters.second.value as androidx.compose.ui.focus.u
            val third = requesters.third.value as androidx.compose.ui.focus.u
            val fourth = requesters.fourth.value as androidx.compose.ui.focus.u
            val fifth = requesters.fifth.value as androidx.compose.ui.focus.u
            val sixth = requesters.sixth.value as androidx.compose.ui.focus.u
            val seventh = requesters.seventh.value as androidx.compose.ui.focus.u
            val state = screenState
            FormSections.header(state.header, composer, 0)
            val callback = onEvent
            val action = SectionCallback(callback, context, 0)
            FormSections.actions(state.actions, action, composer, 0)
            FormSections.fields(state.fields, first, second, third, fourth, callback, composer, 8)
            FormSections.primaryInput(state, fifth, callback, composer, 8)
            FormSections.secondaryInput(state, sixth, callback, composer, 8)
            FormSections.tertiaryInput(state, seventh, callback, composer, 8)
            composer.M()
        }
    }
}
