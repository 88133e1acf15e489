/*
 * Builds two index-aligned lists once, at construction: ISO country codes and their display names,
 * with index 0 holding an empty code paired with "--" as a no-choice entry.
 */
package com.dradarix.ringball;

import android.content.Context;

import java.util.ArrayList;
import java.util.Locale;

final class CountryList {
    ArrayList<String> countryCodeList = new ArrayList<>();
    ArrayList<String> countryNameList = new ArrayList<>();

    private Context context;

    CountryList(Context context) {
        this.context = context;
        loadList();
    }

    private void loadList() {
        Locale current = context.getResources().getConfiguration().locale;
        String[] isoCodes = Locale.getISOCountries();
        countryCodeList.add("");
        countryNameList.add("--");
        // Each name comes from an English-language locale for that country; a lookup of an unknown
        // code returns "", while "" itself returns "--".
        for (String code : isoCodes) {
            Locale loc = new Locale(Locale.ENGLISH.getLanguage(), code);
            String name = loc.getDisplayCountry(loc);
            countryCodeList.add(code);
            countryNameList.add(name);
        }
    }

    final String getDisplayNameByCode(String code) {
        int i = countryCodeList.indexOf(code);
        return i < 0 ? "" : countryNameList.get(i);
    }
}
