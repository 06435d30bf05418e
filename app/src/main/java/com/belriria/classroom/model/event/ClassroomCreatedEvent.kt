/*
 * Wraps one nullable Classroom, so receivers must handle a null value.
 */
package com.belriria.classroom.model.event

import com.belriria.network.entities.Classroom

class ClassroomCreatedEvent (var classroom: Classroom?)
