// Stand-in for a Google Mobile Ads internal: the signal could not be added to the URL.
package com.google.android.gms.internal.ads;

public class zzawp extends Exception {
}
