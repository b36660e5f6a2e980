/*
 * Descriptor that exposes its type parameters as an ArrayList.
 */
package obfuscated;

import java.util.ArrayList;

public interface TypeParameterized extends DescriptorBase {
    ArrayList getTypeParameters();
}
