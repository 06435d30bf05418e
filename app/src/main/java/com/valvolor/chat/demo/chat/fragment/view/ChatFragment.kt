package com.valvolor.chat.demo.chat.fragment.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.attachment.ChatPresenter
import app.chat.constants.ChatConstants
import app.chat.message.adapter.MessageAdapter
import app.chat.permission.contract.ChatAttachmentView
import app.chat.permission.contract.ChatScreenView
import app.chat.presenter.Presenter
import app.chat.view.ChatFragmentBase
import app.listener.OnCompleteListener
import app.media.uri.MediaUris
import app.ui.chat.ToastFadeAnimation
import app.ui.chat.ToastShowAction
import app.ui.fade.ChatItemList
import app.ui.fade.EndlessScrollListener
import com.belriria.classroom.classrooms.ClassroomActivity
import com.valvolor.chat.R
import com.valvolor.chat.demo.chat.fragment.logic.ChatViewState
import com.valvolor.chat.model.enums.PermissionDialogType
import com.valvolor.chat.util.loadImage
import com.valvolor.chat.view.custom.ConnectionStatusView
import com.valvolor.chat.view.custom.MessageInputView
import com.valvolor.chat.view.custom.MessageToast
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf
import java.io.File

/**
 * The classroom's chat tab: message list, input, connection banner, new-message toast and the
 * camera / gallery / file pickers. The lifecycle goes to the presenter through ChatFragmentBase.
 */
class ChatFragment : ChatFragmentBase<ChatViewState>(), ChatScreenView {

    /**
     * Koin builds it with this fragment as its ChatScreenView.
     */
    val presenter: ChatPresenter by lazy {
        get<ChatAttachmentView> { parametersOf(this@ChatFragment) } as ChatPresenter
    }

    /**
     * Told when a picked attachment is over the size limits.
     */
    @JvmField
    var fileErrorListener: OnCompleteListener? = null

    @JvmField
    var viewCache: HashMap<Int, View?>? = null

    fun getPresenter2(): Presenter<ChatViewState> = presenter

