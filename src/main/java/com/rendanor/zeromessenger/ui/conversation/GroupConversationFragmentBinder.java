/*
 * Attaches and detaches the group fragment's OnGroupActionListener. bindFragment looks the
 * listener up through FragmentInjector using the fragment and the activity. unbindFragment sets
 * the field back to null so the fragment stops holding the listener.
 */
package com.rendanor.zeromessenger.ui.conversation;

import android.app.Activity;

import listeners.lookup.fragment.FragmentInjector;

class GroupConversationFragmentBinder
{

    public static void bindFragment(GroupConversationFragment frag, Activity act)
    {
        frag.groupActionListener = FragmentInjector.getListener(frag, GroupConversationFragment.OnGroupActionListener.class, act);
    }

    public static void unbindFragment(GroupConversationFragment frag)
    {
        frag.groupActionListener = null;
    }
}
