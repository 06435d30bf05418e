/*
 * Adds extension functions on AssignmentApi that each forward their request unchanged to one
 * generate method and return that method's result as is, so the return type follows it. The
 * ForWhole variants map to the ForClass methods, so a whole-class request goes to the class-level
 * call.
 */
package app.network.api

import com.belriria.network.entities.request.GeneratedGrammarTaskForWholeRequest
import com.belriria.network.entities.request.GeneratedGrammarTaskRequest
import com.belriria.network.entities.request.GeneratedVocabularyAssignmentRequest
import com.belriria.network.entities.request.GeneratedVocabularyByWeakWordsForWholeRequest

// The generate calls of AssignmentApi under the names the assignment editor uses
// (all POST api/assignments/generated).

fun AssignmentApi.generateGrammarTask(request: GeneratedGrammarTaskRequest) = generateGrammarTasks(request)

fun AssignmentApi.generateGrammarTaskForWhole(request: GeneratedGrammarTaskForWholeRequest) = generateGrammarTasksForClass(request)

fun AssignmentApi.generateVocabularyAssignment(request: GeneratedVocabularyAssignmentRequest) = generateVocabularyTasks(request)

fun AssignmentApi.generateVocabularyByWeakWordsForWhole(request: GeneratedVocabularyByWeakWordsForWholeRequest) =
    generateVocabularyByWeakWordsForClass(request)
