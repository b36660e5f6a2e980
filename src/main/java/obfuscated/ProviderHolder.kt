/*
 * Interface whose companion exposes EMPTY, one shared DefaultProviderHolder instance.
 */
package obfuscated

public interface ProviderHolder{

    public companion object{

        public val EMPTY: ProviderHolder = DefaultProviderHolder()
    }
}
