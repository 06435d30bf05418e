/*
 * Value object for the student list screen that holds a loading flag and the student list, with
 * equality, hash and text based on both fields.
 */
package app.classroom.students.list;

import com.belriria.network.entities.ClassroomStudent;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ClassroomStudentsViewState {
   /**
    * May be null, in which case render leaves the adapter unchanged.
    */
   public List<ClassroomStudent> classroomStudents;
   public final boolean isLoading;

   @Override
   public boolean equals(Object other) {
      // The same instance is equal at once. Otherwise the flags must match and the lists must
      // match under null-safe equality.
      if (this != other) {
         if (other instanceof ClassroomStudentsViewState) {
            ClassroomStudentsViewState state = (ClassroomStudentsViewState) other;
            if (this.isLoading == state.isLoading && Intrinsics.areEqual(this.classroomStudents, state.classroomStudents)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      boolean loading = this.isLoading;
      int loadingHash = loading ? 1 : 0;

      List students = this.classroomStudents;
      int studentsHash = 0;
      if (students != null) {
         studentsHash = students.hashCode();
      }

      // Example: loading true with a null list hashes to 1 * 31 + 0 = 31.
      return loadingHash * 31 + studentsHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = util.StringFormatter.M("ClassroomStudentsViewState(isLoading=");
      builder.append(this.isLoading);
      builder.append(", classroomStudents=");
      return util.StringFormatter.G(builder, this.classroomStudents, ")");
   }

   /**
    * Mask 2 has bit 1 clear, so isLoading is the passed true. The result is a loading state with
    * no students.
    */
   public ClassroomStudentsViewState() {
      this(true, (List) null, 2);
   }

   // Bit 1 of defaults makes isLoading default to true; the student list always starts as null.
   public ClassroomStudentsViewState(boolean isLoading, List classroomStudents, int defaults) {
      this((defaults & 1) != 0 ? true : isLoading, (List) null);
   }

   public ClassroomStudentsViewState(boolean isLoading, List<ClassroomStudent> classroomStudents) {
      this.isLoading = isLoading;
      this.classroomStudents = classroomStudents;
   }
}
