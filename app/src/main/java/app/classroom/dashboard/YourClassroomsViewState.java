/*
 * Holds the classroom dashboard state as eleven values: a loading flag, four classroom lists, a
 * classroom name, a created classroom, the user, a taught language, a sync-done flag and an
 * onboarding flag. The mask constructor fills defaults into a fresh state, while copy$default
 * derives a new state from an old one, so callers such as SyncStateConsumer change one field by
 * copying. Both use the same bit for each field but with opposite meaning: a set bit means default
 * in the constructor and keep-old in the copy. equals, hashCode and toString all walk the fields
 * in the same order.
 */
package app.classroom.dashboard;

import com.belriria.classroom.model.language.Language;
import com.belriria.network.entities.Classroom;
import com.belriria.network.entities.User;
import java.util.List;
import util.StringFormatter;

/**
 * Eleven-field state holder whose equals and hashCode cover every field, so two states with equal
 * values compare and hash equal.
 */
public final class YourClassroomsViewState {
    /**
     * Every field but isLoading is public and non-final, so code can reassign it in place; doing
     * that while the state sits in a hash set or map changes its hash and equals result underneath
     * the collection.
     */
    public List<Classroom> classroomList;
    public String classroomName;
    public Classroom createdClassroom;
    public List<Classroom> dktClassroomList;
    /**
     * Boxed Boolean, so null stays a third value, distinct from false in both equals and hashCode.
     */
    public Boolean isDktOnboardingDone;
    public final boolean isLoading;
    public Language taughtLanguage;
    /**
     * Set to true by SyncStateConsumer through copy$default; the mask constructor's default for it
     * is false.
     */
    public boolean syncIsDone;
    public List<Classroom> substituteList;
    public User user;
    public List<Classroom> usersClassroomList;

    /**
     * Like the other two getters, returns the stored list itself, so a caller that changes it
     * changes this state too.
     */
    public final List<Classroom> getDktClassroomList() {
        return dktClassroomList;
    }

    public final List<Classroom> getSubstituteList() {
        return substituteList;
    }

    public final List<Classroom> getUsersClassroomList() {
        return usersClassroomList;
    }

    /**
     * Every argument passed here is overridden by the full mask, so their values do not matter;
     * the call then chains on to the eleven-argument constructor.
     */
    public YourClassroomsViewState() {
        // Mask 2047 sets all eleven bits: isLoading becomes true, syncIsDone false, and every
        // other field null.
        this(false, null, null, null, null, null, null, null, null, false, null, 2047);
    }

    // A set bit in mask replaces its argument with the default: true for isLoading, false for syncIsDone, null for the rest.
    public YourClassroomsViewState(boolean isLoading, List classroomList, List dktClassroomList, List usersClassroomList, List substituteList, String classroomName, Classroom createdClassroom, User user, Language taughtLanguage, boolean syncIsDone, Boolean isDktOnboardingDone, int mask) {
        // Example: mask 1 with isLoading false still gives isLoading true, while mask 0 keeps every
        // argument as passed.
        this((mask & 1) != 0 ? true : isLoading, (mask & 2) != 0 ? null : classroomList, (mask & 4) != 0 ? null : dktClassroomList,
                (mask & 8) != 0 ? null : usersClassroomList, (mask & 16) != 0 ? null : substituteList, (mask & 32) != 0 ? null : classroomName,
                (mask & 64) != 0 ? null : createdClassroom, (mask & 128) != 0 ? null : user, (mask & 256) != 0 ? null : taughtLanguage,
                (mask & 512) != 0 ? false : syncIsDone, (mask & 1024) != 0 ? null : isDktOnboardingDone);
        int classroomListFlag = mask & 2;
        int dktClassroomListFlag = mask & 4;
        int usersClassroomListFlag = mask & 8;
        int substituteListFlag = mask & 16;
        int classroomNameFlag = mask & 32;
        int createdClassroomFlag = mask & 64;
        int userFlag = mask & 128;
        int taughtLanguageFlag = mask & 256;
        int dktOnboardingFlag = mask & 1024;
    }

