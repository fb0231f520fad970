// Stand-in for the Android support library's ViewCompat: a thin call of the framework.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {

    public static String getTransitionName(View view) {
        return view.getTransitionName();
    }
}
