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
import app.rxbus.DisposableHolder;
import app.rxbus.RxBus;

import com.valvolor.chat.demo.chat.fragment.logic.ChatViewState;
import com.valvolor.chat.model.conversation.ConversationJoinData;
import com.valvolor.chat.model.message.ConversationMember;
import com.valvolor.chat.model.message.DeleteMessageAck;
import com.valvolor.chat.model.message.Message;
import com.valvolor.chat.model.message.MessageAcknowledgement;
import com.valvolor.chat.model.message.MessageReadModel;

import d0.b.k.j;
import d0.p.r;

import e.l.a.g0_2;

import g0.c.g;
import io.socket.client.Socket;
import g0.d.b.t_2;

import t.z.c.i;

/**
 * Every method body casts this to ChatPresenter, so any other subclass fails with
 * ClassCastException on its first lifecycle call.
 */
public abstract class BasePresenter<T> implements Presenter<T> {

    public final DisposableHolder disposableHolder;
    public final r<T> stateObserver;
    public final r<? super Throwable> errorObserver;

    public BasePresenter(ActivityProvider view, StateViewModel<T> viewModel) {
        disposableHolder = new DisposableHolder();

        // Null states and null errors are dropped, so render and handleError never see null.
        stateObserver = viewState -> {
            if (viewState != null) {
                render(viewState);
            }
        };
        errorObserver = throwable -> {
            if (throwable != null) {
                handleError(throwable);
            }
        };
    }

    private void handleError(Throwable throwable) {
        // Logs the error
        i.f(throwable, "error");
        String message = throwable.getMessage();
        // Throwables without a message still produce a readable log line.
        String errorMessage = message != null ? message : "No detailed error message can be found.";
        Log.e("ViewState Error", errorMessage);
        throwable.printStackTrace();
    }

    @Override
    public void onStart() {
        ChatPresenter presenter = (ChatPresenter) this;
        j activity = presenter.view.getHostActivity();
        // Observers are registered only while a host activity exists; without one, no state
        // reaches render and no errors reach handleError.
        if (activity != null) {
            presenter.viewModel.stateLiveData.f(activity, (r<? super ChatViewState>) stateObserver);
            presenter.viewModel.errorLiveData.f(activity, errorObserver);
        }

        DisposableHolder holder = presenter.disposableHolder;
        RxBus bus = RxBus.INSTANCE;
        i.f(MessagesReadEvent.class, "eventType");
        g events = RxBus.subject.e(MessagesReadEvent.class);
        i.b(events, "publisher.ofType(eventType)");
        // Subscriptions go into the shared holder so that onDestroy disposes them together;
        // without this, events would keep reaching a destroyed presenter.
        io.reactivex.disposables.Disposable readSubscription = events.a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .f(new UserIdConsumer<>(presenter), g0.c.t.b.a.d, g0.c.t.b.a.b, g0.c.t.b.a.c_3);
        i.b(readSubscription, "RxBus.listen(MessagesRea\u2026          }\n            }");
        if (holder == null) {
            throw null;
        }
        i.f(readSubscription, "disposable");
        g0.c.q.a disposables = holder.getDisposables();
        if (disposables != null) {
            disposables.c(readSubscription);
        }

        DisposableHolder reloadHolder = presenter.disposableHolder;
        bus = RxBus.INSTANCE;
        i.f(AppEvents.class, "eventType");
        events = RxBus.subject.e(AppEvents.class);
        i.b(events, "publisher.ofType(eventType)");
        // Same pattern as the read subscription, this time for AppEvents.
        io.reactivex.disposables.Disposable reloadSubscription = events.a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .f(new ChatStateConsumer<>(presenter), g0.c.t.b.a.d, g0.c.t.b.a.b, g0.c.t.b.a.c_3);
        i.b(reloadSubscription, "RxBus.listen(ReloadMessa\u2026}, 100)\n                }");
        if (reloadHolder == null) {
            throw null;
        }
        i.f(reloadSubscription, "disposable");
        g0.c.q.a reloadDisposables = reloadHolder.getDisposables();
        if (reloadDisposables != null) {
            reloadDisposables.c(reloadSubscription);
        }

        // onStart can run many times per onCreate, and onCreate resets the flag, so the scroll
        // listener is built at most once per creation.
        if (!presenter.isLayoutAttached) {
            LinearLayoutManager layoutManager = presenter.layoutManager;
            // layoutManager is null when onCreate had no host activity, and in that case no scroll
            // listener is set up.
            if (layoutManager != null) {
                ChatScreenView chatView = presenter.view;
                i.f(layoutManager, "layoutManager");
                chatView.showBanner(presenter.scrollListener = new PaginationScrollListener(presenter, layoutManager, layoutManager, new ScrollVisibilityHandler(presenter)));
            }
            presenter.isLayoutAttached = true;
        }

        // Runs SocketConnectAction on a background thread
        kotlin.concurrent.ThreadsKt.thread(true, false, null, null, -1, new SocketConnectAction(presenter));
    }

