package app.classroom.skills.overview;

import com.belriria.network.entities.Interest;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless callback. It ignores the interest it receives and always returns Unit.
 */
public final class InterestIgnoreFunction extends Lambda implements Function1 {
    public static final InterestIgnoreFunction INSTANCE = new InterestIgnoreFunction();

    public InterestIgnoreFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object interest) {
        Intrinsics.f((Interest) interest, "it");
        return Unit.INSTANCE;
    }
}
