/*
 * Shows a mixed list of Classroom, ClassroomListHeader and ClassroomListFooter objects in a
 * RecyclerView. getItemViewType picks one of four view types for each entry, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then fills it: headers are
 * styled from mode and ownedCount, classrooms are filled by ClassroomViewHolder.bind, and the
 * footer button is built from createClassroomButtonBuilder. A Classroom whose id is null stands
 * for a loading row, and row taps go to the three callbacks passed to the constructor.
 */
package app.classroom.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.dialog.button.ButtonBuilder
import app.resources.ids.ViewIds
import com.belriria.classroom.R
import com.belriria.classroom.model.language.Language
import com.belriria.classroom.view.custom.button.AddButton
import com.belriria.classroom.view.custom.button.CustomButton
import com.belriria.classroom.view.custom.user.UsersPresenterView
import com.belriria.network.entities.Classroom
import com.belriria.network.entities.ClassroomListFooter
import com.belriria.network.entities.ClassroomListHeader
import com.belriria.network.entities.ClassroomListHeaderType
import com.belriria.network.entities.ClassroomListItem
import com.belriria.network.entities.ClassroomType
import com.belriria.network.entities.Student
import com.belriria.network.entities.Teacher
import kotlin.math.roundToInt

/**
 * dataSet is read by index on each type lookup and bind, so its entries must match what the
 * RecyclerView was last told. Any entry of another class makes getItemViewType throw.
 */
