/*
 * Function that takes a constructor descriptor and returns the type of its value parameter at the
 * captured parameter's index. For example, index 1 picks the constructor's second value parameter.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class ParameterTypeGetter implements Function1 {
    public final ParameterInfo $parameterDescriptor;

    public ParameterTypeGetter(ParameterInfo parameter) {
        this.$parameterDescriptor = parameter;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ConstructorInfo constructorDescriptor = (ConstructorInfo) obj;
        Intrinsics.g(constructorDescriptor, "it");
        TypeDescriptor type = ((ParameterInfo) constructorDescriptor.valueParameters().get(this.$parameterDescriptor.getIndex())).getType();
        Intrinsics.f(type, "getType(...)");
        return type;
    }
}
