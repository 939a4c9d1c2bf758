/*
 * Declares no members of its own; the card data lives in the static nested DataBean, which needs
 * no outer instance to be created.
 */
package com.example.dpnmt.bean;

/**
 * The user's bank cards.
 */
public class ApiYHLB {

    /**
     * One bank card.
     */
    public static class DataBean {

        private String card_bank;
        private String card_number;
        /**
         * This field is camelCase while its neighbours use underscores, so its accessors are
         * getCardLogo and setCardLogo.
         */
        private String cardLogo;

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

        public String getCardLogo() {
            return cardLogo;
        }

        public void setCardLogo(String cardLogo) {
            this.cardLogo = cardLogo;
        }
    }
}
