/*
 * Stand-in for the ticketing vendor SDK (tickets database): the event DAO that the SDK's
 * EventDao_Impl implements.
 */
package com.dranotix.tickets.newarchitecture.core.database.dao.event

import com.dranotix.tickets.newarchitecture.core.database.entity.event.CoreDbEvent

interface EventDao {
    fun insertAll(vararg users: CoreDbEvent)
    fun delete(user: CoreDbEvent)
    fun getAll(): List<CoreDbEvent>
    fun loadAllByIds(userIds: List<Int>): List<CoreDbEvent>
}
