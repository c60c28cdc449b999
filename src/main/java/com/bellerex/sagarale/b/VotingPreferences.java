/*
 * Keeps the voting state in one private preferences file named "voting". The Vote section, the
 * alarm receiver and the tests each create their own instance, but all of them read and write the
 * same keys. Every write uses commit, so the new value is readable as soon as the call returns.
 * Registered listeners hear each changed key.
 */
package com.bellerex.sagarale.b;

import android.content.Context;
import android.content.SharedPreferences;

import com.bellerex.sagarale.c.Idol;

/**
 * The voting settings in SharedPreferences: the idol, whether automatic voting is on, the goal
 * ("max") and the votes sent so far ("count").
 */
public class VotingPreferences {
    private static final String MESSAGE_ENABLED = "messageEnabled";
    private static final String MAX = "max";
    private static final String COUNT = "count";

    /**
     * Every instance opens the same named file, so values written through one instance are seen by
     * the others.
     */
    private final SharedPreferences preferences;

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    private VotingPreferences(Context context) {
        preferences = context.getSharedPreferences("voting", Context.MODE_PRIVATE);
    }

    /**
     * Returns a new wrapper on each call; shared state lives only in the file.
     */
    public static VotingPreferences getInstance(Context context) {
        return new VotingPreferences(context);
    }

    /**
     * commit writes synchronously, so an immediate getIdolDetails returns the new values.
     */
    public void saveIdolDetails(Idol idol) {
        preferences.edit()
                .putString("code", idol.getCode())
                .putString("name", idol.getName())
                .putString("imageUrl", idol.getImageUrl())
                .commit();
    }

    /**
     * Always returns an Idol; any field never saved comes back null.
     */
    public Idol getIdolDetails() {
        Idol idol = new Idol();
        idol.setCode(preferences.getString("code", null));
        idol.setName(preferences.getString("name", null));
        idol.setImageUrl(preferences.getString("imageUrl", null));
        return idol;
    }

    public boolean isMessageEnabled() {
        // Defaults to false, so a fresh install has voting off.
        return preferences.getBoolean(MESSAGE_ENABLED, false);
    }

    public void setMessageEnabled(boolean enabled) {
        preferences.edit().putBoolean(MESSAGE_ENABLED, enabled).commit();
    }

    public int getMax() {
        // With nothing stored, both max and count are 0, and a check of count < max (0 < 0) sends
        // no vote.
        return preferences.getInt(MAX, 0);
    }

    public void setMax(int max) {
        preferences.edit().putInt(MAX, max).commit();
    }

    public int getCount() {
        return preferences.getInt(COUNT, 0);
    }

    /** One more vote has been sent. */
    public void increaseCount() {
        // Reads, adds one and writes back; for example, count 1 becomes 2, and listeners hear the
        // key "count".
        preferences.edit().putInt(COUNT, getCount() + 1).commit();
    }

    /** Clears the goal and the count. */
    public void reset() {
        // The keys are removed rather than zeroed, so both getters fall back to 0. The idol and
        // the enabled flag stay as they were.
        preferences.edit().remove(MAX).remove(COUNT).commit();
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // SharedPreferences holds listeners weakly, so the caller must keep its own reference or
        // callbacks stop.
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
