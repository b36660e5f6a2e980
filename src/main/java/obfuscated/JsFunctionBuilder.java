/*
 * Function that fills in a function-signature builder: it declares one parameter typed by
 * className with the value qualifier, and a return typed by optionalName with both the return and
 * value qualifiers. It returns Unit and keeps no state between calls.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class JsFunctionBuilder implements Function1 {
    public final String className;
    public final String optionalName;

    public JsFunctionBuilder(final String className, final String optionalName) {
        this.className = className;
        this.optionalName = optionalName;
    }

    @Override
    public final Object invoke(final Object infoProvider) {
        final SignatureBuilder.ClassBuilder.FunctionBuilder function = (SignatureBuilder.ClassBuilder.FunctionBuilder) infoProvider;
        final TypeQualifiers valueQualifier = QualifierPresets.VALUE_QUALIFIER;
        function.parameter(this.className, new TypeQualifiers[] { valueQualifier });
        // The return type carries the value qualifier as well as the return qualifier, unlike the
        // parameter, which carries only the value qualifier.
        function.returns(this.optionalName, new TypeQualifiers[] { QualifierPresets.RETURN_QUALIFIER, valueQualifier });
        return Unit.INSTANCE;
    }
}
