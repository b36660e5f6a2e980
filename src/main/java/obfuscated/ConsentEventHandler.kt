/*
 * Handles each CommunicationSettingsEvent by changing state on the bound
 * CommunicationSettingsViewModel receiver or launching work in its view-model scope. Save and
 * reject events both log content groups, set selectedVersion from consentInfo and launch a
 * coroutine block. Switch changes rebuild the switch list inside a compare-and-set retry loop.
 * Confirm, dismiss and revoke events run blocks prepared against confirmState or permissionState,
 * each with its own error handler. Link events either start revoke or open a URL, and Close clears
 * pendingNavigation and pops the nav controller.
 */
package obfuscated

import android.content.Context

internal class ConsentEventHandler(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), kotlin.jvm.functions.Function1<CommunicationSettingsEvent, Unit> {

    override fun invoke(event: CommunicationSettingsEvent) {
        // The cast throws ClassCastException if the bound receiver is not a
        // CommunicationSettingsViewModel.
        val receiver = this.receiver as CommunicationSettingsViewModel
        val isSaveEvent = event == CommunicationSettingsEvent.SaveConsents
        val consentInfo = receiver.consentInfo
        val selectedVersion = receiver.selectedVersion
        val isLoading = receiver.isLoading
        val switches = receiver.switches
        val tracker = receiver.analyticsTracker
        val contentGroups = receiver.contentGroups
        if (isSaveEvent) {
            // Appends "Einwilligungen" and then "aktuelle-version" to the existing content groups,
            // so the sent list keeps that order after the receiver's own groups.
            AnalyticsTracker.sendContentGroupsOnly(
                tracker,
                CollectionUtils.plus(
                    CollectionUtils.plus(
                        contentGroups,
                        "Einwilligungen"
                    ),
                    "aktuelle-version"
                )
            )
            var current: List<SwitchState>
            var updated: ArrayList<SwitchState>
            // Retry until the switch list is swapped atomically.
            do {
                // A new list is built from this snapshot on each pass. If another writer replaces
                // switches before compareAndSet, the loop reads the list again, so no concurrent
                // change is lost.
                current = switches.value
                updated = ArrayList(CollectionUtils.collectionSizeOrDefault(current, 10))
                for (jf in current) {
                    // Saving clears every switch, whatever its earlier checked value.
                    updated.add(SwitchState.withChecked(jf, false))
                }
            } while (!switches.compareAndSet(current, updated))
            // Set before the save block is launched, so loading shows while it runs.
            isLoading.value = true
            val value = consentInfo.value
            // A null consentInfo leaves selectedVersion null.
            selectedVersion.value = value?.currentVersion
            CoroutineLauncher.launch(ViewModelScope.get(receiver), null, null, SaveConsentsBlock(receiver, null), 3)
        } else if (event == CommunicationSettingsEvent.ConfirmSave) {
            val t = PermissionUtils.prepare(receiver.confirmState, ShowConfirmBlock(receiver, null))
            t.onError = CommunicationSettingsErrorHandler(receiver, null)
            t.launch(ViewModelScope.get(receiver), false)
        } else if (event == CommunicationSettingsEvent.RejectConsents) {
            AnalyticsTracker.sendContentGroupsOnly(
                tracker,
                CollectionUtils.plus(
                    CollectionUtils.plus(
                        contentGroups,
                        "Einwilligungen"
                    ),
                    "bewilligte-version"
                )
            )
            // Unlike save, reject sets loading to false before it launches its block.
            isLoading.value = false
            val value = consentInfo.value
            // Reject selects the granted version, while save selects the current version.
            selectedVersion.value = value?.grantedVersion
            CoroutineLauncher.launch(ViewModelScope.get(receiver), null, null, RejectConsentsBlock(receiver, null), 3)
        } else {
            val isDismissConfirm = event == CommunicationSettingsEvent.DismissConfirm
            val permissionState = receiver.permissionState
            if (isDismissConfirm) {
                val t = PermissionUtils.prepare(permissionState, DismissBlock(receiver, null))
                t.onError = DismissCallback(receiver, null)
                t.launch(ViewModelScope.get(receiver), false)
            } else if (event is CommunicationSettingsEvent.SwitchToggled) {
                var current: List<SwitchState>
                var updated: ArrayList<SwitchState>
                do {
                    current = switches.value
                    updated = ArrayList(CollectionUtils.collectionSizeOrDefault(current, 10))
                    for (jf in current) {
                        var item = jf
                        // Only switches whose key equals the event key take the new checked value.
                        // If no key matches, an equal list is still swapped in.
                        if (jf.key == event.key) {
                            item = SwitchState.withChecked(jf, event.checked)
                        }
                        updated.add(item)
                    }
                } while (!switches.compareAndSet(current, updated))
            } else {
                val isClear = event == CommunicationSettingsEvent.ClearSelection
                val pendingNavigation = receiver.pendingNavigation
                if (isClear) {
                    pendingNavigation.value = null
                } else if (event is CommunicationSettingsEvent.OpenLink) {
                    val url = event.url
                    // This exact string starts the same revoke flow as RevokeConfirm instead of
                    // opening a URL.
                    if (url == "action:revokeUwg") {
                        val t = PermissionUtils.prepare(permissionState, RevokeBlock(receiver, null))
                        t.onError = RevokeCallback(receiver, null)
                        t.launch(ViewModelScope.get(receiver), false)
                    } else {
                        // A URL starting with "mailto:" goes through openUrl. Every other URL
                        // opens in a custom tab.
                        val isMailto = StringUtils.startsWith(url, "mailto:", false)
                        val urlLauncher = receiver.urlLauncher
                        val context: Context = event.context
                        if (isMailto) {
                            urlLauncher.openUrl(context, url, null)
                        } else {
                            urlLauncher.openCustomTab(context, url, null)
                        }
                    }
                } else if (event == CommunicationSettingsEvent.DismissConfirmAlt) {
                    // Runs the same dismiss block and error handler as DismissConfirm.
                    val t = PermissionUtils.prepare(permissionState, DismissBlock(receiver, null))
                    t.onError = DismissCallback(receiver, null)
                    t.launch(ViewModelScope.get(receiver), false)
                } else if (event == CommunicationSettingsEvent.RevokeConfirm) {
                    val t = PermissionUtils.prepare(permissionState, RevokeBlock(receiver, null))
                    t.onError = RevokeCallback(receiver, null)
                    t.launch(ViewModelScope.get(receiver), false)
                } else {
                    // Close is the last known event, so any event not matched above throws here.
                    if (event != CommunicationSettingsEvent.Close) {
                        throw UnknownActionException()
                    }
                    // Pending navigation is cleared before the back stack is popped.
                    pendingNavigation.value = null
                    NavControllerUtils.popWithDefaults(receiver.navController)
                }
            }
        }
    }
}
