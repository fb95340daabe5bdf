/*
 * Registers the classification mappers, use cases and service with Koin under a TMDiscoveryAPI
 * scope, so each scope instance holds one shared copy of each.
 */
package com.dranotix.discoveryapi.usecase.di

import com.dranotix.discoveryapi.DiscoveryClassificationService
import com.dranotix.discoveryapi.TMDiscoveryAPI
import com.dranotix.discoveryapi.mapper.ClassificationDetailsQueryMapper
import com.dranotix.discoveryapi.mapper.ClassificationMapper
import com.dranotix.discoveryapi.mapper.ClassificationSearchQueryMapper
import com.dranotix.discoveryapi.mapper.DomainMapper
import com.dranotix.discoveryapi.mapper.LocaleMapper
import com.dranotix.discoveryapi.usecase.classification.GetClassificationDetailsUseCase
import com.dranotix.discoveryapi.usecase.classificationsearch.GetClassificationSearchUseCase
import org.koin.core.module.dsl.scopedOf
import org.koin.dsl.module

internal val discoveryClassificationUseCasesModule = module {
    // These definitions resolve only from a scope opened for a TMDiscoveryAPI, not from the root
    // container.
    scope<TMDiscoveryAPI> {

        // scopedOf fills constructor parameters from this same scope when first requested, so the
        // order of listing does not matter.
        scopedOf(::ClassificationMapper)

        scopedOf(::DomainMapper)

        scopedOf(::LocaleMapper)

        scopedOf(::ClassificationDetailsQueryMapper)

        scopedOf(::ClassificationSearchQueryMapper)


        scopedOf(::GetClassificationDetailsUseCase)

        scopedOf(::GetClassificationSearchUseCase)


        scopedOf(::DiscoveryClassificationService)
    }
}
