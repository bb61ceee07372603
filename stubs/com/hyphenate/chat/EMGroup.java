// Stand-in for the Hyphenate IM SDK (io.hyphenate:hyphenate-chat): only the members this app calls; written from the app's callers.
package com.hyphenate.chat;

/** Only handed to callbacks by this app. */
public class EMGroup {
    final String groupId;
    final boolean allMemberMuted;

    EMGroup(String groupId, boolean allMemberMuted) {
        this.groupId = groupId;
        this.allMemberMuted = allMemberMuted;
    }
}
