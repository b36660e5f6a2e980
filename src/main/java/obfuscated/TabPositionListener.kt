package obfuscated

import kotlin.jvm.functions.Function1

@ClassMarker
class TabPositionListener protected constructor() : Function1<LayoutScope, Unit> {
	/**
	 * Starts null; invoke neither reads nor writes it.
	 */
	internal var currentTabPosition: TabPosition? = null

	/**
	 * invoke has no effect, whatever scope it is given.
	 */
	override fun invoke(layoutScope: LayoutScope) {
		// Nothing to do for this scope.
	}
}
