/*
 * Form state for an exchange request, held as four observable strings so that bound views and code
 * read and write the same values. Views observe the field objects themselves, so the getters
 * matter more than the setters.
 */
package com.app.shanjiang.shanyue.model;

import android.databinding.ObservableField;

import java.io.Serializable;

public class ExchangeBean implements Serializable {
    /**
     * Each field starts as an empty ObservableField whose get returns null until a value is set.
     */
    private ObservableField<String> paymentId = new ObservableField<>();
    private ObservableField<String> paymentName = new ObservableField<>();
    private ObservableField<String> price = new ObservableField<>();
    private ObservableField<String> exchangeMessage = new ObservableField<>();

    public ObservableField<String> getPaymentId() {
        return paymentId;
    }

    /**
     * Replaces the whole ObservableField; views bound to the old field keep observing it and miss
     * values set on the new one.
     */
    public void setPaymentId(ObservableField<String> paymentId) {
        this.paymentId = paymentId;
    }

    public ObservableField<String> getPaymentName() {
        return paymentName;
    }

    public void setPaymentName(ObservableField<String> paymentName) {
        this.paymentName = paymentName;
    }

    public ObservableField<String> getPrice() {
        return price;
    }

    public void setPrice(ObservableField<String> price) {
        this.price = price;
    }

    public ObservableField<String> getExchangeMessage() {
        return exchangeMessage;
    }

    public void setExchangeMessage(ObservableField<String> exchangeMessage) {
        this.exchangeMessage = exchangeMessage;
    }
}
