/*
 * Stand-in for the ticketing vendor SDK (purchase): the login launcher's error, with the reasons
 * the SDK's LoginLauncherDelegate raises.
 */
package com.dranotix.purchase.internal.exception

enum class LoginLauncherError { EXTERNAL_TOKEN_EMPTY, EXTERNAL_TOKEN_PROVIDER_NULL, INTENT_EMPTY }

class LoginLauncherException(val error: LoginLauncherError) : Exception(error.name)
