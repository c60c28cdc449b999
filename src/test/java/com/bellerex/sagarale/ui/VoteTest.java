/*
 * Checks the Vote section and the SMS voting behind it. The switch reveals an input whose value is
 * checked against the limits 0 to 500. A confirmed goal needs the SEND_SMS permission; once
 * granted, the goal and the enabled flag are stored and the repeating alarm is scheduled. Each
 * alarm fire sends one SMS and raises the count until the goal, where the alarm cancels itself.
 * Stored values are set and read through VotingPreferences, and the shadow alarm, SMS, toast and
 * dialog objects stand in for the system.
 */
package com.bellerex.sagarale.ui;

import static com.bellerex.sagarale.ui.Screens.section;
import static com.bellerex.sagarale.ui.Screens.start;
import static com.bellerex.sagarale.ui.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.support.v7.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.bellerex.sagarale.R;
import com.bellerex.sagarale.b.VotingPreferences;
import com.bellerex.sagarale.receiver.AlarmScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VoteTest {

    @Test
    public void enablingChecksTheInputThenAsksForSmsAndStoresTheGoalOnceAllowed() {
        MainActivity activity = start();
        // The section shows the stored idol's name and code.
        View vote = openVote(activity);
        assertEquals("John Example Doe", text(vote, R.id.name));
        assertEquals("Voting Code: 13", text(vote, R.id.code));
        ((CompoundButton) vote.findViewById(R.id.automatic_vote_on_off_switch)).setChecked(true);
        // Turning the switch on reveals the goal input.
        assertEquals(View.VISIBLE, vote.findViewById(R.id.enableAutomaticVoteLayout).getVisibility());
        // An empty field, 501 (over 500) and -1 (below 0) are each rejected with their own toast.
        assertEquals("Field cannot be empty", toastFor(vote, ""));
        assertEquals("Number of vote cannot be greater than 500", toastFor(vote, "501"));
        assertEquals("Number of vote cannot be less than 0", toastFor(vote, "-1"));

        // Robolectric starts without SEND_SMS, so confirming must request it.
        confirm(vote, "3");
        assertEquals(Manifest.permission.SEND_SMS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Granting stores the goal of 3, turns voting on and schedules the alarm.
        answer(activity, PackageManager.PERMISSION_GRANTED);
        VotingPreferences preferences = VotingPreferences.getInstance(activity);
        assertEquals(3, preferences.getMax());
        assertTrue(preferences.isMessageEnabled());
        assertTrue(shadowOf(alarms(activity)).peekNextScheduledAlarm() != null);
        assertEquals("Thanks for voting John Example Doe", text(vote, R.id.votingThanks));
        // The count is still 0 because no alarm has fired yet.
        assertEquals("Your voting count 0", text(vote, R.id.voteCount));
    }

    @Test
    public void deniedStoresNothingARationaleStillAsksAndGrantedEnablesAtOnce() {
        MainActivity activity = start();
        View vote = openVote(activity);
        ((CompoundButton) vote.findViewById(R.id.automatic_vote_on_off_switch)).setChecked(true);
        confirm(vote, "3");
        // A denial leaves the goal at 0 and voting off.
        answer(activity, PackageManager.PERMISSION_DENIED);
        assertEquals(0, VotingPreferences.getInstance(activity).getMax());
        assertFalse(VotingPreferences.getInstance(activity).isMessageEnabled());

        // With a rationale wanted, the helper goes through its grant callback instead of a direct
        // request.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.SEND_SMS, true);
        Object denied = shadowOf(activity).getLastRequestedPermission();
        confirm(vote, "3");
        // A different request object shows the section still asked again.
        assertNotSame(denied, shadowOf(activity).getLastRequestedPermission());

        // Once the permission is held, confirming stores the new goal at once with no request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        confirm(vote, "4");
        assertEquals(4, VotingPreferences.getInstance(activity).getMax());
    }

    @Test
    public void eachAlarmSendsOneVoteUntilTheGoalThenCancelsItself() throws Exception {
        MainActivity activity = start();
        VotingPreferences preferences = VotingPreferences.getInstance(activity);
        // A goal of 2 with voting on, set before the section opens.
        preferences.setMessageEnabled(true);
        preferences.setMax(2);
        View vote = openVote(activity);
        // Scheduled here so that the alarm's PendingIntent can be fired by hand.
        AlarmScheduler.scheduleAlarm(activity);
        fireAlarm(activity);
        ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
        // The SMS body is the idol's code, sent to the voting number from the resources.
        assertEquals("13", sms.getText());
        assertEquals(activity.getString(R.string.voting_number), sms.getDestinationAddress());
        // The on-screen count follows the stored count after each fire.
        assertEquals("Your voting count 1", text(vote, R.id.voteCount));
        fireAlarm(activity);
        // The second vote brings the count to 2, which equals the goal: the text changes and the
        // receiver cancels the alarm.
        assertEquals("You reach your goal to vote John Example Doe i.e 2 votes", text(vote, R.id.voteCount));
        assertNull(shadowOf(alarms(activity)).peekNextScheduledAlarm());

        // With voting off and the goal cleared, a fire must send nothing.
        preferences.setMessageEnabled(false);
        preferences.reset();
        AlarmScheduler.scheduleAlarm(activity);
        // Cleared so that a null afterwards proves no new SMS was sent.
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
        fireAlarm(activity);
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
        // With voting off, the receiver cancels the alarm.
        assertNull(shadowOf(alarms(activity)).peekNextScheduledAlarm());
    }

    @Test
    public void toggleWithAGoalAsksToResetAndOkClearsIt() {
        MainActivity activity = start();
        VotingPreferences preferences = VotingPreferences.getInstance(activity);
        // A goal of 5 with one vote sent shows the thanks layout when the section opens.
        preferences.setMessageEnabled(true);
        preferences.setMax(5);
        preferences.increaseCount();
        View vote = openVote(activity);
        assertEquals(View.VISIBLE, vote.findViewById(R.id.thanksVotingLayout).getVisibility());
        ((CompoundButton) vote.findViewById(R.id.automatic_vote_on_off_switch)).setChecked(false);
        // Switching off with a goal asks first, and Ok clears the goal, the count and the flag.
        okOnLatestDialog();
        assertEquals(0, preferences.getMax());
        assertEquals(0, preferences.getCount());
        assertFalse(preferences.isMessageEnabled());
        assertEquals(View.GONE, vote.findViewById(R.id.thanksVotingLayout).getVisibility());
    }

    private static View openVote(MainActivity activity) {
        tap(activity, "Vote");
        return section(activity);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Types the number and taps Vote. */
    private static void vote(View vote, String number) {
        ((EditText) vote.findViewById(R.id.numberOfVote)).setText(number);
        // The same button path runs the input checks and the confirmation dialog.
        vote.findViewById(R.id.enable_button).performClick();
    }

    private static String toastFor(View vote, String number) {
        vote(vote, number);
        // Only the latest toast is read, so each bad value is checked right after its own tap.
        return ShadowToast.getTextOfLatestToast();
    }

    /** Votes with this number and presses Ok in the confirmation. */
    private static void confirm(View vote, String number) {
        vote(vote, number);
        // Ok in the dialog leads to the permission check.
        okOnLatestDialog();
    }

    private static void okOnLatestDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the button.
        Screens.idle();
    }

    private static void answer(MainActivity activity, int result) {
        // The request code is taken from the last request, so the helper's code check passes.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.SEND_SMS}, new int[]{result});
    }

    private static AlarmManager alarms(Context context) {
        // The same system service that AlarmScheduler uses, so the shadow sees its alarms.
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    private static void fireAlarm(MainActivity activity) throws Exception {
        // operation is the scheduled PendingIntent; send() delivers the broadcast to
        // AlarmReceiver.
        shadowOf(alarms(activity)).peekNextScheduledAlarm().operation.send();
        // Idling lets the receiver run and the preference listeners update the views.
        Screens.idle();
    }
}
