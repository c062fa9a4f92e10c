/*
 * Stand-in for the Android support library's Fragment: the framework's Fragment under the support
 * name.
 */
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
