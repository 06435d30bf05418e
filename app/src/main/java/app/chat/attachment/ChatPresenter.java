/*
 * Turns socket events, paged history loads and picked images and files into changes of the view
 * model's chat state, and renders that state into the screen view. The socket listeners built in
 * the constructor parse payloads with the Moshi adapter fields and post every state change through
 * mainHandler, so LiveData writes and view calls happen on the main looper. Outgoing attachments
 * go through handleAttachment, which passes images and files to runnables that load or upload
 * them; onMessageSent then swaps the local placeholder, found by its client id, for the server
 * copy. The socket, the adapter fields, layoutManager and chatAdapter are public and start null,
 * and the code checks each for null before use, so they need assigning before the events they
 * serve can take effect.
 */
package app.chat.attachment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import com.valvolor.chat.core.api.NullToEmptyStringAdapter;
import com.valvolor.chat.demo.chat.fragment.logic.ChatViewState;
import com.valvolor.chat.model.attachment.Attachment;
import com.valvolor.chat.model.attachment.AttachmentType;
import com.valvolor.chat.model.conversation.ConversationJoinData;
import com.valvolor.chat.model.enums.PermissionDialogType;
import com.valvolor.chat.model.message.ConversationMember;
import com.valvolor.chat.model.message.DeleteMessageAck;
import com.valvolor.chat.model.message.Message;
import com.valvolor.chat.model.message.MessageAcknowledgement;
import com.valvolor.chat.model.message.MessageReadModel;
import com.valvolor.chat.model.message.MessageStatus;
import com.valvolor.chat.model.message.MessageType;

import app.chat.constants.ChatConstants;
import app.chat.constants.StringIds;
import app.chat.constants.ViewIds;
import app.chat.message.adapter.InsertMessageRunnable;
import app.chat.message.adapter.MessageAdapter;
import app.chat.message.adapter.RemoveLoadingRunnable;
import app.chat.network.ChatApi;
import app.chat.permission.contract.ChatAttachmentView;
import app.chat.permission.contract.ChatScreenView;
import app.chat.permission.dialog.GalleryPermissionDialog;
import app.chat.presenter.BasePresenter;
import app.message.kind.MessageType2;
import app.network.ApiClient2;
import app.listener.OnDismissListener;
import app.ui.fade.ChatItemList;
import app.ui.fade.EndlessScrollListener;

import com.valvolor.chat.util.ChatUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Presenter class for Chat Screen
 */
public final class ChatPresenter extends BasePresenter<ChatViewState> implements ChatAttachmentView {

    public Moshi retrofit;
    /**
     * Moshi adapters read at call time by the socket listeners, either to parse incoming payloads
     * or to build outgoing JSON; while one is null, the items it would parse are skipped, or a
     * null payload is sent in place of its JSON.
     */
    public com.squareup.moshi.JsonAdapter<Message> messageAdapter;
    public com.squareup.moshi.JsonAdapter<MessageReadModel> messageReadAdapter;
    public com.squareup.moshi.JsonAdapter<MessageAcknowledgement> messageAckAdapter;
    public com.squareup.moshi.JsonAdapter<DeleteMessageAck> deleteMessageAckAdapter;
    public com.squareup.moshi.JsonAdapter<ConversationJoinData> joinRequestAdapter;
    public com.squareup.moshi.JsonAdapter<ConversationMember> memberAdapter;
    /**
     * Bound to the main looper; the socket listeners post through it so that
     * MutableLiveData.setValue, which must run on the main thread, and view calls never run on the
     * socket's thread.
     */
    public final Handler mainHandler;
    public LinearLayoutManager layoutManager;
    public MessageAdapter chatAdapter;
    public ChatScreenView view;
    public ChatViewModel viewModel;
    public io.socket.client.Socket socket;
    public boolean isSocketOpen;
    public boolean isFirstLoad;
    /**
     * Read only in onViewCreated: while false, layoutManager is handed to the view there; once
     * true, that step is skipped.
     */
    public boolean isLayoutAttached;
    public boolean isInputEnabled;
    /**
     * Gates setTypingIndicator: while false every call returns at once, including the hide issued
     * on disconnect.
     */
    public boolean isTypingEnabled;
    public final int pageSize;
    public EndlessScrollListener connectionHelper;
    public OnDismissListener inputClickHandler;
    public EndlessScrollListener scrollListener;
    public GalleryPermissionDialog permissionDialog;
    public PermissionDialogType dialogType;
    public io.socket.emitter.Emitter.Listener onConnect;
    public io.socket.emitter.Emitter.Listener onDisconnect;
    public io.socket.emitter.Emitter.Listener onMessageAcknowledged;
    public io.socket.emitter.Emitter.Listener onMessageReceived;
    public io.socket.emitter.Emitter.Listener onMessageDeleted;

