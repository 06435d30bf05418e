/*
 * Feeds a RecyclerView with a mixed list of assignment cards, open and closed section headers,
 * empty-state rows, load-more footers and a loading placeholder. getItemViewType maps each
 * AssignmentListItem to an integer view type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it. isStudent decides whether assignments use teacher cards or student
 * cards. Loaded and total counts, has-more flags and last-refresh strings are mutable adapter
 * state that footers, headers and the student status logic read at bind time. updateData replaces
 * all of that state together and then redraws every row. User actions leave through the
 * constructor callbacks: details, favourite, new assignment, load more and refresh.
 */
package app.assignment.list2

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.legacy.widget.Space
import androidx.recyclerview.widget.RecyclerView
import app.dialog.button.ButtonBuilder
import app.dialog.button.ButtonStyle
import app.ui.assignment.AssignmentIconMapper
import app.ui.text.SpanHighlighter
import app.ui.text2.DateFormatter
import app.ui.text2.formatTimeAgo
import app.util.setTextStyle
import app.util.toggleVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.makeramen.roundedimageview.RoundedImageView
import com.belriria.classroom.R
import com.belriria.classroom.model.StringForSpan
import com.belriria.classroom.model.type.AssignmentType
import com.belriria.classroom.view.custom.IconWithDescription
import com.belriria.classroom.view.custom.ProgressBarWithDescription
import com.belriria.classroom.view.custom.button.CustomButton
import com.belriria.classroom.view.custom.progressbar.CompletionRateView
import com.belriria.classroom.view.custom.user.UsersPresenterView
import com.belriria.network.entities.Assignment
import com.belriria.network.entities.Lesson
import com.belriria.network.entities.assignment.AssignmentListItem
import com.belriria.network.entities.assignment.ClosedAssignmentsEmptyItem
import com.belriria.network.entities.assignment.ClosedAssignmentsFooter
import com.belriria.network.entities.assignment.ClosedAssignmentsHeader
import com.belriria.network.entities.assignment.OpenAssignmentsEmptyItem
import com.belriria.network.entities.assignment.OpenAssignmentsFooter
import com.belriria.network.entities.assignment.OpenAssignmentsHeader
import kotlin.math.roundToInt

/**
 * The four counts start from the constructor and are overwritten only by updateData. isStudent is
 * fixed for the adapter's lifetime, so every ordinary Assignment row in one adapter uses the same
 * layout. context is used for Glide loads and for most string lookups. onRefreshClick may be null;
 * in that case the refresh spans in the headers do nothing when tapped.
 */
