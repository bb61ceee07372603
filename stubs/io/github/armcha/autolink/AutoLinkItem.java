// Stand-in for AutoLinkTextView (io.github.armcha.autolink, a Kotlin library): only the members this app calls; written from the app's callers.
package io.github.armcha.autolink;

public class AutoLinkItem {

    private final String originalText;
    private final Mode mode;

    public AutoLinkItem(String originalText, Mode mode) {
        this.originalText = originalText;
        this.mode = mode;
    }

    public String getOriginalText() {
        return originalText;
    }

    public Mode getMode() {
        return mode;
    }
}
