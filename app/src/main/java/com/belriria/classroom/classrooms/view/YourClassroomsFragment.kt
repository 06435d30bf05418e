/*
 * Runs the your-classrooms screen. It inflates fragment_your_classes and lets an injected
 * ImageUploadView, created with this fragment as its Koin parameter, push in the classroom list
 * adapter, the empty state, the profile image, and scroll-fade and app bar listeners. The list and
 * the empty view are shown one at a time by setEmptyStateVisible. As a DialogActionListener and
 * PhotoPickListener, the fragment also receives picked file URIs and permission retries from its
 * host and forwards both to the same presenter.
 */
package com.belriria.classroom.classrooms.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.belriria.classroom.R
import app.base.localization.BaseFragment
import app.classroom.dashboard.YourClassroomsViewState
import app.photo.listener.DialogActionListener
import app.photo.listener.PhotoPickListener
import app.ui.scroll.FadeScrollListener
import app.dialog.button.ButtonBuilder
import app.classroom.list.ClassroomDetailView
import app.classroom.list.ClassroomListAdapter
import app.classroom.list.ImageUploadView
import app.classroom.list.ListRowKind
import com.belriria.classroom.view.custom.button.CustomButton
import com.belriria.classroom.view.custom.imagewithshimmer.circularimage.CircularImageView
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class YourClassroomsFragment : BaseFragment<YourClassroomsViewState>(), ClassroomDetailView, DialogActionListener, PhotoPickListener {
    private val viewModel: ImageUploadView by inject { parametersOf(this) }

    override fun setAdapter(adapter: ClassroomListAdapter) {
        view?.findViewById<RecyclerView>(R.id.classroomList)?.adapter = adapter
        view?.findViewById<RecyclerView>(R.id.classroomList)?.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    override fun showEmptyState(
        classroomListEmptyViewType: ListRowKind,
        builder: ButtonBuilder
    ) {
        // Only Loaded and Empty set a hint, each with its own string, and any other kind keeps the
        // current hint text. The button is bound for every kind.
        view?.findViewById<ClassroomListEmptyView>(R.id.classroomListEmptyView)?.run {
            when {
                classroomListEmptyViewType == ListRowKind.Loaded -> findViewById<TextView>(R.id.emptyStateHint)?.text = context.resources.getString(R.string.your_classrooms_empty_state_hint)
                classroomListEmptyViewType == ListRowKind.Empty -> findViewById<TextView>(R.id.emptyStateHint)?.text = context.resources.getString(R.string.your_classrooms_empty_state_hint_kreta)
            }

            findViewById<CustomButton>(R.id.createClassroomButton)?.bind(builder)
        }
    }

    override fun setImageFadeCallbacks(
        imageHidedCallback: () -> Unit,
        imageRevealedCallback: () -> Unit
    ) {
        // Each call adds one more scroll listener instead of replacing an earlier one. Each
        // listener gets its own fresh Ref.IntRef starting at 0, and a backgroundImage that may be
        // null.
        view?.findViewById<RecyclerView>(R.id.classroomList)?.also {
            val backgroundImage = view?.findViewById<ImageView>(R.id.backgroundImage)
            it.addOnScrollListener(
                FadeScrollListener(
                    Ref.IntRef(), backgroundImage, imageHidedCallback
                )
            )
        }
    }

    /**
     * The narrower ImageUploadView return type is what lets onPhotoPicked and onRetry call
     * downloadPdf and saveInstructionsPdf on it.
     */
    override fun getPresenter(): ImageUploadView = viewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_your_classes, container, false)
    }

    override fun setProfileImage(
        imageUrl: String?,
        clickListener: View.OnClickListener,
        defaultIconRes: Int
    ) {
        // Falls back to the default icon when there is no URL or no profile image view
        imageUrl?.run {
            view?.findViewById<CircularImageView>(R.id.profileImage)
                ?.loadImage(imageUrl)
        } ?: kotlin.run {
            // If the drawable is null, the profile image is left unchanged.
            val image = ContextCompat.getDrawable(requireContext(), defaultIconRes)

            image?.run {
                view?.findViewById<CircularImageView>(R.id.profileImage)?.showDrawable(this)
            }
        }

        // The click action is set in both branches, whether a URL was loaded or the default icon
        // was shown.
        view?.findViewById<CircularImageView>(R.id.profileImage)?.setAction(clickListener)
    }

    /**
     * The file picked for the instructions PDF, handed on by the host activity.
     */
    override fun onPhotoPicked(photoUri: Uri?) {
        // A null Uri is ignored; any other Uri goes to the presenter's downloadPdf.
        photoUri?.let { getPresenter().downloadPdf(it) }
    }

    /**
     * The storage permission was granted, so the PDF save is started again.
     */
    override fun onRetry() {
        getPresenter().saveInstructionsPdf()
    }

    /**
     * Null when the fragment has no view or the layout has no backgroundImage.
     */
    override fun getBackgroundImage(): ImageView? = view?.findViewById(R.id.backgroundImage)

    override fun addAppBarListener(listener: AppBarLayout.OnOffsetChangedListener) {
        view?.findViewById<AppBarLayout>(R.id.appbar)?.addOnOffsetChangedListener(listener)
    }

    override fun setEmptyStateVisible(isEmpty: Boolean) {
        view?.findViewById<ClassroomListEmptyView>(R.id.classroomListEmptyView)?.also {
            // The empty view and the list always get opposite visibilities. GONE is used rather
            // than INVISIBLE, so the hidden one takes no layout space.
            it.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }

        view?.findViewById<RecyclerView>(R.id.classroomList)?.also {
            it.visibility = if (!isEmpty) View.VISIBLE else View.GONE
        }
    }
}
