/*
 * Each invocation returns OwnerSupport.resolve for the captured owner, first failing with a
 * null-parameter error if that owner is null.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

class OwnerInvoker implements Function0 {
    public final OwnerComponent owner;

    public OwnerInvoker(OwnerComponent owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        OwnerComponent this_ = this.owner;
        Intrinsics.checkNotNullParameter(this_, "this$0");
        return OwnerSupport.resolve(this_);
    }
}
