/*
 * Empty type with no members; ProfileSettingsActionArgs takes one as an argument but stores
 * nothing from it.
 */
package app.classroom.list;

public class ClassroomDetailParams {
}