class AssignmentListAdapter(
    dataSet: List<AssignmentListItem>,
    private var loadedOpenCount: Int,
    private var loadedClosedCount: Int,
    private var totalOpenCount: Int,
    private var totalClosedCount: Int,
    @JvmField
    val onAssignmentDetailsClick: (Assignment) -> Unit,
    private val context: Context,
    private val isStudent: Boolean,
    private val newAssignmentClickListener: View.OnClickListener,
    @JvmField
    val onFavoriteClick: (favoriteId: Lesson, toggleState: Boolean) -> Unit,
    private val onLoadMoreOpen: () -> Unit,
    private val onLoadMoreClosed: () -> Unit,
    private val onRefreshClick: ((headerType: AssignmentItemType) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the rows actually displayed. updateData replaces the whole list, and this class never
     * edits it in place.
     */
    private var items: List<AssignmentListItem> = dataSet
    /**
     * Public, and also set by updateData. FooterViewHolder reads it only when the loaded count has
     * not yet reached the total.
     */
    var hasMoreOpen: Boolean = false
    var hasMoreClosed: Boolean = false
    /**
     * Raw date strings handed to DateFormatter.parse when a header is bound. A null parse result
     * makes a shown header say it is up to date instead of showing the elapsed time.
     */
    private var lastOpenRefresh: String? = null
    private var lastClosedRefresh: String? = null
    /**
     * When false, a non-simple header hides its refresh line entirely.
     */
    private var showOpenRefresh: Boolean = false
    private var showClosedRefresh: Boolean = false
    /**
     * Public switches that only bindHeader reads, so a change shows once the header row is
     * rebound. When true, the header shows the refresh-error prompt instead of the last-refresh
     * status.
     */
    var isClosedSimpleHeader: Boolean = false
    var isOpenSimpleHeader: Boolean = false

    /**
     * View type ids that must stay distinct, because all three adapter callbacks branch on them.
     * Each pair of headers, empty rows and footers shares one holder class, and bind time tells
     * the pair apart again by type.
     */
    companion object {
        private const val ITEM_ASSIGNMENT = 2
        private const val ITEM_STUDENT_ASSIGNMENT = 3
        private const val ITEM_OPEN_ASSIGNMENTS_HEADER = 0
        private const val ITEM_CLOSED_ASSIGNMENTS_HEADER = 1
        private const val ITEM_OPEN_ASSIGNMENTS_EMPTY = 7
        private const val ITEM_CLOSED_ASSIGNMENTS_EMPTY = 8
        private const val ITEM_CLOSED_ASSIGNMENTS_FOOTER = 5
        private const val ITEM_OPEN_ASSIGNMENTS_FOOTER = 6
        /**
         * Also the fallback in onCreateViewHolder, so any unmatched view type gets the loading
         * layout.
         */
        private const val ITEM_LOADING = 4
    }

    /**
     * Counts every row, including headers, empty-state rows, footers and loading rows, not only
     * assignments.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Throws IllegalArgumentException for any AssignmentListItem subtype not listed here. A new
     * item type must therefore be added to this mapping before it can appear in the list.
     */
    override fun getItemViewType(position: Int): Int {
        return when (val item = items[position]) {
            is Assignment -> {
                // An Assignment whose id is exactly the LOADING_ITEM marker is drawn as the
                // loading placeholder rather than as a card.
                when (item.id) {
                    "LOADING_ITEM" -> ITEM_LOADING
                    else ->
                        when (isStudent) {
                            // Every real assignment in a given adapter gets the same layout. For
                            // example, with isStudent true no teacher cards are ever created.
                            true -> ITEM_STUDENT_ASSIGNMENT
                            else -> ITEM_ASSIGNMENT
                        }
                }
            }
            is OpenAssignmentsHeader -> ITEM_OPEN_ASSIGNMENTS_HEADER
            is ClosedAssignmentsHeader -> ITEM_CLOSED_ASSIGNMENTS_HEADER
            is OpenAssignmentsEmptyItem -> ITEM_OPEN_ASSIGNMENTS_EMPTY
            is ClosedAssignmentsEmptyItem -> ITEM_CLOSED_ASSIGNMENTS_EMPTY
            is OpenAssignmentsFooter -> ITEM_OPEN_ASSIGNMENTS_FOOTER
            is ClosedAssignmentsFooter -> ITEM_CLOSED_ASSIGNMENTS_FOOTER
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Each type inflates its layout with attachToRoot false. RecyclerView adds the view itself,
     * but the parent is still used to build the view's layout params.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_ASSIGNMENT -> {
                AssignmentViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_assignment,
                        parent,
                        false
                    )
                )
            }
            ITEM_STUDENT_ASSIGNMENT -> {
                StudentAssignmentViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_student_assignment,
                        parent,
                        false
                    )
                )
            }
            // Open and closed headers share one layout and holder. onBindViewHolder passes isOpen
            // to choose the title and the refresh behaviour.
            ITEM_OPEN_ASSIGNMENTS_HEADER, ITEM_CLOSED_ASSIGNMENTS_HEADER -> {
                SectionHeaderViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_section_header,
                        parent,
                        false
                    )
                )
            }
            // Both empty states share one layout. The texts and the button are set per section in
            // bindEmptyState.
            ITEM_OPEN_ASSIGNMENTS_EMPTY, ITEM_CLOSED_ASSIGNMENTS_EMPTY -> {
                EmptyStateViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.assignment_list_empty_view,
                        parent,
                        false
                    )
                )
            }
            // Both footers use the loading-footer layout. Which load-more callback fires is chosen
            // at bind time from the view type.
            ITEM_CLOSED_ASSIGNMENTS_FOOTER, ITEM_OPEN_ASSIGNMENTS_FOOTER -> {
                FooterViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_assignment_footer_loading,
                        parent,
                        false
                    )
                )
            }
            else -> {
                // Reached for ITEM_LOADING and for any other unmatched type.
                LoadingViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_assignment_loading,
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * Sets up a card's type icons. The views are nullable so the same method serves both card
     * layouts, whose ids differ. Visibility is always set before the images: bundles show all
     * three extra slots and spacers, and other types hide them and may re-show only the second.
     * This keeps a recycled view from carrying over extra slots from its previous row.
     */
    private fun bindIconBadges(
        assignment: Assignment,
        assignmentIcon: ImageView?,
        assignmentSecondIcon: ImageView?,
        assignmentSecondIconContainer: FrameLayout?,
        assignmentThirdIconContainer: FrameLayout?,
        assignmentFourthIconContainer: FrameLayout?,
        assignmentSecondIconStart: Space?,
        assignmentThirdIconStart: Space?,
        assignmentFourthIconStart: Space?,
    ) {
        // assignment.type is compared with the enum's raw value, so a null type counts as not a
        // bundle.
        val isBundle = assignment.type == AssignmentType.BUNDLE.value

        assignmentSecondIconStart?.toggleVisible(isBundle)
        assignmentThirdIconStart?.toggleVisible(isBundle)
        assignmentFourthIconStart?.toggleVisible(isBundle)

        assignmentSecondIconContainer?.toggleVisible(isBundle)
        assignmentThirdIconContainer?.toggleVisible(isBundle)
        assignmentFourthIconContainer?.toggleVisible(isBundle)

        // For a non-bundle, the main icon comes from AssignmentIconMapper, with a null type passed
        // as 0. A video badge may be added in the second slot.
        if (isBundle.not()) {
            val hasVideo = assignment.lesson?.hasVideo ?: false
            val iconResId = AssignmentIconMapper.Companion.getIconRes(assignment.type ?: 0, hasVideo)

            // The lesson's own type decides the video badge, not the assignment's type. Example: a
            // lesson of DAILY type with hasVideo true shows ic_video in slot two. The same lesson
            // with hasVideo null or false hides slot two and its spacer.
            val isDaily = AssignmentType.getByValue(assignment.lesson?.type ?: 0) == AssignmentType.DAILY
            val shouldShowVideoIcon = isDaily && assignment.lesson?.hasVideo == true

            if (shouldShowVideoIcon) {
                assignmentSecondIconStart?.toggleVisible(true)
                assignmentSecondIconContainer?.toggleVisible(true)
                assignmentSecondIcon?.setImageResource(R.drawable.ic_video)
            } else {
                assignmentSecondIconStart?.toggleVisible(false)
                assignmentSecondIconContainer?.toggleVisible(false)
            }

            assignmentIcon?.setImageResource(iconResId)
        } else {
            // A bundle uses fixed drawables for the first two slots. The third and fourth
            // containers were made visible above but get no image here.
            assignmentIcon?.setImageResource(R.drawable.ic_expression_learner)
            assignmentSecondIcon?.setImageResource(R.drawable.ic_video)
        }
    }

    /**
     * Shows the heart badge and its larger tap area for every type except the three listed, and
     * hides both otherwise. A null assignment type is not in the list, so that assignment gets the
     * badge.
     */
    private fun bindFavoriteBadge(
        assignment: Assignment,
        favContainer: FrameLayout?,
        favClickTrap: FrameLayout?,
        favIcon: ImageView
    ) {
        val excludedTypes = listOf(
            AssignmentType.BUNDLE.value,
            AssignmentType.EXPRESSION_EXERCISE.value,
            AssignmentType.EXERCISE.value
        )

        if (assignment.type !in excludedTypes) {
            favContainer?.visibility = View.VISIBLE
            favClickTrap?.visibility = View.VISIBLE

            // With no lesson, the icon is left unchanged, so a recycled row keeps the heart from
            // its previous binding.
            assignment.lesson?.let { lesson ->
                favIcon.setImageResource(
                    if (lesson.isFavourite == true) R.drawable.ic_heart_filled else R.drawable.ic_heart_outlined
                )
            }
            // A new listener is created on each bind. It holds this adapter, the icon view and the
            // current assignment, so a tap acts on the row currently shown.
            favClickTrap?.setOnClickListener(
                FavouriteClickListener(this, favIcon, assignment)
            )
        } else {
            favContainer?.visibility = View.GONE
            favClickTrap?.visibility = View.GONE
        }
    }


    /**
     * Dispatches on holder.itemViewType, which RecyclerView set from getItemViewType when the
     * holder was created. Each branch uses an as? cast, so a holder of an unexpected class is left
     * unbound rather than throwing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            ITEM_ASSIGNMENT -> {
                (holder as? AssignmentViewHolder)?.let { viewHolder ->
                    val item = items[position]
                    // This cast matches: ITEM_ASSIGNMENT is returned only for Assignment items,
                    // and the same position indexes the same list.
                    val assignment = item as Assignment
                    viewHolder.itemView.apply {
                        findViewById<RoundedImageView>(R.id.assignmentImage)?.let {
                            // Glide is bound to the adapter's context, not the view's, and caches
                            // on disk with DiskCacheStrategy.ALL. A null cover URL is still passed
                            // to load.
                            Glide.with(this@AssignmentListAdapter.context).load(assignment.lesson?.coverImageUrl)
                                .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(it)
                        }
                        findViewById<TextView>(R.id.assignmentTitle)?.text = assignment.title
                        // When subTitle is non-empty, the subtitle view shows breadcrumbTitle.
                        // When subTitle is null or empty, it shows the generated_task string.
                        if (assignment.subTitle.isNullOrEmpty().not()) {
                            findViewById<TextView>(R.id.assignmentSubTitle)?.text =
                                assignment.breadcrumbTitle
                        } else {
                            findViewById<TextView>(R.id.assignmentSubTitle)?.text =
                                resources.getString(R.string.generated_task)
                        }
                        // These are the teacher-card ids for the icon slots. The student branch
                        // looks up differently named ids for the same roles.
                        val assignmentIcon = findViewById<ImageView>(R.id.assignmentIcon)
                        val assignmentSecondIcon =
                            findViewById<ImageView>(R.id.assignmentSecondIcon)
                        val assignmentSecondIconContainer =
                            findViewById<FrameLayout>(R.id.assignmentSecondIconContainer)
                        val assignmentThirdIconContainer =
                            findViewById<FrameLayout>(R.id.assignmentThirdIconContainer)
                        val assignmentFourthIconContainer =
                            findViewById<FrameLayout>(R.id.assignmentFourthIconContainer)
                        val assignmentSecondIconStart =
                            findViewById<Space>(R.id.secondIconStart)
                        val assignmentThirdIconStart =
                            findViewById<Space>(R.id.thirdIconStart)
                        val assignmentFourthIconStart =
                            findViewById<Space>(R.id.fourthIconStart)

                        val favoriteContainer =
                            findViewById<FrameLayout>(R.id.favoriteBadgeIconContainer)
                        val favoriteClickTrap =
                            findViewById<FrameLayout>(R.id.favoriteIconClickTrap)
                        val favoriteIcon = findViewById<ImageView>(R.id.favoriteBadgeIcon)

                        bindIconBadges(
                            assignment,
                            assignmentIcon,
                            assignmentSecondIcon,
                            assignmentSecondIconContainer,
                            assignmentThirdIconContainer,
                            assignmentFourthIconContainer,
                            assignmentSecondIconStart,
                            assignmentThirdIconStart,
                            assignmentFourthIconStart,
                        )
                        // An assignment with a classroom id is shown with the whole-class badge,
                        // and the student avatars are hidden.
                        if (assignment.classroom != null && assignment.classroom?.id != null) {

                            findViewById<UsersPresenterView>(R.id.assignedStudentList)?.visibility =
                                View.GONE
                            findViewById<LinearLayout>(R.id.wholeClassBadge)?.visibility =
                                View.VISIBLE

                        } else {
                            // When students is null, neither view's visibility is touched, so a
                            // recycled row keeps whichever of the two was showing before. An empty
                            // list falls back to the whole-class badge.
                            val students = assignment.students
                            if (students != null) {
                                if (students.isNotEmpty()) {
                                    // The dimension is converted to whole pixels with roundToInt
                                    // before it is passed.
                                    findViewById<UsersPresenterView>(R.id.assignedStudentList)?.showStudents(
                                        students,
                                        6,
                                        this@AssignmentListAdapter.context.resources.getDimension(R.dimen._25sdp)
                                            .roundToInt()
                                    )
                                    findViewById<UsersPresenterView>(R.id.assignedStudentList)?.visibility =
                                        View.VISIBLE
                                    findViewById<LinearLayout>(R.id.wholeClassBadge)?.visibility =
                                        View.GONE

                                } else {
                                    findViewById<UsersPresenterView>(R.id.assignedStudentList)?.visibility =
                                        View.GONE
                                    findViewById<LinearLayout>(R.id.wholeClassBadge)?.visibility =
                                        View.VISIBLE
                                }
                            }
                        }

                        // The rate comes from completionRate when present. Otherwise it is the
                        // first value of lessonCompletionRates in the map's iteration order. That
                        // value is null when the map is null or empty, and bind then receives
                        // null.
                        val completionRateView =
                            findViewById<CompletionRateView>(R.id.completionRate)
                        if (assignment.completionRate != null && completionRateView != null) {
                            completionRateView.bind(
                                assignment.completionRate,
                                assignment.deadline
                            )
                        } else {
                            completionRateView?.let { view ->
                                val highestCompletionRate =
                                    assignment.lessonCompletionRates?.values?.firstOrNull()
                                view.bind(highestCompletionRate, assignment.deadline)
                            }
                        }

                        // Teacher cards bind the details button with
                        // ClosedAssignmentClickListener, and student cards bind it with
                        // OpenAssignmentClickListener. Both receive the holder and the assignment.
                        findViewById<CustomButton>(R.id.assignmentDetailsButton)?.bind(
                            ButtonBuilder(
                                this@AssignmentListAdapter.context.getString(R.string.assignment_details),
                                ClosedAssignmentClickListener(
                                    viewHolder,
                                    assignment
                                ),
                                ButtonStyle.WHITE,
                            )
                        )

                        // Set on every bind, in both directions, so a recycled row never keeps a
                        // stale badge.
                        findViewById<FrameLayout>(R.id.voluntaryBadge)?.visibility =
                            if (assignment.isVoluntary) View.VISIBLE else View.GONE

                        // The pro badge is always hidden on teacher cards.
                        findViewById<ConstraintLayout>(R.id.proFeatureBadge)?.visibility =
                            View.GONE
                        bindFavoriteBadge(assignment, favoriteContainer, favoriteClickTrap, favoriteIcon)
                        // Items right after a section header get a larger top margin
                        val topMarginRes = when (getItemViewType(position - 1)) {
                            ITEM_CLOSED_ASSIGNMENTS_HEADER -> R.dimen._10sdp
                            ITEM_OPEN_ASSIGNMENTS_HEADER -> R.dimen._10sdp
                            else -> R.dimen._6sdp
                        }
                        // A preceding header gives a _10sdp top margin, and anything else gives
                        // _6sdp. Because position - 1 is read, an assignment row must never sit at
                        // position 0, where getItemViewType(-1) would index outside items.
                        viewHolder.setItemTopMargin(this, resources.getDimension(topMarginRes).roundToInt())
                    }
                }
            }
            // Student cards repeat the teacher card's image, title, icons, completion rate and
            // margin steps. They add a three-way status: completed, missed or pending.
            ITEM_STUDENT_ASSIGNMENT -> {
                (holder as? StudentAssignmentViewHolder)?.let { viewHolder ->
                    val item = items[position]
                    val assignment = item as Assignment
                    viewHolder.itemView.apply {
                        findViewById<RoundedImageView>(R.id.assignmentImage)?.let {
                            Glide.with(this@AssignmentListAdapter.context).load(assignment.lesson?.coverImageUrl)
                                .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).into(it)
                        }

                        findViewById<TextView>(R.id.assignmentTitle)?.text = assignment.title
                        if (assignment.subTitle.isNullOrEmpty().not()) {
                            findViewById<TextView>(R.id.assignmentSubTitle)?.text =
                                assignment.breadcrumbTitle
                        } else {
                            findViewById<TextView>(R.id.assignmentSubTitle)?.text =
                                resources.getString(R.string.generated_task)
                        }
                        // The student layout's ids differ from the teacher ones, but
                        // bindIconBadges handles them identically.
                        val assignmentIcon = findViewById<ImageView>(R.id.studentAssignmentIcon)
                        val assignmentSecondIcon =
                            findViewById<ImageView>(R.id.studentAssignmentSecondIcon)
                        val assignmentSecondIconContainer =
                            findViewById<FrameLayout>(R.id.studentAssignmentSecondIconContainer)
                        val assignmentThirdIconContainer =
                            findViewById<FrameLayout>(R.id.studentAssignmentThirdIconContainer)
                        val assignmentFourthIconContainer =
                            findViewById<FrameLayout>(R.id.studentAssignmentFourthIconContainer)
                        val assignmentSecondIconStart =
                            findViewById<Space>(R.id.studentSecondIconStart)
                        val assignmentThirdIconStart =
                            findViewById<Space>(R.id.studentThirdIconStart)
                        val assignmentFourthIconStart =
                            findViewById<Space>(R.id.studentFourthIconStart)
                        bindIconBadges(
                            assignment,
                            assignmentIcon,
                            assignmentSecondIcon,
                            assignmentSecondIconContainer,
                            assignmentThirdIconContainer,
                            assignmentFourthIconContainer,
                            assignmentSecondIconStart,
                            assignmentThirdIconStart,
                            assignmentFourthIconStart,
                        )
                        val completionRateView =
                            findViewById<CompletionRateView>(R.id.studentCompletionRate)
                        if (assignment.completionRate != null && completionRateView != null) {
                            completionRateView.bind(
                                assignment.completionRate,
                                assignment.deadline
                            )
                        } else {
                            completionRateView?.let { view ->
                                val highestCompletionRate =
                                    assignment.lessonCompletionRates?.values?.firstOrNull()
                                view.bind(highestCompletionRate, assignment.deadline)
                            }
                        }

                        // Completed requires a result and equal lesson and lesson-stat counts.
                        // Both sizes are nullable Ints, so when both lists are null they compare
                        // equal and a non-null result alone is enough. For example, 3 lessons with
                        // 2 stats does not count as completed.
                        val lessonCount = assignment.lessons?.size
                        val lessonStatsCount = assignment.lessonStats?.size
                        if (assignment.result != null && lessonCount == lessonStatsCount) {
                            findViewById<IconWithDescription>(R.id.statusIcon)?.setContent(
                                context.resources.getString(R.string.status),
                                context.resources.getString(R.string.completed),
                                R.drawable.ic_pipe_green,
                                R.drawable.transparent_green_circle_background
                            )
                            findViewById<ProgressBarWithDescription>(R.id.resultView)?.bindResult(
                                assignment.result
                            )

                            val solutionTimeSeconds =
                                assignment.result?.solutionTime?.roundToInt() ?: 0
                            // Rounds the seconds, divides by 60 with integer division, and shows
                            // any time under a minute as 1. Examples: 45 s gives 1, 150 s gives 2,
                            // and 119.6 s rounds to 120 and gives 2. A null time gives 0 seconds
                            // and so also 1.
                            val solutionTimeMinutes =
                                if (solutionTimeSeconds / 60 == 0) 1 else (assignment.result?.solutionTime?.roundToInt()
                                    ?: 0) / 60
                            // The completion-rate bar is hidden whenever a completed or missed
                            // status is shown. The pending branch turns it back on, which matters
                            // for recycled rows.
                            findViewById<CompletionRateView>(R.id.studentCompletionRate)?.visibility =
                                View.GONE
                            findViewById<IconWithDescription>(R.id.completedIn)?.setContent(
                                context.resources.getString(R.string.completed_in),
                                context.resources.getString(
                                    R.string.duration_value,
                                    solutionTimeMinutes
                                ),
                                R.drawable.ic_duration,
                            )

                            // Unlike the other lookups, this one has no safe call. Every student
                            // layout must therefore contain completedContainer, or binding throws.
                            findViewById<ConstraintLayout>(R.id.completedContainer).visibility =
                                View.VISIBLE

                        } else if (position > loadedOpenCount + 1) {
                            // Rows past position loadedOpenCount + 1 that are not completed count
                            // as missed. With loadedOpenCount 3, positions 5 and above are missed,
                            // and positions up to 4 fall to pending. The result bar is bound even
                            // when result is null, and the duration shows the null-duration
                            // string.
                            findViewById<ConstraintLayout>(R.id.completedContainer).visibility =
                                View.VISIBLE
                            findViewById<IconWithDescription>(R.id.statusIcon)?.setContent(
                                context.resources.getString(R.string.status),
                                context.resources.getString(R.string.missed),
                                R.drawable.ic_x_red,
                                R.drawable.transparent_red_circle_background
                            )
                            findViewById<CompletionRateView>(R.id.studentCompletionRate)?.visibility =
                                View.GONE

                            findViewById<ProgressBarWithDescription>(R.id.resultView)?.bindResult(
                                assignment.result
                            )
                            findViewById<IconWithDescription>(R.id.completedIn)?.setContent(
                                context.resources.getString(R.string.completed_in),
                                context.resources.getString(R.string.duration_value_is_null),
                                R.drawable.ic_duration,
                            )
                        } else {
                            // Pending hides the completed block and shows the completion-rate bar
                            // instead.
                            findViewById<ConstraintLayout>(R.id.completedContainer).visibility =
                                View.GONE
                            findViewById<CompletionRateView>(R.id.studentCompletionRate)?.visibility =
                                View.VISIBLE
                            findViewById<IconWithDescription>(R.id.statusIcon)?.setContent(
                                context.resources.getString(R.string.status),
                                context.resources.getString(R.string.pending),
                                R.drawable.ic_pending_orange,
                                R.drawable.transparent_orange_circle_background
                            )
                        }

                        findViewById<CustomButton>(R.id.assignmentDetailsButton)?.bind(
                            ButtonBuilder(
                                this@AssignmentListAdapter.context.getString(R.string.assignment_details),
                                OpenAssignmentClickListener(viewHolder, assignment),
                                ButtonStyle.WHITE,
                            )
                        )
                        // Set in both directions on every bind, as on teacher cards.
                        findViewById<FrameLayout>(R.id.studentVoluntaryBadge)?.visibility =
                            if (assignment.isVoluntary) View.VISIBLE else View.GONE

                        if (assignment.lesson?.isPro == true) {
                            findViewById<ConstraintLayout>(R.id.proFeatureBadge)?.visibility =
                                View.GONE
                        } else {
                            findViewById<ConstraintLayout>(R.id.proFeatureBadge)?.visibility =
                                View.GONE
                        }

                        val favoriteContainer =
                            findViewById<FrameLayout>(R.id.favoriteStudentBadgeIconContainer)
                        val favoriteClickTrap =
                            findViewById<FrameLayout>(R.id.favoriteStudentIconClickTrap)
                        val favoriteIcon = findViewById<ImageView>(R.id.favoriteStudentBadgeIcon)
                        // Student layouts use their own favourite ids but follow the same
                        // excluded-type rule.
                        bindFavoriteBadge(assignment, favoriteContainer, favoriteClickTrap, favoriteIcon)

                        // Items right after a section header get a larger top margin
                        val topMarginRes = when (getItemViewType(position - 1)) {
                            ITEM_CLOSED_ASSIGNMENTS_HEADER -> R.dimen._10sdp
                            ITEM_OPEN_ASSIGNMENTS_HEADER -> R.dimen._10sdp
                            else -> R.dimen._6sdp
                        }
                        // Uses the same header-aware top margin as teacher cards, with the same
                        // rule that position 0 must not be an assignment.
                        viewHolder.setItemTopMargin(this, resources.getDimension(topMarginRes).roundToInt())
                    }
                }

            }
            ITEM_LOADING -> {
                (holder as? LoadingViewHolder)?.let { viewHolder ->
                    viewHolder.itemView.apply {
                        // All three margins passed below are _10sdp or 0. Because setMargins takes
                        // left, top, right, bottom, the result is _10sdp on the left, top and
                        // right and 0 on the bottom.
                        val topMargin = resources.getDimension(R.dimen._10sdp).roundToInt()
                        val bottomMargin = 0
                        val sideMargin = resources.getDimension(R.dimen._10sdp).roundToInt()
                        (layoutParams as RecyclerView.LayoutParams).setMargins(
                            topMargin, sideMargin, sideMargin, bottomMargin
                        )
                    }
                }
            }
            // The footer's own view type picks both the callback and the counts it reads. The
            // closed footer gets onLoadMoreClosed, and the open footer gets onLoadMoreOpen.
            ITEM_OPEN_ASSIGNMENTS_FOOTER,
            ITEM_CLOSED_ASSIGNMENTS_FOOTER -> {
                (holder as? FooterViewHolder)?.let { viewHolder ->
                    viewHolder.bindFooter(
                        onLoadMore = when (holder.itemViewType == ITEM_CLOSED_ASSIGNMENTS_FOOTER) {
                            true -> onLoadMoreClosed
                            else -> onLoadMoreOpen
                        },
                        isOpen = holder.itemViewType == ITEM_OPEN_ASSIGNMENTS_FOOTER
                    )
                }
            }
            // Headers carry no data of their own. Their titles and refresh state come from adapter
            // fields.
            ITEM_OPEN_ASSIGNMENTS_HEADER -> {
                (holder as? SectionHeaderViewHolder)?.let { viewHolder ->
                    viewHolder.bindHeader(isOpen = true)
                }
            }
            ITEM_CLOSED_ASSIGNMENTS_HEADER -> {
                (holder as? SectionHeaderViewHolder)?.let { viewHolder ->
                    viewHolder.bindHeader(isOpen = false)
                }
            }
            ITEM_OPEN_ASSIGNMENTS_EMPTY -> {
                (holder as? EmptyStateViewHolder)?.let { viewHolder ->
                    viewHolder.bindEmptyState(true)
                }
            }
            ITEM_CLOSED_ASSIGNMENTS_EMPTY -> {
                (holder as? EmptyStateViewHolder)?.let { viewHolder ->
                    viewHolder.bindEmptyState(false)
                }
            }
            else -> {

            }
        }
    }

    /**
     * Each bind replaces the item view's layout params with new full-width LinearLayout params
     * carrying a _20sdp top margin.
     */
    inner class EmptyStateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindEmptyState(isOpen: Boolean) {
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            val margin = itemView.context.resources.getDimension(R.dimen._20sdp).roundToInt()
            layoutParams.setMargins(0, margin, 0, 0)
            // The open-section empty row sets its title and binds the new-assignment button to the
            // constructor's click listener. The closed-section row only changes the title. Both
            // hide the invite-students block.
            when (isOpen) {
                true -> {
                    itemView.layoutParams = layoutParams
                    itemView.findViewById<ConstraintLayout>(R.id.inviteStudentsContainer)?.visibility =
                        View.GONE
                    itemView.findViewById<TextView>(R.id.title)?.text =
                        itemView.context.getString(R.string.not_have_open_assignment)
                    itemView.findViewById<CustomButton>(R.id.newAssignment)?.bind(
                        ButtonBuilder(
                            context.resources.getString(R.string.new_assignment),
                            newAssignmentClickListener,
                            ButtonStyle.BLUE,
                        )
                    )

                }

                else -> {
                    itemView.layoutParams = layoutParams
                    itemView.findViewById<ConstraintLayout>(R.id.inviteStudentsContainer)?.visibility =
                        View.GONE
                    itemView.findViewById<TextView>(R.id.title)?.text =
                        itemView.context.getString(R.string.not_have_closed_assignment)
                }
            }
            itemView.findViewById<CustomButton>(R.id.newAssignment)?.visibility = View.GONE
            itemView.findViewById<TextView>(R.id.description)?.visibility = View.GONE
        }
    }

    /**
     * Shows one of three footer states, based on the counts and the has-more flag for its section.
     */
    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindFooter(onLoadMore: () -> Unit, isOpen: Boolean) {

            // The spinner drawable is tinted blue on each bind. This lookup has no safe call, so
            // the footer layout must contain listLoadingAnim.
            itemView.findViewById<ProgressBar>(R.id.listLoadingAnim).indeterminateDrawable.setColorFilter(
                ContextCompat.getColor(context, R.color.colorBlue),
                PorterDuff.Mode.SRC_IN
            )

            // All three values are read from adapter state at bind time. A footer reflects a later
            // updateData only after it is rebound, which the notifyDataSetChanged there triggers.
            val hasMore = if (isOpen) hasMoreOpen else hasMoreClosed
            val loadedCount = if (isOpen) loadedOpenCount else loadedClosedCount
            val totalCount = if (isOpen) totalOpenCount else totalClosedCount

            // Check if all items are loaded
            when {
                // Order matters: the equal-count check is tested before hasMore. 20 of 20 loaded
                // hides the spinner and text; 10 of 25 with hasMore false shows the tappable text;
                // 10 of 25 with hasMore true shows only the spinner. A loaded count above the
                // total skips the first case.
                loadedCount == totalCount -> {
                    itemView.rootView?.setOnClickListener(null)
                    itemView.findViewById<ProgressBar>(R.id.listLoadingAnim)?.visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.footerText)?.visibility = View.GONE
                }
                !hasMore -> {
                    // Only this state gets a click listener. The other two clear it, so a recycled
                    // footer cannot keep a load-more tap.
                    itemView.rootView?.setOnClickListener(LoadMoreClickListener(onLoadMore))
                    itemView.findViewById<ProgressBar>(R.id.listLoadingAnim)?.visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.footerText)?.visibility = View.VISIBLE
                }
                else -> {
                    itemView.rootView?.setOnClickListener(null)
                    itemView.findViewById<ProgressBar>(R.id.listLoadingAnim)?.visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.footerText)?.visibility = View.GONE
                }
            }
        }

        /**
         * Wraps the chosen callback and calls it once per click. Nothing here blocks repeated
         * taps.
         */
        inner class LoadMoreClickListener(private val onLoadMore: () -> Unit) : View.OnClickListener {
            override fun onClick(v: View?) {
                onLoadMore.invoke()
            }
        }
    }

    /**
     * Replaces the list and every piece of section state together, then redraws all rows. The
     * refresh visibility flags are always overwritten. The last-refresh strings change only when a
     * new value is given or the matching reset flag is set.
     */
    fun updateData(
        newDataSet: List<AssignmentListItem>,
        newLoadedOpenCount: Int,
        newTotalOpenCount: Int,
        newLoadedClosedCount: Int,
        newTotalClosedCount: Int,
        newHasMoreOpen: Boolean,
        newHasMoreClosed: Boolean,
        newLastOpenRefresh: String?,
        newLastClosedRefresh: String?,
        newShowOpenRefresh: Boolean,
        newShowClosedRefresh: Boolean,
        resetOpenRefresh: Boolean,
        resetClosedRefresh: Boolean
    ) {
        items = newDataSet
        loadedOpenCount = newLoadedOpenCount
        totalOpenCount = newTotalOpenCount
        loadedClosedCount = newLoadedClosedCount
        totalClosedCount = newTotalClosedCount
        hasMoreOpen = newHasMoreOpen
        hasMoreClosed = newHasMoreClosed
        showOpenRefresh = newShowOpenRefresh
        showClosedRefresh = newShowClosedRefresh
        // Example: newLastOpenRefresh null with resetOpenRefresh false keeps the old date. Null
        // with the reset flag true clears it, so a shown open header falls back to the up_to_date
        // text.
        if (newLastOpenRefresh != null || resetOpenRefresh) {
            lastOpenRefresh = newLastOpenRefresh
        }
        if (newLastClosedRefresh != null || resetClosedRefresh) {
            lastClosedRefresh = newLastClosedRefresh
        }
        // Every row is rebound, which is how headers, footers and student statuses pick up the new
        // counts and flags.
        notifyDataSetChanged()
    }

    // Read by the list presenter under the names it keeps its own copies by.
    val openAssignmentsTotal: Int get() = totalOpenCount
    val closedAssignmentsTotal: Int get() = totalClosedCount
    /**
     * Mirrors lastOpenRefresh, so it keeps an older date across updateData calls that pass null
     * without a reset.
     */
    val newestOpenAssignmentsDate: String? get() = lastOpenRefresh
    val newestClosedAssignmentsDate: String? get() = lastClosedRefresh
    /**
     * Returns showOpenRefresh as last set by the constructor default or by updateData.
     */
    val isOpenCardOpen: Boolean get() = showOpenRefresh
    val isClosedCardOpen: Boolean get() = showClosedRefresh

    /**
     * Builds a section header from adapter fields: a title with a count, and one of two refresh
     * lines.
     */
    inner class SectionHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindHeader(isOpen: Boolean) {
            when (isOpen) {
                true -> {
                    // The title formats totalOpenCount, the full section count, not the number of
                    // rows loaded.
                    val headerText = itemView.context.resources.getString(
                        R.string.open_assignments,
                        totalOpenCount
                    )
                    // The open header title gets a _12sdp top margin, and the closed header title
                    // gets _18sdp.
                    setTitle(headerText, itemView.context.resources.getDimension(R.dimen._12sdp).roundToInt())
                    // Simple mode shows the refresh-error prompt. Otherwise the header shows the
                    // time since the last refresh.
                    if (isOpenSimpleHeader) {
                        bindRefreshButton(AssignmentItemType.OPEN_ASSIGNMENTS_HEADER)
                    } else {
                        bindRefreshStatus(showOpenRefresh, lastOpenRefresh, AssignmentItemType.OPEN_ASSIGNMENTS_HEADER)
                    }

                }
                else -> {
                    val headerText = itemView.context.resources.getString(
                        R.string.closed_assignments,
                        totalClosedCount
                    )
                    setTitle(headerText, itemView.context.resources.getDimension(R.dimen._18sdp).roundToInt())
                    if (isClosedSimpleHeader) {
                        bindRefreshButton(AssignmentItemType.CLOSED_ASSIGNMENTS_HEADER)
                    } else {
                        bindRefreshStatus(showClosedRefresh, lastClosedRefresh, AssignmentItemType.CLOSED_ASSIGNMENTS_HEADER)
                    }
                }
            }

        }

        /**
         * The cast throws if the title view is missing or its params are not ConstraintLayout
         * params. The margin is written into the view's existing params object.
         */
        fun setTitle(text: String, topMarginPx: Int) {
            itemView.findViewById<TextView>(R.id.title)?.text = text
            val titleView = itemView.findViewById<TextView>(R.id.title)
            val layoutParams = titleView?.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(0, topMarginPx, 0, 0)
        }

        /**
         * Always makes the line visible and styles it red. It shows update_stats_error with the
         * refresh word as a blue, medium-weight span that calls onRefreshClick for this header's
         * type.
         */
        fun bindRefreshButton(assignmentItemType: AssignmentItemType) {
            val refreshView = itemView.findViewById<TextView>(R.id.refreshButton)
            // The style is reapplied on every bind because the same TextView is restyled grey by
            // bindRefreshStatus.
            setTextStyle(refreshView, R.style.RobotoRegular12Red)
            refreshView?.toggleVisible(true)

            val fullText = context.resources.getString(R.string.update_stats_error)
            val refreshText = context.resources.getString(R.string.refresh)
            val actionRefresh: () -> Unit = {
                onRefreshClick?.invoke(assignmentItemType)
            }
            val refreshStringForSpan = StringForSpan(
                refreshText,
                R.color.colorBlue,
                actionRefresh,
                R.font.roboto_medium
            )

            SpanHighlighter.highlighter.highlight(refreshView, fullText, listOf(refreshStringForSpan))
        }

        /**
         * There are three outcomes. The line is hidden when showRefresh is false. It shows
         * up_to_date when no date can be parsed. Otherwise it shows the refresh_skill_stat text
         * with the elapsed time and a clickable refresh span.
         */
        fun bindRefreshStatus(
            showRefresh: Boolean,
            lastRefresh: String?,
            assignmentItemType: AssignmentItemType
        ) {
            // Parsing happens before the showRefresh check, so it runs even when the line ends up
            // hidden. A null result from parse stays null through the safe calls.
            val lastRefreshedTimeAgo =
                DateFormatter.parse(lastRefresh)?.time?.formatTimeAgo(context)

            val refreshView = itemView.findViewById<TextView>(R.id.refreshButton)
            // The grey style replaces the red one that bindRefreshButton may have left on this
            // recycled view.
            setTextStyle(refreshView, R.style.RobotoRegular12MiddleGray60Alpha)

            if (showRefresh) {
                refreshView?.toggleVisible(true)
                if (lastRefreshedTimeAgo != null) {
                    val fullText = context.resources.getString(R.string.refresh_skill_stat, lastRefreshedTimeAgo)
                    val refreshText = context.resources.getString(R.string.refresh)
                    val actionRefresh: () -> Unit = {
                        onRefreshClick?.invoke(assignmentItemType)
                    }
                    val refreshStringForSpan = StringForSpan(
                        refreshText,
                        R.color.colorBlue,
                        actionRefresh,
                        R.font.roboto_medium
                    )

                    SpanHighlighter.highlighter.highlight(refreshView, fullText, listOf(refreshStringForSpan))
                } else {
                    // Plain text with no span, so nothing in this state is tappable.
                    refreshView?.text = context.resources.getString(R.string.up_to_date)
                }
            } else {
                // Hiding the line does not clear its text; the next visible bind overwrites it.
                refreshView?.toggleVisible(false)
            }
        }
    }


    /**
     * Holds no state. Its margins are set in onBindViewHolder.
     */
    inner class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }

    /**
     * Exposes the outer adapter through a public field. setItemTopMargin sets _10sdp side margins,
     * a caller-chosen top margin and a zero bottom margin.
     */
    inner class AssignmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @JvmField
        val adapter: AssignmentListAdapter = this@AssignmentListAdapter

        /**
         * view must be this holder's item view inside the RecyclerView, because its params are
         * cast to RecyclerView.LayoutParams.
         */
        fun setItemTopMargin(view: View, topMarginPx: Int) {
            val sideMargin = view.context.resources.getDimension(R.dimen._10sdp).roundToInt()
            (view.layoutParams as RecyclerView.LayoutParams).setMargins(sideMargin, topMarginPx, sideMargin, 0)
        }
    }

    /**
     * Has the same margin helper as AssignmentViewHolder. It is a separate class so each card
     * layout has its own holder class and view type.
     */
    inner class StudentAssignmentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @JvmField
        val adapter: AssignmentListAdapter = this@AssignmentListAdapter

        fun setItemTopMargin(view: View, topMarginPx: Int) {
            val sideMargin = view.context.resources.getDimension(R.dimen._10sdp).roundToInt()
            (view.layoutParams as RecyclerView.LayoutParams).setMargins(sideMargin, topMarginPx, sideMargin, 0)
        }
    }
}
