/*
 * Stateless AssignmentListItem subtype; it carries no data, so only its type identifies it.
 */
package com.belriria.network.entities.assignment

class ClosedAssignmentsEmptyItem : AssignmentListItem()
