/*
 * Stateless AssignmentListItem subtype with no fields; only its class distinguishes it.
 */
package com.belriria.network.entities.assignment

class ClosedAssignmentsHeader : AssignmentListItem()
