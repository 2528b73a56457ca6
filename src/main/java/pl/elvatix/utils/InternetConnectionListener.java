/*
 * Lists the callback raised when the internet turns out to be unavailable.
 */
package pl.elvatix.utils;

public interface InternetConnectionListener {
    void onInternetUnavailable();
}
