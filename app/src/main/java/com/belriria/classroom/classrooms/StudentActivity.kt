/*
 * Shows one classroom student in a two-page pager and drives three flows from it. onCreate reads
 * the extras into fields, sets up the toolbar, builds the options popup once and attaches the tabs
 * to the pager. A summary PDF is saved in steps: request 302 returns either a storage permission,
 * which restarts SummaryPdfClickListener, or a chosen file uri, which downloadSummaryPdf uses to
 * show a progress dialog and start the request. Results of screens opened from here with requests
 * 201 and 204 are passed up with setResult and finish, except a failed move, which stays here as a
 * red snackbar.
 */
package com.belriria.classroom.classrooms

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StyleRes
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.assignment.list2.AssignmentsFragment
import app.base.localization.BaseLocalizedActivity
import app.classroom.actions.ClassroomPagerAdapter
import app.classroom.actions.DismissClickListener
import app.classroom.actions.OpenMoveStudentClickListener
import app.classroom.actions.OpenPdfClickListener
import app.classroom.actions.RemoveStudentDialogClickListener
import app.classroom.actions.ShowDropdownClickListener
import app.classroom.actions.StudentDismissCallback
import app.classroom.actions.StudentShareCallback
import app.classroom.actions.StudentTabConfigurator
import app.classroom.actions.StudentTabListener
import app.classroom.actions.SummaryPdfClickListener
import app.data.repository.ClassroomRepository
import app.data.repository.SkillStatsRepository
import app.navigation.MenuItem
import app.network.api.StudentApi
import app.profile.interest.StudentProfileFragment
import app.resources.ids.ViewIds
import app.ui.dialog.BaseDialog
import app.ui.dialog.DialogConfig
import app.view.progress.ProgressBarView
import com.belriria.classroom.R
import com.belriria.classroom.view.custom.snackbar.BottomSnackBar
import com.belriria.classroom.view.custom.toolbar.CustomToolbar
import com.belriria.network.core.ApiClient
import com.belriria.network.entities.Classroom
import com.belriria.network.entities.ClassroomStudent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * One student of a classroom, as two tabs: the skills overview and the student's assignments. The
 * toolbar menu offers moving the student to another classroom, removing them and saving their
 * summary as a PDF. Extras: "classroom" and "classroomStudent".
 */
class StudentActivity : BaseLocalizedActivity() {

    /**
     * Set from the intent in onCreate; downloadSummaryPdf needs its id.
     */
    @JvmField
    var classroom: Classroom? = null
    @JvmField
    var classroomStudent: ClassroomStudent? = null
    /**
     * Rebuilt on each download, replacing any earlier dialog.
     */
    @JvmField
    var downloadDialog: BaseDialog? = null
    /**
     * The progress view placed inside downloadDialog; also rebuilt on each download.
     */
    @JvmField
    var progressDialog: ProgressBarView? = null
    /**
     * Built once in onCreate and dismissed in onDestroy.
     */
    @JvmField
    var optionsPopup: PopupWindow? = null
    /**
     * Set to the chosen file before the PDF request starts.
     */
    @JvmField
    var fileUri: Uri? = null
    /**
     * Its getClientWithToken() result builds the API client for the PDF request; resolved on first
     * use.
     */
    @JvmField
    val classroomServiceLazy: Lazy<SkillStatsRepository> = inject { parametersOf(this) }
    @JvmField
    val classroomListLazy: Lazy<ClassroomRepository> = inject { parametersOf(this) }

