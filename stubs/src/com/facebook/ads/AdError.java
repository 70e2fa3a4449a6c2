/*
 * Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: the error
 * that InterstitialAdListener.onError reports.
 */
package com.facebook.ads;

public class AdError {
}
