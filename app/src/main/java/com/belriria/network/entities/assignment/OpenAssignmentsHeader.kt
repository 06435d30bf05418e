/*
 * Stateless list entry with no fields; only its class identifies it.
 */
package com.belriria.network.entities.assignment

class OpenAssignmentsHeader : AssignmentListItem()
