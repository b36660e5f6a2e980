/*
 * Builds the bottom bar and "more" sheet UI state from the navigation controller and the selected
 * contract. Construction registers the instance as key and destination listener, and each callback
 * copies the new current key or back stack into a state flow. combineStates merges those flows
 * with sheet visibility and contract-derived values into navItems and sheetState. UI events return
 * through handleBottomBarEvent and handleBottomSheetEvent, which either navigate through
 * navController or toggle sheet visibility. Listener registration lasts until detach, which
 * onCleared calls.
 */
package de.talvovio.meincongstar.core.ui.bottomnavigation

import de.talvovio.libs.navigation.NavController
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.models.contracts.SelectedContractRepository
import de.talvovio.meincongstar.core.models.oauth.AuthModel
import de.talvovio.meincongstar.core.util.combineStates
import de.talvovio.meincongstar.core.util.mapFlow
import kotlinx.coroutines.flow.MutableStateFlow
import obfuscated.BackStackEntry
import obfuscated.BottomBarUiState
import obfuscated.DarkThemeCheck
import javax.inject.Inject
import obfuscated.DestinationChangedListener
import obfuscated.Logger
import obfuscated.NavRoute
import obfuscated.NavigationKeyListener
import obfuscated.SelectStack
import obfuscated.combine
import androidx.lifecycle.ViewModel

