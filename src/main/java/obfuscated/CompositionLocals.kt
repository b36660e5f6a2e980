/*
 * Declares composition locals that give composables platform services such as density, clipboard,
 * focus and text input, and installs them all from one owner object. The lambda each local is
 * built with supplies its default when no provider sits above the read: five default to null,
 * while most throw IllegalStateException through throwMissingLocal. Content must be wrapped in
 * ProvideCommonLocals before those throwing locals can be read. That method fills every local
 * except the two Boolean ones, taking each value from the owner except the URI handler, which is
 * passed in separately.
 */
package obfuscated

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.g

object CompositionLocals {
    /**
     * Defaults to null, so a read outside ProvideCommonLocals gets null and must handle it, unlike
     * the throwing locals.
     */
    val LocalAccessibilityManager: ProvidableCompositionLocal<AccessibilityManager?> = ProvidableCompositionLocal { null }
    val LocalAutofill: ProvidableCompositionLocal<AutofillNode?> = ProvidableCompositionLocal { null }
    /**
     * Reading this, or any local whose default calls throwMissingLocal, with no provider above
     * fails with "CompositionLocal LocalAutofillManager not present" or the matching name.
     */
    val LocalAutofillManager: ProvidableCompositionLocal<AutofillManager?> = ProvidableCompositionLocal { throwMissingLocal("LocalAutofillManager") }
    val LocalAutofillTree: ProvidableCompositionLocal<AutofillTree?> = ProvidableCompositionLocal { throwMissingLocal("LocalAutofillTree") }
    val LocalDensity = ProvidableCompositionLocal<Density?> { throwMissingLocal("LocalDensity") }
    val LocalClipboardManager = ProvidableCompositionLocal<ClipboardManager?> { throwMissingLocal("LocalClipboardManager") }
    val LocalClipboard = ProvidableCompositionLocal<Clipboard?> { throwMissingLocal("LocalClipboard") }
    val LocalFocusManager = ProvidableCompositionLocal<FocusManager?> { throwMissingLocal("LocalFocusManager") }
    val LocalFontLoader = ProvidableCompositionLocal<Font.ResourceLoader?> { throwMissingLocal("LocalFontLoader") }
    val LocalFontFamilyResolver = ProvidableCompositionLocal<FontFamily.Resolver?> { throwMissingLocal("LocalFontFamilyResolver") }
    val LocalHapticFeedback = ProvidableCompositionLocal<HapticFeedback?> { throwMissingLocal("LocalHapticFeedback") }
    val LocalInputManager = ProvidableCompositionLocal<InputModeManager?> { throwMissingLocal("LocalInputManager") }
    val LocalLayoutDirection = ProvidableCompositionLocal<LayoutDirection?> { throwMissingLocal("LocalLayoutDirection") }
    val LocalTextInputService = ProvidableCompositionLocal<TextInputService?> { null }
    val LocalSoftwareKeyboardController = ProvidableCompositionLocal<SoftwareKeyboardController?> { null }
    val LocalTextToolbar = ProvidableCompositionLocal<TextToolbar?> { throwMissingLocal("LocalTextToolbar") }
    val LocalUriHandler = ProvidableCompositionLocal<UriHandler?> { throwMissingLocal("LocalUriHandler") }
    val LocalViewConfiguration = ProvidableCompositionLocal<ViewConfiguration?> { throwMissingLocal("LocalViewConfiguration") }
    val LocalWindowInfo = ProvidableCompositionLocal<WindowInfo?> { throwMissingLocal("LocalWindowInfo") }
    val LocalPointerIconService = ProvidableCompositionLocal<PointerIconService?> { null }
    val LocalGraphicsContext = ProvidableCompositionLocal<GraphicsContext?> { throwMissingLocal("LocalGraphicsContext") }
    /**
     * Built through g.c rather than ProvidableCompositionLocal, with a default of false, and
     * ProvideCommonLocals does not provide it.
     */
    val LocalDefaultFalse = g.c { false }
    /**
     * Default true; ProvideCommonLocals leaves it at that default.
     */
    val LocalDefaultTrue = ProvidableCompositionLocal { true }

    @Composable
    fun ProvideCommonLocals(owner: TextInputSessionScope, uriHandler: UriHandler, content: @Composable () -> Unit) {
        CompositionLocalProvider(
            LocalAccessibilityManager provides owner.accessibilityManager,
            LocalAutofill provides owner.autofill,
            LocalAutofillManager provides owner.autofillManager,
            LocalAutofillTree provides owner.autofillTree,
            LocalClipboardManager provides owner.clipboardManager,
            LocalClipboard provides owner.clipboard,
            LocalDensity provides owner.density,
            LocalFocusManager provides owner.focusOwner,
            // The font providers are marked as not overridable
            (LocalFontLoader provides owner.fontLoader).apply { canOverride = false },
            (LocalFontFamilyResolver provides owner.fontFamilyResolver).apply { canOverride = false },
            LocalHapticFeedback provides owner.hapticFeedBack,
            LocalInputManager provides owner.inputModeManager,
            LocalLayoutDirection provides owner.layoutDirection,
            LocalTextInputService provides owner.textInputService,
            LocalSoftwareKeyboardController provides owner.softwareKeyboardController,
            LocalTextToolbar provides owner.textToolbar,
            LocalUriHandler provides uriHandler,
            LocalViewConfiguration provides owner.viewConfiguration,
            LocalWindowInfo provides owner.windowInfo,
            LocalPointerIconService provides owner.pointerIconService,
            LocalGraphicsContext provides owner.graphicsContext,
            content = content
        )
    }

    /**
     * Returns Nothing, so a call type-checks as the default of any nullable local type; for
     * example, the name "LocalDensity" gives the message "CompositionLocal LocalDensity not
     * present".
     */
    fun throwMissingLocal(name: String): Nothing {
        throw IllegalStateException("CompositionLocal $name not present")
    }
}
