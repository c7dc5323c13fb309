/*
 * Exercises GroupTypingStatusViewHolder on its own, with no server or activity. Each call passes
 * the typing members against the group's three members, then the label's text and visibility are
 * read. The calls cover one name, two names, all three, and nobody typing.
 */
package com.rendanor.zeromessenger.ui.conversation;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupContactImpl;
import com.rendanor.zeromessenger.ui.conversation.viewholders.GroupTypingStatusViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/** J31: the group conversation names who is typing, by nickname, up to two members. */
@RunWith(RobolectricTestRunner.class)
public class GroupTypingStatusTest {

    /**
     * A nickname holding "<" shows that names reach the label exactly as given.
     */
    private final GroupContact ann = new GroupContactImpl(1, UUID.randomUUID(), "Ann <3", true);
    private final GroupContact bob = new GroupContactImpl(2, UUID.randomUUID(), "Bob", true);
    private final GroupContact cy = new GroupContactImpl(3, UUID.randomUUID(), "Cy", true);

    @Test
    public void namesOneOrTwoTypingMembersAndCountsMore() {
        // The view holder is built from the application context alone.
        GroupTypingStatusViewHolder typing = new GroupTypingStatusViewHolder(RuntimeEnvironment.application);
        TextView label = typing.findViewById(R.id.x_is_typing_label);
        List<GroupContact> all = Arrays.asList(ann, bob, cy);

        typing.updateTypingStatus(null, Collections.singletonList(ann), all, 0, true);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("Ann <3 is typing", label.getText().toString());

        typing.updateTypingStatus(null, Arrays.asList(ann, bob), all, 0, true);
        assertEquals("Ann <3 and Bob are typing", label.getText().toString());

        // With all three typing, the label drops the names for the generic sentence.
        typing.updateTypingStatus(null, all, all, 0, true);
        assertEquals("Several people are typing", label.getText().toString());

        // An empty list with false hides the label as GONE, rather than leaving it with empty
        // text.
        typing.updateTypingStatus(null, Collections.<GroupContact>emptyList(), all, 0, false);
        assertEquals(View.GONE, label.getVisibility());
    }
}
