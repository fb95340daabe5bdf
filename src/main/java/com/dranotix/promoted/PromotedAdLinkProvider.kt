package com.dranotix.promoted

/**
 * Promoted Ad link provider
 */
class PromotedAdLinkProvider(internal var promotedAdLink: String? = null) {

    /**
     * Set promotion url
     */
    internal fun setDiscoveryPromotedAdLink(promotedAdLink: String) {
        // Replaces any link passed to the constructor, and never with null.
        this.promotedAdLink = promotedAdLink
    }

}
