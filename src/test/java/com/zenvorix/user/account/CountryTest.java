/*
 * Opens the country picker from the login screen, filters its list with a search text and picks a
 * row. It then checks the dialling code that the login screen shows afterwards.
 */
package com.zenvorix.user.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvorix.user.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Picking a country and its dialling code from the searchable list. */
@RunWith(RobolectricTestRunner.class)
public class CountryTest extends LoginBase {

    @Test
    public void pickCountryAndDiallingCode() {
        View root = openLogin().getWindow().getDecorView();
        tap(root, R.id.txt_country_code);
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView list = d.findViewById(R.id.rcv_countryList);
        // All 47 countries are listed before any search text is typed.
        assertEquals(47, list.getAdapter().getItemCount());
        ((EditText) d.findViewById(R.id.edit_country)).setText("IND");
        // The RecyclerView creates row views only once it is measured and laid out, so the rows
        // are forced into a 480 by 800 px box.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // The search leaves India and then Indonesia; picking the second row shows that the code
        // comes from the tapped row and not the first one.
        assertEquals(2, list.getChildCount());
        assertEquals("India", text(list.getChildAt(0), R.id.txt_title));
        assertEquals("+91", text(list.getChildAt(0), R.id.txt_title_code));
        assertEquals("Indonesia", text(list.getChildAt(1), R.id.txt_title));
        list.getChildAt(1).findViewById(R.id.rowParent).performClick();
        assertFalse(d.isShowing());
        assertEquals("+62", text(root, R.id.txt_country_code));
    }
}
