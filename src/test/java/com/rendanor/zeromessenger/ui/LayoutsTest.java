package com.rendanor.zeromessenger.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.rendanor.zeromessenger.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Each layout is inflated under the app theme. The check is that every view its code binds exists
 * under that id and is an instance of the class the code casts it to.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /** Each layout with the views its code looks up, as id:class (~ for com.rendanor.zeromessenger.ui.); an empty id is the root. */
    private static final String[] LAYOUTS = {
        "activity_frame",
        "activity_reset_app",
        "activity_rooted_device",
        "activity_welcome pageIndicatorView:com.rd.PageIndicatorView viewPager:android.support.v4.view.ViewPager",
        "app_intro_page image:ImageView subtitle:TextView title:TextView",
        "bottom_sheet_burn_timer time_limits:LinearLayout",
        "bottom_sheet_dialog_fragment_10_direct_took_a_screenshot burn_chat:View contact_name_label:TextView contact_online_status_indicator:~view.ContactOnlineStatusIndicator remove_contact:View",
        "bottom_sheet_dialog_fragment_11_expired_invitation remove_invitation:View",
        "bottom_sheet_dialog_fragment_1_contact_info_contacts call:~view.BottomSheetColumn close_button:View contact_name_and_online_status_label:~view.contactnameandonlinestatus.ContactNameAndOnlineStatusTextView contact_name_label:TextView contact_online_status_indicator:~view.ContactOnlineStatusIndicator edit_contact:View message:View nudge:~view.BottomSheetColumn remove_contact:View",
        "bottom_sheet_dialog_fragment_3_contact_info_direct contact_name_and_online_status_label:~view.contactnameandonlinestatus.ContactNameAndOnlineStatusTextView contact_online_status_indicator:~view.ContactOnlineStatusIndicator edit_contact:View remove_contact:View",
        "bottom_sheet_dialog_fragment_4_contact_info_group call:~view.BottomSheetRow contact_name_and_online_status_label:~view.contactnameandonlinestatus.ContactNameAndOnlineStatusTextView contact_online_status_indicator:~view.ContactOnlineStatusIndicator message:View nudge:~view.BottomSheetRow remove_contact:View remove_user_from_group:View",
        "bottom_sheet_dialog_fragment_5_admin_received_message call:~view.BottomSheetRow delete_message:View focused_view_frame:FrameLayout message:View nudge:~view.BottomSheetRow remove_contact:View remove_user_from_group:View",
        "bottom_sheet_dialog_fragment_6_group_sent_message delete_message:View focused_view_frame:FrameLayout view_whos_read:View",
        "bottom_sheet_dialog_fragment_7_direct_message delete_message:View focused_view_frame:FrameLayout",
        "bottom_sheet_dialog_fragment_8_admin_took_a_screenshot contact_name_label:~view.ConversationContactNameTextView contact_online_status:~view.ContactOnlineStatusIndicator remove_user_from_contacts:~view.BottomSheetRow remove_user_from_group:~view.BottomSheetRow user_removed_from_contacts:~view.BottomSheetRow user_removed_from_group:~view.BottomSheetRow",
        "bottom_sheet_dialog_fragment_9_guest_took_a_screenshot group_contact_online_status:~view.GroupContactOnlineStatusIndicator leave_group:View user_took_a_screenshot:~view.ConversationContactNameTextView",
        "call_overlay_bar text:android.support.v7.widget.AppCompatTextView",
        "copied_design_layout_tab_text :TextView",
        "dynamic_bottom_sheet_dialog_fragment cancel_button:TextView confirm_button:TextView description:TextView icon:ImageView toolbar_text_view:TextView",
        "fragment_add_contact close_button:View confirm_button:View nickname_input:EditText nickname_input_layout:android.support.design.widget.TextInputLayout",
        "fragment_call bluetooth_button:View call_end_button:View call_permission_denied:View call_start_button:View call_state:TextView call_state_debug:TextView contact_name:TextView message_button:View message_button_container:View mute_button:View settings:View speaker_button:TextView",
        "fragment_contacts recycler_view:android.support.v7.widget.RecyclerView",
        "fragment_conversation action_button:TextView first_time_view:View images_list:android.support.v7.widget.RecyclerView message_input:EditText message_input_layout:View message_label:TextView offline_conversation:TextView recycler_view:~view.RecyclerViewPlus send_button:ImageView send_image:View time_until:View title_label:TextView typing_direct:~conversation.viewholders.TypingStatusViewHolder typing_group:~conversation.viewholders.GroupTypingStatusViewHolder",
        "fragment_deeplink_invitation nickname_frame:FrameLayout",
        "fragment_drop_contacts cancel_button:View confirm_button:View description:TextView group_contacts_layout:LinearLayout",
        "fragment_edit_contact close_button:View nickname_input:EditText nickname_input_layout:android.support.design.widget.TextInputLayout save_contact:TextView",
        "fragment_enter_nickname close_button:View content_frame:FrameLayout",
        "fragment_group_info nickname_input:EditText recycler_view:android.support.v7.widget.RecyclerView",
        "fragment_home fab_menu:com.github.clans.fab.FloatingActionMenu tab_layout:android.support.design.widget.TabLayout view_pager:android.support.v4.view.ViewPager",
        "fragment_housekeeping",
        "fragment_image_viewer image:ImageView",
        "fragment_input_pin input_pin_label:android.support.design.widget.TextInputEditText input_pin_label_layout:android.support.design.widget.TextInputLayout paste_from_clipboard:TextView validating_view:View",
        "fragment_loading",
        "fragment_login",
        "fragment_messages recycler_view:android.support.v7.widget.RecyclerView",
        "fragment_nickname_input done_button:TextView nickname_input:EditText nickname_input_layout:android.support.design.widget.TextInputLayout wrapper_layout:LinearLayout",
        "fragment_no_camera_permission open_settings:View",
        "fragment_no_connection no_connection_label:TextView no_connection_layout:View no_connection_suggestions:View open_settings:TextView wipe_app:TextView",
        "fragment_passcode_failure_reset spinner:View",
        "fragment_passcode_sequence content_frame:android.view.ViewGroup",
        "fragment_passcode_sequence_entry description:TextView passcode_error:TextView passcode_input:EditText title_label:TextView",
        "fragment_pending_group_conversation accept_invitation:View decline_invitation:View",
        "fragment_pending_group_conversation_nickname accept_invitation:TextView nickname_input:EditText nickname_input_layout:android.support.design.widget.TextInputLayout",
        "fragment_qr_code_read description:TextView validating_view:View",
        "fragment_receive_invitation close_button:View tab_layout:android.support.design.widget.TabLayout toolbar_text_view:TextView view_pager:android.support.v4.view.ViewPager",
        "fragment_see_whos_read recycler_view:android.support.v7.widget.RecyclerView",
        "fragment_send_invitation input:EditText input_layout:android.support.design.widget.TextInputLayout loading_view:View",
        "fragment_settings",
        "fragment_start_new_conversation action_label:TextView close_button:View recycler_view:android.support.v7.widget.RecyclerView toolbar_text_view:TextView",
        "fragment_start_new_group_conversation close_button:View nickname_input:EditText nickname_input_layout:android.support.design.widget.TextInputLayout recycler_view:android.support.v7.widget.RecyclerView toolbar_text_view:TextView",
        "fragment_view_pending_view burn_button:View close_button:View expires_label:TextView pin_page:~addcontact.PinPage qr_code_page:~addcontact.QrCodePage share_invitation:View share_link:View tab_layout:android.support.design.widget.TabLayout toolbar_text_view:TextView view_pager:android.support.v4.view.ViewPager",
        "image_list_item delete_image:ImageView image:ImageView",
        "in_app_notification_view container:View message:TextView",
        "layout_home_fab_child_item :com.github.clans.fab.FloatingActionButton",
        "qrcode_and_pin_layout cancel_button:View close_button:View pin_page:~addcontact.PinPage qr_code_page:~addcontact.QrCodePage share_invitation:View share_link:View tab_layout:android.support.design.widget.TabLayout toolbar_text_view:TextView view_pager:android.support.v4.view.ViewPager",
        "view_conversation_cell :~home.messages.viewholders.ConversationCellView",
        "view_group_contact_pending accepted_status:ImageView contact_online_status:~view.ContactOnlineStatusIndicator group_contact_name:~view.GroupContactNameTextView",
        "view_group_host_pending contact_online_status:~view.ContactOnlineStatusIndicator group_contact_name:~view.ContactNameTextView",
        "view_holder_bottom_sheet_sent_message message_bubble:TextView time_left_label:~view.TimeLeftTextView",
        "view_holder_call_record action_label:TextView from_label:TextView",
        "view_holder_centered_text text_view:TextView",
        "view_holder_contact_cell contact_name_label:~view.ContactNameTextView contact_online_status_indicator:~view.ContactOnlineStatusIndicator",
        "view_holder_contact_invitation expires_label:TextView label:TextView",
        "view_holder_contact_name contact_name:~view.ConversationContactNameTextView",
        "view_holder_empty_spacer",
        "view_holder_group_info_contact contact_label:~view.ConversationContactNameTextView contact_status:~view.ContactOnlineStatusIndicator",
        "view_holder_group_typing_status eight:ImageView five:ImageView four:ImageView nine:ImageView one:ImageView seven:ImageView six:ImageView ten:ImageView three:ImageView two:ImageView x_is_typing_label:~view.HtmlTextView",
        "view_holder_invitation_cell :~home.messages.viewholders.PendingCellView",
        "view_holder_invite_cell chips_layout:com.velterio.FlowLayout invite_button:TextView",
        "view_holder_label_header label:TextView",
        "view_holder_label_header_with_underline label:TextView",
        "view_holder_pending_conversation pending_conversation:~view.PendingConversationView",
        "view_holder_pending_group_contact accepted_status:ImageView contact_name:TextView",
        "view_holder_received_message message_bubble:TextView time_left_label:~view.TimeLeftTextView",
        "view_holder_select_group_contact checkmark:View contact_label:~view.ContactNameTextView contact_status:~view.ContactOnlineStatusIndicator",
        "view_holder_sent_image image:ImageView image_card:View sent_message_status_view:~view.SentMessageStatusView time_left_label:~view.TimeLeftTextView",
        "view_holder_sent_message message_bubble:TextView sent_message_status_view:~view.SentMessageStatusView time_left_label:~view.TimeLeftTextView",
        "view_holder_setup_info action_button:TextView background:ImageView cancel_button:ImageView message_label:TextView title_label:TextView",
        "view_holder_subscription_info action_button:View text_view:TextView",
        "view_holder_typing_status one:ImageView x_is_typing_label:~view.HtmlTextView",
        "view_holder_user_left_group message_bubble:~conversation.viewholders.BubbleTextView",
        "view_holder_user_took_screenshot message_bubble:TextView",
        "view_home_tab :android.view.ViewGroup invite:View message:View title:TextView",
        "view_pending_conversation group_contacts_layout:LinearLayout start_early_button:TextView start_early_container:View start_early_message:TextView",
        "view_pin_page description:TextView text:TextView",
        "view_qr_code_page description:TextView image:ImageView",
        "view_sent_message_status sending_indicator:View status_label:TextView time_left_label:~view.TimeLeftTextView",
        "view_user_removed_from_group :~conversation.viewholders.UserRemovedFromGroupView message_bubble:~conversation.viewholders.BubbleTextView",
    };

    /**
     * Rows are "layout id:class id:class …" with single spaces. A class without a dot is in
     * android.widget, except "View", which is android.view.View. "~" stands for
     * com.rendanor.zeromessenger.ui.
     */
    @Test
    public void everyLayoutInflatesWithTheViewsItsCodeBinds() throws Exception {
        // Theme attributes in the layouts resolve against AppTheme, as they would inside the app's
        // activities, and not against the bare application context.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        for (String row : LAYOUTS) {
            // An extra space yields an empty token. That token splits to a one-element array, so
            // idAndClass[1] below throws before any assertion runs.
            String[] views = row.split(" ");
            // getIdentifier returns 0 for a name with no layout. The message carries the whole
            // row, so the failing entry is easy to find.
            int layout = context.getResources().getIdentifier(views[0], "layout", context.getPackageName());
            assertNotEquals(row, 0, layout);
            // A fresh parent is made for each layout, so the layout's root is always child 0. For
            // a <merge> layout, child 0 is instead the first merged child.
            FrameLayout parent = new FrameLayout(context);
            LayoutInflater.from(context).inflate(layout, parent, true);
            for (int i = 1; i < views.length; i++) {
                // String.split keeps leading empty strings. So ":TextView" gives an empty id and
                // "TextView", and an empty id selects the root.
                String[] idAndClass = views[i].split(":");
                // A missing id and an id absent from this layout both leave view null. Both fail
                // at the assertNotNull below.
                View view = idAndClass[0].isEmpty() ? parent.getChildAt(0)
                        : parent.findViewById(context.getResources().getIdentifier(idAndClass[0], "id", context.getPackageName()));
                assertNotNull(views[0] + ": " + views[i], view);
                // isInstance accepts subclasses, so "View" accepts any view and "TextView" accepts
                // a Button. A class name that cannot be loaded throws ClassNotFoundException
                // instead of failing this assertion.
                assertTrue(views[0] + ": " + views[i] + " is a " + view.getClass().getName(), type(idAndClass[1]).isInstance(view));
                // a sheet's rows (bound as View, BottomSheetRow or BottomSheetColumn) show what they do
                if (views[0].startsWith("bottom_sheet_dialog_fragment") && view instanceof TextView
                        && idAndClass[1].matches("View|~view\\.BottomSheet(Row|Column)")) {
                    assertTrue(views[0] + ": " + views[i] + " has a label", ((TextView) view).getText().length() > 0);
                }
            }
        }
    }

    /**
     * Examples: "~view.TimeLeftTextView" gives
     * com.rendanor.zeromessenger.ui.view.TimeLeftTextView. "com.rd.PageIndicatorView" is used as
     * written. "TextView" gives android.widget.TextView.
     */
    private static Class<?> type(String name) throws ClassNotFoundException {
        if (name.startsWith("~")) {
            return Class.forName("com.rendanor.zeromessenger.ui." + name.substring(1));
        }
        // "View" is tested before the dot test, since android.view.View is not in android.widget.
        return Class.forName(name.equals("View") ? "android.view.View" : name.contains(".") ? name : "android.widget." + name);
    }
}
