/*
 * Starts the export of a student's summary PDF from the options popup. It closes the popup, then
 * either opens the system create-document flow with a suggested file name, or first asks for
 * permission to read storage.
 */
package app.classroom.actions;

import android.view.View;
import android.widget.PopupWindow;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.util.file.FileIntents;

import com.belriria.classroom.classrooms.StudentActivity;
import com.belriria.network.entities.ClassroomStudent;
import com.belriria.network.entities.Student;

import kotlin.jvm.internal.Intrinsics;

public final class SummaryPdfClickListener implements View.OnClickListener {
    public final StudentActivity activity;

    @Override
    public final void onClick(View view) {
        PopupWindow popupWindow = this.activity.optionsPopup;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        StudentActivity studentActivity = this.activity;
        if (studentActivity == null) {
            throw null;
        }
        // 0 is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(studentActivity, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            ClassroomStudent classroomStudent = studentActivity.getIntentClassroomStudent();
            Student student;
            String fullName = null;
            if (classroomStudent != null && (student = classroomStudent.getStudent()) != null) {
                fullName = student.getFullName();
            }
            // Intrinsics.stringPlus turns a null name into "null", so a missing student gives
            // "null_summary.pdf", while a full name "Student A" gives "Student A_summary.pdf".
            FileIntents.FileIntentsHelper.INSTANCE.startCreateDocument(studentActivity, Intrinsics.stringPlus(fullName, "_summary.pdf"), "application/pdf");
        } else {
            // The answer comes back to this activity under request code 302; this tap does not
            // start the export itself when permission is missing.
            ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 302);
        }
    }

    public SummaryPdfClickListener(StudentActivity studentActivity) {
        this.activity = studentActivity;
    }
}
