/*
 * Describes one function signature on a FunctionScope: three parameters of the captured type name,
 * each carrying the shared parameter qualifiers, and a boolean return type.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class JsObjectFunction implements Function1 {
    public final String javaLangObject;

    public JsObjectFunction(String javaLangObject) {
        this.javaLangObject = javaLangObject;
    }

    @Override
    public final Object invoke(Object obj) {
        SignatureEnhancer.ClassScope.FunctionScope function = (SignatureEnhancer.ClassScope.FunctionScope) obj;
        TypeQualifiers baseQualifiers = EnhancementDefaults.baseQualifiers;
        String type = this.javaLangObject;
        Intrinsics.g(type, "$JLObject");
        Intrinsics.g(function, "$this$function");
        // Each parameter gets its own one-element qualifier array, so the three declarations share
        // no array, only the qualifier object they hold.
        TypeQualifiers[] thirdArgs = new TypeQualifiers[1];
        TypeQualifiers[] secondArgs = new TypeQualifiers[1];
        TypeQualifiers[] firstArgs = new TypeQualifiers[1];
        TypeQualifiers qualifiers = EnhancementDefaults.parameterQualifiers;
        firstArgs[0] = qualifiers;
        secondArgs[0] = qualifiers;
        // Parameters are declared in the call order first, second, third; that order defines their
        // positions in the signature.
        function.parameter(type, firstArgs);
        thirdArgs[0] = qualifiers;
        function.parameter(type, secondArgs);
        function.parameter(type, thirdArgs);
        // The return type is declared after all three parameters.
        function.returns(PrimitiveKind.BOOLEAN);
        return Unit.a;
    }
}
