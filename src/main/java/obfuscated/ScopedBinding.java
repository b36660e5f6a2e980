/*
 * Binding entry created from an existing binding together with the view background it is scoped
 * to.
 */
package obfuscated;

public class ScopedBinding extends BindingEntry {
   public final ViewBackground scope;

   public ScopedBinding(BindingEntry binding, ViewBackground scope) {
      super(binding);
      this.scope = scope;
   }
}
