package android.support.v4.app;

/**
 * Stand-in for the support library's fragment, under the shrunk name the app calls: the
 * platform's own fragment, which the host runs.
 */
public class f extends android.app.Fragment {
}
