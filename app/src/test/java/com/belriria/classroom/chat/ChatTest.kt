package com.belriria.classroom.chat

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.ImageView
import app.chat.attachment.ChatPresenter
import app.chat.constants.ChatConstants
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/** The classroom's chat tab, opened as the app opens it from a chat notification (ClassroomActivity with startChat). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TaskStackShadow::class])
class ChatTest : AppTest() {

    private val seeded = listOf("Homework is due on Friday.", "Hello, thank you!", "Welcome to the class chat!")

    /** Opens the seeded classroom's chat tab the way a tapped chat notification does; returns its presenter once the history shows. */
    private fun openChat(): ChatPresenter {
        ChatConstants.sessionId = null // a static: the join of this test's chat sets it again
        storeTeacherSession()
        val push = PushNotification(classId = "00000000000000000000013c", type = "chat")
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
        val classroom = Robolectric.buildActivity(ClassroomActivity::class.java, classroomIntent!!).setup().get()
        var fragment: ChatFragment? = null
        idleUntil {
            idle(100)
            fragment = classroom.supportFragmentManager.fragments.filterIsInstance<ChatFragment>().firstOrNull()
            fragment?.presenter?.chatAdapter?.messages?.any { it?.text == seeded[0] } == true
        }
        assertNotNull("the chat tab did not open", fragment)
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
        recycler.scrollToPosition(position)
        idle(200)
        val holder = recycler.findViewHolderForAdapterPosition(position)
        assertNotNull("the message's row is not shown", holder)
        holder!!.itemView.findViewById<View>(R.id.message).performLongClick()
        idle(200)

        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertNotNull("no message menu", menu)
        val list = menu.contentView as? ListView ?: (menu.contentView as ViewGroup).let { g -> (0 until g.childCount).map { g.getChildAt(it) }.filterIsInstance<ListView>().first() }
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
        idleUntil { image() != null }

        val fragment = presenter.view as ChatFragment
        val recycler = fragment.getRecyclerView()!!
        val position = presenter.chatAdapter.messages.indexOf(image())
        recycler.scrollToPosition(position)
        idle(200)
        val holder = recycler.findViewHolderForAdapterPosition(position)
        assertNotNull("the image's row is not shown", holder)
        holder!!.itemView.findViewById<View>(R.id.image).performClick()

        val viewer = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals(ImageViewerActivity::class.java.name, viewer?.component?.className)
        assertEquals(image()!!.attachment!!.url, viewer!!.getStringExtra("imageUri"))
        val activity = Robolectric.buildActivity(ImageViewerActivity::class.java, viewer).setup().get()
        assertTrue("the photo is not shown", activity.findViewById<View>(R.id.photoView).isShown)
    }

    private fun history(): String {
        val conn = URL("http://" + server.address() + "/chat/conversations/000000000000000000000146/messages?page=1&limit=50")
            .openConnection() as HttpURLConnection
        return JSONObject(conn.inputStream.bufferedReader().readText()).getJSONArray("messages").toString()
    }

    /** The student Anna posts a file to the conversation through the chat API (the server broadcasts it on the socket). */
    private fun uploadAsStudent(fileName: String, type: String = "text/plain") {
        val conn = URL("http://" + server.address() + "/chat/conversations/000000000000000000000146/attachments/00000000000000000000010a")
            .openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=XYZ")
        conn.outputStream.use {
            it.write(("--XYZ\r\nContent-Disposition: form-data; name=\"file\"; filename=\"$fileName\"\r\nContent-Type: $type\r\n\r\n" +
                    "Chapter 1-3\r\n--XYZ--\r\n").toByteArray())
        }
        assertEquals(200, conn.responseCode)
    }
}
