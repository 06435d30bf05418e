package app.data.config;

import android.net.Uri;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import net.openid.appauth.connectivity.ConnectionBuilder;

/**
 * Opens AppAuth's connections to the identity provider over plain HTTP or HTTPS alike; used only
 * when the backend setting points the issuer at a server on this machine (IdpEnvironment).
 */
public final class PlainHttpConnectionBuilder implements ConnectionBuilder {
    public static final PlainHttpConnectionBuilder INSTANCE = new PlainHttpConnectionBuilder();

    private PlainHttpConnectionBuilder() {
    }

    @Override
    public HttpURLConnection openConnection(Uri uri) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(10000);
        connection.setInstanceFollowRedirects(false);
        return connection;
    }
}
