/*
 * Click listener whose onClick does nothing for ids 0, 1 and 2. The static FIRST, SECOND and THIRD
 * instances cover those ids and can be shared among views.
 */
package unnamed;

import android.view.View;

public final class NoOpClickListener
implements View.OnClickListener {
    public static final NoOpClickListener FIRST;
    public static final NoOpClickListener SECOND;
    public static final NoOpClickListener THIRD;
    // Selects which merged lambda body runs.
    public final int id;

    public NoOpClickListener(int id) {
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                return;
            }
            case 1: {
                return;
            }
            case 2: {
                return;
            }
            // Any other id is accepted by the constructor but throws NullPointerException on
            // click.
            default: {
                throw null;
            }
        }
    }

    static {
        FIRST = new NoOpClickListener(0);
        SECOND = new NoOpClickListener(1);
        THIRD = new NoOpClickListener(2);
    }
}
