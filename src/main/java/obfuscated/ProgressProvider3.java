/*
 * Computes progress for the owner's key from its source's current settings snapshot, calling
 * ensureLoaded on the source before reading its settings. A null owner fails the null check with
 * an exception.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

class ProgressProvider3 implements Function0 {

    public final DeclarationOwner owner;


    public ProgressProvider3(DeclarationOwner owner) {

        this.owner = owner;
    }


    @Override
    public final Object invoke() {
        
        DelegatedProperty[] properties = DeclarationOwner.delegatedProperties;

        DeclarationOwner this$0 = this.owner;

        Intrinsics.checkNotNullParameter(this$0, "this$0");

        DeclarationSource source = this$0.source;

        source.ensureLoaded();

        return ProgressCalculator.compute((SettingsSnapshot) source.settings.getValue(), this$0.key);
    }
}
