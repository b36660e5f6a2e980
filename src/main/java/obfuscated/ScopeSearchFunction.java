/*
 * Looks up the functions with a given name in a member scope and returns them as a collection.
 * When the scope has a delegate scope, the whole lookup goes to the delegate's functionsByName.
 * Otherwise each function proto for the name in the proto index is loaded and kept if the scope
 * reports it available. The non-declared functions for the name are then added.
 */
package obfuscated;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.functions.Function1;

class ScopeSearchFunction implements Function1 {
    public final ProtoMemberScope owner;

    public ScopeSearchFunction(ProtoMemberScope owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object name) {
        Name name2 = (Name) name;
        JsonWriter[] delegatedProperties = ProtoMemberScope.properties;
        ProtoMemberScope scope = owner;
        Intrinsics.checkNotNullParameter(scope, "this$0");
        Intrinsics.checkNotNullParameter(name2, "name");
        ProtoMemberScope delegateScope = scope.delegateScope;
        if (delegateScope != null) {
            return (Collection) delegateScope.functionsByName.invoke(name2);
        }
        ArrayList result = new ArrayList();
        // The proto index is obtained by invoking the scope's provider during this lookup.
        for (FunctionProto functionProto : (Collection<FunctionProto>) ((ProtoIndex) scope.protoIndexProvider.invoke()).functionProtos(name2)) {
            FunctionDescriptor deserializedSimpleFunctionDescriptor = scope.loadFunction(functionProto);
            if (scope.isAvailable(deserializedSimpleFunctionDescriptor)) {
                scope.context.components.extension.getClass();
                result.add(deserializedSimpleFunctionDescriptor);
            }
        }
        // This runs after the loop, so non-declared functions come after the loaded ones in the
        // result list.
        scope.addNonDeclaredFunctions(result, name2);
        return result;
    }
}