    private fun <T : View> findCachedView(id: Int): T? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        @Suppress("UNCHECKED_CAST")
        return (cache[id] ?: view?.findViewById<View>(id)?.also { cache[id] = it }) as T?
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_chat, container, false)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // The app's empty view (ChatConstants.rootView) replaces the default one when set.
        val emptyContainer = findCachedView<FrameLayout>(R.id.customEmptyViewContainer)
        ChatConstants.rootView?.let { rootView ->
            (rootView.parent as? ViewGroup)?.removeView(rootView)
            emptyContainer?.removeAllViews()
            emptyContainer?.addView(rootView)
        }
        super.onViewCreated(view, bundle)
    }

    /**
     * The conversation is the host classroom's chat room, however the classroom was opened; it
     * is set before the presenter connects and joins.
     */
    override fun onStart() {
        (activity as? ClassroomActivity)?.classroom?.chatRoomId?.let { ChatConstants.userName = it }
        super.onStart()
    }

    // region ChatScreenView

    override fun getTitle(): String = activity?.title?.toString() ?: ""

    override fun setLayoutManager(layoutManager: LinearLayoutManager) {
        getRecyclerView()?.layoutManager = layoutManager
    }

    override fun setProgressVisible(visible: Boolean) {
        findCachedView<ProgressBar>(R.id.loadingProgressbar)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setButtonsEnabled(enabled: Boolean, actionEnabled: Boolean) {
        findCachedView<MessageInputView>(R.id.messageInputView)?.setSendingDisable(!enabled)
    }

    /**
     * New-message preview: text and sender avatar; a tap jumps to the latest message. It shows,
     * then fades out after two seconds.
     */
    override fun showDialog(
        dialogText: String,
        actionText: String?,
        actionCallback: View.OnClickListener,
        stateCallback: Function1<in Boolean, Unit>
    ) {
        val toast = findCachedView<MessageToast>(R.id.messagePopup) ?: return
        toast.findViewById<TextView>(R.id.descriptionLabel)?.text = dialogText
        toast.findViewById<ImageView>(R.id.avatarImage)?.let { avatar ->
            if (actionText != null) {
                loadImage(avatar, actionText, true)
            } else {
                avatar.setImageDrawable(null)
            }
        }
        toast.setOnClickListener(actionCallback)
        toast.callback = { shown -> stateCallback.invoke(shown) }
        toast.alpha = 1f
        ToastShowAction(toast).invoke()
        ToastFadeAnimation(toast).invoke()
    }

    override fun setItems(items: ChatItemList) {
        getRecyclerView()?.addItemDecoration(items)
    }

    override fun getRecyclerView(): RecyclerView? = findCachedView(R.id.recyclerView)

    override fun showBanner(callback: EndlessScrollListener) {
        getRecyclerView()?.addOnScrollListener(callback)
    }

    override fun setRefreshing(refreshing: Boolean) {
        setProgressVisible(refreshing)
    }

    /**
     * Visibility of the empty-chat view (View.VISIBLE / INVISIBLE / GONE), as render passes it.
     */
    override fun scrollToPosition(position: Int) {
        findCachedView<FrameLayout>(R.id.customEmptyViewContainer)?.visibility = position
    }

    override fun clearInput() {
        findCachedView<EditText>(R.id.messageInput)?.setText("")
    }

    /**
     * Visibility of the message list (View.VISIBLE / INVISIBLE / GONE), as render passes it.
     */
    override fun removeItem(position: Int) {
        getRecyclerView()?.visibility = position
    }

    override fun showEmptyState() {
        findCachedView<FrameLayout>(R.id.customEmptyViewContainer)?.visibility = View.VISIBLE
    }

    override fun hideEmptyState() {
        findCachedView<FrameLayout>(R.id.customEmptyViewContainer)?.visibility = View.GONE
    }

    /**
     * Sets up the jump-to-latest button: its elevation and its click.
     */
    override fun showProgress(progress: Float, cancelCallback: View.OnClickListener) {
        findCachedView<ImageView>(R.id.scrollDownIcon)?.let {
            it.elevation = progress
            it.setOnClickListener(cancelCallback)
        }
    }

    override fun setItemSelected(itemIndex: Int, selected: Boolean) {
        scrollToPosition(itemIndex, selected)
    }

    override fun dismissView() {
        findCachedView<MessageToast>(R.id.messagePopup)?.let {
            it.callback = null
            it.visibility = View.GONE
        }
    }

    override fun setAdapter(adapter: MessageAdapter) {
        getRecyclerView()?.adapter = adapter
    }

    /**
     * Called after a new-message preview while the list is scrolled away from the newest
     * message: offers the jump-to-latest button.
     */
    override fun clearMessages() {
        updateJumpButton(true, true)
    }

    override fun showActionButtons(previewCallback: View.OnClickListener, cameraCallback: View.OnClickListener, cachePath: String) {
        findCachedView<ImageView>(R.id.sendButton)?.setOnClickListener(previewCallback)
        findCachedView<ImageView>(R.id.pickImageButton)?.setOnClickListener(cameraCallback)
        findCachedView<EditText>(R.id.messageInput)?.hint = cachePath
    }

    override fun showConnectionError(show: Boolean) {
        findCachedView<ConnectionStatusView>(R.id.connectionStateView)?.setConnected(!show)
    }

    override fun showTypingIndicator(enabled: Boolean) {
        findCachedView<MessageInputView>(R.id.messageInputView)?.setSendingDisable(!enabled)
    }

    override fun updateJumpButton(visible: Boolean, animate: Boolean) {
        findCachedView<ImageView>(R.id.scrollDownIcon)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun scrollToPosition(position: Int, smooth: Boolean) {
        val recyclerView = getRecyclerView() ?: return
        val count = recyclerView.adapter?.itemCount ?: 0
        if (position < 0 || position >= count) return
        if (smooth) recyclerView.smoothScrollToPosition(position) else recyclerView.scrollToPosition(position)
    }

    override fun getInputText(): String = findCachedView<MessageInputView>(R.id.messageInputView)?.getText() ?: ""

    // endregion

    // region pickers (results arrive in the host activity: 172 camera, 300 gallery, 301 files)

    /**
     * Takes a photo into a cache file shared through the FileProvider (MediaUris.defaultUri);
     * asks for the camera permission first (request 172).
     */
    fun launchCamera() {
        val activity = hostActivity ?: return
        if (!hasPermission(Manifest.permission.CAMERA)) {
            requestPermission(PermissionDialogType.CAMERA, Manifest.permission.CAMERA, CAMERA_REQUEST)
            return
        }
        val directory = File(activity.cacheDir, "camera").apply { mkdirs() }
        val file = File(directory, "photo_${System.currentTimeMillis()}.jpg")
        val uri = FileProvider.getUriForFile(activity, ChatConstants.fileProviderAuthority, file)
        MediaUris.defaultUri = uri
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        ActivityCompat.startActivityForResult(activity, intent, CAMERA_REQUEST, null)
    }

    /**
     * Picks one or more images (result 300); below Android 13 the storage permission comes first
     * (request 171).
     */
    fun launchGalleryPicker() {
        val activity = hostActivity ?: return
        if (needsStoragePermission()) {
            requestPermission(PermissionDialogType.GALLERY, Manifest.permission.READ_EXTERNAL_STORAGE, GALLERY_PERMISSION_REQUEST)
            return
        }
        val intent = Intent(Intent.ACTION_GET_CONTENT)
            .setType("image/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        ActivityCompat.startActivityForResult(
            activity, Intent.createChooser(intent, getString(R.string.chat_select_picture)), GALLERY_REQUEST, null
        )
    }

    /**
     * Picks one or more files of any type (result 301); below Android 13 the storage permission
     * comes first (request 301).
     */
    fun launchFilePicker() {
        val activity = hostActivity ?: return
        if (needsStoragePermission()) {
            requestPermission(PermissionDialogType.FILES, Manifest.permission.READ_EXTERNAL_STORAGE, FILES_REQUEST)
            return
        }
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            .setType("*/*")
            .addCategory(Intent.CATEGORY_OPENABLE)
            .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        ActivityCompat.startActivityForResult(
            activity, Intent.createChooser(intent, getString(R.string.chat_select_file)), FILES_REQUEST, null
        )
    }

    private fun needsStoragePermission(): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && !hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)

    private fun hasPermission(permission: String): Boolean {
        val context = context ?: return false
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Asks the system for the permission; when a rationale is due, the permission dialog comes
     * first and asks on "provide access".
     */
    private fun requestPermission(type: PermissionDialogType, permission: String, requestCode: Int) {
        val activity = hostActivity ?: return
        val request = { ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode) }
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            presenter.showPermissionDialog(type) { request() }
        } else {
            request()
        }
    }

    // endregion

    companion object {
        const val GALLERY_PERMISSION_REQUEST = 171
        const val CAMERA_REQUEST = 172
        const val GALLERY_REQUEST = 300
        const val FILES_REQUEST = 301
    }
}
