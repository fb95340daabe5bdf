/*
 * Declares DiscoveryEventService once per TMDiscoveryAPI scope, taking its constructor
 * dependencies from that scope.
 */
package com.dranotix.discoveryapi.usecase.di

import com.dranotix.discoveryapi.DiscoveryEventService
import com.dranotix.discoveryapi.TMDiscoveryAPI
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module

internal val discoveryEventUseCaseModule = module {
    scope<TMDiscoveryAPI> {
        // Resolves GetEventDetailsUseCase and GetEventListUseCase from the scope
        scopedOf(::DiscoveryEventService)
    }
}
