/*
 * Holds the state of the classroom settings screen: a loading flag, the loaded classroom and the
 * id of the chosen sample-task language. The view model starts from the four-argument constructor
 * with mask 7. Handlers build new states through copy, whose bit mask decides for each field
 * whether the old value is kept. equals, hashCode and toString each cover all three fields.
 */
package app.classroom.settings;

import com.belriria.network.entities.Classroom;
import kotlin.jvm.internal.Intrinsics;
import util.StringFormatter;

public final class ClassroomSettingsViewState {
    public final boolean isLoading;
    public Classroom classroom;
    public String sampleTaskLanguage;

    // Bit 1 of defaults selects the default isLoading = true; classroom and language always start empty.
    public ClassroomSettingsViewState(boolean isLoading, Classroom classroom, String sampleTaskLanguage, int defaults) {
        this.isLoading = (defaults & 1) != 0 ? true : isLoading;
        this.classroom = null;
        this.sampleTaskLanguage = null;
    }

    // Each set bit of defaults keeps the value from the given state.
    public static ClassroomSettingsViewState copy(ClassroomSettingsViewState state, boolean isLoading,
            Classroom classroom, String sampleTaskLanguage, int defaults) {
        // Bit values are 1 for isLoading, 2 for classroom and 4 for sampleTaskLanguage. For
        // example, mask 3, which LanguageSelectionHandler passes, keeps the old flag and classroom
        // and takes only the new language.
        boolean newIsLoading = (defaults & 1) != 0 ? state.isLoading : isLoading;
        Classroom newClassroom = (defaults & 2) != 0 ? state.classroom : classroom;
        String newSampleTaskLanguage = (defaults & 4) != 0 ? state.sampleTaskLanguage : sampleTaskLanguage;
        // The three-argument constructor stores the values as given, whereas the four-argument one
        // would drop classroom and language.
        return new ClassroomSettingsViewState(newIsLoading, newClassroom, newSampleTaskLanguage);
    }

    public ClassroomSettingsViewState() {
        // Mask 7 has bit 1 set, so this state is loading, with no classroom and no language.
        this(false, null, null, 7);
    }

    public ClassroomSettingsViewState(boolean isLoading, Classroom classroom, String sampleTaskLanguage) {
        this.isLoading = isLoading;
        this.classroom = classroom;
        this.sampleTaskLanguage = sampleTaskLanguage;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once. Otherwise the other object must be this type and match on
        // all three fields, with Intrinsics.areEqual counting two nulls as equal.
        if (this != other) {
            if (other instanceof ClassroomSettingsViewState) {
                ClassroomSettingsViewState state = (ClassroomSettingsViewState) other;
                if (isLoading == state.isLoading && Intrinsics.areEqual(classroom, state.classroom)
                        && Intrinsics.areEqual(sampleTaskLanguage, state.sampleTaskLanguage)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31 and counts a null as 0. For isLoading true with no
        // classroom or language: 1*31 = 31, then (31+0)*31 = 961, then 961 + 0 = 961.
        int result = (isLoading ? 1 : 0) * 31;
        Classroom classroom = this.classroom;
        result = (result + (classroom != null ? classroom.hashCode() : 0)) * 31;
        String sampleTaskLanguage = this.sampleTaskLanguage;
        return result + (sampleTaskLanguage != null ? sampleTaskLanguage.hashCode() : 0);
    }

    @Override
    public String toString() {
        return StringFormatter.appendAndBuild(StringFormatter.newBuilder("ClassroomSettingsViewState(isLoading=")
                .append(isLoading).append(", classroom=")
                .append(classroom).append(", sampleTaskLanguage="), sampleTaskLanguage, ")");
    }
}
