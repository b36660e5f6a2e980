/*
 * Function applied to a module FunctionBuilder. It registers one function under the name captured
 * at construction, using the shared descriptor from ClassDefinitions. It returns Unit.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class FunctionNameConfigurer implements Function1 {
    public final String name;

    public FunctionNameConfigurer(String name) {
        this.name = name;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A receiver that is not a FunctionBuilder fails this cast before anything is registered.
        ModuleScope.Builder.FunctionBuilder function = (ModuleScope.Builder.FunctionBuilder) obj;
        ObjectType objectType = ClassDefinitions.INSTANCE;
        String JLObject = this.name;
        Intrinsics.g(JLObject, "$JLObject");
        Intrinsics.g(function, "$this$function");
        function.addFunction(JLObject, ClassDefinitions.FUNCTION_DESCRIPTOR);
        return Unit.INSTANCE;
    }
}
