/*
 * Acts as one two-argument function whose body is chosen by index, so many small lambdas share one
 * class. Each branch casts the untyped arguments itself, so wrong argument types for an index
 * throw ClassCastException. Preview branches take a Composer in a and ignore b. Any index without
 * its own branch runs the settings preview.
 */
package obfuscated

import androidx.compose.runtime.Composer
import de.talvovio.meincongstar.core.models.helpandservice.ServiceHotlineInfo

/**
 * Picks the branch in invoke and never changes after construction.
 */
public class ArgumentDispatchFunction(@JvmField public val index: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Both secondary constructors drop their extra argument.
     */
    public constructor(ignored: Int, index: Int) : this(index)

    public constructor(index: Int, ignored: Any?) : this(index)

    override fun invoke(a: Any?, b: Any?): Any? {
        return when (index) {
            // Joins elements with commas: with acc "" and element x the result is x's text, and
            // with acc "a" it is "a, x".
            28 -> {
                val acc = a as String
                val element = b as iw1.b
                // Preview branches like this one pass SE6.a(1) and the Composer, and return Unit.
                if (acc.length == 0) element.toString() else acc + ", " + element
            }
            27 -> {
                ESimPreviews.eSimListPreview(SE6.a(1), a as Composer)
                Unit
            }
            26 -> {
                ESimPreviews.eSimPreview(SE6.a(1), a as Composer)
                Unit
            }
            // A null list, or one with no FIXED connection, makes the first RelocationState value
            // false.
            25 -> {
                val info = a as ServiceHotlineInfo
                val list = b as List<ESimActivationParams>?
                val hasFixedLine = list != null && list.any { it.details.type == ConnectionType.FIXED }
                RelocationState(hasFixedLine, info.hotlineNumber)
            }
            24 -> {
                HotlinePreviews.hotlineContactPreview(SE6.a(1), a as Composer)
                Unit
            }
            23 -> {
                HotlinePreviews.hotlinePreview(SE6.a(1), a as Composer)
                Unit
            }
            // Calls EntryCatalog.entries and always returns false.
            22 -> {
                EntryCatalog.entries(a as Boolean)
                false
            }
            21 -> {
                SimCardOverviewPreviews.simCardOverviewPreview(SE6.a(1), a as Composer)
                Unit
            }
            20 -> {
                TariffSummaryPreviews.tariffSummaryPreview(SE6.a(1), a as Composer)
                Unit
            }
            19 -> {
                ConnectedSimCardListPreviews.connectedSimCardListPreview(SE6.a(1), a as Composer)
                Unit
            }
            // True only when both flags are false.
            18 -> !(a as Boolean) && !(b as Boolean)
            17 -> Ci.a.n.a(0, a as Int, b as uf4)
            16 -> {
                AccessErrorPreviews.accessErrorPreview(SE6.a(1), a as Composer)
                Unit
            }
            // Compares zero with itself, so it yields 0.
            15 -> 0.0.compareTo(0.0)
            14 -> {
                ContractTeaserPreviews.contractTeaserPreview(SE6.a(1), a as Composer)
                Unit
            }
            // Parsed as (isPending and value non-null) or ActivateSimTeaser, so an
            // ActivateSimTeaser passes even with a null value.
            13 -> {
                val pendingAction = a as ContractTeaser
                val value = b as String?
                ContractTeaserRules.isPending(pendingAction) && value != null || pendingAction is ContractTeaser.ActivateSimTeaser
            }
            // Only a GenericTeaser whose flag is exactly false loads icons and yields the
            // drawable; a null flag gives null.
            12 -> {
                val pendingAction = a as ContractTeaser
                val flag = b as Boolean?
                if (pendingAction is ContractTeaser.GenericTeaser && flag == false) {
                    IconResources.load()
                    de.talvovio.meincongstar.R.drawable.fair_external_link
                } else {
                    null
                }
            }
            11 -> {
                val pendingAction = a as ContractTeaser
                val flag = b as Boolean?
                pendingAction is ContractTeaser.GenericTeaser && flag == true
            }
            10 -> {
                val eSimMap = a as Map<Any?, Any?>
                val entry = b as ESimEntry?
                eSimMap[entry?.id]
            }
            // Index 6 builds the same AppPinCredentials as this one.
            9 -> AppPinCredentials(a as String, b as String?)
            8 -> {
                AppPinPreviews.appPinErrorPreview(SE6.a(1), a as Composer)
                Unit
            }
            7 -> {
                AppPinPreviews.appPinPreview(SE6.a(1), a as Composer)
                Unit
            }
            6 -> AppPinCredentials(a as String, b as String?)
            5 -> {
                PinPreviews.pinPreview(SE6.a(1), a as Composer)
                Unit
            }
            // Logs, then hands a PushStateSyncTask carrying the new PushState to Fp0.c; a null
            // channel gives a null uuid.
            4 -> {
                val pushEnabled = a as Boolean
                val channel = b as PushChannelInfo?
                oD8.a.h("AIRSHIP: handlePushStateAndUUID pushEnabled: " + pushEnabled + " | uuid: " + channel?.uuid)
                val pushState = PushState(pushEnabled, channel?.uuid)
                Fp0.c(uz.a, null, null, PushStateSyncTask(pushState, null), 3)
                Unit
            }
            // The item's class picks a Gu type, the type picks how the item is saved, and FX0.l
            // receives both along with range.b, c and d.
            3 -> {
                val scope = a as T47
                val range = b as Zt.e
                val item = range.a
                // Any other item class throws UnsupportedOperationException, so a new kind needs a
                // case in both whens.
                val type = when (item) {
                    is YL5 -> Gu.Paragraph
                    is gT7 -> Gu.Span
                    is J99 -> Gu.VerbatimTts
                    is f49 -> Gu.Url
                    is At4.b -> Gu.Link
                    is At4.a -> Gu.Clickable
                    is p58 -> Gu.String
                    else -> throw UnsupportedOperationException()
                }
                val saved: Any? = when (type) {
                    Gu.Paragraph -> V47.a(item as YL5, V47.h, scope)
                    Gu.Span -> V47.a(item as gT7, V47.i, scope)
                    Gu.VerbatimTts -> V47.a(item as J99, V47.d, scope)
                    Gu.Url -> V47.a(item as f49, V47.e, scope)
                    Gu.Link -> V47.a(item as At4.b, V47.f, scope)
                    Gu.Clickable -> V47.a(item as At4.a, V47.g, scope)
                    Gu.String -> (item as p58).a
                    else -> throw pp5()
                }
                FX0.l(type, saved, range.b, range.c, range.d)
            }
            // Copies each occupied entry's state into holder.a, and removes keys whose state is
            // empty.
            2 -> {
                val holder = b as K37
                val registries = holder.b
                val keys = registries.b
                val values = registries.c
                val metadata = registries.a
                // Each metadata long covers eight slots, so the slot index is i*8+j; fewer than
                // two longs skips the scan.
                val lastIndex = metadata.size - 2
                val savedStates = holder.a
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // Skip groups in which no slot is occupied.
                        if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                            // Before the last group i - lastIndex is negative and count is 8; at
                            // the last group it is 0, its inverse -1 shifts to 1, so count is 7.
                            val count = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until count) {
                                // Only slots whose low byte is below 128 are copied; shifting by 8
                                // brings the next slot's byte down.
                                if ((slot and 0xffL) < 128L) {
                                    val index = (i shl 3) + j
                                    val key = keys[index]
                                    val state = (values[index] as N37).b()
                                    if (state.isEmpty()) {
                                        savedStates.remove(key)
                                    } else {
                                        savedStates.put(key, state)
                                    }
                                }
                                slot = slot shr 8
                            }
                            // Count differs from 8 only at the last group.
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                if (savedStates.isEmpty()) null else savedStates
            }
            // As in branch 2, an empty state becomes null.
            1 -> {
                val state = (b as Hm4).b()
                if (state.isEmpty()) null else state
            }
            // Bundles k(), l() sent through cB6.b with -0.5 and 0.5, and n() into one array for
            // FX0.O.
            0 -> {
                val value = b as gU1
                FX0.O(arrayOf<Any?>(value.k(), cB6.b(value.l(), -0.5f, 0.5f), value.n()))
            }
            else -> {
                SettingsPreviews.settingsPreview(SE6.a(1), a as Composer)
                Unit
            }
        }
    }
}
