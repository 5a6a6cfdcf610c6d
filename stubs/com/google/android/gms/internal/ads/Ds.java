// Stand-in for a Google Mobile Ads internal: the queue of generated signals, locked on this object.
package com.google.android.gms.internal.ads;

import java.util.ArrayDeque;
import java.util.Deque;

public class Ds {

    public final Deque<Uw> a = new ArrayDeque<>();
}
