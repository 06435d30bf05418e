/*
 * Stores a freshly fetched SkillStat in the view model's state LiveData and keeps the other state
 * fields.
 */
package app.classroom.skills.overview;

import com.belriria.network.entities.SkillStat;

import androidx.lifecycle.MutableLiveData;

public final class SkillStatConsumer<T> implements io.reactivex.functions.Consumer {
    public final StudentProfileViewModel statFetchHolder;

    public SkillStatConsumer(StudentProfileViewModel studentProfileViewModel) {
        this.statFetchHolder = studentProfileViewModel;
    }

    @Override
    public void accept(Object o) {
        SkillStat skillStat = (SkillStat) o;
        MutableLiveData<StudentProfileViewState> stateLiveData = this.statFetchHolder.stateLiveData;
        StudentProfileViewState studentProfileViewState = stateLiveData.getValue();
        // Mask 11 is bits 1, 2 and 8, so copy$default keeps isLoading, studentOverview and
        // isManualRefresh from the current state and replaces only studentSkillStat; a null
        // current state stays null.
        stateLiveData.setValue(studentProfileViewState != null ? StudentProfileViewState.copy$default(studentProfileViewState, false, null, skillStat, false, 11) : null);
    }
}
