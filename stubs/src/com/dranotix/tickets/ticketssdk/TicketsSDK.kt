/*
 * Stand-in for the ticketing vendor SDK (tickets): the client, its singleton and the vendor's
 * "My Tickets" screen, which cannot be had. Only the members this project calls. The screen is a
 * plain fragment showing the member the authentication stand-in holds.
 */
package com.dranotix.tickets.ticketssdk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.material.Colors
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dranotix.authenticationsdk.TMAuthentication
import com.dranotix.tickets.TicketsModuleDelegate
import com.dranotix.tickets.util.TMTicketsBrandingColor

class TicketsColors(val lightColors: Colors, val darkColors: Colors)

class TicketsSDKClient private constructor(val authentication: TMAuthentication, val colors: TicketsColors?) {
    class Builder {
        private var authentication: TMAuthentication? = null
        private var colors: TicketsColors? = null

        fun authenticationSDKClient(client: TMAuthentication) = apply { authentication = client }
        fun colors(colors: TicketsColors) = apply { this.colors = colors }
        fun build(context: Context) =
            TicketsSDKClient(checkNotNull(authentication) { "authenticationSDKClient is required" }, colors)
    }
}

object TicketsSDKSingleton {
    @set:JvmName("assignTicketsSdkClient")
    var ticketsSdkClient: TicketsSDKClient? = null
    private var moduleDelegate: TicketsModuleDelegate? = null

    fun setTicketsSdkClient(client: TicketsSDKClient) {
        ticketsSdkClient = client
    }

    fun setModuleDelegate(delegate: TicketsModuleDelegate) {
        moduleDelegate = delegate
    }

    fun getTMAuthentication(): TMAuthentication? = ticketsSdkClient?.authentication

    fun getLoginIntent(activity: FragmentActivity): Intent =
        getTMAuthentication()?.getLoginIntent(activity) ?: Intent(activity, com.dranotix.authenticationsdk.TMLoginActivity::class.java)

    fun getEventsFragment(context: Context): Fragment? = ticketsSdkClient?.let { TicketsEventsFragment() }

    fun logout(context: Context, onLogoutComplete: (() -> Unit)? = null) {
        TMAuthentication.signOut(context)
        onLogoutComplete?.invoke()
    }
}

class TicketsEventsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val member = TMAuthentication.signedInMember(requireContext())
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                text = "My Tickets"
                TMTicketsBrandingColor.headerColor?.let { setBackgroundColor(it) }
            })
            addView(TextView(context).apply {
                text = member?.let { "${listOfNotNull(it.firstName, it.lastName).joinToString(" ")}\n${it.email}" }
                    ?: "Not signed in"
            })
        }
    }
}
