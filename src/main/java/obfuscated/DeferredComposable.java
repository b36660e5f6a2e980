/*
 * A two-argument callback that renders one of two composables when invoked with a Composer. Mode 0
 * comes from the first constructor and calls TaggedLabel with the name, test tag and two colors.
 * Mode 1 comes from the second constructor and calls ColorButton with the colors, the click
 * handler and the content description. The testTag field holds a different kind of value in each
 * mode.
 */
package obfuscated;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

public final class DeferredComposable implements TwoArgFunction {
    public final int value;
    public final String name;
    /**
     * Holds a String test tag in mode 0 and the onClick Function0 in mode 1; invoke casts it
     * according to value.
     */
    public final java.lang.Object testTag;
    public final long startColor;
    public final long endColor;
    public final int changedFlags;

    /**
     * Selects mode 0. Both name and testTag must be non-null, because invoke checks each one
     * before rendering.
     */
    public DeferredComposable(int changedFlags, long startColor, long endColor, String name, String testTag) {
        this.value = 0;
        this.name = name;
        this.testTag = testTag;
        this.startColor = startColor;
        this.endColor = endColor;
        this.changedFlags = changedFlags;
    }

    /**
     * Selects mode 1. The click handler is stored in testTag and the content description in name.
     */
    public DeferredComposable(long startColor, long endColor, Function0 onClick, String contentDescription, int changedFlags) {
        this.value = 1;
        this.startColor = startColor;
        this.endColor = endColor;
        this.testTag = onClick;
        this.name = contentDescription;
        this.changedFlags = changedFlags;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj, java.lang.Object obj2) {
        switch (value) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                String str = this.name;
                Intrinsics.checkNotNullParameter(str, "$name");
                String str2 = (String) this.testTag;
                Intrinsics.checkNotNullParameter(str2, "$testTag");
                // The low bit is set on the captured flags before they pass through
                // ComposeBits.updateChangedFlags. The unboxed int argument is not used in the
                // call.
                TaggedLabelKt.TaggedLabel(str, str2, startColor, endColor, composer, ComposeBits.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                Function0 function0 = (Function0) this.testTag;
                Intrinsics.checkNotNullParameter(function0, "$onClick");
                // Only onClick is null-checked in this branch; the content description is passed
                // through as given.
                String str3 = this.name;
                ColorButtonKt.ColorButton(startColor, endColor, function0, str3, composer2, ComposeBits.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
