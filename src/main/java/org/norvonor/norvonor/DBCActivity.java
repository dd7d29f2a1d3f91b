/*
 * Shows a text field and a submit button. A submit with more than three characters stores the text
 * as the static dbc in GlobalData, sets the shared message and closes the screen. A 20-second
 * timer closes it anyway, and dbc then keeps its previous value.
 */
package org.norvonor.norvonor;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class DBCActivity extends Activity {

    EditText text1;
    Button submit;

    // OVERRIDE FUNCTIONS
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dbc);
        text1 = findViewById(R.id.text1);
        submit = findViewById(R.id.submit);

        addListenerOnButton();

        // Close the screen automatically after 20 seconds
        new CountDownTimer(20000, 10) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                DBCActivity.this.finish();

            }
        }.start();


    }

    private void addListenerOnButton() {

        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Input of three characters or fewer is ignored, and the screen stays until the
                // timer ends it.
                if (v == submit && text1.length() > 3) {
                    GlobalData.setMessage("Processing..");
                    GlobalData.setdbc(text1.getText().toString());

                    finish();


                }

            }

        });
    }
}
