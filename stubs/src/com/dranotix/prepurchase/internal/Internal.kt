/*
 * Stand-in for the ticketing vendor SDK (pre-purchase): internal types this project names only as
 * types.
 */
package com.dranotix.prepurchase.internal

class UpdateLocationInfo

class LocationMarketModel
