// Stand-in for a Google Mobile Ads internal: one generated signal.
package com.google.android.gms.internal.ads;

public class Uw {
}
