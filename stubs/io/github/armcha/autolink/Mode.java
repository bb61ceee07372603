// Stand-in for AutoLinkTextView (io.github.armcha.autolink, a Kotlin library): only the members this app calls; written from the app's callers.
package io.github.armcha.autolink;

import java.util.regex.Pattern;

public abstract class Mode {

    final Pattern pattern;

    Mode(Pattern pattern) {
        this.pattern = pattern;
    }

}
