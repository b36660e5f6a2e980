/*
 * Sets the owner's boolean state when invoked: kind 0 sets it to true and any other kind sets it
 * to false, so new ToggleSetter(owner, 0) and new ToggleSetter(owner, 1) act as an on and off
 * pair.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

public final class ToggleSetter implements Function0 {
    public final int kind;
    public final ToggleOwner owner;

    /**
     * Owner comes first and kind second.
     */
    public ToggleSetter(ToggleOwner toggleOwner, int i) {
        this.kind = i;
        this.owner = toggleOwner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                ToggleOwner toggleOwner = this.owner;
                Intrinsics.checkNotNullParameter(toggleOwner, "this$0");
                toggleOwner.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            }
            default: {
                ToggleOwner toggleOwner = this.owner;
                Intrinsics.checkNotNullParameter(toggleOwner, "this$0");
                toggleOwner.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
