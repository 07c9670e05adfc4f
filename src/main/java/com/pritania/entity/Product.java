/*
 * Read-only holder. amount is a double, so a coin price can carry a fraction, and nothing here
 * sets any field.
 */
package com.pritania.entity;

/**
 * A product offered to new users: its price in coins, image and name.
 */
public class Product {
    private double amount;
    private String img;
    private String name;

    public double getAmount() {
        return amount;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
