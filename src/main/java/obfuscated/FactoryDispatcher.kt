/*
 * Acts as one reusable function object whose kind selects which conversion runs on its single
 * argument. Kinds 0 to 5 wrap a flow block around a ComponentContainer, and kind 6 combines three
 * services fetched from that container. Kinds 7 and 8 convert between AnimationData and Vector4 in
 * both directions, and kind 20 rebuilds an annotated text range from a saved list. Several kinds
 * only check the argument's type and return Unit, and any kind outside 0 to 28 reads ESimInfo
 * details. An argument of the wrong type makes the kind's cast throw.
 */
package obfuscated

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.LocalContext
import java.time.Clock

class FactoryDispatcher(val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Kinds 0 to 5 differ only in the block class handed to FlowHelper.fromBlock.
            0 -> FlowHelper.fromBlock(ScopedFlowBlock(p1 as ComponentContainer, null))
            1 -> FlowHelper.fromBlock(PermissionsFlowBlock(p1 as ComponentContainer, null))
            2 -> FlowHelper.fromBlock(InjectedFlowBlock(p1 as ComponentContainer, null))
            3 -> FlowHelper.fromBlock(ResolvedFlowBlock(p1 as ComponentContainer, null))
            4 -> FlowHelper.fromBlock(PushOptInFlowBlock(p1 as ComponentContainer, null))
            5 -> FlowHelper.fromBlock(ProvidedFlowBlock(p1 as ComponentContainer, null))
            6 -> {
                val container = p1 as ComponentContainer
                val companion = ComponentContainer.Companion
                // Each dependency is looked up under the container's registry lock.
                val lock = companion.registryLock()
                lock.lock()
                val contractRepository: SelectedContractRepository
                // A stored entry for the type key is reused, and createInstance runs only when
                // none is stored; the finally block unlocks even if creation throws.
                try {
                    val type = TypeResolver.javaTypeOf(SelectedContractRepository::class)
                    val key = TypeKeys.keyOf(type)
                    contractRepository = (container.entries[key]?.get()
                        ?: container.createInstance(type, key)) as SelectedContractRepository
                } finally {
                    lock.unlock()
                }
                // Each lookup takes and releases the lock on its own, so the three services are
                // not fetched as one atomic step.
                val balanceLock = companion.registryLock()
                balanceLock.lock()
                val balanceRepository: BalanceRepository
                try {
                    val type = TypeResolver.javaTypeOf(BalanceRepository::class)
                    val key = TypeKeys.keyOf(type)
                    balanceRepository = (container.entries[key]?.get()
                        ?: container.createInstance(type, key)) as BalanceRepository
                } finally {
                    balanceLock.unlock()
                }
                val clockLock = companion.registryLock()
                clockLock.lock()
                val clock: Clock
                try {
                    val type = TypeResolver.javaTypeOf(Clock::class)
                    val key = TypeKeys.keyOf(type)
                    clock = (container.entries[key]?.get()
                        ?: container.createInstance(type, key)) as Clock
                } finally {
                    clockLock.unlock()
                }
                // Combines the selected-contract and balance sources through a TimedCombineBlock
                // built on the fetched clock.
                CombinedFlow(
                    contractRepository.selectedContract(),
                    balanceRepository.balance(),
                    TimedCombineBlock(clock, null)
                )
            }
            7 -> {
                val data = p1 as AnimationData
                // The offset packs two floats into its high and low 32 bits.
                val packed = data.offset
                // For example, x = 1.0f (bits 0x3F800000) and y = 2.0f (bits 0x40000000) arrive
                // packed as 0x3F80000040000000; the shift recovers x and the mask recovers y.
                val x = Float.fromBits((packed shr 32).toInt())
                val y = Float.fromBits((packed and 0xffffffffL).toInt())
                Vector4(data.start, x, y, data.end)
            }
            8 -> {
                val vector = p1 as Vector4
                // This is the inverse of kind 7, with v2 in the high half and v3 in the low half.
                // The low-half mask is needed because toLong sign-extends, so a negative v3 such
                // as -1.0f would otherwise fill the high 32 bits with ones and overwrite v2.
                val packed = (vector.v3.toRawBits().toLong() and 0xffffffffL) or (vector.v2.toRawBits().toLong() shl 32)
                AnimationData(vector.v1, vector.v4, packed)
            }
            9 -> {
                // Kinds 9 to 13 only enforce the argument type and return Unit.
                p1 as DashboardFragment.DashboardUiEvent
                Unit
            }
            10 -> {
                p1 as DashboardFragment.DashboardUiEvent
                Unit
            }
            11 -> {
                p1 as DashboardFragment.DashboardUiEvent
                Unit
            }
            12 -> {
                p1 as DashboardFragment.DashboardUiEvent
                Unit
            }
            13 -> {
                p1 as DashboardFragment.DashboardUiEvent
                Unit
            }
            14 -> {
                // Picks the adapter by platform level: API 34 and above get ModernViewAdapter,
                // lower levels get LegacyViewAdapter.
                if (Build.VERSION.SDK_INT >= 34) ModernViewAdapter(p1 as View) else LegacyViewAdapter(p1 as View)
            }
            15 -> {
                val list = p1 as List<*>
                // The saved list holds the index at position 0 and the fraction at position 1, and
                // the whole list is also passed on to RestoredValueProvider.
                val index = list[0] as Int
                val fraction = list[1] as Float
                RestoredScrollState(index, fraction, RestoredValueProvider(list, 0))
            }
            16 -> {
                // Kinds 16, 17 and 21 accept null or this layout type and return Unit.
                p1 as androidx.compose.ui.layout.e0.a?
                Unit
            }
            17 -> {
                p1 as androidx.compose.ui.layout.e0.a?
                Unit
            }
            18 -> {
                val resolver = p1 as ValueResolver
                val context = resolver.resolve(LocalContext) as Context
                val density = resolver.resolve(UiLocals.density) as ScreenDensity
                // Without an overscroll configuration the result is null and no
                // EdgeEffectOverscroll is built.
                val config = resolver.resolve(OverscrollLocals.configuration) as OverscrollConfig?
                if (config != null) EdgeEffectOverscroll(context, density, config.glowColor, config.drawPadding) else null
            }
            19 -> SavedStateHolder(p1 as Map<*, *>)
            20 -> {
                val list = p1 as List<Any?>
                // Saved layout: index 0 is the kind, 1 the saved item, 2 the start, 3 the end and
                // 4 the tag. A null kind, start, end or tag makes the !! throw.
                val annotationKind = (list[0] as AnnotationKind?)!!
                val start = (list[2] as Int?)!!
                val end = (list[3] as Int?)!!
                val tag = (list[4] as String?)!!
                // The ordinal picks the branch: 0 to 5 restore through a saver, 6 wraps a plain
                // string, and any other ordinal throws NoWhenBranchMatchedException.
                val range: AnnotatedText.Range<*> = when (annotationKind.ordinal) {
                    0 -> {
                        val value = list[1]
                        val saver = StateSavers.paragraphSaver
                        // A null value is never restored, and a value of false is restored only by
                        // a NonNullSaver; when the item stays null, the !! below throws.
                        val item = if ((value != false || (saver as Any) is NonNullSaver) && value != null) saver.restore(value) as ParagraphStyleSpec? else null
                        AnnotatedText.Range(item!!, start, end, tag)
                    }
                    1 -> {
                        val value = list[1]
                        val saver = StateSavers.spanSaver
                        val item = if ((value != false || (saver as Any) is NonNullSaver) && value != null) saver.restore(value) as SpanStyleSpec? else null
                        AnnotatedText.Range(item!!, start, end, tag)
                    }
                    2 -> {
                        val value = list[1]
                        val saver = StateSavers.ttsSaver
                        val item = if ((value != false || (saver as Any) is NonNullSaver) && value != null) saver.restore(value) as TtsAnnotation? else null
                        AnnotatedText.Range(item!!, start, end, tag)
                    }
                    3 -> {
                        val value = list[1]
                        val saver = StateSavers.urlSaver
                        val item = if ((value != false || (saver as Any) is NonNullSaver) && value != null) saver.restore(value) as UrlAnnotation? else null
                        AnnotatedText.Range(item!!, start, end, tag)
                    }
                    4 -> {
                        val value = list[1]
                        val saver = StateSavers.linkUrlSaver
                        val item = if ((value != false || (saver as Any) is NonNullSaver) && value != null) saver.restore(value) as LinkTarget.Url? else null
                        AnnotatedText.Range(item!!, start, end, tag)
                    }
                    5 -> {
                        val value = list[1]
                        val saver = StateSavers.clickableSaver
                        val item = if ((value != false || (saver as Any) is NonNullSaver) && value != null) saver.restore(value) as LinkTarget.Clickable? else null
                        AnnotatedText.Range(item!!, start, end, tag)
                    }
                    6 -> {
                        // Kind 6 needs a non-null string, and null throws at the !!.
                        val value = list[1] as String?
                        AnnotatedText.Range(StringAnnotation(value!!), start, end, tag)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                range
            }
            21 -> {
                p1 as androidx.compose.ui.layout.e0.a?
                Unit
            }
            22 -> {
                // Kinds 22 and 25 likewise only check the argument type and return Unit.
                p1 as SemanticsReceiver
                Unit
            }
            23 -> SavedBundleState(p1 as Bundle, false, 6)
            24 -> RestoredBundleState(p1 as Bundle, false, 6)
            25 -> {
                p1 as Boolean
                Unit
            }
            // A null ESimInfo gives null instead of the enabled flag.
            26 -> (p1 as ESimInfo?)?.enabled
            27 -> {
                val teaser = p1 as ContractTeaser
                // Kinds 27 and 28 report whether the teaser is the Primary or the Secondary
                // subtype.
                teaser is ContractTeaser.Primary
            }
            28 -> {
                val teaser = p1 as ContractTeaser
                teaser is ContractTeaser.Secondary
            }
            else -> (p1 as ESimInfo?)?.details
        }
    }
}
