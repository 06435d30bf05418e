/*
 * Enumerates two kinds of generated assignment: expression ids or grammar.
 */
package com.belriria.network.entities

enum class GeneratedAssignmentType {
    EXPRESSIONS_IDS,
    GRAMMAR
}
