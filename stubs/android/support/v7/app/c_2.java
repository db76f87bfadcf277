// Stand-in for the support library's activity base: a plain Activity does its work here.
package android.support.v7.app;

import android.app.Activity;

public class c_2 extends Activity {
}
