// Stand-in for AutoLinkTextView (io.github.armcha.autolink, a Kotlin library): only the members this app calls; written from the app's callers.
// A Kotlin object in the library: Java callers use MODE_URL.INSTANCE.
package io.github.armcha.autolink;

import android.util.Patterns;

public final class MODE_URL extends Mode {

    public static final MODE_URL INSTANCE = new MODE_URL();

    private MODE_URL() {
        super(Patterns.WEB_URL);
    }
}
