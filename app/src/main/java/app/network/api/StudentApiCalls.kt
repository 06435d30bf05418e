package app.network.api

/** The weak words of a student in a language, under the name the assignment editor calls. */
fun StudentApi.fetchSuggestWeakWords(studentId: String, language: String) = suggestWeakWords(studentId, language)
