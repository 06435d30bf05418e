/*
 * Binds a chat conversation to a RecyclerView, turning each entry of the shared messages list into
 * a text, image or file row, with separate layouts for own-or-unsent and partner messages, or into
 * a loading row. getItemViewType picks a numeric type, onCreateViewHolder inflates the matching
 * layout into a MessageViewHolder or LoadingViewHolder, and onBindViewHolder styles the bubble,
 * dims unsent content, attaches click handlers, loads avatars and fills the metadata line. Holders
 * read the previous entry to decide whether to repeat the avatar and metadata, and
 * updateMetaVisibility writes isMetadataShown back into the messages. Any change to the list must
 * be followed by a notify call, as removeByClientId and removeById do.
 */
package app.chat.message.adapter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.belriria.classroom.R
import app.chat.constants.ChatConstants
import app.chat.constants.StringIds
import app.chat.constants.ViewIds
import app.media.uri.ServerClock
import com.valvolor.chat.demo.imageviewer.ImageViewerActivity
import com.valvolor.chat.model.attachment.AttachmentType
import com.valvolor.chat.model.message.Message
import com.valvolor.chat.model.message.MessageStatus
import com.valvolor.chat.model.message.MessageType
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.valvolor.chat.util.dpToPx
import com.valvolor.chat.util.loadImage
import java.util.Calendar
import java.util.Date
import org.threeten.bp.Instant
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * context may be null; the colour, string and file-opening steps are skipped in that case. A null
 * entry in messages is rendered as the loading row (type 4), and it still counts toward
 * getItemCount.
 */
