/*
 * Callback interface with one method, onComplete, that takes no arguments.
 */
package app.listener;

public interface OnCompleteListener {

    void onComplete();
}
