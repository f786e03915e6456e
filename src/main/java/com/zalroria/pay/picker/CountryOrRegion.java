/*
 * Loads the asset country list into a static list that the picker reads; each entry pairs a flag
 * drawable id, a calling code and a name.
 */
package com.zalroria.pay.picker;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * A country or region of the phone-code picker; the list is the asset country_region.json.
 */
public class CountryOrRegion {
    /**
     * Empty until load runs; load swaps in a new list rather than editing this one.
     */
    public static ArrayList<CountryOrRegion> countries = new ArrayList<>();

    // drawable flag_<locale>, 0 when there is none
    public final int flag;
    public final int code;
    public final String name;

    public CountryOrRegion(int flag, int code, String name) {
        this.flag = flag;
        this.code = code;
        this.name = name;
    }

    public static void load(Context context) throws IOException, JSONException {
        JSONArray array;
        try (InputStream in = context.getAssets().open("country_region.json")) {
            // The \A delimiter makes Scanner return the whole stream as one token; an empty file
            // makes next() throw.
            array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        }
        ArrayList<CountryOrRegion> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.getJSONObject(i);
            int flag = context.getResources().getIdentifier("flag_" + item.getString("locale"), "drawable", context.getPackageName());
            list.add(new CountryOrRegion(flag, item.getInt("code"), item.getString("name")));
        }
        // Assigned last, so a JSONException part way through the parse leaves the previous list in
        // place.
        countries = list;
    }
}
