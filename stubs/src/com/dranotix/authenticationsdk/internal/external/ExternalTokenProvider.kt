/*
 * Stand-in for the ticketing vendor SDK (authentication): the provider of an external sign-in
 * token. Only the type is named by this project.
 */
package com.dranotix.authenticationsdk.internal.external

interface ExternalTokenProvider
