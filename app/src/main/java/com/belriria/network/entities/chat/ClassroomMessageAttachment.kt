/*
 * Describes one chat attachment by file name, URL, type and size, each nullable.
 */
package com.belriria.network.entities.chat

data class ClassroomMessageAttachment(
    var fileName: String? = null,
    var url: String? = null,
    var type: String? = null,
    var size: Int? = null) {
}
