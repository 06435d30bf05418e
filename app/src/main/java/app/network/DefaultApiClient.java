/*
 * A final ApiClient2 subclass that adds nothing and inherits the bus error listener.
 */
package app.network;

public final class DefaultApiClient extends ApiClient2 {
}
