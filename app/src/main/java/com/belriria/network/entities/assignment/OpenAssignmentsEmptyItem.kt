/*
 * Stateless list entry; with no data, only its type sets it apart.
 */
package com.belriria.network.entities.assignment

class OpenAssignmentsEmptyItem : AssignmentListItem()
