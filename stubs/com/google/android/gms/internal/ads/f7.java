// Stand-in for a Google Mobile Ads internal: one feature flag.
package com.google.android.gms.internal.ads;

public class f7 {
}
