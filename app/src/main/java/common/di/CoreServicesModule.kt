package common.di

import app.di.CoreServicesModule
import org.koin.core.module.Module

/** The lesson search module BaseApplication starts: the module CoreServicesModule builds. */
val coreServicesModule: Module = CoreServicesModule.module
