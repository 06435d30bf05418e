/*
 * Carries the one language value the app should switch to.
 */
package com.belriria.network.entities.request

data class ChangeAppLanguageRequest(var language: String)
