/*
 * Adapts a stored no-argument action to a one-argument callback. invoke runs the action exactly
 * once on every kind and, apart from casts and null checks, ignores its argument. Kinds 0, 1 and 2
 * return Unit. Kind 3, kind 4 and any other kind return whatever the action returns.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function1 {

    public final int kind;
    public final Function0 action;


    public ActionInvoker(int kind, Function0 action) {
        this.kind   = kind;
        this.action = action;
    }


    @Override
    public final Object invoke(Object p) {

        Function0 action = this.action;
        
        switch (this.kind) {
            
            case 0: {

                float gestureValue = androidx.compose.foundation.gestures.u.a;

                action.invoke();

                return Unit.INSTANCE;
            }

            case 1: {

                action.invoke();

                return Unit.INSTANCE;
            }

            case 2: {

                // A null argument fails here on unboxing, and a non-Boolean argument fails with
                // ClassCastException, so in either case the action never runs.
                boolean selected = ((Boolean) p).booleanValue();

                Intrinsics.checkNotNullParameter(action, "$onSelectionEvent");

                action.invoke();

                return Unit.INSTANCE;
            }

            case 3: {

                Density sink = (Density) p;
                    
                return action.invoke();
            }

            case 4: {

                Intrinsics.checkNotNullParameter(p, "it");

                return action.invoke();
            }

            default: {

                Density sink = (Density) p;
                    
                return action.invoke();
            }
        }
    }
}
