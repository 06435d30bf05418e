/*
 * Turns the email-uniqueness response into a plain Boolean for the wrapped callback, which decides
 * between registering and flagging the email as taken.
 */
package app.auth.createaccount;

import com.belriria.network.entities.response.EmailUniquenessResponse;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class EmailAvailabilityMapper<T> implements Consumer {
    public final Consumer callback;

    @Override
    public void accept(Object response) throws Exception {
        Boolean emailIsAvailable;
        // Only an exact TRUE counts as available. Both false and null map to FALSE, so the
        // callback never receives null.
        if (Intrinsics.areEqual(((EmailUniquenessResponse) response).getAvailable(), Boolean.TRUE)) {
            emailIsAvailable = Boolean.TRUE;
        } else {
            emailIsAvailable = Boolean.FALSE;
        }
        callback.accept(emailIsAvailable);
    }

    public EmailAvailabilityMapper(Consumer callback) {
        this.callback = callback;
    }
}
