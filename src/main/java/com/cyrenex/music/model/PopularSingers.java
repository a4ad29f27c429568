/*
 * Gson target pairing the user's favourite singers with four recommended singer groups read from
 * keys recommendedList1 to recommendedList4. Each field starts non-null through its initializer,
 * so an object built by the default constructor never holds null groups.
 */
package com.cyrenex.music.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PopularSingers {

    @SerializedName("userFavoriteList")
    public List<Singer> selectedSingers = new ArrayList<>();

    @SerializedName("recommendedList1")
    public SingerGenre firstGroupSingerGenre = new SingerGenre();

    @SerializedName("recommendedList2")
    public SingerGenre secondGroupSingerGenre = new SingerGenre();

    @SerializedName("recommendedList3")
    public SingerGenre thirdGroupSingerGenre = new SingerGenre();

    @SerializedName("recommendedList4")
    public SingerGenre fourthGroupSingerGenre = new SingerGenre();

}
