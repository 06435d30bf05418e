/*
 * An empty final class that declares no fields, constants or methods.
 */
package app.eventbus;

public final class EventBusConstants {}
