/*
 * OnCompleteListener whose completion callback does nothing; subclasses can override onComplete.
 */
package app.classroom.actions;

import app.listener.OnCompleteListener;

public class SimpleEventBase implements OnCompleteListener {
    @Override
    public void onComplete() {
    }
}
