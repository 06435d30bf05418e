/*
 * Kinds of permission dialog; Moshi reads and writes them through its built-in enum handling.
 */
package com.valvolor.chat.model.enums

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class PermissionDialogType {
    CAMERA,
    GALLERY,
    FILES;
}
