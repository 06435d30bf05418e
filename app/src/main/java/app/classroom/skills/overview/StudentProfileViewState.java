package app.classroom.skills.overview;

import com.belriria.network.entities.SkillStat;
import com.belriria.network.entities.StudentOverview;

import kotlin.jvm.internal.Intrinsics;

/**
 * Screen state for the student profile. Callers replace it with copies made by copy$default
 * instead of changing its fields.
 */
public final class StudentProfileViewState {
    public boolean isLoading;
    public StudentOverview studentOverview;
    public SkillStat studentSkillStat;
    public boolean isManualRefresh;

    // set bits of mask select the default value for the matching parameter
    public StudentProfileViewState(boolean isLoading, StudentOverview studentOverview, SkillStat studentSkillStat, boolean isManualRefresh, int mask) {
        // Defaults: bit 1 makes loading true, bits 2 and 4 clear the overview and the stat, and
        // bit 8 makes the manual flag false. Mask 15 gives (true, null, null, false).
        boolean loading = (mask & 1) != 0 ? true : isLoading;
        int overviewDefault = mask & 2;
        int statDefault = mask & 4;
        boolean manualRefresh = (mask & 8) != 0 ? false : isManualRefresh;
        this.isLoading = loading;
        this.studentOverview = overviewDefault != 0 ? null : studentOverview;
        this.studentSkillStat = statDefault != 0 ? null : studentSkillStat;
        this.isManualRefresh = manualRefresh;
    }

    /**
     * Here a set bit keeps the source's current value instead of the argument. Mask 6 keeps the
     * overview and the stat and takes isLoading and isManualRefresh from the arguments. The source
     * must not be null.
     */
    public static StudentProfileViewState copy$default(StudentProfileViewState studentProfileViewState, boolean isLoading, StudentOverview studentOverview, SkillStat studentSkillStat, boolean isManualRefresh, int mask) {
        boolean loading = (mask & 1) != 0 ? studentProfileViewState.isLoading : isLoading;
        StudentOverview overview = (mask & 2) != 0 ? studentProfileViewState.studentOverview : studentOverview;
        SkillStat skillStat = (mask & 4) != 0 ? studentProfileViewState.studentSkillStat : studentSkillStat;
        boolean manualRefresh = (mask & 8) != 0 ? studentProfileViewState.isManualRefresh : isManualRefresh;
        return new StudentProfileViewState(loading, overview, skillStat, manualRefresh);
    }

    public StudentProfileViewState() {
        this(false, null, null, false, 15);
    }

    public StudentProfileViewState(boolean isLoading, StudentOverview studentOverview, SkillStat studentSkillStat, boolean isManualRefresh) {
        this.isLoading = isLoading;
        this.studentOverview = studentOverview;
        this.studentSkillStat = studentSkillStat;
        this.isManualRefresh = isManualRefresh;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StudentProfileViewState) {
                StudentProfileViewState studentProfileViewState = (StudentProfileViewState) obj;
                // All four fields must match for two states to be equal.
                if (this.isLoading == studentProfileViewState.isLoading && Intrinsics.a(this.studentOverview, studentProfileViewState.studentOverview) && Intrinsics.a(this.studentSkillStat, studentProfileViewState.studentSkillStat) && this.isManualRefresh == studentProfileViewState.isManualRefresh) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int loading = this.isLoading ? 1 : 0;
        // Each boolean adds 1 or 0, and each step multiplies by 31. For (true, null, null, false):
        // 1·31 = 31, then 31·31 = 961, then 961·31 = 29791, plus 0 gives 29791.
        int loadingHash = (loading != 0 ? 1 : loading) * 31;
        StudentOverview studentOverview = this.studentOverview;
        int overviewHash = (loadingHash + (studentOverview != null ? studentOverview.hashCode() : 0)) * 31;
        SkillStat skillStat = this.studentSkillStat;
        int statHash = (overviewHash + (skillStat != null ? skillStat.hashCode() : 0)) * 31;
        int manualRefresh = this.isManualRefresh ? 1 : 0;
        return statHash + (manualRefresh == 0 ? manualRefresh : 1);
    }

    @Override
    public String toString() {
        return e.c.b.a.a.H(e.c.b.a.a.M("StudentProfileViewState(isLoading=").append(this.isLoading).append(", studentOverview=")
                .append(this.studentOverview).append(", studentSkillStat=").append(this.studentSkillStat).append(", isManualRefresh="), this.isManualRefresh, ")");
    }
}
