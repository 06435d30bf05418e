/*
 * Stateless list entry; it is not a data class, so equals compares identity.
 */
package com.belriria.network.entities.assignment

class ClosedAssignmentsFooter : AssignmentListItem()
