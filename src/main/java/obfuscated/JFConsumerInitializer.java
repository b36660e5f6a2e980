/*
 * Function applied to a FunctionScope receiver. It defines one function, named by the stored
 * consumer name, with the parameter and return types from ClassDefinitions, and returns Unit. The
 * name and the receiver both go through ParamChecks.checkParameter before define is called.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class JFConsumerInitializer implements Function1 {
    public final String consumerName;

    public JFConsumerInitializer(String consumerName) {
        this.consumerName = consumerName;
    }

    @Override
    public final Object invoke(Object obj) {
        ModuleScope.Builder.FunctionScope function = (ModuleScope.Builder.FunctionScope) obj;
        ObjectType type = ClassDefinitions.OBJECT_TYPE;
        String str = this.consumerName;
        ParamChecks.checkParameter(str, "$JFConsumer");
        ParamChecks.checkParameter(function, "$this$function");
        function.define(str, ClassDefinitions.PARAMETER_TYPES, ClassDefinitions.RETURN_TYPE);
        return UnitValue.INSTANCE;
    }
}
