package network.client;

/**
 * Compile-time flags; loggingEnabled controls the HTTP logging interceptor.
 */
public final class AppConfig {

    public final static Environment2 environment = Environment2.PROD;

    public final static boolean loggingEnabled = false;

    public final static boolean mockEnabled = false;

    // The names the analytics debug logging reads loggingEnabled by.
    public final static boolean isDebug = loggingEnabled;
    public final static boolean DEBUG = loggingEnabled;
    public final static boolean debugMode = loggingEnabled;

    public final static AppConfig instance = new AppConfig();

    public enum Environment2 {
        STAGE,
        UAT,
        PROD
    }
}
