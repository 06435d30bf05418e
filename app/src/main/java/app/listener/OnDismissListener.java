/*
 * Callback interface with one method, onDismiss, that takes no arguments.
 */
package app.listener;

public interface OnDismissListener {

    void onDismiss();
}
