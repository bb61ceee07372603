// Stand-in for AndroidAutoSize (me.jessyan.autosize): only the members this app calls; written from the app's callers.
// Plain: no screen adaptation is done, so nothing reads these values.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
