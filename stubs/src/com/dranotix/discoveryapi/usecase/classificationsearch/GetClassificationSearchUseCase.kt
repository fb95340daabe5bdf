/*
 * Stand-in for the ticketing vendor SDK (discovery API): a use case its Koin module declares.
 */
package com.dranotix.discoveryapi.usecase.classificationsearch

class GetClassificationSearchUseCase