    /**
     * Builds the five socket listeners but attaches none of them to a socket; each one captures
     * this presenter and reads its fields when it fires, so a socket or adapters assigned after
     * construction are still seen.
     */
    public ChatPresenter(ChatScreenView view, ChatViewModel viewModel) {
        super(view, viewModel);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.isFirstLoad = true;
        this.pageSize = 20;
        this.view = view;
        this.viewModel = viewModel;
        // On connect, emits joinRequest with the JSON of a ConversationJoinData built from
        // ChatConstants.userName and a JoinAckListener as the ack, then hides the connection error
        // on the UI thread; a null joinRequestAdapter sends a null payload, and a null socket
        // skips the emit but still hides the error.
        onConnect = new io.socket.emitter.Emitter.Listener() {
            @Override
            public final void call(Object... os) {
                Log.d("Socket", "connected");
                ChatPresenter presenter = ChatPresenter.this;
                io.socket.client.Socket socket = presenter.socket;
                if (socket != null) {
                    Object[] args = new Object[2];
                    com.squareup.moshi.JsonAdapter<ConversationJoinData> adapter = presenter.joinRequestAdapter;
                    String json;
                    if (adapter != null) {
                        json = adapter.toJson(new ConversationJoinData(ChatConstants.userName));
                    } else {
                        json = null;
                    }
                    args[0] = json;
                    args[1] = new JoinAckListener(presenter);
                    socket.emit("joinRequest", args);
                }
                Activity activity = ChatPresenter.this.view.getHostActivity();
                if (activity != null) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            ChatPresenter.this.view.showConnectionError(false);
                        }
                    });
                }
            }
        };
        // The work is posted to the main looper: it hides the typing indicator, which only takes
        // effect when typing is enabled, and then shows the connection error.
        onDisconnect = new io.socket.emitter.Emitter.Listener() {
            @Override
            public final void call(Object... os) {
                Log.d("Socket connection", "disconnected");
                ChatPresenter.this.mainHandler.post(new Runnable() {
                    @Override
                    public final void run() {
                        ChatPresenter.setTypingIndicator(ChatPresenter.this, false);
                        ChatPresenter.this.view.showConnectionError(true);
                    }
                });
            }
        };
        // Each payload item is parsed into a Message. Items that fail to parse are left out. The
        // whole batch is then posted once for merging into the view state.
        onMessageAcknowledged = new io.socket.emitter.Emitter.Listener() {
            @Override
            public final void call(Object... os) {
                final List<Message> messages = new ArrayList<>();
                if (os != null) {
                    for (Object item : os) {
                        com.squareup.moshi.JsonAdapter<Message> adapter = ChatPresenter.this.messageAdapter;
                        if (adapter != null) {
                            Message message = parseArgument(adapter, item);
                            if (message != null) {
                                messages.add(message);
                            }
                        }
                    }
                    if (!messages.isEmpty()) {
                            ChatPresenter.this.mainHandler.post(new Runnable() {
                                @Override
                                public final void run() {
                                    ChatViewModel baseViewModel = ChatPresenter.this.viewModel;
                                    // The batch is applied in reverse order, so if the same id
                                    // appears twice in one batch, the earlier payload is applied
                                    // last and is the one left stored.
                                    Iterable<Message> modifiedMessages = kotlin.collections.CollectionsKt.reversed(messages);
                                    ChatViewState currentState = (ChatViewState) baseViewModel.stateLiveData.getValue();
                                    List<Message> stateMessages;
                                    if (currentState != null) {
                                        stateMessages = currentState.messages;
                                    } else {
                                        stateMessages = null;
                                    }
                                    // Replace each stored message with its acknowledged copy
                                    for (Message modified : modifiedMessages) {
                                        if (stateMessages != null) {
                                            // Linear search for the first stored message with the
                                            // same id; index ends at -1 when none matches, and
                                            // such acknowledgements are dropped. Example: stored
                                            // ids [a, b, c] and an ack for b give index 1, so
                                            // position 1 is overwritten by the acknowledged copy,
                                            // marked SENT with its metadata hidden, in the very
                                            // list the current state holds.
                                            Iterator<Message> iterator = stateMessages.iterator();
                                            int index = 0;
                                            while (true) {
                                                if (iterator.hasNext()) {
                                                    Message stored = iterator.next();
                                                    if (!kotlin.jvm.internal.Intrinsics.areEqual(
                                                            stored != null ? stored.id : null, modified.id)) {
                                                        index++;
                                                        continue;
                                                    }
                                                } else {
                                                    index = -1;
                                                }
                                                if (index >= 0) {
                                                    modified.status = MessageStatus.SENT;
                                                    modified.isMetadataShown = false;
                                                    stateMessages.set(index, modified);
                                                }
                                                break;
                                            }
                                        }
                                    }
                                    androidx.lifecycle.MutableLiveData<ChatViewState> stateData = baseViewModel.stateLiveData;
                                    ChatViewState latestState = (ChatViewState) stateData.getValue();
                                    // The list was edited in place, so a copy of the state
                                    // wrapping it is written back to make observers fire; a null
                                    // list becomes an empty one, and a null state writes null.
                                    stateData.setValue(latestState != null
                                            ? latestState.copy(latestState.isLoading, stateMessages == null ? new ArrayList<>() : stateMessages, latestState.hasMorePages)
                                            : null);
                                }
                            });
                        }
                }
            }
        };
        // Parses every argument into a Message, leaves out those whose sender identifier equals
        // ChatConstants.sessionId, marks the rest SENT with metadata hidden, and adds them on the
        // main looper.
        onMessageReceived = new io.socket.emitter.Emitter.Listener() {
            @Override
            public final void call(Object... os) {
                Log.d("CHAT", "New message received");
                final List<Message> messages = new ArrayList<>();
                if (os != null) {
                    int index = 0;
                    for (Object item : os) {
                        // index counts argument positions rather than parsed messages, so if the
                        // first argument fails to parse, no read receipt is sent for any of the
                        // batch.
                        int nextIndex = index + 1;
                        com.squareup.moshi.JsonAdapter<Message> adapter = ChatPresenter.this.messageAdapter;
                        if (adapter != null) {
                            Message message = parseArgument(adapter, item);
                            if (message != null) {
                                // Only the first received message is reported as read
                                if (index == 0) {
                                    String messageId = message.id;
                                    if (messageId != null) {
                                        ChatPresenter.this.markMessageRead(messageId);
                                    }
                                }
                                // This check runs after the read receipt, so a first message sent
                                // by this session is still reported as read but is not added to
                                // the list.
                                ConversationMember sender = message.sender;
                                String senderId = sender != null ? sender.identifier : null;
                                if (!kotlin.jvm.internal.Intrinsics.areEqual(senderId, ChatConstants.sessionId)) {
                                    message.isMetadataShown = false;
                                    message.status = MessageStatus.SENT;
                                    messages.add(message);
                                }
                            }
                        }
                        index = nextIndex;
                    }
                    if (!messages.isEmpty()) {
                        ChatPresenter.this.mainHandler.post(new Runnable() {
                            @Override
                            public final void run() {
                                // addMessages receives the batch reversed, and onNewMessage gets
                                // the last parsed message, which is the first element of that
                                // reversed list; ListRefreshRunnable is posted from a runnable
                                // already on the main looper, so it runs only after this one
                                // returns.
                                ChatPresenter.this.viewModel.addMessages(kotlin.collections.CollectionsKt.reversed(messages));
                                ChatPresenter presenter = ChatPresenter.this;
                                presenter.mainHandler.post(new ListRefreshRunnable(presenter));
                                ChatPresenter.this.onNewMessage((Message) kotlin.collections.CollectionsKt.last(messages));
                            }
                        });
                    }
                }
            }
        };
        // Reads only the first argument as a DeleteMessageAck; parsing runs on the calling thread,
        // while lookup and removal run in the posted runnable. The catch covers parsing and
        // posting, but not the runnable, which runs later outside this try.
        onMessageDeleted = new io.socket.emitter.Emitter.Listener() {
            @Override
            public final void call(Object... os) {
                try {
                    // Holder that lets the posted runnable read the parsed ack; it stays null when
                    // deleteMessageAckAdapter is null, and the runnable is posted anyway.
                    final Ref.ObjectRef<DeleteMessageAck> ackRef = new Ref.ObjectRef<>();
                    ackRef.element = null;
                    Object first = kotlin.collections.ArraysKt.firstOrNull(os);
                    if (first != null) {
                        String json = first.toString();
                        if (json != null) {
                            com.squareup.moshi.JsonAdapter<DeleteMessageAck> adapter = ChatPresenter.this.deleteMessageAckAdapter;
                            ackRef.element = adapter != null ? (DeleteMessageAck) adapter.fromJson(json) : null;
                            ChatPresenter.this.mainHandler.post(new Runnable() {
                                @Override
                                public final void run() {
                                    StringBuilder builder = new StringBuilder().append("Message (id: ");
                                    DeleteMessageAck deleted = ackRef.element;
                                    Log.d("CHAT",
                                            builder.append(deleted != null ? deleted.messageId : null)
                                                    .append(") deleted by other user").toString());
                                    ChatViewModel baseViewModel = ChatPresenter.this.viewModel;
                                    DeleteMessageAck deletedAck = ackRef.element;
                                    String messageId = deletedAck != null ? deletedAck.messageId : null;
                                    ChatViewState currentState = (ChatViewState) baseViewModel.stateLiveData.getValue();
                                    List<Message> stateMessages;
                                    if (currentState != null) {
                                        stateMessages = currentState.messages;
                                    } else {
                                        stateMessages = null;
                                    }
                                    if (stateMessages != null) {
                                        // Finds the first stored message whose id equals the ack's
                                        // id and removes it from the state's own list; the state
                                        // is rewritten only when one was found, so an unknown id
                                        // changes nothing.
                                        Iterator<Message> iterator = stateMessages.iterator();
                                        Message found;
                                        do {
                                            if (!iterator.hasNext()) {
                                                found = null;
                                                break;
                                            }
                                            found = iterator.next();
                                        } while (!kotlin.jvm.internal.Intrinsics.areEqual(
                                                found != null ? found.id : null, messageId));
                                        if (found != null) {
                                            stateMessages.remove(found);
                                            androidx.lifecycle.MutableLiveData<ChatViewState> stateData = baseViewModel.stateLiveData;
                                            ChatViewState latestState = (ChatViewState) stateData.getValue();
                                            stateData.setValue(latestState != null
                                                    ? latestState.copy(latestState.isLoading, stateMessages, latestState.hasMorePages)
                                                    : null);
                                        }
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception ignored) {
                    // Malformed delete acknowledgements are ignored
                }
            }
        };
    }

    @Override
    public void setInputClickHandler(OnDismissListener messageInputClickHandler) {
        this.inputClickHandler = messageInputClickHandler;
    }

    /**
     * Returns the bitmap turned upright by its EXIF orientation tag: 90, 180 and 270 rotations go
     * through rotateBitmap, which returns a new bitmap and recycles the input. Any other tag,
     * flips included, and a missing tag return the input unchanged. The stream is always opened
     * and is closed in finally.
     */
    public static final Bitmap fixOrientation(ChatPresenter presenter, Context context, Bitmap bitmap, Uri uri) {
        InputStream input = null;
        try {
            // Detect rotation
            ExifInterface ei = null;
            input = context.getContentResolver().openInputStream(uri);
            // The InputStream constructor of android.media.ExifInterface exists only from API 24,
            // hence the split; older levels read the tag from uri.getPath() instead.
            if (Build.VERSION.SDK_INT > 23) {
                if (input != null)
                    ei = new ExifInterface(input);
            } else {
                String path = uri.getPath();
                if (path != null)
                    ei = new ExifInterface(path);
            }

            int orientation = ei != null ? ei.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL) : ExifInterface.ORIENTATION_NORMAL;

            Bitmap rotatedBitmap;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
                rotatedBitmap = presenter.rotateBitmap(bitmap, 90);
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
                rotatedBitmap = presenter.rotateBitmap(bitmap, 180);
            else if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
                rotatedBitmap = presenter.rotateBitmap(bitmap, 270);
            else
                rotatedBitmap = bitmap;

            return rotatedBitmap;
        } catch (Throwable thrown) {
            // rethrow never returns; writing throw lets the catch end the method without a return
            // value, and the caught throwable leaves unchanged, whether checked or unchecked.
            throw rethrow(thrown);
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Posts a SaveFileRunnable to the main looper only when a host activity exists; without one
     * the message is neither saved nor uploaded.
     */
    public final void saveFile(Message message) {
        androidx.appcompat.app.AppCompatActivity activity = this.view.getHostActivity();
        if (activity != null) {
            new Handler(Looper.getMainLooper()).post(new SaveFileRunnable(activity, this, message));
        }
    }

    /**
     * Keeps the adapter's loading row in step with state.isLoading: an insert is posted only when
     * loading starts and the adapter shows none, a removal only when loading ends and it shows
     * one, so repeated renders with the same flag post nothing. The message count is taken before
     * posting and passed in a Ref.IntRef.
     */
    @Override
    public void render(ChatViewState state) {
        ChatViewState viewState = state;
        boolean isLoading = viewState.isLoading;
        MessageAdapter adapter = chatAdapter;
        if (adapter != null) {
            Ref.IntRef count = new Ref.IntRef();
            count.element = adapter.messages.size();
            if (isLoading && !adapter.showLoading) {
                new Handler(Looper.getMainLooper()).post(new InsertMessageRunnable(adapter, count));
            } else if (!isLoading && adapter.showLoading) {
                new Handler(Looper.getMainLooper()).post(new RemoveLoadingRunnable(adapter));
            }
        }

        ViewGroup recyclerView = this.view.getRecyclerView();
        if (recyclerView != null) {
            // RenderRunnable goes onto the recycler view's own queue, so it runs on the UI thread;
            // when getRecyclerView returns null it is not posted at all.
            recyclerView.post(new RenderRunnable(this, viewState));
        }

        List<Message> messages = viewState.messages;
        // firstOrNull returns null both for an empty list and for one whose first element is null,
        // so either counts as empty; the first branch runs only in that case while not loading,
        // and every other case takes the second.
        if (kotlin.collections.CollectionsKt.firstOrNull(messages) == null && !viewState.isLoading) {
            this.view.removeItem(4);
            this.view.scrollToPosition(0);
        } else {
            this.view.removeItem(0);
            this.view.scrollToPosition(8);
        }

    }

    /**
     * Builds one Image attachment message per gallery URI, with a random UUID string, status
     * CREATED and Boolean.FALSE where addImage passes TRUE; since handleAttachment tests
     * isCameraImage against TRUE, these go to AttachmentResolver on the main looper, not to a
     * BitmapLoader thread.
     */
    @Override
    public void setImages(List<? extends Uri> fileUriList) {
        Message message;
        for (Uri uri : fileUriList) {
            message = new Message(null, new Attachment(AttachmentType.Image, uri.toString(), null),
                    UUID.randomUUID().toString(), ChatConstants.userName, null, true, null,
                    MessageStatus.CREATED, null, MessageType.Attachment, Boolean.FALSE, null);
            handleAttachment(message);
        }
    }

    /**
     * A null URI is ignored; otherwise the message is built as in setImages but with Boolean.TRUE,
     * which sends it down handleAttachment's BitmapLoader path.
     */
    @Override
    public void addImage(Uri uri) {
        Message message;
        if (uri != null) {
            message = new Message(null, new Attachment(AttachmentType.Image, uri.toString(), null),
                    UUID.randomUUID().toString(), ChatConstants.userName, null, true, null,
                    MessageStatus.CREATED, null, MessageType.Attachment, Boolean.TRUE, null);
            handleAttachment(message);
        }
    }

    @Override
    public void onResume() {
    }

    /**
     * Does nothing without a host activity. Otherwise it attaches the adapter and, while
     * isLayoutAttached is false, the layout manager, wires the scroll-to-top, send and retry
     * listeners, then gives the adapter the view model's messages and refreshes it.
     */
    @Override
    public void onViewCreated(Bundle bundle) {
        androidx.appcompat.app.AppCompatActivity activity = this.view.getHostActivity();

        if (activity != null) {
            this.view.hideEmptyState();
            MessageAdapter adaptor = chatAdapter;
            if (adaptor != null) {
                this.view.setAdapter(adaptor);
            }

            if (!isLayoutAttached) {
                LinearLayoutManager llm = layoutManager;
                if (llm != null) {
                    this.view.setLayoutManager(llm);
                }
            }

            this.view.showProgress(ChatUtils.dpToPx(2), new ScrollToTopClickListener(this));

            this.view.showActionButtons(new SendClickListener(this), new RetryClickListener(this), activity.getString(StringIds.chat_message_input_hint));

            this.view.setItems(new ChatItemList(ChatUtils.dpToPx(10)));
            MessageAdapter adapter = chatAdapter;
            if (adapter != null) {
                List<Message> messages = viewModel.getMessages();
                adapter.messages = messages;
                // Notify the adapter that its whole data set changed
                adapter.notifyDataSetChanged();
            }

            // getLastIndex is size minus one, so with 5 messages position 4 is passed along with
            // true.
            if (!viewModel.getMessages().isEmpty()) {
                this.view.setItemSelected(CollectionsKt.getLastIndex(viewModel.getMessages()), true);
            }
        }
    }

    /**
     * A different type from the stored one always builds a new GalleryPermissionDialog around the
     * callback; the same type reuses the stored dialog, or builds one if none exists, and returns
     * early when there is no host activity. Each call that gets past this adds the dialog through
     * replaceFragment.
     */
    @Override
    public void showPermissionDialog(PermissionDialogType dialogType, Function0<Unit> callback) {
        if (this.dialogType != dialogType) {
            this.dialogType = dialogType;
            permissionDialog = null;
            GalleryPermissionDialog permissionDialog = new GalleryPermissionDialog(callback);
            this.permissionDialog = permissionDialog;
            permissionDialog.permissionType = dialogType;
            if (this.permissionDialog == null)
                return;
        } else {
            if (view.getHostActivity() == null)
                return;
            if (permissionDialog != null)
                permissionDialog.permissionType = dialogType;
            else {
                permissionDialog = new GalleryPermissionDialog(callback);
                permissionDialog.permissionType = dialogType;
                if (permissionDialog == null)
                    return;
            }
        }
        replaceFragment(permissionDialog);
    }

    /**
     * Adds the fragment to the chatFragmentContainerRoot container with no tag and commits;
     * fragments already there stay, and nothing happens without a host activity. commit schedules
     * the transaction rather than running it at once, and throws if the activity's state has
     * already been saved.
     */
    public final void replaceFragment(androidx.fragment.app.Fragment fragment) {
        androidx.fragment.app.FragmentActivity activity = view.getHostActivity();
        androidx.fragment.app.FragmentManager supportFragmentManager;
        androidx.fragment.app.FragmentTransaction transaction;

        if (activity != null && (supportFragmentManager = activity.getSupportFragmentManager()) != null) {
            transaction = supportFragmentManager.beginTransaction();
        } else {
            transaction = null;
        }

        if (transaction != null) {
            transaction.add(ViewIds.chatFragmentContainerRoot, fragment, null);
        }
        if (transaction != null) {
            transaction.commit();
        }
    }

    /**
     * Builds one File attachment message per URI; unlike setImages, each is also prepended to the
     * view model at once, a ScrollRunnable is posted and item 0 is selected with false.
     * handleAttachment only queues FileUploadRunnable for these, so no upload runs inside this
     * loop.
     */
    @Override
    public void appendImages(List<? extends Uri> fileUriList) {
        Message message;
        for (Uri uri : fileUriList) {
            message = new Message(null, new Attachment(AttachmentType.File, uri.toString(), null),
                    UUID.randomUUID().toString(), ChatConstants.userName, null, true, null,
                    MessageStatus.CREATED, null, MessageType.Attachment, null, null);
            handleAttachment(message);
            viewModel.prependMessage(message);
            mainHandler.post(new ScrollRunnable(this));
            view.setItemSelected(0, false);
        }
    }

    /**
     * When the last two adapter messages share a sender identifier, two null identifiers included,
     * it hides the avatar and metadata of the second-to-last row and sets that message's
     * isMetadataShown to false. Needs at least two messages. Example: senders [x, y, y] compare
     * positions 1 and 2, both y, so row 1 is changed.
     */
    public final void hideDuplicateAvatar() {
        // Get last 2 messages
        MessageAdapter adapter = chatAdapter;
        if (adapter != null && adapter.messages.size() > 1) {
            int positionLatest = adapter.messages.size() - 1;
            int positionPrev = adapter.messages.size() - 2;
            RecyclerView recyclerView = view.getRecyclerView();

            // findViewHolderForAdapterPosition returns null for a row that is not laid out, so
            // then only the message's flag is changed and the view calls below are skipped.
            RecyclerView.ViewHolder holder = recyclerView != null ? recyclerView.findViewHolderForAdapterPosition(positionPrev) : null;
            Message prevMessage = adapter.messages.get(positionPrev);
            ConversationMember prevSender;
            String prevMessageId;
            if (prevMessage != null && (prevSender = prevMessage.sender) != null) {
                prevMessageId = prevSender.identifier;
            } else {
                prevMessageId = null;
            }
            Message latestMessage = adapter.messages.get(positionLatest);
            ConversationMember latestSender;
            String latestMessageId;
            if (latestMessage != null && (latestSender = latestMessage.sender) != null) {
                latestMessageId = latestSender.identifier;
            } else {
                latestMessageId = null;
            }
            if (kotlin.jvm.internal.Intrinsics.areEqual(prevMessageId, latestMessageId)) {
                MessageAdapter.MessageViewHolder msgViewHolder = (holder instanceof MessageAdapter.MessageViewHolder ? (MessageAdapter.MessageViewHolder) holder : null);
                if (msgViewHolder != null) {
                    ImageView imageView = msgViewHolder.avatarView;
                    // Visibility 4 is View.INVISIBLE, so the avatar keeps its space and the row's
                    // layout does not shift.
                    if (imageView != null)
                        imageView.setVisibility(4);
                }

                MessageAdapter adapter2 = chatAdapter;
                if (adapter2 != null) {
                    List<Message> list = adapter2.messages;
                    if (list != null) {
                        Message messagePrev = list.get(positionPrev);
                        if (messagePrev != null)
                            messagePrev.isMetadataShown = false;
                    }
                }

                if (msgViewHolder != null)
                    msgViewHolder.hideMetaData();

            }
        }
    }

    /**
     * If the first visible row is position 0, it calls setItemSelected(0, true); otherwise, for a
     * message whose isOwnOrUnsent is false, it shows a dialog with the message text, or the
     * chat_new_message string for attachments, and the sender's image URL, then calls
     * clearMessages. A null layoutManager takes the second path. hideDuplicateAvatar runs in every
     * case.
     */
    public final void onNewMessage(Message message) {
        LinearLayoutManager manager = layoutManager;
        if (manager != null && manager.findFirstVisibleItemPosition() == 0)
            view.setItemSelected(0, true);
        else if (!message.isOwnOrUnsent()) {
            String text = "";
            if (message.type == MessageType.Attachment) {
                androidx.appcompat.app.AppCompatActivity activity = view.getHostActivity();
                text = (activity != null ? activity.getString(StringIds.chat_new_message) : null);
                if (text == null) {
                    text = "";
                }

            } else {
                text = message.text;
                if (text == null) {
                    text = "";
                }
            }
            ConversationMember sender = message.sender;
            view.showDialog(text, sender != null ? sender.profileImageUrl : null, new JumpToLatestClickListener(this), new RefreshStateFunction(this));
            view.clearMessages();
        }

        hideDuplicateAvatar();
    }

    /**
     * Image messages with isCameraImage exactly TRUE go to BitmapLoader on a new thread; other
     * images go to AttachmentResolver, posted with the message's client id. Both image paths need
     * a host activity, while File attachments are posted to FileUploadRunnable without one. A
     * missing attachment, or any other type, is ignored.
     */
    public final void handleAttachment(Message message) {
        Attachment attachment = message.attachment;
        if ((attachment != null ? attachment.type : null) == AttachmentType.Image) {
            if (kotlin.jvm.internal.Intrinsics.areEqual(message.isCameraImage, Boolean.TRUE)) {
                androidx.appcompat.app.AppCompatActivity activity = view.getHostActivity();
                if (activity != null) {
                    BitmapLoader bitmapLoader = new BitmapLoader(activity, this, message);
                    // kotlin.concurrent.thread with start true, isDaemon false, no class loader or
                    // name and priority -1, which leaves the priority unset, starts BitmapLoader
                    // at once on a new non-daemon thread.
                    kotlin.concurrent.ThreadsKt.thread(true, false, null, null, -1, bitmapLoader);
                }
            } else {
                String clientId = message.clientId;
                androidx.appcompat.app.AppCompatActivity activity = view.getHostActivity();
                if (activity != null) {
                    mainHandler.post(new AttachmentResolver(activity, this, message, clientId));
                }
            }

        }
        Attachment fileAttachment = message.attachment;
        if ((fileAttachment != null ? fileAttachment.type : null) == AttachmentType.File) {
            mainHandler.post(new FileUploadRunnable(this, message));
        }
    }

    /**
     * Emits the MESSAGE_READ event with the JSON of MessageReadModel(userName, messageId) and a
     * MessageReadCallback ack; it does nothing while socket is null and sends a null payload while
     * messageReadAdapter is null.
     */
    public void markMessageRead(String messageId) {
        io.socket.client.Socket mSocket;
        mSocket = socket;
        if (mSocket != null) {
            String event = MessageType2.MESSAGE_READ.value;
            Object[] args = new Object[2];
            com.squareup.moshi.JsonAdapter<MessageReadModel> readAdapter = messageReadAdapter;
            String json;
            if (readAdapter != null) {
                json = readAdapter.toJson(new MessageReadModel(ChatConstants.userName, messageId));
            } else {
                json = null;
            }
            args[0] = json;
            args[1] = new MessageReadCallback();
            mSocket.emit(event, args);
        }
    }

    /**
     * Reads DISPLAY_NAME from the first row the content resolver returns for the URI; when the
     * query itself returns null, the result is an empty string.
     */
    public final String getFileName(ContentResolver $this$getFileName, Uri uri) {
        Cursor returnCursor = $this$getFileName.query(uri, null, null, null, null);
        String returnString;

        if (returnCursor != null) {
            int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
            returnCursor.moveToFirst();
            returnString = returnCursor.getString(nameIndex);
            returnCursor.close();
        }
        else
            returnString = "";
        return returnString;
    }


    /**
     * Returns a new, filtered bitmap rotated clockwise by angle degrees, and recycles the input,
     * so callers must not use the passed bitmap afterwards. Example: a 400x300 bitmap turned by 90
     * comes back as 300x400.
     */
    public final Bitmap rotateBitmap(Bitmap bitmap, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        bitmap.recycle();
        return rotated;
    }

    public static final void scrollToLatest(ChatPresenter presenter, Message message) {
        presenter.mainHandler.post(new ScrollRunnable(presenter));
    }

    public static final void notifyFileTooLarge(ChatPresenter presenter, Message message) {
        presenter.mainHandler.post(new FileTooLargeRunnable(presenter, message));
    }

    /**
     * Swaps the local placeholder for the server copy: the message with clientId is removed from
     * the view model first, then the copy is added as a one-item list, ListRefreshRunnable is
     * queued, and onNewMessage runs with that copy.
     */
    public static final void onMessageSent(ChatPresenter presenter, Message message, String clientId) {
        presenter.viewModel.removeMessage(clientId);
        List<Message> list = CollectionsKt.mutableListOf(message);
        presenter.viewModel.addMessages(list);
        presenter.mainHandler.post(new ListRefreshRunnable(presenter));
        presenter.onNewMessage((Message) kotlin.collections.CollectionsKt.last(list));
    }

    /**
     * Fetches one page only while the current state reports hasMorePages; a null state counts as
     * having none. It writes a loading copy of the state, which requires the main thread, then
     * builds a new OkHttp client, Moshi and Retrofit on every call and asks for page `page` of 20
     * messages with ChatConstants.userName as the id. The call runs on the io scheduler, and
     * results reach MessagePageConsumer or ErrorStateConsumer on the main thread.
     */
    public static final void loadPage(ChatPresenter presenter, int page) {
        ChatViewState currentState = presenter.viewModel.stateLiveData.getValue();
        if (currentState != null ? currentState.hasMorePages : false) {
            ChatViewModel chatViewModel = presenter.viewModel;
            String conversationId = ChatConstants.userName;
            androidx.lifecycle.MutableLiveData<ChatViewState> stateData = chatViewModel.stateLiveData;
            ChatViewState loadingState = stateData.getValue();
            // Mark the state as loading while the next page is fetched
            stateData.setValue(loadingState != null ? loadingState.copy(true, loadingState.messages, loadingState.hasMorePages) : null);
            app.network.DefaultApiClient clientProvider = chatViewModel.controller;
            okhttp3.OkHttpClient httpClient = ApiClient2.createService(clientProvider, null, 1, null);
            String baseUrl = ChatConstants.chatApiUrl;
            com.squareup.moshi.Moshi.Builder moshiBuilder = new com.squareup.moshi.Moshi.Builder();
            moshiBuilder.add(com.valvolor.chat.core.api.NullToEmptyStringAdapter.INSTANCE);
            moshiBuilder.add(new com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory());
            // Dates are read and written as RFC 3339 strings; nullSafe lets a JSON null map to a
            // null Date rather than failing.
            moshiBuilder.add(Date.class, new com.squareup.moshi.adapters.Rfc3339DateJsonAdapter().nullSafe());
            com.squareup.moshi.Moshi moshi = moshiBuilder.build();
            retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder().baseUrl(baseUrl).client(httpClient);
            retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory callAdapterFactory = retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create();
            retrofitBuilder.addCallAdapterFactory(Objects.requireNonNull(callAdapterFactory, "factory == null"));
            retrofit2.converter.moshi.MoshiConverterFactory converterFactory = retrofit2.converter.moshi.MoshiConverterFactory.create(moshi);
            io.reactivex.disposables.Disposable disposable = retrofitBuilder.addConverterFactory(Objects.requireNonNull(converterFactory, "factory == null")).build().create(ChatApi.class)
                    .getMessages(conversationId, page, 20).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new MessagePageConsumer<>(chatViewModel, page),
                            new ErrorStateConsumer<>(chatViewModel));
            // The subscription is handed to the view model through addDisposable rather than kept
            // by the presenter.
            chatViewModel.addDisposable(disposable);
        }
    }

    public static final void setTypingIndicator(ChatPresenter presenter, boolean isTyping) {
        if (!presenter.isTypingEnabled)
            return;
        presenter.view.showTypingIndicator(isTyping);
    }

    public static final void refreshMessage(ChatPresenter presenter, Message message) {
        presenter.mainHandler.post(new ListRefreshTask(presenter, message));
    }

    /**
     * The screen's attach-button handler, as the host activity names it (clickActionHandler).
     */
    public OnDismissListener getClickActionHandler() {
        return inputClickHandler;
    }

    public void setClickActionHandler(OnDismissListener clickActionHandler) {
        setInputClickHandler(clickActionHandler);
    }

    /**
     * Gallery images picked in the host activity (result 300).
     */
    public void updateView(List<? extends Uri> fileUriList) {
        setImages(fileUriList);
    }

    /**
     * The camera image taken from the host activity (result 172).
     */
    public void onCameraImagePicked(Uri uri) {
        addImage(uri);
    }

    /**
     * Files picked in the host activity (result 301).
     */
    public void updatePreview(List<? extends Uri> fileUriList) {
        appendImages(fileUriList);
    }

    /**
     * An uploaded attachment replaces its placeholder (same as onMessageSent).
     */
    public static final void onAttachmentSaved(ChatPresenter presenter, Message message, String clientId) {
        onMessageSent(presenter, message, clientId);
    }

    // Parses one socket argument; malformed JSON gives null, so the item is skipped.
    private static <T> T parseArgument(JsonAdapter<T> adapter, Object item) {
        try {
            // Moshi's JsonDataException, thrown for JSON of the wrong shape, is a
            // RuntimeException, so it is not caught here and propagates out of the listener.
            return adapter.fromJson(item.toString());
        } catch (IOException malformed) {
            return null;
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so this cast is never checked at run
        // time and the original throwable, checked or not, escapes unchanged.
        throw (T) thrown;
    }

}
