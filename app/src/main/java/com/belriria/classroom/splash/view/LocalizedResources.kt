package com.belriria.classroom.splash.view

import android.content.res.Resources
import app.base.localization.BaseLocalizedActivity

// The landing screen reads the host's localized resources as a property.
val BaseLocalizedActivity.localizedResources: Resources
    get() = getLocalizedResources()
