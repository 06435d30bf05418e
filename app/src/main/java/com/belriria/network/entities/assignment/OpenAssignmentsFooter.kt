/*
 * Stateless AssignmentListItem subtype; it holds no fields and uses identity equality.
 */
package com.belriria.network.entities.assignment

class OpenAssignmentsFooter : AssignmentListItem()
