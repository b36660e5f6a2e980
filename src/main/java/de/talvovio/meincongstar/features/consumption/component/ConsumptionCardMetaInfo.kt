/*
 * Renders the meta-information block of a consumption card: ConsumptionCardMetaInfo lays out
 * optional rows for remaining time, expiry date, used amount, estimated consumption and last
 * update, each shown only when its field in data is non-null. Value rows go through
 * CardContentValueRow, and the used and estimated amounts also pass through formatConsumptionValue
 * for their second text. The last-update row is drawn by ConsumptionCardLastUpdatedRow, which puts
 * one ellipsized caption in a row and colors it by isActive. Both composables build per-parameter
 * dirty bits, skip their body when nothing changed, and register a restart block that calls them
 * again with the same arguments.
 */
package de.talvovio.meincongstar.features.consumption.component

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.d
import androidx.compose.foundation.layout.l
import androidx.compose.foundation.layout.n
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.TestTagKt
import de.talvovio.meincongstar.R
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.CardContentValueRow
import obfuscated.Alignment
import obfuscated.AppColors
import obfuscated.AppTheme
import obfuscated.Applier
import obfuscated.ChangedFlags
import obfuscated.CompositeKeyHashSetter
import obfuscated.ConsumptionCardMetaInfoData
import obfuscated.MaterializerInvoker
import obfuscated.SkippableUpdater
import obfuscated.Spacers
import obfuscated.StringResources
import obfuscated.TextOverflow
import unnamed.GroupEnds

/**
 * Each parameter owns a three-bit slot in changed and dirty: modifier 0x0E, text 0x70, isActive
 * 0x380, testTagSuffix 0x1C00. Bit 0x01 of default means modifier was omitted and is replaced by
 * Modifier; the higher default bits mark the other slots the same way.
 */
