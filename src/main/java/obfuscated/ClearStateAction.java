/*
 * Action that looks up its owner and, only when the lookup finds something, touches the host
 * state's listener. It always returns null.
 */
package obfuscated;

import java.util.Set;

import kotlin.jvm.functions.Function0;

class ClearStateAction implements Function0 {
    public final StateOwner owner;

    public ClearStateAction(StateOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Set set = StateOwner.activeKeys;
        StateOwner owner = this.owner;
        NullChecks.checkParameter(owner, "this$0");
        if (OwnerLookups.find(owner) != null) {
            // getClass here throws NullPointerException when the listener is null.
            owner.host.state.listener.getClass();
        }
        return null;
    }
}
