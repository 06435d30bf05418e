/*
 * Lets a component hand out the AppCompatActivity it is attached to.
 */
package app.base.localization;

import androidx.appcompat.app.AppCompatActivity;

public interface ActivityHost {
    AppCompatActivity getHostActivity();
}
