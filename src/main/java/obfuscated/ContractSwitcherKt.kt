/*
 * Renders a box whose children are keyed by contract switcher state, adding each new state to the
 * keys already held in the item list. ContractSwitcher remembers a SwitcherState, rebuilds its
 * items only when the incoming state differs from the stored current one, then emits one layout
 * node and composes every item inside a movable group keyed by its state.
 * ContractSwitcherWithState reads the current state from a UiStateHolder, launches an effect keyed
 * on that state and the host services, and delegates to ContractSwitcher with a fixed modifier and
 * content.
 */
@file:OptIn(InternalComposeApi::class)

package obfuscated

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

/** Keeps the content of every state that is still shown and renders each one keyed by its state. */
fun ContractSwitcher(
    state: ContractSwitcherStateMap?,
    modifier: Modifier,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
) {
    val restartComposer = composer.startRestartGroup(1354335728)
    var dirty: Int
    // Each parameter owns a bit slot in changed: state uses mask 6, modifier 0x30, content 0x180.
    // A zero slot means the caller gave no answer, so the value is compared here, with bit 8
    // choosing changedInstance over changed for state. A differing value sets the upper bit of its
    // slot (4, 32, 256), an equal one the lower bit (2, 16, 128).
    if (changed and 6 == 0) {
        val stateChanged = if (changed and 8 == 0) {
            restartComposer.changed(state)
        } else {
            restartComposer.changedInstance(state)
        }
        dirty = (if (stateChanged) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if (changed and 0x30 == 0) {
        dirty = dirty or if (restartComposer.changed(modifier)) 32 else 16
    }
    if (changed and 0x180 == 0) {
        dirty = dirty or if (restartComposer.changedInstance(content)) 256 else 128
    }
    // When all three are reported equal, the masked value is 2 + 16 + 128 = 146, the only case in
    // which the first argument is false and the composer may skip; bit 0 of dirty is passed as the
    // second argument.
    if (restartComposer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        // The SwitcherState is created on first composition and the same instance is reused on
        // later recompositions of this group.
        var remembered = restartComposer.rememberedValue()
        if (remembered === Composer.Empty) {
            remembered = SwitcherState<ContractSwitcherStateMap?>()
            restartComposer.updateRememberedValue(remembered)
        }
        @Suppress("UNCHECKED_CAST")
        val switcherState = remembered as SwitcherState<ContractSwitcherStateMap?>
        val label = LocalizedStrings.get(StringIds.switcherLabel, restartComposer)
        // Rebuilding depends on equality with the stored current state, so an equal but distinct
        // state object leaves the items untouched.
        val isCurrent = state == switcherState.current
        val items = switcherState.items
        if (!isCurrent) {
            restartComposer.startReplaceGroup(141556995)
            switcherState.current = state
            // Example: items keyed A and B with new state C give allKeys A, B, C; if the new state
            // equals A, allKeys stays A, B with no duplicate.
            val keys = ArrayList<ContractSwitcherStateMap?>(items.size)
            val itemCount = items.size
            for (index in 0 until itemCount) {
                keys.add(items[index].key)
            }
            val allKeys = keys.toMutableList()
            if (!allKeys.contains(state)) {
                allKeys.add(state)
            }
            items.clear()
            // presentKeys, not allKeys, decides which items are created, while each item's content
            // receives the full allKeys list, the current state, the SwitcherState and the label.
            val presentKeys = KeyLists.withoutNulls(allKeys)
            val keyCount = presentKeys.size
            for (index in 0 until keyCount) {
                val key = presentKeys[index]
                items.add(
                    SwitcherItem(
                        ComposableLambdaFactory.remember(
                            -1032415134,
                            restartComposer,
                            SwitcherItemContent(key, state, allKeys, switcherState, label),
                        ),
                        key,
                    )
                )
            }
            restartComposer.endReplaceGroup()
        } else {
            // The empty replace group keeps both branches emitting a group at this position.
            restartComposer.startReplaceGroup(95900978)
            restartComposer.endReplaceGroup()
        }
        val measurePolicy = androidx.compose.foundation.layout.j.d(Alignments.defaultAlignment, false)
        val keyHash = restartComposer.compoundKeyHash
        val localMap = restartComposer.currentCompositionLocalMap
        val materializedModifier = androidx.compose.ui.f.c(restartComposer, modifier)
        val nodeConstructor = UiNode.constructor
        // On first composition the node is created from UiNode.constructor; afterwards the
        // existing node is reused and only its properties are updated below.
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(nodeConstructor)
        } else {
            restartComposer.useNode()
        }
        NodeUpdater.set(restartComposer, measurePolicy, UiNode.setMeasurePolicy)
        NodeUpdater.set(restartComposer, localMap, UiNode.setCompositionLocalMap)
        val setKeyHash = UiNode.setCompositeKeyHash
        // The key hash is written only when inserting or when the remembered value differs from
        // it.
        if (restartComposer.inserting || restartComposer.rememberedValue() != keyHash) {
            InlineHelpers.applyKeyHash(keyHash, restartComposer, keyHash, setKeyHash)
        }
        NodeUpdater.set(restartComposer, materializedModifier, UiNode.setModifier)
        val boxScope = androidx.compose.foundation.layout.n.a_4
        // A missing recompose scope is an error; the scope found is marked as used and stored on
        // switcherState.
        val scope = restartComposer.recomposeScope ?: throw IllegalStateException("no recompose scope found")
        restartComposer.recordUsed(scope)
        switcherState.scope = scope
        restartComposer.startReplaceGroup(-1757732554)
        val itemCount = items.size
        for (index in 0 until itemCount) {
            val item = items[index]
            val key = item.key
            // Keying the movable group by the item's state lets each item's composition follow its
            // key when the list order changes.
            restartComposer.startMovableGroup(-1515535286, key)
            val itemContent = ComposableLambdaFactory.remember(2017516783, restartComposer, ItemContentLambda(content, key))
            // Each item's content is called with a wrapper, remembered inside the key's group,
            // that binds the caller's content to that key.
            item.content.invoke(itemContent, restartComposer, 6)
            restartComposer.endMovableGroup()
        }
        restartComposer.endReplaceGroup()
        restartComposer.endNode()
    } else {
        restartComposer.skipToGroupEnd()
    }
    // After the group ends, the restart callback recomposes this function with the same state,
    // modifier, content and changed flags.
    restartComposer.endRestartGroup()?.updateScope(RestartCallback(state, modifier, content, changed, 23))
}

fun ContractSwitcherWithState(
    stateHolder: UiStateHolder,
    modifier: Modifier.Companion,
    content: ComposableLambda,
    composer: Composer,
    changed: Int,
) {
    var currentModifier = modifier
    var currentContent = content
    val restartComposer = composer.startRestartGroup(1351125615)
    // The stateHolder slot is checked as in ContractSwitcher; or-ing 0x1b0 fills both bits of the
    // modifier and content slots, so neither is compared, since the body replaces both with fixed
    // values.
    val dirty = (if (changed and 6 == 0) {
        (if (restartComposer.changed(stateHolder)) 4 else 2) or changed
    } else {
        changed
    }) or 0x1b0
    if (restartComposer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
        // From here on the modifier and content are Modifier and SwitcherDefaults.content, and
        // these are what the restart callback captures after this branch runs.
        currentModifier = Modifier
        currentContent = SwitcherDefaults.content
        val current = (stateHolder.currentState as MutableValueState).value as ContractSwitcherStateMap?
        val services = restartComposer.consume(LocalHostServices.local) as HostServices
        // The effect block is rebuilt when either the current state or the host services instance
        // changes; otherwise the remembered block is reused.
        val invalid = restartComposer.changedInstance(current) or restartComposer.changedInstance(services)
        var effect = restartComposer.rememberedValue()
        if (invalid || effect === Composer.Empty) {
            effect = StateChangeEffect(current, services, null)
            restartComposer.updateRememberedValue(effect)
        }
        @Suppress("UNCHECKED_CAST")
        Effects.launched(restartComposer, current, effect as (Any?, Any?) -> Any?)
        // Masking with 0x3f0 keeps the modifier and content bits and clears bits 0 to 3, so
        // ContractSwitcher compares the state it is given itself.
        ContractSwitcher(
            (stateHolder.currentState as MutableValueState).value as ContractSwitcherStateMap?,
            currentModifier,
            currentContent,
            restartComposer,
            dirty and 0x3f0,
        )
    } else {
        restartComposer.skipToGroupEnd()
    }
    restartComposer.endRestartGroup()
        ?.updateScope(RestartCallback(stateHolder, currentModifier, currentContent, changed, 22))
}
