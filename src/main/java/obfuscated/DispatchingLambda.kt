/*
 * A single function object that performs one of many small jobs, chosen by the caseIndex fixed at
 * construction. The jobs include wrapping a Bundle in an argument class, reading fields from
 * nullable states, marking semantics, and building flows. Every case first casts p1 to the type it
 * expects, so the wrong type for an index throws ClassCastException. Cases that only cast or act
 * on their argument return Unit.
 */
package obfuscated

import android.os.Bundle

import androidx.compose.ui.focus.FocusProperties

import de.talvovio.meincongstar.core.domain.Link

import java.lang.reflect.Type

class DispatchingLambda(
    val caseIndex: Int,
) : (Any?) -> Any? {
    /**
     * Any caseIndex outside 0 to 28, negatives included, falls to the else branch.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> SavedStateArgs(p1 as Bundle)
        1 -> NavigationArgs(p1 as Bundle)
        2 -> RouteArgs(p1 as Bundle)
        3 -> DestinationArgs(p1 as Bundle)
        // Yields null when the state or its summary is null, and the headline otherwise.
        4 -> {
            val settingsState = p1 as SettingsState?
            val clickHisoryState = settingsState?.summary
            clickHisoryState?.headline
        }

        // Returns true only when both link and its url are non-null, and calls
        // LinkChecks.onUrlPresent before doing so. A null link gives false.
        5 -> {
            val link = p1 as Link?
            if (link?.url != null) {
                LinkChecks.onUrlPresent()
                true
            } else {
                false
            }
        }

        // A null dialog state maps to PasswordState.None.
        6 -> {
            val dialogState = p1 as PasswordState.DialogState?
            dialogState ?: PasswordState.None
        }

        7 -> {
            p1 as Boolean?
            Unit
        }

        8 -> {
            (p1 as SemanticsScope).markAsHeading()
            Unit
        }
        9 -> {
            (p1 as SemanticsScope).markAsHidden()
            Unit
        }
        10 -> {
            p1 as SemanticsScope
            Unit
        }
        // True only for a PRE_PAID contract that also has prepaidInfo. A null state or contract
        // gives false, because a null type never equals PRE_PAID.
        11 -> {
            val settingsState = p1 as SettingsState?
            val activeContract = settingsState?.contract
            activeContract?.contractType == ContractType.PRE_PAID && settingsState?.prepaidInfo != null
        }
        12 -> {
            p1 as SemanticsScope
            Unit
        }
        13 -> {
            p1 as SemanticsScope
            Unit
        }
        14 -> {
            val settingsState = p1 as SettingsState?
            val contract = settingsState?.contract
            contract?.contractType
        }
        15 -> {
            p1 as SemanticsScope
            Unit
        }
        16 -> {
            p1 as LayoutEvent
            Unit
        }
        17 -> ScreenArgs(p1 as Bundle)
        18 -> FlowBuilder.create(InjectorFlowBlock(p1 as ComponentContainer, null))
        19 -> {
            (p1 as SemanticsScope).markAsDisabled()
            Unit
        }
        20 -> SurveyArgs(p1 as Bundle, false, 6)
        // The global lock is held for both the lookup and the creation, so finding or building the
        // SurveyRepository happens as one step. The finally block releases the lock even if
        // creation or the cast throws.
        21 -> {
            val container = p1 as ComponentContainer
            val lock = ComponentContainer.globalLock()
            lock.lock()
            val repository: SurveyRepository
            try {
                val type: Type = SurveyRepository::class.java
                val key = TypeKeys.keyOf(type)
                // Reuse a registered instance, otherwise let the container create one
                val instance = container.providers[key]?.get()
                    ?: container.createInstance(type, key)
                repository = instance as SurveyRepository
            } finally {
                lock.unlock()
            }
            // Maps each current survey through case 22, turning every item into whether it is
            // non-null.
            FlowTransforms.transform(DispatchingLambda(22), repository.currentSurvey)
        }
        22 -> (p1 as SurveyItem?) != null
        23 -> {
            p1 as OnEventAction
            Unit
        }
        // Turning canFocus off keeps this node from taking focus.
        24 -> {
            (p1 as FocusProperties).canFocus = false
            Unit
        }
        25 -> {
            p1 as Float
            Unit
        }
        // Cases 26 to 28 and the else branch read the title, summary label, subtitle and
        // description. Each is null when the params or the summary is null.
        26 -> (p1 as ESimActivationParams?)?.title
        27 -> (p1 as ESimActivationParams?)?.summary?.label
        28 -> (p1 as ESimActivationParams?)?.summary?.subtitle
        else -> (p1 as ESimActivationParams?)?.summary?.description
    }
}
