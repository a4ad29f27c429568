/*
 * One VIP product; the purchase screen shows its title, description and price and orders it by
 * productId.
 */
package com.cyrenex.music.vip.product;

public class Product {

    public String productId;

    public String title;

    public String description;

    public String price;

    public String strikeThroughPrice;
}
