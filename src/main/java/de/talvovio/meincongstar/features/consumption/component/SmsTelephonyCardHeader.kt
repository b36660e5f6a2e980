package de.talvovio.meincongstar.features.consumption.component

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import de.talvovio.meincongstar.core.ui.components.fairtheme.card.CardContentHeader
import obfuscated.ChangedFlags
import obfuscated.ClickAction
import java.util.Locale

fun SmsTelephonyCardHeader(
    title: String,
    type: SmsTelephonyCardType,
    testTagSuffix: String,
    onClick: ClickAction?,
    modifier: Modifier,
    composer: Composer,
    changed: Int,
    default: Int
) {
    val composerImpl = composer.p(-1747363710)
    // Dirty flags: which parameters changed since the last composition
    var dirty: Int
    // Slots here are title 0x0E, type 0x70, testTagSuffix 0x380, onClick 0x1C00 and modifier
    // 0xE000. A defaulted parameter is marked as unchanged.
    if (default and 0x01 != 0) {
        dirty = changed or 0x06
    } else if (changed and 0x0E == 0) {
        dirty = (if (composerImpl.K(title)) 0x04 else 0x02) or changed
    } else {
        dirty = changed
    }
    if (default and 0x02 != 0) {
        dirty = dirty or 0x30
    } else if (changed and 0x70 == 0) {
        dirty = dirty or (if (composerImpl.K(type)) 0x20 else 0x10)
    }
    if (default and 0x04 != 0) {
        dirty = dirty or 0x180
    } else if (changed and 0x380 == 0) {
        dirty = dirty or (if (composerImpl.K(testTagSuffix)) 0x100 else 0x80)
    }
    if (default and 0x08 != 0) {
        dirty = dirty or 0xC00
    } else if (changed and 0x1C00 == 0) {
        dirty = dirty or (if (composerImpl.K(onClick)) 0x800 else 0x400)
    }
    var effectiveModifier = modifier
    if (default and 0x10 != 0) {
        dirty = dirty or 0x6000
    } else if (changed and 0xE000 == 0) {
        dirty = dirty or (if (composerImpl.K(modifier)) 0x4000 else 0x2000)
    }

    // It skips only when all five slots read "unchanged" (0x2492 in the checked bits) and skipping
    // is allowed.
    if (dirty and 0xB6DB == 0x2492 && composerImpl.s()) {
        composerImpl.w()
    } else {
        if (default and 0x10 != 0) {
            effectiveModifier = Modifier
        }
        // The tag uses Locale.ROOT so the enum name lowercases the same way on every device
        // locale.
        val testTag = type.name.lowercase(Locale.ROOT) + " card header text " + testTagSuffix
        // A null onClick or missing content falls back to the shared empty lambda, so
        // CardContentHeader always gets content.
        val content = onClick?.content ?: ComposableSingletons.SmsTelephonyCardHeaderKt.composableLambda
        CardContentHeader(
            title,
            testTag,
            effectiveModifier,
            false,
            content,
            composerImpl,
            dirty and 0x0E or (dirty shr 6 and 0x380),
            8
        )
    }

    // The restart block passes effectiveModifier back in and keeps the default mask. Because of
    // that mask, a defaulted modifier is still replaced by Modifier on restart.
    val restartScope = composerImpl.a0()
    if (restartScope != null) {
        restartScope.block = { nextComposer: Composer, _: Int ->
            SmsTelephonyCardHeader(
                title,
                type,
                testTagSuffix,
                onClick,
                effectiveModifier,
                nextComposer,
                ChangedFlags.updateChangedFlags(changed or 1),
                default
            )
        }
    }
}
