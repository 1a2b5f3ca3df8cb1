/*
 * Each object builds its module once, at initialization, by running NavConfigurator with its case
 * number on the module's declaration receiver. Changing a number changes what that module
 * declares.
 */
package app.di

import app.compose.ui.NavConfigurator
import org.koin.dsl.module

/** The app's Koin modules, in the order MyApp loads them; their bodies are NavConfigurator's cases 6 to 11. */
object UpdateModule {
  @JvmField val module = module { NavConfigurator(6)(this) }
}

object AuthModule {
  @JvmField val module = module { NavConfigurator(7)(this) }
}

object DeliveryModule {
  @JvmField val module = module { NavConfigurator(8)(this) }
}

object NetworkModule {
  @JvmField val module = module { NavConfigurator(9)(this) }
}

object DeviceModule {
  @JvmField val module = module { NavConfigurator(10)(this) }
}

object DispatchersModule {
  @JvmField val module = module { NavConfigurator(11)(this) }
}
