/*
 * Stand-in for the ticketing vendor SDK (tickets resale): the cancel-resale listener type.
 */
package com.dranotix.tickets.resale;

interface TmxCancelResaleListener
{
}
