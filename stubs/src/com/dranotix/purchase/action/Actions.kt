/*
 * Stand-in for the ticketing vendor SDK (purchase): the action types its analytics listener
 * receives. This project names them only as types.
 */
package com.dranotix.purchase.action

enum class TMCheckoutEndReason
enum class TMPurchaseMenuItem
enum class TMPurchaseSubPage
enum class TMTicketSelectionEndReason
