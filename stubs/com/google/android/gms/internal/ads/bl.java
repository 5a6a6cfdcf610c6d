// Stand-in for a Google Mobile Ads internal: the source a signal is generated from.
package com.google.android.gms.internal.ads;

public class bl {
}