class BottomNavigationViewModel @Inject internal constructor(
    selectedContractRepository: SelectedContractRepository,
    val authModel: AuthModel,
    val navController: NavController,
) : ViewModel(), NavigationKeyListener, DestinationChangedListener {

    init {
        navController.keyListeners.add(this)
        navController.destinationListeners.add(this)
    }

    private val pendingNavigationState = MutableStateFlow<PendingNavigation>(PendingNavigation.None)
    /**
     * Seeded from the controller's current key and back stack so the state is correct before the
     * first callback arrives.
     */
    private val currentKeyState = MutableStateFlow<String>(navController.currentKey)
    private val stackState = MutableStateFlow(navController.currentBackStack)
    private val sheetVisibleState = MutableStateFlow(false)

    private val selectedContract = selectedContractRepository.observeContract()
    /**
     * Only an exact true counts, so a null contract, a null mgm or a null flag all give false.
     */
    private val mgm2Enabled = selectedContract.mapFlow { contract ->
        contract?.mgm?.available == true
    }
    private val partnerCardLink = selectedContract.mapFlow { contract ->
        contract?.orderInfo?.url
    }

    /**
     * Recomputed whenever either contract-derived flow emits; the link value itself is ignored.
     */
    private val _bottomSheetItemIsSelected = combineStates(mgm2Enabled, partnerCardLink) { enabled, _ ->
        sheetItems(enabled).any { it.isSelected }
    }

    val navItems =
        combineStates(currentKeyState, sheetVisibleState, _bottomSheetItemIsSelected, stackState) {
                currentKey,
                sheetVisible,
                bottomSheetItemSelected,
                stack,
            ->
            val bottomBarItems =
                BOTTOM_BAR_ITEMS.map {
                    // Example: with key "contract", the sheet hidden and no sheet item selected,
                    // only the contract tab is selected; opening the sheet deselects all three
                    // tabs.
                    it.copy(isSelected = currentKey == it.key && !bottomSheetItemSelected && !sheetVisible)
                }
            // The separator shows exactly when no tab can be selected, that is, while the sheet is
            // open or a sheet item is selected. An empty stack, or one holding only overlays,
            // gives lastOrNull null and hides the bar.
            BottomBarUiState(
                bottomBarItems + listOf(
                    NavigationItem.Separator(isVisible = bottomSheetItemSelected || sheetVisible),
                ),
                // The bar shows while the top screen (overlays aside) asks for it.
                visible = stack.lastOrNull { !it.isOverlay }?.screen?.value?.isBottomBarVisible == true)
        }

    /** A tab shows its own back stack from its first screen; More opens or closes the sheet. */
    fun handleBottomBarEvent(event: BottomBarEvent) {
        // Example: route "contract" selects that stack and navigates to NavRoute("/contract",
        // null).
        when (event) {
            is BottomBarEvent.Content ->
                navController.navigate(combine(SelectStack(event.route), NavRoute("/${event.route}", null)))
            is BottomBarEvent.BottomSheet -> sheetVisibleState.value = event.visible
        }
    }

    /** A sheet entry opens its route on the current stack; the sheet closes once hidden. */
    fun handleBottomSheetEvent(event: BottomSheetEvent) {
        when (event) {
            is BottomSheetEvent.ItemClicked -> navController.navigate(event.key)
            // Dismiss only hides the sheet and never navigates.
            BottomSheetEvent.Dismiss -> sheetVisibleState.value = false
        }
    }

    val sheetState =
        combineStates(mgm2Enabled, partnerCardLink, sheetVisibleState) {
                mgm2Enabled,
                _,
                bottomSheetVisible,
            ->
            RecommendationUiState(
                items = sheetItems(mgm2Enabled),
                isVisible = bottomSheetVisible
            )
        }

    /**
     * Works on a fresh copy so SHEET_ITEMS stays unchanged across calls.
     */
    private fun sheetItems(mgm2Enabled: Boolean): List<NavigationItem.Item> {
        val sheetItems = mutableListOf<NavigationItem.Item>()
        sheetItems.addAll(SHEET_ITEMS)
        if (mgm2Enabled) {
            // Index 2 places the entry between "service" and "settings", giving activate_sim_card,
            // service, start_recommendation, settings.
            sheetItems.add(
                2, NavigationItem.Item(
                    key = "start_recommendation",
                    drawableRes = R.drawable.ic_recommend,
                    selectedDrawableRes = R.drawable.ic_recommend,
                    label = R.string.recommend,
                    isSelected = false,
                    trailingIconRes = null
                )
            )
        }

        // The external-link icon is used only when DarkThemeCheck reports enabled; otherwise the
        // trailing icon is null.
        val trailingIcon = if (DarkThemeCheck.isEnabled()) {
            R.drawable.fair_external_link
        } else null
        return sheetItems.map {
            // Only the activate_sim_card entry gets the trailing icon; every other item passes
            // through as it is.
            if (it.key == "activate_sim_card")
                it.copy(trailingIconRes = trailingIcon) else it
        }
    }

    override fun onKeyChanged(currentKey: String) {
        Logger.log("After stack key change, new key is $currentKey")
        // Feeds navItems, which compares this key against each tab key.
        currentKeyState.value = currentKey
    }

    @Suppress("UNCHECKED_CAST")
    override fun merge(
        oldStack: List<*>,
        newStack: List<*>,
        stackMap: java.util.LinkedHashMap<*, *>
    ) {
        Logger.log("After back stack change, new stack is $newStack")
        // Because of erasure the cast checks only that the value is a List, so an element of
        // another type fails later, when navItems reads it as a BackStackEntry.
        stackState.value = newStack as List<BackStackEntry>
    }

    fun detach() {
        // Removes both registrations made in init so the controller stops calling back into a
        // cleared instance.
        navController.keyListeners.remove(this)
        navController.destinationListeners.remove(this)
    }

    override fun onCleared() = detach()


    private sealed class PendingNavigation {
        data object NavigateToWebPrepaidActivation : PendingNavigation()
        data object None : PendingNavigation()
    }

    companion object {
        /**
         * The tab keys must match the keys the controller reports through onKeyChanged for a tab
         * to show as selected.
         */
        val BOTTOM_BAR_ITEMS = listOf(
            NavigationItem.Item(
                key = "dashboard",
                drawableRes = R.drawable.ic_dashboard_fair_filled,
                selectedDrawableRes = R.drawable.ic_dashboard_fair,
                label = R.string.bottombar_dashboard,
                isSelected = false,
                trailingIconRes = null
            ),
            NavigationItem.Item(
                key = "contract",
                drawableRes = R.drawable.ic_contract_fair_filled,
                selectedDrawableRes = R.drawable.ic_contract_fair,
                label = R.string.bottombar_contract,
                isSelected = false,
                trailingIconRes = null
            ),
            NavigationItem.Item(
                key = "profile",
                drawableRes = R.drawable.ic_profile_fair_filled,
                selectedDrawableRes = R.drawable.ic_profile_fair,
                label = R.string.bottombar_profile,
                isSelected = false,
                trailingIconRes = null
            )
        )
        /**
         * Base sheet entries in display order; sheetItems may insert one more and set a trailing
         * icon.
         */
        val SHEET_ITEMS = listOf(
            NavigationItem.Item(
                key = "activate_sim_card",
                drawableRes = R.drawable.ic_add_sim,
                selectedDrawableRes = R.drawable.ic_add_sim,
                label = R.string.activate_prepaid_card,
                isSelected = false,
                trailingIconRes = null
            ),
            NavigationItem.Item(
                key = "service",
                drawableRes = R.drawable.ic_help_and_service,
                selectedDrawableRes = R.drawable.ic_help_and_service,
                label = R.string.service_title_drawer,
                isSelected = false,
                trailingIconRes = null
            ),
            NavigationItem.Item(
                key = "settings",
                drawableRes = R.drawable.ic_settings,
                selectedDrawableRes = R.drawable.ic_settings,
                label = R.string.settings_title,
                isSelected = false,
                trailingIconRes = null
            )
        )
    }
}
