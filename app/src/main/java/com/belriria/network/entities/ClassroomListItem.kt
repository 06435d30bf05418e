/*
 * An empty marker interface that lets Classroom, ClassroomListHeader and ClassroomListFooter share
 * one list type.
 */
package com.belriria.network.entities

interface ClassroomListItem