fun ConsumptionCardLastUpdatedRow(
    modifier: Modifier,
    text: String,
    isActive: Boolean,
    testTagSuffix: String,
    composer: Composer,
    changed: Int,
    default: Int
) {
    val composerImpl = composer.p(66592816)
    var effectiveModifier = modifier
    // Dirty flags: which parameters changed since the last composition
    var dirty: Int
    // A slot the caller already filled is kept. Otherwise it gets the higher mark (0x04, 0x20,
    // 0x100, 0x800) when the composerImpl check is true and the lower mark otherwise. A defaulted
    // slot gets both low bits, e.g. 0x06 for modifier.
    if (default and 0x01 != 0) {
        dirty = changed or 0x06
    } else if (changed and 0x0E == 0) {
        dirty = (if (composerImpl.K(modifier)) 0x04 else 0x02) or changed
    } else {
        dirty = changed
    }
    if (default and 0x02 != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x70 == 0) {
        dirty = dirty or (if (composerImpl.K(text)) 0x20 else 0x10)
    }
    if (default and 0x04 != 0) {
        dirty = dirty or 0x180
    } else if (changed and 0x380 == 0) {
        dirty = dirty or (if (composerImpl.c(isActive)) 0x100 else 0x80)
    }
    if (default and 0x08 != 0) {
        dirty = dirty or 0xC00
    } else if (changed and 0x1C00 == 0) {
        dirty = dirty or (if (composerImpl.K(testTagSuffix)) 0x800 else 0x400)
    }

    // The mask 0x16DB keeps bit 0 and two bits of each slot, and 0x492 is the value with every
    // slot at its lower mark and bit 0 clear. Example: text flagged 0x20 masks to 0x00 instead of
    // 0x10, so the row is recomposed, while a defaulted modifier (0x06) masks to 0x02 and still
    // allows the skip.
    if (dirty and 0x16DB == 0x492 && composerImpl.s()) {
        composerImpl.w()
    } else {
        // The default is only applied on the composing path, and the restart block below captures
        // the replaced value.
        if (default and 0x01 != 0) {
            effectiveModifier = Modifier
        }

        val rowModifier = effectiveModifier.e(n.a_4)
        val horizontalArrangement = d.h
        val verticalAlignment = Alignment.Top
        composerImpl.e(693286680)
        val measurePolicy = l.a(horizontalArrangement, verticalAlignment, composerImpl)
        composerImpl.e(-1323940314)
        val compositeKeyHash = composerImpl.Q
        val localMap = composerImpl.R()
        val factory = ComposeUiNode.Companion.b
        val skippableContent = LayoutKt.c(rowModifier)
        // The row node is only emitted after checking that b_4 is an Applier; if it is not,
        // ChangedFlags.invalidApplier() is called first.
        if (composerImpl.b_4 !is Applier) {
            ChangedFlags.invalidApplier()
        }
        composerImpl.r()
        if (composerImpl.P) {
            composerImpl.D(factory)
        } else {
            composerImpl.A()
        }
        Updater.b(composerImpl, measurePolicy, ComposeUiNode.Companion.f)
        Updater.b(composerImpl, localMap, ComposeUiNode.Companion.e)
        val setCompositeKeyHash = ComposeUiNode.Companion.i
        // The composite key hash is written when P is true, or when composerImpl.f() no longer
        // equals the hash read above.
        if (composerImpl.P || composerImpl.f() != compositeKeyHash) {
            CompositeKeyHashSetter.set(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        MaterializerInvoker.startContent(
            0,
            skippableContent,
            SkippableUpdater<ComposeUiNode>(composerImpl),
            composerImpl,
            2058660585
        )

        // The tag ends with testTagSuffix, e.g. suffix "x" gives "consumption card last updated
        // text x".
        val textModifier = TestTagKt.a(
            Modifier,
            "consumption card last updated text $testTagSuffix"
        )
        val baseStyle = AppTheme.typography.caption
        // Only the color differs from the caption style: isActive true takes the active text color
        // and false takes the inactive one.
        val textStyle = androidx.compose.ui.text.i.a(
            0, 0, 0, 16777214,
            if (isActive) AppColors.textColors.active else AppColors.textColors.inactive,
            0L, 0L, 0L, null, baseStyle, null, null, null, null
        )
        // Shifting dirty right by 3 and masking with 0x0E moves the text slot into the
        // first-parameter slot of TextKt.b, e.g. 0x20 becomes 0x04. Long text is cut with an
        // ellipsis.
        TextKt.b(
            text, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, TextOverflow.Ellipsis, false, 0, 0,
            null, textStyle, composerImpl, dirty shr 3 and 0x0E, 48, 63484
        )
        GroupEnds.end(composerImpl, false, true, false, false)
    }

    // The restart block reruns the row with the same arguments and the original default mask, with
    // bit 0 of changed set.
    val restartScope = composerImpl.a0()
    if (restartScope != null) {
        restartScope.block = { nextComposer: Composer, _: Int ->
            ConsumptionCardLastUpdatedRow(
                effectiveModifier,
                text,
                isActive,
                testTagSuffix,
                nextComposer,
                ChangedFlags.updateChangedFlags(changed or 1),
                default
            )
        }
    }
}

/**
 * With null data every optional row is left out, and only the itemSpacing spacer is drawn. The
 * slots are data 0x0E, isActive 0x70 and testTagSuffix 0x380. The skip test compares dirty and
 * 0x2DB with 0x92, the value with all slots unchanged and bit 0 clear.
 */
fun ConsumptionCardMetaInfo(
    data: ConsumptionCardMetaInfoData?,
    isActive: Boolean,
    testTagSuffix: String,
    composer: Composer,
    changed: Int
) {
    val composerImpl = composer.p(-374819120)
    var dirty = if (changed and 0x0E == 0) {
        (if (composerImpl.K(data)) 0x04 else 0x02) or changed
    } else {
        changed
    }
    if (changed and 0x70 == 0) {
        dirty = dirty or (if (composerImpl.c(isActive)) 0x20 else 0x10)
    }
    if (changed and 0x380 == 0) {
        dirty = dirty or (if (composerImpl.K(testTagSuffix)) 0x100 else 0x80)
    }

    if (dirty and 0x2DB == 0x92 && composerImpl.s()) {
        composerImpl.w()
    } else {
        // The remaining-time row and the spacer are alternatives, each in its own group key, so
        // the block always starts with one of them. Only this first row uses topSpacing; the later
        // rows use itemSpacing.
        if (data?.remainingTime != null) {
            composerImpl.e(1651573629)
            CardContentValueRow(
                R.string.remaining_time,
                "consumption card remaining time $testTagSuffix",
                PaddingKt.j(Modifier, 0f, AppTheme.spacing.topSpacing, 0f, 0f, 13),
                androidx.compose.ui.text.a(data.remainingTime, null, 6),
                0L,
                null,
                composerImpl,
                0,
                48
            )
            composerImpl.W(false)
        } else {
            composerImpl.e(1651573911)
            Spacers.spacer(n.d(Modifier, AppTheme.spacing.itemSpacing), composerImpl)
            composerImpl.W(false)
        }

        // Unlike the first block, this group is entered every time and only the row inside it is
        // optional.
        composerImpl.e(1651573994)
        if (data?.expiryDate != null) {
            CardContentValueRow(
                R.string.expiry_date,
                "consumption card running until $testTagSuffix",
                PaddingKt.j(Modifier, 0f, AppTheme.spacing.itemSpacing, 0f, 0f, 13),
                androidx.compose.ui.text.a(data.expiryDate, null, 6),
                0L,
                null,
                composerImpl,
                0,
                48
            )
        }
        composerImpl.W(false)

        composerImpl.e(1651574305)
        if (data?.usedAmount != null) {
            val usedAmountLabel = data.usedAmountLabel
            // The used-amount row needs both usedAmount and usedAmountLabel; if either is null it
            // is omitted. Here the label from data is passed where other rows pass an R.string
            // entry.
            if (usedAmountLabel != null) {
                val usedAmount = data.usedAmount
                CardContentValueRow(
                    usedAmountLabel,
                    "consumption card used amount $testTagSuffix",
                    PaddingKt.j(Modifier, 0f, AppTheme.spacing.itemSpacing, 0f, 0f, 13),
                    androidx.compose.ui.text.a(usedAmount, null, 6),
                    0L,
                    formatConsumptionValue(composerImpl, usedAmount),
                    composerImpl,
                    0,
                    0x10
                )
            }
        }
        composerImpl.W(false)

        composerImpl.e(1651574747)
        if (data?.estimatedConsumption != null) {
            CardContentValueRow(
                R.string.estimated_consumption,
                "consumption card estimated consumption $testTagSuffix",
                PaddingKt.j(Modifier, 0f, AppTheme.spacing.itemSpacing, 0f, 0f, 13),
                androidx.compose.ui.text.a(data.estimatedConsumption, null, 6),
                0L,
                formatConsumptionValue(composerImpl, data.estimatedConsumption),
                composerImpl,
                0,
                0x10
            )
        }
        composerImpl.W(false)

        // The last-update row gets footerSpacing above it and, unlike the rows above, is not
        // wrapped in an explicit group.
        if (data?.lastUpdated != null) {
            val lastUpdatedModifier = PaddingKt.j(Modifier, 0f, AppTheme.spacing.footerSpacing, 0f, 0f, 13)
            // Shifting left by 3 moves isActive from 0x70 to 0x380 and testTagSuffix from 0x380 to
            // 0x1C00, matching their slots in ConsumptionCardLastUpdatedRow; e.g. 0x20 arrives as
            // 0x100. The modifier and text slots are sent as 0, and default 0 keeps
            // lastUpdatedModifier.
            val shiftedDirty = dirty shl 3
            ConsumptionCardLastUpdatedRow(
                lastUpdatedModifier,
                data.lastUpdated,
                isActive,
                testTagSuffix,
                composerImpl,
                shiftedDirty and 0x380 or (shiftedDirty and 0x1C00),
                0
            )
        }
    }

    val restartScope = composerImpl.a0()
    if (restartScope != null) {
        restartScope.block = { nextComposer: Composer, _: Int ->
            ConsumptionCardMetaInfo(
                data,
                isActive,
                testTagSuffix,
                nextComposer,
                ChangedFlags.updateChangedFlags(changed or 1)
            )
        }
    }
}

/**
 * Reads two string resources inside a group opened by composer.e and closed by composer.I(), so it
 * must run during composition with the current composer.
 */
fun formatConsumptionValue(composer: Composer, text: String): String {
    composer.e(314598356)
    val s = StringResources.stringResource(
        R.string.consumption_telephony_volume_unit, composer
    )
    val minutes = StringResources.stringResource(
        R.string.minutes_full, composer
    )

    // All dots are removed before the unit is replaced, e.g. "1.250" becomes "1250". Every
    // occurrence of the volume-unit string is then swapped for the minutes_full string.
    val formatted = text.replace(".", "").replace(s, minutes)
    composer.I()
    return formatted
}
