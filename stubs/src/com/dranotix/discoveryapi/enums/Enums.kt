/*
 * Stand-in for the ticketing vendor SDK (discovery API): its environment and market enums, with
 * the entries this project names.
 */
package com.dranotix.discoveryapi.enums

enum class TMEnvironment { Production }

enum class TMMarketDomain(val marketName: String) {
    US("United States"), UK("United Kingdom"), IE("Ireland"), AU("Australia"),
    CA("Canada"), MX("Mexico"), NZ("New Zealand")
}
