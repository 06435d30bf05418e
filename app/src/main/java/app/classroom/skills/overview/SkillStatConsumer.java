package app.classroom.skills.overview;

import com.belriria.network.entities.SkillStat;

import d0.p.q;

/**
 * Stores a fetched SkillStat in the view state. Mask 11 (1+2+8) keeps loading, the overview and
 * the manual flag, and a null state stays null.
 */
public final class SkillStatConsumer<T> implements g0.c.s.b {
    public final StudentProfileViewModel statFetchHolder;

    public SkillStatConsumer(StudentProfileViewModel studentProfileViewModel) {
        this.statFetchHolder = studentProfileViewModel;
    }

    @Override
    public void g(Object o) {
        SkillStat skillStat = (SkillStat) o;
        q<StudentProfileViewState> stateLiveData = this.statFetchHolder.stateLiveData;
        StudentProfileViewState studentProfileViewState = stateLiveData.d();
        stateLiveData.j(studentProfileViewState != null ? StudentProfileViewState.copy$default(studentProfileViewState, false, null, skillStat, false, 11) : null);
    }
}
