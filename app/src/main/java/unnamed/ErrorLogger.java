/*
 * RxJava Consumer that prints a received Throwable's stack trace. The two shared instances, FIRST
 * and SECOND, differ only in id and act the same.
 */
package unnamed;

public final class ErrorLogger<T> implements io.reactivex.functions.Consumer {
    public static final ErrorLogger FIRST  = new ErrorLogger(0);
    public static final ErrorLogger SECOND = new ErrorLogger(1);
    // Selects which merged lambda body runs.
    public final int id;

    @Override
    public final void accept(Object object) {
        // A non-Throwable argument fails the cast with ClassCastException.
        switch (this.id) {
            case 0: {
                ((Throwable)object).printStackTrace();
                return;
            }
            case 1: {
                ((Throwable)object).printStackTrace();
                return;
            }
            default: {
                throw null;
            }
        }
    }

    public ErrorLogger(int id) {
        this.id = id;
    }
}