    // A set bit in mask keeps the value of state; otherwise the passed value is used.
    public static YourClassroomsViewState copy$default(YourClassroomsViewState state, boolean isLoading, List classroomList, List dktClassroomList, List usersClassroomList, List substituteList, String classroomName, Classroom createdClassroom, User user, Language taughtLanguage, boolean syncIsDone, Boolean isDktOnboardingDone, int mask) {
        // Bits follow parameter order: 1 isLoading, 2 classroomList, 4 dktClassroomList, 8
        // usersClassroomList, 16 substituteList, 32 classroomName, 64 createdClassroom, 128 user,
        // 256 taughtLanguage, 512 syncIsDone, 1024 isDktOnboardingDone. Example: 1535 is 1024 +
        // 511, so every bit except 512 is set.
        boolean newIsLoading = (mask & 1) != 0 ? state.isLoading : isLoading;
        // state is read only where a bit is set, so with mask 0 a null state is never touched;
        // fields taken from state are carried by reference, so old and new states share the same
        // lists.
        List newClassroomList = (mask & 2) != 0 ? state.classroomList : classroomList;
        List newDktClassroomList = (mask & 4) != 0 ? state.dktClassroomList : dktClassroomList;
        List newUsersClassroomList = (mask & 8) != 0 ? state.usersClassroomList : usersClassroomList;
        List newSubstituteList = (mask & 16) != 0 ? state.substituteList : substituteList;
        // Example: mask 2015, which is 2047 minus 32, takes only classroomName from the arguments
        // and every other field from state.
        String newClassroomName = (mask & 32) != 0 ? state.classroomName : classroomName;
        Classroom newCreatedClassroom = (mask & 64) != 0 ? state.createdClassroom : createdClassroom;
        User newUser = (mask & 128) != 0 ? state.user : user;
        Language newTaughtLanguage = (mask & 256) != 0 ? state.taughtLanguage : taughtLanguage;
        boolean newSyncIsDone = (mask & 512) != 0 ? state.syncIsDone : syncIsDone;
        Boolean newIsDktOnboardingDone = (mask & 1024) != 0 ? state.isDktOnboardingDone : isDktOnboardingDone;
        // The eleven-argument constructor stores each chosen value.
        return new YourClassroomsViewState(newIsLoading, newClassroomList, newDktClassroomList, newUsersClassroomList, newSubstituteList, newClassroomName, newCreatedClassroom, newUser, newTaughtLanguage, newSyncIsDone, newIsDktOnboardingDone);
    }

