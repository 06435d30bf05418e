/*
 * Builds OkHttp clients on demand for ApiClient2's lazy holders. Mode 0 gives the client with
 * token interceptors and mode 1 the one with API-key interceptors. Both use a 10 second connect
 * timeout, 30 second read and write timeouts, and end with a logging interceptor.
 */
package app.chat.network;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import unnamed.ApiKeyInterceptor;
import unnamed.TokenInterceptor;

public final class HttpClientProvider extends Lambda implements Function0 {

	/**
	 * Selects which client invoke builds; only 0 and 1 are handled.
	 */
	public final int mode;
	/**
	 * Cast to ApiClient2 inside invoke, so another type fails there with a ClassCastException.
	 */
	public final Object owner;

	@Override
	public final Object invoke() {
		// NONE level keeps headers and bodies out of the device log.
		HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.NONE;
		switch (mode) {
			case 0: {
				OkHttpClient.Builder client = new OkHttpClient.Builder();
				client.connectTimeout((long)10, TimeUnit.SECONDS);
				client.readTimeout((long)30, TimeUnit.SECONDS);
				client.writeTimeout((long)30, TimeUnit.SECONDS);
				// Application interceptors run in the order added, so both token interceptors act
				// before the logger sees the request.
				client.addInterceptor(new TokenInterceptor(0, (ApiClient2) owner));
				client.addInterceptor(new TokenInterceptor(1, (ApiClient2) owner));
				HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
				loggingInterceptor.setLevel(level);
				client.addInterceptor(loggingInterceptor);
				return client.build();
			}
			case 1: {
				OkHttpClient.Builder client = new OkHttpClient.Builder();
				client.connectTimeout((long)10, TimeUnit.SECONDS);
				client.readTimeout((long)30, TimeUnit.SECONDS);
				client.writeTimeout((long)30, TimeUnit.SECONDS);
				client.addInterceptor(new ApiKeyInterceptor(0, (ApiClient2) owner));
				client.addInterceptor(new ApiKeyInterceptor(1, (ApiClient2) owner));
				HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
				loggingInterceptor.setLevel(level);
				client.addInterceptor(loggingInterceptor);
				return client.build();
			}
			default:
				// Any other mode throws a NullPointerException, because throwing null does so.
				throw (RuntimeException)null;
		}
	}

	
	public HttpClientProvider(int mode, Object owner) {
		super(0);
		this.mode = mode;
		this.owner = owner;
	}
}
