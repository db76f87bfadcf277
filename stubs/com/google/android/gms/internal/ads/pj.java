// Stand-in for the ad SDK: a marker annotation on its internal classes.
package com.google.android.gms.internal.ads;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface pj {
}
