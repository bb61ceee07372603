// Stand-in for RxLifecycle2 components over androidx: only the members this app calls; written from the app's callers.
package com.trello.rxlifecycle2.components.support;

import androidx.fragment.app.Fragment;

/**
 * The app's fragments extend it; they bind no stream to their lifecycle.
 */
public abstract class RxFragment extends Fragment {
}
