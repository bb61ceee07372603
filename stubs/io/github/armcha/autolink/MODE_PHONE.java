// Stand-in for AutoLinkTextView (io.github.armcha.autolink, a Kotlin library): only the members this app calls; written from the app's callers.
// A Kotlin object in the library: Java callers use MODE_PHONE.INSTANCE.
package io.github.armcha.autolink;

import android.util.Patterns;

public final class MODE_PHONE extends Mode {

    public static final MODE_PHONE INSTANCE = new MODE_PHONE();

    private MODE_PHONE() {
        super(Patterns.PHONE);
    }
}
