// Stand-in for Facebook's ad SDK: the ad that a listener's callbacks name.
package com.facebook.ads;

public interface Ad {
}
