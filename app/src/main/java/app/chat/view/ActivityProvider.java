package app.chat.view;

import d0.b.k.j;

public interface ActivityProvider {

    /**
     * May return null, so callers must null-check the result before using it.
     */
    j getHostActivity();
}
