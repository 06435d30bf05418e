/*
 * Marker class with no data, so only its type tells it apart.
 */
package com.belriria.classroom.model.event

class SectionItemLoadedEvent()
