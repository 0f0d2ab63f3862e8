/*
 * An empty activity that the launch screen opens once a language is known.
 */
package com.ixretra.trainsaddonmcpe;

import android.app.Activity;

public class MainActivity extends Activity {
}
