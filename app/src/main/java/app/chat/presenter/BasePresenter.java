/*
 * Runs a chat screen's lifecycle work for a presenter that must be a ChatPresenter, since every
 * lifecycle method here casts this to that type and uses its fields. onCreate builds the Moshi
 * JSON adapters, the bottom-stacked layout manager and the message adapter. onStart observes the
 * view model's LiveData, subscribes to read and app events on the main thread, attaches the paging
 * scroll listener once, and starts a socket-connect thread. onDestroy disposes those subscriptions
 * and closes the socket, while detachView drops the held references.
 */
package app.chat.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.attachment.ChatPresenter;
import app.chat.attachment.ChatStateConsumer;
import app.chat.attachment.PaginationScrollListener;
import app.chat.attachment.ScrollVisibilityHandler;
import app.chat.attachment.ShowMessageMenuFunction;
import app.chat.attachment.SocketConnectAction;
import app.chat.attachment.UserIdConsumer;
import app.chat.message.adapter.MessageAdapter;
import app.chat.permission.contract.ChatScreenView;
import app.chat.view.ActivityProvider;
import app.event.AppEvents;
import app.event.MessagesReadEvent;
import app.rx.DisposableManager;
import app.eventbus.EventBus;

import com.valvolor.chat.demo.chat.fragment.logic.ChatViewState;
import com.valvolor.chat.model.conversation.ConversationJoinData;
import com.valvolor.chat.model.message.ConversationMember;
import com.valvolor.chat.model.message.DeleteMessageAck;
import com.valvolor.chat.model.message.Message;
import com.valvolor.chat.model.message.MessageAcknowledgement;
import com.valvolor.chat.model.message.MessageReadModel;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.socket.client.Socket;

import kotlin.jvm.internal.Intrinsics;

/**
 * Generic over the view-state type T that render receives; the bus subscriptions live in
 * disposableHolder until onDestroy disposes them.
 */
public abstract class BasePresenter<T> implements Presenter<T> {

    public final DisposableManager disposableHolder;
    public final Observer<T> stateObserver;
    public final Observer<? super Throwable> errorObserver;

    public BasePresenter(ActivityProvider view, StateViewModel<T> viewModel) {
        disposableHolder = new DisposableManager();

        // Null states are dropped here, so render only ever receives a non-null view state.
        stateObserver = viewState -> {
            if (viewState != null) {
                render(viewState);
            }
        };
        // Routes non-null errors from the view model's error LiveData to handleError, which only
        // logs them.
        errorObserver = throwable -> {
            if (throwable != null) {
                handleError(throwable);
            }
        };
    }

    private void handleError(Throwable throwable) {
        // Logs the error
        Intrinsics.checkNotNullParameter(throwable, "error");
        String message = throwable.getMessage();
        // getMessage may be null, so a fixed fallback text is logged in that case, followed by the
        // printed stack trace.
        String errorMessage = message != null ? message : "No detailed error message can be found.";
        Log.e("ViewState Error", errorMessage);
        throwable.printStackTrace();
    }

    @Override
    public void onStart() {
        // Throws ClassCastException unless the concrete presenter is a ChatPresenter; every field
        // used below belongs to that subclass.
        ChatPresenter presenter = (ChatPresenter) this;
        AppCompatActivity activity = presenter.view.getHostActivity();
        // The host activity serves as the LifecycleOwner, so both observers stop when it is
        // destroyed; with no activity returned, neither LiveData is observed.
        if (activity != null) {
            presenter.viewModel.stateLiveData.observe(activity, (Observer<? super ChatViewState>) stateObserver);
            presenter.viewModel.errorLiveData.observe(activity, errorObserver);
        }

        DisposableManager holder = presenter.disposableHolder;
        EventBus bus = EventBus.INSTANCE;
        Intrinsics.checkNotNullParameter(MessagesReadEvent.class, "eventType");
        // Only MessagesReadEvent items from the shared bus subject pass; UserIdConsumer handles
        // each one on the main thread.
        Observable events = EventBus.subject.ofType(MessagesReadEvent.class);
        Intrinsics.checkNotNullExpressionValue(events, "publisher.ofType(eventType)");
        Disposable readSubscription = events.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserIdConsumer<>(presenter));
        Intrinsics.checkNotNullExpressionValue(readSubscription, "RxBus.listen(MessagesRea\u2026          }\n            }");
        if (holder == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(readSubscription, "disposable");
        // Collecting the subscription here lets onDestroy dispose it together with the AppEvents
        // subscription added below.
        CompositeDisposable disposables = holder.getDisposables();
        if (disposables != null) {
            disposables.add(readSubscription);
        }

        DisposableManager reloadHolder = presenter.disposableHolder;
        bus = EventBus.INSTANCE;
        Intrinsics.checkNotNullParameter(AppEvents.class, "eventType");
        // Same pattern for AppEvents, handled by ChatStateConsumer on the main thread and held in
        // the same container.
        events = EventBus.subject.ofType(AppEvents.class);
        Intrinsics.checkNotNullExpressionValue(events, "publisher.ofType(eventType)");
        Disposable reloadSubscription = events.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChatStateConsumer<>(presenter));
        Intrinsics.checkNotNullExpressionValue(reloadSubscription, "RxBus.listen(ReloadMessa\u2026}, 100)\n                }");
        if (reloadHolder == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(reloadSubscription, "disposable");
        CompositeDisposable reloadDisposables = reloadHolder.getDisposables();
        if (reloadDisposables != null) {
            reloadDisposables.add(reloadSubscription);
        }

        // onCreate resets this flag, so the scroll listener is built at most once per onCreate
        // although onStart runs on every start; the flag is set even when no layout manager
        // exists.
        if (!presenter.isLayoutAttached) {
            LinearLayoutManager layoutManager = presenter.layoutManager;
            if (layoutManager != null) {
                ChatScreenView chatView = presenter.view;
                Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
                // The listener is also kept in scrollListener so detachView can release it.
                chatView.showBanner(presenter.scrollListener = new PaginationScrollListener(presenter, layoutManager, layoutManager, new ScrollVisibilityHandler(presenter)));
            }
            presenter.isLayoutAttached = true;
        }

        // Runs SocketConnectAction on a background thread
        kotlin.concurrent.ThreadsKt.thread(true, false, null, null, -1, new SocketConnectAction(presenter));
    }

