/*
 * Configures a function scope with three parameters and a return type, each typed by one of the
 * two names given. The first two parameters use the first name with a single type each, the third
 * uses the second name with four types, and the return uses the first name with the object type.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class FunctionInitializer implements Function1 {
    public final String className;
    public final String functionName;

    public FunctionInitializer(String className, String functionName) {
        this.className = className;
        this.functionName = functionName;
    }

    @Override
    public final Object invoke(Object obj) {
        ModuleScope.ClassScope.FunctionScope function = (ModuleScope.ClassScope.FunctionScope) obj;
        ObjectType objectType = ClassDefinitions.OBJECT_TYPE;
        String JLObject = this.className;
        // The null checks run before any scope call, so a null name fails before the scope is
        // partly configured.
        ParameterChecks.checkNotNull(JLObject, "$JLObject");
        String JFBiFunction = this.functionName;
        ParameterChecks.checkNotNull(JFBiFunction, "$JFBiFunction");
        ParameterChecks.checkNotNull(function, "$this$function");
        function.parameter(JLObject, new ObjectType[]{ClassDefinitions.LEADING_TYPE});
        function.parameter(JLObject, new ObjectType[]{ClassDefinitions.VALUE_TYPE});
        // The four types line up as the leading type, two value types and the object type.
        function.parameter(JFBiFunction, new ObjectType[]{ClassDefinitions.LEADING_TYPE, ClassDefinitions.VALUE_TYPE, ClassDefinitions.VALUE_TYPE, ClassDefinitions.OBJECT_TYPE});
        function.returnType(JLObject, ClassDefinitions.OBJECT_TYPE);
        // Returns the unit singleton, since the function has no result of its own.
        return UnitValue.INSTANCE;
    }
}