class MessageAdapter(
    val context: Context?,
    @JvmField var messages: MutableList<Message?>,
    @JvmField val onTapCallback: (Message, View) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only while binding a type-4 row, so toggling it has no visible effect until that row is
     * bound again.
     */
    @JvmField var showLoading = false

    // View types: 0/1 text, 2/3 image, 5/6 file (user/partner), 4 loading row
    override fun getItemViewType(position: Int): Int {
        // Null entries fall through to the final return and get type 4, the loading row.
        if (messages[position] != null && itemCount > 0) {
            val message = messages[position]
            val isUserMessage = message?.isOwnOrUnsent ?: false

            // Worked example: a partner Attachment message with an Image attachment fails both
            // Text checks and the own-image check, so it returns 3. An Attachment whose attachment
            // is null or of another type reaches else, returns 4 and is shown as a loading row.
            return when {
                message?.type == MessageType.Text && isUserMessage -> 0
                message?.type == MessageType.Text && !isUserMessage -> 1
                isUserMessage && messages[position]?.attachment?.type == AttachmentType.Image -> 2
                !isUserMessage && messages[position]?.attachment?.type == AttachmentType.Image -> 3
                isUserMessage && messages[position]?.attachment?.type == AttachmentType.File -> 5
                !isUserMessage && messages[position]?.attachment?.type == AttachmentType.File -> 6
                else -> 4
            }
        }
        return 4
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder class follows from the view type, so only text, image and file rows enter
        // this block; the loading row is handled further down.
        if (holder is MessageViewHolder) {
            val messageViewHolder = holder
            val message = messages[position]
            val messageText = message?.text

            if (message != null) {
                when (message.type) {
                    MessageType.Text -> {
                        setBubbleStyle(messageViewHolder, message.isOwnOrUnsent)

                        // Listeners are replaced on every bind, so a recycled holder never keeps
                        // handlers for the message it showed before.
                        messageViewHolder.messageText?.setOnClickListener(SelectionToggleClickListener(message, messageViewHolder))

                        messageViewHolder.messageText?.setOnLongClickListener(SentMessageLongClickListener(this, message, messageViewHolder!!))

                        messageViewHolder.messageText?.text = messageText

                        // Dim the bubble while the message is not sent
                        if (message.status == MessageStatus.FAILED || message.status == MessageStatus.CREATED) {
                            // 255 * 0.4 gives 102, about 40% opacity. setBubbleStyle has already
                            // mutated and reassigned this background, so the alpha change stays on
                            // this view. Any other status resets the alpha to 255, which matters
                            // because holders are reused.
                            messageViewHolder.messageText?.background?.alpha = (255 * 0.4).toInt()
                        } else {
                            messageViewHolder.messageText?.background?.alpha = 255
                        }

                        messageViewHolder.updateMetaVisibility(position)

                        // Avatars are loaded only for partner text messages; own messages never
                        // touch the avatar here.
                        if (!message.isOwnOrUnsent) {
                            val imageUrl = message.attachment?.url

                            if (imageUrl != null) {
                                // A text message that carries an attachment url loads it into the
                                // avatar only at position 0. The sender's profile image below is
                                // requested afterwards, so when both urls exist it is the last
                                // load issued.
                                if (position == 0) {
                                    val imageView: ImageView? = holder.itemView.findViewById<ImageView>(ViewIds.avatar)
                                    if (imageView != null) loadImage(imageView, imageUrl, true)
                                } else {
                                    messages.lastIndex
                                }
                            }

                            val senderImageUrl = message.sender?.profileImageUrl

                            if (senderImageUrl != null) {
                                val imageView: ImageView? = holder.itemView.findViewById<ImageView>(ViewIds.avatar)
                                if (imageView != null) loadImage(imageView, senderImageUrl, true)
                            }

                            // Show/Hide avatar
                            messageViewHolder.updateAvatarVisibility(position)
                        }

                        // updateMetaVisibility has already decided visibility; this sets the
                        // metadata text and its colour.
                        bindMetaData(messageViewHolder, message)
                    }

                    MessageType.Attachment -> {
                        if (message.attachment?.type == AttachmentType.Image) {
                            // Clears the image first so a recycled row does not show the previous
                            // message's picture while the new one loads.
                            messageViewHolder.imageView?.setImageDrawable(null)

                            if (message.isOwnOrUnsent) {
                                setBubbleStyle(messageViewHolder, true)
                                applyBubbleShape(messageViewHolder, message, true)

                                setStatusAlpha(messageViewHolder, message.status)

                                // A failed own image has no long-press action, and a tap goes to
                                // MessageActionClickListener. Otherwise long press goes to
                                // MessageActionLongClickListener and a tap to
                                // MessageOpenClickListener.
                                if (message.status === MessageStatus.FAILED) {
                                    messageViewHolder.imageView?.setOnLongClickListener(null)
                                    messageViewHolder.imageView?.setOnClickListener(MessageActionClickListener(this, message, messageViewHolder))
                                } else {
                                    messageViewHolder.imageView?.setOnLongClickListener(MessageActionLongClickListener(this, message, messageViewHolder!!))

                                    messageViewHolder.imageView?.setOnClickListener(MessageOpenClickListener(this, message))
                                }
                            } else {
                                setBubbleStyle(messageViewHolder, false)
                                applyBubbleShape(messageViewHolder, message, false)

                                val imageUrl = message.sender?.profileImageUrl
                                if (imageUrl != null) {
                                    val imageView: ImageView? = holder.itemView.findViewById<ImageView>(ViewIds.avatar)
                                    if (imageView != null) loadImage(imageView, imageUrl, true)
                                }

                                setStatusAlpha(messageViewHolder, message.status)
                                // Partner images open directly in the image viewer through
                                // openImage.
                                messageViewHolder.imageView?.setOnClickListener { openImage(message) }

                                messageViewHolder.updateMetaVisibility(position)
                            }

                            // Set loading animation colors
                            if (context != null) {
                                messageViewHolder.loadingProgress?.indeterminateDrawable?.setColorFilter(
                                    ContextCompat.getColor(context, R.color.colorBelririaBlue),
                                    PorterDuff.Mode.SRC_IN
                                )

                                // The spinner shows while the message is CREATED. In any other
                                // status it shows only until the attachment has a url, so a SENT
                                // image with a null url keeps spinning. Without a context this
                                // whole step is skipped and the spinner keeps its previous
                                // visibility.
                                messageViewHolder.loadingProgress?.visibility = if (message.status === MessageStatus.CREATED) {
                                    View.VISIBLE
                                } else {
                                    if (message.attachment?.url != null) View.GONE else View.VISIBLE
                                }
                            }

                            // Runs for own and partner images alike; for own messages it can only
                            // hide the avatar when the previous sender matches, never show it.
                            messageViewHolder.updateAvatarVisibility(position)
                        }

                        // A separate if rather than an else. Because an attachment has a single
                        // type, at most one of the two blocks runs, and an attachment of another
                        // type gets only bindMetaData.
                        if (message.attachment?.type == AttachmentType.File) {
                            if (message.isOwnOrUnsent) {
                                setBubbleStyle(messageViewHolder, true)
                                setStatusAlpha(messageViewHolder, message.status)

                                // Same rule as for images, applied to the whole bubble: a failed
                                // file loses its long-press action and a tap goes to
                                // MessageClickListener.
                                if (message.status === MessageStatus.FAILED) {
                                    messageViewHolder.bubbleContainer?.setOnLongClickListener(null)
                                    messageViewHolder.bubbleContainer?.setOnClickListener(MessageClickListener(this, message, messageViewHolder))
                                } else {
                                    messageViewHolder.bubbleContainer?.setOnLongClickListener(MessageLongClickListener(this, message, messageViewHolder))
                                    messageViewHolder.bubbleContainer?.setOnClickListener(AttachmentClickListener(this, message))
                                }

                            } else {
                                messageViewHolder.updateAvatarVisibility(position)
                                setBubbleStyle(messageViewHolder, false)
                                setStatusAlpha(messageViewHolder, message.status)

                                val imageUrl = message.sender?.profileImageUrl
                                if (imageUrl != null) {
                                    val imageView: ImageView? = holder.itemView.findViewById<ImageView>(ViewIds.avatar)
                                    if (imageView != null) loadImage(imageView, imageUrl, true)
                                }

                                messageViewHolder.updateMetaVisibility(position)

                                // Partner files open through openFile, which fires an ACTION_VIEW
                                // intent on the attachment url.
                                messageViewHolder.bubbleContainer?.setOnClickListener { openFile(message.attachment?.url) }
                            }

                            // Shows the file name when present, otherwise the loading placeholder
                            // string. With neither a name nor a context the value is null, which
                            // clears the text.
                            val attachmentPlaceholder: String? = message.attachment?.fileName ?: context?.resources?.getString(StringIds.chat_chat_file_loading_placeholder)
                            messageViewHolder.messageText?.text = attachmentPlaceholder
                        }

                        // Reached for image and file attachments alike, and also for attachments
                        // of any other type.
                        bindMetaData(messageViewHolder, message)

                    }

                    else -> {}
                }
            }
        }

        // Checked apart from the block above because type-4 holders are always LoadingViewHolder;
        // the as? casts give null for any other holder, so nothing happens then.
        if (holder.getItemViewType() == 4) {
                if (showLoading) {

                    if (context != null) {
                        // When brandColorBoxed is null the spinner keeps the tint set by its
                        // layout.
                        val colorResId: Int? = ChatConstants.brandColorBoxed
                        if (colorResId != null) {
                            (holder as? LoadingViewHolder)?.loadingSpinner?.getIndeterminateDrawable()?.setColorFilter(
                                ContextCompat.getColor(context, colorResId),
                                PorterDuff.Mode.SRC_IN
                            )
                        }
                    }

                    (holder as? LoadingViewHolder)?.loadingContainer?.visibility = View.VISIBLE
                } else {
                    (holder as? LoadingViewHolder)?.loadingContainer?.visibility = View.GONE
                }
        }
    }

    /**
     * The viewType values must match those returned by getItemViewType; any other value throws
     * ClassCastException. Type 4 returns early because its holder is not a MessageViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: MessageViewHolder
        val inflater = LayoutInflater.from(context)

        when (viewType) {
            0 -> {
                // Text rows take their layouts from ChatConstants, while image, file and loading
                // rows use fixed layout resources.
                val view = inflater.inflate(ChatConstants.userRowLayout, parent, false)
                viewHolder = MessageViewHolder(view)
            }

            1 -> {
                val view = inflater.inflate(ChatConstants.partnerRowLayout, parent, false)
                viewHolder = MessageViewHolder(view)
            }

            2 -> {
                val view = inflater.inflate(R.layout.row_image_user, parent, false)

                viewHolder = MessageViewHolder(view)
            }

            3 -> {
                val view = inflater.inflate(R.layout.row_image_partner, parent, false)

                viewHolder = MessageViewHolder(view)
            }

            5 -> {
                val view = inflater.inflate(R.layout.row_file_user, parent, false)

                viewHolder = MessageViewHolder(view)
            }

            6 -> {
                val view = inflater.inflate(R.layout.row_file_partner, parent, false)

                viewHolder = MessageViewHolder(view)
            }

            4 -> {
                val view = inflater.inflate(R.layout.list_loading, parent, false)

                return LoadingViewHolder(view)
            }

            else -> {
                throw ClassCastException("Unknown viewHolder type")
            }
        }

        return viewHolder
    }

    /**
     * An inner class so it can read the adapter's messages list. Each view lookup may return null
     * when the inflated layout lacks that id, which is why every use goes through a null-safe
     * call.
     */
    inner class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField val messageText: TextView?
        @JvmField val metaDataText: TextView?
        @JvmField val imageView: ShapeableImageView?
        @JvmField val avatarView: ImageView?
        @JvmField val loadingProgress: ProgressBar?
        @JvmField val bubbleContainer: LinearLayout?

        init {
            messageText = itemView.findViewById(ViewIds.message)
            val timeText = itemView.findViewById<TextView>(ViewIds.text)
            metaDataText = itemView.findViewById(ViewIds.messageMetaData)
            imageView = itemView.findViewById(ViewIds.image)
            avatarView = itemView.findViewById(ViewIds.avatar)
            loadingProgress = itemView.findViewById(ViewIds.loadingProgress)
            bubbleContainer = itemView.findViewById(ViewIds.bubbleContainer)
        }

        /**
         * Position 0 shows the avatar for a partner message. At any later position the avatar
         * becomes INVISIBLE, keeping its space, when the sender id equals the previous entry's;
         * two null ids also count as equal. Example: partner messages at 4 and 5 from the same
         * sender leave 5 without an avatar. Own messages are never set to VISIBLE here.
         */
        fun updateAvatarVisibility(position: Int) {
            if (position <= 0) {
                if (messages[position]?.isOwnOrUnsent == false) {
                    avatarView?.visibility = View.VISIBLE
                }
            } else {
                val currentSenderId: String? = messages[position]?.sender?.identifier
                val previousSenderId: String? = messages[position - 1]?.sender?.identifier

                if (currentSenderId == previousSenderId) {
                    avatarView?.visibility = View.INVISIBLE
                } else if (messages[position]?.isOwnOrUnsent == false) {
                    avatarView?.visibility = View.VISIBLE
                }
            }
        }

        /**
         * CREATED hides the metadata, FAILED always shows it, and SENT shows it only on the first
         * message of a run from the same sender, using the same neighbour test as
         * updateAvatarVisibility. A null or other status leaves both the flag and the visibility
         * untouched. The result is also written to isMetadataShown on the message.
         */
        fun updateMetaVisibility(position: Int) {
            val message = messages[position]

            val status = message?.status

            when (status) {
                MessageStatus.CREATED -> {
                    messages[position]?.isMetadataShown = false
                    hideMetaData()
                }

                MessageStatus.SENT -> {
                    // Set to true up front, then overwritten by whichever branch below runs.
                    messages[position]?.isMetadataShown = true

                    if (position <= 0) {
                        messages[position]?.isMetadataShown = true
                        showMetaData()
                    } else {
                        val currentSenderId: String? = messages[position]?.sender?.identifier
                        val previousSenderId: String? = messages[position - 1]?.sender?.identifier

                        if (currentSenderId == previousSenderId) {
                            messages[position]?.isMetadataShown = false
                            hideMetaData()
                        } else {
                            messages[position]?.isMetadataShown = true
                            showMetaData()
                        }
                    }
                }

                MessageStatus.FAILED -> {
                    messages[position]?.isMetadataShown = true
                    showMetaData()
                }

                else -> {}
            }
        }

        fun hideMetaData() {
            metaDataText?.visibility = View.GONE
        }

        fun showMetaData() {
            metaDataText?.visibility = View.VISIBLE
        }
    }

    /**
     * Assumes the list_loading layout holds the loadingView container; only the spinner is treated
     * as optional.
     */
    inner class LoadingViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var loadingContainer: LinearLayout
        var loadingSpinner: ProgressBar?

        init {
            loadingContainer = v.findViewById(ViewIds.loadingView)
            loadingSpinner = v.findViewById(ViewIds.listLoadingProgress)
        }
    }

    /**
     * Turns 12 dp into pixels and rounds both top corners. The bottom corner on the sender's side
     * is left square: own messages get bottom-right 0, partner messages get bottom-left 0. The
     * attachment url is then loaded into the same image view, so nothing is shaped or loaded when
     * the view is absent.
     */
    fun applyBubbleShape(messageViewHolder: MessageViewHolder, message: Message, isUser: Boolean) {
        val radius = dpToPx(12)
        val imageView = messageViewHolder.imageView

        if (imageView != null) {
            val shapeAppearanceModel = imageView.shapeAppearanceModel

            val builder: ShapeAppearanceModel.Builder? =
                shapeAppearanceModel?.toBuilder()?.apply {
                    setTopLeftCorner(CornerFamily.ROUNDED, radius)
                    setTopRightCorner(CornerFamily.ROUNDED, radius)
                    setBottomLeftCorner(CornerFamily.ROUNDED, if (isUser) radius else 0f)
                    setBottomRightCorner(CornerFamily.ROUNDED, if (isUser) 0f else radius)
                }

            val shapeAppearance = builder?.build()

            if (shapeAppearance != null) {
                imageView.shapeAppearanceModel = shapeAppearance
            }

            if (message.attachment != null) {
                val imageUrl = message.attachment?.url

                if (imageUrl != null) imageView.let { loadImage(it, imageUrl, false) }
            }
        }
    }

    /**
     * Looks the text views up again instead of using the holder's fields. The background is
     * mutated before tinting so the brand or gray tint does not spread to other views sharing the
     * drawable's state, and it is then assigned back to the view.
     */
    fun setBubbleStyle(messageViewHolder: MessageViewHolder, isUser: Boolean) {
        val context = messageViewHolder.itemView.context
        val messageTextView: TextView? = messageViewHolder.itemView.findViewById<TextView>(ViewIds.message)

        if (messageTextView != null) {
            //Bubble color
            val drawable = messageTextView.background?.mutate()
            if (drawable != null) {
                drawable.setTint(ContextCompat.getColor(context, if (isUser) ChatConstants.brandColor else ChatConstants.grayColor))
            }
            messageTextView.background = drawable

            //Text color
            val mainTextStyle = if (isUser) ChatConstants.ownMessageTextStyle else ChatConstants.otherMessageTextStyle
            TextViewCompat.setTextAppearance(messageTextView, mainTextStyle)
        }

        val messageDetailsTextView: TextView? = messageViewHolder.itemView.findViewById<TextView>(ViewIds.messageMetaData)

        if (messageDetailsTextView != null) {
            // Text color
            val metaTextStyle = if (isUser) ChatConstants.metaDataTextStyle else ChatConstants.metaDataTextStyleAlias
            TextViewCompat.setTextAppearance(messageDetailsTextView, metaTextStyle)
        }
    }

    /**
     * SENT builds "sender and time" with the meta-data format string, using the "me" string for
     * own messages. FAILED shows the resend error text, and every other status shows an empty
     * string. A SENT message with no createdAt, or no context, gets null text. The colour is the
     * metadata colour for SENT and red for every other status.
     */
    fun bindMetaData(messageViewBinding: MessageViewHolder, message: Message) {
        messageViewBinding.metaDataText?.text = when (message.status) {
            MessageStatus.SENT -> {
                val createdAt = message.createdAt

                if (createdAt != null && context != null) {
                    val senderName = if (!message.isOwnOrUnsent) message.sender?.name else context.getString(StringIds.chat_chat_me)

                    val now = Calendar.getInstance()
                    val messageDate = Calendar.getInstance()
                    // The parsed value is treated as epoch milliseconds, both here and in the
                    // Instant conversions below.
                    messageDate.time = Date(ServerClock.PARSER.parseToMillis(createdAt))

                    // Messages from an earlier day also show the date, today's only the time
                    val formattedDate = if (messageDate.get(Calendar.YEAR) < now.get(Calendar.YEAR) || messageDate.get(Calendar.DAY_OF_YEAR) < now.get(Calendar.DAY_OF_YEAR)) {
                        val instant = Instant.ofEpochMilli(ServerClock.PARSER.parseToMillis(createdAt))
                        val zoneId = ZoneId.systemDefault()
                        val offsetDateTime = OffsetDateTime.ofInstant(instant, zoneId)
                        // Example: a message sent at 14:05 on an earlier day reads "3 Mar 14:05",
                        // with the month abbreviation following the default locale, while today's
                        // reads "14:05".
                        val formatter = DateTimeFormatter.ofPattern("d LLL HH:mm")
                        offsetDateTime.format(formatter)
                    } else {
                        ZonedDateTime.ofInstant(Instant.ofEpochMilli(ServerClock.PARSER.parseToMillis(createdAt)), ZoneId.systemDefault())
                            .toLocalDateTime()
                            .format(DateTimeFormatter.ofPattern("HH:mm"))
                            .toString()
                    }

                    val tMessageMetaData = context.getString(StringIds.chat_message_meta_data, senderName, formattedDate)
                    tMessageMetaData
                } else {
                    null
                }
            }

            // Without a context this gives null and the metadata text is cleared.
            MessageStatus.FAILED -> context?.getString(StringIds.chat_message_resend_error_text)

            else -> ""
        }

        if (context != null) {
            val textColor = ContextCompat.getColor(
                context,
                if (message.status == MessageStatus.SENT) R.color.colorMessageMetaData else R.color.colorRed
            )

            messageViewBinding.metaDataText?.setTextColor(textColor)
        }
    }

    fun setStatusAlpha(viewHolder: MessageViewHolder, status: MessageStatus?) {
        // Any status other than SENT, including null, dims the image to 102 of 255.
        val alpha = if (status != MessageStatus.SENT) (255 * 0.4).toInt() else 255
        viewHolder.imageView?.imageAlpha = alpha
    }

    /**
     * Returns quietly when there is no url. Passes the url to ImageViewerActivity under the
     * "imageUri" extra. context must be an AppCompatActivity here, because the cast throws
     * otherwise.
     */
    fun openImage(message: Message?) {
        val imageUrl = message?.attachment?.url ?: return

        val activity = context as AppCompatActivity

        // Create an intent to start the ImageViewerActivity
        val intent = Intent(activity, ImageViewerActivity::class.java)

        // Add the image URI to the intent
        intent.putExtra("imageUri", imageUrl)

        // Start the activity
        activity.startActivity(intent)
    }

    /**
     * Parses the url into an ACTION_VIEW intent. When no installed app can handle it, the
     * ActivityNotFoundException is caught and nothing happens; without a context nothing is
     * started.
     */
    fun openFile(imageUrl: String?) {
        if (imageUrl == null) return
        val myIntent = Intent(Intent.ACTION_VIEW)
        myIntent.setData(Uri.parse(imageUrl))
        if (context != null) {
            try {
                ContextCompat.startActivity(context, myIntent, null)
            } catch (e: ActivityNotFoundException) {
                // No installed app can view this file type.
            }
        }
    }


    /**
     * Removes only the first entry with that client id, so any duplicates stay. notifyItemRemoved
     * tells RecyclerView about the removal, and later positions shift down by one.
     */
    fun removeByClientId(clientId: String) {
        val position = messages.indexOfFirst { it?.clientId == clientId }
        if (position != -1) {
            messages.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * A null id matches the first entry whose id is null, and that includes a null entry, since
     * it?.id is null for it.
     */
    fun removeById(id: String?) {
        val position = messages.indexOfFirst { it?.id == id }
        if (position != -1) {
            messages.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Counts null entries too, because each one is shown as a loading row.
     */
    override fun getItemCount(): Int {
        return messages.size
    }

    companion object {
        /**
         * Opens the message's image in the viewer (for Java callers).
         */
        @JvmStatic
        fun openImage(adapter: MessageAdapter, message: Message?) = adapter.openImage(message)

        /**
         * Opens the file url in a viewing app (for Java callers).
         */
        @JvmStatic
        fun openFile(adapter: MessageAdapter, url: String?) = adapter.openFile(url)
    }
}
