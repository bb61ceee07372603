package com.normevia.app.simplechat.ui.chat.adapter;

/**
 * Callback fired when a group at the given position expands.
 */
interface OnGroupExpandedListener {
        /**
         * Triggered when a group is expanded
         *
         * @param groupPosition The expanding group
         */
        void onGroupExpanded(int groupPosition);
    }
