/*
 * Presenter contract for the search-library screen; it fixes the view-state type of
 * ViewStateContract to SearchLibraryViewState.
 */
package search.library;

import app.viewstate.ViewStateContract;

import app.lesson.language.SearchLibraryViewState;

public interface SearchLibraryPresenter extends ViewStateContract<SearchLibraryViewState> {}
