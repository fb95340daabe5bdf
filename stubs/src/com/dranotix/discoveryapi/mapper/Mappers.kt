/*
 * Stand-in for the ticketing vendor SDK (discovery API): the mappers its Koin module declares.
 * Only the types are named by this project.
 */
package com.dranotix.discoveryapi.mapper

class ClassificationMapper
class DomainMapper
class LocaleMapper
class ClassificationDetailsQueryMapper
class ClassificationSearchQueryMapper
