/*
 * Looks up class descriptors by key and answers queries about class names under a qualified name.
 */
package obfuscated;

import java.util.Collection;

public interface ConnectionRegistry {
    ClassDescriptor getClassDescriptor(ClassKey classKey);

    boolean contains(FqName fqName, Name name);

    Collection getClassNames(FqName fqName);
}
