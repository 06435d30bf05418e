/*
 * Feeds the classroom roster to a RecyclerView, with four extra rows after the student list. Each
 * position is classed as a joined student (the entry has a Student), a pending entry (it has none)
 * or a placeholder. getItemViewType picks the class, onCreateViewHolder inflates item_student or
 * item_loading_student for it, and onBindViewHolder fills the row. Joined and pending entries
 * share one item layout by switching the name, XP-or-email text, pro badge, picture and pending
 * icon. Clicks reach the constructor's two callbacks through StudentClickListener and
 * PendingClickListener, which read them from a holder's adapter field.
 */
package classroom.students;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ids.ViewIds;

import com.belriria.classroom.R;
import com.belriria.classroom.view.custom.imagewithshimmer.circularimage.CircularImageView;
import com.belriria.network.entities.ClassroomStudent;
import com.belriria.network.entities.Stats;
import com.belriria.network.entities.Student;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StudentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<ClassroomStudent> students;
    public Function1<? super ClassroomStudent, Unit> onStudentClick;
    public Function0<Unit> onPendingClick;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's recorded type is the value getItemViewType gave when RecyclerView created
        // or reused it for this position.
        int viewType = holder.getItemViewType();
        if (viewType == 0) {
            StudentViewHolder studentViewHolder = holder instanceof StudentViewHolder ? (StudentViewHolder) holder : null;
            if (studentViewHolder != null) {
                // Type 0 is only given to positions below the list size, so get(position) is in
                // range.
                studentViewHolder.bindStudent(this.students.get(position), position);
            }
        } else if (viewType == 3) {
            PendingStudentViewHolder pendingHolder = holder instanceof PendingStudentViewHolder ? (PendingStudentViewHolder) holder : null;
            if (pendingHolder != null) {
                ClassroomStudent student = this.students.get(position);
                // -1 by -2 means full width and wrapped height. Only a top margin is set: _7sdp on
                // the first row and _9sdp on later ones. It is reapplied on every bind, so a
                // reused row gets the spacing of its new position.
                ViewGroup.MarginLayoutParams margin = new RecyclerView.LayoutParams(-1, -2);
                View itemView = pendingHolder.itemView;
                Resources res;
                int dimenRes;
                if (position != 0) {
                    dimenRes = R.dimen._9sdp;
                    res = itemView.getContext().getResources();
                } else {
                    dimenRes = R.dimen._7sdp;
                    res = itemView.getContext().getResources();
                }
                margin.setMargins(0, kotlin.math.MathKt.roundToInt(res.getDimension(dimenRes)), 0, 0);
                itemView.setLayoutParams(margin);
                // A null list entry gets only the margin.
                if (student != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) itemView.findViewById(ViewIds.rootContainer);
                    if (constraintLayout != null) {
                        // A fresh listener replaces any earlier one on each bind.
                        constraintLayout.setOnClickListener(new PendingClickListener(pendingHolder));
                    }

                    // Type 3 is assigned when getStudent() is null, so this test normally holds
                    // for rows routed here.
                    if (student.getStudent() == null) {
                        String name = student.getName();
                        // With no name, the email goes into the name field and the secondary field
                        // is hidden. With a name, the name is shown and the email goes to the
                        // secondary field. That field is made visible again because a reused row
                        // may have hidden it.
                        boolean nameIsEmpty = name == null || name.length() == 0;
                        String email;
                        TextView textView;
                        if (nameIsEmpty) {
                            if ((textView = (TextView) itemView.findViewById(ViewIds.studentXpOrEmail)) != null) {
                                textView.setVisibility(8);
                            }

                            email = student.getEmail();
                            if ((textView = (TextView) itemView.findViewById(ViewIds.studentName)) != null) {
                                textView.setText(email);
                            }
                        } else {
                            if ((textView = (TextView) itemView.findViewById(ViewIds.studentName)) != null) {
                                textView.setText(student.getName());
                            }

                            email = student.getEmail();
                            if ((textView = (TextView) itemView.findViewById(ViewIds.studentXpOrEmail)) != null) {
                                textView.setVisibility(0);
                            }

                            if ((textView = (TextView) itemView.findViewById(ViewIds.studentXpOrEmail)) != null) {
                                textView.setText(email);
                            }
                        }

                        FrameLayout frameLayout;
                        // Pending entries never show the pro badge and always get the default
                        // picture, since there is no Student to read either from.
                        if ((frameLayout = (FrameLayout) itemView.findViewById(ViewIds.smallProFeatureBadge)) != null) {
                            frameLayout.setVisibility(8);
                        }

                        Drawable drawable;
                        // If the drawable cannot be resolved, the image view is left as it was.
                        if ((drawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_default_student_image)) != null) {
                            CircularImageView circularImageView;
                            if ((circularImageView = (CircularImageView) itemView.findViewById(ViewIds.studentImage)) != null) {
                                circularImageView.showDrawable(drawable);
                            }
                        }

                        // The pending icon marks the row as pending; bindStudent hides it again
                        // for joined students.
                        if ((frameLayout = (FrameLayout) itemView.findViewById(ViewIds.pendingIcon)) != null) {
                            frameLayout.setVisibility(0);
                        }
                    }
                }
            }
        } else if (viewType == 1) {
            LoadingViewHolder loadingViewHolder = holder instanceof LoadingViewHolder ? (LoadingViewHolder) holder : null;
            if (loadingViewHolder != null) {
                // Once any student exists, the four trailing rows are bound hidden (8 is GONE).
                loadingViewHolder.itemView.setVisibility(8);
            }
        } else if (viewType == 2) {
            StudentViewHolder studentViewHolder = holder instanceof StudentViewHolder ? (StudentViewHolder) holder : null;
            if (studentViewHolder != null) {
                // With no students, each of the four rows is bound with a null student, so
                // bindStudent only applies its position margin to the placeholder layout.
                studentViewHolder.bindStudent(null, position);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup vgroup, int viewType) {
        Object holderItem = null;
        // Types 0 and 3 share item_student and differ only in holder class and binding. Types 1, 2
        // and any other value use item_loading_student, with 2 and unknown types wrapped in a
        // StudentViewHolder.
        if (viewType == 0) {
            View itemView = LayoutInflater.from(vgroup.getContext()).inflate(R.layout.item_student, vgroup, false);
            holderItem = new StudentViewHolder(itemView);
        } else if (viewType == 3) {
            View itemView = LayoutInflater.from(vgroup.getContext()).inflate(R.layout.item_student, vgroup, false);
            holderItem = new PendingStudentViewHolder(itemView);
        } else if (viewType == 1) {
            View itemView = LayoutInflater.from(vgroup.getContext()).inflate(R.layout.item_loading_student, vgroup, false);
            holderItem = new LoadingViewHolder(itemView);
        } else if (viewType == 2) {
            View itemView = LayoutInflater.from(vgroup.getContext()).inflate(R.layout.item_loading_student, vgroup, false);
            holderItem = new StudentViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(vgroup.getContext()).inflate(R.layout.item_loading_student, vgroup, false);
            holderItem = new StudentViewHolder(itemView);
        }

        return (RecyclerView.ViewHolder) holderItem;
    }

    // 0 = student, 3 = pending student, 1 = trailing placeholder row, 2 = placeholder while there are no students
    @Override
    public int getItemViewType(int position) {
        // With 3 students the count is 7, above 4. Positions 0 to 2 give 3 when their getStudent()
        // is null and 0 otherwise, and positions 3 to 6 give 1. With no students the count is
        // exactly 4, so all four positions give 2. The test position >= count - 4 equals position
        // >= size, which keeps get(position) in range.
        return this.getItemCount() > 4 ? (position >= this.getItemCount() - 4 ? 1 : ((students)
                .get(position)).getStudent() == null ? 3 : 0) : 2;
    }

    // The students are followed by four placeholder rows
    @Override
    public int getItemCount() {
        // Never less than 4, which is the count getItemViewType treats as having no students.
        return (this.students).size() + 4;
    }

    public StudentsAdapter(
            List<ClassroomStudent> dataSet,
            Function1<? super ClassroomStudent, Unit> onStudentClickCallback,
            Function0<Unit> onPendingStudentClickCallback) {
        // The list is kept by reference, and the callbacks are read through the holders' adapter
        // field when a click happens.
        this.students = dataSet;
        this.onStudentClick = onStudentClickCallback;
        this.onPendingClick = onPendingStudentClickCallback;
    }

    /**
     * Binds joined students; the adapter field lets StudentClickListener reach the enclosing
     * adapter's callback.
     */
    public final class StudentViewHolder extends RecyclerView.ViewHolder {
        final StudentsAdapter adapter = StudentsAdapter.this;

        public final void bindStudent(ClassroomStudent student, int position) {
            View itemView = this.itemView;
            Resources res;
            int dimenRes;
            if (position != 0) {
                dimenRes = R.dimen._9sdp;
                res = itemView.getContext().getResources();
            } else {
                dimenRes = R.dimen._7sdp;
                res = itemView.getContext().getResources();
            }

            ViewGroup.MarginLayoutParams margin = new RecyclerView.LayoutParams(-1, -2);
            margin.setMargins(0, kotlin.math.MathKt.roundToInt(res.getDimension(dimenRes)), 0, 0);
            itemView.setLayoutParams(margin);
            if (student != null) {
                // Only rows with both a ClassroomStudent and its Student are filled; otherwise
                // only the margin is applied.
                Student user = student.getStudent();
                if (user != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) itemView.findViewById(ViewIds.rootContainer);
                    if (constraintLayout != null) {
                        constraintLayout.setOnClickListener(new StudentClickListener(student, this));
                    }

                    TextView textView = (TextView) itemView.findViewById(ViewIds.studentName);
                    if (textView != null) {
                        textView.setText(user.getFullName());
                    }

                    // The XP field is hidden first and shown again only when stats and XP are
                    // present, so a reused row never keeps an earlier student's XP.
                    TextView staleXpView = (TextView) itemView.findViewById(ViewIds.studentXpOrEmail);
                    if (staleXpView != null) {
                        staleXpView.setVisibility(View.GONE);
                    }

                    Student statsOwner = student.getStudent();
                    if (statsOwner != null) {
                        Stats stats = statsOwner.getStats();
                        if (stats != null) {
                            Number xp = stats.getXp();
                            if (xp != null) {
                                // intValue truncates, so an XP of 12.7 shows as 12.
                                int xpValue = xp.intValue();

                                TextView xpView = (TextView) itemView.findViewById(ViewIds.studentXpOrEmail);
                                if (xpView != null) {
                                    xpView.setVisibility(0);
                                }

                                TextView xpText = (TextView) itemView.findViewById(ViewIds.studentXpOrEmail);
                                if (xpText != null) {
                                    xpText.setText(itemView.getContext().getString(R.string.student_xp, Integer.valueOf(xpValue)));
                                }
                            }
                        }
                    }

                    Integer proStatus = user.getProStatus();
                    FrameLayout frameLayout;
                    // Only a status of exactly 1 shows the badge. Null or any other value hides
                    // it, which also clears a badge left on a reused row.
                    if (proStatus != null && proStatus == 1) {
                        frameLayout = (FrameLayout) itemView.findViewById(ViewIds.smallProFeatureBadge);
                        if (frameLayout != null) {
                            frameLayout.setVisibility(0);
                        }
                    } else {
                        frameLayout = (FrameLayout) itemView.findViewById(ViewIds.smallProFeatureBadge);
                        if (frameLayout != null) {
                            frameLayout.setVisibility(8);
                        }
                    }

                    CircularImageView circularImageView = (CircularImageView) itemView.findViewById(ViewIds.studentImage);
                    if (circularImageView != null) {
                        String image;
                        Student imageOwner = student.getStudent();
                        if (imageOwner != null) {
                            image = imageOwner.getProfileImageUrl();
                        } else {
                            image = null;
                        }
                        // loadImage is passed the profile URL as it is, null included.
                        circularImageView.loadImage(image);
                    }

                    // Joined students never show the pending icon.
                    frameLayout = (FrameLayout) itemView.findViewById(ViewIds.pendingIcon);
                    if (frameLayout != null) {
                        frameLayout.setVisibility(8);
                    }
                }
            }
        }

        public StudentViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Has no bind method of its own: pending rows are bound inline in onBindViewHolder, and the
     * adapter field gives PendingClickListener the pending callback.
     */
    public final class PendingStudentViewHolder extends RecyclerView.ViewHolder {
        final StudentsAdapter adapter = StudentsAdapter.this;

        public PendingStudentViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Wraps the trailing placeholder rows of type 1.
     */
    public final class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }
}
