/*
 * Runs two async blocks in the caller's scope, optionally opens the option named in saved state,
 * and publishes the resulting settings state.
 */
package obfuscated

import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.loadOptionsData(viewModel: OptionsViewModel) {
    val first = CoroutineLauncher.launchAsync(this, EmptyBlock(viewModel, null))
    val second = CoroutineLauncher.launchAsync(this, SecondBlock(viewModel, null))
    // Both blocks run concurrently; the first only has to finish, while the second yields the
    // SettingsState.
    first.await()
    val hp = second.await() as SettingsState
    val value = viewModel.optionGroups.value as List<*>
    if (value.isNotEmpty()) {
        val list = ArrayList<Any?>()
        for (xa in value as Iterable<*>) {
            list.addAll((xa as OptionGroup).availableOptions)
        }
        val s = viewModel.savedStateHandle.get<String>("optionId")
        if (s != null && s.isNotEmpty()) {
            // Only the id before the first comma counts, so "42,7" looks up "42".
            val s1 = s.split(",").first()
            var o2: Any? = null
            for (o0 in list) {
                val eu = o0 as AvailableOption
                if (eu.id != s1) {
                    continue
                }
                val l = eu.type
                // A matching id is taken only when its type is non-null and supported; otherwise
                // the search goes on, and no match shows the not-available message.
                if (l != null && OptionRules.supportedTypes.contains(l)) {
                    o2 = o0
                    break
                }
            }
            val eu = o2 as AvailableOption?
            if (eu == null) {
                viewModel.messages.show(de.talvovio.meincongstar.R.string.option_not_available, "options")
            } else {
                viewModel.openOption(hp, eu)
            }
        }
    }
    // settingsState is set after openOption, and the empty check rereads optionGroups, navigating
    // up when there are none.
    viewModel.settingsState.value = hp
    if ((viewModel.optionGroups.value as List<*>).isEmpty()) {
        viewModel.messages.show(de.talvovio.meincongstar.R.string.option_management_not_available, "contract")
        NavigationHelper.navigateUp(viewModel.navigator)
    }
}
