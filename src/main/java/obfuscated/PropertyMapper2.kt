/*
 * Function object that switches on arg to choose one of many small mappings: type checks on
 * semantics, pointer and drag inputs, wrapping a Bundle in an argument object, reading content
 * fields, resolving a repository from a dependency container, marking a stored dialog dismissed,
 * and turning eSIM statuses into UI states. Each branch casts its input to the type it needs, so a
 * mismatched input throws ClassCastException. An arg outside 0..28 reads the customer's info, and
 * a null customer gives null.
 */
package obfuscated

import android.os.Bundle
import de.talvovio.meincongstar.core.network.mars.esim.ESimStatus
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

class PropertyMapper2(val arg: Int) : (Any?) -> Any? {

    constructor(owner: MapperOwner, arg: Int) : this(arg)

    @OptIn(ExperimentalStdlibApi::class)
    override fun invoke(it: Any?): Any? {
        return when (arg) {
            0 -> {
                it as SemanticsReceiver
                Unit
            }
            1 -> {
                (it as SemanticsReceiver).setSemanticsFlag()
                Unit
            }
            // A null model or a missing header gives an empty title string.
            2 -> (it as ContentModel?)?.header?.title ?: ""
            // A null model or null items gives an empty list.
            3 -> (it as ContentModel?)?.items ?: emptyList<Any>()
            // Branches 5, 7, 8 and 22 to 24 likewise wrap the Bundle in their own argument type.
            4 -> DialogArgs(it as Bundle)
            5 -> RouteArgs(it as Bundle)
            6 -> {
                it as SemanticsReceiver
                Unit
            }
            7 -> ScreenArgs(it as Bundle)
            8 -> DestinationArgs(it as Bundle)
            9 -> {
                val container = it as DependencyContainer
                // The container's instance lock is held during the lookup and released in finally,
                // even when resolution throws.
                val lock = DependencyContainer.locks.instanceLock()
                lock.lock()
                val repository = try {
                    // The repository is keyed by its Java type; a cached entry is used if present,
                    // otherwise the container resolves it by type and key.
                    val type = typeOf<OptInRepository>().javaType
                    val key = TypeKeys.keyOf(type)
                    (container.entries[key]?.get() ?: container.resolve(type, key)) as OptInRepository
                } finally {
                    lock.unlock()
                }
                // optInState is read after the lock has been released.
                repository.optInState
            }
            10 -> {
                // Each element up to the match is cast to StoredDialog, so a non-dialog element
                // before it throws.
                val dialogs = it as List<*>
                val appUpdate = dialogs.firstOrNull { dialog ->
                    (dialog as StoredDialog).id == "AIRSHIP_APP_UPDATE"
                } as StoredDialog?
                if (appUpdate != null) {
                    val state = appUpdate.state
                    // The matched dialog is marked dismissed and lastShownAt is reset to 0; with
                    // no match nothing changes.
                    state.isDismissed = true
                    state.lastShownAt = 0L
                }
                Unit
            }
            // True while the dialog has not been dismissed.
            11 -> !(it as StoredDialog).state.isDismissed
            12 -> {
                it as StoredEntry
                true
            }
            13 -> {
                it as DragEventScope?
                Unit
            }
            14 -> {
                it as PointerEventHit?
                true
            }
            15 -> {
                it as PointerEventHit?
                true
            }
            16 -> {
                it as GestureTarget?
                true
            }
            17 -> {
                // Only the two ready-for-activation statuses count as pending, and a null status
                // is neither pending nor error.
                val status = it as ESimStatus?

                val isPending =
                    (status == ESimStatus.READY_FOR_ACTIVATION) || (status == ESimStatus.READY_FOR_ACTIVATION_MNPIN)
                var isError = false
                if (status == ESimStatus.ERROR || status == ESimStatus.TEMPORARY_ERROR || status == ESimStatus.DELETED) {
                    ESimEvents.report()
                    isError = true
                }
                if (status == ESimStatus.ERROR || status == ESimStatus.TEMPORARY_ERROR || status == ESimStatus.DELETED) {
                    ESimEvents.report()
                }

                // For example, DELETED gives pending false and error true, while
                // READY_FOR_ACTIVATION gives pending true and error false.
                ESimActivationErrorUiState(isPending, isError)
            }
            18 -> {
                // A null info or any status not listed below ends in ErrorState; RELEASED also
                // reports an event before giving AllocatedState.
                val simInfo = it as ESimInfo?

                when (simInfo?.status) {
                    ESimStatus.ACTIVATED -> ESimActivationViewModel.ESimState.ActiveState
                    ESimStatus.RELEASED -> {
                        ESimEvents.report()
                        ESimActivationViewModel.ESimState.AllocatedState
                    }
                    ESimStatus.RESERVED, ESimStatus.DELETED_ERROR -> ESimActivationViewModel.ESimState.PendingState
                    // Only a missing activation code together with an unsupported device gives
                    // DeviceUnsupportedState; either a code or a supported device gives
                    // ReadyForActivationState.
                    ESimStatus.READY_FOR_ACTIVATION, ESimStatus.READY_FOR_ACTIVATION_MNPIN ->
                        if (simInfo!!.activation?.code == null && !simInfo.isDeviceSupported) {
                            ESimActivationViewModel.ESimState.DeviceUnsupportedState
                        } else {
                            ESimActivationViewModel.ESimState.ReadyForActivationState
                        }
                    else -> ESimActivationViewModel.ESimState.ErrorState
                }
            }
            // True for AllocatedState or PendingState, false for every other state.
            19 -> {
                val state = it as ESimActivationViewModel.ESimState

                (state is ESimActivationViewModel.ESimState.AllocatedState) ||
                        (state is ESimActivationViewModel.ESimState.PendingState)
            }
            // Only DeviceUnsupportedState gives true.
            20 -> {
                val state = it as ESimActivationViewModel.ESimState

                state is ESimActivationViewModel.ESimState.DeviceUnsupportedState
            }
            21 -> {
                it as ESimScreen.Action
                Unit
            }
            22 -> NavArgs(it as Bundle)
            23 -> PageArgs(it as Bundle)
            24 -> FlowArgs(it as Bundle)
            25 -> {
                it as SemanticsReceiver?
                Unit
            }
            26 -> {
                (it as SemanticsReceiver).set(SemanticsKeys.flagKey, Unit)
                Unit
            }
            27 -> {
                it as LayoutTarget?
                throw NullPointerException()
            }
            28 -> {
                (it as SemanticsReceiver).setSemanticsFlag()
                Unit
            }
            else -> (it as Customer2?)?.info
        }
    }
}
