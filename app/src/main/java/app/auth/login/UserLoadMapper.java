package app.auth.login;

import com.belriria.network.core.ApiClient;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stateless mapper shared through INSTANCE. Its input value is only null-checked.
 */
public final class UserLoadMapper<T, R> implements g0.c.s.c {
    public static final UserLoadMapper INSTANCE = new UserLoadMapper<>();

    @Override
    public Object a(Object value) {
        Intrinsics.checkParameterIsNotNull((g0.c.d) value, "it");
        return ApiClient.unitSubject.k(g0.c.a.LATEST).d(g0.c.v.a.b_4);
    }
}
