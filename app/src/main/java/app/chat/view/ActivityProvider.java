/*
 * Gives presenters access to the AppCompatActivity that hosts a view.
 */
package app.chat.view;

import androidx.appcompat.app.AppCompatActivity;

public interface ActivityProvider {

    AppCompatActivity getHostActivity();
}
