/*
 * Wraps a ComplexSettings object as the request's only field.
 */
package com.belriria.network.entities.request

import com.belriria.network.entities.ComplexSettings

data class ComplexSettingsRequest(var complexSettings: ComplexSettings? = null)
