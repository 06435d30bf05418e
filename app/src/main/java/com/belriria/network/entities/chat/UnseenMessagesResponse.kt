/*
 * Pairs a list of ClassroomMessage items with a total count; either one may be null.
 */
package com.belriria.network.entities.chat

import com.belriria.network.entities.ClassroomMessage

data class UnseenMessagesResponse(var messages: List<ClassroomMessage>? = null,
                             var total: Int? = null)