    /**
     * Set true when showSnackBar shows the bar; the failed-move snackbar's button sets it back to
     * false.
     */
    var isSnackBarShown = false
    private lateinit var pagerAdapter: ClassroomPagerAdapter
    private var viewCache: HashMap<Int, View?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student)

        // Read once here, so later code sees the same objects for the life of the screen.
        classroom = getIntentClassroom()
        classroomStudent = getIntentClassroomStudent()

        // Falls back to the ClassroomStudent's own name when there is no student or no full name.
        findCachedView<CustomToolbar>(ViewIds.toolbar)?.configureToolbar(
            title = classroomStudent?.student?.fullName ?: classroomStudent?.name,
            backIcon = false,
            backButtonEnable = true,
            startIconEnable = true,
            endIconEnable = true,
            endIconType = MenuItem.HAMBURGER,
            endIconClickListener = ShowDropdownClickListener(this),
            titleGravity = Gravity.START
        )
        createOptionsPopup()

        // The page order is fixed: position 0 is the profile and 1 the assignments, matching
        // setTabTitle.
        pagerAdapter = ClassroomPagerAdapter(
            supportFragmentManager, lifecycle, mutableListOf<Fragment>(StudentProfileFragment(), AssignmentsFragment())
        )
        findCachedView<ViewPager2>(ViewIds.viewpager)?.let {
            // Pages change only through the tabs; a limit of 2 keeps both pages alive when the
            // other tab is shown.
            it.isUserInputEnabled = false
            it.offscreenPageLimit = 2
            it.adapter = pagerAdapter
        }
        findCachedView<TabLayout>(ViewIds.tabContainer)?.addOnTabSelectedListener(StudentTabListener(this))
        // Must come after the adapter is set, since TabLayoutMediator.attach fails on a ViewPager2
        // with no adapter; the !! throws if the layout lacks either view.
        TabLayoutMediator(
            findCachedView<TabLayout>(ViewIds.tabContainer)!!, findCachedView<ViewPager2>(ViewIds.viewpager)!!,
            StudentTabConfigurator(this)
        ).attach()
    }

    fun getIntentClassroom(): Classroom? = intent?.getParcelableExtra("classroom")

    fun getIntentClassroomStudent(): ClassroomStudent? = intent?.getParcelableExtra("classroomStudent")

    /**
     * Each id is looked up once; a missing view is looked up again on the next call.
     */
    fun <T : View> findCachedView(@IdRes id: Int): T? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[id]
        if (view == null) {
            view = findViewById(id)
            cache[id] = view
        }
        // T is erased, so the cast does not check the view's type; a wrong type fails at the
        // caller.
        @Suppress("UNCHECKED_CAST")
        return view as? T
    }

    private fun createOptionsPopup() {
        // Inflated without a parent; the popup itself sizes the content to wrap it.
        val content = LayoutInflater.from(this).inflate(R.layout.student_options_popup, null, false)
        content.findViewById<TextView>(R.id.moveStudentOption)?.setOnClickListener(OpenMoveStudentClickListener(this))
        content.findViewById<TextView>(R.id.removeStudentOption)?.setOnClickListener(RemoveStudentDialogClickListener(this))
        content.findViewById<TextView>(R.id.summaryPdfOption)?.setOnClickListener(SummaryPdfClickListener(this))
        // Focusable, so while shown the popup takes key input such as back.
        optionsPopup = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
    }

    /**
     * 302 is both the storage permission request and the create-document picker, as in
     * SummaryPdfClickListener.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every requested permission must be granted; an empty result, as from a cancelled
        // request, does nothing. The listener is run again with a null view to carry on the
        // download.
        if (requestCode == 302 && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            SummaryPdfClickListener(this).onClick(null)
        }
    }

    /**
     * 302: the file chosen for the summary PDF. 201/301: a task was assigned from a tab, passed on
     * to the classroom screen. 204: the student was moved (303) or the move failed (305); the
     * classroom screen shows the message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            302 -> {
                // A cancelled picker or a result without a uri starts nothing.
                val uri = data?.data
                if (resultCode == RESULT_OK && uri != null) {
                    downloadSummaryPdf(uri)
                }
            }
            // Any other result code from request 201 is ignored and the screen stays open.
            201 -> if (resultCode == 301) {
                setResult(301)
                finish()
            }
            204 -> when (resultCode) {
                303 -> {
                    // The data Intent is passed on unchanged, so the caller receives the move's
                    // extras.
                    setResult(303, data)
                    finish()
                }
                305 -> {
                    // Without a message no snackbar is shown.
                    val message = data?.getStringExtra("moveMessage")
                    if (message != null) {
                        showSnackBar(this, message = message, messageRes = R.style.RobotoMedium14White,
                            buttonText = getString(R.string.okay), buttonRes = R.style.RobotoMedium14White,
                            onButtonClick = { isSnackBarShown = false }, colorRes = R.color.colorRed)
                    }
                }
            }
        }
    }

    private fun downloadSummaryPdf(uri: Uri) {
        // Without a classroom id or student id the method returns before any dialog is shown or
        // fileUri is set.
        val classroomId = classroom?.id ?: return
        val studentId = classroomStudent?.student?.id ?: return
        fileUri = uri

        progressDialog = ProgressBarView(this, null, 0).apply {
            setMessage(resources.getString(R.string.download_in_progress))
        }
        // The Open button starts disabled while the download runs; Cancel dismisses through
        // DismissClickListener.
        val config = DialogConfig.Builder(
            title = getString(R.string.download_summary_pdf),
            titleTextAppearance = R.style.RobotoMedium20BlackGray,
            useCloseIcon = false,
            usePositiveNegativeButtons = true,
            positiveButtonText = getString(R.string.open),
            positiveButtonAction = OpenPdfClickListener(this),
            positiveButtonIsEnable = false,
            negativeButtonText = getString(R.string.cancel),
            negativeButtonAction = DismissClickListener(this),
            viewList = listOf(progressDialog!!)
        ).build()
        downloadDialog = BaseDialog(this, config, false, 0)
        // The dialog is shown before the request is sent, so it is visible for the whole download.
        downloadDialog?.dialog?.show()

        // The request runs asynchronously; StudentShareCallback gets the label "summary", this
        // activity and the chosen uri.
        ApiClient.getClient(classroomServiceLazy.value.getClientWithToken())
            .create(StudentApi::class.java)
            .getStudentReportPdf(classroomId, studentId)
            .enqueue(StudentShareCallback("summary", this, uri))
    }

    override fun onDestroy() {
        disposables.clearDisposables()
        // A popup still showing when the activity is destroyed would leak its window.
        optionsPopup?.dismiss()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        @SuppressLint("ResourceAsColor")
        fun showSnackBar(
            activity: StudentActivity,
            title: String? = null,
            @StyleRes titleRes: Int? = null,
            message: String,
            @StyleRes messageRes: Int? = null,
            buttonText: String,
            @StyleRes buttonRes: Int? = null,
            onButtonClick: (() -> Unit)? = null,
            @ColorRes colorRes: Int? = null
        ) {
            // Without a snackbar view in the layout nothing is shown and isSnackBarShown is left
            // as it was.
            activity.findCachedView<BottomSnackBar>(ViewIds.bottomSnackBar)?.let {
                // The click callback goes before the colour here, in the order of BottomSnackBar's
                // own setContent.
                it.setContent(title, titleRes, message, messageRes, buttonText, buttonRes, onButtonClick, colorRes)
                it.show()
                activity.isSnackBarShown = true
            }
        }

        /**
         * Position 0 is the skills overview, 1 the student's assignments.
         */
        @JvmStatic
        fun setTabTitle(activity: StudentActivity, position: Int, tab: TextView?) {
            // Any position other than 0 or 1 clears the tab's text.
            tab?.text = when (position) {
                0 -> activity.getString(R.string.overview)
                1 -> activity.getString(R.string.assignments)
                else -> null
            }
        }

        /**
         * What happens once the summary PDF is saved (true) or could not be (false).
         */
        @JvmStatic
        fun createDismissCallback(activity: StudentActivity): StudentDismissCallback = StudentDismissCallback(activity)
    }
}
