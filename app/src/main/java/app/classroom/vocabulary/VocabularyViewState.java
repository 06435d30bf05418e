/*
 * Holds the vocabulary screen state: a loading flag plus the strong and weak word lists, each null
 * until loaded. copy$default builds a new state from an old one: each set mask bit keeps the old
 * field (1 loading, 2 strong list, 4 weak list) and each clear bit takes the given argument.
 * equals, hashCode and toString cover all three fields, and lists are compared with their own
 * equals.
 */
package app.classroom.vocabulary;

import com.belriria.network.entities.expression.Expression;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VocabularyViewState {
    public final boolean isLoading;
    /**
     * The view model appends fetched pages into the list held here and then copies it into a new
     * state. An old and a new state can therefore share one list object.
     */
    public List<Expression> vocabularyStrongWords;
    public List<Expression> vocabularyWeakWords;
    /**
     * Mask 7 makes this state loading, with both lists null.
     */
    public VocabularyViewState() {
        this(false, null, null, 7);
    }

    public VocabularyViewState(boolean isLoading, List<Expression> vocabularyStrongWords, List<Expression> vocabularyWeakWords) {
        this.isLoading = isLoading;
        this.vocabularyStrongWords = vocabularyStrongWords;
        this.vocabularyWeakWords = vocabularyWeakWords;
    }

    // Bit 1 of the mask selects the default loading flag; the word lists always start out empty (null)
    public VocabularyViewState(boolean loading, List strongWords, List weakWords, int defaultsMask) {
        boolean loadingValue = (defaultsMask & 1) != 0 ? true : loading;
        this.isLoading = loadingValue;
        this.vocabularyStrongWords = null;
        this.vocabularyWeakWords = null;
    }

    /**
     * For example, mask 6 keeps both lists and takes the given loading value, while mask 4 keeps
     * only the weak list and takes the given flag and strong list.
     */
    public static VocabularyViewState copy$default(VocabularyViewState vocabularyViewState, boolean loading, List strongWords, List weakWords, int defaultsMask) {
        boolean loadingValue = (defaultsMask & 1) != 0 ? vocabularyViewState.isLoading : loading;
        List strongValue = (defaultsMask & 2) != 0 ? vocabularyViewState.vocabularyStrongWords : strongWords;
        List weakValue = (defaultsMask & 4) != 0 ? vocabularyViewState.vocabularyWeakWords : weakWords;
        return new VocabularyViewState(loadingValue, strongValue, weakValue);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VocabularyViewState)) {
            return false;
        }
        VocabularyViewState vocabularyViewState = (VocabularyViewState) other;
        return isLoading == vocabularyViewState.isLoading && Intrinsics.areEqual(vocabularyStrongWords, vocabularyViewState.vocabularyStrongWords) && Intrinsics.areEqual(vocabularyWeakWords, vocabularyViewState.vocabularyWeakWords);
    }

    @Override
    public int hashCode() {
        int loading = this.isLoading ? 1 : 0;
        // A true flag contributes 1 and false 0. The running sum is multiplied by 31 before each
        // list's hash is added, so states that are equal hash alike.
        int result = (loading != 0 ? 1 : loading) * 31;
        List<Expression> strongWords = this.vocabularyStrongWords;
        result = (result + (strongWords != null ? strongWords.hashCode() : 0)) * 31;
        List<Expression> weakWords = this.vocabularyWeakWords;
        return result + (weakWords != null ? weakWords.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("VocabularyViewState(isLoading=");
        builder.append(isLoading);
        builder.append(", vocabularyStrongWords=");
        builder.append(vocabularyStrongWords);
        builder.append(", vocabularyWeakWords=");
        builder.append(vocabularyWeakWords);
        builder.append(')');
        return builder.toString();
    }
}
