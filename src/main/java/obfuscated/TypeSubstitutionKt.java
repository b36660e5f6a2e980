/*
 * Captures type arguments for substitution. approximateType pairs each argument of a
 * ParameterizedType with its parameter, up to the shorter of the two arrays, and rebuilds the type
 * from the captured projections. Any other type is wrapped in ApproximatedType.
 * createCapturedProjection returns an argument unchanged when there is no parameter or the
 * argument is invariant. When the argument's variance equals the parameter's, it wraps the
 * argument's type in a new projection; otherwise it wraps a CapturedTypeDescriptor.
 */
package obfuscated;

import java.util.ArrayList;
import java.util.Iterator;

@GeneratedMarker
public final class TypeSubstitutionKt {
    public static final TypedValue3 createCapturedProjection(TypedValue3 typedValue3, TypeParameterDescriptor typeParameterDescriptor) {
        CapturedTypeDescriptor capturedTypeDescriptor;
        // getValue gives the argument's variance. An invariant argument, or one without a
        // parameter, needs no capturing.
        if (typeParameterDescriptor == null || typedValue3.getValue() == Variance.INVARIANT) {
            return typedValue3;
        }
        if (typeParameterDescriptor.getVariance() == typedValue3.getValue()) {
            // When isNullable is true, the type is computed lazily through ProjectionSupplier with
            // NO_LOCKS storage; otherwise it is read at once.
            if (typedValue3.isNullable()) {
                StorageProvider storageProvider = LazyCache.NO_LOCKS;
                Intrinsics.checkNotNullExpressionValue(storageProvider, "NO_LOCKS");
                return new TypedValueImpl(new SafeLazy((LazyCache) storageProvider, new ProjectionSupplier(typedValue3)));
            }
            return new TypedValueImpl(typedValue3.getType());
        }
        TypeSupplier typeSupplier = new TypeSupplier(typedValue3);
        AttributeSet2 attributeSet2 = AttributeSet2.EMPTY;
        // A differing variance is captured with empty attributes and false as the flag, and the
        // type is supplied through TypeSupplier.
        capturedTypeDescriptor = new CapturedTypeDescriptor(typedValue3, typeSupplier, false, attributeSet2);
        return new TypedValueImpl(capturedTypeDescriptor);
    }

    public static AbstractType approximateType(AbstractType abstractType) {
        if (!(abstractType instanceof ParameterizedType)) {
            return new ApproximatedType(abstractType);
        }
        ParameterizedType parameterizedType = (ParameterizedType) abstractType;
        TypedValue3[] typedValue3Arr = parameterizedType.arguments;
        Intrinsics.checkNotNullParameter(typedValue3Arr, "<this>");
        TypeParameterDescriptor[] typeParameterDescriptorArr = parameterizedType.parameters;
        Intrinsics.checkNotNullParameter(typeParameterDescriptorArr, "other");
        // Extra items beyond the shorter length are dropped: 3 arguments and 2 parameters give 2
        // pairs.
        int min = Math.min(typedValue3Arr.length, typeParameterDescriptorArr.length);
        ArrayList arrayList = new ArrayList(min);
        for (int i = 0; i < min; i++) {
            arrayList.add(new SerializablePair(typedValue3Arr[i], typeParameterDescriptorArr[i]));
        }
        ArrayList arrayList2 = new ArrayList(CollectionUtils.sizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            SerializablePair formattedPrice2 = (SerializablePair) it.next();
            arrayList2.add(createCapturedProjection((TypedValue3) formattedPrice2.component1(), (TypeParameterDescriptor) formattedPrice2.component2()));
        }
        // The original parameter array is kept, so with 2 arguments and 3 parameters the new type
        // has 2 arguments but 3 parameters.
        return new ParameterizedType(typeParameterDescriptorArr, (TypedValue3[]) arrayList2.toArray(new TypedValue3[0]), true);
    }
}
