package app.classroom.settings;

/**
 * Forwards the response's a() and b to callback.t. The failure method b has an empty body, so
 * errors never reach the callback.
 */
public final class MergeClassroomsCallback implements m0.f<j0.k0_2> {

    public final t.z.b.p callback;

    public MergeClassroomsCallback(final t.z.b.p callback) {

        this.callback = callback;
    }

    @Override
    public void a(m0.d<j0.k0_2> call,
                  m0.c0_2<j0.k0_2> response) {

        final t.z.b.p onResult = this.callback;
        onResult.t(response.a(), response.b);
    }

    @Override
    public void b(m0.d<j0.k0_2> call, Throwable throwable) {
    }
}
