/*
 * Holds a nullable available flag for an email check, null by default.
 */
package com.belriria.network.entities.response

data class EmailUniquenessResponse(
        var available: Boolean? = null
)
