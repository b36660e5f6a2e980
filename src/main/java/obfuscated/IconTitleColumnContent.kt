/*
 * Composable body that wraps the title slot in one layout node. It pads and aligns a modifier
 * within the column, applies a top-start measure policy, composition locals, key hash and modifier
 * through NodeUpdater, then invokes the title as content. The icon is never drawn here; it only
 * picks the title's horizontal alignment.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

@GeneratedMarker
internal class IconTitleColumnContent(
	thisColumn: ColumnScopeInstance,
	private val icon: Function2<Composer, Int, Unit>?,
	private val title: Function2<Composer, Int, Unit>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
	private val thisColumn: ColumnAlignScope = thisColumn

	override fun invoke(composer: Composer, changed: Int) {
		// When the low two bits of changed equal 2 and composer.u() returns true, only
		// composer.y() runs and none of the node setup happens.
		if ((changed and 3) == 2 && composer.u()) {
			composer.y()
		} else {
			val column: ColumnAlignScope = thisColumn
			val modifier: Modifier = androidx.compose.foundation.layout.g0.e(Modifier.T2, DialogPaddings.titlePadding)
			// With no icon the title sits at the start edge; with an icon it is centred.
			val titleAlignment = if (icon == null) {
				Alignments.Companion.horizontalStart
			} else {
				Alignments.Companion.horizontalCenter
			}
			val alignedModifier: Modifier = column.align(modifier, titleAlignment)
			val content = title
			val measurePolicy = androidx.compose.foundation.layout.j.d(Alignments.Companion.topStart, false)
			val compositeKeyHash: Int = composer.I()
			val localMap = composer.C()
			val materializedModifier: Modifier = androidx.compose.ui.f.c(composer, alignedModifier)
			val nodeFactory = UiNodeSetters.Companion.nodeFactory
			// A null from composer.w() is followed by ComposeErrors.invalidApplier() and a thrown
			// NullPointerException, so no node is set up.
			if (composer.w() == null) {
				ComposeErrors.invalidApplier()
				throw NullPointerException()
			}
			composer.t()
			if (composer.o()) {
				composer.x(nodeFactory)
			} else {
				composer.E()
			}
			NodeUpdater.set(composer, measurePolicy, UiNodeSetters.Companion.setMeasurePolicy)
			NodeUpdater.set(composer, localMap, UiNodeSetters.Companion.setCompositionLocals)
			val setCompositeKeyHash = UiNodeSetters.Companion.setCompositeKeyHash
			if (composer.o() || composer.h() != compositeKeyHash) {
				unnamed.KeyHashUpdater.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
			}
			NodeUpdater.set(composer, materializedModifier, UiNodeSetters.Companion.setModifier)
			ContentInvoker.invokeContent(0, composer, content)
		}
	}
}
