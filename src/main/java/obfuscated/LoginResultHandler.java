/*
 * Takes an Intent, launches it through the owner's loginResultLauncher and returns Unit.INSTANCE.
 * The index picks a switch branch, but both branches run the same steps, so every index behaves
 * alike.
 */
package obfuscated;

import android.content.Intent;

import kotlin.jvm.functions.Function1;

public final class LoginResultHandler implements Function1 {
    public final int index;
    public final LoginOwner owner;

    public LoginResultHandler(LoginOwner loginOwner, int i) {
        this.index = i;
        this.owner = loginOwner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // Index 0 selects the first case; any other value, negatives included, falls to default.
        switch (this.index) {
            case 0:
                Intent intent = (Intent) p0;
                LoginOwner this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(intent, "intent");
                RegisteredActivityLauncher registeredActivityLauncher = this$0.loginResultLauncher;
                // The launcher is read from the owner on each call, so it must be assigned before
                // the first invoke.
                if (registeredActivityLauncher != null) {
                    registeredActivityLauncher.launch(intent);
                    return Unit.INSTANCE;
                }
                // While it is still null, the missing property is reported by name and the branch
                // ends in a throw, never returning.
                Intrinsics.throwUninitializedPropertyAccessException("loginResultLauncher");
                throw null;
            default:
                Intent otherIntent = (Intent) p0;
                LoginOwner otherOwner = this.owner;
                Intrinsics.checkNotNullParameter(otherOwner, "this$0");
                Intrinsics.checkNotNullParameter(otherIntent, "intent");
                RegisteredActivityLauncher otherLauncher = otherOwner.loginResultLauncher;
                if (otherLauncher != null) {
                    otherLauncher.launch(otherIntent);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("loginResultLauncher");
                throw null;
        }
    }
}
