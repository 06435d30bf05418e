/*
 * Drives the profile settings screen: restoreState loads the user from the navigation arguments,
 * and saveState then builds every section from that user, binding the toolbar, password, logout,
 * delete and language controls to view model actions. A new avatar comes either from a camera
 * capture (onBackPressed) or from a gallery pick (onSaveClicked), both opened from the avatar
 * dialog. The chosen image reaches onImageSelected, which rotates, crops, blurs, scales and
 * uploads it. The change-password dialog keeps its two inputs in fields and re-checks both texts
 * on every edit or focus change to enable its Save button. Network and database work subscribes on
 * the io scheduler and observes on the main thread, and the subscriptions made here are added to
 * the view model's disposables, which onStop clears.
 */
package app.account.settings

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.renderscript.Allocation
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.renderscript.ScriptIntrinsicResize
import android.renderscript.Type
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.widget.TextViewCompat

import app.profile.settings.view.ProfileSettingsActions
import app.profile.settings.view.ProfileSettingsFragmentArgs
import app.profile.settings.view.ProfileSettingsView
import app.viewstate.BaseViewModel
import app.viewstate.BaseViewStatePresenter
import app.base.localization.ActivityHost as BaseView
import app.ui.dialog.BaseDialog
import app.ui.dialog.DialogConfig
import app.ui.callback.PendingUriHolder
import app.ui.text.DebouncedTextWatcher
import app.common.util.Utils
import app.dialog.button.ButtonBuilder
import app.dialog.button.ButtonStyle
import view.click.DebouncedClickListener

import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.belriria.classroom.R
import com.belriria.classroom.model.event.ProfileSettingsClosedEvent
import com.belriria.classroom.model.language.Language
import com.belriria.classroom.profile.DashboardActivity
import com.belriria.classroom.view.custom.input.InputWithError
import com.belriria.network.core.ApiClient
import com.belriria.network.entities.User

