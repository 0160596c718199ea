/*
 * Read-only server fields plus one mutable select flag that lets a list mark the chosen price.
 */
package com.talritor.noisereduction.bean;

/** One VIP price: amount in fen, originalPrice in yuan; select is the list's own state. */
public class Price {
    private int id;
    private String name;
    /**
     * In fen, so 1800 is 18.00 yuan. Divide by 100 before showing it beside originalPrice.
     */
    private int amount;
    private float originalPrice;
    private String discountDesc;
    private boolean select;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getAmount() {
        return amount;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public String getDiscountDesc() {
        return discountDesc;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
