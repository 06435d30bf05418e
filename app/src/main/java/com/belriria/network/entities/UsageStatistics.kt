/*
 * Carries the global student count, which stays null when it is not provided.
 */
package com.belriria.network.entities

data class UsageStatistics(
    var globalStudentCount: Int? = null
)
