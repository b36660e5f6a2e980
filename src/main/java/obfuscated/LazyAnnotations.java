/*
 * Exposes an owner's annotations as a set. Each source annotation is converted to an entry through
 * a cached, nullable function created from the class context's storage. Iteration yields the
 * converted annotations, followed by the result of a mapped-annotation lookup, all passed through
 * a filter. A lookup by name tries the owner's own annotation first and falls back to the mapped
 * lookup when none is found or its conversion is null.
 */
package obfuscated;

import java.util.Iterator;

public final class LazyAnnotations implements AnnotationSet {
   public final ClassContext context;
   public final AnnotationsOwner annotationOwner;
   public final boolean fromSource;
   public final CachedLookup annotations;

   public LazyAnnotations(ClassContext c, AnnotationsOwner annotationOwner, boolean fromSource) {
      fW3.g(c, "c");
      fW3.g(annotationOwner, "annotationOwner");
      this.context = c;
      this.annotationOwner = annotationOwner;
      this.fromSource = fromSource;
      // Conversion results are cached per source annotation and may be null, which is why
      // findAnnotation checks the result before returning it.
      this.annotations = c.components.storage.createNullableMemoizedFunction(new LazyAnnotationResolver(this));
   }

   @Override
   public final boolean isEmpty() {
      // Empty only when the owner has no annotations of its own and iteration yields no mapped
      // annotation either.
      return this.annotationOwner.getAnnotations().isEmpty() && !this.iterator().hasNext();
   }

   @Override
   public final Iterator iterator() {
      AnnotationsOwner owner = this.annotationOwner;
      MappedSequence mapped = SequenceOps.map(CollectionUtils.asSequence((Iterable)owner.getAnnotations()), this.annotations);
      AnnotationMapper mapper = AnnotationMapper.INSTANCE;
      oe3 mappedName = BuiltinNames.NAMES.mappedName;
      mapper.getClass();
      // Converted annotations come first, then the mapped lookup for the built-in mapped name. The
      // combined sequence passes through the filter before FilteredIterator walks it.
      FilteredSequence filtered = SequenceOps.filter(SequenceOps.plus(mapped, AnnotationMapper.findMappedAnnotation(mappedName, owner, this.context)), new FunctionDispatcher(24));
      return new FilteredIterator(filtered);
   }

   @Override
   public final AnnotationEntry findAnnotation(oe3 fqName) {
      fW3.g(fqName, "fqName");
      AnnotationsOwner owner = this.annotationOwner;
      SourceAnnotation found = owner.findAnnotation(fqName);
      if (found != null) {
         // A null conversion does not end the search. Control falls through to the mapped lookup
         // below.
         AnnotationEntry resolved = (AnnotationEntry)this.annotations.invoke(found);
         if (resolved != null) {
            return resolved;
         }
      }

      AnnotationMapper.INSTANCE.getClass();
      return AnnotationMapper.findMappedAnnotation(fqName, owner, this.context);
   }

   @Override
   public final boolean hasAnnotation(oe3 name) {
      // Delegates to the shared default implementation, which receives this set and the name.
      return AnnotationSet.Defaults.hasAnnotation(this, name);
   }
}
