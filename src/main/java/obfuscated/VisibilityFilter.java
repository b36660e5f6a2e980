/*
 * Shared predicate that returns true for a TaggedElement that is not visible and false for one
 * that is. A null argument fails the null check, and an argument of another type fails the cast.
 */
package obfuscated;

import kotlin.jvm.functions.Function1;

class VisibilityFilter implements Function1 {
    
    public VisibilityFilter() {
    }
    
    
    public static final VisibilityFilter INSTANCE = new VisibilityFilter();
    

    @Override
    public final Object invoke(Object p) {

        Tagged4 modifier = (TaggedElement) p;
        
        int i = PropertyOwner.stability;
        
        Intrinsics.checkNotNullParameter(modifier, "it");
        
        return !modifier.isVisible();
    }
}
