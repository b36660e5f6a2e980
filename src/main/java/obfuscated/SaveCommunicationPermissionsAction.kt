/*
 * Saves the screen's switch states as channel permissions. It builds a key-to-checked map from the
 * view model's items and sends it, with the Ready state's reference, through
 * updateChannelPermissions. Once that call completes, it shows a change notice, tracks the content
 * groups plus two fixed labels, and pops navigation.
 */
package obfuscated

import de.talvovio.meincongstar.core.network.mars.permissions.CustomerChannelAgreementPermissions
import kotlin.jvm.functions.Function1

internal class SaveCommunicationPermissionsAction(
  private val viewModel: CommunicationSettingsViewModel,
  completion: Continuation2<in Unit>?,
) : SuspendBlock(1, completion), Function1<Continuation2<in Unit>, Any?> {
  internal var label: Int = 0

  /**
   * Each call builds a fresh instance at label 0 and runs it at once.
   */
  public override fun invoke(p1: Continuation2<in Unit>): Any? {
    return SaveCommunicationPermissionsAction(viewModel, p1).invokeSuspend(Unit)
  }

  public override fun invokeSuspend(result: Any?): Any? {
    val suspended = SuspendState.COROUTINE_SUSPENDED
    when (label) {
      0 -> {
        ResultUtils.throwOnFailure(result)
        val consents: Iterable<SwitchState> = viewModel.items.value as Iterable<SwitchState>
        val mapCapacity: Int = CollectionsKtHelper.mapCapacity(CollectionUtils.collectionSizeOrDefault(consents, 10))
        val capacity: Int = if (mapCapacity < 16) 16 else mapCapacity
        val agreements: MutableMap<String, Boolean?> = LinkedHashMap<String, Boolean?>(capacity)
        // Insertion order is kept, and a repeated key takes the later item's checked value.
        for (consent in consents) {
          val entry = SerializablePair(consent.key, consent.checked)
          agreements.put(entry.first(), entry.second())
        }
        val permissions: CustomerChannelAgreementPermissions = CustomerChannelAgreementPermissions(agreements,
            (viewModel.pendingGroup.value as CommunicationScreenState.Ready?)?.reference)
        label = 1
        if (viewModel.communicationSettings.updateChannelPermissions(permissions, this) === suspended) {
          return suspended
        }
      }
      1 -> ResultUtils.throwOnFailure(result)
      else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
    // Reached only once the update returns without throwing.
    viewModel.notificationHandler.show(de.talvovio.meincongstar.R.string.communication_settings_change_info,
        "communication_settings")
    AnalyticsTracker.sendContentGroupsOnly(viewModel.viewTracking,
        CollectionUtils.plus(CollectionUtils.plus(viewModel.contentGroups as Collection<Any?>,
        "Einwilligungen"), "gespeichert"))
    NavigationActions.popWithDefaults(viewModel.navController)
    return Unit
  }
}
