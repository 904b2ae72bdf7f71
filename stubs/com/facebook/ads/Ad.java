// Stand-in for Facebook's Audience Network SDK (com.facebook.ads, not served): an ad, as its listeners see it.
package com.facebook.ads;

/**
 * Declares nothing, unlike the SDK's Ad, which declares destroy().
 */
public interface Ad {
}
