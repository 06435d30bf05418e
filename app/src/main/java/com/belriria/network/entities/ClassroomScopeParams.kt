/*
 * Pairs each classroom scope constant with its lowercase string value.
 */
package com.belriria.network.entities

enum class ClassroomScopeParams(val value: String) {
    DKT("dkt"),
    SUBSTITUTE("substitute"),
    PERSONAL("personal")
}
