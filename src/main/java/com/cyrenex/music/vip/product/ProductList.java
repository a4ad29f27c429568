/*
 * Product list response; Gson reads the productList key into items, which starts as an empty list.
 */
package com.cyrenex.music.vip.product;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductList {

    @SerializedName("productList")
    public List<Product> items = new ArrayList<>();

    public String promotions;
}
