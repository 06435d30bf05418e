/*
 * Carries the profile settings screen's loading flag, password and two languages. copy derives a
 * new instance from an existing one field by field under a bitmask, and the five-argument
 * constructor builds a default instance. ProfileSettingsViewModel seeds its state stream with mask
 * 15.
 */
package app.account.settings;

import com.belriria.classroom.model.language.Language;

import kotlin.jvm.internal.Intrinsics;

/**
 * State for the profile settings screen. equals, hashCode and toString cover all four fields.
 */
public final class ProfileSettingsViewState {
    /**
     * This field is final, so changing the loading state needs a new instance, for example one
     * built by copy.
     */
    public final boolean isLoading;
    /**
     * These three fields are public and mutable. Changing one on an instance already stored in a
     * LiveData changes that stored value's equals and hashCode results.
     */
    public String password;
    public Language appLanguage;
    public Language initialAppLanguage;

    public ProfileSettingsViewState(boolean isLoading, String password, Language appLanguage,
                                    Language initialAppLanguage) {
        this.isLoading = isLoading;
        this.password = password;
        this.appLanguage = appLanguage;
        this.initialAppLanguage = initialAppLanguage;
    }

    // Only the loading flag is taken from the arguments (defaulting to true); the other fields start empty
    public ProfileSettingsViewState(boolean isLoading, String password, Language appLanguage,
                                    Language initialAppLanguage, int i) {
        // For example, mask 15 has bit 1 set, so isLoading is true whatever is passed, while mask
        // 0 keeps the passed flag.
        this.isLoading = (i & 1) != 0 ? true : isLoading;
        this.password = null;
        this.appLanguage = null;
        this.initialAppLanguage = null;
    }

    public ProfileSettingsViewState() {
        // This gives isLoading true and all three other fields null.
        this(false, null, null, null, 15);
    }

    /**
     * Each set bit in i keeps the existing field: 1 for isLoading, 2 for password, 4 for
     * appLanguage, 8 for initialAppLanguage. A clear bit takes the passed value.
     */
    public static ProfileSettingsViewState copy(ProfileSettingsViewState state, boolean z, String str, Language appLanguage,
                                                Language initialAppLanguage, int i) {
        boolean isLoading;
        // For example, mask 14 (binary 1110) clears only bit 1, so the result takes z for
        // isLoading and keeps the password and both languages from state.
        if ((i & 1) != 0) {
            isLoading = state.isLoading;
        } else {
            isLoading = z;
        }
        String password = (i & 2) != 0 ? state.password : str;
        // The language parameters are reassigned in place, so a clear bit passes the caller's
        // argument through unchanged.
        if ((i & 4) != 0) {
            appLanguage = state.appLanguage;
        }
        if ((i & 8) != 0) {
            initialAppLanguage = state.initialAppLanguage;
        }
        // The four-argument constructor stores each value exactly as given, without applying any
        // mask.
        return new ProfileSettingsViewState(isLoading, password, appLanguage, initialAppLanguage);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileSettingsViewState)) {
            return false;
        }
        ProfileSettingsViewState state = (ProfileSettingsViewState) obj;
        // Intrinsics.areEqual treats two nulls as equal, so null fields compare without throwing.
        return this.isLoading == state.isLoading && Intrinsics.areEqual(this.password, state.password) && Intrinsics.areEqual(this.appLanguage, state.appLanguage) && Intrinsics.areEqual(this.initialAppLanguage, state.initialAppLanguage);
    }

    @Override
    public int hashCode() {
        int loading = this.isLoading ? 1 : 0;
        // Each field is folded in as h*31 plus the field's hash, with null counted as 0. For
        // example, isLoading true with everything else null gives ((1*31+0)*31+0)*31+0 = 29791.
        int i4 = loading * 31;
        String str = this.password;
        int i5 = 0;
        int hashCode = (i4 + (str != null ? str.hashCode() : 0)) * 31;
        Language language = this.appLanguage;
        int hashCode2 = (hashCode + (language != null ? language.hashCode() : 0)) * 31;
        Language language2 = this.initialAppLanguage;
        if (language2 != null) {
            i5 = language2.hashCode();
        }
        return hashCode2 + i5;
    }

    @Override
    public String toString() {
        StringBuilder M = new StringBuilder("ProfileSettingsViewState(isLoading=");
        M.append(this.isLoading);
        M.append(", password=");
        M.append(this.password);
        M.append(", appLanguage=");
        M.append(this.appLanguage);
        M.append(", initialAppLanguage=");
        M.append(this.initialAppLanguage);
        M.append(")");
        return M.toString();
    }
}
