/*
 * Value object for the favorites screen: a loading flag, whether the server has more pages, and
 * the lessons loaded so far. copy$default builds a new state from an old one, taking each field
 * from the old state when its mask bit is set and from the arguments otherwise. equals, hashCode
 * and toString cover all three fields.
 */
package app.pelmetro.presenter;

import com.belriria.network.entities.response.FavoriteLesson;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PelmeTroViewState {
    public final boolean isLoading;
    /**
     * Null in the seeded state; readers treat null as false.
     */
    public Boolean hasMoreItem;
    /**
     * Null in the seeded state; readers treat null as an empty list.
     */
    public List<FavoriteLesson> favoriteList;

    public PelmeTroViewState() {
        // Mask 7 yields isLoading true with both other fields null.
        this(false, null, null, 7);
    }

    public PelmeTroViewState(boolean isLoading, Boolean hasMoreItem, List<FavoriteLesson> favoriteList) {
        this.isLoading = isLoading;
        this.hasMoreItem = hasMoreItem;
        this.favoriteList = favoriteList;
    }

    // Only the loading flag takes its default from the mask; the other values always start empty.
    public PelmeTroViewState(boolean isLoading, Boolean hasMoreItem, List favoriteList, int mask) {
        boolean loading = (mask & 1) != 0 ? true : isLoading;
        this.isLoading = loading;
        this.hasMoreItem = null;
        this.favoriteList = null;
    }

    public static PelmeTroViewState copy$default(PelmeTroViewState pelmeTroViewState, boolean isLoading, Boolean hasMoreItem, List favoriteList, int mask) {
        // Example: mask 4, used on an HTTP error, takes isLoading and hasMoreItem from the
        // arguments and keeps the old list. Mask 1, used on success, keeps only the old loading
        // flag.
        boolean loading = (mask & 1) != 0 ? pelmeTroViewState.isLoading : isLoading;
        Boolean moreItem = (mask & 2) != 0 ? pelmeTroViewState.hasMoreItem : hasMoreItem;
        List list = (mask & 4) != 0 ? pelmeTroViewState.favoriteList : favoriteList;
        return new PelmeTroViewState(loading, moreItem, list);
    }

    @Override
    public boolean equals(Object object) {
        // Identity is checked first. After that, all three fields must match, with null equal only
        // to null.
        if (this != object) {
            if (object instanceof PelmeTroViewState) {
                PelmeTroViewState other = (PelmeTroViewState) object;
                if (this.isLoading == other.isLoading && Intrinsics.areEqual(this.hasMoreItem, other.hasMoreItem)
                        && Intrinsics.areEqual(this.favoriteList, other.favoriteList)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: isLoading true with both other fields null gives (1 * 31 + 0) * 31 + 0 = 961.
        int n2 = this.isLoading ? 1 : 0;
        n2 *= 31;
        Boolean hasMoreItem = this.hasMoreItem;
        n2 = (n2 + (hasMoreItem != null ? hasMoreItem.hashCode() : 0)) * 31;
        List<FavoriteLesson> favoriteList = this.favoriteList;
        return n2 + (favoriteList != null ? favoriteList.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("PelmeTroViewState(isLoading=").append(this.isLoading).append(", hasMoreItem=")
                .append(this.hasMoreItem).append(", favoriteList=").append(this.favoriteList).append(")").toString();
    }
}
