/*
 * Lists the kinds of rows an assignment list can show: headers, assignment rows, shimming items,
 * footers and empty states.
 */
package app.assignment.list2;

public enum AssignmentItemType {
   OPEN_ASSIGNMENTS_HEADER,
   CLOSED_ASSIGNMENTS_HEADER,
   ASSIGNMENT_BASIC,
   STUDENT_ASSIGNMENT_BASIC,
   SHIMMING_ITEM,
   CLOSED_ASSIGNMENTS_FOOTER,
   OPEN_ASSIGNMENTS_FOOTER,
   OPEN_ASSIGNMENTS_EMPTY_STATE,
   CLOSED_ASSIGNMENTS_EMPTY_STATE;

}
