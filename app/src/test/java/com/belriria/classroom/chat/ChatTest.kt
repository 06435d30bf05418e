package com.belriria.classroom.chat

import com.belriria.classroom.classrooms.teacherKey
import com.belriria.classroom.classrooms.findText
import com.belriria.classroom.classrooms.openClassroom
import com.belriria.classroom.push.MessagingService
import com.google.android.material.tabs.TabLayout
import com.google.firebase.messaging.RemoteMessage
import android.Manifest
import android.app.Activity
import android.provider.MediaStore
import com.valvolor.chat.model.attachment.AttachmentType
import app.media.uri.MediaUris
import java.awt.image.BufferedImage
import javax.imageio.ImageIO
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.ImageView
import app.chat.attachment.ChatPresenter
import app.chat.constants.ChatConstants
import app.chat.message.adapter.MessageAdapter
import app.chat.network.ApiException
import app.eventbus.EventBus
import com.belriria.classroom.R
import com.belriria.classroom.classrooms.ClassroomActivity
import com.belriria.classroom.splash.SplashActivity
import com.belriria.classroom.push.TaskStackShadow
import com.belriria.classroom.support.AppTest
import com.belriria.network.entities.notification.PushNotification
import com.valvolor.chat.demo.chat.fragment.view.ChatFragment
import com.valvolor.chat.demo.imageviewer.ImageViewerActivity
import com.valvolor.chat.model.message.Message
import com.valvolor.chat.model.message.MessageStatus
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.RandomAccessFile
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL

/** The classroom's chat tab, opened as the app opens it from a chat notification (ClassroomActivity with startChat). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TaskStackShadow::class])
class ChatTest : AppTest() {

    private val seeded = listOf("Homework is due on Friday.", "Hello, thank you!", "Welcome to the class chat!")

    /** The chats a test opened: they are ended after it (as their screen's end does), so they take no part in the next test. */
    private val opened = mutableListOf<ChatPresenter>()
    /** The classroom screen [openChat] opened last. */
    private var chatScreen: ActivityController<ClassroomActivity>? = null

    @After
    fun closeChats() {
        opened.forEach { it.onDestroy() }
    }

    /** Opens the classroom's chat tab (the seeded one's by default) the way a tapped chat notification does; returns its presenter once the history shows. */
    private fun openChat(classId: String = "00000000000000000000013c", watch: ((MessageAdapter) -> Unit)? = null): ChatPresenter {
        ChatConstants.sessionId = null // a static: the join of this test's chat sets it again
        storeTeacherSession()
        val push = PushNotification(classId = classId, type = "chat")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent().putExtra("notificationEntity", push)).setup().get()
        var classroomIntent: Intent? = null
        idleUntil {
            idle(600)
            while (true) {
                val next = shadowOf(splash).nextStartedActivity ?: break
                if (next.component!!.className == ClassroomActivity::class.java.name) classroomIntent = next
            }
            classroomIntent != null
        }
        chatScreen = Robolectric.buildActivity(ClassroomActivity::class.java, classroomIntent!!).setup()
        val classroom = chatScreen!!.get()
        var fragment: ChatFragment? = null
        // the list's adapter, handed to [watch] before the history arrives
        watch?.invoke(classroom.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single().presenter.chatAdapter)
        idleUntil {
            idle(100)
            fragment = classroom.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().firstOrNull()
            ChatConstants.sessionId != null && fragment?.presenter?.viewModel?.stateLiveData?.value?.isLoading == false
        }
        assertNotNull("the chat tab did not open", fragment)
        opened += fragment!!.presenter
        return fragment!!.presenter
    }

    private fun ChatPresenter.texts() = chatAdapter.messages.mapNotNull { it?.text }

    /** Opening the chat tab connects the socket, joins the classroom's conversation and shows its history, newest first. */
    @Test
    fun chatTabShowsTheConversationHistory() {
        val presenter = openChat()
        idleUntil { ChatConstants.sessionId != null }
        assertTrue("socket not connected", presenter.socket.connected())
        assertEquals("000000000000000000000146", ChatConstants.userName)
        assertEquals("000000000000000000000101", ChatConstants.sessionId)
        assertEquals(seeded, presenter.texts().filter { it in seeded })
    }

    /** A typed text is shown at once, sent over the socket and marked sent by the server's acknowledgement. */
    @Test
    fun sentMessageIsAcknowledged() {
        val presenter = openChat()
        idleUntil { ChatConstants.sessionId != null }
        val fragment = presenter.view as ChatFragment
        fragment.requireView().findViewById<EditText>(R.id.messageInput).setText("See you on Monday")
        val send = fragment.requireView().findViewById<ImageView>(R.id.sendButton)
        assertTrue("the send button is disabled", send.isEnabled)
        send.performClick()

        val sent = { presenter.chatAdapter.messages.firstOrNull { it?.text == "See you on Monday" } }
        assertNotNull("the message is not shown", sent())
        idleUntil { sent()?.status == MessageStatus.SENT && sent()?.id != null }
        assertEquals(MessageStatus.SENT, sent()!!.status)
        assertTrue("the server did not store it", history().contains("See you on Monday"))
    }

    /** A message another member sends arrives over the socket and is shown live. */
    @Test
    fun messageFromAnotherMemberArrivesLive() {
        val presenter = openChat()
        idleUntil { ChatConstants.sessionId != null }
        uploadAsStudent("reading-list.txt")

        val arrived = { presenter.chatAdapter.messages.firstOrNull { it?.attachment?.fileName == "reading-list.txt" } }
        idleUntil { arrived() != null }
        assertNotNull("the message did not arrive", arrived())
        assertEquals("00000000000000000000010a", arrived()!!.sender!!.identifier)
    }

    /** The own sent message's menu offers delete; choosing it deletes the message at the server and from the list. */
    @Test
    fun ownMessageIsDeletedFromItsMenu() {
        val presenter = openChat()
        idleUntil { ChatConstants.sessionId != null }
        val fragment = presenter.view as ChatFragment
        fragment.requireView().findViewById<EditText>(R.id.messageInput).setText("Wrong room, sorry")
        fragment.requireView().findViewById<ImageView>(R.id.sendButton).performClick()
        val sent = { presenter.chatAdapter.messages.firstOrNull { it?.text == "Wrong room, sorry" } }
        idleUntil { sent()?.status == MessageStatus.SENT && sent()?.id != null }

        val recycler = fragment.getRecyclerView()!!
        val position = presenter.chatAdapter.messages.indexOf(sent())
        shownRow(recycler, position, "the message's row is not shown").findViewById<View>(R.id.message).performLongClick()
        idle(200)

        val list = menuList()
        assertEquals(1, list.adapter.count)
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)

        idleUntil { sent() == null }
        assertEquals(null, sent())
        assertTrue("the server still has it", !history().contains("Wrong room, sorry"))
    }

    /** Tapping a received image opens the image viewer on the image's address. */
    @Test
    fun receivedImageOpensInTheViewer() {
        val presenter = openChat()
        idleUntil { ChatConstants.sessionId != null }
        uploadAsStudent("board.png", "image/png")
        val image = { presenter.chatAdapter.messages.firstOrNull { it?.attachment?.fileName == "board.png" } }
        idleUntil(IMAGE_ROW_SECONDS) { image() != null }

        val fragment = presenter.view as ChatFragment
        val recycler = fragment.getRecyclerView()!!
        val position = presenter.chatAdapter.messages.indexOf(image())
        shownRow(recycler, position, "the image's row is not shown").findViewById<View>(R.id.image).performClick()

        val viewer = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(ImageViewerActivity::class.java.name, viewer?.component?.className)
        assertEquals(image()!!.attachment!!.url, viewer!!.getStringExtra("imageUri"))
        val activity = Robolectric.buildActivity(ImageViewerActivity::class.java, viewer).setup().get()
        assertTrue("the photo is not shown", activity.findViewById<View>(R.id.photoView).isShown)
    }

    /** Messages posted while the socket was down are fetched once it connects again, after the newest one shown. */
    @Test
    fun missedMessagesArriveAfterReconnect() {
        val presenter = openChat()
        idleUntil { ChatConstants.sessionId != null }
        presenter.socket.disconnect()
        idleUntil { !presenter.socket.connected() }
        uploadAsStudent("missed-while-away.txt")
        presenter.socket.connect()

        val missed = { presenter.chatAdapter.messages.filter { it?.attachment?.fileName == "missed-while-away.txt" } }
        idleUntil { missed().isNotEmpty() && presenter.viewModel.stateLiveData.value?.isLoading == false }
        assertEquals(1, missed().size)
        assertTrue("not the newest", presenter.chatAdapter.messages[0] === missed()[0])
        val ids = presenter.chatAdapter.messages.map { it?.id }
        assertEquals(ids.distinct(), ids)
    }

    /**
     * When too many messages were missed (the server answers TOO_MANY_MESSAGES), the chat reloads its newest page,
     * each message once, also after the user left the app and came back twice (the classroom screen stopped and started).
     */
    @Test
    fun tooManyMissedMessagesReloadTheNewestPage() {
        val classroom = newClassroom()
        uploadAs(ANNA, "first.txt", conversation = classroom.getString("chatRoomId"))
        val presenter = openChat(classroom.getString("_id"))
        repeat(2) {
            chatScreen!!.pause().stop()
            idle(100)
            chatScreen!!.restart().start().resume()
            idleUntil { idle(100); presenter.socket.connected() && presenter.viewModel.stateLiveData.value?.isLoading == false }
        }
        presenter.socket.disconnect()
        idleUntil { !presenter.socket.connected() }
        val names = (1..101).map { "bulk-$it.txt" }
        names.forEach { uploadAs(ANNA, it, conversation = classroom.getString("chatRoomId")) }
        presenter.socket.connect()

        // the newest page first; the list may page on towards older ones as it is laid out
        val newestFirst = names.reversed() + "first.txt"
        val shown = { presenter.chatAdapter.messages.map { it?.attachment?.fileName } }
        idleUntil { idle(100); shown().take(20) == newestFirst.take(20) && presenter.viewModel.stateLiveData.value?.isLoading == false }
        deleteClassroom(classroom.getString("_id"))
        assertEquals(newestFirst.take(20), shown().take(20))
        assertEquals(newestFirst.take(shown().size), shown())
        assertTrue("no more pages offered", presenter.viewModel.stateLiveData.value!!.hasMorePages)
    }

    /** Another member's update to a message replaces the shown copy; another member's deletion removes it. */
    @Test
    fun othersUpdatesAndDeletionsAreApplied() {
        val presenter = openChat()
        idleUntil { ChatConstants.sessionId != null }
        // the server's update event for a shown message (the newest), with new text
        val newest = presenter.chatAdapter.messages[0]!!
        presenter.onMessageAcknowledged.call("""{"_id":"${newest.id}","conversationId":"000000000000000000000146",
            "createdAt":"${newest.createdAt}","sender":{"_id":"${newest.sender!!.identifier}","name":"${newest.sender!!.name}"},
            "status":"SENT","text":"Updated by its sender","type":"Text"}""")
        val updated = { presenter.chatAdapter.messages.filter { it?.id == newest.id } }
        idleUntil { updated().singleOrNull()?.text == "Updated by its sender" }
        assertEquals("Updated by its sender", updated().single()!!.text)
        assertEquals(0, presenter.chatAdapter.messages.indexOf(updated().single()))

        val colleague = signUp("colleague${System.nanoTime()}@example.com")
        val posted = uploadAs(colleague.getString("_id"), "plan-draft.txt")
        val shown = { presenter.chatAdapter.messages.any { it?.id == posted.getString("_id") } }
        idleUntil { shown() }
        assertTrue("the colleague's message did not arrive", shown())
        val delete = URL("http://" + server.address() + "/chat/conversations/000000000000000000000146/messages/" + posted.getString("_id"))
            .openConnection() as HttpURLConnection
        delete.requestMethod = "DELETE"
        delete.setRequestProperty("x-api-key", colleague.getJSONArray("apiKeys").getJSONObject(0).getString("key"))
        assertEquals(200, delete.responseCode)
        idleUntil { !shown() }
        assertTrue("the deleted message is still shown", !shown())
    }

    /** Opening the chat reports its newest message as read, and so does a message received while it is open. */
    @Test
    fun readReceiptsAreSent() {
        uploadAsStudent("before-opening.txt")
        assertTrue(unseenCount() > 0)
        val presenter = openChat()
        idleUntil { unseenCount() == 0 }
        assertEquals(0, unseenCount())

        uploadAsStudent("while-reading.txt")
        idleUntil { presenter.chatAdapter.messages.any { it?.attachment?.fileName == "while-reading.txt" } }
        idleUntil { unseenCount() == 0 }
        assertEquals(0, unseenCount())
    }

    /** A file picked from the attach menu shows at once as a pending message and is uploaded with its own content type. */
    @Test
    fun pickedFileIsUploadedWithItsContentType() {
        val presenter = openChat()
        idleUntil { ChatConstants.sessionId != null }
        val uri = pickFile(presenter, "syllabus.pdf", 2048)

        val pending = presenter.chatAdapter.messages[0]!!
        assertEquals(MessageStatus.CREATED, pending.status)
        assertEquals(uri.toString(), pending.attachment!!.url)
        val uploaded = { presenter.chatAdapter.messages.filter { it?.attachment?.fileName == "syllabus.pdf" } }
        idleUntil { uploaded().isNotEmpty() && presenter.chatAdapter.messages.none { it?.clientId == pending.clientId } }
        assertEquals(1, uploaded().size)
        assertTrue("the pending copy is still shown", presenter.chatAdapter.messages.none { it?.clientId == pending.clientId })
        val file = URL(uploaded()[0]!!.attachment!!.url).openConnection() as HttpURLConnection
        assertEquals("application/pdf", file.contentType)
        assertEquals(2048, file.inputStream.readBytes().size)
    }

    /** A file over 10,000,000 bytes is not uploaded: its message is marked failed and the screen says the file is not valid. */
    @Test
    fun fileOverTheSizeLimitIsRefused() {
        val presenter = openChat()
        idleUntil { ChatConstants.sessionId != null }
        pickFile(presenter, "recording.pdf", 10_000_001)

        val app = RuntimeEnvironment.getApplication()
        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.not_valid_file) }
        assertEquals(app.getString(R.string.not_valid_file), ShadowToast.getTextOfLatestToast())
        assertEquals(MessageStatus.FAILED, presenter.chatAdapter.messages[0]!!.status)
        assertTrue("it was uploaded", !history().contains("recording.pdf"))
    }

    /** An attachment whose upload failed (the chat API out of reach) offers Resend in its menu; resending uploads it in its place. */
    @Test
    fun failedUploadIsResentFromItsMenu() {
        val presenter = openChat()
        val failures = EventBus.listen(ApiException::class.java).test()
        val chatApi = ChatConstants.chatApiUrl
        ChatConstants.chatApiUrl = "http://127.0.0.1:" + ServerSocket(0).use { it.localPort } + "/"
        pickFile(presenter, "handout.pdf", 1024)
        idle()
        ChatConstants.chatApiUrl = chatApi
        idleUntil { failures.valueCount() > 0 }
        val pending = presenter.chatAdapter.messages[0]!!
        assertEquals("content://test.documents/handout.pdf", pending.attachment!!.url)
        assertEquals(MessageStatus.CREATED, pending.status)

        val recycler = (presenter.view as ChatFragment).getRecyclerView()!!
        recycler.scrollToPosition(0)
        idle(200)
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.bubbleContainer).performLongClick()
        idle(200)
        val menu = menuList()
        assertEquals(2, menu.adapter.count)
        menu.performItemClick(menu.adapter.getView(0, null, menu), 0, 0)

        val uploaded = { presenter.chatAdapter.messages.filter { it?.attachment?.fileName == "handout.pdf" } }
        idleUntil { uploaded().isNotEmpty() }
        assertEquals(1, uploaded().size)
        assertEquals(MessageStatus.SENT, uploaded()[0]!!.status)
        assertTrue("the failed copy is still shown", presenter.chatAdapter.messages.none { it?.clientId == pending.clientId })
        assertTrue("the server did not get it", history().contains("handout.pdf"))
    }

    /** A gallery image is uploaded as an image with its own content type and shown in place of its pending copy. */
    @Test
    fun pickedImageIsUploaded() {
        val presenter = openChat()
        val uri = pickImage(presenter, "whiteboard.png", 64, 48)

        val uploaded = { presenter.chatAdapter.messages.filter { it?.attachment?.fileName == "whiteboard.png" } }
        idleUntil(IMAGE_ROW_SECONDS) { uploaded().isNotEmpty() && presenter.chatAdapter.messages.none { it?.attachment?.url == uri.toString() } }
        assertEquals(1, uploaded().size)
        assertTrue("the pending copy is still shown", presenter.chatAdapter.messages.none { it?.attachment?.url == uri.toString() })
        assertEquals(AttachmentType.Image, uploaded()[0]!!.attachment!!.type)
        val image = URL(uploaded()[0]!!.attachment!!.url).openConnection() as HttpURLConnection
        assertEquals("image/png", image.contentType)
    }

    /** An image wider than 6000 px is not uploaded; the screen says the file is not valid. */
    @Test
    fun imageOverSixThousandPixelsIsRefused() {
        val presenter = openChat()
        pickImage(presenter, "panorama.png", 6001, 10)

        val app = RuntimeEnvironment.getApplication()
        idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.not_valid_file) }
        assertEquals(app.getString(R.string.not_valid_file), ShadowToast.getTextOfLatestToast())
        assertTrue("it is shown", presenter.chatAdapter.messages.none { it?.attachment?.url?.endsWith("panorama.png") == true })
        assertTrue("it was uploaded", !history().contains("panorama.png"))
    }

    /** Capture photo asks for the camera permission first; once granted, the camera is asked for a photo into the app's shared cache file, which is then uploaded as an image and shown as the server's copy. */
    @Test
    fun cameraAsksForItsPermissionFirst() {
        val presenter = openChat()
        val fragment = presenter.view as ChatFragment
        val classroom = fragment.requireActivity() as ClassroomActivity
        while (shadowOf(classroom).nextStartedActivityForResult != null) continue // what opening the classroom started
        fragment.requireView().findViewById<View>(R.id.pickImageButton).performClick()
        findText(ShadowDialog.getLatestDialog().window!!.decorView, classroom.getString(R.string.capture_photo))!!.performClick()
        val prompt = shadowOf(classroom).lastRequestedPermission
        assertEquals(172, prompt.requestCode)
        assertEquals(listOf(Manifest.permission.CAMERA), prompt.requestedPermissions.toList())
        // only the permission prompt is started, not the camera
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(classroom).nextStartedActivityForResult.intent.action)
        assertEquals(null, shadowOf(classroom).nextStartedActivityForResult)

        val capture = grantCameraForCapture(classroom, "chat_camera")
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals(output, MediaUris.defaultUri)

        // the camera writes its photo into that file and returns RESULT_OK without data; the app reads the photo through its FileProvider
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", File(classroom.cacheDir, "camera/" + output.lastPathSegment))
        shadowOf(classroom).receiveResult(capture.intent, Activity.RESULT_OK, null)
        val uploaded = { presenter.chatAdapter.messages.filter { it?.attachment?.fileName?.startsWith("camera_") == true } }
        idleUntil(IMAGE_ROW_SECONDS) { uploaded().isNotEmpty() && presenter.chatAdapter.messages.none { it?.status == MessageStatus.CREATED } }
        assertEquals(1, uploaded().size)
        assertEquals(MessageStatus.SENT, uploaded()[0]!!.status)
        assertEquals(AttachmentType.Image, uploaded()[0]!!.attachment!!.type)
        val image = URL(uploaded()[0]!!.attachment!!.url).openConnection() as HttpURLConnection
        assertEquals("image/jpeg", image.contentType)
        assertEquals(listOf(40, 30), ImageIO.read(image.inputStream).let { listOf(it.width, it.height) })
    }

    /** The history is paged by 20 as the list is scrolled to its oldest message, with a loading row meanwhile, up to its last page. */
    @Test
    fun historyPagesToItsEnd() {
        val classroom = newClassroom()
        val names = (1..25).map { "page-$it.txt" }
        names.forEach { uploadAs(ANNA, it, conversation = classroom.getString("chatRoomId")) }
        var loadingRows = 0
        val presenter = openChat(classroom.getString("_id")) { adapter ->
            adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                    if (adapter.messages[positionStart] == null) loadingRows++
                }
            })
        }
        val state = { presenter.viewModel.stateLiveData.value!! }
        val recycler = (presenter.view as ChatFragment).getRecyclerView()!!
        recycler.scrollToPosition(presenter.chatAdapter.itemCount - 1)
        idleUntil { idle(100); presenter.chatAdapter.messages.size == 25 && !state().isLoading && presenter.chatAdapter.messages.none { it == null } }

        assertEquals(names.reversed(), presenter.chatAdapter.messages.map { it?.attachment?.fileName })
        assertEquals("no loading row while the next page loaded", 1, loadingRows)
        assertTrue("more pages offered after the last", !state().hasMorePages)
        recycler.scrollToPosition(0)
        idle(300)
        recycler.scrollToPosition(24)
        idle(300)
        assertEquals(25, presenter.chatAdapter.messages.size)
        assertTrue(!state().isLoading)
        deleteClassroom(classroom.getString("_id"))
    }

    /** A conversation without messages shows the empty chat view instead of the list. */
    @Test
    fun emptyConversationShowsTheEmptyView() {
        val classroom = newClassroom()
        val presenter = openChat(classroom.getString("_id"))
        val fragment = presenter.view as ChatFragment
        idle(100)
        assertEquals(View.INVISIBLE, fragment.getRecyclerView()!!.visibility)
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.customEmptyViewContainer).visibility)
        deleteClassroom(classroom.getString("_id"))
    }

    /**
     * Opened from the dashboard (paused and stopped meanwhile), the classroom shows how many chat messages the teacher has
     * not read; chat pushes on another tab count on; a tap opens the chat and clears the count, so the next push counts 1.
     */
    @Test
    fun classroomShowsTheUnseenMessagesCount() {
        uploadAsStudent("unread-notice.txt")
        val unseen = unseenCount()
        storeTeacherSession()
        val classroom = openClassroom("English 9.B") as ClassroomActivity
        val badge = classroom.findViewById<View>(R.id.unseenMessagesContainer)
        idleUntil { badge.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals(classroom.resources.getString(R.string.unseen_messages, unseen),
            classroom.findViewById<TextView>(R.id.unseenMessagesText).text.toString())
        // A chat push with the app in front (Firebase hands it to the app's service), while the overview is shown.
        val push = RemoteMessage.Builder("sender@fcm").addData("custom", "{\"type\":\"chat\",\"classId\":\"00000000000000000000013c\"}").build()
        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(push)
        idle()
        badge.performClick()
        idle(100)
        assertEquals(3, classroom.findViewById<ViewPager2>(R.id.viewpager).currentItem)
        val chat = classroom.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().single().presenter
        idleUntil { chat.socket?.connected() == true }
        opened += chat

        // Back on the overview after reading the chat, the next push counts from nothing again.
        classroom.findViewById<TabLayout>(R.id.tabContainer).getTabAt(0)!!.select()
        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(push)
        idle()
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals(classroom.resources.getString(R.string.unseen_messages, 1),
            classroom.findViewById<TextView>(R.id.unseenMessagesText).text.toString())
    }

    /** Picks a file of [size] bytes through the attach button, the file source dialog and the system's file picker (its result). */
    private fun pickFile(presenter: ChatPresenter, name: String, size: Long) =
        pick(presenter, R.string.pick_file, 301, name) { file -> RandomAccessFile(file, "rw").use { it.setLength(size) } }

    /** Picks a PNG image of [width] x [height] px from the gallery, as [pickFile] picks a file. */
    private fun pickImage(presenter: ChatPresenter, name: String, width: Int, height: Int) =
        pick(presenter, R.string.pick_image, 300, name) { file -> ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file) }

    /** Chooses [option] in the attach button's file source dialog; the picker started for [requestCode] returns the file [write] makes. */
    private fun pick(presenter: ChatPresenter, option: Int, requestCode: Int, name: String, write: (File) -> Unit): Uri {
        val fragment = presenter.view as ChatFragment
        val classroom = fragment.requireActivity() as ClassroomActivity
        fragment.requireView().findViewById<View>(R.id.pickImageButton).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull("no file source dialog", dialog)
        findText(dialog.window!!.decorView, classroom.getString(option))!!.performClick()
        val request = shadowOf(classroom).nextStartedActivityForResult
        assertEquals(requestCode, request.requestCode)

        val file = File(classroom.cacheDir, "picked/$name")
        file.parentFile!!.mkdirs()
        write(file)
        Robolectric.setupContentProvider(PickedDocuments::class.java, "test.documents")
        val uri = Uri.parse("content://test.documents/$name")
        shadowOf(classroom).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        return uri
    }

    /** The chat list's row at [position], scrolled into view; fails with [failure] if it is not shown. */
    private fun shownRow(recycler: RecyclerView, position: Int, failure: String): View {
        recycler.scrollToPosition(position)
        idle(200)
        val holder = recycler.findViewHolderForAdapterPosition(position)
        assertNotNull(failure, holder)
        return holder!!.itemView
    }

    /** The list of the message menu shown last. */
    private fun menuList(): ListView {
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertNotNull("no message menu", menu)
        return menu.contentView as? ListView ?: (menu.contentView as ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) }.filterIsInstance<ListView>().first() }
    }

    /** How many messages of the seeded conversation the teacher has not read, as the chat API counts them. */
    private fun unseenCount(): Int {
        val conn = URL("http://" + server.address() + "/chat/conversations/000000000000000000000146/unseenMessages?apiKey=" + teacherKey())
            .openConnection() as HttpURLConnection
        return JSONObject(conn.inputStream.bufferedReader().readText()).getInt("total")
    }

    /** A new classroom of the teacher's (with its own, empty conversation), through the API as the app creates one. */
    private fun newClassroom(): JSONObject {
        val conn = URL("http://" + server.address() + "/api/classes").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("x-api-key", teacherKey())
        conn.outputStream.use { it.write("""{"name":"Chat ${System.nanoTime()}","learnedLanguage":"en"}""".toByteArray()) }
        return JSONObject(conn.inputStream.bufferedReader().readText())
    }

    /** Deletes a classroom made by [newClassroom] (the free plan allows three). */
    private fun deleteClassroom(id: String) {
        val conn = URL("http://" + server.address() + "/api/classes/" + id).openConnection() as HttpURLConnection
        conn.requestMethod = "DELETE"
        conn.setRequestProperty("x-api-key", teacherKey())
        assertEquals(200, conn.responseCode)
    }

    /** Signs a second teacher up at the stand-in; returns the user with its API key. */
    private fun signUp(email: String): JSONObject {
        val conn = URL("http://" + server.address() + "/api/users").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.outputStream.use { it.write("""{"fullName":"Colleague","email":"$email","password":"colleague123","provider":"email"}""".toByteArray()) }
        return JSONObject(conn.inputStream.bufferedReader().readText())
    }

    private fun history(): String {
        val conn = URL("http://" + server.address() + "/chat/conversations/000000000000000000000146/messages?page=1&limit=50")
            .openConnection() as HttpURLConnection
        return JSONObject(conn.inputStream.bufferedReader().readText()).getJSONArray("messages").toString()
    }

    /** The student Anna posts a file to the conversation through the chat API (the server broadcasts it on the socket). */
    private fun uploadAsStudent(fileName: String, type: String = "text/plain") {
        uploadAs(ANNA, fileName, type)
    }

    /** A member posts a file to a conversation (the seeded one's by default) through the chat API; returns the stored message. */
    private fun uploadAs(sender: String, fileName: String, type: String = "text/plain", conversation: String = "000000000000000000000146"): JSONObject {
        val conn = URL("http://" + server.address() + "/chat/conversations/$conversation/attachments/" + sender)
            .openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=XYZ")
        conn.outputStream.use {
            it.write(("--XYZ\r\nContent-Disposition: form-data; name=\"file\"; filename=\"$fileName\"\r\nContent-Type: $type\r\n\r\n" +
                    "Chapter 1-3\r\n--XYZ--\r\n").toByteArray())
        }
        assertEquals(200, conn.responseCode)
        return JSONObject(conn.inputStream.bufferedReader().readText())
    }

    companion object {
        const val ANNA = "00000000000000000000010a"

        /** Laying out an image row (ShapeableImageView) runs Robolectric's Path.op emulation on the main thread: seconds on a busy machine. */
        const val IMAGE_ROW_SECONDS = 30L
    }
}

/**
 * The device's document/media provider as the system's pickers hand a pick over: the files under this test's cache/picked,
 * by name, with their display name, size, path (_data) and type.
 */
class PickedDocuments : ContentProvider() {
    override fun onCreate() = true

    private fun file(uri: Uri) = File(context!!.cacheDir, "picked/" + uri.lastPathSegment)

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?): Cursor =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE, "_data"))
            .apply { addRow(arrayOf<Any>(uri.lastPathSegment!!, file(uri).length(), file(uri).absolutePath)) }

    override fun getType(uri: Uri) = when (uri.lastPathSegment!!.substringAfterLast('.')) {
        "pdf" -> "application/pdf"
        "png" -> "image/png"
        else -> "application/octet-stream"
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY)

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
}
