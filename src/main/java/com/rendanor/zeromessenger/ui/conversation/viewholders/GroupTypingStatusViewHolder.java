/*
 * A custom layout that shows who is typing in a group chat: a row of hexagon images, one per group
 * contact id slot, plus a label naming the typers. It inflates its own layout and binds its fields
 * through ButterKnife during construction. updateTypingStatus first tints each hexagon, then sets
 * each slot to hidden, raised for a contact who is typing, or half-lowered for a known contact who
 * is not. Finally it writes the label based on how many contacts are typing.
 */
package com.rendanor.zeromessenger.ui.conversation.viewholders;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.rendanor.zeromessenger.R;
import com.rendanor.zeromessenger.data.model.GroupContact;
import com.rendanor.zeromessenger.data.model.GroupConversation;
import com.rendanor.zeromessenger.ui.util.ColorUtils;
import com.rendanor.zeromessenger.ui.view.HtmlTextView;

import java.util.List;

public class GroupTypingStatusViewHolder extends LinearLayout {
    HtmlTextView mIsTypingLabel;

    /**
     * A hexagon's index in this list is the group contact id it stands for. Every lookup below
     * compares ids against that index.
     */
    List<ImageView> mHexagonBubbles;

    int[] mOtherParticipantColors;
    int mGhostBlue;
    int mGhostGreen;
    int mGhostRed;

    /**
     * Top margins in pixels for idle and hidden hexagons; a typing contact's hexagon gets a top
     * margin of zero instead.
     */
    int hexagonHalfHiddenMargin;
    int hexagonHiddenMargin;

    public GroupTypingStatusViewHolder(Context context) {
        super(context);

        initView();
    }

