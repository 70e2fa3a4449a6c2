/*
 * Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: only the
 * members this app calls. An ad that the listener callbacks report.
 */
package com.facebook.ads;

public interface Ad {
}
