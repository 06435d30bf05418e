package app.data.config;

import net.openid.appauth.AppAuthConfiguration;
import net.openid.appauth.connectivity.ConnectionBuilder;
import net.openid.appauth.connectivity.DefaultConnectionBuilder;

/**
 * The KRETA identity provider the app logs in with (OpenID Connect, authorization code flow). The
 * client id is a placeholder; the redirect URI's scheme must be the one the manifest registers for
 * AppAuth's RedirectUriReceiverActivity.
 */
public final class IdpEnvironment {
    public static final IdpEnvironment INSTANCE = new IdpEnvironment();

    public final String issuer = network.client.AppConfig.backendUrl("https://idp.e-kreta.hu", false);
    public final String clientId = "YOUR_IDP_CLIENT_ID";
    public final String redirectUri = "com.belriria.classroom:/oauth2redirect";
    public final String scope = "openid profile";

    /**
     * How AppAuth reaches the provider: HTTPS only, as AppAuth requires, unless the backend setting
     * (AppConfig.backendUrl) has put the issuer on a plain-HTTP server on this machine.
     */
    public final ConnectionBuilder connectionBuilder = issuer.startsWith("http:")
            ? PlainHttpConnectionBuilder.INSTANCE : DefaultConnectionBuilder.INSTANCE;
    public final AppAuthConfiguration configuration = new AppAuthConfiguration.Builder()
            .setConnectionBuilder(connectionBuilder)
            .setSkipIssuerHttpsCheck(issuer.startsWith("http:"))
            .build();

    private IdpEnvironment() {
    }
}
