/*
 * An Application subclass with no members of its own.
 */
package pl.elvatix.app;

import android.app.Application;

public class App extends Application {
}
