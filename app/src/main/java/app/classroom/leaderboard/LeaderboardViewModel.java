/*
 * Fetches a classroom's weekly leaderboard history page by page and builds it up in the view
 * state. fetchWeeklyLeaderboards requests one page off the main thread. It merges that page's
 * previous weeks into a copy of the state's map, keyed by page number. It then either calls itself
 * for the next page or, at the end, passes the finished map to the caller's consumer. Each step
 * writes the map back to stateLiveData, and the next page's merge reads it from there, so pages
 * build up across calls rather than in a local variable.
 */
package app.classroom.leaderboard;

import com.belriria.network.core.ApiClient;
import com.belriria.network.entities.leaderboard.WeeklyLeaderboard;
import com.belriria.network.entities.response.ClassroomLeaderboardHistoryResponse;

import androidx.lifecycle.MutableLiveData;

import app.data.repository.ApiRepository;
import app.data.repository.ClassroomRepository;
import app.network.api.ClassroomApi;
import app.viewstate.BaseViewModel;

import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LeaderboardViewModel extends BaseViewModel<LeaderboardViewState> {
    /**
     * Source of the token-bearing client from which each history request's API is built.
     */
    public ClassroomRepository classroomController;

    public LeaderboardViewModel(ClassroomRepository classroomRepository) {
        Intrinsics.checkNotNullParameter(classroomRepository, "classroomController");
        this.classroomController = classroomRepository;
        // Mask 7 takes every default, so the first state has isLoading true and neither a map nor
        // a leaderboard.
        LeaderboardViewState leaderboardViewState = new LeaderboardViewState(false, null, null, 7);
        this.stateLiveData.setValue(leaderboardViewState);
    }

    /**
     * page is the page to request now; the walk stops once page equals lastWeekPage - 1 or the
     * server reports no next page. Example: page 1 with lastWeekPage 3 fetches page 1, recurses to
     * page 2, and finishes there because 2 == 3 - 1.
     */
    public final void fetchWeeklyLeaderboards(final String classroomId, final int page, final int lastWeekPage, final Consumer allWeekFetchedConsumer) {
        Intrinsics.checkNotNullParameter(classroomId, "classroomId");
        Intrinsics.checkNotNullParameter(allWeekFetchedConsumer, "allWeekFetchedConsumer");
        ClassroomRepository classroomRepository = this.classroomController;
        // Throws NullPointerException here if the repository field is null, before any request is
        // built.
        classroomRepository.getClass();
        Intrinsics.checkNotNullParameter(classroomId, "classroomId");
        Consumer<ClassroomLeaderboardHistoryResponse> pageConsumer = new Consumer<ClassroomLeaderboardHistoryResponse>() {
            @Override // g0.c.s.b
            public void accept(ClassroomLeaderboardHistoryResponse historyResponse) throws Exception {
                Map<Integer, ? extends List<WeeklyLeaderboard>> previousMap;
                int fetchedPage = 0;
                ClassroomLeaderboardHistoryResponse response = historyResponse;
                LeaderboardViewState state = LeaderboardViewModel.this.stateLiveData.getValue();
                // With no state or no map yet, merging starts from an empty insertion-ordered map.
                if (state == null || (previousMap = state.weeklyLeaderboardMap) == null) {
                    previousMap = new LinkedHashMap<>();
                }
                // The map held by the current state is not changed in place; the merged copy
                // reaches the state only through setValue.
                Map weeklyMap = MapsKt.toMutableMap(previousMap);
                if (response != null) {
                    Number responsePage = response.getPage();
                    if (responsePage != null) {
                        // When the response carries no page number, fetchedPage stays 0 and
                        // nothing is added to the map.
                        fetchedPage = responsePage.intValue();
                        Integer key = Integer.valueOf(fetchedPage);
                        // toMutableMap returns a LinkedHashMap, which is a HashMap subclass, so
                        // this cast holds.
                        HashMap hashMap = (HashMap) weeklyMap;
                        // A page already in the map keeps its first list, so fetching the same
                        // page again does not overwrite it.
                        if (!hashMap.containsKey(key)) {
                            hashMap.put(Integer.valueOf(fetchedPage), response.getPreviousWeeks());
                        }
                    }
                }
                if (response.getNext() == null || page == lastWeekPage - 1) {
                    int nextPage = fetchedPage + 1;
                    // If the last page fetched is 3, an empty list is also stored under key 4.
                    if (fetchedPage == 3) {
                        Integer nextKey = Integer.valueOf(nextPage);
                        List emptyList = CollectionsKt.emptyList();
                        ((HashMap) weeklyMap).put(nextKey, emptyList);
                    }
                    // The consumer gets the same map object that is put into the state.
                    allWeekFetchedConsumer.accept(weeklyMap);
                    MutableLiveData<LeaderboardViewState> stateLiveData = LeaderboardViewModel.this.stateLiveData;
                    LeaderboardViewState currentState = stateLiveData.getValue();
                    // Mask 4 keeps the current classroomLeaderboard and sets isLoading false with
                    // the merged map; with no current state the value becomes null.
                    stateLiveData.setValue(currentState != null ? LeaderboardViewState.copy(currentState, false, weeklyMap, null, 4) : null);
                    return;
                }
                // The next request starts before this page's map is stored. Its result is
                // delivered on the main thread only after this callback returns, so the state
                // written just below already holds this page when the next merge reads it.
                LeaderboardViewModel.this.fetchWeeklyLeaderboards(classroomId, page + 1, lastWeekPage, allWeekFetchedConsumer);
                MutableLiveData<LeaderboardViewState> stateLiveData = LeaderboardViewModel.this.stateLiveData;
                LeaderboardViewState currentState = stateLiveData.getValue();
                stateLiveData.setValue(currentState != null ? LeaderboardViewState.copy(currentState, false, weeklyMap, null, 4) : null);
            }
        };
        // A failed page is logged, then loading is cleared and allWeekFetchedConsumer gets the
        // pages fetched so far.
        Consumer<Throwable> errorConsumer = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                LeaderboardErrorLogger.INSTANCE.accept(throwable);
                MutableLiveData<LeaderboardViewState> stateLiveData = LeaderboardViewModel.this.stateLiveData;
                LeaderboardViewState currentState = stateLiveData.getValue();
                Map<Integer, ? extends List<WeeklyLeaderboard>> fetchedMap = currentState != null ? currentState.weeklyLeaderboardMap : null;
                Map weeklyMap = fetchedMap != null ? MapsKt.toMutableMap(fetchedMap) : new LinkedHashMap();
                allWeekFetchedConsumer.accept(weeklyMap);
                stateLiveData.setValue(currentState != null ? LeaderboardViewState.copy(currentState, false, weeklyMap, null, 4) : null);
            }
        };
        // A fresh ClassroomApi is built from the repository's token-bearing client on every call.
        Object api = ApiClient.getClient(classroomRepository.getClientWithToken()).create(ClassroomApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "ApiClient.getClient(getA\u2026ClassroomApi::class.java)");
        // The request runs on the io scheduler and both callbacks run on the Android main thread,
        // where LiveData.setValue must be called.
        Disposable disposable = ((ClassroomApi) api).getLeaderboardHistory(classroomId, page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(pageConsumer, errorConsumer);
        Intrinsics.checkNotNullExpressionValue(disposable, "classroomController.fetc\u2026                       })");
        addDisposable(disposable);
    }
}
