/*
 * Applied to a function builder, declares a function with two parameters and a return value, all
 * three typed by the captured jlObjectName and each qualified by ClassDefinitions.jlObjectType.
 * The calls run in order: first parameter, second parameter, then the return type.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class ObjectFunctionBuilder implements Function1 {
    public final String jlObjectName;

    public ObjectFunctionBuilder(String jlObjectName) {
        this.jlObjectName = jlObjectName;
    }

    @Override
    public final Object invoke(Object arg) {
        ModuleScope.ClassBuilder.FunctionBuilder function = (ModuleScope.ClassBuilder.FunctionBuilder) arg;
        ObjectType objectType = ClassDefinitions.defaultType;
        String JLObject = this.jlObjectName;
        Intrinsics.checkNotNullParameter(JLObject, "$JLObject");
        Intrinsics.checkNotNullParameter(function, "$this$function");
        // Each declaration gets its own one-element qualifier array, so no array is shared between
        // the builder calls.
        ObjectType[] returnQualifiers = new ObjectType[1];
        ObjectType[] secondParamQualifiers = new ObjectType[1];
        ObjectType[] firstParamQualifiers = new ObjectType[1];
        ObjectType jlObject = ClassDefinitions.jlObjectType;
        firstParamQualifiers[0] = jlObject;
        secondParamQualifiers[0] = jlObject;
        function.parameter(JLObject, firstParamQualifiers);
        returnQualifiers[0] = jlObject;
        function.parameter(JLObject, secondParamQualifiers);
        function.returns(JLObject, returnQualifiers);
        return Unit.INSTANCE;
    }
}
