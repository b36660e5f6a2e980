/*
 * Applies the wrapped ResultFunction to the input and passes its result to qj3.g to produce the
 * returned kw4.
 */
package obfuscated;

class MappingFunction implements LG<Object, Object> {
   public final ResultFunction mapper;

   public MappingFunction(ResultFunction mapper) {
      this.mapper = mapper;
   }

   @Override
   public final kw4 apply(Object input) {
      Object result = mapper.apply(input);
      return qj3.g(result);
   }
}
