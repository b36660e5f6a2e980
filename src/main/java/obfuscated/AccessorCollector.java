/*
 * Maps an accessor name to the function members it may refer to. When the name equals the held
 * function's name, the result is that function alone. Otherwise it is what the owner finds as
 * functions under that name, joined with what it finds as accessors.
 */
package obfuscated;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

class AccessorCollector implements Function1 {
    public final FunctionMember $function;
    public final PropertyOwner this$0;

    public AccessorCollector(FunctionMember functionMember, PropertyOwner propertyOwner) {
        this.$function = functionMember;
        this.this$0 = propertyOwner;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Identifier name = (Identifier) obj;
        int flags = PropertyOwner.flags;
        NamedMember function = this.$function;
        KotlinChecks.checkNotNullParameter(function, "$function");
        PropertyOwner this$0 = this.this$0;
        KotlinChecks.checkNotNullParameter(this$0, "this$0");
        KotlinChecks.checkNotNullParameter(name, "accessorName");
        // Example: if the held function is named n and the call passes n, the result is a
        // one-element list. Any other name yields the owner's function matches plus its accessor
        // matches.
        return KotlinChecks.areEqual(function.getName(), name) ? (Collection) CollectionUtils.listOf(function) : CollectionUtils.plus(this$0.findFunctions(name), this$0.findAccessors(name));
    }
}
