/*
 * Packs two Kotlin one-argument callbacks into one class, and the mode field picks which body
 * runs. Mode 0 takes FocusProperties and, only when flag is true, passes c a FocusPropertiesBinder
 * built over the captured FocusRequester. Mode 1 takes a SemanticsScope, stores the captured
 * ButtonStyle2 under ThemeButtons.primaryButtonStyleKey, and marks the node disabled when flag is
 * false. Both paths return Unit.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

public final class FocusPropertiesLambda implements Function1 {
    // 0 = focus properties block, 1 = semantics block
    public final int mode;
    public final boolean flag;
    public final Object captured;

    public FocusPropertiesLambda(ButtonStyle2 buttonStyle2, boolean z) {
        mode = 1;
        captured = buttonStyle2;
        flag = z;
    }

    public FocusPropertiesLambda(boolean z, androidx.compose.ui.focus.FocusRequester focusRequester) {
        mode = 0;
        flag = z;
        captured = focusRequester;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean flag = this.flag;
        Object captured = this.captured;
        switch (this.mode) {
            case 0:
                androidx.compose.ui.focus.FocusProperties focusProperties = (androidx.compose.ui.focus.FocusProperties) obj;
                androidx.compose.ui.focus.FocusRequester focusRequester = (androidx.compose.ui.focus.FocusRequester) captured;
                Intrinsics.checkNotNullParameter(focusRequester, "$esimFabFocusRequester");
                Intrinsics.checkNotNullParameter(focusProperties, "$this$focusProperties");
                if (flag) {
                    focusProperties.c(new FocusPropertiesBinder(focusRequester, 5));
                }
                return Unit.INSTANCE;
            // The default branch handles mode 1, the only other value either constructor assigns,
            // so it casts captured to ButtonStyle2.
            default:
                SemanticsScope scope = (SemanticsScope) obj;
                JsonWriter[] properties = ThemeButtons.primaryButtonStyleProperties;
                ButtonStyle2 buttonStyle = (ButtonStyle2) captured;
                Intrinsics.checkNotNullParameter(scope, "$this$semantics");
                JsonWriter property = ThemeButtons.primaryButtonStyleProperties[0];
                SemanticsKey key = ThemeButtons.primaryButtonStyleKey;
                // Calling getClass forces a NullPointerException here if the key is null, before
                // scope.set uses it.
                key.getClass();
                scope.set(key, buttonStyle);
                if (!flag) {
                    SemanticsKt.disabled(scope);
                }
                return Unit.INSTANCE;
        }
    }
}
