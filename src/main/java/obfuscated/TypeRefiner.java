/*
 * Function object that captures a type constructor, an argument list and attributes, then applies
 * them to whatever refiner it is invoked with. invoke checks the captured values and the refiner
 * and passes the constructor, refiner and arguments to TypeRefinementFactory.refine. The
 * constructor's boolean argument is not stored.
 */
package obfuscated;

import java.util.List;

import kotlin.jvm.functions.Function1;

class TypeRefiner
implements Function1 {
    public final TypeConstructorInfo $constructor;
    public final List arguments;
    public final AttributeSet2 $attributes;

    public TypeRefiner(TypeConstructorInfo constructor, List arguments, AttributeSet2 attributes, boolean flag) {
        this.$constructor = constructor;
        this.arguments = arguments;
        this.$attributes = attributes;
    }

    @Override
    public final Object invoke(Object refiner) {
        // The cast throws ClassCastException if the argument is not a TypeMapperBase.
        refiner = (TypeMapperBase)refiner;
        TypeRefinementFactory factory = TypeRefinementFactory.INSTANCE;
        TypeConstructorInfo constructor = this.$constructor;
        NullChecks.checkNotNullParameter(constructor, "$constructor");
        List list = this.arguments;
        NullChecks.checkNotNullParameter(list, "$arguments");
        // The attributes are checked here but not passed to refine.
        NullChecks.checkNotNullParameter(this.$attributes, "$attributes");
        NullChecks.checkNotNullParameter(refiner, "refiner");
        factory = TypeRefinementFactory.INSTANCE;
        factory.getClass();
        // invoke returns null whatever refine yields.
        TypeRefinementFactory.refine(constructor, (TypeMapperBase)refiner, list);
        return null;
    }
}
