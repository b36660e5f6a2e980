/*
 * Captures every argument of a SearchBarHolder.inputField call, so the call can be replayed later
 * as a composable lambda that takes a Composer and an int. Each invoke forwards the stored values
 * together with the Composer it receives.
 */
package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import kotlin.jvm.functions.Function1

internal class SearchBarContentWrapper(
	val searchBar: SearchBarHolder,
	val query: String,
	val onQueryChange: Function1<String, Unit>,
	val onSearch: Function1<String, Unit>,
	val expanded: Boolean,
	val onExpandedChange: Function1<Boolean, Unit>,
	val modifier: Modifier,
	val enabled: Boolean,
	val placeholder: Function2<Composer?, Int, Unit>?,
	val leadingIcon: Function2<Composer?, Int, Unit>?,
	val trailingIcon: Function2<Composer?, Int, Unit>?,
	val colors: InputFieldColors,
	val interactionSource: InputInteractionSource?,
	val changed: Int,
	val changed1: Int,
	val default: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

	override fun invoke(composer: Composer?, intValue: Int) {
		// changed is ORed with 1 before updateChangedFlags, which sets its lowest bit. changed1
		// goes through updateChangedFlags unchanged, and default is passed as captured. The
		// intValue argument is not forwarded.
		searchBar.inputField(
			query,
			onQueryChange,
			onSearch,
			expanded,
			onExpandedChange,
			modifier,
			enabled,
			placeholder,
			leadingIcon,
			trailingIcon,
			colors,
			interactionSource,
			composer,
			ComposeBits.updateChangedFlags(changed or 1),
			ComposeBits.updateChangedFlags(changed1),
			default
		)
	}
}
