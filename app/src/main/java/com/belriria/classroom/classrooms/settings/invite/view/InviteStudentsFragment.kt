/*
 * Shows the invite-students screen from fragment_invite_students. The fragment passes itself to an
 * injected InviteStudentRenderer and implements InviteStudentView, whose methods set the student
 * list adapter, configure the toolbar, bind the invite button's content, and switch its loading
 * and enabled state. That same renderer is returned as the BaseFragment presenter, so one object
 * serves both roles. Each callback looks up its view by id in the fragment's current view and does
 * nothing if that view is null or the id is missing.
 */
package com.belriria.classroom.classrooms.settings.invite.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belriria.classroom.R
import app.base.localization.BaseFragment
import app.viewstate.ViewStateContract
import app.classroom.invite.students.InviteStudentsViewState
import app.dialog.button.ButtonBuilder
import app.dialog.button.ButtonStyle
import com.belriria.classroom.view.custom.button.CustomButton
import com.belriria.classroom.view.custom.toolbar.CustomToolbar
import com.belriria.classroom.view.custom.toolbar.configureToolbar
import app.classroom.invite.student.InviteStudentAdapter
import app.classroom.invite.student.InviteStudentRenderer
import app.classroom.invite.student.InviteStudentView
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class InviteStudentsFragment : BaseFragment<InviteStudentsViewState>(), InviteStudentView {
    /**
     * Koin resolves this lazily on first access and passes this fragment as the injection
     * parameter, so the renderer holds a reference to the view it calls back into.
     */
    private val viewModel: InviteStudentRenderer by inject { parametersOf(this) }

    override fun getPresenter(): ViewStateContract<InviteStudentsViewState> = viewModel

    override fun setAdapter(adapter: InviteStudentAdapter) {
        // Each line looks up studentList again. If the fragment has no view, as before
        // onCreateView or after its view is destroyed, every step is skipped.
        view?.findViewById<RecyclerView>(R.id.studentList)?.adapter = adapter
        view?.findViewById<RecyclerView>(R.id.studentList)?.itemAnimator = DefaultItemAnimator()

        view?.findViewById<RecyclerView>(R.id.studentList)?.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    override fun showInviteForm(
        title: String?,
        isStartIconVisible: Boolean,
        isEndIconVisible: Boolean,
        startIconRes: Int,
        startIconAction: View.OnClickListener,
        endIconRes: Int
    ) {
        // The first three arguments are passed by position, and the icon resources and start
        // action by name.
        view?.findViewById<CustomToolbar>(R.id.toolbar)?.run {
            // Only these arguments are passed; the toolbar's defaults apply to the rest
            configureToolbar(
                title, isStartIconVisible, isEndIconVisible,
                startIconRes = startIconRes,
                startIconAction = startIconAction,
                endIconRes = endIconRes
            )
        }
    }

    override fun showInviteStatus(builder: ButtonBuilder) {
        view?.findViewById<CustomButton>(R.id.inviteButton)?.bind(builder)
    }

    override fun setLoading(isLoading: Boolean) {
        view?.findViewById<CustomButton>(R.id.inviteButton)?.setLoadingState(isLoading)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_invite_students, container, false)
    }

    /**
     * The action flag and the style always change together: true gives an enabled action with the
     * BLUE style, and false a disabled action with the DISABLED style, so the button's look
     * matches whether its action is on.
     */
    override fun setSubmitEnabled(isEnabled: Boolean) {
        view?.findViewById<CustomButton>(R.id.inviteButton)?.setActionEnabled(isEnabled)
        if(isEnabled){
            view?.findViewById<CustomButton>(R.id.inviteButton)?.setButtonStyle(ButtonStyle.BLUE)
        } else {
            view?.findViewById<CustomButton>(R.id.inviteButton)?.setButtonStyle(ButtonStyle.DISABLED)
        }
    }
}
