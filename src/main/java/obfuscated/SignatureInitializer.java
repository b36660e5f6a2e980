/*
 * Function1 that takes a function builder, registers the type java/util/Spliterator on it with a
 * two-element array whose slots both hold ClassDefinitions.QUALIFIED_TYPE, and returns
 * Unit.INSTANCE.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class SignatureInitializer implements Function1 {
    public final Signatures signatures;

    public SignatureInitializer(Signatures signatures) {
        this.signatures = signatures;
    }

    @Override
    public final Object invoke(Object obj) {
        SignatureBuilder.ClassBuilder.FunctionBuilder function = (SignatureBuilder.ClassBuilder.FunctionBuilder) obj;
        ObjectType defaultType = ClassDefinitions.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(this.signatures, "$this_signatures");
        Intrinsics.checkNotNullParameter(function, "$this$function");
        String type = "java/util/".concat("Spliterator");
        ObjectType[] types = new ObjectType[2];
        // The chained assignment puts the same QUALIFIED_TYPE instance into both slots.
        types[1] = types[0] = ClassDefinitions.QUALIFIED_TYPE;
        function.addType(type, types);
        return Unit.INSTANCE;
    }
}
