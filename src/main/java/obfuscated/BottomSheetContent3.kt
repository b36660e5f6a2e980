/*
 * Composable function object that emits an outer layout node, nests a second node inside it, and
 * places two BottomSheetRows items in the inner one. invoke can return before emitting anything,
 * depending on the change mask i and a composer check. Both nodes are set up in the same order:
 * applier check, a call to x with the node factory or to E, then measure policy, local map, key
 * hash and modifier. The first row's click action is kept in the composition and reused while
 * onAction is unchanged, but the second row's action is rebuilt on every call. Both rows share
 * scope, sheetScope and one flags value.
 */
package obfuscated

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import unnamed.KeyHashUpdater

@ClassMarker
internal class BottomSheetContent3(
	val scope: CoroutineScope,
	val sheetScope: SheetScope,
	val onAction: (Any?) -> Unit,
	val context: Context,
) : (Composer, Int) -> Unit {
	override fun invoke(composer: Composer, i: Int) {
		// Mask 11 is binary 1011, so this keeps bits 0, 1 and 3 and requires exactly bit 1 to be
		// set: i = 2 or 6 passes, while i = 3 or 10 does not. Only then is composer.u() consulted,
		// and if it is also true the method returns after composer.y() without emitting either
		// node.
		if ((i and 11) == 2 && composer.u()) {
			composer.y()
			return
		}

		val modifier = androidx.compose.animation.G.a(Modifier, null, 3)
		val bottomCenter = AlignmentValues.boxAlignment
		val rememberBox = androidx.compose.foundation.layout.j.d(bottomCenter, false)
		// This hash is compared with composer.h() in the key-hash step below, and the update runs
		// only when composer.o() is true or the two values differ.
		val cache1 = composer.z().hashCode()
		val localMap = composer.C()
		val materialize: Modifier = androidx.compose.ui.f.c(composer, modifier)
		val set = UiNodeOps.createNode
		// Nodes can only be emitted while an applier is present.
		if (composer.w() == null) {
			// The throw ends the branch even if invalidApplier returns normally, so node setup
			// never continues without an applier.
			ComposeErrors.invalidApplier()
			throw NullPointerException()
		}
		composer.t()
		if (composer.o()) {
			composer.x(set)
		} else {
			composer.E()
		}
		// For each node the setters run in a fixed order: measure policy, local map, key hash when
		// needed, then the modifier computed for that node.
		ComposerUpdater.set(composer, rememberBox, UiNodeOps.setMeasurePolicy)
		ComposerUpdater.set(composer, localMap, UiNodeOps.setLocalMap)
		if (composer.o() || composer.h() != cache1) {
			KeyHashUpdater.update(cache1, composer, cache1, UiNodeOps.setKeyHash)
		}
		ComposerUpdater.set(composer, materialize, UiNodeOps.setModifier)
		val center = androidx.compose.foundation.layout.e.d
		val rememberColumn = androidx.compose.foundation.layout.o.a(center, AlignmentValues.columnAlignment, composer, 0)
		val cache2 = composer.z().hashCode()
		val column = composer.C()
		val materialize2: Modifier = androidx.compose.ui.f.c(composer, Modifier)
		if (composer.w() == null) {
			ComposeErrors.invalidApplier()
			throw NullPointerException()
		}
		composer.t()
		// The inner node reuses the same createNode factory held in set.
		if (composer.o()) {
			composer.x(set)
		} else {
			composer.E()
		}
		ComposerUpdater.set(composer, rememberColumn, UiNodeOps.setMeasurePolicy)
		ComposerUpdater.set(composer, column, UiNodeOps.setLocalMap)
		if (composer.o() || composer.h() != cache2) {
			KeyHashUpdater.update(cache2, composer, cache2, UiNodeOps.setKeyHash)
		}
		ComposerUpdater.set(composer, materialize2, UiNodeOps.setModifier)
		val privacyLabel = StringResources.load(de.talvovio.meincongstar.R.string.bottom_sheet_privacy, composer)
		composer.O(-1600755468)
		val onAction = this.onAction
		val changed = composer.N(onAction)
		var onPrivacyClick = composer.h()
		// A new SheetAction is built and stored through H only when N reports that onAction
		// changed or h returns Composer.a.b. Otherwise the value read from h is used as it is, so
		// a stable onAction keeps the same click object across calls.
		if (changed || onPrivacyClick == Composer.a.b) {
			onPrivacyClick = SheetAction(12, onAction)
			composer.H(onPrivacyClick)
		}
		val privacyAction = onPrivacyClick as Function0<*>
		composer.G()
		// shl and or share precedence and group left to right, giving ($stable shl 12) or 0x1180.
		// A $stable of 0 or 1 yields 0x1180, because bit 12 is already set, while 2 yields 0x3180.
		val flags = SheetScope.`$stable` shl 12 or 0x1180
		BottomSheetRows.item(
			privacyLabel,
			de.talvovio.meincongstar.R.drawable.ic_file,
			"web login show privacy policy",
			scope,
			sheetScope,
			privacyAction,
			composer,
			flags,
		)
		BottomSheetRows.item(
			StringResources.load(de.talvovio.meincongstar.R.string.login_dropdown_cancel_contracts, composer),
			de.talvovio.meincongstar.R.drawable.fair_external_link,
			"web login terminate contract",
			scope,
			sheetScope,
			SheetContextAction(onAction, context, 4),
			composer,
			flags,
		)
		// Called twice, once for each of the two t calls made above.
		composer.M()
		composer.M()
	}
}
