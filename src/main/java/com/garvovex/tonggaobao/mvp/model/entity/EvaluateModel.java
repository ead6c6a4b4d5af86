/*
 * Holds the reply of recruit/drawInfo: price and rate values, a day count, a due date, a bank
 * account, a map of banks and a draw time, on top of BaseJson. Every amount and rate is stored as
 * a String exactly as received, so any arithmetic or formatting has to happen in callers after
 * parsing. BankAccountBean is the only nested type, and it is Serializable while the outer class
 * declares no such interface itself.
 */
package com.garvovex.tonggaobao.mvp.model.entity;

import java.io.Serializable;
import java.util.Map;

//获取评价星级信息
public class EvaluateModel extends BaseJson {

    /**
     * price, moneyRate, payMoney, rate, day and money are Strings, so an empty or non-numeric
     * value passes through untouched and must be handled wherever it is parsed.
     */
    private String price;
    private String moneyRate;
    private String payMoney;
    private String rate;
    private String day;
    private String rateTxt;//评价等级
    private String unit;
    private String money;
    private String dueDate;
    /**
     * This field is null until it is set, so a caller showing account details must check it first.
     */
    private BankAccountBean bankAccount;
    /**
     * Banks are stored as String to String entries. getBanks hands out this same map object, so
     * changes made through it are visible here.
     */
    private Map<String, String> banks;
    private String drawAt;

    public String getPrice() {
        return price;
    }

    public String getMoneyRate() {
        return moneyRate;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getRate() {
        return rate;
    }

    public String getDay() {
        return day;
    }

    public String getUnit() {
        return unit;
    }

    public String getMoney() {
        return money;
    }

    public String getDueDate() {
        return dueDate;
    }

    public BankAccountBean getBankAccount() {
        return bankAccount;
    }

    public Map<String, String> getBanks() {
        return banks;
    }

    public String getDrawAt() {
        return drawAt;
    }

    public String getRateTxt() {
        return rateTxt;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setMoneyRate(String moneyRate) {
        this.moneyRate = moneyRate;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setBankAccount(BankAccountBean bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBanks(Map<String, String> banks) {
        this.banks = banks;
    }

    public void setDrawAt(String drawAt) {
        this.drawAt = drawAt;
    }

    public void setRateTxt(String rateTxt) {
        this.rateTxt = rateTxt;
    }

    /**
     * Serializable with four String fields, so it can be written out on its own without the outer
     * model.
     */
    public static class BankAccountBean implements Serializable {

        private String id;
        private String bankId;
        private String account;
        private String fullname;

        public String getId() {
            return id;
        }

        public String getBankId() {
            return bankId;
        }

        public String getAccount() {
            return account;
        }

        public String getFullname() {
            return fullname;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setBankId(String bankId) {
            this.bankId = bankId;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }
    }
}
