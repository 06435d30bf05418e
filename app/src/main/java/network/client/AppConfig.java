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
    // The same instance under the name some callers use.
    public final static AppConfig INSTANCE = instance;

    /**
     * The one setting that points the app at a backend on this machine: the system property classroom.backend
     * ("host:port", plain HTTP; the chat socket listens on port + 1). Unset, every URL stays as the code gives it.
     */
    public static String backendUrl(String url, boolean socket) {
        String backend = System.getProperty("classroom.backend");
        if (backend == null || backend.isEmpty()) {
            return url;
        }
        int colon = backend.lastIndexOf(':');
        int port = Integer.parseInt(backend.substring(colon + 1)) + (socket ? 1 : 0);
        String path = java.net.URI.create(url).getRawPath();
        return "http://" + backend.substring(0, colon) + ":" + port + (path == null ? "" : path);
    }

    public enum Environment2 {
        STAGE,
        UAT,
        PROD
    }
}
