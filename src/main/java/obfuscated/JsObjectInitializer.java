/*
 * Signature-builder callback for a function that takes two parameters of the captured type name,
 * each with parameter qualifiers. The function returns that type with return qualifiers.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class JsObjectInitializer implements Function1 {
    public final String $JLObject;

    public JsObjectInitializer(String str) {
        this.$JLObject = str;
    }

    @Override
    public final Object invoke(Object obj) {
        SignatureBuilder.ClassBuilder.FunctionBuilder builder = (SignatureBuilder.ClassBuilder.FunctionBuilder) obj;
        TypeQualifiers returnQualifiers = EnhancementQualifiers.RETURN_QUALIFIERS;
        String str = this.$JLObject;
        KotlinChecks.checkNotNullParameter(str, "$JLObject");
        KotlinChecks.checkNotNullParameter(builder, "$this$function");
        // The two identical calls each add one parameter, so their number and order set the
        // signature's arity.
        builder.parameter(str, new TypeQualifiers[]{EnhancementQualifiers.PARAMETER_QUALIFIERS});
        builder.parameter(str, new TypeQualifiers[]{EnhancementQualifiers.PARAMETER_QUALIFIERS});
        builder.returns(str, EnhancementQualifiers.RETURN_QUALIFIERS);
        return UnitValue.INSTANCE;
    }
}
