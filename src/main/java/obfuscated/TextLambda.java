/*
 * Composable callback that re-invokes one of two composables with arguments captured at
 * construction, selected by kind. The String constructor sets kind 0, which calls SimCardHeader.
 * The TextSwitchModel constructor sets kind 1, which calls TextSwitchContent with the captured
 * change callback. subject, number and argument are untyped slots that each branch casts back to
 * its own types. changedFlags and defaultFlags are passed through to the call.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class TextLambda implements ComposableCallback {
    public final int kind;
    public final Object subject;
    public final int number;
    public final Object argument;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Sets kind 0; subject must be the header text and argument its modifier.
     */
    public TextLambda(String subject, int number, Modifier.a argument, int changedFlags, int i, int defaultFlags) {
        this.kind = 0;
        this.subject = subject;
        this.number = number;
        this.argument = argument;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 takes the switch path. The two constructors here set only 0 or 1.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                String str = (String) this.subject;
                Intrinsics.checkNotNullParameter(str, "$text");
                // The stored changedFlags goes in as its own argument, while the flags update is
                // always computed from the constant 1.
                SimCardScreenKt.SimCardHeader(str, this.number, (Modifier.a) this.argument, this.changedFlags, composer, ComposeBits.updateChangedFlags(1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                TextSwitchModel textSwitchModel = (TextSwitchModel) this.subject;
                Intrinsics.checkNotNullParameter(textSwitchModel, "$textSwitchModel");
                Function1 function1 = (Function1) this.argument;
                Intrinsics.checkNotNullParameter(function1, "$onCheckedChange");
                // The captured flags are ORed with 1 before the update, e.g. captured 6 becomes 7.
                SwitchComponents.TextSwitchContent(textSwitchModel, this.number, function1, composer2, ComposeBits.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 1; subject is the switch model and argument the callback receiving check changes.
     */
    public TextLambda(TextSwitchModel subject, int number, Function1 argument, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.subject = subject;
        this.number = number;
        this.argument = argument;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
