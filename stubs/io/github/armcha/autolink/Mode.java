// Stand-in for AutoLinkTextView (io.github.armcha.autolink, a Kotlin library): only the members this app calls; written from the app's callers.
package io.github.armcha.autolink;

import java.util.regex.Pattern;

public abstract class Mode {

    private final String modeName;
    final Pattern pattern;

    Mode(String modeName, Pattern pattern) {
        this.modeName = modeName;
        this.pattern = pattern;
    }

    public String getModeName() {
        return modeName;
    }
}
