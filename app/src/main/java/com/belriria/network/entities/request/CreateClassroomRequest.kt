/*
 * Creates a classroom from a name and a learned language.
 */
package com.belriria.network.entities.request

data class CreateClassroomRequest(var name: String? = null,
                                  var learnedLanguage: String? = null)
