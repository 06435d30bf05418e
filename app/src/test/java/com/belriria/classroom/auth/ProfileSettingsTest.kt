package com.belriria.classroom.auth

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.BitmapDrawable
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.belriria.classroom.chat.PickedDocuments
import com.belriria.classroom.classrooms.findText
import com.belriria.classroom.classrooms.screen
import app.account.settings.ProfileSettingsPresenter
import app.profile.settings.view.ProfileSettingsFragment
import android.view.View
import android.view.ViewGroup
import android.widget.Spinner
import android.widget.TextView
import app.database.dao.TokenDao
import com.belriria.classroom.R
import com.belriria.classroom.model.language.Language
import com.belriria.classroom.view.custom.input.InputWithError
import com.belriria.classroom.splash.HomeActivity
import com.belriria.classroom.splash.SplashActivity
import com.belriria.classroom.profile.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import java.util.concurrent.Executors
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class ProfileSettingsTest : AuthTest() {

    private fun tokens() = KoinContextHandler.get().get<TokenDao>().let { dao ->
        Executors.newSingleThreadExecutor().submit<List<String>> { dao.getTokens().blockingGet().map { it.token } }.get()
    }

    /** The app's start with the teacher's session, then the dashboard's profile header: the profile settings. */
    private fun openProfileSettings(dashboard: Activity = storeTeacherSession().let { follow() }): Activity {
        assertTrue("the start did not open the dashboard but $dashboard", dashboard is DashboardActivity)
        dashboard.findViewById<View>(R.id.profileImage).findViewById<View>(R.id.circularImage).performClick()
        idleUntil { dashboard.findViewById<View>(R.id.logOutButton)?.isShown == true }
        assertTrue("the profile settings are not shown", dashboard.findViewById<View>(R.id.logOutButton)?.isShown == true)
        return dashboard
    }

    /** A new name is saved at the server, and the screen closes. */
    @Test
    fun savingTheProfileStoresTheNewName() {
        val dashboard = openProfileSettings()
        val key = tokens().single()
        input(dashboard, R.id.nameInput).setValue("Renamed Teacher")
        dashboard.findViewById<View>(R.id.saveButton).performClick()
        idleUntil { call("GET", "/api/users/me", key).getString("fullName") == "Renamed Teacher" }
        assertEquals("Renamed Teacher", call("GET", "/api/users/me", key).getString("fullName"))
        idleUntil { dashboard.findViewById<View>(R.id.logOutButton)?.isShown != true }
        assertTrue("the profile settings stay open", dashboard.findViewById<View>(R.id.logOutButton)?.isShown != true)
    }

    /** Logout ends the session (stored key gone) and restarts the app, which lands on the landing screen. */
    @Test
    fun logoutEndsTheSessionAndRestartsAtTheLandingScreen() {
        val dashboard = openProfileSettings()
        dashboard.findViewById<View>(R.id.logOutButton).performClick()
        val restart = nextStarted(dashboard)
        assertEquals(SplashActivity::class.java.name, restart?.component?.className)
        assertEquals(true, restart!!.getBooleanExtra("isLogoutOrDeleteAccount", false))
        assertEquals(emptyList<String>(), tokens())
        // The restarted splash opens the landing screen first thing (in onCreate, finishing itself).
        val splash = Robolectric.buildActivity(SplashActivity::class.java, restart).setup().get()
        assertEquals(HomeActivity::class.java.name, nextStarted(splash)?.component?.className)
    }

    /**
     * A new teacher of their own (these tests change or delete the account) signs in with email on the login screen,
     * which also registers this device, and opens the profile settings.
     */
    private fun openProfileSettingsAs(email: String): Activity {
        call("POST", "/api/users", body = """{"fullName":"Own Teacher","email":"$email","password":"secret12","provider":"email"}""")
        val login = openLoginFromLanding()
        input(login, R.id.emailInput).setValue(email)
        input(login, R.id.passwordInput).setValue("secret12")
        press(login.window.decorView, R.id.logInButton)
        return openProfileSettings(follow(nextStarted(login), DashboardActivity::class.java))
    }

    /** A newly picked language is saved at the server, and the app starts again (in that language). */
    @Test
    fun savingANewLanguageStoresItAndRestartsTheApp() {
        val dashboard = openProfileSettingsAs("language@example.com")
        val key = tokens().single()
        dashboard.findViewById<Spinner>(R.id.appLanguageDropdown).setSelection(Language.appLanguageList.indexOf(Language.HU))
        idle()
        dashboard.findViewById<View>(R.id.saveButton).performClick()
        assertEquals(SplashActivity::class.java.name, nextStarted(dashboard)?.component?.className)
        idleUntil { call("GET", "/api/users/me/settings", key).optString("language") == "hu" }
        assertEquals("hu", call("GET", "/api/users/me/settings", key).getString("language"))
    }

    /** Change password: the dialog's Save is off until both fields hold the same valid password; then it is set. */
    @Test
    fun changePasswordSetsTheNewPassword() {
        val dashboard = openProfileSettingsAs("password@example.com")
        assertTrue("the password field shows what is typed", hidesTyping(dashboard, R.id.passwordPlaceholderInput))
        input(dashboard, R.id.passwordPlaceholderInput).findViewById<View>(R.id.topEndTextButton).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        val fields = dialog.findViewById<ViewGroup>(R.id.viewContainer).let { c -> (0 until c.childCount).map { c.getChildAt(it) as InputWithError } }
        val save = dialog.findViewById<TextView>(R.id.positiveButton)
        fields[0].setValue("newpass1")
        fields[1].setValue("newpass2")
        idle(1000)
        assertTrue("Save is on for different passwords", !save.isEnabled)
        fields[1].setValue("newpass1")
        idle(1000)
        assertTrue("Save is off for matching passwords", save.isEnabled)
        save.performClick()
        val login = { call("POST", "/api/users/login", body = """{"email":"password@example.com","password":"newpass1"}""").optString("email") }
        idleUntil { login() == "password@example.com" }
        assertEquals("password@example.com", login())
    }

    /**
     * Delete account (the login registered this device): the device's push registration and then the
     * account are removed at the server, and the app restarts; its next start shows the landing (the deleted
     * account's key is refused).
     */
    @Test
    fun deleteAccountRemovesTheAccountAndRestartsTheApp() {
        val dashboard = openProfileSettingsAs("leaving@example.com")
        dashboard.findViewById<View>(R.id.deleteAccountButton).performClick()
        val restart = nextStarted(dashboard)
        assertEquals(SplashActivity::class.java.name, restart?.component?.className)
        assertEquals(true, restart!!.getBooleanExtra("isLogoutOrDeleteAccount", false))
        assertEquals("Wrong email or password", call("POST", "/api/users/login", body = """{"email":"leaving@example.com","password":"secret12"}""").optString("message"))
        landing()
    }

    /** Delete account on a session that stored no device (this install registered none): the account is still deleted. */
    @Test
    fun deleteAccountWithoutAStoredDeviceStillDeletesIt() {
        call("POST", "/api/users", body = """{"fullName":"Own Teacher","email":"nodevice@example.com","password":"secret12","provider":"email"}""")
        storeTeacherSession("nodevice@example.com", "secret12")
        val dashboard = openProfileSettings(follow())
        dashboard.findViewById<View>(R.id.deleteAccountButton).performClick()
        assertEquals(SplashActivity::class.java.name, nextStarted(dashboard)?.component?.className)
        assertEquals("Wrong email or password", call("POST", "/api/users/login", body = """{"email":"nodevice@example.com","password":"secret12"}""").optString("message"))
    }

    /** A custom profile picture can be removed: the server drops it and the remove control goes away. */
    @Test
    fun removingTheProfilePictureDropsItAtTheServer() {
        storeTeacherSession()
        val key = tokens().single()
        call("POST", "/api/users/me/uploadProfilePicture", key, body = "picture")
        val dashboard = openProfileSettings(follow())
        val remove = dashboard.findViewById<View>(R.id.removeAvatarButton)
        assertTrue("the remove control is not shown for a custom picture", remove.isShown)
        remove.performClick()
        idleUntil { !remove.isShown }
        assertEquals("", call("GET", "/api/users/me", key).getString("profileImageUrl"))
        assertTrue("the remove control stays", !remove.isShown)
    }

    /** Chooses [option] (capture_photo or pick_image) in the change-avatar dialog of the shown profile settings. */
    private fun chooseAvatarSource(dashboard: Activity, option: Int) {
        while (shadowOf(dashboard).nextStartedActivityForResult != null) continue // what opening the dashboard started
        press(dashboard.window.decorView, R.id.changeAvatarButton)
        findText(ShadowDialog.getLatestDialog().window!!.decorView, dashboard.getString(option))!!.performClick()
    }

    /**
     * Pick image opens the gallery, which returns the picture [name] (what [write] makes of the file, through the
     * test's document provider) with [resultCode].
     */
    private fun pickFromGallery(dashboard: Activity, name: String, resultCode: Int = Activity.RESULT_OK, write: (File) -> Unit) {
        chooseAvatarSource(dashboard, R.string.pick_image)
        val pick = shadowOf(dashboard).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        assertEquals(171, pick.requestCode)
        val file = File(dashboard.cacheDir, "picked/$name")
        file.parentFile!!.mkdirs()
        write(file)
        Robolectric.setupContentProvider(PickedDocuments::class.java, "test.documents")
        shadowOf(dashboard).receiveResult(pick.intent, resultCode, Intent().setData(Uri.parse("content://test.documents/$name")))
    }

    /** The seeded teacher's profile settings, after any picture of theirs is removed at the server; with their key. */
    private fun openWithoutPicture(): Pair<Activity, String> {
        storeTeacherSession()
        val key = tokens().single()
        call("DELETE", "/api/users/me/removeProfilePicture", key)
        return openProfileSettings(follow()) to key
    }

    /**
     * A picture of stripes across its longer side: red, blue, green, red (1/8, 3/8, 3/8 and 1/8 of it), so that its
     * centre square is half blue, half green and the red strips are cut away.
     */
    private fun stripes(width: Int, height: Int) = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB).apply {
        for (x in 0 until width) for (y in 0 until height) {
            setRGB(x, y, when (if (width >= height) x * 8 / width else y * 8 / height) { 0, 7 -> 0xff0000; 1, 2, 3 -> 0x0000ff; else -> 0x00ff00 })
        }
    }

    /** The colour [rgb] plainly is: red, green or blue (or "mixed"). */
    private fun hue(rgb: Int): String {
        val (r, g, b) = listOf(rgb shr 16 and 0xff, rgb shr 8 and 0xff, rgb and 0xff)
        return when {
            r > 180 && g < 90 && b < 90 -> "red"
            g > 180 && r < 90 && b < 90 -> "green"
            b > 180 && r < 90 && g < 90 -> "blue"
            else -> "mixed"
        }
    }

    /**
     * What an image of [width] x [height] looks like: the colours at its quarters' centres (top left, top right, bottom
     * left, bottom right), then whether red shows anywhere along its edges.
     */
    private fun look(width: Int, height: Int, pixel: (Int, Int) -> Int): List<String> {
        val edges = (0 until width).flatMap { listOf(pixel(it, 0), pixel(it, height - 1)) } +
            (0 until height).flatMap { listOf(pixel(0, it), pixel(width - 1, it)) }
        return listOf(1 to 1, 3 to 1, 1 to 3, 3 to 3).map { (i, j) -> hue(pixel(width * i / 4, height * j / 4)) } +
            (if (edges.any { hue(it) == "red" }) "red at the edge" else "no red at the edges")
    }

    /** The picture the server keeps for [key]'s user (once it has one): 500 x 500, as it looks. */
    private fun uploadedAvatar(key: String): List<String> {
        val url = { call("GET", "/api/users/me", key).getString("profileImageUrl") }
        idleUntil { url().isNotEmpty() }
        assertTrue("the server got no picture", url().isNotEmpty())
        val image = ImageIO.read(URL(url()))
        assertEquals(listOf(500, 500), listOf(image.width, image.height))
        return look(500, 500, image::getRGB)
    }

    /** The avatar the screen shows, once it is a picture (not the placeholder), as it looks. */
    private fun shownAvatar(dashboard: Activity): List<String> {
        val view = dashboard.findViewById<ImageView>(R.id.profileImage)
        idleUntil { view.drawable is BitmapDrawable }
        val bitmap = (view.drawable as BitmapDrawable).bitmap
        return look(bitmap.width, bitmap.height, bitmap::getPixel)
    }

    /**
     * Capture photo asks for the camera permission first; once granted, the camera app is asked for a photo into the
     * app's Pictures file. Its photo (turned a quarter, as its EXIF says) is set upright, cut to the centre square, made
     * 500 px and uploaded; the server keeps it and the screen shows it.
     */
    @Test
    fun cameraPhotoIsUploadedAsTheAvatar() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val camera = ComponentName("org.example.camera", "org.example.camera.CaptureActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val (dashboard, key) = openWithoutPicture()
        chooseAvatarSource(dashboard, R.string.capture_photo)
        val prompt = shadowOf(dashboard).lastRequestedPermission
        assertEquals(172, prompt.requestCode)
        assertEquals(listOf(Manifest.permission.CAMERA), prompt.requestedPermissions.toList())
        shadowOf(dashboard).nextStartedActivityForResult // the permission prompt
        assertNull("the camera started before the permission", shadowOf(dashboard).nextStartedActivityForResult)

        val capture = grantCameraForCapture(dashboard, "avatar_camera")
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // the camera writes its photo, sideways with an EXIF turn as phones do, and returns RESULT_OK without data
        val photo = File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.lastPathSegment!!)
        ImageIO.write(stripes(80, 60), "jpg", photo)
        ExifInterface(photo.absolutePath).apply { setAttribute(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_ROTATE_90.toString()) }.saveAttributes()
        shadowOf(dashboard).receiveResult(capture.intent, Activity.RESULT_OK, null)

        // upright, the stripes lie across: blue above, green below
        val upright = listOf("blue", "blue", "green", "green", "no red at the edges")
        assertEquals(upright, uploadedAvatar(key))
        assertEquals(upright, shownAvatar(dashboard))
    }

    /**
     * Pick image: the gallery's portrait picture is cut to its centre square, made 500 px and uploaded; the server keeps
     * it and the screen shows it.
     */
    @Test
    fun galleryPictureIsUploadedAsTheAvatar() {
        val (dashboard, key) = openWithoutPicture()
        pickFromGallery(dashboard, "portrait.png") { ImageIO.write(stripes(60, 80), "png", it) }

        val upright = listOf("blue", "blue", "green", "green", "no red at the edges")
        assertEquals(upright, uploadedAvatar(key))
        assertEquals(upright, shownAvatar(dashboard))
    }

    /** With the camera permission refused, the camera is not started. */
    @Test
    fun refusedCameraPermissionStartsNoCamera() {
        val (dashboard, _) = openWithoutPicture()
        chooseAvatarSource(dashboard, R.string.capture_photo)
        assertEquals(172, shadowOf(dashboard).lastRequestedPermission.requestCode)
        shadowOf(dashboard).nextStartedActivityForResult // the permission prompt
        dashboard.onRequestPermissionsResult(172, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertNull("a camera was started", shadowOf(dashboard).nextStartedActivityForResult)
    }

    /**
     * A gallery pick that is cancelled is let be; a picked picture whose file is gone, or a picked file that is no
     * picture, is refused with "image is not valid". None starts an upload.
     */
    @Test
    fun cancelledOrMissingPickUploadsNothing() {
        val (dashboard, key) = openWithoutPicture()
        val requests = ((screen(dashboard) as ProfileSettingsFragment).getPresenter() as ProfileSettingsPresenter).viewModel.disposables
        val started = requests.size()
        pickFromGallery(dashboard, "kept.png", Activity.RESULT_CANCELED) { ImageIO.write(stripes(60, 80), "png", it) }
        pickFromGallery(dashboard, "gone.png") { }
        idle()
        assertEquals(dashboard.getString(R.string.image_is_not_valid), ShadowToast.getTextOfLatestToast())
        assertEquals("the cancelled pick was taken", 1, ShadowToast.shownToastCount())
        pickFromGallery(dashboard, "notes.png") { it.writeText("not a picture") }
        idle()
        assertEquals(listOf(2, dashboard.getString(R.string.image_is_not_valid)), listOf(ShadowToast.shownToastCount(), ShadowToast.getTextOfLatestToast()))
        assertEquals("an upload was started", started, requests.size())
        assertEquals("", call("GET", "/api/users/me", key).getString("profileImageUrl"))
    }
}
