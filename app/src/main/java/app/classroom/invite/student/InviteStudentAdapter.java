package app.classroom.invite.student;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ids.ViewIds;
import app.main.classroom.utils.text.TextWatcherAdapter;
import view.click.DebouncedClickListener;
import com.belriria.classroom.R;
import com.belriria.classroom.model.inputwitherror.InputStatus;
import com.belriria.classroom.view.custom.input.InputWithError;
import com.belriria.network.entities.InviteStudentData;
import com.belriria.network.entities.InviteStudentState;
import unnamed.TextCallbackFunction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;

/**
 * Lists one row per student followed by a single footer row holding the add button. The position
 * passed to every callback is the row's adapter position, which is also its index in students.
 */
public final class InviteStudentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Function2<? super String, ? super Integer, Unit> emailTextChangeCallback;
    public View.OnClickListener addNewStudentListener;
    public Function3<? super Boolean, ? super Integer, ? super Function3<? super Boolean, ? super Boolean, ? super Boolean, Unit>, Unit>
            emailFocusChangeCallback;
    public Function2<? super String, ? super Integer, Unit> nameTextChangeCallback;
    public Function1<? super Integer, Unit> removeStudentCallback;
    public List<InviteStudentData> students;

    public InviteStudentAdapter(List<InviteStudentData> dataSet,
                                View.OnClickListener actionForNewStudentButton,
                                Function2<? super String, ? super Integer, Unit> emailTextChangeCallback,
                                Function2<? super String, ? super Integer, Unit> nameTextChangeCallback,
                                Function1<? super Integer, Unit> actionForRemoveStudentButton,
                                Function3<? super Boolean, ? super Integer, ? super Function3<? super Boolean, ? super Boolean, ? super Boolean, Unit>, Unit> emailFocusChangeCallback) {
        students = dataSet;
        addNewStudentListener = actionForNewStudentButton;
        this.emailTextChangeCallback = emailTextChangeCallback;
        this.nameTextChangeCallback = nameTextChangeCallback;
        this.removeStudentCallback = actionForRemoveStudentButton;
        this.emailFocusChangeCallback = emailFocusChangeCallback;
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, and it is always last.
        return students.size() + 1;
    }

    // 0: first student row, 1: other student rows, 2: footer with the add button
    @Override
    public int getItemViewType(int position) {
        // Position 0 is tested before the footer test, so it is never typed as the footer.
        if (position == 0) {
            return 0;
        }
        if (position == getItemCount() - 1) {
            return 2;
        }
        return 1;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Types 0 and 1 inflate the same layout. Bind applies the first-row look instead. Unknown
        // types fall back to a plain student row.
        if (viewType == 0) {
            View createView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_student, parent, false);
            return new StudentViewHolder(createView);
        }
        if (viewType == 1) {
            View createView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_student, parent, false);
            return new StudentViewHolder(createView);
        }
        if (viewType == 2) {
            View createView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_student_footer, parent, false);
            return new FooterViewHolder(createView);
        }
        View createView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_invite_student, parent, false);
        return new StudentViewHolder(createView);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == 0) {
            StudentViewHolder studentViewHolder = (!(holder instanceof StudentViewHolder)) ? null : (StudentViewHolder) holder;
            if (studentViewHolder != null) {
                // Student positions index students directly, which only works because the footer
                // follows every student row.
                studentViewHolder.bind(students.get(position), position, true);
                return;
            }
            return;
        }
        if (holder.getItemViewType() == 1) {
            StudentViewHolder studentViewHolder = (!(holder instanceof StudentViewHolder)) ? null : (StudentViewHolder) holder;
            if (studentViewHolder != null) {
                studentViewHolder.bind(students.get(position), position, false);
                return;
            }
            return;
        }
        if (holder.getItemViewType() != 2) {
            return;
        }

        FooterViewHolder footerViewHolder = (!(holder instanceof FooterViewHolder)) ? null : (FooterViewHolder) holder;
        if (footerViewHolder != null) {
            View view = footerViewHolder.itemView;
            ConstraintLayout addNewButton = (ConstraintLayout) view.findViewById(ViewIds.addNewButton);
            if (addNewButton != null) {
                // The listener is read from the field on every bind, so a reassigned
                // addNewStudentListener takes effect the next time the footer binds.
                addNewButton.setOnClickListener(footerViewHolder.getOwnerAdapter().addNewStudentListener);
            }
        }
    }

    public final class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(@NotNull View itemView) {
            super(itemView);
        }

        /**
         * Gives the footer access to the enclosing adapter's listener fields.
         */
        public final InviteStudentAdapter getOwnerAdapter() {
            return InviteStudentAdapter.this;
        }
    }

    public final class StudentViewHolder extends RecyclerView.ViewHolder {
        public StudentViewHolder(@NotNull View itemView) {
            super(itemView);
        }

        public final InviteStudentAdapter getOwnerAdapter() {
            return InviteStudentAdapter.this;
        }

        /**
         * Recycled holders keep the previous row's input state. The email field is reset to the
         * unfocused style first, before any state-specific status is applied.
         */
        public final void bind(@NotNull InviteStudentData inviteStudentData, final int position, boolean isFirst) {
            View view = this.itemView;
            InputWithError inputWithError = (InputWithError) view.findViewById(ViewIds.studentEmailInput);
            if (inputWithError != null) {
                inputWithError.status = InputStatus.UNFOCUSED;
                InputWithError.applyInputStyle$default(inputWithError, false, true, true, 1);
            }
            // RecyclerView reuses holders only within the same view type, so these first-row
            // changes never reach type 1 rows. That is why nothing resets them for the other rows.
            if (isFirst) {
                View view1 = this.itemView;
                ConstraintLayout rootContainer = (ConstraintLayout) view1.findViewById(ViewIds.rootContainer);
                if (rootContainer != null) {
                    View view2 = this.itemView;
                    Context context = view2.getContext();
                    rootContainer.setBackground(ContextCompat.getDrawable(context, R.drawable.section_with_bottom_border_background));
                }
                View view3 = this.itemView;
                ConstraintLayout rootContainer2 = (ConstraintLayout) view3.findViewById(ViewIds.rootContainer);
                ViewGroup.LayoutParams layoutParams = rootContainer2 != null ? rootContainer2.getLayoutParams() : null;
                // Only a direct child of the RecyclerView carries RecyclerView.LayoutParams, so
                // the margins are zeroed only when rootContainer is the item root itself.
                ViewGroup.MarginLayoutParams marginParams = !(layoutParams instanceof RecyclerView.LayoutParams) ? null
                        : (RecyclerView.LayoutParams) layoutParams;
                if (marginParams != null) {
                    marginParams.setMargins(0, 0, 0, 0);
                }
                View view4 = this.itemView;
                ConstraintLayout rootContainer3 = (ConstraintLayout) view4.findViewById(ViewIds.rootContainer);
                if (rootContainer3 != null) {
                    // Setting the params back makes the view lay out again with the new margins.
                    rootContainer3.setLayoutParams(marginParams);
                }
                // With one student, its remove button is hidden (8 is View.GONE). Removing it
                // would otherwise empty the list. Other rows exist only when there are two or more
                // students, so only the first row needs this check.
                if (InviteStudentAdapter.this.students.size() == 1) {
                    View view5 = this.itemView;
                    TextView removeStudentButton = (TextView) view5.findViewById(ViewIds.removeStudentButton);
                    if (removeStudentButton != null) {
                        removeStudentButton.setVisibility(8);
                    }
                } else {
                    View view6 = this.itemView;
                    TextView removeStudentButton2 = (TextView) view6.findViewById(ViewIds.removeStudentButton);
                    if (removeStudentButton2 != null) {
                        // 0 is View.VISIBLE. It is restored here because this holder may earlier
                        // have been bound while only one student existed.
                        removeStudentButton2.setVisibility(0);
                    }
                }
            }
            View view7 = this.itemView;
            InputWithError inputWithError2 = (InputWithError) view7.findViewById(ViewIds.studentEmailInput);
            if (inputWithError2 != null) {
                // Watchers and the focus callback capture the position at bind time. They report
                // the index this row had when it was last bound.
                inputWithError2.setTextWatcher(new TextWatcherAdapter(new TextCallbackFunction(0, position, this)));
            }
            View view8 = this.itemView;
            InputWithError inputWithError3 = (InputWithError) view8.findViewById(ViewIds.studentEmailInput);
            if (inputWithError3 != null) {
                inputWithError3.setFocusCallback(new EmailChangeCallback(this, position));
            }
            View view9 = this.itemView;
            InputWithError inputWithError4 = (InputWithError) view9.findViewById(ViewIds.studentNameInput);
            if (inputWithError4 != null) {
                inputWithError4.setTextWatcher(new TextWatcherAdapter(new TextCallbackFunction(1, position, this)));
            }
            View view10 = this.itemView;
            InputWithError inputWithError5 = (InputWithError) view10.findViewById(ViewIds.studentEmailInput);
            if (inputWithError5 != null) {
                String email = inviteStudentData.getEmail();
                // A null email or name is shown as an empty field.
                inputWithError5.setValue(email != null ? email : "");
            }
            View view11 = this.itemView;
            InputWithError inputWithError6 = (InputWithError) view11.findViewById(ViewIds.studentNameInput);
            if (inputWithError6 != null) {
                String name = inviteStudentData.getName();
                inputWithError6.setValue(name != null ? name : "");
            }
            // The switch uses the enum ordinal, so reordering InviteStudentState constants changes
            // which branch runs. A null state leaves the unfocused reset from the top of bind.
            InviteStudentState state = inviteStudentData.getState();
            if (state != null) {
                switch (state.ordinal()) {
                    case 0:
                        View view12 = this.itemView;
                        InputWithError inputWithError7 = (InputWithError) view12.findViewById(ViewIds.studentEmailInput);
                        if (inputWithError7 != null) {
                            InputWithError.showStatusWithDefaults$default(inputWithError7, InputStatus.CORRECT, null, null, 4);
                        }
                        break;
                    // States 1 and 3 mark the email CORRECT and then add an orange notice. This
                    // matches what EmailValidationCallback shows for a not-new email and for an
                    // invited one.
                    case 1:
                        View view13 = this.itemView;
                        InputWithError inputWithError8 = (InputWithError) view13.findViewById(ViewIds.studentEmailInput);
                        if (inputWithError8 != null) {
                            InputWithError.showStatusWithDefaults$default(inputWithError8, InputStatus.CORRECT, null, null, 4);
                        }
                        View view14 = this.itemView;
                        InputWithError inputWithError9 = (InputWithError) view14.findViewById(ViewIds.studentEmailInput);
                        if (inputWithError9 != null) {
                            View view15 = this.itemView;
                            Context context2 = view15.getContext();
                            String string = context2.getString(R.string.student_already_invited, inviteStudentData.getEmail());
                            inputWithError9.showError(string, R.color.colorOrange);
                            break;
                        }
                        break;
                    // Same invalid-email message and ERROR status as EmailValidationCallback uses.
                    case 2:
                        View view16 = this.itemView;
                        InputWithError inputWithError10 = (InputWithError) view16.findViewById(ViewIds.studentEmailInput);
                        if (inputWithError10 != null) {
                            InputStatus inputStatus = InputStatus.ERROR;
                            View view17 = this.itemView;
                            String string2 = view17.getContext().getString(R.string.student_email_address_not_valid);
                            InputWithError.showStatusWithDefaults$default(inputWithError10, inputStatus, string2, null, 4);
                            break;
                        }
                        break;
                    case 3:
                        View view18 = this.itemView;
                        InputWithError inputWithError11 = (InputWithError) view18.findViewById(ViewIds.studentEmailInput);
                        if (inputWithError11 != null) {
                            InputWithError.showStatusWithDefaults$default(inputWithError11, InputStatus.CORRECT, null, null, 4);
                        }
                        View view19 = this.itemView;
                        InputWithError inputWithError12 = (InputWithError) view19.findViewById(ViewIds.studentEmailInput);
                        if (inputWithError12 != null) {
                            View view20 = this.itemView;
                            Context context3 = view20.getContext();
                            String string3 = context3.getString(R.string.student_already_added);
                            inputWithError12.showError(string3, R.color.colorOrange);
                            break;
                        }
                        break;
                }
            }
            View view21 = this.itemView;
            TextView removeStudentButton3 = (TextView) view21.findViewById(ViewIds.removeStudentButton);
            if (removeStudentButton3 != null) {
                // The click reports the bind-time position to removeStudentCallback. The owner of
                // that callback decides what removal does.
                removeStudentButton3.setOnClickListener(new DebouncedClickListener(0L, new Function1<View, Unit>() {
                    @Override
                    public final Unit invoke(@NotNull View it) {
                        InviteStudentAdapter.this.removeStudentCallback.invoke(position);
                        return Unit.INSTANCE;
                    }
                }, 1));
            }
        }
    }
}
