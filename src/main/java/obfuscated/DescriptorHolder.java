package obfuscated;

/**
 * Combines CallableDescriptor and MemberDescriptor into one type, adding no members.
 */
public abstract interface DescriptorHolder extends CallableDescriptor, MemberDescriptor {
}
