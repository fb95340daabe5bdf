/*
 * Stand-in for the ticketing vendor SDK (discovery API): keeps a member's token current.
 */
package com.dranotix.discoveryapi.utils

import com.dranotix.discoveryapi.models.MemberInfo

fun MemberInfo.updateMemberInfo(authToken: String?) {
    this.authToken = authToken
}
