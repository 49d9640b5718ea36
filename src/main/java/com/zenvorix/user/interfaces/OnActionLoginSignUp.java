/*
 * Covers login by email, login by country code plus mobile number, each with a token, and email
 * registration from a string map.
 */
package com.zenvorix.user.interfaces;

import java.util.HashMap;

public interface OnActionLoginSignUp {


    void loginEmail(String email, String password, String token);

    void loginMobile(String countryCode, String mobileNumber, String password, String token);

    void registerEmail(HashMap<String, String> params);
}
