/*
 * Holds the lesson search screen state: a loading flag, the result sections, the search
 * configuration and the search parameters. copy$default builds a new state from an old one plus a
 * bitmask, while equals, hashCode and toString compare, hash and print all four fields.
 * SearchResultsConsumer reads sectionList from the view model's stateLiveData value when it
 * rebuilds the result list.
 */
package app.lesson.language;

import com.belriria.network.entities.request.SearchLessonRequest;
import com.belriria.network.entities.response.SearchConfigResponse;
import com.belriria.network.entities.search.SearchLessonSection;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SearchLibraryViewState {
    /**
     * This is the only final field. The other three are public and can be changed on an existing
     * instance.
     */
    public final boolean isLoading;
    public List<SearchLessonSection> sectionList;
    public SearchConfigResponse searchConfig;
    public SearchLessonRequest searchParams;

    public SearchLibraryViewState() {
        // Mask 15 has bit 1 set, so the five-argument constructor ignores the false here. The
        // default state is loading, with every other field null.
        this(false, (List) null, (SearchConfigResponse) null, (SearchLessonRequest) null, 15);
    }

    /**
     * Passes every argument on unchanged, and the mask decides what is kept.
     */
    public static SearchLibraryViewState copy(SearchLibraryViewState searchLibraryViewState, boolean z, List list, SearchConfigResponse searchConfigResponse, SearchLessonRequest searchLessonRequest, int i) {
        return copy$default(searchLibraryViewState, z, list, searchConfigResponse, searchLessonRequest, i);
    }

    public static SearchLibraryViewState copy$default(SearchLibraryViewState searchLibraryViewState, boolean z, List list, SearchConfigResponse searchConfigResponse, SearchLessonRequest searchLessonRequest, int i) {
        // Mask bits: 1 keeps isLoading, 2 keeps sectionList, 4 keeps searchConfig and 8 keeps
        // searchParams; a clear bit takes the argument instead. With mask 2 and arguments (true,
        // list, null, null), the result is loading, with the old sections, a null config and null
        // params.
        if ((i & 1) != 0) {
            z = searchLibraryViewState.isLoading;
        }
        if ((i & 2) != 0) {
            list = searchLibraryViewState.sectionList;
        }
        if ((i & 4) != 0) {
            searchConfigResponse = searchLibraryViewState.searchConfig;
        }
        // the passed search params are not used; without bit 8 they are cleared
        SearchLessonRequest searchParams = (i & 8) != 0 ? searchLibraryViewState.searchParams : null;
        return new SearchLibraryViewState(z, list, searchConfigResponse, searchParams);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchLibraryViewState)) {
            return false;
        }
        SearchLibraryViewState searchLibraryViewState = (SearchLibraryViewState) obj;
        // areEqual is null-safe, so two states whose section lists are both null count as equal on
        // that field.
        return this.isLoading == searchLibraryViewState.isLoading && Intrinsics.areEqual(this.sectionList, searchLibraryViewState.sectionList) && Intrinsics.areEqual(this.searchConfig, searchLibraryViewState.searchConfig) && Intrinsics.areEqual(this.searchParams, searchLibraryViewState.searchParams);
    }

    @Override
    public int hashCode() {
        // A standard 31-multiplier fold over the four fields, with null counting as 0. A loading
        // state with every other field null hashes to ((1*31)*31)*31 = 29791.
        int i2 = this.isLoading ? 1 : 0;
        int i4 = i2 * 31;
        List<SearchLessonSection> list = this.sectionList;
        int hashCode = (i4 + (list != null ? list.hashCode() : 0)) * 31;
        SearchConfigResponse searchConfigResponse = this.searchConfig;
        int hashCode2 = (hashCode + (searchConfigResponse != null ? searchConfigResponse.hashCode() : 0)) * 31;
        SearchLessonRequest searchLessonRequest = this.searchParams;
        return hashCode2 + (searchLessonRequest != null ? searchLessonRequest.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("SearchLibraryViewState(isLoading=");
        builder.append(this.isLoading);
        builder.append(", sectionList=");
        builder.append(this.sectionList);
        builder.append(", searchConfig=");
        builder.append(this.searchConfig);
        builder.append(", searchParams=");
        builder.append(this.searchParams);
        builder.append(")");
        return builder.toString();
    }

    public SearchLibraryViewState(boolean z, List<SearchLessonSection> list, SearchConfigResponse searchConfigResponse, SearchLessonRequest searchLessonRequest) {
        this.isLoading = z;
        this.sectionList = list;
        this.searchConfig = searchConfigResponse;
        this.searchParams = searchLessonRequest;
    }

    // only isLoading is taken from the arguments; it defaults to true
    public SearchLibraryViewState(boolean z, List list, SearchConfigResponse searchConfigResponse, SearchLessonRequest searchLessonRequest, int i) {
        this((i & 1) != 0 ? true : z, (List<SearchLessonSection>) null, (SearchConfigResponse) null, (SearchLessonRequest) null);
    }
}
