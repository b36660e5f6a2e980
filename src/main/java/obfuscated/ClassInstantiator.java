/*
 * Loads a class by name and returns a new instance from its no-argument constructor. The given
 * loader is tried first, then the loader of this class, then Class.forName.
 */
package obfuscated;

class ClassInstantiator {
    public static Class selfClass;

    public ClassInstantiator() {}

    public static Object instantiate(ClassLoader classLoader, String s) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        Class loaded;
        lookup: {
            if (classLoader != null) {
                try {
                    loaded = classLoader.loadClass(s);
                    break lookup;
                }
                catch (ClassNotFoundException ex) {
                    // Retry with the loader of this class before falling back to Class.forName
                    if (ClassInstantiator.selfClass == null) {
                        // The class reference is cached lazily in a static field and reused on
                        // later misses.
                        ClassInstantiator.selfClass = ClassInstantiator.class;
                    }
                    final ClassLoader classLoader2 = ClassInstantiator.selfClass.getClassLoader();
                    // A null loader for this class falls through to Class.forName. A
                    // ClassNotFoundException from this second loader propagates instead of
                    // reaching Class.forName.
                    if (classLoader2 != null) {
                        loaded = classLoader2.loadClass(s);
                        break lookup;
                    }
                }
            }
            // This line is reached directly when the caller passes a null loader.
            loaded = Class.forName(s);
        }
        // Any instantiation or access failure propagates to the caller.
        return loaded.newInstance();
    }
}