    @Override
    public int hashCode() {
        // Fields combine in equals order with multiplier 31, null counting as 0 and booleans as 1
        // or 0; with all fields null and both booleans false the hash is 0.
        int result = (this.isLoading ? 1 : 0) * 31;
        List<Classroom> list = this.classroomList;
        result = (result + (list != null ? list.hashCode() : 0)) * 31;
        List<Classroom> list2 = this.dktClassroomList;
        result = (result + (list2 != null ? list2.hashCode() : 0)) * 31;
        List<Classroom> list3 = this.usersClassroomList;
        result = (result + (list3 != null ? list3.hashCode() : 0)) * 31;
        List<Classroom> list4 = this.substituteList;
        result = (result + (list4 != null ? list4.hashCode() : 0)) * 31;
        String str = this.classroomName;
        result = (result + (str != null ? str.hashCode() : 0)) * 31;
        Classroom classroom = this.createdClassroom;
        result = (result + (classroom != null ? classroom.hashCode() : 0)) * 31;
        User currentUser = this.user;
        result = (result + (currentUser != null ? currentUser.hashCode() : 0)) * 31;
        Language language = this.taughtLanguage;
        result = (result + (language != null ? language.hashCode() : 0)) * 31;
        result = (result + (this.syncIsDone ? 1 : 0)) * 31;
        // A non-null value adds Boolean.hashCode, 1231 for true and 1237 for false, while null
        // adds 0.
        Boolean bool = this.isDktOnboardingDone;
        // Example: with only isLoading true, the 1 is multiplied by 31 ten times, giving 31 to the
        // tenth power, which exceeds int range and wraps silently as Java int multiplication does.
        return result + (bool != null ? bool.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints fields in equals order; StringBuilder.append writes a null reference as the text
        // null, so a default state prints isLoading=true followed by each other field as null and
        // syncIsDone=false.
        StringBuilder builder = StringFormatter.newBuilder("YourClassroomsViewState(isLoading=");
        builder.append(this.isLoading);
        builder.append(", classroomList=");
        builder.append(this.classroomList);
        builder.append(", dktClassroomList=");
        builder.append(this.dktClassroomList);
        builder.append(", usersClassroomList=");
        builder.append(this.usersClassroomList);
        builder.append(", substituteList=");
        builder.append(this.substituteList);
        builder.append(", classroomName=");
        builder.append(this.classroomName);
        builder.append(", createdClassroom=");
        builder.append(this.createdClassroom);
        builder.append(", user=");
        builder.append(this.user);
        builder.append(", taughtLanguage=");
        builder.append(this.taughtLanguage);
        builder.append(", syncIsDone=");
        builder.append(this.syncIsDone);
        builder.append(", isDktOnboardingDone=");
        builder.append(this.isDktOnboardingDone);
        builder.append(')');
        return builder.toString();
    }

    /**
     * The lists and objects are stored as given, so later changes to a passed list show up in this
     * state.
     */
    public YourClassroomsViewState(boolean isLoading, List<Classroom> classroomList, List<Classroom> dktClassroomList, List<Classroom> usersClassroomList, List<Classroom> substituteList, String classroomName, Classroom createdClassroom, User user, Language taughtLanguage, boolean syncIsDone, Boolean isDktOnboardingDone) {
        // No argument is checked, so every reference field may be null; only isLoading and
        // syncIsDone always have a value.
        this.isLoading = isLoading;
        this.classroomList = classroomList;
        this.dktClassroomList = dktClassroomList;
        this.usersClassroomList = usersClassroomList;
        this.substituteList = substituteList;
        this.classroomName = classroomName;
        this.createdClassroom = createdClassroom;
        this.user = user;
        this.taughtLanguage = taughtLanguage;
        this.syncIsDone = syncIsDone;
        this.isDktOnboardingDone = isDktOnboardingDone;
    }

    /**
     * Reference fields use Intrinsics.areEqual, which counts two nulls as equal and otherwise
     * calls equals on the left value, so lists compare element by element in order.
     */
    @Override
    public boolean equals(Object obj) {
        // The same reference returns before any field is compared.
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(obj instanceof YourClassroomsViewState)) {
            return false;
        }
        YourClassroomsViewState yourClassroomsViewState = (YourClassroomsViewState) obj;
        // All eleven fields are compared here, so any field added to hashCode must also be added
        // here.
        if (this.isLoading != yourClassroomsViewState.isLoading || !kotlin.jvm.internal.Intrinsics.areEqual(this.classroomList, yourClassroomsViewState.classroomList) || !kotlin.jvm.internal.Intrinsics.areEqual(this.dktClassroomList, yourClassroomsViewState.dktClassroomList) || !kotlin.jvm.internal.Intrinsics.areEqual(this.usersClassroomList, yourClassroomsViewState.usersClassroomList) || !kotlin.jvm.internal.Intrinsics.areEqual(this.substituteList, yourClassroomsViewState.substituteList) || !kotlin.jvm.internal.Intrinsics.areEqual(this.classroomName, yourClassroomsViewState.classroomName) || !kotlin.jvm.internal.Intrinsics.areEqual(this.createdClassroom, yourClassroomsViewState.createdClassroom) || !kotlin.jvm.internal.Intrinsics.areEqual(this.user, yourClassroomsViewState.user) || !kotlin.jvm.internal.Intrinsics.areEqual(this.taughtLanguage, yourClassroomsViewState.taughtLanguage) || this.syncIsDone != yourClassroomsViewState.syncIsDone || !kotlin.jvm.internal.Intrinsics.areEqual(this.isDktOnboardingDone, yourClassroomsViewState.isDktOnboardingDone)) {
            return false;
        }
        return true;
    }
}
