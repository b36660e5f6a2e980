/*
 * Resolves type parameters for one declaration, falling back to a parent context. The constructor
 * numbers the owner's type parameters in order. Lookups go through a function built by the
 * storage's memoize call from a TypeParamFactory over this resolver. A null result there hands the
 * request to the parent resolver.
 */
package obfuscated;

import java.util.LinkedHashMap;

public final class LazyTypeParameterResolver implements TypeParamResolver {
    public final ResolverContext c;
    public final DeclarationOwner declaration;
    public final int indexOffset;
    public final LinkedHashMap typeParameterIndices;
    public final MemoizedFunction lazyTypeParameters;

    public LazyTypeParameterResolver(ResolverContext c, DeclarationOwner declaration, TypeParameterized typeParameterOwner, int indexOffset) {
        NullChecks.checkParameter(c, "c");
        NullChecks.checkParameter(typeParameterOwner, "typeParameterOwner");
        this.c = c;
        this.declaration = declaration;
        this.indexOffset = indexOffset;
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        int i3 = 0;
        // Indices run 0, 1, 2 in iteration order, and LinkedHashMap keeps that order. A duplicate
        // parameter would keep its later index.
        for (Object put : typeParameterOwner.getTypeParameters()) {
            linkedHashMap.put(put, i3);
            i3++;
        }
        this.typeParameterIndices = linkedHashMap;
        // This must run last, because the factory receives this resolver and typeParameterIndices
        // is already set by then.
        this.lazyTypeParameters = this.c.components.storage.memoize(new TypeParamFactory(this));
    }

    @Override
    public final TypeParam resolveTypeParameter(JavaTypeParam javaTypeParameter) {
        NullChecks.checkParameter(javaTypeParameter, "javaTypeParameter");
        LazyTypeParam resolved = (LazyTypeParam) this.lazyTypeParameters.invoke(javaTypeParameter);
        // Null means the parameter is not owned here, so the parent context's resolver answers
        // instead.
        if (resolved != null) {
            return resolved;
        }
        return this.c.parent.resolveTypeParameter(javaTypeParameter);
    }
}
