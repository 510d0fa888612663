/*
 * Shows the pro layout, whose single button opens an app's store details page through a view
 * intent.
 */
package ru.lanmelia.rusitlnphrfree;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

public class Weather extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pro);
        Button buton1=(Button) findViewById(R.id.buton1);
        OnClickListener button_click = new OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_VIEW opens the store page link in whatever app handles it.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=ru.lanmelia.ruenglsphr")));
            }
        };
        // The listener captures no state, so each onCreate simply builds and attaches a fresh one;
        // without this call the button does nothing.
        buton1.setOnClickListener(button_click);

    }
}
