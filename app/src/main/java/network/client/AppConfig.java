package network.client;

/**
 * Compile-time flags; loggingEnabled controls the HTTP logging interceptor.
 */
public final class AppConfig {

    public final static Environment2 environment = Environment2.PROD;

    public final static boolean loggingEnabled = false;

    public final static boolean mockEnabled = false;

    public final static AppConfig instance = new AppConfig();

    public enum Environment2 {
        STAGE,
        UAT,
        PROD
    }
}
