/*
 * Merges override data for a channel or a contact from stored records and from lookup callbacks
 * set by the caller. resolveLookup and resolveOverrides both pick the records whose identifier
 * matches and append their lists first. They then append the data returned by the callbacks and
 * turn every list that stays empty into null. A callback left null just adds nothing. stateFlow
 * publishes an integer counter that bumpVersion raises by one.
 */
package obfuscated

import java.time.Clock
import kotlinx.coroutines.flow.update
import obfuscated.Overrides.ChannelSnapshot
import obfuscated.Overrides.ContactSnapshot

@AnnotationD
@AnnotationE
class AudienceOverridesProvider {

    /**
     * Gives base channel data for a channel identifier, and only resolveLookup reads it.
     */
    var onOverrideLookup: ((String) -> ChannelSnapshot?)? = null

    /**
     * Gives contact data for a contact id. resolveLookup filters its subscriptions to APP entries,
     * but resolveOverrides does not.
     */
    var onSecondaryLookup: ((String?) -> ContactSnapshot?)? = null

    /**
     * Consulted for the contact id only when the caller passes null as overrideId.
     */
    var onIdentifierLookup: (suspend () -> String?)? = null

    /**
     * Walked in items() order, so entries from earlier matching records come before later ones and
     * before any callback data.
     */
    private val records = RecordList<Record<Overrides>>(Clock.DEFAULT_CLOCK)

    /**
     * Starts at 0, matching INITIAL, and bumpVersion replaces it with a new IntValue one higher.
     */
    private val stateValue = StateFlowFactory.create<IntValue>(IntValue(0))

    val stateFlow = stateValue.flow()

    companion object {
        const val INITIAL = 0

        // For example, entries [APP a, other b] give [AppContact for a], and an empty list gives
        // an empty list.
        fun filterAppEntries(list: List<ContactEntry>) = list.mapNotNull {
            when (it.channel) {
                DeliveryChannel.APP -> AppContact(
                    identifier = it.identifier,
                    state = it.state,
                    createdAt = it.createdAt
                )
                else -> null
            }
        }
    }

    suspend fun resolveLookup(identifier: String, overrideId: String?): ChannelSnapshot {
        val contactId = overrideId ?: onIdentifierLookup?.invoke()
        val baseSnapshot = onOverrideLookup?.let { it(identifier) }
        // With no contact id, the secondary callback is not called. No ContactSnapshot record can
        // match either, because record identifiers are non-null.
        val managedSnapshot = contactId?.let { id -> onSecondaryLookup?.let { it(id) } }
        val tagsSnap = mutableListOf<String>()
        val attrSnap = mutableListOf<AttributeValue>()
        val subSnap = mutableListOf<Any?>()
        records.items().forEach {
            val data = it.overrides
            when (data) {
                is ChannelSnapshot -> {
                    if (it.identifier == identifier) {
                        data.tags?.let { tagsSnap.addAll(it) }
                        data.attributes?.let { attrSnap.addAll(it) }
                        data.subscriptions?.let { subSnap.addAll(it) }
                    }
                }
                is ContactSnapshot -> {
                    if (it.identifier == contactId) {
                        data.tags?.let { tagsSnap.addAll(it) }
                        data.attributes?.let { attrSnap.addAll(it) }
                        data.subscriptions?.let { subSnap.addAll(filterAppEntries(it)) }
                    }
                }
            }
        }
        baseSnapshot?.let {
            it.tags?.let { tagsSnap.addAll(it) }
            it.attributes?.let { attrSnap.addAll(it) }
            it.subscriptions?.let { subSnap.addAll(it) }
        }
        managedSnapshot?.let {
            it.tags?.let { tagsSnap.addAll(it) }
            it.attributes?.let { attrSnap.addAll(it) }
            it.subscriptions?.let { subSnap.addAll(filterAppEntries(it)) }
        }
        // When nothing is found, the result is ChannelSnapshot(null, null, null) rather than a
        // snapshot of empty lists.
        return ChannelSnapshot(
            tags = tagsSnap.takeIf { it.isNotEmpty() },
            attributes = attrSnap.takeIf { it.isNotEmpty() },
            subscriptions = subSnap.takeIf { it.isNotEmpty() }
        )
    }

    suspend fun resolveOverrides(overrideId: String?): ContactSnapshot {
        // If neither overrideId nor the callback gives an id, returns an all-null snapshot without
        // reading any records.
        val targetId = overrideId ?: onIdentifierLookup?.invoke()
            ?: return ContactSnapshot(null, null, null, null)
        val contactSnapshot = onSecondaryLookup?.let { it(targetId) }
        val mergedTags = mutableListOf<String>()
        val mergedAttrs = mutableListOf<AttributeValue>()
        val mergedSubs = mutableListOf<Any?>()
        val mergedChannels = mutableListOf<Any?>()
        records.items().forEach {
            // ChannelSnapshot records are skipped here, and only contact records for targetId
            // contribute, including their channels.
            if (it.overrides is ContactSnapshot && it.identifier == targetId) {
                it.overrides.tags?.let { mergedTags.addAll(it) }
                it.overrides.attributes?.let { mergedAttrs.addAll(it) }
                it.overrides.subscriptions?.let { mergedSubs.addAll(it) }
                it.overrides.channels?.let { mergedChannels.addAll(it) }
            }
        }
        contactSnapshot?.let {
            it.tags?.let { mergedTags.addAll(it) }
            it.attributes?.let { mergedAttrs.addAll(it) }
            it.subscriptions?.let { mergedSubs.addAll(it) }
            it.channels?.let { mergedChannels.addAll(it) }
        }
        return ContactSnapshot(
            tags = mergedTags.takeIf { it.isNotEmpty() },
            attributes = mergedAttrs.takeIf { it.isNotEmpty() },
            subscriptions = mergedSubs.takeIf { it.isNotEmpty() },
            channels = mergedChannels.takeIf { it.isNotEmpty() }
        )
    }

    /**
     * Increments the stored state value by one.
     */
    fun bumpVersion() = stateValue.update { value ->
        IntValue(value.value + 1)
    }

    /**
     * overrides is typed as Overrides, so the resolve methods branch on its runtime subtype.
     */
    data class Record<T : Overrides>(val identifier: String, val overrides: Overrides)
}