import app.network.api.UserApi
import app.eventbus.EventBus
import app.ui.text.PasswordValidationResult
import app.ui.text.PasswordValidator
import com.belriria.network.entities.request.ChangePasswordRequest
import com.belriria.network.entities.response.error.ApiErrorResponse

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class ProfileSettingsPresenter(
    @JvmField val view: ProfileSettingsView,
    @JvmField val viewModel: ProfileSettingsViewModel
) : BaseViewStatePresenter<ProfileSettingsViewState>(view, viewModel),
    ProfileSettingsActions {
    
    // Navigation arguments
    @JvmField var user: User? = null
    /**
     * Holds the dialog this presenter built last (avatar choice, change password or error); the
     * buttons inside each dialog dismiss it through this field, so building another dialog
     * replaces the reference.
     */
    @JvmField var avatarDialog: BaseDialog? = null
    @JvmField var passwordInput: InputWithError? = null
    /**
     * Reassigned each time the change-password dialog is built; the dialog's Save action and
     * compareAndSetButtonState read the text through this field and through confirmPasswordInput.
     */
    @JvmField var newPasswordInput: InputWithError? = null
    @JvmField var confirmPasswordInput: InputWithError? = null
    @JvmField var cachedImagePath: String? = null
    private var pendingName: String? = null
    @JvmField var pendingEmail: String? = null
    // The two texts of the change-password dialog, compared by PasswordMatchLambda.
    @JvmField var newPassword: String? = null
    @JvmField var confirmPassword: String? = null

    override fun setupViews() {
    }

    /**
     * Must run before saveState, because every configure step reads user; with a null bundle user
     * keeps its previous value, which may be null, and the sections then show no name, email or
     * image.
     */
    override fun restoreState(bundle: Bundle?) {
        if (bundle != null) {
            user = ProfileSettingsFragmentArgs.fromBundle(bundle).wrapper.user
        }
    }

    /**
     * Only sets the flags when the host is a DashboardActivity; any other activity is left
     * unchanged.
     */
    override fun observeViewModel() {
        (view.getActivity() as? DashboardActivity)?.apply {
            this.isReady = true
            this.isLastScreen = false
        }
    }

    /**
     * Builds the screen from whatever user restoreState set; the toolbar Save button and the
     * view's own save listener both lead to saveSettings.
     */
    override fun saveState(bundle: Bundle?) {
        // Configure toolbar
        view.configureSections(
            title = view.getActivity().resources.getString(R.string.profile_settings),
            isSectionVisible = false,
            hasBack = false,
            isCloseVisible = true,
            closeIcon = R.drawable.ic_close_white,
            backClick = {
                view.getActivity().onBackPressed()
            },
            isTitleVisible = false,
            isSaveButtonVisible = true,
            saveButtonText = view.getActivity().resources.getString(R.string.save),
            saveButtonClick = DebouncedClickListener(1000L) {
                viewModel.saveSettings()
            },
            toolbarTitleGravity = Gravity.START,
            isSwipeEnabled = false
        )

        // Configure profile information
        configureProfileSection()
        
        // Configure password section
        configurePasswordSection()
        
        // Configure email section
        configureEmailSection()
        
        // Configure logout and delete sections
        configureLogoutAndDeleteSection()
        
        // Configure language section
        configureLanguageSection()
        
        // Configure DKT mode (disable some features)
        configureDktMode()
        
        // Set initial language
        configureInitialLanguage()
    }

    /**
     * Starts a camera capture for a new avatar; the capture entry of the avatar dialog calls it.
     */
    override fun onBackPressed() {
        val activity = view.getActivity()
        // Without the camera permission this call only asks for it, using request code 172, and
        // starts no capture.
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.CAMERA),
                172
            )
        } else {
            // resolveActivity returns null when no installed app can take a picture, and then
            // nothing happens.
            Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
                // Ensure that there's a camera activity to handle the intent
                takePictureIntent.resolveActivity(activity.packageManager)?.also {
                    // Create the File where the photo should go
                    val photoFile: File? = try {
                        // createTempFile adds its own unique part after this timestamp prefix, so
                        // two captures in the same second still get distinct files.
                        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                        val storageDir =
                            activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                        // The capture goes to the app's external Pictures directory, which
                        // onDestroy empties and which onImageSelected searches when a URI has no
                        // resolvable path.
                        File.createTempFile(
                            "JPEG_${timestamp}_",
                            ".jpg",
                            storageDir
                        )
                    } catch (ex: IOException) {
                        // Error occurred while creating the File
                        ex.printStackTrace()
                        null
                    }

                    // A null file after an IOException ends the capture attempt without any
                    // message to the user.
                    photoFile?.also { file ->
                        val imageUri = FileProvider.getUriForFile(
                            activity,
                            "com.belriria.classroom.fileprovider",
                            file
                        )
                        // With EXTRA_OUTPUT the camera writes the full image to this URI instead
                        // of returning it in the result, so the URI is kept in PendingUriHolder
                        // for whoever handles the 172 result.
                        PendingUriHolder.pendingUri = imageUri
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                        ActivityCompat.startActivityForResult(activity, takePictureIntent, 172, null)
                    }
                }
            }
        }
    }

    /**
     * Deletes every file in the app's external Pictures directory, where onBackPressed writes
     * captures; a null directory, as when external storage is unavailable, skips the loop.
     */
    override fun onDestroy() {
        Utils.hideKeyboard(view.getActivity())

        // Remove the temporary photos taken for the avatar
        val picturesDir =
            view.getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        picturesDir?.listFiles()?.forEach {
            if (it.exists()) {
                it.delete()
            }
        }
    }

    override fun onStop() {
        // BaseFragment runs this when the screen is destroyed (onDestroy runs on every pause, as for the camera):
        // pending requests are cleared with the screen, so their callbacks no longer touch the view.
        viewModel.disposables.clear()
        Log.d("tag","LGOMAG EVENT")
        EventBus.postIfNeeded(ProfileSettingsClosedEvent())
    }

    override fun render(data: ProfileSettingsViewState) {
    }

    /**
     * Receives the avatar image and, in order, resolves a file, decodes it, undoes the EXIF
     * rotation, crops a centered square, blurs it, resizes it to 500 px, writes a PNG, shows it
     * and uploads it. The logout button is made visible first and the delete button at the end, so
     * a null URI only changes those two.
     */
    override fun onImageSelected(uri: Uri?) {
        view.setLogoutVisible(true)
        if (uri != null) {
            val context = view.getActivity()
            val file: File? = try {
                // Only an exception from Utils.getPath leads to the Pictures fallback; a path to a
                // missing file goes on to the exists check below.
                val filePath: String = Utils.getPath(context, uri)
                File(filePath)
            } catch (e: Exception) {
                // If the path cannot be resolved, this falls back to the file of the same name in
                // the app's Pictures directory, where camera captures are written.
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.listFiles()
                    ?.firstOrNull { it.name == uri.lastPathSegment }
            }

            // A null file, with no path and no name match in Pictures, ends here without a
            // message.
            if (file != null) {
                if (!file.exists()) {
                    Toast.makeText(view.getActivity(), view.getActivity().getString(R.string.image_is_not_valid), Toast.LENGTH_SHORT)
                        .show()
                } else {
                    val activity = view.getActivity()
                    val renderScript = RenderScript.create(activity)
                    val inputStream = activity.contentResolver.openInputStream(Uri.fromFile(file))
                    // decodeStream returns null for data that is not an image; this early return
                    // still closes the stream, releases RenderScript and shows the delete button,
                    // as the normal path does at its end.
                    var bitmap: Bitmap = BitmapFactory.decodeStream(inputStream) ?: run {
                        inputStream?.close()
                        renderScript.destroy()
                        Toast.makeText(activity, activity.getString(R.string.image_is_not_valid), Toast.LENGTH_SHORT)
                            .show()
                        view.setDeleteVisible(true)
                        return
                    }
                    inputStream?.close()

                    // Undo the rotation stored in the EXIF data
                    when (ExifInterface(file.absolutePath).getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED
                    )) {
                        // Only the three plain rotations are undone; mirrored orientations,
                        // ORIENTATION_NORMAL and the undefined default leave the bitmap as
                        // decoded.
                        ExifInterface.ORIENTATION_ROTATE_180 -> bitmap = TransformationUtils.rotateImage(bitmap, 180)
                        ExifInterface.ORIENTATION_ROTATE_90 -> bitmap = TransformationUtils.rotateImage(bitmap, 90)
                        ExifInterface.ORIENTATION_ROTATE_270 -> bitmap = TransformationUtils.rotateImage(bitmap, 270)
                    }

                    // Cut the centered square out of the image
                    val squareBitmap: Bitmap = if (bitmap.width >= bitmap.height) {
                        // Landscape or square: the full height is kept and x centers it, e.g.
                        // 4000×3000 gives x = 2000 − 1500 = 500 and a 3000×3000 square.
                        Bitmap.createBitmap(bitmap, bitmap.width / 2 - bitmap.height / 2, 0, bitmap.height, bitmap.height)
                    } else {
                        // Portrait: the full width is kept and y centers it, e.g. 3000×4000 gives
                        // y = 2000 − 1500 = 500.
                        Bitmap.createBitmap(bitmap, 0, bitmap.height / 2 - bitmap.width / 2, bitmap.width, bitmap.width)
                    }

                    // Blur slightly before scaling down to 500 px wide to avoid aliasing
                    val config = squareBitmap.config
                    val width = squareBitmap.width
                    val height = squareBitmap.height
                    val dstWidth = 500
                    // The input is square, so width/height is 1 and dstHeight is 500 as well; the
                    // formula keeps the aspect ratio for any shape.
                    val dstHeight = (dstWidth.toFloat() / (width.toFloat() / height)).toInt()
                    // The radius grows with the downscale factor and is clamped to the (0, 25]
                    // range that ScriptIntrinsicBlur accepts: a 3000 px square gives
                    // 3000/500/π·2.5 − 1.5 ≈ 3.27, while a 500 px square gives a negative value
                    // and falls to 0.0001.
                    val radius = Math.min(
                        25.0f,
                        Math.max(0.0001f, width.toFloat() / dstWidth.toFloat() / Math.PI.toFloat() * 2.5f - 1.5f)
                    )

                    // The blur writes into tmpFiltered, which then serves as the resize input, so
                    // only tmpIn and the blur script are released after it.
                    val tmpIn = Allocation.createFromBitmap(renderScript, squareBitmap)
                    val tmpFiltered = Allocation.createTyped(renderScript, tmpIn.type)
                    val blur = ScriptIntrinsicBlur.create(renderScript, tmpIn.element)
                    blur.setRadius(radius)
                    blur.setInput(tmpIn)
                    blur.forEach(tmpFiltered)
                    tmpIn.destroy()
                    blur.destroy()

                    // The output bitmap takes the square's config, so its pixel format matches the
                    // element of tmpFiltered that copyTo fills.
                    val scaledBitmap = Bitmap.createBitmap(dstWidth, dstHeight, config)
                    val type = Type.createXY(renderScript, tmpFiltered.element, dstWidth, dstHeight)
                    val tmpOut = Allocation.createTyped(renderScript, type)
                    val resize = ScriptIntrinsicResize.create(renderScript)
                    resize.setInput(tmpFiltered)
                    // Bicubic resampling of the already blurred pixels into the 500×500
                    // allocation.
                    resize.forEach_bicubic(tmpOut)
                    tmpOut.copyTo(scaledBitmap)
                    tmpFiltered.destroy()
                    tmpOut.destroy()
                    resize.destroy()
                    // Every RenderScript object is destroyed once the scaled pixels are copied
                    // out; the context is created per image and not reused.
                    renderScript.destroy()

                    // Written to the default temporary directory, not the Pictures directory that
                    // onDestroy empties; PNG is lossless, so the quality value of 100 has no
                    // effect.
                    val outputFile: File? = File.createTempFile("profile_image_", ".png").also { tempFile ->
                        val outputStream = FileOutputStream(tempFile)
                        scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        outputStream.flush()
                        outputStream.close()
                    }

                    // The local file is shown at once, before the upload completes.
                    view.showInfoMessage(outputFile?.absolutePath, R.drawable.ic_default_profile_image)

                    if (outputFile != null) {
                        // A successful upload replaces user with the returned User, so later reads
                        // of user (email, image URL) use the server's copy.
                        val onResultCallback = Consumer<User> { uploadedUser ->
                            user = uploadedUser
                        }
                        val userController = viewModel.userController
                        val api = ApiClient.getClient(userController.getAuthToken()).create(UserApi::class.java)
                        // filePart stays null if the PNG no longer exists, and uploadProfileImage
                        // then receives null.
                        var filePart: MultipartBody.Part? = null
                        if (outputFile.exists()) {
                            // The image goes under the form field "file" with the temp file's
                            // name.
                            val requestBody = RequestBody.create(MediaType.parse("image/*"), outputFile)
                            filePart = MultipartBody.Part.createFormData("file", outputFile.name, requestBody)
                        }
                        // subscribeOn is applied twice; in RxJava the one nearest the source
                        // decides, and both are io here.
                        val upload = api.uploadProfileImage(filePart).subscribeOn(Schedulers.io())
                        val disposable = upload.subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ uploadedUser ->
                                onResultCallback.accept(uploadedUser)
                            }, { error ->
                                viewModel.errorLiveData.value = error
                            })
                        // Added to the view model's disposables so that onStop's clear cancels an
                        // upload still running when the screen closes.
                        viewModel.addDisposable(disposable)
                    }
                }
            }
        }

        view.setDeleteVisible(true)
    }

    /**
     * Opens the gallery picker with request code 171; it is the pick entry of the avatar dialog.
     */
    override fun onSaveClicked() {
        val photoPickerIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        ActivityCompat.startActivityForResult(view.getActivity(), photoPickerIntent, 171, null)
    }

    /**
     * Fills the header, the weak-password watcher and the email from user; every call accepts null
     * when no user was restored.
     */
    private fun configureProfileSection() {
        view.showInfoMessage(user?.profileImageUrl, R.drawable.ic_default_profile_image)
        view.setTitle(user?.fullName)
        view.setPasswordStrength(DebouncedTextWatcher(textWatcherCallback = {
            view.showWeakPasswordWarningMessage(it)
        }))
        view.setEmailText(user?.email)
    }
    
    private fun configurePasswordSection() {
        view.showPasswordRequirements(DebouncedTextWatcher(textWatcherCallback = {
            view.showWeakPasswordWarningMessage(it)
        }))

        val isVisible: Boolean = user?.email?.isNotEmpty() ?: false
        view.showActionButton(
            title = view.getActivity().resources.getString(R.string.change_password),
            titleColor = R.color.colorBlue,
            onClick = {
                if (user?.email.isNullOrEmpty()) {
                    showErrorDialog()
                } else {
                    // Any open dialog is dismissed first, because avatarDialog is overwritten next
                    // and the old dialog could no longer be closed through it.
                    avatarDialog?.dialog?.dismiss()
                    avatarDialog = BaseDialog(
                        view.getActivity(),
                        DialogConfig.Builder().apply {
                            title = view.getActivity().resources.getString(R.string.change_password)
                            titleTextAppearance = R.style.RobotoBold20BlackGray
                            // Building the inputs here creates new InputWithError views and stores
                            // them in the fields, so each dialog works with its own inputs.
                            viewList = listOf(createNewPasswordInput(), createConfirmPasswordInput())
                            usePositiveNegativeButtons = true
                            positiveButtonAction = View.OnClickListener {
                                // updatePassword sends nothing when the texts differ or the first
                                // one is null; the dialog closes either way.
                                viewModel.updatePassword(newPasswordInput?.getText(), confirmPasswordInput?.getText())

                                avatarDialog?.dialog?.dismiss()
                            }
                            positiveButtonText = view.getActivity().resources.getString(R.string.save)
                        }.build()
                    )
                    avatarDialog?.dialog?.show()
                }
            },
            isEnabled = true
        )
    }
    
    /**
     * Binds the view's back click to the activity's onBackPressed, not to this presenter's
     * camera-starting onBackPressed.
     */
    private fun configureEmailSection() {
        view.setOnBackClickListener {
            view.getActivity().onBackPressed()
        }
    }
    
    /**
     * Both actions are the private view model extensions below, which run through this presenter.
     */
    private fun configureLogoutAndDeleteSection() {
        view.setOnLogoutClickListener {
            viewModel.logout()
        }
        view.setOnDeleteAccountClickListener {
            viewModel.deleteAccount()
        }
    }
    
    /**
     * Besides language, binds the change-avatar button, save, delete-image and the language
     * picker, and sets the visibility of the logout button from the image URL.
     */
    private fun configureLanguageSection() {
        view.showLanguageOptions(
            ButtonBuilder(
                title = view.getActivity().resources.getString(R.string.change_avatar),
                onClick = {
                    showAvatarDialog()
                },
                buttonStyle = ButtonStyle.WHITE,
                isVisible = true,
            )
        )
        
        view.setOnSaveClickListener {
            viewModel.saveSettings()
        }
        
        view.setOnDeleteClickListener {
            viewModel.deleteProfileImage()
        }

        // The picker changes only language in viewState, through copy, so the other fields keep
        // their values; a null viewState value stays null.
        view.showLanguagePicker(user?.settings?.language) { language ->
            viewModel.viewState.value = viewModel.viewState.value?.copy(language = language)
        }

        // Only a custom uploaded picture can be removed, not the default ones
        val profileImageUrl = user?.profileImageUrl
        // A null URL leaves the visibility unchanged; a URL containing either marker counts as a
        // default picture and hides the button.
        if (profileImageUrl != null) {
            if (!profileImageUrl.contains("classroom_default.png") &&
                !profileImageUrl.contains("static-assets.example/static_files/")
            ) {
                view.setLogoutVisible(true)
            } else {
                view.setLogoutVisible(false)
            }
        }
    }
    
    /**
     * Language.from receives the stored setting, which may be null; both assignments need an
     * existing viewState value, otherwise nothing is set.
     */
    private fun configureInitialLanguage() {
        val language = Language.from(user?.settings?.language)
        viewModel.viewState.value = viewModel.viewState.value?.copy(language = language)
        // The stored language is also the initial one, which saving compares the picked language with.
        viewModel.viewState.value = viewModel.viewState.value?.let { ProfileSettingsViewState.copy(it, false, null, null, language, 7) }
    }
    
    /**
     * Each call re-reads the logged-in user through isDktMember; for a DKT member the password,
     * progress, email, language and save controls are all turned off, for anyone else all on.
     */
    private fun configureDktMode() {
        view.setPasswordVisible(!isDktMember())

        view.setProgressVisible(!isDktMember())

        view.setEmailEnabled(!isDktMember())

        view.setLanguageEnabled(!isDktMember())

        view.setSaveEnabled(!isDktMember())
    }

    override fun getView(): BaseView {
        return view
    }

    override fun getViewModel(): BaseViewModel<ProfileSettingsViewState> {
        return viewModel
    }

    /**
     * False when no user is logged in.
     */
    fun isDktMember(): Boolean {
        val currentUser = getLoggedInUser()
        return currentUser?.isDktMember ?: false
    }

    /**
     * Creates the input and stores it in newPasswordInput before configuring it; the field was
     * just set, so the return gives this same input.
     */
    private fun createNewPasswordInput(): View {
        InputWithError(view.getActivity()).also { newPasswordInput = it }.configure(
            hint = view.getActivity().resources.getString(R.string.password_visible_hint),
            floatingHint = view.getActivity().resources.getString(R.string.new_password),
            isPasswordField = true,
            errorTextAppearance = R.style.RobotoMedium12Red
        )
        newPasswordInput?.translationY = -view.getActivity().resources.getDimension(R.dimen._4sdp)
        // The text and focus callbacks of both inputs pass the current texts of both, so the Save
        // state follows whichever field changed.
        newPasswordInput?.setTextWatcherCallback {
            viewModel.compareAndSetButtonState(
                newPasswordInput?.getText(),
                confirmPasswordInput?.getText()
            )
        }
        newPasswordInput?.setFocusCallback {
            viewModel.compareAndSetButtonState(
                newPasswordInput?.getText(),
                confirmPasswordInput?.getText()
            )
        }
        return newPasswordInput ?: InputWithError(view.getActivity())
    }

    private fun createConfirmPasswordInput(): View {
        InputWithError(view.getActivity()).also { confirmPasswordInput = it }.configure(
            hint = view.getActivity().resources.getString(R.string.password_visible_hint_confirm),
            floatingHint = view.getActivity().resources.getString(R.string.confirm_new_password),
            isPasswordField = true,
            errorTextAppearance = R.style.RobotoMedium12Red
        )
        confirmPasswordInput?.translationY = -view.getActivity().resources.getDimension(R.dimen._8sdp)
        confirmPasswordInput?.setTextWatcherCallback {
            viewModel.compareAndSetButtonState(
                newPasswordInput?.getText(),
                confirmPasswordInput?.getText()
            )
        }
        confirmPasswordInput?.setFocusCallback {
            viewModel.compareAndSetButtonState(
                newPasswordInput?.getText(),
                confirmPasswordInput?.getText()
            )
        }
        return confirmPasswordInput ?: InputWithError(view.getActivity())
    }

    /**
     * Replaces any open dialog with an error saying an email is needed; its OK button dismisses it
     * through avatarDialog. handleApiError also opens it.
     */
    private fun showErrorDialog() {
        avatarDialog?.dialog?.dismiss()

        val data = DialogConfig.Builder().apply {
            title = view.getActivity().resources.getString(R.string.error)
            titleTextAppearance = R.style.RobotoBold20BlackGray
            message = view.getActivity().resources.getString(R.string.need_email_for_change_password)
            useCloseIcon = false
            usePositiveNegativeButtons = true
            positiveButtonAction = View.OnClickListener {
                avatarDialog?.dialog?.dismiss()
            }
            positiveButtonText = view.getActivity().resources.getString(R.string.okay)
        }

        avatarDialog = BaseDialog(
            view.getActivity(),
            data.build()
        )
        avatarDialog?.dialog?.show()
    }

    /**
     * Each entry dismisses the dialog before starting a capture (onBackPressed) or a gallery pick
     * (onSaveClicked).
     */
    private fun showAvatarDialog() {
        avatarDialog = BaseDialog(
            view.getActivity(),
            DialogConfig.Builder().apply {
                title = view.getActivity().resources.getString(R.string.select_avatar)
                titleTextAppearance = R.style.RobotoMedium20BlackGray
                useCloseIcon = true
                viewList = listOf(
                    TextView(view.getActivity()).apply {
                        text = view.getActivity().resources.getString(R.string.capture_photo)
                        TextViewCompat.setTextAppearance(this, R.style.RobotoBold16MiddleGray)
                        setOnClickListener {
                            avatarDialog?.dialog?.dismiss()
                            onBackPressed()
                        }
                    },
                    TextView(view.getActivity()).apply {
                        text = view.getActivity().resources.getString(R.string.pick_image)
                        TextViewCompat.setTextAppearance(this, R.style.RobotoBold16MiddleGray)
                        setOnClickListener {
                            avatarDialog?.dialog?.dismiss()
                            onSaveClicked()
                        }
                    }
                )
            }.build(),
        )
        avatarDialog?.dialog?.show()
    }

    /**
     * isDktMember, and through it configureDktMode and isManagedUser, reads the user only through
     * this method.
     */
    fun getLoggedInUser(): User? = getCurrentUser()

    // A managed (DKT) user cannot change name or email here.
    fun isManagedUser(): Boolean = isDktMember()

    // The view model actions of this screen. They run through the helpers, which report back to
    // this presenter's view.
    private fun ProfileSettingsViewModel.saveSettings() {
        SaveProfileLambda(this@ProfileSettingsPresenter).invoke(Unit)
    }

    private fun ProfileSettingsViewModel.deleteProfileImage() {
        // Removing the profile image goes through DeleteAccountClickListener2, called with a null
        // view.
        DeleteAccountClickListener2(this@ProfileSettingsPresenter).onClick(null)
    }

    // Push token and sessions end, then the app starts again at the splash screen.
    private fun ProfileSettingsViewModel.logout() {
        userRepository.logout()
        // signOut clears the saved token in the database, which Room does not allow on the main
        // thread.
        val presenter = this@ProfileSettingsPresenter
        // The redirect runs only after signOut completes; a failure only prints the stack trace
        // and leaves the user on this screen.
        addDisposable(
            Completable.fromAction { userRepository.signOut() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ LogoutRedirectRunnable(DeleteResultConsumer<Any>(presenter)).run() }, { it.printStackTrace() })
        )
    }

    // The device's push token is removed first (PushTokenConsumer), then the account; the result restarts the app or
    // shows a toast (DeleteResultConsumer).
    private fun ProfileSettingsViewModel.deleteAccount() {
        // If reading the device fails, the error goes to PrintErrorConsumer and PushTokenConsumer,
        // which holds the deletion step, never runs.
        addDisposable(
            deviceDao.get()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PushTokenConsumer<Any>(this, DeleteResultConsumer<Any>(this@ProfileSettingsPresenter)), PrintErrorConsumer.INSTANCE)
        )
    }

    // Validates the new password, compares it with the confirmation and enables Save only for a
    // valid, matching pair.
    private fun ProfileSettingsViewModel.compareAndSetButtonState(newPassword: String?, confirmPassword: String?) {
        // The helpers receive the texts and are each invoked with false before the check below;
        // the Save state itself is computed here.
        val presenter = this@ProfileSettingsPresenter
        PasswordInputListener(presenter).invoke(newPassword)
        SetConfirmPasswordLambda(presenter).invoke(confirmPassword)
        presenter.newPassword = newPassword
        PasswordValidationListener(presenter).invoke(false)
        PasswordMatchLambda(presenter).invoke(false)
        val isValid = PasswordValidator.validatePassword(newPassword) == PasswordValidationResult.PASSWORD_IS_CORRECT
        // E.g. a valid new password whose confirmation differs by one character leaves Save
        // disabled, and a password that fails validation disables it even when both texts match.
        avatarDialog?.setPositiveButtonState(isValid && newPassword == confirmPassword)
    }

    private fun ProfileSettingsViewModel.updatePassword(newPassword: String?, confirmPassword: String?) {
        // Checks again when the request is about to go out: a null new password or a mismatch
        // sends nothing.
        if (newPassword == null || newPassword != confirmPassword) {
            return
        }
        val api = ApiClient.getClient(userController.getClientWithToken()).create(UserApi::class.java)
        val presenter = this@ProfileSettingsPresenter
        val apiErrorConsumer = ApiErrorConsumer<ApiErrorResponse>(presenter)
        // Success goes to UserUpdateConsumer; an error goes to ErrorConsumer, which hands the
        // parsed body to ApiErrorConsumer and then sets errorLiveData.
        addDisposable(
            api.changePassword(ChangePasswordRequest(null, newPassword))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UserUpdateConsumer<User>(presenter), ErrorConsumer<Throwable>(this, Consumer { apiErrorConsumer.accept(it) }))
        )
    }

    /**
     * Static entry points that reach the private dialog methods from outside this class.
     */
    companion object {
        // An API error the inputs cannot show (no email address): the error dialog.
        @JvmStatic
        fun handleApiError(presenter: ProfileSettingsPresenter) = presenter.showErrorDialog()

        @JvmStatic
        fun showAvatarDialog(presenter: ProfileSettingsPresenter) = presenter.showAvatarDialog()
    }
}
