package app.viewstate

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import app.base.localization.ActivityHost
import app.rx.DisposableManager
import com.belriria.classroom.core.BaseApplication
import com.belriria.network.entities.User

/**
 * Subclasses supply the view and view model through view and viewModel, because the
 * constructor checks both arguments but keeps neither.
 */
abstract class BaseViewStatePresenter<T>(view: ActivityHost, viewModel: BaseViewModel<T>) : ViewStateContract<T> {

    @JvmField
    val disposables: DisposableManager = DisposableManager()

    // Each observer is created once and kept in a final field, so bind and unbind hand over
    // the same instance. Null values are dropped, so render and showError never see null.
    @JvmField
    val dataObserver: Observer<T> = Observer { data ->
        if (data != null) {
            render(data)
        }
    }

    @JvmField
    val errorObserver: Observer<Throwable> = Observer { error ->
        if (error != null) {
            showError(error)
        }
    }

    abstract val view: ActivityHost

    abstract val viewModel: BaseViewModel<T>

    override fun initialize() {
        setupViews()
    }

    override fun onResume() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }

    override fun unbind() {
        // The presenter's own disposables are cleared first, before the state observer is handed
        // back to stateLiveData.
        disposables.clearDisposables()

        viewModel.stateLiveData.removeObserver(dataObserver)

        onBindComplete()
    }

    override fun bind() {
        // Both observers are tied to the activity returned by view, so that activity must exist
        // when bind runs.
        viewModel.stateLiveData.observe(view.hostActivity, dataObserver)

        viewModel.errorLiveData.observe(view.hostActivity, errorObserver)

        // Subclass observation starts only after the base data and error observers are attached.
        observeViewModel()
    }

    override fun saveState(outState: Bundle?) {
    }

    override fun restoreState(restoredState: Bundle?) {
    }

    abstract fun setupViews()

    abstract fun observeViewModel()

    open fun onBindComplete() {
    }

    /**
     * An exception with no message logs the fixed fallback text, and its stack trace is printed as
     * well.
     */
    open fun showError(error: Throwable) {
        val message = error.message ?: "No detailed error message can be found."

        Log.e("ViewState Error", message)
        error.printStackTrace()
    }

    /**
     * Returns null when the application is not a BaseApplication or has no user set.
     */
    fun getCurrentUser(): User? {
        val application1: Application = view.hostActivity.application
        val app = application1 as? BaseApplication
        return app?.user
    }

    /**
     * Does nothing when the application is not a BaseApplication.
     */
    fun setCurrentUser(user: User) {
        val application1: Application = view.hostActivity.application
        val app = application1 as? BaseApplication
        if (app != null) {
            app.user = user
        }
    }
}
