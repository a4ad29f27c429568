// Stand-in for rilixtech CountryCodePicker's com.rilixtech.widget.countrycodepicker
// .CountryCodePicker (JitPack com.github.joielechong:countrycodepicker, not served by any
// registry): a view showing the chosen country's calling code ("+86"); a tap opens a list of
// countries to choose from. Only a small table of countries is kept.
package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Locale;

public class CountryCodePicker extends RelativeLayout {
    /** ISO 3166 name code and calling code of each country offered. */
    private static final String[][] COUNTRIES = {
            {"CN", "86"}, {"HK", "852"}, {"MO", "853"}, {"TW", "886"}, {"US", "1"},
            {"CA", "1"}, {"GB", "44"}, {"JP", "81"}, {"KR", "82"}, {"SG", "65"},
            {"MY", "60"}, {"AU", "61"}, {"DE", "49"}, {"FR", "33"},
    };

    private final TextView textView;
    private int selected;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountryCodePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // China (the first entry) until another country is chosen.
        select(0);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooser();
            }
        });
    }

    /** The chosen country's ISO name code, e.g. "CN". */
    public String getSelectedCountryNameCode() {
        return COUNTRIES[selected][0];
    }

    /** Chooses the country with this ISO name code; an unknown code changes nothing. */
    public void setDefaultCountryUsingNameCode(String nameCode) {
        int index = indexOf(nameCode);
        if (index >= 0) {
            select(index);
        }
    }

    private static int indexOf(String nameCode) {
        for (int i = 0; i < COUNTRIES.length; i++) {
            if (COUNTRIES[i][0].equalsIgnoreCase(nameCode)) {
                return i;
            }
        }
        return -1;
    }

    private void select(int index) {
        selected = index;
        textView.setText("+" + COUNTRIES[index][1]);
    }

    private void showChooser() {
        String[] items = new String[COUNTRIES.length];
        for (int i = 0; i < COUNTRIES.length; i++) {
            items[i] = new Locale("", COUNTRIES[i][0]).getDisplayCountry() + " +" + COUNTRIES[i][1];
        }
        new AlertDialog.Builder(getContext())
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        select(which);
                    }
                })
                .show();
    }
}
