/*
 * Builds, once at class load, a fixed table of 75 recordings keyed by string ids "1" to "75". Each
 * entry pairs its key with a raw audio resource of the same number and the same color. Fragments
 * read this map to turn ids into Recording objects: the full list reads all of its values, and the
 * favorites list looks each saved id up here.
 */
package com.quavetia.app.Ranat_100.data;

import android.graphics.Color;

import com.quavetia.app.Ranat_100.R;
import com.quavetia.app.Ranat_100.model.Recording;

import java.util.HashMap;
import java.util.Map;

public class RecordingCatalog {
    /**
     * A HashMap, so iterating its values does not follow key or insertion order. Callers that list
     * values() get an order unrelated to the numbers "1" to "75". The map is public and mutable,
     * so anything that adds or removes entries changes what every screen sees.
     */
    public static final Map<String, Recording> recordings = new HashMap<>();

    static {
        // Each key must match the id passed as the first constructor argument. FavoritesStore
        // saves these ids and MainFragment looks them up by key, so a mismatch would make a
        // favorite resolve to a different recording or to nothing. Color.parseColor reads
        // "#BFffffff" as ARGB: alpha 0xBF is 191 of 255, about 75% opaque, over red, green and
        // blue all at 0xff, which is white.
        recordings.put("1", new Recording("1", "رنة رقم1", R.raw.ranat_1, Color.parseColor("#BFffffff"), 1));
        // Every entry follows the same pattern: id string, display title with its number, raw
        // resource ranat_N, the same translucent white, and the same final value 1.
        recordings.put("2", new Recording("2", "رنة رقم2", R.raw.ranat_2, Color.parseColor("#BFffffff"), 1));
        recordings.put("3", new Recording("3", "رنة رقم3", R.raw.ranat_3, Color.parseColor("#BFffffff"), 1));
        recordings.put("4", new Recording("4", "رنة رقم4", R.raw.ranat_4, Color.parseColor("#BFffffff"), 1));
        recordings.put("5", new Recording("5", "رنة رقم5", R.raw.ranat_5, Color.parseColor("#BFffffff"), 1));
        recordings.put("6", new Recording("6", "رنة رقم6", R.raw.ranat_6, Color.parseColor("#BFffffff"), 1));
        recordings.put("7", new Recording("7", "رنة رقم7", R.raw.ranat_7, Color.parseColor("#BFffffff"), 1));
        recordings.put("8", new Recording("8", "رنة رقم8", R.raw.ranat_8, Color.parseColor("#BFffffff"), 1));
        recordings.put("9", new Recording("9", "رنة رقم9", R.raw.ranat_9, Color.parseColor("#BFffffff"), 1));
        recordings.put("10", new Recording("10", "رنة رقم10", R.raw.ranat_10, Color.parseColor("#BFffffff"), 1));
        recordings.put("11", new Recording("11", "رنة رقم11", R.raw.ranat_11, Color.parseColor("#BFffffff"), 1));
        recordings.put("12", new Recording("12", "رنة رقم12", R.raw.ranat_12, Color.parseColor("#BFffffff"), 1));
        recordings.put("13", new Recording("13", "رنة رقم13", R.raw.ranat_13, Color.parseColor("#BFffffff"), 1));
        recordings.put("14", new Recording("14", "رنة رقم14", R.raw.ranat_14, Color.parseColor("#BFffffff"), 1));
        recordings.put("15", new Recording("15", "رنة رقم15", R.raw.ranat_15, Color.parseColor("#BFffffff"), 1));
        recordings.put("16", new Recording("16", "رنة رقم16", R.raw.ranat_16, Color.parseColor("#BFffffff"), 1));
        recordings.put("17", new Recording("17", "رنة رقم17", R.raw.ranat_17, Color.parseColor("#BFffffff"), 1));
        recordings.put("18", new Recording("18", "رنة رقم18", R.raw.ranat_18, Color.parseColor("#BFffffff"), 1));
        recordings.put("19", new Recording("19", "رنة رقم19", R.raw.ranat_19, Color.parseColor("#BFffffff"), 1));
        recordings.put("20", new Recording("20", "رنة رقم20", R.raw.ranat_20, Color.parseColor("#BFffffff"), 1));
        recordings.put("21", new Recording("21", "رنة رقم21", R.raw.ranat_21, Color.parseColor("#BFffffff"), 1));
        recordings.put("22", new Recording("22", "رنة رقم22", R.raw.ranat_22, Color.parseColor("#BFffffff"), 1));
        recordings.put("23", new Recording("23", "رنة رقم23", R.raw.ranat_23, Color.parseColor("#BFffffff"), 1));
        recordings.put("24", new Recording("24", "رنة رقم24", R.raw.ranat_24, Color.parseColor("#BFffffff"), 1));
        recordings.put("25", new Recording("25", "رنة رقم25", R.raw.ranat_25, Color.parseColor("#BFffffff"), 1));
        recordings.put("26", new Recording("26", "رنة رقم26", R.raw.ranat_26, Color.parseColor("#BFffffff"), 1));
        recordings.put("27", new Recording("27", "رنة رقم27", R.raw.ranat_27, Color.parseColor("#BFffffff"), 1));
        recordings.put("28", new Recording("28", "رنة رقم28", R.raw.ranat_28, Color.parseColor("#BFffffff"), 1));
        recordings.put("29", new Recording("29", "رنة رقم29", R.raw.ranat_29, Color.parseColor("#BFffffff"), 1));
        recordings.put("30", new Recording("30", "رنة رقم30", R.raw.ranat_30, Color.parseColor("#BFffffff"), 1));
        recordings.put("31", new Recording("31", "رنة رقم31", R.raw.ranat_31, Color.parseColor("#BFffffff"), 1));
        recordings.put("32", new Recording("32", "رنة رقم32", R.raw.ranat_32, Color.parseColor("#BFffffff"), 1));
        recordings.put("33", new Recording("33", "رنة رقم33", R.raw.ranat_33, Color.parseColor("#BFffffff"), 1));
        recordings.put("34", new Recording("34", "رنة رقم34", R.raw.ranat_34, Color.parseColor("#BFffffff"), 1));
        recordings.put("35", new Recording("35", "رنة رقم35", R.raw.ranat_35, Color.parseColor("#BFffffff"), 1));
        recordings.put("36", new Recording("36", "رنة رقم36", R.raw.ranat_36, Color.parseColor("#BFffffff"), 1));
        recordings.put("37", new Recording("37", "رنة رقم37", R.raw.ranat_37, Color.parseColor("#BFffffff"), 1));
        // Adding a recording means adding a raw resource and one more line here. The id must be
        // unique, because put with an existing key replaces the earlier entry instead of adding a
        // new one.
        recordings.put("38", new Recording("38", "رنة رقم38", R.raw.ranat_38, Color.parseColor("#BFffffff"), 1));
        recordings.put("39", new Recording("39", "رنة رقم39", R.raw.ranat_39, Color.parseColor("#BFffffff"), 1));
        recordings.put("40", new Recording("40", "رنة رقم40", R.raw.ranat_40, Color.parseColor("#BFffffff"), 1));
        recordings.put("41", new Recording("41", "رنة رقم41", R.raw.ranat_41, Color.parseColor("#BFffffff"), 1));
        recordings.put("42", new Recording("42", "رنة رقم42", R.raw.ranat_42, Color.parseColor("#BFffffff"), 1));
        recordings.put("43", new Recording("43", "رنة رقم43", R.raw.ranat_43, Color.parseColor("#BFffffff"), 1));
        recordings.put("44", new Recording("44", "رنة رقم44", R.raw.ranat_44, Color.parseColor("#BFffffff"), 1));
        recordings.put("45", new Recording("45", "رنة رقم45", R.raw.ranat_45, Color.parseColor("#BFffffff"), 1));
        recordings.put("46", new Recording("46", "رنة رقم46", R.raw.ranat_46, Color.parseColor("#BFffffff"), 1));
        recordings.put("47", new Recording("47", "رنة رقم47", R.raw.ranat_47, Color.parseColor("#BFffffff"), 1));
        recordings.put("48", new Recording("48", "رنة رقم48", R.raw.ranat_48, Color.parseColor("#BFffffff"), 1));
        recordings.put("49", new Recording("49", "رنة رقم49", R.raw.ranat_49, Color.parseColor("#BFffffff"), 1));
        recordings.put("50", new Recording("50", "رنة رقم50", R.raw.ranat_50, Color.parseColor("#BFffffff"), 1));
        recordings.put("51", new Recording("51", "رنة رقم51", R.raw.ranat_51, Color.parseColor("#BFffffff"), 1));
        recordings.put("52", new Recording("52", "رنة رقم52", R.raw.ranat_52, Color.parseColor("#BFffffff"), 1));
        recordings.put("53", new Recording("53", "رنة رقم53", R.raw.ranat_53, Color.parseColor("#BFffffff"), 1));
        recordings.put("54", new Recording("54", "رنة رقم54", R.raw.ranat_54, Color.parseColor("#BFffffff"), 1));
        recordings.put("55", new Recording("55", "رنة رقم55", R.raw.ranat_55, Color.parseColor("#BFffffff"), 1));
        recordings.put("56", new Recording("56", "رنة رقم56", R.raw.ranat_56, Color.parseColor("#BFffffff"), 1));
        recordings.put("57", new Recording("57", "رنة رقم57", R.raw.ranat_57, Color.parseColor("#BFffffff"), 1));
        recordings.put("58", new Recording("58", "رنة رقم58", R.raw.ranat_58, Color.parseColor("#BFffffff"), 1));
        recordings.put("59", new Recording("59", "رنة رقم59", R.raw.ranat_59, Color.parseColor("#BFffffff"), 1));
        recordings.put("60", new Recording("60", "رنة رقم60", R.raw.ranat_60, Color.parseColor("#BFffffff"), 1));
        recordings.put("61", new Recording("61", "رنة رقم61", R.raw.ranat_61, Color.parseColor("#BFffffff"), 1));
        recordings.put("62", new Recording("62", "رنة رقم62", R.raw.ranat_62, Color.parseColor("#BFffffff"), 1));
        recordings.put("63", new Recording("63", "رنة رقم63", R.raw.ranat_63, Color.parseColor("#BFffffff"), 1));
        recordings.put("64", new Recording("64", "رنة رقم64", R.raw.ranat_64, Color.parseColor("#BFffffff"), 1));
        recordings.put("65", new Recording("65", "رنة رقم65", R.raw.ranat_65, Color.parseColor("#BFffffff"), 1));
        recordings.put("66", new Recording("66", "رنة رقم66", R.raw.ranat_66, Color.parseColor("#BFffffff"), 1));
        recordings.put("67", new Recording("67", "رنة رقم67", R.raw.ranat_67, Color.parseColor("#BFffffff"), 1));
        recordings.put("68", new Recording("68", "رنة رقم68", R.raw.ranat_68, Color.parseColor("#BFffffff"), 1));
        recordings.put("69", new Recording("69", "رنة رقم69", R.raw.ranat_69, Color.parseColor("#BFffffff"), 1));
        recordings.put("70", new Recording("70", "رنة رقم70", R.raw.ranat_70, Color.parseColor("#BFffffff"), 1));
        recordings.put("71", new Recording("71", "رنة رقم71", R.raw.ranat_71, Color.parseColor("#BFffffff"), 1));
        recordings.put("72", new Recording("72", "رنة رقم72", R.raw.ranat_72, Color.parseColor("#BFffffff"), 1));
        recordings.put("73", new Recording("73", "رنة رقم73", R.raw.ranat_73, Color.parseColor("#BFffffff"), 1));
        recordings.put("74", new Recording("74", "رنة رقم74", R.raw.ranat_74, Color.parseColor("#BFffffff"), 1));
        // This is the last entry, so the map holds 75 recordings once the block has run.
        recordings.put("75", new Recording("75", "رنة رقم75", R.raw.ranat_75, Color.parseColor("#BFffffff"), 1));
    }
}
