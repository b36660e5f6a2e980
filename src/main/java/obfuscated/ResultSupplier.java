/*
 * Function0 whose invoke formats the owner's class name with ClassNameFormatter.format and returns
 * that result; a null owner fails the check before any formatting.
 */
package obfuscated;

import kotlin.jvm.functions.Function0;

class ResultSupplier implements Function0 {
    public final ClassNameSource owner;

    public ResultSupplier(ClassNameSource classNameSource) {
        this.owner = classNameSource;
    }

    @Override
    public final Object invoke() {
        DelegatedProperty[] names = ClassNameSource.names;
        ClassNameSource classNameSource = this.owner;
        Intrinsics.checkNotNullParameter(classNameSource, "this$0");
        return ClassNameFormatter.format(classNameSource.getClassName());
    }
}
