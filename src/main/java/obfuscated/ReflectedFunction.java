/*
 * A two-argument function object whose invoke calls call on the c() result of this object cast to
 * cd5. Its c and e forward to the k54 returned by getReflected, and computeReflected obtains that
 * through YH6.a.f.
 */
package obfuscated;

public abstract class ReflectedFunction extends dd5 implements k54 {
   public ReflectedFunction() {
   }

   @Override
   public final G34 computeReflected() {
      return YH6.a.f(this);
   }

   @Override
   public final Object invoke(Object obj, Object obj2) {
      return ((cd5)this).c().call(obj, obj2);
   }

   @Override
   public final k54.b c() {
      return ((k54)this.getReflected()).c();
   }

   @Override
   public final k54.b e() {
      return ((k54)this.getReflected()).e();
   }
}
