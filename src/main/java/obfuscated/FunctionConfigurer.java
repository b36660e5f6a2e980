/*
 * A Function1 that takes a function scope, declares one parameter named by the stored string, tags
 * it with two STRICT type qualifiers and returns UnitResult.INSTANCE.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class FunctionConfigurer implements Function1 {

    public final String operatorName;

    public FunctionConfigurer(String str) {
        this.operatorName = str;
    }

    @Override
    public final Object invoke(Object object) {
        // The argument must be a FunctionScope; anything else fails this cast.
        EnhancementRegistry.ClassScope.FunctionScope functionScope = (EnhancementRegistry.ClassScope.FunctionScope) object;
        TypeQualifiers qualifiers = QualifierConstants.BASE;
        String str = this.operatorName;
        NullChecks.checkParameter(str, "$JFUnaryOperator");
        NullChecks.checkParameter(functionScope, "$this$function");
        qualifiers = QualifierConstants.STRICT;
        functionScope.parameter(str, new TypeQualifiers[]{qualifiers, qualifiers});
        return UnitResult.INSTANCE;
    }
}