    @Override
    public void detachView() {
        // Only drops references; it neither closes the socket nor disposes subscriptions, which
        // onDestroy does.
        ChatPresenter presenter = (ChatPresenter) this;
        presenter.chatAdapter = null;
        presenter.layoutManager = null;
        presenter.permissionDialog = null;
        // retrofit holds the Moshi instance built in onCreate, from which all the JSON adapters
        // were made.
        presenter.retrofit = null;
        presenter.messageAdapter = null;
        presenter.messageReadAdapter = null;
        presenter.messageAckAdapter = null;
        presenter.deleteMessageAckAdapter = null;
        presenter.joinRequestAdapter = null;
        presenter.memberAdapter = null;
        presenter.scrollListener = null;
        presenter.connectionHelper = null;
        presenter.socket = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ChatPresenter presenter = (ChatPresenter) this;
        // Cleared so the next onStart attaches a scroll listener to the layout manager built
        // below.
        presenter.isLayoutAttached = false;
        Log.d("Socket doOnCreate start", String.valueOf(presenter.socket));
        Moshi.Builder builder = new Moshi.Builder();
        // KotlinJsonAdapterFactory lets Moshi build adapters for Kotlin model classes by
        // reflection, honouring their constructor parameters and defaults.
        builder.add(new KotlinJsonAdapterFactory());
        // The Moshi instance is stored in retrofit and reused for the five adapters below, one per
        // model type.
        presenter.messageAdapter = (presenter.retrofit = builder.build()).adapter(Message.class);
        Moshi moshi = presenter.retrofit;
        presenter.messageReadAdapter = moshi != null ? moshi.adapter(MessageReadModel.class) : null;
        moshi = presenter.retrofit;
        presenter.messageAckAdapter = moshi != null ? moshi.adapter(MessageAcknowledgement.class) : null;
        moshi = presenter.retrofit;
        presenter.joinRequestAdapter = moshi != null ? moshi.adapter(ConversationJoinData.class) : null;
        moshi = presenter.retrofit;
        presenter.deleteMessageAckAdapter = moshi != null ? moshi.adapter(DeleteMessageAck.class) : null;
        moshi = presenter.retrofit;
        presenter.memberAdapter = moshi != null ? moshi.adapter(ConversationMember.class) : null;
        // Without a host activity, no new layout manager or message adapter is created here.
        if (presenter.view.getHostActivity() != null) {
            Activity activity = presenter.view.getHostActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    // adjustResize
                    window.setSoftInputMode(16);
                }
            }

            // Vertical layout manager
            presenter.layoutManager = new LinearLayoutManager(presenter.view.getHostActivity(), RecyclerView.VERTICAL, false);
            // Stacking from the end lays items out from the bottom of the RecyclerView rather than
            // from the top.
            presenter.layoutManager.setStackFromEnd(true);
            // The adapter is given the view model's message list and calls ShowMessageMenuFunction
            // for message menu requests.
            MessageAdapter adapter = new MessageAdapter(presenter.view.getHostActivity(), presenter.viewModel.getMessages(), new ShowMessageMenuFunction(presenter));
            presenter.chatAdapter = adapter;
            // ALLOW lets the RecyclerView restore its saved scroll state as soon as that state is
            // available.
            adapter.setStateRestorationPolicy(RecyclerView.Adapter.StateRestorationPolicy.ALLOW);
            Log.d("Socket doOnCreate end", String.valueOf(presenter.socket));
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
        // Disposing the container ends the bus subscriptions that onStart added to it.
        CompositeDisposable disposables = this.disposableHolder.getDisposables();
        if (disposables != null) {
            disposables.dispose();
        }
        ChatPresenter presenter = (ChatPresenter) this;
        // The state observer is detached explicitly so render is not called after teardown while
        // the activity still lives.
        presenter.viewModel.stateLiveData.removeObserver((Observer<? super ChatViewState>) stateObserver);
        presenter.isTypingEnabled = false;
        presenter.view.dismissView();
        Socket socket = presenter.socket;
        if (socket != null) {
            socket.close();
        }
    }
}
