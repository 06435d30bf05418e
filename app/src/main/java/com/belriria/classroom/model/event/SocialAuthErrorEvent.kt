/*
 * Holds a single non-null error type that can be reassigned.
 */
package com.belriria.classroom.model.event

class SocialAuthErrorEvent(var type: SocialAuthErrorType)
