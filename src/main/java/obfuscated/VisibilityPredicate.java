package obfuscated;

import kotlin.jvm.functions.Function1;

/**
 * Function1 filter over callables, checked against the class descriptor given at construction,
 * returning a boxed Boolean.
 */
final class VisibilityPredicate implements Function1<CallableDescriptor, Boolean> {
    public final ClassDescriptor classDescriptor;

    public VisibilityPredicate(ClassDescriptor classDescriptor) {
        this.classDescriptor = classDescriptor;
    }

    @Override
    public final Boolean invoke(CallableDescriptor callableDescriptor) {
        // accepted when not private and no invisible member is found for the class
        return !VisibilityUtils.isPrivate(callableDescriptor.getVisibility())
                && VisibilityUtils.findInvisibleMember(VisibilityUtils.DEFAULT_RECEIVER, callableDescriptor, this.classDescriptor) == null;
    }
}
