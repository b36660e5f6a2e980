/*
 * Resolves a member class of an owning class descriptor by name, checking three sources in order.
 * Names in the nested set are looked up through the scope's finder and wrapped in a new
 * descriptor. Names in the generated set are produced by the scope's generator. Otherwise the name
 * is looked up in the proto class map and built through the lazy cache. The result is null when no
 * source yields a class.
 */
package obfuscated;

import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

class ClassLookup implements Function1 {
    public final PropertyOwner owner;
    public final ClassContext context;

    public ClassLookup(PropertyOwner owner, ClassContext context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        Name name = (Name) obj;
        int stateFlags = PropertyOwner.stateFlags;
        PropertyOwner owner = this.owner;
        fW3.g(owner, "this$0");
        ClassContext context = this.context;
        fW3.g(context, "$c");
        fW3.g(name, "name");
        // The nested set is checked first, so a name in both the nested and generated sets is only
        // ever resolved as nested.
        boolean isNested = ((Set) owner.nestedClassNames.invoke()).contains(name);
        ProcessingScope scope = context.scope;
        ClassDescriptor descriptor = owner.descriptor;
        if (isNested) {
            TypeDescriptor2 ownerType = DescriptorUtils.typeDescriptorOf(descriptor);
            fW3.d(ownerType);
            TypeDescriptor2 nestedType = ownerType.child(name);
            ClassIdHolder.Key key = new ClassIdHolder.Key(nestedType, owner.source, 2);
            CacheEntry2 entry = scope.finder.find(key);
            // If the finder has no entry, control goes straight to the final null; the generated
            // and proto sources are not tried.
            if (entry != null) {
                ClassDescriptorImpl2 result = new ClassDescriptorImpl2(context, descriptor, entry, null);
                scope.tracker.getClass();
                return result;
            }
        } else if (((Set) owner.generatedClassNames.invoke()).contains(name)) {
            MembersOwner builder = CollectionUtils.newBuilder();
            scope.generator.generate(descriptor, name, builder, context);
            DelegatingList list = builder.build();
            // Exactly one generated class is returned; zero falls through to null, and two or more
            // throw IllegalStateException naming the whole list.
            int count = list.count();
            if (count != 0) {
                if (count != 1) {
                    String message = ("Multiple classes with same name are generated: " + list).toString();
                    throw new IllegalStateException(message);
                }
                return (ClassDescriptor) CollectionUtils.single(list);
            }
        } else {
            // The proto branch passes the owner to ItemsProvider for the lazy value that
            // ClassResolverUtil receives.
            ProtoClass proto = (ProtoClass) ((Map) owner.protoClasses.invoke()).get(name);
            if (proto != null) {
                LazyCache cache = scope.lazyCache;
                LazyValue value = cache.createValue(new ItemsProvider(owner));
                LazyAnnotations annotations = LazyAnnotationsKt.create(context, proto);
                CacheKeys.CacheKey cacheKey = scope.sourceFactory.create(proto);
                return ClassResolverUtil.createClass(cache, owner.descriptor, name, value, annotations, cacheKey);
            }
        }
        return null;
    }
}
