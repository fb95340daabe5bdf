/*
 * Stand-in for the ticketing vendor SDK (foundation): the sign-in parameters handed to the
 * vendor's purchase and pre-purchase screens. Only the members this project uses.
 */
package com.dranotix.foundation.entity

import com.dranotix.authenticationsdk.TMXDeploymentEnvironment
import com.dranotix.authenticationsdk.TMXDeploymentRegion
import java.io.Serializable

data class TMAuthenticationParams(
    val consumerKey: String,
    val offerName: String,
    val tmxDeploymentRegion: TMXDeploymentRegion,
    val tmxDeploymentEnvironment: TMXDeploymentEnvironment,
    val isLoggingEnabled: Boolean,
    val isInsecureConnectionEnabled: Boolean,
    val externalToken: String? = null,
) : Serializable
