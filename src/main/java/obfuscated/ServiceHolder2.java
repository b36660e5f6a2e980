/*
 * Holds a volatile ServiceClient slot; loading the class registers a ServiceFactory built with 3
 * under the default service key.
 */
package obfuscated;

public class ServiceHolder2 {
   public static volatile ServiceClient instance;

   static {
      ServiceRegistry.instance.register(ServiceKeys.defaultKey(), new ServiceFactory(3));
   }

   private ServiceHolder2() {
   }
}
