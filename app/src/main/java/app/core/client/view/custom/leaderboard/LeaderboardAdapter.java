/*
 * Adapter that turns a list of students into leaderboard rows, choosing a full student row or a
 * loading placeholder depending on whether the student has an id. getItemViewType gives each
 * position type 0 or 1, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills the row with spacing, rank, name, XP, image and click handling. The list, callback and
 * offset are public mutable fields that are read again on every count, type lookup and bind. The
 * holders reach these fields through their captured adapter reference.
 */
package app.core.client.view.custom.leaderboard;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;

import com.belriria.classroom.R;
import com.belriria.classroom.view.custom.imagewithshimmer.circularimage.CircularImageView;
import com.belriria.network.entities.Stats;
import com.belriria.network.entities.Student;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lists students. Entries without an id render as loading rows.
 */
public final class LeaderboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Every element is dereferenced in getItemViewType and onBindViewHolder, so a null entry
     * throws rather than rendering a row.
     */
    public List<Student> students;
    /**
     * Not invoked here. Each bind hands it to a new StudentClickListener together with the row's
     * student.
     */
    public Function1<? super Student, Unit> studentClickCallback;
    /**
     * Added to the zero-based adapter position to produce the displayed rank.
     */
    public int positionOffset;

    /**
     * When defaultsMask has bit 4 set, the passed positionOffset is ignored. For example, (list,
     * cb, 0, 4) gives an offset of 1.
     */
    public LeaderboardAdapter(List students, Function1 studentClickCallback, int positionOffset, int defaultsMask) {
        super();
        // Bit 4 of the mask selects the default offset of 1
        int offset = (defaultsMask & 4) != 0 ? 1 : positionOffset;
        this.students = students;
        this.studentClickCallback = studentClickCallback;
        this.positionOffset = offset;
    }

    /**
     * Stores the offset exactly as given. With an offset of 0, the first row shows rank 0.
     */
    public LeaderboardAdapter(List<Student> students, Function1<? super Student, Unit> studentClickCallback, int positionOffset) {
        super();
        this.students = students;
        this.studentClickCallback = studentClickCallback;
        this.positionOffset = positionOffset;
    }

    public final class LoadingViewHolder extends RecyclerView.ViewHolder {
        /**
         * Captures the outer adapter so binding can read the current list size and offset through
         * the holder.
         */
        final LeaderboardAdapter adapter = LeaderboardAdapter.this;

        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

    public final class StudentViewHolder extends RecyclerView.ViewHolder {
        final LeaderboardAdapter adapter = LeaderboardAdapter.this;

        public StudentViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // students must be non-null. Its size is used directly.
        return this.students.size();
    }

    // Students without an id are loading placeholders
    @Override
    public int getItemViewType(int position) {
        // A Student built with no id, like the five placeholders LeaderboardView supplies for a
        // null list, yields type 1 and the loading layout.
        return this.students.get(position).getId() != null ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate;
        // Any view type other than 0 gets the loading layout and holder.
        if (viewType == 0) {
            inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leaderboard_student, parent, false);
            return new StudentViewHolder(inflate);
        }
        inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leaderboard_student_loading, parent, false);
        // Both branches build the same holder, so every non-zero type becomes a loading row.
        if (viewType == 1) {
            return new LoadingViewHolder(inflate);
        } else {
            return new LoadingViewHolder(inflate);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type comes from the holder as fixed at creation, not recomputed from the list at
        // bind time.
        int itemViewType = holder.getItemViewType();
        if (itemViewType == 0) {
            // If the holder is not a StudentViewHolder despite type 0, the row is left unbound and
            // no exception is raised.
            StudentViewHolder studentViewHolder = !(holder instanceof StudentViewHolder) ? null : (StudentViewHolder) holder;
            if (studentViewHolder != null) {
                Student student = this.students.get(position);
                View view3 = studentViewHolder.itemView;
                // Every row except the last gets a bottom margin of _14sdp, which spaces the rows
                // without a trailing gap.
                if (position != studentViewHolder.adapter.students.size() - 1) {
                    // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT. Fresh params on
                    // every bind replace whatever a recycled row carried.
                    ViewGroup.MarginLayoutParams layoutParams2 = new RecyclerView.LayoutParams(-1, -2);
                    Context context2 = view3.getContext();
                    // getDimension returns pixels as a float, which is rounded. For example, 20.6
                    // becomes a 21 px bottom margin.
                    layoutParams2.setMargins(0, 0, 0, kotlin.math.MathKt.roundToInt(context2.getResources().getDimension(R.dimen._14sdp)));
                    view3.setLayoutParams(layoutParams2);
                } else {
                    // A recycled row that ends up last gets new params with no margin, which drops
                    // the spacing it had at an earlier position.
                    view3.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                }
                TextView textView = (TextView) view3.findViewById(R.id.leaderboardPosition);
                // The displayed rank is position plus positionOffset. Position 0 with offset 1
                // shows rank 1.
                textView.setText(studentViewHolder.itemView.getContext()
                        .getString(R.string.leaderboard_position, Integer.valueOf(position + studentViewHolder.adapter.positionOffset)));
                TextView textView2 = (TextView) view3.findViewById(R.id.studentName);
                if (textView2 != null) {
                    textView2.setText(student.getFullName());
                }
                Stats stats = student.getStats();
                TextView xpView = (TextView) view3.findViewById(R.id.studentXp);
                // Clearing first keeps a recycled row for a student without stats or XP from
                // showing the previous student's XP.
                if (xpView != null) xpView.setText("");
                // XP text is set only when both stats and xp are present.
                if (stats != null) {
                    Number xp = stats.getXp();
                    if (xp != null) {
                        // intValue truncates fractional XP, so 12.9 is shown as 12.
                        int intValue = xp.intValue();
                        TextView textView3 = (TextView) view3.findViewById(R.id.studentXp);
                        if (textView3 != null) {
                            textView3.setText(studentViewHolder.itemView.getContext()
                                    .getString(R.string.student_xp, Integer.valueOf(intValue)));
                        }
                    }
                }
                CircularImageView circularImageView = (CircularImageView) view3.findViewById(R.id.leaderboardStudentImage);
                if (circularImageView != null) {
                    // The URL is passed as-is, including when the student has none.
                    circularImageView.loadImage(student.getProfileImageUrl());
                }
                ViewGroup constraintLayout = (ConstraintLayout) view3.findViewById(R.id.leaderboardStudentRootContainer);
                if (constraintLayout != null) {
                    // A new listener is attached on each bind, capturing the student at this
                    // position.
                    constraintLayout.setOnClickListener(new StudentClickListener(studentViewHolder, student));
                }
            }
        } else if (itemViewType == 1) {
            // A type-1 holder of another class falls through both branches below and is left
            // unchanged.
            LoadingViewHolder loadingViewHolder = !(holder instanceof LoadingViewHolder) ? null : (LoadingViewHolder) holder;
            // Loading rows use the same spacing rule as student rows.
            if (loadingViewHolder != null && position != loadingViewHolder.adapter.students.size() - 1) {
                ViewGroup.MarginLayoutParams layoutParams = new RecyclerView.LayoutParams(-1, -2);
                View view = loadingViewHolder.itemView;
                Context context = view.getContext();
                layoutParams.setMargins(0, 0, 0, kotlin.math.MathKt.roundToInt(context.getResources().getDimension(R.dimen._14sdp)));
                view.setLayoutParams(layoutParams);
            } else if (loadingViewHolder != null) {
                // Gives the last loading row plain params, removing any margin left from an
                // earlier position.
                loadingViewHolder.itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            }
        }
    }
}
