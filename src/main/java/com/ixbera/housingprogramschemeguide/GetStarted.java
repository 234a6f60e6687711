/*
 * Shows the start screen and, on the first tap of its button, opens MainActivity and closes
 * itself. The started field is not saved in the Bundle, so a recreated instance of this screen
 * begins at 0 again.
 */
package com.ixbera.housingprogramschemeguide;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class GetStarted extends AppCompatActivity {
    Button getStartedBT;
    int started = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_started);

        // The lookup must come after setContentView; before it, findViewById returns null and
        // setOnClickListener would throw.
        getStartedBT = findViewById(R.id.getStartedBT);

        getStartedBT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The started flag lets repeated taps start MainActivity only once, and finish() keeps
                // Back from returning here.
                if (started == 0) {
                    started = 1;
                    Intent intent = new Intent(GetStarted.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
        });

    }
}
