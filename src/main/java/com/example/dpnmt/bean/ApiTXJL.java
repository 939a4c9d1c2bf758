/*
 * Wraps one list of entries, each holding seven String values: bank_name, extract_index,
 * extract_money, extract_consumer, extract_time, payment_status and refund_reason.
 */
package com.example.dpnmt.bean;

import java.util.List;

public class ApiTXJL {

    /**
     * The list is null until setList runs, and getList returns the stored reference rather than a
     * copy, so an empty result and a missing one look different to a caller: a list of size zero
     * versus null.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String bank_name;
        private String extract_index;
        /**
         * extract_money is a String, so totals over the list need each value parsed; a null or
         * non-numeric entry makes that parse throw.
         */
        private String extract_money;
        private String extract_consumer;
        private String extract_time;
        /**
         * payment_status is stored as given, and no set of allowed values is checked here, so any
         * comparison against it must match the exact text received.
         */
        private String payment_status;
        private String refund_reason;

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getExtract_index() {
            return extract_index;
        }

        public void setExtract_index(String extract_index) {
            this.extract_index = extract_index;
        }

        public String getExtract_money() {
            return extract_money;
        }

        public void setExtract_money(String extract_money) {
            this.extract_money = extract_money;
        }

        public String getExtract_consumer() {
            return extract_consumer;
        }

        public void setExtract_consumer(String extract_consumer) {
            this.extract_consumer = extract_consumer;
        }

        public String getExtract_time() {
            return extract_time;
        }

        public void setExtract_time(String extract_time) {
            this.extract_time = extract_time;
        }

        public String getPayment_status() {
            return payment_status;
        }

        public void setPayment_status(String payment_status) {
            this.payment_status = payment_status;
        }

        public String getRefund_reason() {
            return refund_reason;
        }

        public void setRefund_reason(String refund_reason) {
            this.refund_reason = refund_reason;
        }
    }
}