class ClassroomListAdapter
        (
        @JvmField var dataSet: List<Any>,
        var createClassroomButtonBuilder: ButtonBuilder,
        var addStudentButtonClickListener: (Classroom) -> Unit,
        var onItemClickCallback: (Classroom) -> Unit,
        var onItemSettingsCallback: (Classroom) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // mode is compared with USER_MODE_STUDENT. In student mode, an ownedCount of 0 gives the
    // STUDENT header white text and no top padding.
    // The presenter sets mode to the DKT classroom count and ownedCount to the substitute count.
    @JvmField
    var mode: Int = 0
    @JvmField
    var ownedCount: Int = 0


    // Holds a header row. Each header type handled in onBindViewHolder sets both colour and
    // padding, so a recycled header does not keep the style of the type it showed before.
    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * color is a colour resource id, resolved against the row's context; a null view is
         * skipped.
         */
        fun setHeaderTextColor(view: TextView?, color: Int) {
            view?.setTextColor(ContextCompat.getColor(itemView.context, color))
        }

        /**
         * Only the top padding varies; left and right are always 16dp and bottom is 8dp, each
         * rounded from the pixel dimension to the nearest int.
         */
        fun setHeaderPadding(view: View, topPadding: Int) {
            view.setPadding(
                view.context.resources.getDimension(R.dimen.design_16dp).roundToInt(),
                topPadding,
                view.context.resources.getDimension(R.dimen.design_16dp).roundToInt(),
                view.context.resources.getDimension(R.dimen.design_8dp).roundToInt()
            )
        }
    }

    // A row action as the Java click listeners call it: onClick with the row's classroom.
    class RowAction(private val action: (Classroom) -> Unit) {
        fun onClick(classroom: Classroom) = action(classroom)
    }

    // The three row actions under the names the Java click listeners read them by.
    @JvmField
    val onAddStudentClick = RowAction { addStudentButtonClickListener(it) }
    // Each wrapper reads the callback property when clicked, so assigning a new callback later
    // also changes what these wrappers call.
    @JvmField
    val onItemClick = RowAction { onItemClickCallback(it) }
    @JvmField
    val onItemSettings = RowAction { onItemSettingsCallback(it) }

    // Used for real classroom rows and for loading rows. Loading rows are bound with null, which
    // leaves the loading layout as inflated.
    inner class ClassroomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // The adapter the row belongs to.
        @JvmField
        val adapter: ClassroomListAdapter = this@ClassroomListAdapter

        fun bind(data: Classroom?) {
            data?.let { item ->
                val teacher = item.teacher as? Teacher
                val classroomType = item.getClassroomType()
                itemView.findViewById<TextView>(ViewIds.teacherName).apply {
                    // The teacher name is visible only for SUBSTITUTE_CLASSROOM classrooms, but
                    // the text is set in every case.
                    visibility = when (classroomType) {
                        ClassroomType.SUBSTITUTE_CLASSROOM -> View.VISIBLE
                        else -> View.GONE
                    }
                    text = itemView.context.resources.getString(R.string.teacher_name, teacher?.fullName)
                }
                itemView.findViewById<TextView>(ViewIds.classroomName)?.text = item.name
                itemView.findViewById<TextView>(ViewIds.openAssignments)?.apply {
                    // A null openAssignments count is shown as 0.
                    text = itemView.context.getString(R.string.open_assignments_count, item.openAssignments ?: 0)
                }
                // With a null roster neither branch runs, so the user list and add button keep the
                // visibility they had from the previous bind of this view.
                item.roster?.let { rosterList ->
                    if (rosterList.isNotEmpty()) {
                        // A roster entry without a student is shown as a placeholder Student whose
                        // image points at the default student drawable through an android.resource
                        // URI, so the list keeps one avatar per entry.
                        itemView.findViewById<UsersPresenterView>(ViewIds.userList)?.showStudents(
                            rosterList.map { roster ->
                                roster.student
                                        ?: Student(profileImageUrl = "android.resource://${itemView.context.packageName}/${R.drawable.ic_default_student_image}")
                            },
                            9,
                            itemView.context.resources.getDimension(R.dimen._28sdp).roundToInt()
                        )
                        itemView.findViewById<UsersPresenterView>(ViewIds.userList)?.visibility = View.VISIBLE
                        itemView.findViewById<AddButton>(ViewIds.addStudentButton)?.visibility = View.GONE
                    } else {
                        itemView.findViewById<UsersPresenterView>(ViewIds.userList)?.visibility = View.GONE
                        itemView.findViewById<AddButton>(ViewIds.addStudentButton)?.apply {
                            // With an empty roster, the invite button appears only when dkt is
                            // null.
                            visibility = if (item.dkt == null) View.VISIBLE else View.GONE
                        }
                        itemView.findViewById<AddButton>(ViewIds.addStudentButton)?.run {
                            val label = itemView.context.getString(R.string.invite_students)
                            findViewById<TextView>(ViewIds.labelText)?.text = label
                            // This listener calls addStudentButtonClickListener directly rather
                            // than through onAddStudentClick. It is set again on each bind, so it
                            // targets the current classroom.
                            findViewById<ConstraintLayout>(ViewIds.buttonRoot)?.setOnClickListener {
                                addStudentButtonClickListener(item)
                            }

                        }

                    }
                }
                // This flag is set only when learnedLanguage maps to a Language and the icon view
                // exists; otherwise the icon container is hidden. For example, an unknown
                // learnedLanguage leaves the container GONE.
                var isLanguageIconLoaded = false
                Language.from(item.learnedLanguage)?.let { language ->
                    itemView.findViewById<ImageView>(ViewIds.languageIcon)?.run {
                        setImageResource(language.imgResId)
                        isLanguageIconLoaded = true
                    }
                }

                itemView.findViewById<FrameLayout>(ViewIds.languageIconContainer)?.let { container ->
                    container.visibility = if (isLanguageIconLoaded) View.VISIBLE else View.GONE
                }

                // The row and settings listeners are replaced on every bind, so a recycled view
                // reports the classroom it now shows.
                itemView.findViewById<ConstraintLayout>(ViewIds.itemRoot)?.setOnClickListener {
                    onItemClickCallback(item)
                }
                itemView.findViewById<FrameLayout>(ViewIds.settingsIcon)?.setOnClickListener {
                    onItemSettingsCallback(item)
                }
            }
        }
    }

    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // Example: [header, Classroom with null id, Classroom with id, footer] gives TYPE_HEADER,
    // TYPE_LOADING, TYPE_ITEM, TYPE_FOOTER.
    override fun getItemViewType(index: Int): Int {
        return when (dataSet[index]) {
            is Classroom -> {
                if ((dataSet[index] as Classroom).id != null) TYPE_ITEM else TYPE_LOADING
            }
            is ClassroomListHeader -> TYPE_HEADER
            is ClassroomListFooter -> TYPE_FOOTER
            else -> throw IllegalArgumentException("Item must be a Classroom, ClassroomListHeader or ClassroomListFooter object")
        }
    }

    override fun getItemCount() = dataSet.size

    // Any viewType other than header, item or footer, TYPE_LOADING included, gets the loading
    // layout in a ClassroomViewHolder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_classroom_header, parent, false))
            TYPE_ITEM -> ClassroomViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_classroom, parent, false))
            TYPE_FOOTER -> FooterViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_classroom_footer, parent, false))
            else -> ClassroomViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_loading_classroom, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        when (holder.itemViewType) {
            TYPE_HEADER -> (holder as? HeaderViewHolder)?.let {
                // USERS_CLASSROOM gets white text and no top padding only when mode equals
                // USER_MODE_STUDENT and ownedCount is 0. For example, mode 0 with ownedCount 2
                // gives viewPagerTitleTextColor and 30dp top padding.
                // SUBSTITUTE_TEACHERS_CLASSROOM checks mode alone, DKT_CLASSROOMS is always white
                // with no top padding, and any other header type returns before the title is set.
                val resId =
                    when ((dataSet[index] as ClassroomListHeader).classroomListHeaderType) {
                        ClassroomListHeaderType.USERS_CLASSROOM -> {
                            if (mode == USER_MODE_STUDENT && ownedCount == 0) {
                                it.setHeaderTextColor(it.itemView.findViewById(ViewIds.headerTitle), R.color.colorWhite)
                                it.setHeaderPadding(it.itemView, 0)
                            } else {
                                it.setHeaderTextColor(it.itemView.findViewById(ViewIds.headerTitle), R.color.viewPagerTitleTextColor)
                                it.setHeaderPadding(it.itemView, it.itemView.context.resources.getDimension(R.dimen.design_30dp).roundToInt())
                            }
                            R.string.users_classroom_list_header
                        }
                        ClassroomListHeaderType.SUBSTITUTE_TEACHERS_CLASSROOM -> {
                            if (mode == USER_MODE_STUDENT) {
                                it.setHeaderTextColor(it.itemView.findViewById(ViewIds.headerTitle), R.color.colorWhite)
                                it.setHeaderPadding(it.itemView, 0)
                            } else {
                                it.setHeaderTextColor(it.itemView.findViewById(ViewIds.headerTitle), R.color.viewPagerTitleTextColor)
                                it.setHeaderPadding(it.itemView, it.itemView.context.resources.getDimension(R.dimen.design_30dp).roundToInt())
                            }
                            R.string.substitute_teachers_classroom_list_header
                        }
                        ClassroomListHeaderType.DKT_CLASSROOMS -> {
                            it.setHeaderTextColor(it.itemView.findViewById(ViewIds.headerTitle), R.color.colorWhite)
                            it.setHeaderPadding(it.itemView, 0)
                            R.string.dks_classroom_list_header
                        }
                        else -> return
                    }

                it.itemView.findViewById<TextView>(ViewIds.headerTitle)?.run {
                    this.text = it.itemView.context.resources.getString(resId)
                }
            }
            TYPE_ITEM -> (holder as? ClassroomViewHolder)?.bind(dataSet[index] as? Classroom)
            TYPE_FOOTER -> (holder as? FooterViewHolder)?.run {
                // The footer button is rebound from createClassroomButtonBuilder on each bind, so
                // a replaced builder shows on the next bind.
                itemView.findViewById<CustomButton>(ViewIds.footerButton)?.bind(createClassroomButtonBuilder)
            }
            // Loading rows pass null, so bind returns without touching the views.
            TYPE_LOADING -> (holder as? ClassroomViewHolder)?.bind(null)
        }
    }

    companion object {
        /**
         * USER_MODE_STUDENT is compared with mode, not with view types, even though both use 0.
         */
        const val USER_MODE_STUDENT = 0
        const val TYPE_HEADER = 0
        const val TYPE_ITEM = 1
        const val TYPE_FOOTER = 2
        const val TYPE_LOADING = 3
    }
}
