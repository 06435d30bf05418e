/*
 * Assignment sort keys, each paired with the text held in stringRepresentation.
 */
package com.belriria.network.entities

enum class AssignmentOrder(val stringRepresentation: String) {
    DATE("date"),
    PERCENT("percent"),
    CREATED_AT("createdAt")

}
