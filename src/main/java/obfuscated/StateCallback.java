/*
 * Holds an owner and, when invoked, checks it for null and returns StateHelper.bind(owner, true).
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

class StateCallback implements Function0 {
    public final StateHolder.Owner owner;

    public StateCallback(StateHolder.Owner owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ClassNameArray[] propertyNames = ((StateHolder.Owner) null).names;
        StateHolder.Owner owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        return StateHelper.bind(owner, true);
    }
}
