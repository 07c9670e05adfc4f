/*
 * Holds a logged-in user's id, activity, integral, phone, name, registration time and token. It
 * declares only getters, so nothing in the class sets the fields, which keep their defaults of
 * null or zero unless they are set from outside.
 */
package com.pritania.entity;

public class LoginBean {

    private String uid;
    private int activity;
    private double integral;
    private String telephone;
    private String name;
    private String regTime;
    private String token;

    public String getUid() {
        return uid;
    }

    public int getActivity() {
        return activity;
    }

    public double getIntegral() {
        return integral;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getName() {
        return name;
    }

    public String getRegTime() {
        return regTime;
    }

    public String getToken() {
        return token;
    }
}
