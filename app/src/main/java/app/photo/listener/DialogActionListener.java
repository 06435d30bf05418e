package app.photo.listener;

/**
 * A screen that offers a photo/file action in a dialog; onRetry is its second action (the screen
 * decides what it undoes or repeats).
 */
public interface DialogActionListener {
    void onRetry();
}
