// Stand-in for the ad SDK's AdRequest: ad services are not rebuilt here; it asks for nothing.
package com.google.ads;

/**
 * Empty here; the ad SDK's AdRequest also takes targeting options such as keywords.
 */
public class AdRequest {
}
