/*
 * Reads the bundled countries.dat asset line by line and turns each comma-separated line into a
 * "first-third" string, returning the list in file order. An IOException is logged, and whatever
 * entries were collected up to that point are returned.
 */
package com.zenvorix.user.utils;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ReadCountryFile {

    private Context context;

    public ReadCountryFile(Context context) {
        this.context = context;
    }

    public List<String> getCountryList() {

        List<String> sport = new ArrayList<>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open("countries.dat")));

            String mLine;
            while ((mLine = reader.readLine()) != null) {
                String[] split = mLine.split(",");
                // Each line needs at least three comma-separated fields: "a,b,c" becomes "a-c". A
                // line with fewer fields throws ArrayIndexOutOfBoundsException, which the
                // IOException handler does not catch.
                sport.add(split[0]+"-"+split[2]);

            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("COUNTRY PARSING ERROR", e.getMessage());
        } finally {
            // reader stays null if the asset could not be opened, so close runs only on an opened
            // stream. An error while closing is ignored.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }

        }

        return sport;
    }

}
