/*
 * Combines a balance, a rate and a display style, all strings, with one nested card holder for the
 * bank name, number and logo. The getter returns the stored card object itself, so a change made
 * through it shows in this holder.
 */
package com.example.dpnmt.bean;

/**
 * Withdrawal info: the bank card, the balance and the fee rule.
 */
public class ApiHQYHKXX {

    private String available_cash;
    /**
     * Null until set, so reading card_bank through it needs a null check first.
     */
    private CardInfoBean card_info;
    /**
     * The rate is a string; a fee on "100" at "0.006" comes to 0.6 only after both are parsed.
     */
    private String rate;
    private String show_style;

    public String getAvailable_cash() {
        return available_cash;
    }

    public void setAvailable_cash(String available_cash) {
        this.available_cash = available_cash;
    }

    public CardInfoBean getCard_info() {
        return card_info;
    }

    public void setCard_info(CardInfoBean card_info) {
        this.card_info = card_info;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getShow_style() {
        return show_style;
    }

    public void setShow_style(String show_style) {
        this.show_style = show_style;
    }

    /**
     * The bank card money is withdrawn to.
     */
    public static class CardInfoBean {

        private String card_bank;
        private String card_number;
        private String logo;

        public String getCard_bank() {
            return card_bank;
        }

        public void setCard_bank(String card_bank) {
            this.card_bank = card_bank;
        }

        public String getCard_number() {
            return card_number;
        }

        public void setCard_number(String card_number) {
            this.card_number = card_number;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
