/*
 * After the splash screen obtains a user, caches that user on the application and fetches the
 * user's classrooms. The request runs on the IO scheduler and is observed on the main thread.
 * ClassroomListConsumer picks the next screen from the result, and ErrorPrinter prints failures.
 * The subscription is added to the activity's disposables2, so it is tracked with that activity's
 * other work.
 */
package app.splash.flow;

import android.app.Application;

import app.data.repository.ClassroomRepository;
import app.rx.DisposableManager;

import com.belriria.classroom.core.BaseApplication;
import com.belriria.classroom.splash.SplashActivity;
import com.belriria.network.entities.User;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClassroomFetchAction extends Lambda implements Function1 {
    public final SplashActivity activity;

    @Override
    public Object invoke(Object object) {
        User user = (User) object;
        Intrinsics.checkNotNullParameter(user, "user");
        Application application = activity.getApplication();
        // An application that is not a BaseApplication becomes null, so the user is simply not
        // cached instead of failing a cast.
        if (!(application instanceof BaseApplication)) application = null;
        BaseApplication baseApplication = (BaseApplication) application;
        if (baseApplication != null) {
            baseApplication.user = user;
        }
        DisposableManager disposableManager = activity.disposables2;
        // The user's DKT membership flag is passed to the repository, and the same user travels
        // into the consumer, which uses it to choose which list to read.
        Disposable classroomListDisposable = ((ClassroomRepository) activity.classroomController.getValue()).getClassrooms(user.isDktMember()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ClassroomListConsumer<>(this, user), ErrorPrinter.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(classroomListDisposable, "classroomController.getC\u2026()\n                    })");
        disposableManager.addDisposable(classroomListDisposable);
        return Unit.INSTANCE;
    }

    public ClassroomFetchAction(SplashActivity activity) {
        super(1);
        this.activity = activity;
    }
}
