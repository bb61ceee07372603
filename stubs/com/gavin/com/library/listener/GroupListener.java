// Stand-in for StickyDecoration (com.gavin.com.library): only the members this app calls; written from the app's callers.
package com.gavin.com.library.listener;

public interface GroupListener {
    String getGroupName(int position);
}
