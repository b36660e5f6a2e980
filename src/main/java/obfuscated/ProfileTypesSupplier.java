/*
 * Each invoke builds a fixed-size list of four values, each from owner.k().Q with one SY7
 * constant, in the order l, n, o, m; k() is called again for every element.
 */
package obfuscated;

import java.util.Arrays;
import java.util.Collection;

import kotlin.jvm.functions.Function0;

class ProfileTypesSupplier implements Function0<Collection<UG5>> {
   public final fb4 owner;

   public ProfileTypesSupplier(fb4 owner) {
      this.owner = owner;
   }

   @Override
   public final Collection<UG5> invoke() {
      return Arrays.asList(
         this.owner.k().Q(SY7.l),
         this.owner.k().Q(SY7.n),
         this.owner.k().Q(SY7.o),
         this.owner.k().Q(SY7.m)
      );
   }
}
