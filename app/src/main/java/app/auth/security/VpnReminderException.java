package app.auth.security;

/**
 * Asks the user to check the VPN; the screens show its message as a toast.
 */
public final class VpnReminderException extends SecurityException {
    public VpnReminderException(String message) {
        super(message);
    }
}
