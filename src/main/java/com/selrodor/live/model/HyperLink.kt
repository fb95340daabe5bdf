/*
 * Pairs display text with a URL, and either one may be null.
 */
package com.selrodor.live.model

data class HyperLink(val displayText: String?, val url: String?)
