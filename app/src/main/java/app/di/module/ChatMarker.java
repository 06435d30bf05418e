/*
 * Empty type, registered as a single in the Koin module.
 */
package app.di.module;

public final class ChatMarker {}
