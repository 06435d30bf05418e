/*
 * Values for InviteStudentData.state, written to a Parcel by constant name rather than ordinal.
 */
package com.belriria.network.entities

enum class InviteStudentState {
    OK,
    ALREADY_INVITED,
    INVALID_EMAIL,
    ALREADY_ADDED
}
