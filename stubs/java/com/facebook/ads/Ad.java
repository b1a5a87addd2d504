// Stand-in for Audience Network: an ad object, as passed to its listeners.
package com.facebook.ads;

public interface Ad {
}
