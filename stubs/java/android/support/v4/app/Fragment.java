package android.support.v4.app;

/**
 * Stand-in for the support library's public fragment name, over the shrunk base f.
 */
public class Fragment extends f {
}
