package obfuscated;

/**
 * Never instantiated. Only its static block runs, once per class load.
 */
public class Bootstrap
{
    // Instantiated once, when the class is loaded.
    static {
        new ServiceApi.Key<>();
        new ServiceClientBuilder();
        new ServiceApiConfig();
    }

    private Bootstrap()
    {
    }
}
