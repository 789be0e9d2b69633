/*
 * Shows subject and message fields and a send button; the button's listener gets selector 0 and
 * this activity, whose two EditText fields are public so they can be reached through it.
 */
package com.lantanix.aldhikr.walduea.albadr;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ActionClickListener;

public class ReportProblem extends AppCompatActivity {

    public EditText subjectEditText;
    public EditText messageEditText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_problem);

        subjectEditText = findViewById(R.id.edit_text_subject);
        messageEditText = findViewById(R.id.edit_text_message);
        Button sendButton = findViewById(R.id.button_send);

        sendButton.setOnClickListener(new ActionClickListener(0, this));
    }
}
