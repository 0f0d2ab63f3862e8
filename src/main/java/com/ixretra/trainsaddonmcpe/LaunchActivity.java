package com.ixretra.trainsaddonmcpe;

import android.app.Activity;

public class LaunchActivity extends Activity {
}