    public GroupTypingStatusViewHolder(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public GroupTypingStatusViewHolder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.view_holder_group_typing_status, this);
        // ButterKnife.bind finds the matching _ViewBinding class, which fills the fields above
        // from the inflated children.
        ButterKnife.bind(this, this);
    }

    private static String htmlEncodeNickname(String nickname) {
        return nickname == null ? null : TextUtils.htmlEncode(nickname);
    }

    /**
     * A linear scan that returns the first contact whose group contact id equals contactId. It
     * returns null for a null list or when nothing matches.
     */
    private GroupContact findContactById(List<GroupContact> typingContacts, int contactId) {
        if (typingContacts == null)
            return null;
        for (int i = 0; i < typingContacts.size(); i++) {
            GroupContact contact = typingContacts.get(i);
            if (contact.getGroupContactId() == contactId) {
                return contact;
            }
        }
        return null;
    }

    /**
     * Same test on getGroupContactId as findContactById; it is used on the typing list, while the
     * other is used on all ghost contacts.
     */
    private GroupContact findContactByGroupId(List<GroupContact> typingContacts, int groupContactId) {
        if (typingContacts == null)
            return null;
        for (int i = 0; i < typingContacts.size(); i++) {
            GroupContact contact = typingContacts.get(i);
            if (contact.getGroupContactId() == groupContactId) {
                return contact;
            }
        }
        return null;
    }

    /**
     * The checks run in order. A null list hides the slot. Next, the viewer's own slot hides, even
     * when it is 0. Then slot 0 shows without a lookup. Any other slot must have a contact present
     * who has accepted.
     */
    private boolean hasContactAccepted(List<GroupContact> contacts, int contactId, int myContactId) {
        if (contacts == null)
            return false;
        if (contactId == myContactId) // never show your own bubble
            return false;
        if (contactId == 0) // id 0 is always shown
            return true;
        for (int i = 0; i < contacts.size(); i++) {
            GroupContact contact = contacts.get(i);
            if (contact.getGroupContactId() == contactId && contact.hasAccepted()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tints only accepted slots. The visibility set here is always overwritten by the second loop
     * in updateTypingStatus, so this pass matters for the tint.
     */
    private void updateHexagonTints(List<GroupContact> contacts, int myContactId) {
        for (int i = 0; i < mHexagonBubbles.size(); i++) {
            ImageView imageView = mHexagonBubbles.get(i);
            if (hasContactAccepted(contacts, i, myContactId)) {
                int imageTintColor = mOtherParticipantColors[i % mOtherParticipantColors.length];
                imageView.setImageTintList(ColorStateList.valueOf(imageTintColor));
                imageView.setVisibility(View.VISIBLE);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True when bit i of hexagonBits is set, or when there is a conversation, the viewer's id is
     * non-zero and someone is typing. Example: bits 0b0100 with i = 2 gives true whatever the
     * other inputs are.
     */
    private boolean shouldShowHexagon(GroupConversation conversation, int hexagonBits, boolean anyCurrentlyTyping, int i) {
        boolean flagSet = (hexagonBits & (1 << i)) != 0;
        return !(conversation == null || conversation.getMyGroupContactId() == 0 || !anyCurrentlyTyping) || flagSet;
    }

    public void updateTypingStatus(GroupConversation conversation, List<GroupContact> typingContacts, List<GroupContact> allGhostContacts, int hexagonBits, boolean anyCurrentlyTyping) {

        if (conversation == null) {
            // A null list fails the acceptance test for every slot, so all hexagons start hidden
            // and untinted.
            updateHexagonTints(null, -1);
        } else {
            updateHexagonTints(conversation.getContacts(), conversation.getMyGroupContactId());

        }

        for (int i = 0; i < mHexagonBubbles.size(); i++) {
            ImageView imageView = mHexagonBubbles.get(i);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            // A slot needs both the show test and an entry in allGhostContacts, so a null
            // allGhostContacts hides every hexagon.
            if (shouldShowHexagon(conversation, hexagonBits, anyCurrentlyTyping, i) && findContactById(allGhostContacts, i) != null) {
                if (findContactByGroupId(typingContacts, i) != null) {
                    imageView.setVisibility(View.VISIBLE);
                    layoutParams.setMargins(layoutParams.leftMargin, 0, layoutParams.rightMargin, layoutParams.bottomMargin);
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    layoutParams.setMargins(layoutParams.leftMargin, hexagonHalfHiddenMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
                }
            } else {
                imageView.setVisibility(View.GONE);
                layoutParams.setMargins(layoutParams.leftMargin, hexagonHiddenMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
            }
            // Setting the params again makes the view lay itself out with the changed top margin.
            imageView.setLayoutParams(layoutParams);
        }

        int contactCount = (typingContacts != null) ? typingContacts.size() : 0;
        switch (contactCount) {
            case 0:
                mIsTypingLabel.setVisibility(View.GONE);
                break;
            case 1:
                mIsTypingLabel.setVisibility(View.VISIBLE);
                // The label uses the same id-modulo-array rule as the hexagon tints, so a typer's
                // name colour matches their hexagon.
                int color = mOtherParticipantColors[typingContacts.get(0).getGroupContactId() % mOtherParticipantColors.length];
                // Nicknames are HTML-escaped because the string goes to setHtmlText.
                mIsTypingLabel.setHtmlText(getResources().getString(R.string.x_is_typing, ColorUtils.toHexColor(color), htmlEncodeNickname(typingContacts.get(0).getNickname())));
                break;
            case 2:
                mIsTypingLabel.setVisibility(View.VISIBLE);
                mIsTypingLabel.setHtmlText(getResources().getString(R.string.x_and_x_are_typing, ColorUtils.toHexColor(mOtherParticipantColors[typingContacts.get(0).getGroupContactId() % mOtherParticipantColors.length]), htmlEncodeNickname(typingContacts.get(0).getNickname()), ColorUtils.toHexColor(mOtherParticipantColors[typingContacts.get(1).getGroupContactId() % mOtherParticipantColors.length]), htmlEncodeNickname(typingContacts.get(1).getNickname())));
                break;
            default:
                mIsTypingLabel.setVisibility(View.VISIBLE);
                // Three or more typers get a fixed phrase, set as plain text with no names or
                // colours.
                mIsTypingLabel.setText(getResources().getString(R.string.multiple_people_are_typing));
                break;
        }
    }
}
