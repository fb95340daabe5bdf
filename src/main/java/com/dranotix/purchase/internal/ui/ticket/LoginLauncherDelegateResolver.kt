/*
 * Resolves a LoginLauncherDelegate from Koin on every invocation, so an instance can serve as a ()
 * -> LoginLauncherDelegate supplier.
 */
package com.dranotix.purchase.internal.ui.ticket

import com.dranotix.purchase.internal.ui.ticket.delegate.LoginLauncherDelegate
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class LoginLauncherDelegateResolver(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> LoginLauncherDelegate {
    override fun invoke(): LoginLauncherDelegate {
        // Components that own a Koin scope resolve from that scope; all others fall back to the
        // root scope of their Koin instance.
        val scope = if (component is KoinScopeComponent)
            component.scope
        else
            component.getKoin().scopeRegistry.rootScope
        return scope.get(LoginLauncherDelegate::class, qualifier, parameters)
    }
}