    @Override
    public void detachView() {
        ChatPresenter presenter = (ChatPresenter) this;
        // Drops every adapter, the socket and the helpers; after this, onDestroy finds socket null
        // and skips the socket step.
        presenter.chatAdapter = null;
        presenter.layoutManager = null;
        presenter.permissionDialog = null;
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
        presenter.isLayoutAttached = false;
        Log.d("Socket doOnCreate start", String.valueOf(presenter.socket));
        g0_2.a builder = new g0_2.a();
        builder.a(new e.l.a.l0.a.b());
        // The builder result is stored in retrofit first, and every later adapter is created from
        // that same instance.
        presenter.messageAdapter = (presenter.retrofit = new g0_2(builder)).a(Message.class);
        g0_2 moshi = presenter.retrofit;
        presenter.messageReadAdapter = moshi != null ? moshi.a(MessageReadModel.class) : null;
        moshi = presenter.retrofit;
        presenter.messageAckAdapter = moshi != null ? moshi.a(MessageAcknowledgement.class) : null;
        moshi = presenter.retrofit;
        presenter.joinRequestAdapter = moshi != null ? moshi.a(ConversationJoinData.class) : null;
        moshi = presenter.retrofit;
        presenter.deleteMessageAckAdapter = moshi != null ? moshi.a(DeleteMessageAck.class) : null;
        moshi = presenter.retrofit;
        presenter.memberAdapter = moshi != null ? moshi.a(ConversationMember.class) : null;
        // View setup needs an activity; without one, chatAdapter and layoutManager stay null and
        // onStart later skips pagination.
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
            presenter.layoutManager = new LinearLayoutManager(1, false);
            presenter.layoutManager.B1(true);
            // The adapter shares the view model's message list instead of holding a copy.
            MessageAdapter adapter = new MessageAdapter(presenter.view.getHostActivity(), presenter.viewModel.getMessages(), new ShowMessageMenuFunction(presenter));
            presenter.chatAdapter = adapter;
            adapter.c_3 = RecyclerView.e_2.a.ALLOW;
            adapter.a_5.f();
            Log.d("Socket doOnCreate end", String.valueOf(presenter.socket));
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        // Disposes every subscription added in onStart.
        g0.c.q.a disposables = this.disposableHolder.getDisposables();
        if (disposables != null) {
            disposables.f();
        }
        ChatPresenter presenter = (ChatPresenter) this;
        // Only the state observer is removed here.
        presenter.viewModel.stateLiveData.i((r<? super ChatViewState>) stateObserver);
        // Typing is turned off before the view is dismissed.
        presenter.isTypingEnabled = false;
        presenter.view.dismissView();
        o socket = presenter.socket;
        // Socket teardown runs only if detachView has not already cleared the socket.
        if (socket != null) {
            g0.d.g.a.a(new t_2(socket));
        }
    }
}
