package app.data.repository

import okhttp3.OkHttpClient

// The names the assignment editor's network calls use for the authorised HTTP client of a
// repository (getClientWithToken: the API key header and the connection error handling).

fun ApiRepository.getApiConfig(): OkHttpClient = getClientWithToken()

fun ApiRepository.getAuthToken(): OkHttpClient = getClientWithToken()

fun ApiRepository.getApiUrl(): OkHttpClient = getClientWithToken()

/** The vocabulary suggested for the given topics (the editor's "lessons by topics"). */
fun AssignmentRepository.fetchLessonsByTopics(topics: List<String>) = fetchSuggestVocabularyForTopics(topics)

/** The class leaderboard (the first [limit] students). */
fun ClassroomRepository.fetchLeaderboard(classroomId: String, limit: Int) = getClassroomLeaderboard(classroomId, limit)
