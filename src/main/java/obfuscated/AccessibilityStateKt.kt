/*
 * Ties accessibility state to a lifecycle owner in Compose. rememberAccessibilityState gets the
 * "accessibility" system service from the Context composition local as an AccessibilityManager. It
 * remembers a holder, plus a listener and a dispose callback built over that holder and manager,
 * passes them to AccessibilityEffect and returns the holder. AccessibilityEffect fills
 * per-argument flags in dirty, then either takes the skip path or hands a remembered
 * AccessibilityEffectSetup to Effects.register. When a0() returns a scope, it stores a restart
 * lambda with its arguments and original flags.
 */
@file:ClassMarker

package obfuscated

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

fun AccessibilityEffect(
    lifecycleOwner: LifecycleHost,
    onEvent: Function1<*, *>,
    onDispose: Function0<*>,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    var onEventValue = onEvent
    var onDisposeValue = onDispose
    val restartComposer = composer.r(-1868327245)
    // Each argument owns two bits in dirty: lifecycleOwner bits 1–2, onEvent bits 4–5 and
    // onDispose bits 7–8. Defaulting an argument sets both of its bits; otherwise n() fills them,
    // but only when the caller's changed left them zero.
    var dirty = if ((defaults and 1) != 0) {
        changed or 6
    } else if ((changed and 6) == 0) {
        (if (restartComposer.n(lifecycleOwner)) 4 else 2) or changed
    } else {
        changed
    }
    val onEventDefaulted = defaults and 2
    if (onEventDefaulted != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.n(onEventValue)) 32 else 16)
    }
    val onDisposeDefaulted = defaults and 4
    if (onDisposeDefaulted != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.n(onDisposeValue)) 256 else 128)
    }
    // 0x93 keeps bits 0, 1, 4 and 7, and 146 means bits 1, 4 and 7 are set with bit 0 clear.
    // Example: changed = 0, defaults = 0 and n() false for all three gives dirty = 2 | 16 | 128 =
    // 146, so the skip path runs if u() is true.
    if ((dirty and 0x93) == 146 && restartComposer.u()) {
        restartComposer.y()
    } else {
        if (onEventDefaulted != 0) {
            onEventValue = DefaultOnEvent.INSTANCE
        }
        if (onDisposeDefaulted != 0) {
            onDisposeValue = DefaultOnDispose.INSTANCE
        }
        // The effect is rebuilt when onEvent's bits read exactly 32, when onDispose's bits read
        // exactly 256, when n(lifecycleOwner) is true, or when h() returns the Composer.a.b
        // sentinel.
        val invalid = ((dirty and 0x70) == 32) or restartComposer.n(lifecycleOwner) or ((dirty and 0x380) == 256)
        var effect = restartComposer.h()
        if (invalid || effect === Composer.a.b) {
            effect = AccessibilityEffectSetup(lifecycleOwner, onEventValue, onDisposeValue)
            restartComposer.H(effect)
        }
        Effects.register(lifecycleOwner, effect as Function1<*, *>, restartComposer)
    }
    val scope = restartComposer.a0()
    if (scope != null) {
        scope.d = AccessibilityEffectRestart(lifecycleOwner, onEventValue, onDisposeValue, changed, defaults)
    }
}

fun rememberAccessibilityState(composer: Composer): AccessibilityStatus {
    val systemService = (composer.Q(AndroidCompositionLocals_androidKt.b_4) as Context)
        .getSystemService("accessibility")
    val accessibilityManager = systemService as AccessibilityManager
    val firstChanged = composer.e(true)
    val holderInvalid = composer.e(true) or firstChanged
    var rememberedHolder = composer.h()
    if (holderInvalid || rememberedHolder === Composer.a.b) {
        rememberedHolder = AccessibilityStateHolder()
        composer.H(rememberedHolder)
    }
    val holder = rememberedHolder as AccessibilityStateHolder

    val lifecycleOwner = composer.Q(LifecycleLocals.localLifecycleHost) as LifecycleHost

    val listenerChanged = composer.N(holder) or composer.n(accessibilityManager)
    var rememberedListener = composer.h()
    if (listenerChanged || rememberedListener === Composer.a.b) {
        rememberedListener = AccessibilityStateListener(holder, accessibilityManager)
        composer.H(rememberedListener)
    }
    val onEvent = rememberedListener as Function1<*, *>

    val callbackChanged = composer.N(holder) or composer.n(accessibilityManager)
    var rememberedCallback = composer.h()
    if (callbackChanged || rememberedCallback === Composer.a.b) {
        rememberedCallback = AccessibilityStateCallback(holder, accessibilityManager)
        composer.H(rememberedCallback)
    }
    val onDispose = rememberedCallback as Function0<*>

    AccessibilityEffect(lifecycleOwner, onEvent, onDispose, composer, 0, 0)

    return holder
}
