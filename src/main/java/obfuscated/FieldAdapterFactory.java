/*
 * Exposes FieldAdapter's constructor as a one-argument Kotlin function reference. It reports the
 * constructor's name, owner and JVM signature, and turns each Field into a new FieldAdapter.
 */
package obfuscated;

import java.lang.reflect.Field;

import kotlin.jvm.functions.Function1;

final class FieldAdapterFactory extends FunctionReferenceBase implements Function1<Field, FieldAdapter> {
    public static final FieldAdapterFactory INSTANCE = new FieldAdapterFactory();

    public FieldAdapterFactory() {
        super(1);
    }

    @Override
    public final String getName() {
        return "<init>";
    }

    @Override
    public final NamedType getOwner() {
        return ReflectionSupport.factory.getOrCreateNamedType(FieldAdapter.class);
    }

    @Override
    public final String getSignature() {
        return "<init>(Ljava/lang/reflect/Field;)V";
    }

    @Override
    public final FieldAdapter invoke(Field field) {
        // A null field is rejected here, before any adapter is built.
        KotlinChecks.requireParameter(field, "p0");
        return new FieldAdapter(field);
    }
}
