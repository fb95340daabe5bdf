/*
 * Stand-in for the ticketing vendor SDK (purchase): the order and analytics entities its listeners
 * receive. This project names them only as types.
 */
package com.dranotix.purchase.entity

class TMPurchaseOrder
class UALCommerceEvent
class UALPageView
class UALUserAction
