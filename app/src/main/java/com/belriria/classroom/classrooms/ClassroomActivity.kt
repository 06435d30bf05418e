/*
 * Hosts one classroom's screen: a toolbar, a tab strip and a ViewPager2 with four pages (overview,
 * assignments, students, chat), plus a bottom snack bar and an unseen-messages banner. onCreate
 * and onNewIntent run the same setup. They read the token and classroom, load the classroom, wire
 * the chat page's handlers, set the chat SDK constants, and then build the pager, tabs and
 * toolbar. loadClassroom runs again on each resume. On the normal path it chains the classroom
 * fetch into ChatRoomUnseenFetcher and UnseenMessagesCallback and keeps that subscription in
 * disposables2 beside onStart's push listener, and onStop clears both. Picker and camera results
 * go to the chat page, and results from other screens show snack bar messages.
 */
package com.belriria.classroom.classrooms

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StyleRes
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.chat.constants.ChatConstants
import app.listener.OnCompleteListener
import app.listener.OnDismissListener
import app.media.uri.MediaUris
import app.data.repository.ClassroomRepository
import app.rx.DisposableManager
import app.eventbus.EventBus as RxBus
import app.resources.ids.ViewIds
import app.classroom.actions.ChatNotificationConsumer
import app.classroom.actions.ClassroomPagerAdapter
import app.classroom.actions.ClassroomSettingsClickListener
import app.classroom.actions.ClassroomTabListener
import app.classroom.actions.FileSourceDialogAction
import app.classroom.actions.InvalidFileToast
import app.classroom.actions.UnseenResetClickListener
import app.assignment.list2.AssignmentsFragment
import app.classroom.overview.ui.ClassroomOverviewFragment
import classroom.students.ClassroomStudentsFragment
import app.base.localization.BaseLocalizedActivity
import app.push.messaging.PushNotificationHolder
import app.ui.dialog.BaseDialog
import chat.ChatEmptyView
import app.navigation.MenuItem
import app.support.startup.StartupInitializer
import com.valvolor.chat.demo.chat.fragment.view.ChatFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.belriria.classroom.R
import com.belriria.classroom.view.custom.snackbar.BottomSnackBar
import com.belriria.classroom.view.custom.toolbar.CustomToolbar
import com.belriria.network.entities.Classroom
import com.belriria.network.entities.Token
import com.belriria.network.entities.User
import com.belriria.network.entities.chat.UnseenMessagesResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class ClassroomActivity : BaseLocalizedActivity() {

    /**
     * Replaced by the intent extra in onCreate and onNewIntent and by each successful fetch in the
     * two classroom callbacks; read by the toolbar, onStart and loadClassroom.
     */
    @JvmField
    var classroom: Classroom? = null
    var token: Token? = null
    lateinit var context: Context
    var messageInputClickHandler: OnDismissListener? = null
    var fileErrorListener: OnCompleteListener? = null
    /**
     * Koin injects the repository lazily with this activity as its parameter, so it is resolved on
     * first access, which is the token read in onCreate.
     */
    val controller: ClassroomRepository by inject { parametersOf(this) }
    /**
     * Null until ChatRoomUnseenFetcher's request first succeeds, then holds the latest response.
     */
    @JvmField
    var unseenMessages: UnseenMessagesResponse? = null
    private lateinit var pagerAdapter: ClassroomPagerAdapter
    private var tabListener: ClassroomTabListener? = null
    private var tabMediator: TabLayoutMediator? = null
    @JvmField
    var currentTabIndex = 0
    /**
     * Page positions; they must match the order in which getOrCreateFragments adds pages (overview
     * at 0, chat at 3), because setTabTitle, setupViewPager and the result handlers look pages up
     * by them.
     */
    var assignmentsTabIndex = 1
    var studentsTabIndex = 2
    @JvmField
    var messagesTabIndex = 3
    /**
     * Holds subscriptions that must end when the activity stops; onStart and loadClassroom add to
     * it and onStop clears it.
     */
    var disposables2 = DisposableManager()
    /**
     * Filled once by getOrCreateFragments and handed to every new pager adapter, so repeated
     * setupViewPager calls reuse the same page instances.
     */
    var fragments = mutableListOf<Fragment>()
    /**
     * Created on first lookup; an id whose view is missing is searched again on each call, because
     * getOrPut treats a stored null as absent.
     */
    private var viewCache: HashMap<Int, View?>? = null
    @JvmField
    var chatRepository: BaseDialog? = null

    @SuppressLint("CheckResult", "NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_classroom)

        // Read before loadClassroom and initChatSdk, since loadClassroom returns early without a
        // token key and initChatSdk derives the chat name from it.
        token = controller.token

        // A missing extra leaves classroom null, so loadClassroom does nothing and the toolbar
        // gets a null title.
        classroom = intent.getParcelableExtra("classroom")
        val user = intent.getParcelableExtra<User>("user")
        context = this



        loadClassroom()

        // Both handlers must exist before setupViewPager, which passes them to the chat page only
        // when messageInputClickHandler is non-null.
        messageInputClickHandler = FileSourceDialogAction(this)
        fileErrorListener = InvalidFileToast(this)

        initChatSdk()

        setupViewPager()
        setupTabLayout()
        updateToolbar()
        // Swiping is turned off, so pages change only through the tabs or code; the same
        // ViewPager2 keeps this setting across onNewIntent.
        findViewCached<ViewPager2>(ViewIds.viewpager)?.isUserInputEnabled = false

    }

    /**
     * The new intent replaces the activity's intent, so loadClassroom and onStart read startChat
     * from it.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)

        // Repeats onCreate's setup for the new intent; setupTabLayout detaches the previous
        // listener and mediator first, and setupViewPager reuses the existing fragment list.
        token = controller.token

        classroom = intent?.getParcelableExtra("classroom")
        val user = intent?.getParcelableExtra<User>("user")
        context = this

        loadClassroom()

        messageInputClickHandler = FileSourceDialogAction(this)
        fileErrorListener = InvalidFileToast(this)

        initChatSdk()

        setupViewPager()
        setupTabLayout()
        updateToolbar()
    }

    /**
     * Called again by both classroom callbacks, so the title follows the last fetched name; a new
     * settings click listener is attached each time.
     */
    fun updateToolbar() {
        val classroomName = classroom?.name
        findViewCached<CustomToolbar>(ViewIds.toolbar)?.configureToolbar(
            title = classroomName,
            showBackButton = false,
            showSubtitle = true,
            showMenuItem = true,
            menuItem = MenuItem.SETTINGS,
            menuItemClickListener = ClassroomSettingsClickListener(this),
            titleGravity = Gravity.START
        )
    }

    override fun onStart() {
        super.onStart()

        // While the activity is started, push notifications from the event bus reach
        // ChatNotificationConsumer on the main thread; onStop drops this subscription.
        disposables2.addDisposable(
            RxBus.listen(PushNotificationHolder::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ChatNotificationConsumer<PushNotificationHolder>(this))
        )

        intent?.let {
            // The activity's intent keeps this extra, so each start copies the chat room id into
            // ChatConstants.userName and selects the messages tab again.
            if (it.getBooleanExtra("startChat", false)) {
                classroom?.chatRoomId?.let {
                    ChatConstants.userName = it
                }
                findViewCached<TabLayout>(ViewIds.tabContainer)?.let {
                    it.selectTab(it.getTabAt(messagesTabIndex), true)
                }
            }
        }
    }

    override fun onResume() {
        // Runs on every resume, so coming back from another screen refetches the classroom; on
        // first launch this is a second load after the one in onCreate.
        loadClassroom()

        super.onResume()
    }

    override fun onStop() {
        // Ends the push listener and the stored unseen-count chain; onStart subscribes the
        // listener again and the next onResume reloads.
        disposables2.clearDisposables()

        super.onStop()
    }

    /**
     * Memoizes views by id for the activity's lifetime; the result is cast with as? to the type
     * the caller asks for.
     */
    fun <T : View?> findViewCached(@IdRes id: Int) =
        (viewCache ?: HashMap<Int, View?>().also {
            viewCache = it
        }).getOrPut(id) { findViewById<T>(id) } as? T

    /**
     * Builds a new adapter over the shared fragment list; the cast to ChatFragment throws if the
     * page at messagesTabIndex is another type.
     */
    private fun setupViewPager() {
        pagerAdapter = ClassroomPagerAdapter(
            supportFragmentManager, lifecycle, getOrCreateFragments()
        )

        if (messageInputClickHandler != null) {
            pagerAdapter.getFragment(messagesTabIndex).let {
                (it as ChatFragment).let { f ->
                    f.presenter.clickActionHandler = messageInputClickHandler!!
                    fileErrorListener?.let { listener ->
                        f.fileErrorListener = listener
                    }
                }
            }
        }
        // The limit equals the page count (4), so every page is kept once created and is not
        // destroyed while other tabs are shown.
        findViewCached<ViewPager2>(ViewIds.viewpager)?.offscreenPageLimit = getOrCreateFragments().size
        findViewCached<ViewPager2>(ViewIds.viewpager)?.adapter = pagerAdapter
    }

    @SuppressLint("CheckResult")
    private fun loadClassroom() {
        // Without both a token key and a classroom id, nothing is fetched.
        val key = token?.token ?: return
        val id = classroom?.id ?: return

        // When opened to start a chat, only the classroom itself is refreshed
        if (intent == null || intent.getBooleanExtra("startChat", false)) {
            // This path only updates the classroom and toolbar, with no unseen-count request, and
            // it prints errors instead of ignoring them.
            controller.getClassroomById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ClassroomRefreshCallback(key, this), PrintErrorConsumer.PRINT_ERRORS)

            return
        }
        // Normal path: the classroom is applied to the activity and toolbar on the main thread,
        // then flatMapped into the chat unseen-count request. The count reaches
        // UnseenMessagesCallback, and a failure in either request goes to IGNORE_ERRORS.
        controller.getClassroomById(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(ClassroomLoadedCallback(key, this))
            .flatMap(ChatRoomUnseenFetcher(key, this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UnseenMessagesCallback(key, this), IgnoreErrorConsumer.IGNORE_ERRORS)
            .also { disposables2.addDisposable(it) }
    }

    private fun setupTabLayout() {
        // Removing the previous listener and detaching the previous mediator first stops repeated
        // calls from onNewIntent from stacking handlers on the same TabLayout.
        tabListener?.let { findViewCached<TabLayout>(ViewIds.tabContainer)?.removeOnTabSelectedListener(it) }
        tabMediator?.detach()
        tabListener = ClassroomTabListener(this)
        findViewCached<TabLayout>(ViewIds.tabContainer)?.addOnTabSelectedListener(
            tabListener!!
        )
        // The mediator creates one custom_tab view per pager page and titles it through
        // setTabTitle, giving tab 0 the bold style; the !! require both views to be in the layout.
        TabLayoutMediator(
            findViewCached<TabLayout>(ViewIds.tabContainer)!!, findViewCached<ViewPager2>(ViewIds.viewpager)!!
        ) { tab, position ->
            tab.setCustomView(R.layout.custom_tab)
            val title = tab.customView?.findViewById<TextView>(R.id.tabTitle)
            setTabTitle(this, position, title)

            if (position == 0 && title != null) TextViewCompat.setTextAppearance(
                title, R.style.RobotoBold16)
        }.also { tabMediator = it }.attach()
    }

    private fun showUnseenCountClick(unseenCount: Int?) {
        findViewCached<ViewPager2>(ViewIds.viewpager)?.currentItem = messagesTabIndex
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Each of the three codes resumes the matching chat-page action only if
        // allPermissionsGranted holds; an empty result, from a cancelled request, counts as
        // denied.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // camera
        if (requestCode == 172 && allPermissionsGranted(grantResults)) {
            val c = pagerAdapter.getFragment(messagesTabIndex)
            // The as? cast turns a non-chat page at that index into a skipped call instead of a
            // crash.
            val f = c as? ChatFragment
            f?.launchCamera()
        }

        // gallery
        if (requestCode == 171 && allPermissionsGranted(grantResults)) {
            val c = pagerAdapter.getFragment(messagesTabIndex)
            val f = c as? ChatFragment
            f?.launchGalleryPicker()
        }

        // file picker
        if (requestCode == 301 && allPermissionsGranted(grantResults)) {
            val c = pagerAdapter.getFragment(messagesTabIndex)
            val f = c as? ChatFragment
            f?.launchFilePicker()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker and camera codes deliver URIs to the chat page, and codes 201, 202 and 204 turn
        // the returned result code into a green snack bar message.
        when (requestCode) {
            301 -> {
                if (resultCode == RESULT_OK) {
                    // Multi-select results arrive in clipData and a single pick in data; the list
                    // collects both when both are present.
                    val clip = data?.clipData
                    val list = mutableListOf<Uri>()
                    clip?.let {
                        for (i in 0 until it.itemCount) {
                            list.add(it.getItemAt(i).uri)
                        }
                    }
                    data?.data?.let {
                        list.add(it)
                    }


                    // The list reaches the chat page's preview even when it is empty.
                    pagerAdapter.getFragment(messagesTabIndex).let {
                        if (it is ChatFragment) {
                            it.presenter.updatePreview(list)
                        }
                    }
                }
            }
            // Unlike code 301, items with a null URI are skipped, and the list goes to every
            // ChatFragment the fragment manager holds, but only when it is non-empty.
            300 -> {
                if (resultCode == RESULT_OK) {
                    val clip = data?.clipData
                    val d = data?.data
                    val list = mutableListOf<Uri>()
                    clip?.let {
                        for (i in 0 until it.itemCount) {
                            if (it.getItemAt(i).uri != null) {
                                list.add(it.getItemAt(i).uri)
                            }
                        }
                    }
                    if (d != null)
                        list.add(d)

                    val fragments = supportFragmentManager.fragments
                    for (f in fragments) {
                        if (f is ChatFragment) {
                            if (list.isNotEmpty())
                                f.presenter.updateView(list)
                        }
                    }
                }
            }
            202 -> {
                when (resultCode) {
                    // assignment deleted
                    300 -> {
                        val snackBar = findViewCached<BottomSnackBar>(ViewIds.bottomSnackBar)

                        snackBar?.setContent(
                            title = null,
                            titleRes = null,
                            message = resources.getString(R.string.assignment_deleted),
                            messageRes = R.style.RobotoMedium14White,
                            buttonTitle = resources.getString(R.string.okay),
                            buttonRes = R.style.RobotoMedium14White,
                            backgroundRes = R.color.colorGreen
                        )

                        toggleSnackBar(true)
                    }
                    // task assigned
                    301 -> {
                        val snackBar = findViewCached<BottomSnackBar>(ViewIds.bottomSnackBar)

                        snackBar?.setContent(
                            title = null,
                            titleRes = null,
                            message = resources.getString(R.string.task_have_been_assigned),
                            messageRes = R.style.RobotoMedium14White,
                            buttonTitle = resources.getString(R.string.okay),
                            buttonRes = R.style.RobotoMedium14White,
                            backgroundRes = R.color.colorGreen
                        )

                        toggleSnackBar(true)
                    }
                }

                // refresh the assignments list if it is the selected tab
                val tabIndex =
                    findViewCached<TabLayout>(ViewIds.tabContainer)?.selectedTabPosition
                if (tabIndex != null) {
                    val idx = findViewCached<TabLayout>(ViewIds.tabContainer)?.getTabAt(tabIndex)

                    when(pagerAdapter.fragments[idx?.position ?: 0]){
                        is AssignmentsFragment -> {
                            (pagerAdapter.fragments[idx?.position ?: 0] as AssignmentsFragment).updateAssignmentsInRV()
                        }
                    }
                }
            }

            201 -> when(resultCode) {
                // task assigned
                301 -> {
                    val snackBar = findViewCached<BottomSnackBar>(ViewIds.bottomSnackBar)

                    snackBar?.setContent(
                        title = null,
                        titleRes = null,
                        message = resources.getString(R.string.task_have_been_assigned),
                        messageRes = R.style.RobotoMedium14White,
                        buttonTitle = resources.getString(R.string.okay),
                        buttonRes = R.style.RobotoMedium14White,
                        backgroundRes = R.color.colorGreen
                    )

                    toggleSnackBar(true)
                }
            }

            // Unlike the 201 and 202 messages, these snack bars get a button listener that hides
            // the bar; a missing moveMessage extra shows an empty message.
            204 -> when (resultCode) {
                // student moved
                303 -> {
                    val snackBar = findViewCached<BottomSnackBar>(ViewIds.bottomSnackBar)
                    val msg = data?.getStringExtra("moveMessage") ?: ""

                    snackBar?.setContent(
                        message = msg,
                        messageRes = R.style.RobotoMedium14White,
                        buttonTitle = getString(R.string.okay),
                        buttonRes = R.style.RobotoMedium14White,
                        backgroundRes = R.color.colorGreen,
                        onButtonClickListener = {
                            toggleSnackBar(false)
                        }

                    )

                    toggleSnackBar(true)
                }
                // students invited
                304 -> {
                    val snackBar = findViewCached<BottomSnackBar>(ViewIds.bottomSnackBar)

                    snackBar?.setContent(
                        message = resources.getString(R.string.invite_students_success),
                        messageRes = R.style.RobotoMedium14White,
                        buttonTitle = getString(R.string.okay),
                        buttonRes = R.style.RobotoMedium14White,
                        backgroundRes = R.color.colorGreen,
                        onButtonClickListener = { toggleSnackBar(false) }
                    )

                    toggleSnackBar(true)
                }
            }
            172 -> {
                // On success the chat page receives MediaUris.defaultUri as the captured image;
                // the returned Intent is not read.
                if (resultCode == RESULT_OK && resultCode == RESULT_OK) {

                    pagerAdapter.getFragment(messagesTabIndex).let {
                        if (it is ChatFragment) {
                            val uri = MediaUris.defaultUri
                            it.presenter.onCameraImagePicked(uri)
                        }
                    }
                }
            }
        }
    }

    /**
     * Creates the four pages once, in the order the tab index fields assume; later calls return
     * the same instances until onDestroy empties the list.
     */
    fun getOrCreateFragments(): List<Fragment> {
        if (fragments.isEmpty()) {
            fragments.add(ClassroomOverviewFragment())
            fragments.add(AssignmentsFragment())
            fragments.add(ClassroomStudentsFragment())
            fragments.add(ChatFragment())
        }

        return fragments
    }

    private fun toggleSnackBar(show: Boolean) {
        if (show) {
            findViewCached<BottomSnackBar>(ViewIds.bottomSnackBar)?.show()
        } else {
            findViewCached<BottomSnackBar>(ViewIds.bottomSnackBar)?.hide()
        }
    }

    @SuppressLint("CheckResult", "NotifyDataSetChanged")
    private fun initChatSdk() {
        StartupInitializer.init(application)

        ChatConstants.fileProviderAuthority = "com.belriria.classroom.fileprovider"
        ChatConstants.chatApiUrl = network.client.AppConfig.backendUrl("https://chat-api.classroom.example", false)
        ChatConstants.chatSocketUrl = network.client.AppConfig.backendUrl("https://chat-socket.classroom.example", true)
        ChatConstants.rootView = ChatEmptyView(this)
        // partnerName becomes tokenForChat when present, otherwise the main token, otherwise
        // empty. For example, with tokenForChat null and a token set, it is the main token. The
        // let's lambda returns Unit, so run executes only when tokenForChat is null.
        var userName = ""
        token?.tokenForChat?.let {
            userName = it.let { it }
        } ?: run {
            userName = token?.token ?: ""
        }
        ChatConstants.partnerName = userName
    }

    fun allPermissionsGranted(grantResults: IntArray): Boolean {
        // True only when at least one result exists and all are PERMISSION_GRANTED; the return
        // inside forEach exits the whole function at the first denial.
        if (grantResults.isEmpty()) return false
        grantResults.forEach { result ->
            if (result != PackageManager.PERMISSION_GRANTED) return false
        }
        return true
    }

    override fun onDestroy() {
        super.onDestroy()

        fragments.clear()
    }

    /**
     * The repository under the name the settings listener reads it by.
     */
    fun getClassroomController(): ClassroomRepository = controller

    companion object {
        /**
         * Java callers' static forms of the pager adapter and of the context property.
         */
        @JvmStatic
        fun getPagerAdapter(activity: ClassroomActivity): ClassroomPagerAdapter = activity.pagerAdapter

        @JvmStatic
        fun getActivityContext(activity: ClassroomActivity): Context = activity.context

        /**
         * showSnackBar as Java calls it: the mask's bits 0 and 1 stand for the title and its style
         * left at their defaults (null), which the arguments already are.
         */
        @JvmStatic
        fun showSnackBar(activity: ClassroomActivity, title: String?, @StyleRes titleRes: Int?, message: String, @StyleRes messageRes: Int?,
                         buttonText: String, @StyleRes buttonRes: Int?, @ColorRes colorRes: Int?, mask: Int) =
            activity.showSnackBar(title, titleRes, message, messageRes, buttonText, buttonRes, colorRes)

        @JvmStatic
        @SuppressLint("SetTextI18n")
        fun ClassroomActivity.showUnseenCount(unseenCount: Int?) {
            // Shows the banner only for a positive count; zero or null leaves it as it was,
            // because nothing here hides it. The click listener receives the count shown.
            if (unseenCount != null && unseenCount > 0) {
                findViewCached<TextView>(ViewIds.unseenMessagesText)?.text =
                    resources.getString(R.string.unseen_messages, unseenCount)
                findViewCached<FrameLayout>(ViewIds.unseenMessagesContainer)?.visibility =
                    View.VISIBLE
                findViewCached<FrameLayout>(ViewIds.unseenMessagesContainer)?.setOnClickListener(UnseenResetClickListener(this, unseenCount))
            }
        }

        @JvmStatic
        @SuppressLint("ResourceAsColor")
        fun ClassroomActivity.showSnackBar(
            title: String? = null,
            @StyleRes titleRes: Int? = null,
            message: String,
            @StyleRes messageRes: Int? = null,
            buttonText: String,
            @StyleRes buttonRes: Int? = null,
            @ColorRes colorRes: Int? = null,

        ) {
            findViewCached<BottomSnackBar>(ViewIds.bottomSnackBar)?.setContent(
                title = null, titleRes = null,
                message = message, messageRes = messageRes,
                buttonTitle = buttonText, buttonRes = buttonRes,
                backgroundRes = colorRes
            )

            toggleSnackBar(true)
        }

        @JvmStatic
        fun setTabTitle(activity: ClassroomActivity,position: Int, tab: TextView?) {
            tab?.apply {
                text = when {
                    position == 0 -> activity.getString(R.string.overview)
                    position == activity.assignmentsTabIndex -> activity.getString(R.string.assignments)
                    position == activity.studentsTabIndex -> activity.getString(R.string.students)
                    position == activity.messagesTabIndex -> activity.getString(R.string.messages)
                    else -> null
                }
            }
        }

    }

}
