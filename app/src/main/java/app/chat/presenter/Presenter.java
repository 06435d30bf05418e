/*
 * Declares the lifecycle callbacks a chat presenter receives from its fragment, plus render for
 * each new view state of type T.
 */
package app.chat.presenter;

import android.os.Bundle;

public interface Presenter<T> {

    void onCreate(Bundle savedInstanceState);

    void onViewCreated(Bundle savedInstanceState);

    void render(T viewState);

    void onResume();

    void onStart();

    void onStop();

    void onDestroy();

    /**
     * Clears the references held by the presenter.
     */
    void detachView();

}
