package com.bellerex.sagarale.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;

import com.bellerex.sagarale.R;
import com.bellerex.sagarale.b.VotingPreferences;

/**
 * Started by AlarmScheduler's alarm: while voting is on and the goal is not reached, sends one SMS
 * with the idol's code to the voting number and counts it. At the goal, or with voting off, it
 * cancels the alarm.
 */
public class AlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        VotingPreferences preferences = VotingPreferences.getInstance(context);
        if (preferences.isMessageEnabled() && preferences.getCount() < preferences.getMax()) {
            SmsManager.getDefault().sendTextMessage(context.getString(R.string.voting_number), null,
                    preferences.getIdolDetails().getCode(), null, null);
            preferences.increaseCount();
        }
        if (!preferences.isMessageEnabled() || preferences.getCount() >= preferences.getMax()) {
            AlarmScheduler.cancelAlarm(context);
        }
    }
}
