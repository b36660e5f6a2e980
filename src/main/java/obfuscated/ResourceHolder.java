/*
 * The outer class and its nested HolderItem both have only private constructors.
 */
package obfuscated;

public final class ResourceHolder {

    private ResourceHolder() {
    }

    @SingletonAnnotation
    public static class HolderItem {

        private HolderItem() {
        }
    }
}
