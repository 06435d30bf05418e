/*
 * Carries a new name plus a nullable list whose String elements cannot be null.
 */
package com.belriria.network.entities.request

data class MergeClassroomsRequest(
    var newName: String? = null,
    var classes: List<String> ? = null
)
