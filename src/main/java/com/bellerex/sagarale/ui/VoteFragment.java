/*
 * Shows the stored candidate's photo, name and voting code, and lets the user turn on automatic
 * SMS voting with a target number of votes. onViewCreated looks up the views and sets listeners.
 * From there, the switch, the confirmation dialogs and the SMS permission helper's callbacks lead
 * to saving the message-enabled flag and the maximum in the voting preferences, and to scheduling
 * an alarm. refreshVotingState reads those same preferences to decide whether the thanks panel
 * shows and what count text it carries. A preference listener, active between onStart and onStop,
 * keeps that text current when the "count" key changes.
 */
package com.bellerex.sagarale.ui;

import android.Manifest;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bellerex.sagarale.R;
import com.bellerex.sagarale.b.PermissionHelper;
import com.bellerex.sagarale.b.VotingPreferences;
import com.bellerex.sagarale.c.Idol;
import com.bellerex.sagarale.receiver.AlarmScheduler;
import com.kyleduo.switchbutton.SwitchButton;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The view fields are filled in onViewCreated and stay null until it runs, so every listener below
 * depends on that method having completed.
 */
public class VoteFragment extends Fragment {
    TextView nameText, codeText;
    VotingPreferences voteManager;
    public PermissionHelper smsPermission;
    CircleImageView photo;
    private EditText numberInput;
    private Button voteButton;
    private TextView thanksText, voteCountText;
    private int voteNumber;
    private LinearLayout enableLayout;
    private RelativeLayout thanksLayout;
    /**
     * pending keeps the Java default of false, which is the value that lets the vote button open
     * the confirmation dialog; only pendingReset starts as true.
     */
    private boolean pending, pendingReset = true;
    private android.support.v7.app.AlertDialog resetDialog, enableDialog;
    /**
     * Mirrors the switch and is the value written by setMessageEnabled once SMS permission is
     * allowed.
     */
    private boolean automaticVoting;
    private SwitchButton automaticSwitch;
    private Idol candidate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_vote, container, false);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the platform's answer to the helper, which holds the callbacks registered at the
        // end of onViewCreated; smsPermission is only created there.
        smsPermission.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        smsPermission = new PermissionHelper(Manifest.permission.SEND_SMS);
        voteManager = VotingPreferences.getInstance(getContext());
        photo = view.findViewById(R.id.imageView);
        numberInput = view.findViewById(R.id.numberOfVote);
        voteButton = view.findViewById(R.id.enable_button);
        thanksText = view.findViewById(R.id.votingThanks);
        voteCountText = view.findViewById(R.id.voteCount);
        enableLayout = view.findViewById(R.id.enableAutomaticVoteLayout);
        thanksLayout = view.findViewById(R.id.thanksVotingLayout);
        automaticSwitch = view.findViewById(R.id.automatic_vote_on_off_switch);
        nameText = view.findViewById(R.id.name);
        codeText = view.findViewById(R.id.code);
        // The candidate is loaded before refreshVotingState runs because that method and the count
        // listener both read its name.
        candidate = voteManager.getIdolDetails();
        Picasso.with(getContext()).load(candidate.getImageUrl()).into(photo);
        nameText.setText(candidate.getName());
        codeText.setText("Voting Code: " + candidate.getCode());
        refreshVotingState();
        // enableLayout is hidden on both paths, so the number form only appears after the user
        // checks the switch.
        if (voteManager.isMessageEnabled()) {
            automaticVoting = true;
            // setChecked runs before the change listener is attached, so restoring the saved state
            // here neither opens the reset dialog nor clears preferences.
            automaticSwitch.setChecked(true);
            enableLayout.setVisibility(View.GONE);
            thanksLayout.setVisibility(View.VISIBLE);
        } else {
            automaticVoting = false;
            automaticSwitch.setChecked(false);
            enableLayout.setVisibility(View.GONE);
            thanksLayout.setVisibility(View.GONE);
        }

        automaticSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Once a maximum above zero is stored, a toggle in either direction goes through
                // this dialog. Its only button is Ok and it cannot be cancelled, so confirming
                // always clears the preferences and stores messaging as disabled.
                if (voteManager.getMax() > 0) {
                    android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
                    resetDialog = builder.setTitle("Reset Setting").setMessage("Turn Off automatic voting will reset your all setting.").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            voteManager.reset();
                            automaticVoting = false;
                            pendingReset = true;
                            voteManager.setMessageEnabled(automaticVoting);
                            enableLayout.setVisibility(View.GONE);
                            refreshVotingState();
                        }
                    }).show();
                    resetDialog.setCancelable(false);
                } else {
                    // With no maximum stored, checking only reveals the form and nothing is saved
                    // until permission is allowed, while unchecking clears and disables
                    // immediately.
                    if (isChecked) {
                        automaticVoting = true;
                        enableLayout.setVisibility(View.VISIBLE);
                        refreshVotingState();
                    } else {
                        voteManager.reset();
                        automaticVoting = false;
                        voteManager.setMessageEnabled(automaticVoting);
                        enableLayout.setVisibility(View.GONE);
                        refreshVotingState();
                    }
                }
            }
        });
        voteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!numberInput.getText().toString().isEmpty()) {
                    try {
                        voteNumber = Integer.parseInt(numberInput.getText().toString());
                    } catch (NumberFormatException e) {
                        // Too many digits for an int, or a lone sign: the sign picks the range
                        // message below.
                        voteNumber = numberInput.getText().toString().startsWith("-") ? Integer.MIN_VALUE : Integer.MAX_VALUE;
                    }
                    // The accepted range is 0 to 500 inclusive: "750" shows the upper-limit
                    // message, "-3" shows the lower-limit message, and "0" goes on to the dialog.
                    if (voteNumber > 500) {
                        Toast.makeText(getContext(), "Number of vote cannot be greater than 500", Toast.LENGTH_SHORT).show();
                    } else if (voteNumber < 0) {
                        Toast.makeText(getContext(), "Number of vote cannot be less than 0", Toast.LENGTH_SHORT).show();
                    } else {
                        // Because pending stays false, each valid click opens a fresh confirmation
                        // dialog.
                        if (!pending) {
                            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getContext());
                            enableDialog = builder.setTitle("Enable Automatic Voting").setMessage("SMS charged will be apply and depends on your Network Carrier. Would you like to continue?").setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    pending = false;
                                    // Ok only starts the permission request; the settings are
                                    // saved later in onAllowed.
                                    smsPermission.requestPermission(getActivity());
                                }
                            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    enableDialog.dismiss();
                                }
                            }).show();
                            enableDialog.setCancelable(false);
                        }

                    }


                } else {
                    Toast.makeText(getContext(), "Field cannot be empty", Toast.LENGTH_SHORT).show();
                }


            }
        });
        smsPermission.setGrantCallback(new PermissionHelper.GrantCallback() {
            @Override
            public void onGranted() {
                // When the helper reports a grant, it is asked to request the permission directly
                // from the hosting activity.
                smsPermission.requestPermissionDirectly(getActivity());
            }
        });
        smsPermission.setPermissionCallback(new PermissionHelper.PermissionCallback() {
            @Override
            public void onAllowed() {
                // voteNumber and automaticVoting are read only now, so they hold whatever was set
                // at the last click and toggle.
                enableLayout.setVisibility(View.GONE);
                thanksLayout.setVisibility(View.VISIBLE);
                voteManager.setMessageEnabled(automaticVoting);
                // setMax must come before refreshVotingState. With voteNumber 0 the stored maximum
                // is 0, so the refresh below hides the thanks panel that was just shown.
                voteManager.setMax(voteNumber);
                // The alarm is scheduled only after the flag and maximum are stored.
                AlarmScheduler.scheduleAlarm(getActivity());
                refreshVotingState();
            }

            @Override
            public void onDenied() {

            }
        });
    }


    /**
     * The thanks panel is visible only when messaging is enabled and the maximum is above zero;
     * every other case hides it.
     */
    private void refreshVotingState() {
        if (voteManager.isMessageEnabled()) {
            if (voteManager.getMax() > 0) {
                thanksLayout.setVisibility(View.VISIBLE);
                thanksText.setText("Thanks for voting " + candidate.getName());
                // This is an exact equality test. For example, max 20 with count 20 shows the goal
                // sentence, while count 7 shows "Your voting count 7".
                if (voteManager.getMax() == voteManager.getCount()) {
                    voteCountText.setText("You reach your goal to vote " + candidate.getName() + " i.e " + voteManager.getMax() + " votes");

                } else {
                    voteCountText.setText("Your voting count " + voteManager.getCount());

                }
            } else {
                thanksLayout.setVisibility(View.GONE);

            }
        } else {
            thanksLayout.setVisibility(View.GONE);

        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener added here is removed in onStop(), so the two calls must stay paired.
        voteManager.registerListener(voteCountListener);

    }

    /**
     * Reacts only to the "count" key and updates just the count text, using the same wording rule
     * as refreshVotingState; the panel's visibility is left unchanged.
     */
    SharedPreferences.OnSharedPreferenceChangeListener voteCountListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            if (key.equals("count")) {
                if (voteManager.getMax() == voteManager.getCount()) {
                    voteCountText.setText("You reach your goal to vote " + candidate.getName() + " i.e " + voteManager.getMax() + " votes");

                } else {
                    voteCountText.setText("Your voting count " + voteManager.getCount());

                }
            }


        }
    };


    @Override
    public void onStop() {
        // Unregistering before super.onStop mirrors the registration in onStart, so count changes
        // stop touching the views once the fragment is stopped.
        voteManager.unregisterListener(voteCountListener);
        super.onStop();
    }
}
