/*
 * Resolves a chat message's attachment URI, copies the content it points to into the host
 * activity's cache directory, and checks the copy before upload. run parses the attachment URL and
 * resolves a path through resolvePath. It then opens the URI read-only through the content
 * resolver and streams it to the cache. A copy over the byte or pixel limits goes to
 * ChatPresenter.notifyFileTooLarge. An accepted copy is handed to the view model for upload with
 * two consumers, and the message is prepended to the local list and scrolled to.
 */
package app.chat.attachment

import android.content.ContentUris
import android.database.Cursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.valvolor.chat.model.message.Message
import app.chat.constants.ChatConstants
import app.media.MediaUtils
import com.valvolor.chat.util.safeLet
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import org.apache.commons.io.IOUtils

/**
 * context serves only resolvePath's document and path lookups, while run reaches the content
 * resolver and cache directory through presenter.view.hostActivity.
 */
class AttachmentResolver(private val context: AppCompatActivity, @JvmField val presenter: ChatPresenter, @JvmField val message: Message, @JvmField val senderId: String) : Runnable
{
    override fun run()
    {
        // A missing attachment or URL makes run return at once, with no notification.
        val uri = Uri.parse(message.attachment?.url ?: return)
        val path = resolvePath(uri)
        // filePath is the path from resolvePath and sender is the session id; both are passed on
        // to the upload consumers.
        safeLet(Pair(path, ChatConstants.sessionId)){ filePath, sender ->
            var file: File? = null
            // A null descriptor, including when hostActivity is null, leaves file null.
            val fileDescriptor = presenter.view.hostActivity?.contentResolver?.openFileDescriptor(uri, "r", null)

            if (fileDescriptor != null)
            {
                try
                {
                val inputStream = FileInputStream(fileDescriptor.fileDescriptor)

                //File in device storage
                val fileName = presenter.view.hostActivity?.contentResolver?.let { fileResolver -> presenter.getFileName(fileResolver, uri) }
                // File(name).name keeps only the last path segment of the display name, so the
                // copy lands directly in the cache directory, and an existing file with that name
                // is overwritten.
                file = File(presenter.view.hostActivity?.cacheDir, fileName?.let { name -> File(name).name })
                // use closes both streams after the copy, even if the copy throws.
                FileOutputStream(file).use { outputStream -> inputStream.use { IOUtils.copy(it, outputStream) } }
                }
                finally
                {
                    // The descriptor is closed in finally, so a failed copy still releases it
                    // before the exception leaves run.
                    fileDescriptor.close()
                }
            }

            when
            {
                file == null ->
                {
                    ChatPresenter.notifyFileTooLarge(presenter, message)
                }
                // If the cached copy does not exist, no branch runs and the message is left
                // unchanged.
                file.exists() ->
                {
                    // Files above 10 MB are rejected
                    var isValidSize = (file.length()) > 10000000
                    // isValidSize is true when the file fails the check, and the comparison is
                    // strict: 10,000,001 bytes is rejected, exactly 10,000,000 passes.
                    when
                    {
                        isValidSize ->
                        {
                            ChatPresenter.notifyFileTooLarge(presenter, message)
                        }
                        else ->
                        {
                            // Only the bounds are decoded; images above 6000 px on either side are rejected
                            val options = BitmapFactory.Options()
                            // With inJustDecodeBounds, decodeFile reads only the header and fills
                            // outWidth and outHeight without allocating pixels; for a file it
                            // cannot decode they are -1, so such a file passes this check.
                            options.inJustDecodeBounds = true
                            BitmapFactory.decodeFile(file.absolutePath, options)
                            // isValidSize keeps the same inverted sense here: 6000×4000 passes,
                            // 6001×10 is rejected.
                            isValidSize = options.outHeight > 6000 || options.outWidth > 6000
                            when
                            {
                                isValidSize ->
                                {
                                    ChatPresenter.notifyFileTooLarge(presenter, message)
                                }
                                else ->
                                {
                                    // Each consumer receives this resolver, the cached file, the
                                    // resolved path and the session id.
                                    presenter.viewModel.uploadImage(ChatConstants.userName, sender, file, MessageForwardConsumer(this,file, filePath, sender), BooleanResultConsumer(this,file, filePath, sender))

                                    // These steps run as soon as uploadImage returns, so the
                                    // message is shown without waiting for either consumer; the
                                    // URL is written back as the string form of the parsed URI.
                                    message.attachment?.url = uri.toString()
                                    presenter.viewModel.prependMessage(message)
                                    ChatPresenter.scrollToLatest(presenter, message)
                                    // Item 0 is deselected once the message has been prepended and
                                    // scrolled to.
                                    presenter.view.setItemSelected(0, false)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Maps a document, content or file URI to a file system path
    private fun resolvePath(uri: Uri): String?
    {
        when
        {
            // Document URIs are dispatched by provider authority; an authority not matched below
            // leaves the when and reaches the final return null.
            DocumentsContract.isDocumentUri(context, uri) ->
            {
                when
                {
                    "com.android.externalstorage.documents" == uri.getAuthority() ->
                    {
                        val docId = DocumentsContract.getDocumentId(uri)
                        // Document ids have the form type:rest, so primary:Docs/a.pdf splits into
                        // primary and Docs/a.pdf, and the result is the app's external documents
                        // directory plus /Docs/a.pdf; any volume other than primary yields null.
                        val split = docId.split(":".toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()
                        val type = split[0]

                        when
                        {
                            "primary".equals(type, ignoreCase = true) -> return context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/" + split[1]
                            else -> return null
                        }
                    }
                    "com.android.providers.downloads.documents" == uri.getAuthority() ->
                    {
                        var cursor: Cursor? = null
                        try
                        {
                            // Only the display name column is read, from the first row, and it is
                            // joined under a Download folder inside the app's external documents
                            // directory.
                            cursor = context.getContentResolver().query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                            cursor!!.moveToNext()
                            val fileName = cursor.getString(0)
                            val path = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS).toString() + "/Download/" + fileName
                            when
                            {
                                !TextUtils.isEmpty(path) ->
                                {
                                    return path
                                }
                            }
                        }
                        finally
                        {
                            cursor?.close()
                        }
                        var id = DocumentsContract.getDocumentId(uri)
                        when
                        {
                            id.startsWith("raw:") -> return id.replaceFirst("raw:".toRegex(), "")
                            else ->
                            {
                                val contentUri = Uri.parse("content://downloads")
                                val toLong = java.lang.Long.valueOf(id)
                                val uri1 = ContentUris.withAppendedId(contentUri,  toLong)
                                return MediaUtils.getDataColumn(context, uri1, null, null)
                            }
                        }
                    }
                    "com.android.providers.media.documents" == uri.getAuthority() ->
                    {
                        // The type part picks the media collection and the rest is the row id
                        // matched by _id=?, so image:1234 queries the images collection for row
                        // 1234; any other type passes contentUri on as null.
                        var docId = DocumentsContract.getDocumentId(uri)
                        val split = docId.split(":".toRegex()).dropLastWhile({ it.isEmpty() }).toTypedArray()
                        val type = split[0]

                        var contentUri: Uri? = null
                        when(type)
                        {
                            "image" ->
                            {
                                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            }
                            "video" ->
                            {
                                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                            }
                            "audio" ->
                            {
                                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                            }
                        }
                        val selection = "_id=?"
                        val selectionArgs = arrayOf(split[1])
                        return MediaUtils.getDataColumn(context, contentUri, selection, selectionArgs)
                    }
                }
            }
            "content".equals(uri.getScheme()!!, ignoreCase = true) ->
            {
                // Google Photos content URIs return their last path segment as the path; other
                // content URIs are looked up through MediaUtils.getDataColumn with no selection.
                return if ("com.google.android.apps.photos.content" == uri.getAuthority()) uri.lastPathSegment else MediaUtils.getDataColumn(context, uri, null, null)
            }
            "file".equals(uri.getScheme(), ignoreCase = true) -> return uri.path
        }
        // Reached for unmatched document authorities and for schemes other than content and file.
        return null
    }
}
