/*
 * Stand-in for the Android support library's FragmentManager. It hands on to the framework's
 * FragmentManager of the activity.
 */
package android.support.v4.app;

public class FragmentManager {
    final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }
}
