/*
 * Packs the arguments of one of six composable calls into a single object whose invoke(composer,
 * int) replays that call, and kind selects which call. The five Object slots are reused with
 * different types for each kind. Each typed constructor places its arguments in the slots its
 * branch reads, so a slot's meaning depends on kind. Every branch casts the composer, derives the
 * flags for the target call and returns UnitResult.INSTANCE.
 */
package obfuscated;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComposableLambda2 implements TwoArgFunction {
    /**
     * Selects the branch in invoke. The typed constructors fix it at 2, 3 or 4, the generic one
     * takes it from its last argument, and any value outside 0 to 5 reaches the default branch.
     */
    public final int kind;
    /**
     * Source of the flags handed to the target; five of the six branches set bit 1 either before
     * or after updateChangedFlags.
     */
    public final int changed;
    public final Object content;
    public final Object modifier;
    public final Object stateHolder;
    public final Object textStyle;
    public final Object value;

    /**
     * Stores every slot as given. Which type each slot must hold then follows from the branch that
     * kind selects.
     */
    public ComposableLambda2(Object value, Object stateHolder, Object textStyle, Object modifier, Object content, int changed, int i) {
        this.kind = i;
        this.value = value;
        this.stateHolder = stateHolder;
        this.textStyle = textStyle;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    // The int argument is only cast and checked, never used, so anything other
                    // than an Integer fails with ClassCastException.
                    Composer $composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // state passes through checkNotNullParameter under the name $state before it
                    // is handed on.
                    OperationsData operationsData = (OperationsData) this.value;
                    OperationsState state = (OperationsState) this.stateHolder;
                    NullChecks.checkNotNullParameter(state, "$state");
                    String str = (String) this.textStyle;
                    // Bit 1 is OR'ed into changed before updateChangedFlags runs.
                    int $changed = ComposeBits.updateChangedFlags(this.changed | 1);
                    OperationsHolder.operationsContent(operationsData, state, str, (Modifier) this.modifier, (StyleSpec) this.content, $composer, $changed);
                    return UnitResult.INSTANCE;
                }
            case 1:
                {
                    Composer $composer2 = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Here bit 1 is OR'ed after updateChangedFlags, so the final flags have it set
                    // whatever updateChangedFlags returns; compare case 0, which sets it on the
                    // input.
                    int $changed = ComposeBits.updateChangedFlags(this.changed) | 1;
                    ((ComposeLayout) this.value).invokeFourArgs(this.stateHolder, this.textStyle, this.modifier, this.content, $composer2, $changed);
                    return UnitResult.INSTANCE;
                }
            case 2:
                {
                    Composer $composer3 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int $changed = ComposeBits.updateChangedFlags(this.changed | 1);
                    Function0 function0 = (Function0) this.content;
                    // Reads the slots as the kind 2 constructor filled them: textStyle holds the
                    // string, value the card style, stateHolder the three-argument function and
                    // content the no-argument one.
                    InformationCards.textInformationCard((String) this.textStyle, (InformationCardStyle) this.value, (Modifier) this.modifier, (Function3) this.stateHolder, function0, $composer3, $changed);
                    return UnitResult.INSTANCE;
                }
            case 3:
                {
                    Composer $composer4 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    int $changed = ComposeBits.updateChangedFlags(this.changed | 1);
                    Function1 function1 = (Function1) this.content;
                    // Kind 3 layout: value holds the InformationData, stateHolder a Function0,
                    // textStyle the card style and content a Function1.
                    InformationCards.informationCard((InformationData) this.value, (Function0) this.stateHolder, (Modifier) this.modifier, (InformationCardStyle) this.textStyle, function1, $composer4, $changed);
                    return UnitResult.INSTANCE;
                }
            case 4:
                {
                    Composer $composer5 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    BulletItemState state = (BulletItemState) this.value;
                    NullChecks.checkNotNullParameter(state, "$state");
                    // Unlike the other branches, the composer flags come from a fixed 9 passed
                    // through updateChangedFlags, while the stored changed value is passed
                    // separately as the last argument.
                    int $changed = ComposeBits.updateChangedFlags(9);
                    Function0 function0 = (Function0) this.content;
                    int changedValue = this.changed;
                    BulletItemList.bulletItem(state, (Modifier) this.modifier, (TextStyleValue) this.stateHolder, (BulletItemTextStyles) this.textStyle, function0, $composer5, $changed, changedValue);
                    return UnitResult.INSTANCE;
                }
            case 5:
                {
                    Composer $composer6 = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // All five slots pass through checkNotNullParameter, each under its own
                    // parameter name, before termsSwitches is called.
                    Function1 onEvent = (Function1) this.value;
                    NullChecks.checkNotNullParameter(onEvent, "$onEvent");
                    SwitchState termsSwitchIsChecked = (SwitchState) this.stateHolder;
                    NullChecks.checkNotNullParameter(termsSwitchIsChecked, "$termsSwitchIsChecked");
                    SwitchState revokeInfoSwitchIsChecked = (SwitchState) this.textStyle;
                    NullChecks.checkNotNullParameter(revokeInfoSwitchIsChecked, "$revokeInfoSwitchIsChecked");
                    SwitchState showTermsSwitchError = (SwitchState) this.modifier;
                    NullChecks.checkNotNullParameter(showTermsSwitchError, "$showTermsSwitchError");
                    SwitchState showRevokeInfoSwitchError = (SwitchState) this.content;
                    NullChecks.checkNotNullParameter(showRevokeInfoSwitchError, "$showRevokeInfoSwitchError");
                    TermsSwitches.termsSwitches(onEvent, termsSwitchIsChecked, revokeInfoSwitchIsChecked, showTermsSwitchError, showRevokeInfoSwitchError, $composer6, ComposeBits.updateChangedFlags(this.changed | 1));
                    return UnitResult.INSTANCE;
                }
            default:
                {
                    Composer $composer8 = (Composer) obj;
                    ((Integer) obj2).intValue();
                    int $changed = ComposeBits.updateChangedFlags(this.changed | 1);
                    // Any kind not matched above, negative or 6 and higher, lands here and replays
                    // animatedContent with the stored slots.
                    TransitionLayouts.animatedContent((TransitionHost) this.value, (TransitionHost.Target) this.stateHolder, this.textStyle, this.modifier, (TransitionContentBlock) this.content, $composer8, $changed);
                    return UnitResult.INSTANCE;
                }
        }
    }

    /**
     * Fixes kind at 2 and puts str in textStyle and style in value, where the kind 2 branch reads
     * them.
     */
    public ComposableLambda2(String str, InformationCardStyle style, Modifier modifier, Function3 function3, Function0 function0, int changed) {
        this.kind = 2;
        this.textStyle = str;
        this.value = style;
        this.modifier = modifier;
        this.stateHolder = function3;
        this.content = function0;
        this.changed = changed;
    }

    /**
     * Fixes kind at 3 and puts the Function0 in stateHolder and the card style in textStyle,
     * matching the kind 3 branch.
     */
    public ComposableLambda2(InformationData informationData, Function0 function0, Modifier modifier, InformationCardStyle style, Function1 function1, int changed) {
        this.kind = 3;
        this.value = informationData;
        this.stateHolder = function0;
        this.modifier = modifier;
        this.textStyle = style;
        this.content = function1;
        this.changed = changed;
    }

    /**
     * Fixes kind at 4 and puts state in value, the TextStyleValue in stateHolder and the text
     * styles in textStyle, the slots the kind 4 branch reads.
     */
    public ComposableLambda2(BulletItemState state, Modifier modifier, TextStyleValue textStyleValue, BulletItemTextStyles item, Function0 function0, int flags, int changed) {
        this.kind = 4;
        this.value = state;
        this.modifier = modifier;
        this.stateHolder = textStyleValue;
        this.textStyle = item;
        this.content = function0;
        this.changed = changed;
    }
}
