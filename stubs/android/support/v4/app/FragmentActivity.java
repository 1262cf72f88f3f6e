/* Stand-in for the Android support library's FragmentActivity (an AAR only): the game uses no fragment API. */
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
