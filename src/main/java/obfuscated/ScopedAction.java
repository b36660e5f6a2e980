/*
 * No-argument callback whose two stored objects and flag mean different things for each kind. Kind
 * 0 may launch a DrawerBehavior coroutine in the given scope. Kind 1 reconciles an incoming
 * TextFieldValue with a state holder. Any other kind, when the flag is set, calls a focus function
 * on the first object and clears the text through onValueChange. Every kind returns Unit.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScopedAction implements Function0 {

    public final int kind;
    public final boolean flag;
    public final Object first;
    public final Object second;


    public ScopedAction(int kind, Object first, Object second, boolean flag) {

        this.kind   = kind;
        this.flag   = flag;
        this.first  = first;
        this.second = second;
    }


    @Override
    public final Object invoke() {

        Object first = this.first;
        boolean flag = this.flag;
        Object second = this.second;

        switch (this.kind) {
            
            case 0: {
                
                if (flag) {
                    
                    AnimationState cardState = (AnimationState) first;
                    
                    // The swipe state's confirmValueChange is asked about DrawerPosition.Closed
                    // first; when it returns false, nothing is launched.
                    if (((Boolean) cardState.swipeState.confirmValueChange.invoke(DrawerPosition.Closed)).booleanValue()) {
                        
                        DrawerBehavior coroutine = new DrawerBehavior(cardState, null);
                        
                        CoroutineLauncher.launch((CoroutineScopeProvider) second, null, null, coroutine, 3);
                    }
                }
                
                return Unit.INSTANCE;
            }

            case 1: {
                
                TextFieldValue textFieldValue = (TextFieldValue) first;
                
                MutableValueState mutableValueState = (MutableValueState) second;
                
                long selection = textFieldValue.selection;
                
                // With the flag false, a selection whose start and end differ is collapsed to a
                // cursor at StringHelpers.endOffset of the text, and the state is written
                // immediately.
                if (!flag) {
                    
                    TextFieldState textFieldState = textFieldValue.text;
                    
                    if (StringHelpers.endOffset(textFieldState.text) >= 0) {
                        
                        TextRange.Companion companion = TextRange.Companion;
                        
                        // the packed start and end of the selection differ
                        if ((int) (selection >> 32) != (int) (0xFFFFFFFFL & selection)) {
                            
                            String text = textFieldState.text;
                            
                            mutableValueState.setValue(TextFieldValue.copy(textFieldValue, null, TextRangeUtils.packRange(StringHelpers.endOffset(text), StringHelpers.endOffset(text)), 5));
                            
                            return Unit.INSTANCE;
                        }
                    }
                }
                
                // Otherwise the state is replaced when the selection changed, or when the
                // selection matches but the composition range differs. When both are equal, the
                // stored value is left as it is.
                if (TextRange.packedEquals(selection, ((TextFieldValue) mutableValueState.getValue()).selection)) {
                    
                    TextRange textRange = ((TextFieldValue) mutableValueState.getValue()).composition;
                    
                    if (!Intrinsics.areEqual(textFieldValue.composition, textRange)) {
                        
                        mutableValueState.setValue(textFieldValue);
                    }
                } else {
                    
                    mutableValueState.setValue(textFieldValue);
                }

                return Unit.INSTANCE;
            }

            default: {

                Function1 onValueChange = (Function1) second;
                
                Intrinsics.checkNotNullParameter(onValueChange, "$onValueChange");
                
                // Applies only with the flag set: onValueChange receives an empty string after the
                // focus call on the first object.
                if (flag) {
                    
                    androidx.compose.ui.focus.u.d((androidx.compose.ui.focus.u) first);
                    
                    onValueChange.invoke("");
                }

                return Unit.INSTANCE;
            }
        }
    }
}
