/*
 * An immutable singly linked node of type descriptors, in which type must be non-null and next may
 * be null.
 */
package obfuscated;

final class TypeNode {
    public final TypeNode next;
    public final TypeDescriptor type;

    public TypeNode(TypeDescriptor type, TypeNode typeNode) {
        NullChecks.checkNotNullParameter(type, "type");
        this.type = type;
        this.next = typeNode;
    }
}
