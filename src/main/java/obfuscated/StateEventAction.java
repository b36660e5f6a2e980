/*
 * Zero-argument callback that forwards one of a dialog state's action events to an event handler.
 * The kind fixed at construction picks the action: 0 sends the primary action's event, and any
 * other value, such as 1 or -1, sends the secondary action's event. Each invocation null-checks
 * the handler and state, reads the event at that moment rather than at construction, and returns
 * Unit.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateEventAction implements Function0 {
    public final Function1 onEvent;
    public final PasswordState.DialogState state;
    public final int kind;

    public StateEventAction(Function1 callback, PasswordState.DialogState dialogState, int kind) {
        this.kind = kind;
        this.onEvent = callback;
        this.state = dialogState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Function1 callback = this.onEvent;
                NullChecks.checkNotNull(callback, "$onEvent");
                PasswordState.DialogState dialogState = this.state;
                NullChecks.checkNotNull(dialogState, "$state");
                callback.invoke(dialogState.primaryAction.event);
                return Unit.INSTANCE;
            }
            default: {
                Function1 callback = this.onEvent;
                NullChecks.checkNotNull(callback, "$onEvent");
                PasswordState.DialogState dialogState = this.state;
                NullChecks.checkNotNull(dialogState, "$state");
                callback.invoke(dialogState.secondaryAction.event);
                return Unit.INSTANCE;
            }
        }
    }
}
