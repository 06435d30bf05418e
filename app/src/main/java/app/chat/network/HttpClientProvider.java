package app.chat.network;

import j0.OkHttpClient;
import j0.q0.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;

import t.z.b.Function0;
import t.z.c.Lambda;

import unnamed.ApiKeyInterceptor;
import unnamed.TokenInterceptor;

/**
 * Builds one OkHttpClient per mode: 0 with token interceptors, 1 with API-key interceptors; both
 * use the same limits and logging.
 */
public final class HttpClientProvider extends Lambda implements Function0 {

	public final int mode;
	public final Object owner;

	@Override
	public final Object o() {
		// BODY level logs full request and response bodies.
		HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
		switch (mode) {
			case 0: {
				OkHttpClient.Builder client = new OkHttpClient.Builder();
				// Both modes use the same 10, 30, 30 second values; keep them in step.
				client.a((long)10, TimeUnit.SECONDS);
				client.b((long)30, TimeUnit.SECONDS);
				client.c((long)30, TimeUnit.SECONDS);
				client.e.add(new TokenInterceptor(0, (ApiClient2) owner));
				client.e.add(new TokenInterceptor(1, (ApiClient2) owner));
				HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
				loggingInterceptor.c = level;
				client.e.add(loggingInterceptor);
				return new OkHttpClient(client);
			}
			case 1: {
				OkHttpClient.Builder client = new OkHttpClient.Builder();
				client.a((long)10, TimeUnit.SECONDS);
				client.b((long)30, TimeUnit.SECONDS);
				client.c((long)30, TimeUnit.SECONDS);
				client.e.add(new ApiKeyInterceptor(0, (ApiClient2) owner));
				client.e.add(new ApiKeyInterceptor(1, (ApiClient2) owner));
				HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
				loggingInterceptor.c = level;
				client.e.add(loggingInterceptor);
				return new OkHttpClient(client);
			}
			default:
				// Throwing a null reference raises a NullPointerException, so any mode other than
				// 0 or 1 fails here.
				throw (RuntimeException)null;
		}
	}

	
	public HttpClientProvider(int mode, Object owner) {
		// Arity 0 matches Function0, since o() takes no arguments.
		super(0);
		this.mode = mode;
		this.owner = owner;
	}
}
