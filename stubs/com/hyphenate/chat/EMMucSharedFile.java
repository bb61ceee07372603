// Stand-in for the Hyphenate IM SDK (io.hyphenate:hyphenate-chat): only the members this app calls; written from the app's callers.
package com.hyphenate.chat;

/** Only a listener parameter in this app. */
public class EMMucSharedFile {
    EMMucSharedFile() {
    }
}
