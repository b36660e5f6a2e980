/*
 * Contract for adding MenuProvider instances to a host and removing them.
 */
package obfuscated;

public interface MenuProviderHost {
    public void addMenuProvider(MenuProvider provider);

    public void removeMenuProvider(MenuProvider provider);
}
