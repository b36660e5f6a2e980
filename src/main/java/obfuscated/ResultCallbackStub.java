/*
 * Callable descriptor that can be copied with two type descriptors, a list and a pair.
 */
package obfuscated;

import java.util.ArrayList;

public interface ResultCallbackStub extends CallableDescriptor {
    ResultCallbackStub copyWith(TypeDescriptor typeDescriptor, ArrayList arrayList, TypeDescriptor typeDescriptor2, SerializablePair formattedPrice2);
}
