/*
 * Abstract supertype shared by the assignment list entry classes, such as headers, footers and
 * empty markers.
 */
package com.belriria.network.entities.assignment

abstract class AssignmentListItem
